import android.content.Intent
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
        settle(10000) { next = shadowOf(splash).nextStartedActivity; next != null }
        val activity = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val bottom = activity.findViewById<BottomNavigationView>(R.id.bottomnavigation)
        for ((i, item) in listOf(R.id.mainFragment, R.id.historyFragment, R.id.settingsFragment).withIndex()) {
            bottom.selectedItemId = item
            settle(3000)
            // The main screen's list comes from the stand-in server over real sockets: wait for its rows.
            if (item == R.id.mainFragment) settle(20000) {
                (activity.findViewById<RecyclerView>(R.id.recyclerview_servers)?.childCount ?: 0) > 0
            }
            val name = activity.resources.getResourceEntryName(item)
            println("screenshot " + screenshot(activity, "launch-${i + 1}-$name"))
        }
    }
}
