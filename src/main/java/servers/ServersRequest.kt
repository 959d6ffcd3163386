/*
 * Turns the directory's server elements into STServer objects, measuring each one's distance from
 * the provider. parseServers reads the provider's coordinates once, then parses each element's lat
 * and lon. When both points parse, it computes the haversine distance; otherwise it falls back to
 * the element's distance attribute. coordinates is the only place where text becomes numbers, and
 * it returns null for any missing or unparsable part.
 */
package servers

import org.jsoup.select.Elements
import pk.farimarwat.speedtest.models.STProvider
import pk.farimarwat.speedtest.models.STServer
import pk.farimarwat.speedtest.models.ServersResponse
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * A server-list request of one type ("premium", "public"); ListServersCoroutine runs it and turns
 * the directory's server elements into STServer rows with parseServers.
 */
class ServersRequest(builder: Builder) {
    val type: String? = builder.type

    /** Java callers set the type as a field before building the request. */
    class Builder {
        @JvmField
        var type: String? = null
    }

    /** Results of a request: the servers with their provider, or an error text. */
    interface Callback {
        fun onServersLoaded(response: ServersResponse)

        fun onError(error: String)
    }

    /**
     * One STServer per element. The distance is measured from the provider when both have
     * coordinates, else it is the directory's own distance attribute (0 when absent).
     */
    fun parseServers(elements: Elements, provider: STProvider?): List<STServer> {
        val from = coordinates(provider?.lat, provider?.lon)
        return elements.map { element ->
            val lat = element.attr("lat")
            val lon = element.attr("lon")
            val to = coordinates(lat, lon)
            val distance = if (from != null && to != null) {
                kilometres(from, to)
            } else {
                // Rounds to the nearest kilometre, so 12.4 becomes 12 and 12.5 becomes 13. Text
                // such as abc gives 0.
                element.attr("distance").toDoubleOrNull()?.roundToInt() ?: 0
            }
            // The argument order is lat, url, sponsor, name, lon, distance, country, host, id.
            // Swapping two string arguments still compiles.
            STServer(
                lat, element.attr("url"), element.attr("sponsor"), element.attr("name"), lon,
                distance, element.attr("country"), element.attr("host"), element.attr("id")
            )
        }
    }

    private fun coordinates(lat: String?, lon: String?): Pair<Double, Double>? {
        val latitude = lat?.toDoubleOrNull() ?: return null
        val longitude = lon?.toDoubleOrNull() ?: return null
        return Pair(latitude, longitude)
    }

    /** Great-circle distance (haversine) in whole kilometres. */
    private fun kilometres(from: Pair<Double, Double>, to: Pair<Double, Double>): Int {
        val lat1 = Math.toRadians(from.first)
        val lat2 = Math.toRadians(to.first)
        val dLat = lat2 - lat1
        val dLon = Math.toRadians(to.second - from.second)
        val a = sin(dLat / 2) * sin(dLat / 2) + cos(lat1) * cos(lat2) * sin(dLon / 2) * sin(dLon / 2)
        // 6371 is the mean Earth radius in km. For example, two points one degree of latitude
        // apart give 111.
        return (2 * 6371.0 * asin(sqrt(a))).roundToInt()
    }
}
