/*
 * Mirrors three stored settings into state flows for the settings screen and writes the server
 * type back. Each init collector runs on the IO dispatcher while the ViewModel lives, copying its
 * repository flow's newest value into pingCount, progress or serverType.
 */
package com.lannofen.speedtestmaster.ui.settings

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import settings.SettingsHelper

class SettingsFragmentViewModel(
    application: Application,
    val repository: SettingsHelper
) : ViewModel() {

    /**
     * These hold 0 and empty text until the repository flows first emit.
     */
    val pingCount by lazy { MutableStateFlow(0) }
    val progress by lazy { MutableStateFlow(0) }
    val serverType by lazy { MutableStateFlow("") }

    init {
        viewModelScope.launch(Dispatchers.IO) {
            repository.settingsConnectionTypeFlow.collectLatest {
                pingCount.value = it.toInt()
            }
        }
        viewModelScope.launch(Dispatchers.IO) {
            repository.settingsTimeOutFlow.collectLatest {
                progress.value = it.toInt()
            }
        }
        viewModelScope.launch(Dispatchers.IO) {
            repository.settingsServerTypeFlow.collectLatest {
                serverType.value = it
            }
        }
    }

    /**
     * Returns the launched Job; serverType changes only when settingsServerTypeFlow emits the
     * stored value.
     */
    fun storeServerType(type:String) = viewModelScope.launch(Dispatchers.IO){
            repository.storeServerType(type)
    }
}
