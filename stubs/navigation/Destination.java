// Stand-in for the decompiled view of androidx NavDestination: id and parent of a real destination.
package navigation;

import android.os.Bundle;

import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;

public class Destination {
    /** A real deep-link match, wrapped. */
    public static final class DeepLinkMatch {
        public final Destination destination;
        public final Bundle matchingArgs;

        public DeepLinkMatch(NavDestination.DeepLinkMatch match) {
            this.destination = Destination.of(match.getDestination());
            this.matchingArgs = match.getMatchingArgs();
        }
    }

    public final NavDestination navDestination;
    public final int id;
    public final DestinationGraph parent;

    Destination(NavDestination navDestination) {
        this.navDestination = navDestination;
        this.id = navDestination.getId();
        this.parent = DestinationGraph.of(navDestination.getParent());
    }

    /** Null for null; a graph is wrapped as DestinationGraph. */
    public static Destination of(NavDestination destination) {
        if (destination == null) {
            return null;
        }
        if (destination instanceof NavGraph) {
            return new DestinationGraph((NavGraph) destination);
        }
        return new Destination(destination);
    }

    public final Bundle addDefaultArguments(Bundle args) {
        return navDestination.addInDefaultArgs(args);
    }
}
