/*
 * A closed set of screen states, so a when over UiState needs no else branch.
 */
package state

import pk.farimarwat.speedtest.models.STServer

/** What the main screen shows: progress, the server list, or an error message. */
sealed class UiState {
    object Loading : UiState()

    data class Success(val servers: List<STServer>) : UiState()

    data class Error(val message: String) : UiState()
}
