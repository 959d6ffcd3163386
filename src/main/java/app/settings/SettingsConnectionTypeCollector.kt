/*
 * Copies every value emitted by repository.getConnection into viewModel.pingCount; execute stays
 * suspended for as long as the flow is collected.
 */
package app.settings

import com.lannofen.speedtestmaster.ui.settings.SettingsFragmentViewModel

class SettingsConnectionTypeCollector(private val viewModel:SettingsFragmentViewModel) {
    suspend fun execute(){
        viewModel.repository.getConnection.collect {
            viewModel.pingCount.value =  it
        }
    }
}
