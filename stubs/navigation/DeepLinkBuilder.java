// Stand-in for the decompiled view of androidx NavDeepLinkBuilder: collects the entries, then the real builder makes the task stack.
package navigation;

import android.content.Intent;

import androidx.core.app.TaskStackBuilder;
import androidx.navigation.NavController;
import androidx.navigation.NavDeepLinkBuilder;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;

import android.os.Bundle;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

public final class DeepLinkBuilder {
    /** One destination of the stack to build, with its arguments. */
    public static final class Entry {
        public final int id;
        public final Bundle args;

        public Entry(int id, Bundle args) {
            this.id = id;
            this.args = args;
        }
    }

    /**
     * Adding to this list checks nothing, unlike NavDeepLinkBuilder.addDestination once a graph is
     * set; ids are checked by verifyDestinations() and again when createTaskStack() hands them to
     * the real builder.
     */
    public final List<Entry> destinations = new ArrayList<>();
    public final DestinationGraph graph;
    /** Carries the deep-link extras the caller puts, as the real builder's intent does. */
    public final Intent intent = new Intent();
    private final NavigationController controller;

    public DeepLinkBuilder(NavigationController controller) {
        this.controller = controller;
        this.graph = controller.requireGraph();
    }

    /** Every entry must name a destination of the graph, as NavDeepLinkBuilder checks. */
    public void verifyDestinations() {
        for (Entry entry : destinations) {
            if (find(entry.id) == null) {
                throw new IllegalArgumentException("Navigation destination "
                        + NavDestination.getDisplayName(controller.navController.getContext(), entry.id)
                        + " cannot be found in the navigation graph " + graph.graph);
            }
        }
    }

    public TaskStackBuilder createTaskStack() {
        NavDeepLinkBuilder builder = new NavDeepLinkBuilder(controller.navController);
        for (Entry entry : destinations) {
            builder.addDestination(entry.id, entry.args);
        }
        builder.setArguments(intent.getBundleExtra(NavController.KEY_DEEP_LINK_EXTRAS));
        return builder.createTaskStackBuilder();
    }

    // Breadth-first through the graph and its nested graphs.
    private NavDestination find(int id) {
        ArrayDeque<NavDestination> queue = new ArrayDeque<>();
        queue.add(graph.graph);
        while (!queue.isEmpty()) {
            NavDestination destination = queue.removeFirst();
            if (destination.getId() == id) {
                return destination;
            }
            if (destination instanceof NavGraph) {
                for (NavDestination child : (NavGraph) destination) {
                    queue.add(child);
                }
            }
        }
        return null;
    }
}
