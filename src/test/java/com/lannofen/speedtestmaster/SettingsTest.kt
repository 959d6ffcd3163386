/*
 * Robolectric checks of the settings tab. Values are written through its toggle groups and
 * duration field, then read back through SettingsHelper's flows, a new SettingsFragmentViewModel
 * and the main screen. openSettings starts SpeedTestServer and opens MainActivity on the settings
 * tab. It then waits until both toggle groups have a checked button and the duration field has
 * text, so stored values have reached the screen before a test acts. clearSettings empties the
 * DataStore after each test. Other tests show and close each help dialog and check the privacy
 * link's intent.
 */
package com.lannofen.speedtestmaster

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import appbase.ApplicationBase
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.button.MaterialButtonToggleGroup
import com.lannofen.speedtestmaster.ui.MainActivity
import com.lannofen.speedtestmaster.ui.settings.SettingsFragmentViewModel
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import settings.SettingsHelper
import standin.SpeedTestServer
import testutil.settle

/** Job 9: settings are stored, read back by the screens, help dialogs, privacy link. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SettingsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A getter, so the helper is fetched from ApplicationBase for the current application on each
     * use.
     */
    private val helper get() = ApplicationBase.settingsHelper(app)
    private lateinit var activity: MainActivity

    @Before
    fun openSettings() {
        System.setProperty("speedtest.directory.url", SpeedTestServer.start())
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle(3000)
        tab(R.id.settingsFragment)
        // The screen shows the stored values before anything is picked.
        settle(5000) {
            // View.NO_ID means no button in that group is checked yet.
            listOf(R.id.group_connections, R.id.group_servers).all { group(it).checkedButtonId != View.NO_ID } &&
                duration().text.isNotEmpty()
        }
    }

    // The DataStore outlives a test (one per process): leave the defaults for the next one.
    @After
    fun clearSettings() = runBlocking<Unit> {
        // dataStore is an extension declared inside SettingsHelper, so the with block brings it
        // into scope on the application context.
        with(SettingsHelper) { app.dataStore.edit { it.clear() } }
    }

    private fun tab(id: Int) {
        activity.findViewById<BottomNavigationView>(R.id.bottomnavigation).selectedItemId = id
        settle(1000)
    }

    private fun group(id: Int) = activity.findViewById<MaterialButtonToggleGroup>(id)
    private fun duration() = activity.findViewById<EditText>(R.id.edit_duration)
    /**
     * Reads only the first value of timeoutFlow, which is the timeout currently stored.
     */
    private fun storedTimeout() = runBlocking { helper.timeoutFlow.first() }

    /**
     * Depth-first search of the view tree for a TextView whose text matches exactly; other leaf
     * views never match.
     */
    private fun hasText(view: View, text: String): Boolean = when (view) {
        is TextView -> view.text.toString() == text
        is ViewGroup -> (0 until view.childCount).any { hasText(view.getChildAt(it), text) }
        else -> false
    }

    @Test
    fun storedSettingsAreReadBack() {
        activity.findViewById<View>(R.id.toggle_single).performClick()
        // Waits until single is stored as 1, so the later multiple click changes a stored value.
        // The model below expects that to read back as pingCount 2.
        settle(3000) { runBlocking { helper.connectionsFlow.first() } == 1 }
        activity.findViewById<View>(R.id.toggle_multiple).performClick()
        activity.findViewById<View>(R.id.toggle_public).performClick()
        duration().setText("15")

        // A fresh view model on the same helper takes its values from storage, not from the
        // screen's views.
        val model = SettingsFragmentViewModel(app, helper)
        settle(5000) { model.pingCount.value == 2 && model.serverType.value == "public" && model.progress.value == 15 }

        tab(R.id.mainFragment)
        // The stored public type reaches the main screen: the public server's name appears
        // somewhere in the window.
        settle(10000) { hasText(activity.window.decorView, SpeedTestServer.PUBLIC_SERVER_NAME) }
    }

    @Test
    fun durationOutOfRangeStoresNothing() {
        duration().setText("15")
        settle(3000) { storedTimeout() == 15 }
        // The stored 15 must survive each of 11, 21 and an empty field.
        for (text in listOf("11", "21", "")) {
            duration().setText(text)
            settle(300)
            assertEquals(15, storedTimeout())
        }
        // Back on the screen, the field shows the stored value, not the last text typed.
        duration().setText("25")
        tab(R.id.mainFragment)
        tab(R.id.settingsFragment)
        settle(3000) { duration().text.isNotEmpty() }
        assertEquals("15", duration().text.toString())
    }

    @Test
    fun helpButtonsShowTheirTextAndOkCloses() {
        // help_about is formatted with the app name and the version string the about dialog is
        // expected to show.
        val about = app.getString(R.string.help_about, app.getString(R.string.app_name), "1.2.2")
        val help = mapOf(
            R.id.btn_help_connections to app.getString(R.string.help_connections),
            R.id.btn_help_servers to app.getString(R.string.help_servers),
            R.id.btn_help_duration to app.getString(R.string.help_duration),
            R.id.btn_help_about to about,
        )
        for ((button, text) in help) {
            activity.findViewById<View>(button).performClick()
            settle(300)
            // Robolectric tracks the latest shown AlertDialog, so each button's dialog is read
            // right after its click.
            val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
            assertEquals(text, shadowOf(dialog).message.toString())
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            settle(300)
            assertFalse(dialog.isShowing)
        }
    }

    @Test
    fun privacyLinkOpensPolicyUrl() {
        activity.findViewById<View>(R.id.txt_privacy_policy).performClick()
        // nextStartedActivity returns the intent the click started, expected to be an ACTION_VIEW
        // on the url_privacy_policy string.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(Uri.parse(app.getString(R.string.url_privacy_policy)), intent.data)
    }
}
