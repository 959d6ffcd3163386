// Stand-in for the speed-test library's server-list result (pk.farimarwat.speedtest, not served here).
package pk.farimarwat.speedtest.models

/** provider is null when the client-info request failed; the servers are listed all the same. */
data class ServersResponse(val provider: STProvider?, val servers: List<STServer>?)
