/*
 * Checks the view model's thread-count rules, its error handling and cancelTest without any
 * screen, by building TestmainFragmentViewModel directly on the Robolectric application. Settings
 * are written to the DataStore first, and each test waits with settle until the view model has
 * picked them up. The After method then removes the stored connection count. DownloadSession and
 * UploadSession keep static flags, running and stopped, which are shared by every view model and
 * which the tests set or read directly.
 */
package testmain

import android.app.Application
import androidx.datastore.preferences.core.edit
import app.testmain.DownloadTestCallback
import app.testmain.TestmainUploadTestJob
import appbase.ApplicationBase
import com.lannofen.speedtestmaster.ui.testmain.TestmainFragmentViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pk.farimarwat.speedtest.models.TestingStatus
import servers.DownloadSession
import servers.UploadSession
import settings.SettingsHelper
import standin.SpeedTestServer
import testutil.settle

/** The rules the test screen rests on, through its view model. */
@RunWith(RobolectricTestRunner::class)
class TestmainRulesTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * A view model whose stored test duration is 1 s, so each phase is short. The stored connections are 3,
     * so the test can wait for the collector to deliver them before it sets downloadThreads itself.
     */
    private fun viewModel(): TestmainFragmentViewModel {
        // Both settings are written before the view model exists, and runBlocking waits until they
        // are written.
        runBlocking { with(SettingsHelper) { app.dataStore.edit { it[SettingsHelper.timeoutKey] = 1; it[SettingsHelper.connectionsKey] = 3 } } }
        val vm = TestmainFragmentViewModel(app, ApplicationBase.settingsHelper(app))
        settle { vm.pingCount == 1 && vm.downloadThreads == 3 }
        return vm
    }

    @After
    fun forgetConnections() {
        // Removing the key means later tests find no stored connection count.
        runBlocking { with(SettingsHelper) { app.dataStore.edit { it.remove(SettingsHelper.connectionsKey) } } }
    }

    @Test
    fun downloadUsesOneThreadForOneAndFourOtherwise() {
        val vm = viewModel()
        // A running download keeps a new one from launching: only the session's set-up is looked at.
        DownloadSession.running = true
        try {
            // Each pair is a setting and its expected thread count: 1 gives 1, while 2 and 0 both
            // give 4.
            for ((setting, threads) in listOf(1 to 1, 2 to 4, 0 to 4)) {
                vm.downloadThreads = setting
                // Cleared first, so the wait below can only be met by the session this call makes,
                // not by the previous one.
                vm.testTask = null
                vm.startDownloadTest("http://127.0.0.1:9/")
                settle { vm.testTask?.threadCount == threads }
            }
        } finally {
            // finally resets the static flag, so a failed assertion does not leave later tests
            // seeing a running download.
            DownloadSession.running = false
        }
    }

    @Test
    fun uploadUsesOneFourOrTenThreads() {
        // Each setting gets its own view model. All three uploads are started before any is
        // awaited, and the counts keep the order of the settings.
        val base = SpeedTestServer.start() + "speedtest/"
        val counts = runBlocking {
            listOf(1, 2, 5).map { setting ->
                val vm = viewModel()
                vm.downloadThreads = setting
                // testRunner is read only after execute has returned.
                async { TestmainUploadTestJob(base, vm).execute(); vm.testRunner!!.threadCount }
            }.map { it.await() }
        }
        // Settings 1, 2 and 5 give 1, 4 and 10 upload threads.
        assertEquals(listOf(1, 4, 10), counts)
    }

    @Test
    fun aNon200AnswerStopsThePhaseWithAnError() {
        val missing = SpeedTestServer.start() + "missing/"
        val vm = viewModel()
        vm.startDownloadTest(missing)
        settle(10000) { vm.getStatusState().value is TestingStatus.Error }
        // The Error status carries the server's answer text itself.
        assertEquals(TestingStatus.Error("Not Found"), vm.getStatusState().value)

        // A second view model, so late download callbacks can't be taken for the upload's.
        val up = viewModel()
        up.startUploadTest(missing)
        settle(10000) { up.getStatusState().value is TestingStatus.Error }
        // A failed upload sets UploadSession's static stopped flag.
        assertTrue(UploadSession.stopped)
    }

    @Test
    fun cancelTestSetsCanceledAndDetachesTheListeners() {
        val vm = viewModel()
        // Both sessions are built by hand with a loopback URL and are never started, so cancelTest
        // acts on idle sessions.
        val download = DownloadSession.Config("http://127.0.0.1:9/")
        download.downloadListener = DownloadTestCallback(vm)
        vm.testTask = DownloadSession(download)
        val upload = UploadSession.Builder("http://127.0.0.1:9/upload.php")
        upload.listener = object : UploadSession.UploadListener {
            override fun onSpeed(speed: Double, time: Double) {}
            override fun onStarted() {}
            override fun onFinished() {}
            override fun onError(msg: String) {}
        }
        vm.testRunner = UploadSession(upload)
        vm.cancelTest()
        assertEquals(TestingStatus.Canceled, vm.getStatusState().value)
        // Both listeners must be null afterwards, so later callbacks no longer reach the view
        // model.
        assertNull(vm.testTask!!.listener)
        assertNull(vm.testRunner!!.listener)
        // Both transfers are told to stop, not only detached.
        assertTrue(DownloadSession.stopped && UploadSession.stopped)
    }
}
