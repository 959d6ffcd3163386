/*
 * Bundles a download run's settings, taken from Config, and points listener at the caller's
 * callbacks. The companion flags coordinate all download workers. totalBytes, stopped and running
 * are volatile, so threads see updates without locking. They keep their values from one run to the
 * next unless something resets them.
 */
package servers

/**
 * One download run against baseUrl: its listener, thread count and duration in seconds (the
 * config's pingCount carries the stored test duration). The figures are in TransferSession.
 * The flags are static because every session shares them.
 */
class DownloadSession(config: Config) : TransferSession(config.threads, config.pingCount) {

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

    companion object {
        @JvmField @Volatile var totalBytes = 0L
        @JvmField @Volatile var stopped = false
        @JvmField @Volatile var running = false
    }
}
