package app.testmain

import com.lannofen.speedtestmaster.ui.testmain.TestmainFragmentViewModel

class TestmainConnectionTypeCollector(private val viewModel: TestmainFragmentViewModel) {
    suspend fun execute(){
        // Keeps downloadThreads current; the upload job reads it when choosing threads.
        viewModel.repository.getConnection.collect {
            viewModel.downloadThreads = it
        }
    }
}
