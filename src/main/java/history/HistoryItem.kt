package history

/**
 * One saved test result. The fields are JVM fields because the Java list adapter and click
 * listener read them directly; lat/lon stay strings as the server directory gives them, null when
 * unknown. id 0 means "not stored yet"; the repository assigns the real one.
 */
data class HistoryItem @JvmOverloads constructor(
    @JvmField val date: Long,
    @JvmField val download: Double,
    @JvmField val upload: Double,
    @JvmField val ping: Double,
    @JvmField val jitter: Double,
    @JvmField val serverUrl: String?,
    @JvmField val serverName: String?,
    @JvmField val serverSponsor: String?,
    @JvmField val serverLat: String?,
    @JvmField val serverLon: String?,
    @JvmField val providerName: String?,
    @JvmField val providerLat: String?,
    @JvmField val providerLon: String?,
    @JvmField val id: Long = 0
)
