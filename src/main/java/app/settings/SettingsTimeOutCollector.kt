/*
 * Copies every value emitted by repository.getTimeOut into viewModel.progress, suspending while
 * the flow is collected.
 */
package app.settings

import com.lannofen.speedtestmaster.ui.settings.SettingsFragmentViewModel

class SettingsTimeOutCollector(private val viewModel: SettingsFragmentViewModel) {
    suspend fun execute(){
        viewModel.repository.getTimeOut.collect {
            viewModel.progress.value = it
        }
    }
}
