/*
 * Copies every value emitted by repository.getServerType into viewModel.serverType; execute stays
 * suspended for as long as the flow is collected.
 */
package app.settings

import com.lannofen.speedtestmaster.ui.settings.SettingsFragmentViewModel

class SettingsServerTypeCollector(private val viewModel:SettingsFragmentViewModel) {
    suspend fun execute(){
        viewModel.repository.getServerType.collect {
            viewModel.serverType.value = it
        }
    }
}
