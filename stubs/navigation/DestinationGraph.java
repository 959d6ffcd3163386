// Stand-in for the decompiled view of androidx NavGraph.
package navigation;

import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;

import shared.DeepLinkRequest;

public final class DestinationGraph extends Destination {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        /** The graph's start destination, going down through nested start graphs. */
        public Destination findStartDestination(DestinationGraph graph) {
            return Destination.of(NavGraph.findStartDestination(graph.graph));
        }
    }

    public final NavGraph graph;
    /**
     * Read once when the graph is wrapped, unlike NavGraph's startDestinationId, which follows any
     * later setStartDestination call.
     */
    public final int startDestinationId;

    DestinationGraph(NavGraph graph) {
        super(graph);
        this.graph = graph;
        this.startDestinationId = graph.getStartDestinationId();
    }

    public static DestinationGraph of(NavGraph graph) {
        return graph == null ? null : new DestinationGraph(graph);
    }

    public Destination.DeepLinkMatch matchDeepLink(DeepLinkRequest request) {
        NavDestination.DeepLinkMatch match = graph.matchDeepLink(request.request);
        return match == null ? null : new Destination.DeepLinkMatch(match);
    }
}
