/*
 * Robolectric checks of app start and the main activity's shell. The splash tests advance the main
 * looper by hand to check the timed hand-off to MainActivity and that leaving early starts
 * nothing. The shell tests switch tabs through the bottom navigation, check toolbar and bottom bar
 * visibility per destination, and exercise Up on a nested screen, on a top-level screen and after
 * a deep link. The last test launches twice and checks that ads are set up once. Each test first
 * starts SpeedTestServer and sets the directory URL property.
 */
package com.lannofen.speedtestmaster

import adsclient.AdsSettingManager
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import app.history.HistoryToMapArgs
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lannofen.speedtestmaster.ui.MainActivity
import navigation.NavigationController
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.SpeedTestServer
import testutil.settle
import java.time.Duration

/** Job 1 (start) and job 2 (the main activity's shell: bars, bottom navigation, Up, ads start). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ShellTest {
    @Before
    fun server() {
        System.setProperty("speedtest.directory.url", SpeedTestServer.start())
    }

    private fun launch(intent: Intent? = null): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        settle(1000)
        return activity
    }

    /**
     * navController is the app's wrapper; its own navController is the real one whose current
     * destination is read.
     */
    private fun MainActivity.shown() = navController.navController.currentDestination!!.id
    private fun MainActivity.bottom() = findViewById<BottomNavigationView>(R.id.bottomnavigation)

    // Toolbar shown, bottom bar shown.
    private fun MainActivity.bars() =
        (findViewById<Toolbar>(R.id.toolbar).visibility == View.VISIBLE) to (bottom().visibility == View.VISIBLE)

    @Test
    fun splashOpensMainActivityAfterTwoSeconds() {
        val splash = Robolectric.buildActivity(FullscreenActivity::class.java).setup().get()
        // Starts recorded before this test's splash (shared instrumentation queue) are not its own.
        while (shadowOf(splash).nextStartedActivity != null) Unit
        // After 1000 ms nothing has started. Another 1100 ms brings the total to 2100, past two
        // seconds, by which point MainActivity has been started and the splash is finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertFalse(splash.isFinishing)
        assertNull(shadowOf(splash).nextStartedActivity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun aSplashLeftBeforeTwoSecondsOpensNothing() {
        val controller = Robolectric.buildActivity(FullscreenActivity::class.java).setup()
        while (shadowOf(controller.get()).nextStartedActivity != null) Unit
        // The splash is destroyed at once, then the clock runs 2100 ms, past the two-second mark,
        // and still no start is recorded.
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100))
        assertNull(shadowOf(controller.get()).nextStartedActivity)
    }

    @Test
    fun bottomNavigationBarsAndUp() {
        val activity = launch()
        assertEquals(R.id.mainFragment, activity.shown())
        // The start screen hides the toolbar and shows the bottom bar.
        assertEquals(false to true, activity.bars())
        // One wrapper per real controller.
        assertSame(activity.navController, NavigationController.of(activity.navController.navController))
        for (id in listOf(R.id.historyFragment, R.id.settingsFragment, R.id.mainFragment)) {
            activity.bottom().findViewById<View>(id).performClick()
            settle(1000)
            assertEquals(id, activity.shown())
            assertTrue(activity.bottom().menu.findItem(id).isChecked)
            // Every tab but mainFragment shows the toolbar, and the bottom bar stays visible on
            // all tabs.
            assertEquals((id != R.id.mainFragment) to true, activity.bars())
        }
        activity.bottom().findViewById<View>(R.id.historyFragment).performClick()
        settle(1000)
        // The map is reached by running the action directly with null arguments. It shows the
        // toolbar with Up and hides the bottom bar.
        activity.navController.navController.navigate(
            R.id.action_historyFragment_to_mapFragment, HistoryToMapArgs(null, null).toBundle())
        settle(1000)
        assertEquals(R.id.mapFragment, activity.shown())
        assertEquals(true to false, activity.bars())
        assertTrue(activity.supportActionBar!!.displayOptions and ActionBar.DISPLAY_HOME_AS_UP != 0)
        // Up pops back to history, bringing both bars back with the history tab still checked.
        assertTrue(activity.onSupportNavigateUp())
        settle(1000)
        assertEquals(R.id.historyFragment, activity.shown())
        assertEquals(true to true, activity.bars())
        assertTrue(activity.bottom().menu.findItem(R.id.historyFragment).isChecked)
    }

    @Test
    fun upOnTopLevelScreenWithNothingToPopFallsBack() {
        val activity = launch()
        // mainFragment is the start screen with nothing to pop, so Up returns false, leaves the
        // activity open and starts nothing.
        assertFalse(activity.onSupportNavigateUp())
        assertEquals(R.id.mainFragment, activity.shown())
        assertFalse(activity.isFinishing)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun upAfterDeepLinkRebuildsTheTaskAndFinishes() {
        // A generated deep link to the start screen, and to a screen that is not the graph's start.
        for (leaf in listOf(R.id.mainFragment, R.id.historyFragment)) {
            val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
                .putExtra(NavController.KEY_DEEP_LINK_IDS, intArrayOf(R.id.nav_graph, leaf))
            val activity = launch(intent)
            assertEquals(leaf, activity.shown())
            assertTrue(activity.navController.deepLinkHandled)
            // Up after a deep link returns true, starts MainActivity again in a cleared task, and
            // finishes this instance.
            assertTrue(activity.onSupportNavigateUp())
            val started = shadowOf(activity).nextStartedActivity
            assertNotNull(started)
            assertEquals(MainActivity::class.java.name, started.component!!.className)
            // The rebuilt stack is the one above the shown screen.
            assertArrayEquals(intArrayOf(R.id.nav_graph), started.getIntArrayExtra(NavController.KEY_DEEP_LINK_IDS))
            assertTrue(started.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
            assertTrue(activity.isFinishing)
        }
    }

    @Test
    fun adsStartRunsOnceOverTwoActivityCreations() {
        launch()
        // Two launches create two MainActivity instances; getInstance's manager must still report
        // one init through the calling path.
        launch()
        val ads = AdsSettingManager.getInstance()
        assertTrue(ads.initialized)
        assertEquals(1, ads.initCount)
        assertEquals("calling", ads.initPath)
    }
}
