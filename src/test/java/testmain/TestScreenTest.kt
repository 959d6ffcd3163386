/*
 * Drives MainActivity under Robolectric through whole speed tests against a local HTTP server,
 * whose base URL is passed in through a system property. Each test launches the activity and
 * writes the phase length into the DataStore. It then navigates to the test screen with a server
 * bundle, presses Start, and pumps the paused main looper with settle until the view model's
 * status reaches the expected value. Saved results are counted through ApplicationBase's history
 * repository.
 */
package testmain

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.datastore.preferences.core.edit
import androidx.navigation.fragment.NavHostFragment
import appbase.ApplicationBase
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.lannofen.speedtestmaster.R
import com.lannofen.speedtestmaster.ui.MainActivity
import com.lannofen.speedtestmaster.ui.testmain.TestmainFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pk.farimarwat.speedtest.models.STProvider
import pk.farimarwat.speedtest.models.STServer
import pk.farimarwat.speedtest.models.TestingStatus
import servers.DownloadSession
import settings.SettingsHelper
import standin.SpeedTestServer
import testutil.settle

/** Job 5 and 6: the test screen runs ping, download and upload against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class TestScreenTest {
    /**
     * JUnit makes a new instance for every test, so each test starts its own server. The returned
     * base is joined directly to a directory name.
     */
    private val base = SpeedTestServer.start()
    private lateinit var activity: MainActivity
    private lateinit var host: NavHostFragment

    /** The main activity, with each phase running for [seconds] instead of the stored 12. */
    private fun launch(seconds: Int) {
        // Set before the activity is built, so any code reading the property while the app starts
        // sees the local server.
        System.setProperty("speedtest.directory.url", base)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Written after setup. startTest therefore waits for the view model's pingCount to show
        // the new value before pressing Start.
        storeDuration(seconds)
        host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment
    }

    /**
     * with(SettingsHelper) brings its dataStore extension into scope, and runBlocking makes the
     * write finish before the call returns.
     */
    private fun storeDuration(seconds: Int) =
        runBlocking { with(SettingsHelper) { activity.application.dataStore.edit { it[SettingsHelper.timeoutKey] = seconds } } }

    /** Opens the test screen for a server under [directory] of the stand-in server and presses Start. */
    private fun startTest(seconds: Int, directory: String = "speedtest/"): TestmainFragment {
        // settle lets the navigation run and the new fragment be created and attached before it is
        // looked up.
        host.navController.navigate(R.id.testmainFragment, args(directory))
        settle()
        // primaryNavigationFragment is the fragment the host currently shows, which must be the
        // test screen after the navigation.
        val fragment = host.childFragmentManager.primaryNavigationFragment as TestmainFragment
        // Without this wait, Start could run with the value that was stored before.
        settle { fragment.viewModel.pingCount == seconds }
        fragment.binding.buttonStart.performClick()
        return fragment
    }

    private fun args(directory: String): Bundle {
        // Only the directory varies: "missing/" points the URL where the server answers Not Found.
        val server = STServer("52.52", base + directory + "upload.php", "Stand-in Sponsor", "Berlin", "13.40")
        val args = Bundle()
        args.putString("url", server.url)
        args.putParcelable("provider", STProvider("Stand-in ISP", "Stand-in ISP", "52.50", "13.41"))
        args.putParcelable("server", server)
        return args
    }

    /**
     * Counts rows on the first history page of up to 10 rows, enough here because no test saves
     * more than one.
     */
    private fun saved() = ApplicationBase.historyRepository(activity).page(0, 10).size

    @Test
    fun leavingStopsTheDownloadAndATestStartedRightAfterRunsToItsEnd() {
        launch(5)
        val left = startTest(5)
        // Waits up to 15 s for the download phase to be running before leaving the screen.
        settle(15000) { left.viewModel.getStatusState().value == TestingStatus.Testing(true, "download") }
        // Going back leaves the test screen, which must stop the running download.
        activity.onBackPressedDispatcher.onBackPressed()
        // The 5 s download ends within about a second of leaving.
        settle(1500) { !DownloadSession.running }

        // startTest then waits for pingCount to become 1 before the second run starts.
        storeDuration(1)
        val fragment = startTest(1)
        // The second run must reach Finished after upload, and only one row may be saved, so the
        // run that was left saved nothing.
        settle(30000) { fragment.viewModel.getStatusState().value == TestingStatus.Finished("upload") }
        settle { saved() == 1 }
    }

    @Test
    fun aServerErrorStaysShownAndSavesNothing() {
        launch(1)
        // Nothing lies under this directory, so the download's first request gets Not Found.
        val fragment = startTest(1, "missing/")
        settle(15000) { fragment.viewModel.getStatusState().value is TestingStatus.Error }
        // The failed download still ends with Finished, after the error: the screen ignores it.
        Thread.sleep(1500)
        settle()
        // The status text keeps the server's error message.
        assertEquals("Error: Not Found", fragment.binding.textStatus.text.toString())
        // No upload runner exists, so the test stopped at the download.
        assertNull(fragment.viewModel.testRunner)
        assertEquals(0, saved())
    }

    @Test
    fun runsTheTestShowsAndSavesTheResultAndShares() {
        launch(1)
        // The next ad load answers with an ad, which is shown once the result is in.
        val ad = InterstitialAd()
        // The next interstitial load hands back this object, and the ad counts how often it is
        // shown.
        InterstitialAd.nextAd = ad
        val fragment = startTest(1)
        val vm = fragment.viewModel
        // Both conditions are awaited, because the result layout can become visible later than the
        // status changes.
        settle(30000) { vm.getStatusState().value == TestingStatus.Finished("upload") && fragment.binding.resultLayout.visibility == View.VISIBLE }
        assertTrue(vm.testTask!!.speed > 0 && vm.testRunner!!.speed > 0)
        assertTrue(fragment.binding.chart.data.getDataSetByIndex(2).entryCount > 0)
        // The gauge is hidden once the result is shown.
        assertEquals(View.GONE, fragment.binding.gaugeView.visibility)
        // The ad is shown once for the whole test, not once per phase.
        assertEquals(1, ad.shownCount)
        settle { saved() == 1 }
        // The saved download equals testTask's speed exactly, which ties testTask to the download
        // phase.
        assertEquals(vm.testTask!!.speed, ApplicationBase.historyRepository(activity).page(0, 10)[0].download, 0.0)

        fragment.binding.buttonShare.performClick()
        // Share starts a chooser, whose EXTRA_INTENT holds the send intent carrying shareBody as
        // its text.
        val chooser = shadowOf(activity).nextStartedActivity
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(fragment.shareBody, send.getStringExtra(Intent.EXTRA_TEXT))
        assertTrue(fragment.shareBody.contains("Stand-in Sponsor"))
    }
}
