/*
 * Runs an upload speed test against host plus upload.php and reports its progress into the test
 * view model. execute waits two seconds and builds an UploadSession whose listener writes speed,
 * chart entries and status into the view model. It takes the timeout and thread count from the
 * view model, stores the session in testRunner and launches it on an IO coroutine.
 */
package app.testmain

import com.github.mikephil.charting.data.Entry
import com.lannofen.speedtestmaster.ui.testmain.TestmainFragmentViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pk.farimarwat.speedtest.models.TestingStatus
import servers.UploadExceptionHandler
import servers.UploadSession
import servers.UploadStarter

class TestmainUploadTestJob(private val host:String,private  val viewModel: TestmainFragmentViewModel)
    : suspend (kotlinx.coroutines.CoroutineScope) -> Unit
{
    // Java lines launch this as a coroutine block and pass a trailing (decompiled continuation) null.
    constructor(host: String, viewModel: TestmainFragmentViewModel, completion: kotlin.coroutines.Continuation<*>?) : this(host, viewModel)
    override suspend fun invoke(p1: CoroutineScope) = execute()

    suspend fun execute(){
        delay(2000)
        val urls = mutableListOf<Any>()
        // host is joined without a separator, so it must end with a slash.
        val url = host + "upload.php"
        val builder = UploadSession.Builder(url)
        builder.listener = object: UploadSession.UploadListener {
            override fun onSpeed(speed: Double, time: Double) {
                viewModel.getSpeedState().value = speed
                viewModel.getUploadLiveData().postValue(null)
                // Time is scaled by 1000 on the x axis, so 1.5 becomes 1500.
                viewModel.getUploadLiveData().postValue(Entry((time * 1000).toFloat(),speed.toFloat()))
            }

            override fun onStarted() {
                viewModel.getStatusState().value = TestingStatus.Testing(true,"upload")
            }

            override fun onFinished() {
                viewModel.getStatusState().value = TestingStatus.Finished("upload")
            }

            override fun onError(msg: String) {
                viewModel.getStatusState().value = TestingStatus.Error(msg)
            }
        }
        // pingCount holds the value collected from getTimeOut, so it serves as the timeout here.
        builder.timeOut = viewModel.pingCount
        // A setting of 1 gives 1 thread and 2 gives 4; any other value, including 0, gives 10.
        when(viewModel.downloadThreads){
            1 -> builder.threads = 1
            2 -> builder.threads = 4
            else -> builder.threads = 10
        }
        viewModel.testRunner = UploadSession(builder)
        viewModel.testRunner?.let {
            // stopped is shared by all sessions and is cleared before launch, so the new session
            // does not start out stopped.
            UploadSession.stopped = false
            val handler = UploadExceptionHandler(it)
            // The scope has no parent job, so the upload outlives any caller; the handler receives
            // exceptions thrown inside it.
            CoroutineScope(Dispatchers.IO + handler).launch(block = UploadStarter(session = it))
        }
    }
}
