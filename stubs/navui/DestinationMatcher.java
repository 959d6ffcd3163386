// Stand-in for navigation-ui's NavigationUI.matchDestinations (internal to navigation-ui).
package navui;

import java.util.Set;

import navigation.Destination;

public final class DestinationMatcher {
    private DestinationMatcher() {
    }

    // True when the destination or one of its parents has an id in ids.
    public static boolean matchesAny(Destination destination, Set<Integer> ids) {
        for (Destination current = destination; current != null; current = current.parent) {
            if (ids.contains(current.id)) {
                return true;
            }
        }
        return false;
    }
}
