package servers

import java.io.BufferedReader
import java.io.InputStreamReader
import kotlin.math.abs

/**
 * Runs the ping command for a ping session
 */
class PingTask(private val session: PingSession) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    // Java lines launch this as a coroutine block and pass a trailing (decompiled continuation) null.
    constructor(session: PingSession, completion: kotlin.coroutines.Continuation<*>?) : this(session)
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) = run()

    /**
     * Creates a new process to ping the server and parse ping response to get the ping and jitter
     */
    fun run() {
        // Each argument is passed as its own token with no shell, so the host is never parsed by a
        // shell.
        val command = arrayOf("ping", "-c " + session.count, session.host)
        val processBuilder = ProcessBuilder(*command)
        session.listener?.onStart()

        // Stderr is merged so error lines such as "Unreachable" reach the same read loop as the
        // replies.
        processBuilder.redirectErrorStream(true)
        val p = processBuilder.start()
        val input = BufferedReader(InputStreamReader(p.inputStream))
        var s: String

        while (true) {
            // Output that ends with no summary line (an unknown host, say) reports the server as
            // unknown below.
            s = input.readLine() ?: "Unknown"

            if (s.contains("icmp_seq") && s.contains("time=")) {
                val sss = s.split(" ")
                // A reply ends "... time=12.3 ms", so the second-to-last token "time=12.3" gives
                // 12.3.
                session.time = sss[sss.size - 2].replace("time=", "").toDouble()

                session.listener?.onPing(session.time)
                session.times.add(session.time.toInt())
            }

            if (s.startsWith("rtt ")) {
                val sss = s.split("/")
                // "rtt min/avg/max/mdev = 10.1/12.3/15.0/1.2 ms" split on "/" puts the average,
                // 12.3, at index 4.
                session.avg = sss[4].toDouble()

                session.listener?.onPing(session.avg)

                break
            } else if (s.contains("Unreachable") || s.contains("Unknown") || s.contains("100% packet loss")) {
                session.listener?.onError("Unreachable/Unknown server")
                // The ping phase ends here too, so the test goes on to the download.
                session.listener?.onFinish()
                p.destroy()
                input.close()
                return
            }

        }
        p.waitFor()
        input.close()

        var avrDiffs = 0
        val diffs = ArrayList<Int>()
        for (i in session.times.indices) {
            if (i < session.times.size - 1)
                // Jitter is the integer mean of the gaps between consecutive replies: times 10,
                // 14, 11 give gaps 4 and 3, and 7 / 2 = 3.
                diffs.add(abs(session.times[i] - session.times[i + 1]))
        }
        for (i in diffs) {
            avrDiffs += i
        }
        // fewer than two replies give no differences to average
        if (diffs.isNotEmpty()) {
            avrDiffs /= diffs.size
        }
        session.listener?.onProgress(avrDiffs)
        session.listener?.onFinish()
    }

}
