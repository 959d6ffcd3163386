/*
 * Runs one speed test as a chain driven by status emissions. startTest begins the ping; onStatus
 * starts the next phase on each Finished; the upload's Finished leads to finishTest. The testing
 * flag is the shared guard: startTest sets it, endTest clears it on finish, error, cancel or
 * onStop, and every Finished checks it before acting. Four flows are collected only while the view
 * is started, and the download and upload LiveData draw the chart through TestmainChartObserver.
 * The final figures come from the view model's task objects and from the ping and jitter collected
 * last.
 */
package com.lannofen.speedtestmaster.ui.testmain

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import app.testmain.FadeInDownClickListener
import app.testmain.GaugeListener
import app.testmain.HiltTestmainBaseFragment
import app.testmain.InterstitialAdCallback
import app.testmain.ShareClickListener
import app.testmain.StartTestClickListener
import app.testmain.TestmainChartObserver
import app.testmain.TestmainFragmentArgs
import appbase.ApplicationBase
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.firebase.analytics.FirebaseAnalytics
import com.lannofen.speedtestmaster.R
import com.lannofen.speedtestmaster.databinding.FragmentTestmainBinding
import history.HistoryItem
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import pk.farimarwat.speedtest.models.TestingStatus

/**
 * The test screen: ping, then download, then upload against the picked server, each phase
 * started when the status says the one before it finished. The gauge, chart and values follow
 * the view model; at the end the result fades in and is saved to the history.
 */
class TestmainFragment : HiltTestmainBaseFragment() {
    /**
     * Assigned in onCreateView; startTest and onStatus write to the views through it.
     */
    lateinit var binding: FragmentTestmainBinding
    val viewModel: TestmainFragmentViewModel by viewModels()
    @Inject
    lateinit var mFirebaseAnalytics: FirebaseAnalytics
    @JvmField
    var interstitialAd: InterstitialAd? = null
    /**
     * Stays empty until a test finishes; finishTest then fills it with the text to share.
     */
    @JvmField
    var shareBody: String = ""
    /**
     * Read from the fragment arguments in onCreateView, so the bundle that MainFragment builds
     * must carry url, provider and server.
     */
    lateinit var args: TestmainFragmentArgs
    /** The directory of the server's upload url, where random*.jpg and upload.php are. */
    private lateinit var baseUrl: String
    // True from start until the upload finishes or a phase fails; a status seen again on
    // re-collection does not start a phase twice.
    private var testing = false
    /**
     * Hold the latest ping and jitter collected from the view model so that finishTest can put
     * them into the result text and the history row; both are 0 until a value arrives.
     */
    private var ping = 0
    private var jitter = 0

    fun getAnalytics(): FirebaseAnalytics = mFirebaseAnalytics

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTestmainBinding.inflate(inflater, container)
        args = TestmainFragmentArgs.fromBundle(requireArguments())
        // Keeps everything up to and including the last slash. For example, a/b/upload.php gives
        // a/b/, and a url with no slash at all, such as "", gives "/".
        baseUrl = args.url.substringBeforeLast('/') + "/"
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mFirebaseAnalytics.a("FRAGMENT_Testmain")
        binding.textServer.text = getString(R.string.testmain_server, args.server.name, args.server.sponsor, args.provider.isp)
        // TestmainChartObserver adds to data set 2, the live one; 0 and 1 stay as the baseline sets.
        binding.chart.data = LineData(LineDataSet(null, "download"), LineDataSet(null, "upload"), LineDataSet(null, "speed"))
        binding.gaugeView.setListener(GaugeListener(this))
        binding.buttonStart.setOnClickListener(StartTestClickListener(this))
        binding.buttonShare.setOnClickListener(ShareClickListener(this))
        // Download and upload each get their own observer tied to the view's lifecycle; both write
        // into the chart's live set, which onStatus empties at the start of each phase.
        viewModel.getDownloadLiveData().observe(viewLifecycleOwner, TestmainChartObserver(this))
        viewModel.getUploadLiveData().observe(viewLifecycleOwner, TestmainChartObserver(this))
        @Suppress("UNCHECKED_CAST")
        val pings = viewModel.pingLiveData.value as Flow<Int>
        @Suppress("UNCHECKED_CAST")
        val jitters = viewModel.progressLiveData.value as Flow<Int>
        val statuses: Flow<TestingStatus> = viewModel.getStatusState()
        val speeds: Flow<Double> = viewModel.getSpeedState()
        viewLifecycleOwner.lifecycleScope.launch {
            // All four collectors are children of repeatOnLifecycle, so they are cancelled
            // together at stop and relaunched together at start.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { statuses.collect { onStatus(it) } }
                // The gauge receives the raw speed as a Float; nothing is scaled here.
                launch { speeds.collect { binding.gaugeView.setValue(it.toFloat()) } }
                launch {
                    pings.collect {
                        ping = it
                        binding.textPing.text = getString(R.string.testmain_ping, it)
                    }
                }
                launch {
                    jitters.collect {
                        jitter = it
                        binding.textJitter.text = getString(R.string.testmain_jitter, it)
                    }
                }
            }
        }
        // The ad loads once per view, and InterstitialAdCallback receives the result along with
        // this fragment.
        InterstitialAd.load(requireContext(), AD_UNIT_ID, AdRequest.Builder().build(), InterstitialAdCallback(this))
    }

    /** Starts ping, download and upload in turn; a second tap while testing does nothing. */
    fun startTest() {
        if (testing) return
        testing = true
        // The button stays disabled for the whole run, and endTest enables it again on every way
        // out.
        binding.buttonStart.isEnabled = false
        binding.resultLayout.visibility = View.GONE
        binding.gaugeView.visibility = View.VISIBLE
        // The result animation faded the gauge out and moved it up: put it back.
        binding.gaugeView.alpha = 1f
        binding.gaugeView.translationY = 0f
        binding.progressLayout.visibility = View.VISIBLE
        binding.textStatus.text = getString(R.string.testmain_testing, "ping")
        // When the url has no host, the ping gets an empty string rather than null.
        viewModel.startPing(Uri.parse(args.url).host ?: "")
    }

    private fun onStatus(status: TestingStatus) {
        when (status) {
            is TestingStatus.Testing -> if (status.testing) {
                binding.textStatus.text = getString(R.string.testmain_testing, status.type)
                binding.chart.data.getDataSetByIndex(2).clear()
            }
            is TestingStatus.Finished -> {
                // A phase that failed or was cancelled still ends with Finished: the error or
                // "Canceled" stays shown.
                if (!testing) return
                binding.textStatus.text = getString(R.string.testmain_finished, status.type)
                when (status.type) {
                    "ping" -> viewModel.startDownloadTest(baseUrl)
                    "download" -> {
                        // The download speed is shown as soon as the download ends, before the
                        // upload starts, and finishTest writes it again later.
                        binding.textDownload.text = getString(R.string.testmain_download, downloadSpeed())
                        viewModel.startUploadTest(baseUrl)
                    }
                    "upload" -> finishTest()
                }
            }
            is TestingStatus.Error -> {
                binding.textStatus.text = getString(R.string.testmain_error, status.message)
                // Error and Canceled end the run with no result and no history row, and the button
                // comes back for another try.
                endTest()
            }
            TestingStatus.Canceled -> {
                binding.textStatus.text = getString(R.string.testmain_canceled)
                endTest()
            }
        }
    }

    /**
     * Reads the download speed from the view model's testTask, or 0.0 when there is none; the
     * upload speed comes from testRunner instead.
     */
    private fun downloadSpeed(): Double = viewModel.testTask?.speed ?: 0.0

    /** Shows the result, fades it in and saves it to the history. */
    private fun finishTest() {
        // endTest runs first: the flag is cleared before the result is built, so the upload's
        // Finished seen again after re-collection is ignored.
        endTest()
        val download = downloadSpeed()
        val upload = viewModel.testRunner?.speed ?: 0.0
        binding.textDownload.text = getString(R.string.testmain_download, download)
        binding.textUpload.text = getString(R.string.testmain_upload, upload)
        binding.textResult.text = getString(R.string.testmain_result, ping, jitter, download, upload)
        // The share text takes its values in a different order from the result text: sponsor,
        // download, upload, ping, jitter.
        shareBody = getString(R.string.testmain_share_body, args.server.sponsor, download, upload, ping, jitter)
        // Reuses the fade-in animation by calling the click listener directly on the result
        // layout; no tap is involved.
        FadeInDownClickListener(this).onClick(binding.resultLayout)
        val server = args.server
        val provider = args.provider
        // The date is the finish time in epoch milliseconds. Ping and jitter become doubles for
        // the REAL columns, and the server and provider fields pass through as given.
        val item = HistoryItem(
            System.currentTimeMillis(), download, upload, ping.toDouble(), jitter.toDouble(), server.url, server.name,
            server.sponsor, server.lat, server.lon, provider.isp, provider.lat, provider.lon
        )
        // Obtained from the application, so this is the same repository instance that the history
        // list reads.
        val repository = ApplicationBase.historyRepository(requireContext())
        // The view model's scope outlives the view, so leaving right away still saves the result.
        viewModel.viewModelScope.launch { repository.insert(item) }
    }

    private fun endTest() {
        testing = false
        binding.buttonStart.isEnabled = true
    }

    override fun onStop() {
        super.onStop()
        // Leaving the screen cancels a running test.
        if (testing) {
            // The flag is cleared here, so a Finished status arriving after the cancel starts no
            // further phase.
            viewModel.cancelTest()
            endTest()
        }
    }

    companion object {
        const val AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
    }
}
