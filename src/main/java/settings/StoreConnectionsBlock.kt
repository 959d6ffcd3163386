/*
 * A suspend block for DataStore's edit that writes connections under SettingsHelper's key. The
 * value is stored unchecked.
 */
package settings

import androidx.datastore.preferences.core.MutablePreferences

/** The DataStore edit that stores the number of connections (1 single, 2 multiple). */
class StoreConnectionsBlock(private val connections: Int) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[SettingsHelper.connectionsKey] = connections
    }
}
