/*
 * Robolectric checks of the main screen's server list against SpeedTestServer, whose flags steer
 * each answer. open stores a server type through the settings helper, builds MainActivity and
 * waits for the nav host to show MainFragment. Helpers then read rows, texts and the error view.
 * Some tests pick a server and follow navigation into the test screen, checking the arguments
 * handed over. Others check the error shown when the directory can't be reached or lists nothing.
 * reset clears the flags and tears down the activity, so each test starts from defaults.
 */
package com.lannofen.speedtestmaster

import android.view.View
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.testmain.TestmainFragmentArgs
import appbase.ApplicationBase
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lannofen.speedtestmaster.ui.MainActivity
import com.lannofen.speedtestmaster.ui.main.MainFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import standin.SpeedTestServer
import state.UiState
import testutil.settle

/** Jobs 3 and 4: the main screen lists the stand-in's servers, a tap picks one, start opens the test. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class MainScreenTest {
    /**
     * A getter, so each use reads the current application rather than one captured at
     * construction.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Set by open. reset checks isInitialized, so teardown also works when open never ran.
     */
    private lateinit var controller: ActivityController<MainActivity>

    @Before
    fun server() {
        System.setProperty("speedtest.directory.url", SpeedTestServer.start())
    }

    @After
    fun reset() {
        SpeedTestServer.clientInfoFails = false
        SpeedTestServer.emptyServerList = false
        // SpeedTestServer's flags outlive a test, so they go back to false here. The activity then
        // goes through pause, stop and destroy in lifecycle order.
        if (::controller.isInitialized) controller.pause().stop().destroy()
    }

    /** Stores the server type as the settings screen does, then opens the app on the main screen. */
    private fun open(type: String): MainFragment {
        // runBlocking makes sure the type is stored before the activity starts and loads servers
        // for it.
        runBlocking { ApplicationBase.settingsHelper(app).storeServerType(type) }
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        lateinit var fragment: MainFragment
        // fragment is assigned within the predicate on the pass that finds MainFragment as the
        // primary navigation fragment.
        settle(3000) {
            val host = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)
            (host?.childFragmentManager?.primaryNavigationFragment as? MainFragment)?.also { fragment = it } != null
        }
        return fragment
    }

    private fun rows(fragment: MainFragment): List<View> {
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerview_servers)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    private fun shownError(fragment: MainFragment): String {
        // Waits until txt_error becomes visible, giving a failed load time to reach the view
        // before its text is read.
        settle(10000) { fragment.requireView().findViewById<View>(R.id.txt_error).visibility == View.VISIBLE }
        return text(fragment.requireView(), R.id.txt_error)
    }

    @Test
    fun listsPremiumServersPicksOneAndStartsTheTest() {
        val fragment = open("premium")
        settle(10000) { rows(fragment).size == 2 }
        val rows = rows(fragment)
        assertEquals(listOf(SpeedTestServer.PREMIUM_SERVER_NAME, "Premium Munich"), rows.map { text(it, R.id.txt_name) })
        assertEquals("Premium Sponsor", text(rows[0], R.id.txt_sponcer))
        assertEquals(SpeedTestServer.ISP, text(fragment.requireView(), R.id.txt_provider))
        // The sheet starts expanded while the list is shown.
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, fragment.bottomSheetBehavior.state)

        rows[1].performClick()
        // Picking the second row collapses the bottom sheet, and both the view model's selection
        // and the txt_selected_server label follow the click.
        settle(2000) { fragment.bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED }
        assertEquals("Premium Munich", fragment.viewModel.getSelectedServer().value!!.name)
        assertEquals("Premium Munich", text(fragment.requireView(), R.id.txt_selected_server))

        fragment.requireView().findViewById<View>(R.id.btn_start).performClick()
        val nav = Navigation.findNavController(controller.get(), R.id.nav_host_fragment_content_main)
        settle(3000) { nav.currentDestination?.id == R.id.testmainFragment }
        // The start button navigates with TestmainFragmentArgs, carrying the picked server, its
        // URL as url, and the provider from client info.
        val args = TestmainFragmentArgs.fromBundle(nav.currentBackStackEntry!!.arguments!!)
        assertEquals("Premium Munich", args.server.name)
        assertEquals(args.server.url, args.url)
        assertTrue(args.url.endsWith("/speedtest/upload.php"))
        assertEquals(SpeedTestServer.ISP, args.provider.isp)
    }

    @Test
    fun publicListWithoutClientInfoStillListsServers() {
        // With client info failing, the provider label stays empty but the servers still load.
        SpeedTestServer.clientInfoFails = true
        val fragment = open("public")
        settle(10000) { rows(fragment).size == 2 }
        assertEquals(SpeedTestServer.PUBLIC_SERVER_NAME, text(rows(fragment)[0], R.id.txt_name))
        assertEquals("", text(fragment.requireView(), R.id.txt_provider))

        rows(fragment)[0].performClick()
        fragment.requireView().findViewById<View>(R.id.btn_start).performClick()
        val nav = Navigation.findNavController(controller.get(), R.id.nav_host_fragment_content_main)
        settle(3000) { nav.currentDestination?.id == R.id.testmainFragment }
        // The unknown provider goes without coordinates, so the result's map shows the server only.
        val provider = TestmainFragmentArgs.fromBundle(nav.currentBackStackEntry!!.arguments!!).provider
        assertEquals(null to null, provider.lat to provider.lon)
    }

    @Test
    fun serverDownShowsInternetError() {
        // The directory URL now points where no server answers, so loading fails and the internet
        // error is shown.
        System.setProperty("speedtest.directory.url", "http://127.0.0.1:1/")
        val fragment = open("premium")
        assertEquals(app.getString(R.string.error_internet), shownError(fragment))
    }

    @Test
    fun answerWithoutServersIsAnError() {
        // An empty server list counts as an error: the same message, a UiState.Error, and no rows.
        SpeedTestServer.emptyServerList = true
        val fragment = open("public")
        assertEquals(app.getString(R.string.error_internet), shownError(fragment))
        assertTrue(fragment.viewModel.getUiState().value is UiState.Error)
        assertEquals(0, rows(fragment).size)
    }
}
