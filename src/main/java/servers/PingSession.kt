/*
 * Holds one ping run's inputs, copied from Config at construction, and the mutable results filled
 * in while it runs. times, time and avg start empty or at zero, so a reader sees zeros until
 * replies arrive.
 */
package servers

/**
 * One ping run: its host and count, the listener, and what PingTask reads from the ping output
 * (the reply times, the last time, the average).
 */
class PingSession(config: Config) {

    class Config(@JvmField val host: String) {
        @JvmField var pingListener: PingListener? = null
        // Three replies are enough for two gaps to average into a jitter.
        @JvmField var count: Int = 3
    }

    interface PingListener {
        fun onStart()
        fun onPing(ping: Double)
        fun onError(message: String)
        fun onFinish()
        fun onProgress(progress: Int)
    }

    val host: String = config.host
    val count: Int = config.count
    @JvmField var listener: PingListener? = config.pingListener
    val times = ArrayList<Int>()
    var time = 0.0
    var avg = 0.0
}
