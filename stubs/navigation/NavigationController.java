// Stand-in for the decompiled view of androidx NavController: one wrapper per real controller, handing on to it.
package navigation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public final class NavigationController {
    /** Listener in the wrapper's terms; each is registered on the real controller through an adapter. */
    public interface DestinationListener {
        void onDestinationChanged(NavigationController controller, Destination destination, Bundle arguments);
    }

    // Weak both ways, so a cached wrapper never keeps its controller alive.
    private static final Map<NavController, WeakReference<NavigationController>> WRAPPERS = new WeakHashMap<>();

    public final NavController navController;
    public final Activity hostActivity;
    public final DestinationGraph rootGraph;
    public final boolean deepLinkHandled;
    private final Map<DestinationListener, NavController.OnDestinationChangedListener> adapters = new HashMap<>();

    private NavigationController(NavController navController) {
        this.navController = navController;
        this.hostActivity = findActivity(navController.getContext());
        DestinationGraph graph = null;
        try {
            graph = DestinationGraph.of(navController.getGraph());
        } catch (IllegalStateException noGraphYet) {
            // getGraph() throws before setGraph(); the field then stays null.
        }
        // Both this and deepLinkHandled are read once, when the one wrapper is made; the
        // controller's graph and flag can change afterwards, and these copies keep the old values,
        // unlike NavController's own getters.
        this.rootGraph = graph;
        this.deepLinkHandled = readDeepLinkHandled(navController);
    }

    /** The one wrapper of this controller. */
    public static synchronized NavigationController of(NavController navController) {
        WeakReference<NavigationController> ref = WRAPPERS.get(navController);
        NavigationController wrapper = ref == null ? null : ref.get();
        if (wrapper == null) {
            wrapper = new NavigationController(navController);
            WRAPPERS.put(navController, new WeakReference<>(wrapper));
        }
        return wrapper;
    }

    public Destination currentDestination() {
        return Destination.of(navController.getCurrentDestination());
    }

    /** Entries on the back stack that are not graphs, as NavController counts them for Up. */
    public int backStackCount() {
        int count = 0;
        for (NavBackStackEntry entry : navController.getCurrentBackStack().getValue()) {
            if (!(entry.getDestination() instanceof NavGraph)) {
                count++;
            }
        }
        return count;
    }

    public boolean navigateUp() {
        return navController.navigateUp();
    }

    public DestinationGraph requireGraph() {
        return DestinationGraph.of(navController.getGraph());
    }

    /** The graph itself when the id is its own, else the node found from it (children, then parents). */
    public Destination findDestination(DestinationGraph graph, int id) {
        if (graph.id == id) {
            return graph;
        }
        return Destination.of(graph.graph.findNode(id));
    }

    public void addDestinationListener(final DestinationListener listener) {
        NavController.OnDestinationChangedListener adapter = new NavController.OnDestinationChangedListener() {
            @Override
            public void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
                listener.onDestinationChanged(NavigationController.this, Destination.of(destination), arguments);
            }
        };
        adapters.put(listener, adapter);
        navController.addOnDestinationChangedListener(adapter);
    }

    public void removeDestinationListener(DestinationListener listener) {
        NavController.OnDestinationChangedListener adapter = adapters.remove(listener);
        if (adapter != null) {
            navController.removeOnDestinationChangedListener(adapter);
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    // NavController keeps whether it handled the activity's deep link in a private field.
    private static boolean readDeepLinkHandled(NavController navController) {
        try {
            Field field = NavController.class.getDeclaredField("deepLinkHandled");
            field.setAccessible(true);
            return field.getBoolean(navController);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
