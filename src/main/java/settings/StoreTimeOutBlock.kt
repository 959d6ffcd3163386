/*
 * Passed to DataStore's edit; it overwrites SettingsHelper's timeout key with the given value,
 * unchecked.
 */
package settings

import androidx.datastore.preferences.core.MutablePreferences

/** The DataStore edit that stores the test duration in seconds. */
class StoreTimeOutBlock(private val timeout: Int) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[SettingsHelper.timeoutKey] = timeout
    }
}
