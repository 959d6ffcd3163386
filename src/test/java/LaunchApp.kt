/*
 * Drives the app end to end under Robolectric and saves a screenshot of each screen. It points the
 * app at a local SpeedTestServer through a system property and starts the splash. It then builds
 * MainActivity from the intent the splash started and walks through the server list, a full test,
 * history, the map and settings. Each step calls settle with a time limit and, where given, a
 * condition.
 */
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lannofen.speedtestmaster.FullscreenActivity
import com.lannofen.speedtestmaster.R
import com.lannofen.speedtestmaster.ui.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.SpeedTestServer
import testutil.screenshot
import testutil.settle

/**
 * Starts the app (not one of the suite's tests: surefire's default includes skip this name):
 *   mvn -B test -Dtest=LaunchApp -Dsurefire.failIfNoSpecifiedTests=false
 * Screenshots of the splash, main, history and settings screens go to target/screenshots/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class LaunchApp {
    @Test
    fun launch() {
        System.setProperty("speedtest.directory.url", SpeedTestServer.start())
        val splash = Robolectric.buildActivity(FullscreenActivity::class.java).setup().get()
        settle(500)
        println("screenshot " + screenshot(splash, "launch-0-splash"))
        // The splash hands off to MainActivity after its 2 s.
        var next: Intent? = null
        // The lambda stores the started intent in next and ends the wait once it is non-null.
        // nextStartedActivity removes the intent from the shadow, so it must be kept here.
        settle(10000) { next = shadowOf(splash).nextStartedActivity; next != null }
        // Passing the splash's intent gives MainActivity the same extras a real start would.
        val activity = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val bottom = activity.findViewById<BottomNavigationView>(R.id.bottomnavigation)
        fun shot(name: String) = println("screenshot " + screenshot(activity, name))
        // Counts only laid-out child views, not adapter items, and gives 0 when the view is absent
        // from the current screen.
        fun rows(id: Int) = activity.findViewById<RecyclerView>(id)?.childCount ?: 0
        // Main: the server list comes from the stand-in server over real sockets.
        settle(20000) { rows(R.id.recyclerview_servers) > 0 }
        shot("launch-1-main")
        // Pick the first server, start the test and let ping, download and upload run (the stored 12 s each).
        activity.findViewById<RecyclerView>(R.id.recyclerview_servers).getChildAt(0).performClick()
        settle(1000)
        activity.findViewById<View>(R.id.btn_start).performClick()
        settle(3000)
        activity.findViewById<View>(R.id.button_start).performClick()
        // The ?. keeps the wait going while the result layout is absent.
        settle(90000) { activity.findViewById<View>(R.id.result_layout)?.visibility == View.VISIBLE }
        settle(1000)
        shot("launch-2-test")
        // History now holds the result; a tap on it opens the map.
        bottom.selectedItemId = R.id.historyFragment
        settle(10000) { rows(R.id.recyclerview_testhistory) > 0 }
        settle(1000)
        shot("launch-3-history")
        activity.findViewById<RecyclerView>(R.id.recyclerview_testhistory).getChildAt(0).performClick()
        settle(3000)
        shot("launch-4-map")
        // Leaves the map through the activity's up handling before moving on to settings.
        activity.onSupportNavigateUp()
        settle(1000)
        bottom.selectedItemId = R.id.settingsFragment
        settle(3000)
        shot("launch-5-settings")
    }
}
