/*
 * Shows the saved test history in a RecyclerView, with a load-state footer, and loads an
 * interstitial ad. onCreateView builds the binding and sets navigator and mContext, which
 * onViewCreated then uses. Data flows from viewModel.historyListAll() into the adapter through
 * submitData. Both the list collection and the ad request run again each time the view returns to
 * STARTED.
 */
package com.lannofen.speedtestmaster.ui.history

import speedtest.ui.HistoryListAdapter
import speedtest.ui.LoadStateAdapter
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.firebase.analytics.FirebaseAnalytics
import com.lannofen.speedtestmaster.R
import dagger.hilt.android.AndroidEntryPoint
import app.history.InterstitialAdListener
import app.history.HiltInjectedFragment
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import listbindings.ListBinding

@AndroidEntryPoint
class HistoryFragment:HiltInjectedFragment() {
    lateinit var binding: ListBinding
    private val viewModel: HistoryFragmentViewModel by viewModels()
    /**
     * Created once per fragment instance and reused if the view is recreated; its click listener
     * receives this fragment.
     */
    private val adapterProvider by lazy {
        HistoryListAdapter(HistoryServerClickListener(this))
    }
    lateinit var navigator: NavController
    @Inject
    lateinit var mFirebaseAnalytics: FirebaseAnalytics
    @JvmField var interstitialAd: InterstitialAd? = null
    lateinit var mContext:Context

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.fragment_history, container, false)
        val bindingXmlHolder=R.id.recyclerview_testhistory
        // findChildViewById returns null when no child has this ID, so the layout must contain the
        // RecyclerView or the view cannot be built.
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(rootView, bindingXmlHolder)
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(bindingXmlHolder)
            )
        binding=ListBinding(rootView as ConstraintLayout, recyclerView, 6)
        // Throws if this fragment is not hosted under a navigation host.
        navigator=findNavController()
        mContext=requireContext()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mFirebaseAnalytics.a("FRAGMENT_History")

        binding.recyclerView.layoutManager=LinearLayoutManager(mContext)
        val madapter=adapterProvider
        // The combined adapter, not madapter, goes on the list so that the footer row appears
        // after the items.
        val concatAdapter = madapter.withLoadStateFooter(LoadStateAdapter())
        binding.recyclerView.adapter=concatAdapter

        lifecycleScope.launch{
            // The block is cancelled on STOP and restarted on START, so each return to the
            // foreground waits 200 ms, fetches the flow again and collects it anew.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED){
                delay(200)
                val historylist=viewModel.viewModelScope.async(Dispatchers.Main) {
                    viewModel.historyListAll()
                }.await()
                // collect suspends until the block is cancelled, so every emission is handed to
                // the adapter.
                historylist.collect {madapter.submitData(it)  }
            }
        }
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED){
                val adRequest_interstitial = AdRequest.Builder().build()
                // The load result is delivered to InterstitialAdListener, which is given this
                // fragment.
                InterstitialAd.load(
                    mContext,
                    "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest_interstitial,InterstitialAdListener(this@HistoryFragment))
            }
        }
    }
}
