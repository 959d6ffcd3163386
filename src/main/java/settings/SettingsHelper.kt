/*
 * Exposes three settings from a Preferences DataStore named "settings" as typed flows, and writes
 * the server type back to it. Each nested Flow wraps the store's data flow. For every Preferences
 * snapshot it receives, it reads one key and emits that value, or a fallback when the key is
 * absent. All three flows share the one Context.dataStore delegate in the companion, so an edit
 * from storeServerType makes the store emit a new snapshot to every flow being collected. The
 * alias properties return these same flow instances rather than new ones.
 */
package settings

import android.app.Application
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SettingsHelper(val application: Application) {

    /**
     * Collection is cold: each collect call subscribes to the store's data flow again and maps
     * every snapshot to the connections count.
     */
    class ConnectionsFlow(private val flow: Flow<Preferences>) : Flow<Int> {
        override suspend fun collect(collector: FlowCollector<Int>) {
            flow.collect(
                ConnectionsFlowCollector(collector)
            )
        }

        private class ConnectionsFlowCollector(private val collector: FlowCollector<Int>) :
            FlowCollector<Preferences> {
            override suspend fun emit(value: Preferences) {
                // Until the connections key is stored, this falls back to defaultConnections, so a
                // fresh store emits 2.
                val connections = value[connectionsKey] ?: defaultConnections
                collector.emit(connections)
            }
        }
    }

    class TimeoutFlow(private val flow: Flow<Preferences>) : Flow<Int> {
        override suspend fun collect(collector: FlowCollector<Int>) {
            flow.collect(
                TimeoutFlowCollector(collector)
            )
        }

        private class TimeoutFlowCollector(private val collector: FlowCollector<Int>) :
            FlowCollector<Preferences> {
            override suspend fun emit(value: Preferences) {
                // The fallback here is the literal 12, not a companion constant, so an absent
                // timeout key yields 12.
                val timeout = value[timeoutKey] ?: 12
                collector.emit(timeout)
            }
        }
    }

    class ServerTypeFlow(private val flow: Flow<Preferences>) : Flow<String> {
        override suspend fun collect(collector: FlowCollector<String>) {
            flow.collect(ServerTypeFlowCollector(collector))
        }

        private class ServerTypeFlowCollector(private val collector: FlowCollector<String>) :
            FlowCollector<Preferences> {
            override suspend fun emit(value: Preferences) {
                // An absent key yields "premium". A stored string passes through unchecked, so
                // whatever storeServerType wrote is emitted as is.
                val serverType = value[serverTypeKey] ?: defaultServerType
                collector.emit(serverType)
            }
        }
    }

    /**
     * All three flows wrap the same data flow, and none filters out repeats. Any edit therefore
     * re-emits to every collected flow, even when only another key changed.
     */
    val connectionsFlow = ConnectionsFlow(
        application.dataStore.data
    )
    val timeoutFlow = TimeoutFlow(
        application.dataStore.data
    )
    val serverTypeFlow = ServerTypeFlow(
        application.dataStore.data
    )

    // The collectors and the view models read the same three flows under these names.
    val getConnection: Flow<Int> get() = connectionsFlow
    val getTimeOut: Flow<Int> get() = timeoutFlow
    val getServerType: Flow<String> get() = serverTypeFlow
    val settingsConnectionTypeFlow: Flow<Int> get() = connectionsFlow
    val settingsTimeOutFlow: Flow<Int> get() = timeoutFlow
    val settingsServerTypeFlow: Flow<String> get() = serverTypeFlow

    /** Stores the server type ("premium" or "public") that the main screen lists. */
    suspend fun storeServerType(type: String) {
        // edit applies the change as one transaction and suspends until it is written.
        application.dataStore.edit { it[serverTypeKey] = type }
    }

    companion object {
        // TestmainFragmentViewModel null-checks this holder before it reads the default connections.
        @JvmField val storeHolder: Companion = this

        /**
         * The delegate keeps one store per process for this file name. The IO scope uses
         * SupervisorJob, so one failed child does not cancel the scope.
         */
        val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
            name = "settings",
            scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        )

        /**
         * These key names are the names stored on disk. Renaming one leaves earlier saved values
         * unread, and the flows then fall back to their defaults.
         */
        val connectionsKey = intPreferencesKey("connections")
        val timeoutKey = intPreferencesKey("timeout")
        val serverTypeKey = stringPreferencesKey("servertype")

        const val defaultServerType = "premium"
        const val publicServerType = "public"

        const val freeServerType = 1

        const val defaultConnections = 2
    }
}
