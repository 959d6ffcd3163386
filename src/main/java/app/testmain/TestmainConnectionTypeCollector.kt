package app.testmain

import com.lannofen.speedtestmaster.ui.testmain.TestmainFragmentViewModel

class TestmainConnectionTypeCollector(private val viewModel: TestmainFragmentViewModel) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    // Java lines launch this as a coroutine block and pass a trailing (decompiled continuation) null.
    constructor(viewModel: TestmainFragmentViewModel, completion: kotlin.coroutines.Continuation<*>?) : this(viewModel)
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) = execute()

    suspend fun execute(){
        // Keeps downloadThreads current; the upload job reads it when choosing threads.
        viewModel.repository.getConnection.collect {
            viewModel.downloadThreads = it
        }
    }
}
