/*
 * Connects the server-picker screen to its view model: observers drive the provider text, the
 * selection text and the start button, and two coroutines handle the list. The UI-state collection
 * runs only while the view is started, so coming back re-applies the latest state. The server-type
 * collection runs for the whole view lifetime. The selection lives in the view model and survives
 * view recreation, so the sheet opens by itself only while nothing is selected.
 */
package com.lannofen.speedtestmaster.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.analytics.FirebaseAnalytics
import com.lannofen.speedtestmaster.R
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import pk.farimarwat.speedtest.models.STProvider
import speedtest.ui.ServerListAdapter
import state.UiState

/**
 * The main screen: the provider, the server list in a bottom sheet, the selected server and the start
 * button. The list is loaded for the stored server type; a row tap (MainServerSelectListener) selects
 * a server and collapses the sheet; start opens the test screen with url, provider and server.
 */
class MainFragment : HiltMainBaseFragment() {
    /**
     * Created lazily on first access and scoped to the fragment, so it outlives views that are
     * recreated, for example on rotation.
     */
    val viewModel: MainFragmentViewModel by viewModels()
    /**
     * Assigned in onViewCreated before any listener that changes the sheet's state is installed;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var bottomSheetBehavior: BottomSheetBehavior<View>

    @Inject
    lateinit var mFirebaseAnalytics: FirebaseAnalytics

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_main, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mFirebaseAnalytics.a("FRAGMENT_Main")
        val providerText = view.findViewById<TextView>(R.id.txt_provider)
        val selectedText = view.findViewById<TextView>(R.id.txt_selected_server)
        val progress = view.findViewById<ProgressBar>(R.id.progress_servers)
        val errorText = view.findViewById<TextView>(R.id.txt_error)
        val startButton = view.findViewById<Button>(R.id.btn_start)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerview_servers)
        // BottomSheetBehavior.from throws IllegalArgumentException if the bottom_sheet view's
        // layout params carry no BottomSheetBehavior.
        bottomSheetBehavior = BottomSheetBehavior.from(view.findViewById(R.id.bottom_sheet))

        val adapter = ServerListAdapter(MainServerSelectListener(this))
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter

        @Suppress("UNCHECKED_CAST")
        val providerData = viewModel.providerLiveData.value as MutableLiveData<STProvider?>
        // A null provider clears the text rather than leaving the previous ISP on screen.
        providerData.observe(viewLifecycleOwner) { providerText.text = it?.isp ?: "" }
        viewModel.getSelectedServer().observe(viewLifecycleOwner) { server ->
            selectedText.text = server?.name ?: getString(R.string.select_server)
            // The start button is enabled only while a server is selected, which is why startTest
            // can simply return when there is none.
            startButton.isEnabled = server != null
        }
        // The sheet opens again to pick another server.
        selectedText.setOnClickListener { bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED }
        startButton.setOnClickListener { startTest() }

        val uiStates: Flow<UiState> = viewModel.getUiState()
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels the collection at stop and relaunches it at start, and the
            // relaunched collection gets the current state again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                uiStates.collect { state ->
                    progress.visibility = if (state is UiState.Loading) View.VISIBLE else View.GONE
                    errorText.visibility = if (state is UiState.Error) View.VISIBLE else View.GONE
                    if (state is UiState.Error) errorText.text = state.message
                    if (state is UiState.Success) {
                        adapter.submitList(state.servers)
                        // Nothing picked yet: show the list so the user can pick.
                        if (viewModel.getSelectedServer().value == null) {
                            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                        }
                    }
                }
            }
        }
        // The list follows the stored server type: a changed type (or no list yet) loads again.
        viewLifecycleOwner.lifecycleScope.launch {
            // This collection is not inside repeatOnLifecycle, so it runs from view creation until
            // the view is destroyed.
            viewModel.config.serverTypeFlow.collect { type ->
                if (type != viewModel.serverType || viewModel.getUiState().value !is UiState.Success) {
                    // Recording the type before loading keeps a later emission of the same type
                    // from reloading once the load has succeeded.
                    viewModel.serverType = type
                    viewModel.loadServers()
                }
            }
        }
    }

    /** The test screen's args are non-null: a missing provider goes as an empty one. */
    private fun startTest() {
        // Runs only when a server is selected; the button's enabled state normally guarantees one.
        val server = viewModel.getSelectedServer().value ?: return
        @Suppress("UNCHECKED_CAST")
        val provider = (viewModel.providerLiveData.value as MutableLiveData<STProvider?>).value
        val args = Bundle()
        // A server without a url sends an empty string, and the test screen derives its host and
        // base url from that.
        args.putString("url", server.url ?: "")
        // A provider that is not known has no coordinates: its result's map shows the server only.
        args.putParcelable("provider", provider ?: STProvider("", "", null, null))
        args.putParcelable("server", server)
        // The bundle keys url, provider and server must match the names that
        // TestmainFragmentArgs.fromBundle reads on the test screen.
        findNavController().navigate(R.id.action_mainFragment_to_testmainFragment, args)
    }
}
