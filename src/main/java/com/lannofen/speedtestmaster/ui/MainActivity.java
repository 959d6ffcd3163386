/*
 * Hosts the app's navigation screen. onCreate first claims and starts the ads setting manager if
 * no earlier caller has done so. It then inflates a layout holding a bottom navigation bar and a
 * toolbar, and finds the navigation controller on the host view or one of its parents. Finally it
 * registers listeners that keep the action bar, the bottom bar selection and bar visibility in
 * step with each destination. onSupportNavigateUp handles the Up button by opening an openable at
 * top level, calling the controller's navigateUp, or, with one back stack entry left, starting a
 * rebuilt task stack and finishing. The three fields are set in onCreate and read afterwards.
 */
package com.lannofen.speedtestmaster.ui;

import adsclient.AdsClient;
import adsclient.AdsSettingManager;
import adsclient.BackgroundInitTask;
import adsclient.ExecutorInitTask;
import adsclient.SettingStatusListener;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.appcompat.app.ActionBar;
import androidx.core.os.BundleKt;
import androidx.customview.widget.Openable;
import androidx.viewbinding.ViewBindings;

import collections.CollectionOps;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lannofen.speedtestmaster.R;

import hosting.MainActivityBase;
import hosting.NavigateUpFallback;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import navigation.DeepLinkBuilder;
import navigation.Destination;
import navigation.DestinationGraph;
import navigation.NavigationController;
import navigation.ParentViewLookup;
import navigation.ViewControllerLookup;

import navui.ActionBarUpdater;
import navui.AppBarSettings;
import navui.BottomNavUpdater;
import navui.DestinationMatcher;
import navui.ItemSelectionHandler;

import sequences.SequenceBuilder;
import sequences.SequenceOps;

import shared.AdExecutors;
import shared.AdFlags;
import shared.AdLog;
import shared.AdapterCreator;
import shared.DeepLinkRequest;
import shared.InitFlags;
import shared.ViewGroupBinding;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

public final class MainActivity extends MainActivityBase {
    /**
     * Holds the three top-level destination ids; it is given to the action bar updater and read
     * again in onSupportNavigateUp, which throws if it is still unset.
     */
    public AppBarSettings appBarConfiguration;
    /**
     * firstView is the bottom navigation bar and secondView the toolbar, as cast where they are
     * used.
     */
    public ViewGroupBinding binding;
    /**
     * Controller found from the nav host view; every listener below and the Up handling go through
     * it.
     */
    public NavigationController navController;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Start the ads SDK once, on a background executor when the flags allow it
        AdsSettingManager settingManager = AdsSettingManager.getInstance();
        boolean z;
        // Checking and claiming under one lock lets only the first caller that finds the manager
        // neither initializing nor initialized go on; z true means another caller already has, and
        // the whole ads setup is skipped.
        synchronized (settingManager.lock) {
            z = settingManager.initializing || settingManager.initialized;
            if (!z) {
                settingManager.initializing = true;
            }
        }
        if (!z) {
            // managerLock is held across manager creation, listener wiring and the start of
            // initialization, so these steps do not interleave with other code taking the same
            // lock.
            synchronized (settingManager.managerLock) {
                try {
                    settingManager.createManager(this);
                    settingManager.manager.setStatusListener(new SettingStatusListener(settingManager));
                    settingManager.manager.setAdapterCreator(new AdapterCreator());
                } catch (RemoteException e) {
                    // A failed remote call is only logged; the flags still load and initialization
                    // below still starts.
                    AdLog.error("MobileAdsSettingManager initialization failed", e);
                }
                AdFlags.load(this);
                // Both branches that leave the calling thread need AdFlags.backgroundInit to be
                // true, and the backgroundThread flag wins over executorThread. Example:
                // backgroundThread false, executorThread true and backgroundInit true select the
                // shared executor; backgroundInit false always falls through to the calling
                // thread.
                if (((Boolean) InitFlags.backgroundThread.value()).booleanValue()
                        && ((Boolean) AdsClient.instance.flagReader.read(AdFlags.backgroundInit)).booleanValue()) {
                    AdLog.debug("Initializing on bg thread");
                    AdExecutors.backgroundExecutor.execute(new BackgroundInitTask(settingManager, this));
                } else if (((Boolean) InitFlags.executorThread.value()).booleanValue()
                        && ((Boolean) AdsClient.instance.flagReader.read(AdFlags.backgroundInit)).booleanValue()) {
                    AdExecutors.sharedExecutor.execute(new ExecutorInitTask(settingManager, this));
                } else {
                    AdLog.debug("Initializing on calling thread");
                    // Runs synchronously on the activity's thread while managerLock is still held.
                    settingManager.initializeNow(this);
                }
            }
        }
        // Inflated without a parent; the root becomes the content view below.
        View view = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // missingId follows the lookup in progress, so the exception names the absent view:
        // bottomnavigation if the bar is missing (the toolbar lookup is then skipped), toolbar
        // otherwise.
        int missingId = R.id.bottomnavigation;
        BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(view, R.id.bottomnavigation);
        Toolbar toolbar = null;
        if (bottomNavigation != null) {
            missingId = R.id.toolbar;
            toolbar = ViewBindings.findChildViewById(view, R.id.toolbar);
        }
        // A null toolbar covers both failures, since the toolbar is only looked up after the bar
        // was found.
        if (toolbar == null) {
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Casting fails with ClassCastException if the layout root is not a ConstraintLayout.
        ConstraintLayout root = (ConstraintLayout) view;
        this.binding = new ViewGroupBinding(root, bottomNavigation, toolbar, 2);
        setContentView(root);
        ViewGroupBinding viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The toolbar becomes the support action bar that the destination listener below shows or
        // hides.
        setSupportActionBar((Toolbar) viewBinding.secondView);
        View hostView;
        // On API 28 and later requireViewById throws by itself; older releases use findViewById
        // and turn a null result into an exception of their own.
        if (Build.VERSION.SDK_INT >= 28) {
            hostView = requireViewById(R.id.nav_host_fragment_content_main);
        } else {
            hostView = findViewById(R.id.nav_host_fragment_content_main);
            if (hostView == null) {
                throw new IllegalArgumentException("ID does not reference a View inside this Activity");
            }
        }
        Intrinsics.checkNotNullExpressionValue(hostView, "requireViewById<View>(activity, viewId)");
        // First controller found on the host view or one of its parents
        NavigationController hostController = SequenceOps.firstOrNull(SequenceOps.mapNotNull(
                SequenceBuilder.generate(hostView, ParentViewLookup.instance), ViewControllerLookup.instance));
        // With no controller on the host view or any ancestor there is nothing to navigate with,
        // so setup stops with an exception.
        if (hostController == null) {
            throw new IllegalStateException("Activity " + this
                    + " does not have a NavController set on 2131296670");
        }
        this.navController = hostController;
        // main, history and settings are the top-level destinations handed to AppBarSettings.
        Integer[] numArr = {Integer.valueOf(R.id.mainFragment), Integer.valueOf(R.id.historyFragment), Integer.valueOf(R.id.settingsFragment)};
        // mapCapacity(3) sizes the set to hold three ids without resizing; duplicates would
        // collapse, and copying into a HashSet drops the insertion order.
        LinkedHashSet linkedHashSet
                = new LinkedHashSet(MapsKt.mapCapacity(3));
        for (int i = 0; i < 3; i++) {
            linkedHashSet.add(numArr[i]);
        }
        HashSet hashSet = new HashSet();
        hashSet.addAll(linkedHashSet);
        this.appBarConfiguration = new AppBarSettings(hashSet, null, new NavigateUpFallback(), null);
        NavigationController controller = this.navController;
        if (controller == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mNavController");
            throw null;
        }
        controller.addDestinationListener(new ActionBarUpdater(this, this.appBarConfiguration));
        ViewGroupBinding viewBinding2 = this.binding;
        if (viewBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        BottomNavigationView bottomNavigationView = (BottomNavigationView) viewBinding2.firstView;
        Intrinsics.checkNotNullExpressionValue(bottomNavigationView, "binding.bottomnavigation");
        NavigationController controller2 = this.navController;
        if (controller2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mNavController");
            throw null;
        }
        // Item selection goes to the controller through ItemSelectionHandler. The reverse link, a
        // destination listener, reaches the bar only through a WeakReference, so the controller's
        // listener list holds no strong reference to the view.
        bottomNavigationView.setOnItemSelectedListener(new ItemSelectionHandler(controller2));
        WeakReference weakReference = new WeakReference(bottomNavigationView);
        controller2.addDestinationListener(new BottomNavUpdater(weakReference, controller2));
        NavigationController controller3 = this.navController;
        if (controller3 != null) {
            // Visibility per destination: mainFragment hides the action bar and shows the bottom
            // bar; mapFragment and testmainFragment hide the bottom bar (8 is View.GONE) and show
            // the action bar; every other destination shows both (0 is View.VISIBLE).
            controller3.addDestinationListener(new NavigationController.DestinationListener() {
                @Override
                public final void onDestinationChanged(NavigationController changedController, Destination destination, Bundle arguments) {
                    MainActivity mainActivity = MainActivity.this;
                    Intrinsics.checkNotNullParameter(changedController, "controller");
                    Intrinsics.checkNotNullParameter(destination, "destination");
                    int destinationId = destination.id;
                    if (destinationId == R.id.mainFragment) {
                        // getSupportActionBar can return null, so each action bar call is guarded.
                        ActionBar supportActionBar = mainActivity.getSupportActionBar();
                        if (supportActionBar != null) {
                            supportActionBar.hide();
                        }
                        ViewGroupBinding binding3 = mainActivity.binding;
                        if (binding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((BottomNavigationView) binding3.firstView).setVisibility(0);
                    } else if (destinationId == R.id.mapFragment) {
                        ViewGroupBinding binding4 = mainActivity.binding;
                        if (binding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((BottomNavigationView) binding4.firstView).setVisibility(8);
                        ActionBar supportActionBar2 = mainActivity.getSupportActionBar();
                        if (supportActionBar2 != null) {
                            supportActionBar2.show();
                        }
                    } else if (destinationId == R.id.testmainFragment) {
                        ViewGroupBinding binding5 = mainActivity.binding;
                        if (binding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((BottomNavigationView) binding5.firstView).setVisibility(8);
                        ActionBar supportActionBar3 = mainActivity.getSupportActionBar();
                        if (supportActionBar3 != null) {
                            supportActionBar3.show();
                        }
                    } else {
                        ViewGroupBinding binding6 = mainActivity.binding;
                        if (binding6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((BottomNavigationView) binding6.firstView).setVisibility(0);
                        ActionBar supportActionBar4 = mainActivity.getSupportActionBar();
                        if (supportActionBar4 != null) {
                            supportActionBar4.show();
                        }
                    }
                }
            });
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mNavController");
            throw null;
        }
    }

    /**
     * Returns true when something consumed the press; the first step that applies decides, and the
     * superclass is asked only when none did.
     */
    @Override
    public final boolean onSupportNavigateUp() {
        // Both fields are set in onCreate; reaching here before that throws.
        NavigationController controller = this.navController;
        if (controller == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mNavController");
            throw null;
        }
        AppBarSettings settings = this.appBarConfiguration;
        if (settings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appBarConfiguration");
            throw null;
        }
        Openable openable = settings.openable;
        Destination current = controller.currentDestination();
        Set<Integer> topLevelIds = settings.topLevelIds;
        boolean handled;
        // The openable is opened instead of navigating only when one is set, a destination is
        // shown, and that destination matches a top-level id.
        if (openable != null && current != null && DestinationMatcher.matchesAny(current, topLevelIds)) {
            openable.open();
            handled = true;
        } else {
            boolean navigated = false;
            // With more than one back stack entry the controller's navigateUp is used; with
            // exactly one, a new task stack may be started instead.
            if (controller.backStackCount() == 1) {
                Activity activity = controller.hostActivity;
                Intent intent;
                Bundle extras = null;
                if (activity != null && (intent = activity.getIntent()) != null) {
                    extras = intent.getExtras();
                }
                // An int array under this key is read as the ids of a deep-linked stack; without
                // it, the parent graph is used instead.
                int[] intArray = extras == null ? null : extras.getIntArray("android-support-nav:controller:deepLinkIds");
                if (intArray == null) {
                    Destination child = controller.currentDestination();
                    Intrinsics.checkNotNull(child);
                    // Example: current A is the start of graph G, and G is the start of root R,
                    // which has no parent; the loop climbs to R, parent ends null, nothing is
                    // started and the fallback is consulted.
                    DestinationGraph parent = child.parent;
                    // Skip parents that simply start at the destination below them
                    while (parent != null && parent.startDestinationId == child.id) {
                        child = parent;
                        parent = child.parent;
                    }
                    // A parent that does not start at the child reached by the climb gets a new
                    // task whose only destination is that parent.
                    if (parent != null) {
                        Bundle bundle = new Bundle();
                        // The launch intent is forwarded only when it carries data, together with
                        // the arguments of the root graph's matching deep link, defaults included.
                        if ((controller.hostActivity != null) && controller.hostActivity.getIntent() != null && controller.hostActivity.getIntent().getData() != null) {
                            bundle.putParcelable("android-support-nav:controller:deepLinkIntent", controller.hostActivity.getIntent());
                            DestinationGraph rootGraph = controller.rootGraph;
                            Intrinsics.checkNotNull(rootGraph);
                            Intent intent2 = controller.hostActivity.getIntent();
                            Intrinsics.checkNotNullExpressionValue(intent2, "activity!!.intent");
                            Destination.DeepLinkMatch match = rootGraph.matchDeepLink(new DeepLinkRequest(intent2));
                            if (match != null) {
                                bundle.putAll(match.destination.addDefaultArguments(match.matchingArgs));
                            }
                        }
                        DeepLinkBuilder builder = new DeepLinkBuilder(controller);
                        int parentId = parent.id;
                        // Clearing first leaves the built stack with just the parent entry.
                        builder.destinations.clear();
                        DeepLinkBuilder.Entry entry = new DeepLinkBuilder.Entry(parentId, null);
                        builder.destinations.add(entry);
                        // Destinations are checked against the graph only when the builder has
                        // one.
                        if (builder.graph != null) {
                            builder.verifyDestinations();
                        }
                        builder.intent.putExtra("android-support-nav:controller:deepLinkExtras", bundle);
                        // The rebuilt task replaces this one: its activities start, then this
                        // activity finishes and the press counts as handled.
                        builder.createTaskStack().startActivities();
                        Activity activity2 = controller.hostActivity;
                        if (activity2 != null) {
                            activity2.finish();
                        }
                        navigated = true;
                    }
                } else if (controller.deepLinkHandled) {
                    Activity activity3 = controller.hostActivity;
                    Intrinsics.checkNotNull(activity3);
                    Intent intent3 = activity3.getIntent();
                    Bundle extras2 = intent3.getExtras();
                    Intrinsics.checkNotNull(extras2);
                    int[] intArray2 = extras2.getIntArray("android-support-nav:controller:deepLinkIds");
                    Intrinsics.checkNotNull(intArray2);
                    ArrayList arrayList = new ArrayList(intArray2.length);
                    for (int id : intArray2) {
                        arrayList.add(Integer.valueOf(id));
                    }
                    ArrayList<Bundle> parcelableArrayList = extras2.getParcelableArrayList("android-support-nav:controller:deepLinkArgs");
                    // The last id is the leaf and is dropped along with its arguments; the rest
                    // are the ancestors to replay. Example: ids [R, L, D] leave intValue = D and
                    // list [R, L]; a single id leaves the list empty, so nothing is replayed.
                    int intValue = ((Number) CollectionOps.removeLast(arrayList)).intValue();
                    Bundle bundle2 = parcelableArrayList != null ? (Bundle) CollectionOps.removeLast(parcelableArrayList) : null;
                    if (!arrayList.isEmpty()) {
                        Destination found = controller.findDestination(controller.requireGraph(), intValue);
                        // For a graph, its start destination stands in for it in the comparison
                        // with what is shown.
                        int targetId = found instanceof DestinationGraph
                                ? DestinationGraph.Companion.findStartDestination((DestinationGraph) found).id : intValue;
                        Destination currentNow = controller.currentDestination();
                        // Replays the stack above the removed leaf only when the leaf, or the start
                        // destination of its graph, is what is shown now; otherwise the fallback runs.
                        if (currentNow != null && targetId == currentNow.id) {
                            DeepLinkBuilder builder2 = new DeepLinkBuilder(controller);
                            // The new task receives the original intent plus any deep link extras
                            // it already carried.
                            Bundle bundle3 = BundleKt.bundleOf(new Pair("android-support-nav:controller:deepLinkIntent", intent3));
                            Bundle bundle4 = extras2.getBundle("android-support-nav:controller:deepLinkExtras");
                            if (bundle4 != null) {
                                bundle3.putAll(bundle4);
                            }
                            builder2.intent.putExtra("android-support-nav:controller:deepLinkExtras", bundle3);
                            // Arguments are taken by the same index as ids, so the args list, when
                            // present, must have at least as many entries as the remaining ids or
                            // get throws.
                            int index = 0;
                            for (Object item : arrayList) {
                                int nextIndex = index + 1;
                                // A negative index only arises from int overflow after more than
                                // Integer.MAX_VALUE items, which throws.
                                if (index >= 0) {
                                    int destinationId = ((Number) item).intValue();
                                    Bundle bundle5 = parcelableArrayList == null ? null : parcelableArrayList.get(index);
                                    DeepLinkBuilder.Entry entry2 = new DeepLinkBuilder.Entry(destinationId, bundle5);
                                    builder2.destinations.add(entry2);
                                    if (builder2.graph != null) {
                                        builder2.verifyDestinations();
                                    }
                                    index = nextIndex;
                                } else {
                                    CollectionsKt.throwIndexOverflow();
                                    throw null;
                                }
                            }
                            builder2.createTaskStack().startActivities();
                            Activity activity4 = controller.hostActivity;
                            if (activity4 != null) {
                                activity4.finish();
                            }
                            navigated = true;
                        }
                    }
                }
            } else {
                // The controller's own result decides whether the press was used.
                navigated = controller.navigateUp();
            }
            // When no navigation happened, the fallback listener in the settings, if one is set,
            // gets to handle the press.
            if (!navigated) {
                AppBarSettings.FallbackListener fallback = settings.fallback;
                handled = fallback != null ? fallback.onNavigateUp() : false;
            } else {
                handled = true;
            }
        }
        // The superclass runs only when nothing above handled the press.
        return handled || super.onSupportNavigateUp();
    }
}
