package app.testmain

import com.lannofen.speedtestmaster.ui.testmain.TestmainFragmentViewModel
import logging.AppLogger

class TestmainTimeOutCollector(private val viewModel: TestmainFragmentViewModel) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    // Java lines launch this as a coroutine block and pass a trailing (decompiled continuation) null.
    constructor(viewModel: TestmainFragmentViewModel, completion: kotlin.coroutines.Continuation<*>?) : this(viewModel)
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) = execute()

    suspend fun execute(){
        // The latest stored timeout lands in pingCount, which the upload job uses as timeOut.
        viewModel.repository.getTimeOut.collect {
            AppLogger.DEFAULT.log("GetTimeOut: $it")
            viewModel.pingCount = it
        }
    }
}
