package servers

/**
 * One upload run posting to serverUrl: its listener, thread count and duration in seconds, and
 * the figures UploadStarter keeps. The flags are static because every session shares them.
 */
class UploadSession(builder: Builder) {

    class Builder(val url: String) {
        var listener: UploadListener? = null
        var timeOut: Int = 12
        var threads: Int = 1
    }

    interface UploadListener {
        fun onSpeed(speed: Double, time: Double)
        fun onStarted()
        fun onFinished()
        fun onError(msg: String)
    }

    @JvmField var listener: UploadListener? = builder.listener
    val serverUrl: String = builder.url
    val threadCount: Int = builder.threads
    val duration: Int = builder.timeOut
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
    }
}
