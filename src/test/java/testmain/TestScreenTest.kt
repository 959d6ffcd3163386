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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pk.farimarwat.speedtest.models.STProvider
import pk.farimarwat.speedtest.models.STServer
import pk.farimarwat.speedtest.models.TestingStatus
import settings.SettingsHelper
import standin.SpeedTestServer
import testutil.settle

/** Job 5 and 6: the test screen runs ping, download and upload against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class TestScreenTest {
    @Test
    fun runsTheTestShowsAndSavesTheResultAndShares() {
        val base = SpeedTestServer.start()
        System.setProperty("speedtest.directory.url", base)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Each phase runs for 1 s instead of the stored 12.
        runBlocking { with(SettingsHelper) { activity.application.dataStore.edit { it[SettingsHelper.timeoutKey] = 1 } } }
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment
        val server = STServer("52.52", base + "speedtest/upload.php", "Stand-in Sponsor", "Berlin", "13.40")
        val args = Bundle()
        args.putString("url", server.url)
        args.putParcelable("provider", STProvider("Stand-in ISP", "Stand-in ISP", "52.50", "13.41"))
        args.putParcelable("server", server)
        // The next ad load answers with an ad, which is shown once the result is in.
        val ad = InterstitialAd()
        InterstitialAd.nextAd = ad
        host.navController.navigate(R.id.testmainFragment, args)
        settle()
        val fragment = host.childFragmentManager.primaryNavigationFragment as TestmainFragment
        val vm = fragment.viewModel
        settle { vm.pingCount == 1 }

        fragment.binding.buttonStart.performClick()
        settle(30000) { vm.getStatusState().value == TestingStatus.Finished("upload") && fragment.binding.resultLayout.visibility == View.VISIBLE }
        assertTrue(vm.testTask!!.speed > 0 && vm.testRunner!!.speed > 0)
        assertTrue(fragment.binding.chart.data.getDataSetByIndex(2).entryCount > 0)
        assertEquals(View.GONE, fragment.binding.gaugeView.visibility)
        assertEquals(1, ad.shownCount)
        val repository = ApplicationBase.historyRepository(activity)
        settle { repository.page(0, 10).size == 1 }
        assertEquals(vm.testTask!!.speed, repository.page(0, 10)[0].download, 0.0)

        fragment.binding.buttonShare.performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(fragment.shareBody, send.getStringExtra(Intent.EXTRA_TEXT))
        assertTrue(fragment.shareBody.contains("Stand-in Sponsor"))
    }
}
