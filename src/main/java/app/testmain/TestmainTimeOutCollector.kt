package app.testmain

import com.lannofen.speedtestmaster.ui.testmain.TestmainFragmentViewModel
import logging.Log

class TestmainTimeOutCollector(private val viewModel: TestmainFragmentViewModel) {
    suspend fun execute(){
        // The latest stored timeout lands in pingCount, which the upload job uses as timeOut.
        viewModel.repository.getTimeOut.collect {
            Log.debug("GetTimeOut: $it")
            viewModel.pingCount = it
        }
    }
}
