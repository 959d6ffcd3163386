/*
 * Every coroutine here runs on the view's lifecycle scope and stops when the view is destroyed,
 * except the connection-count write, which runs on the view model's scope. Three collectors feed
 * the view model's settings flows. Three one-shot coroutines each wait for the first real value of
 * one setting, show it, and only then attach that widget's change listener. Choices go out through
 * the select…() methods: the server type is stored by the view model directly, and the connection
 * count is stored on an IO thread.
 */
package com.lannofen.speedtestmaster.ui.settings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.settings.MultiToggleListener
import app.settings.OpenPrivacyPolicyListener
import app.settings.PageCountWatcher
import app.settings.PlanToggleListener
import app.settings.SettingsConnectionTypeCollector
import app.settings.SettingsFragmentBase
import app.settings.SettingsServerTypeCollector
import app.settings.SettingsStoreConnectionTypeJob
import app.settings.SettingsTimeOutCollector
import app.settings.ShowAboutHelpListener
import app.settings.ShowConnectionsHelpListener
import app.settings.ShowDurationHelpListener
import app.settings.ShowServersHelpListener
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.firebase.analytics.FirebaseAnalytics
import com.lannofen.speedtestmaster.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import settings.SettingsHelper

/**
 * Shows the stored settings (connections, server type, test duration) and stores each change. The
 * listeners call back into select…() and getViewModel(); the collectors keep the view model's
 * state flows current, and this fragment shows them.
 */
@AndroidEntryPoint
class SettingsFragment : SettingsFragmentBase() {
    /**
     * Scoped to the fragment, so the collectors that restart in each onViewCreated feed the same
     * instance and the same flows.
     */
    val viewModel: SettingsFragmentViewModel by viewModels()

    @Inject
    lateinit var mFirebaseAnalytics: FirebaseAnalytics

    /** The help dialogs need the activity: it gives them their theme and window. */
    val dialogContext: Context
        get() = requireActivity()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_settings, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mFirebaseAnalytics.logEvent("FRAGMENT_SETTINGS", null)
        val connections = view.findViewById<MaterialButtonToggleGroup>(R.id.group_connections)
        val servers = view.findViewById<MaterialButtonToggleGroup>(R.id.group_servers)
        val duration = view.findViewById<EditText>(R.id.edit_duration)
        view.findViewById<View>(R.id.btn_help_connections).setOnClickListener(ShowConnectionsHelpListener(this))
        view.findViewById<View>(R.id.btn_help_servers).setOnClickListener(ShowServersHelpListener(this))
        view.findViewById<View>(R.id.btn_help_duration).setOnClickListener(ShowDurationHelpListener(this))
        view.findViewById<View>(R.id.btn_help_about).setOnClickListener(ShowAboutHelpListener(this))
        view.findViewById<View>(R.id.txt_privacy_policy).setOnClickListener(OpenPrivacyPolicyListener(this))

        val scope = viewLifecycleOwner.lifecycleScope
        // Each collector gets its own launch, so none of them waits for another's execute to
        // return.
        scope.launch { SettingsConnectionTypeCollector(viewModel).execute() }
        scope.launch { SettingsTimeOutCollector(viewModel).execute() }
        scope.launch { SettingsServerTypeCollector(viewModel).execute() }
        // Shows the stored values once, when first read (0 and "" mean "not read yet"); later the
        // widgets themselves show the user's choice, so a late emission cannot undo a new pick.
        // Each listener starts after its widget shows the stored value, so showing it stores
        // nothing that could land after the user's own pick.
        scope.launch {
            // first suspends until a positive count arrives and then stops collecting; if none
            // ever arrives, the coroutine is cancelled along with the view.
            val count = viewModel.pingCount.first { it > 0 }
            // A count of exactly 1 means single mode; any other positive count, such as
            // defaultConnections, checks the multiple button.
            connections.check(if (count == SINGLE_CONNECTION) R.id.toggle_single else R.id.toggle_multiple)
            connections.addOnButtonCheckedListener(MultiToggleListener(this@SettingsFragment))
        }
        scope.launch {
            val type = viewModel.serverType.first { it.isNotEmpty() }
            // Any type other than publicServerType, including an unknown one, checks the premium
            // button.
            servers.check(if (type == SettingsHelper.publicServerType) R.id.toggle_public else R.id.toggle_premium)
            servers.addOnButtonCheckedListener(PlanToggleListener(this@SettingsFragment))
        }
        // The layout keeps the field from saving its own text, so on return it shows the stored duration.
        scope.launch {
            // Shows the first positive stored duration as decimal text; for example, 10 becomes
            // "10".
            duration.setText(viewModel.progress.first { it > 0 }.toString())
            duration.addTextChangedListener(PageCountWatcher(this@SettingsFragment))
        }
    }

    /**
     * The two modes store different counts: single stores exactly 1, and multiple stores
     * SettingsHelper.defaultConnections.
     */
    fun selectSingleMode() {
        storeConnections(SINGLE_CONNECTION)
    }

    fun selectMultipleMode() {
        storeConnections(SettingsHelper.defaultConnections)
    }

    /** Premium servers: the first server type. */
    fun selectFirstConnectionType() {
        viewModel.storeServerType(SettingsHelper.defaultServerType)
    }

    /** Public servers: the second server type. */
    fun selectSecondConnectionType() {
        viewModel.storeServerType(SettingsHelper.publicServerType)
    }

    private fun storeConnections(connections: Int) {
        // The view model's scope outlives this view, so leaving right after a tap still stores the
        // choice; Dispatchers.IO keeps the write off the main thread.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            SettingsStoreConnectionTypeJob(viewModel, connections).execute()
        }
    }

    companion object {
        /**
         * Both the toggle shown in onViewCreated and selectSingleMode use this constant, so what
         * is stored and what is shown for single mode always agree.
         */
        const val SINGLE_CONNECTION = 1
    }
}
