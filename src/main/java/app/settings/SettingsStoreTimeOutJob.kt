/*
 * Saves a timeout to the application's preferences DataStore through a StoreTimeOutBlock edit. The
 * class is also a suspend lambda over CoroutineScope, so it can be handed to launch as a block;
 * invoke ignores the scope and runs execute.
 */
package app.settings

import androidx.datastore.preferences.core.edit
import com.lannofen.speedtestmaster.ui.settings.SettingsFragmentViewModel
import settings.SettingsHelper
import settings.StoreTimeOutBlock

class SettingsStoreTimeOutJob(
    private val viewModel: SettingsFragmentViewModel,
    private val timeout:Int) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    // Java lines launch this as a coroutine block and pass a trailing (decompiled continuation) null.
    constructor(viewModel: SettingsFragmentViewModel, timeout: Int, completion: kotlin.coroutines.Continuation<*>?) : this(viewModel, timeout)
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) = execute()

    suspend fun execute(){
        val dataStore = with(SettingsHelper) { viewModel.repository.application.dataStore }
        // Same DataStore access as the connection-type job; only the edit block differs.
        dataStore.edit(StoreTimeOutBlock(timeout))
    }
}
