/*
 * Base of the download and upload sessions, holding the counters the starters update during a run.
 * calculateSpeed turns 93.456 into 93.46, since 9345.6 rounds to 9346. It turns NaN as well as
 * infinity into 0.
 */
package servers

/**
 * What a download and an upload run share: thread count, duration in seconds, and the times and
 * speeds that DownloadStarter and UploadStarter keep.
 */
abstract class TransferSession(val threadCount: Int, val duration: Int) {
    var elapsed = 0.0
    var startTime = 0L
    var endTime = 0L
    @Volatile var currentSpeed = 0.0
    var speed = 0.0

    /** Mbit/s rounded to two decimals; no time elapsed yet (an infinite rate) counts as 0. */
    fun calculateSpeed(mbps: Double): Double = if (mbps.isFinite()) Math.round(mbps * 100) / 100.0 else 0.0
}
