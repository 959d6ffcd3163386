/*
 * Saves a connection type to the application's preferences DataStore by running a
 * StoreConnectionsBlock edit with the given type.
 */
package app.settings

import androidx.datastore.preferences.core.edit
import com.lannofen.speedtestmaster.ui.settings.SettingsFragmentViewModel
import settings.SettingsHelper
import settings.StoreConnectionsBlock

class SettingsStoreConnectionTypeJob(
    private val viewModel: SettingsFragmentViewModel,
    private val type:Int) {
    suspend fun execute(){
        // with(SettingsHelper) brings its dataStore extension into scope for the application
        // object.
        val dataStore = with(SettingsHelper) { viewModel.repository.application.dataStore }
        // edit suspends until the block's change has been written.
        dataStore.edit(StoreConnectionsBlock(type))
    }
}
