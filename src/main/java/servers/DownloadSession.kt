package servers

/**
 * One download run against baseUrl: its listener, thread count and duration in seconds (the
 * config's pingCount carries the stored test duration), and the figures DownloadStarter keeps.
 * The flags are static because every session shares them.
 */
class DownloadSession(config: Config) {

    class Config(@JvmField val url: String) {
        @JvmField var downloadListener: DownloadListener? = null
        @JvmField var pingCount: Int = 12
        @JvmField var threads: Int = 4
    }

    interface DownloadListener {
        fun onStart()
        fun onProgress(speed: Double, time: Double)
        fun onFinished(elapsedTime: Double)
        fun onError(message: String)
    }

    @JvmField var listener: DownloadListener? = config.downloadListener
    val baseUrl: String = config.url
    val threadCount: Int = config.threads
    val duration: Int = config.pingCount
    var elapsed = 0.0
    var startTime = 0L
    var endTime = 0L
    @Volatile var currentSpeed = 0.0
    var speed = 0.0

    /** Mbit/s rounded to two decimals; no time elapsed yet (an infinite rate) counts as 0. */
    fun calculateSpeed(mbps: Double): Double = if (mbps.isFinite()) Math.round(mbps * 100) / 100.0 else 0.0

    companion object {
        @JvmField @Volatile var totalBytes = 0L
        @JvmField @Volatile var stopped = false
        @JvmField @Volatile var running = false
    }
}
