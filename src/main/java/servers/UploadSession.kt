/*
 * Upload counterpart of DownloadSession, built from a Builder whose defaults are a 12-second
 * duration and one thread. totalBytes and stopped are static and volatile, so they are visible
 * across threads and keep their values between sessions.
 */
package servers

/**
 * One upload run posting to serverUrl: its listener, thread count and duration in seconds (the
 * figures are in TransferSession). The flags are static because every session shares them.
 */
class UploadSession(builder: Builder) : TransferSession(builder.threads, builder.timeOut) {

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

    companion object {
        @JvmField @Volatile var totalBytes = 0L
        @JvmField @Volatile var stopped = false
    }
}
