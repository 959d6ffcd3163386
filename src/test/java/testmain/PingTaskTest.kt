/*
 * Runs PingTask on the calling thread for a PingSession and records every listener call in
 * Recorder, to check how results and failures are reported. The first test pings the loopback
 * address, so it needs a working system ping command. The second uses a name under .invalid, which
 * never resolves, and runs the task in a coroutine whose context holds PingExceptionHandler. Both
 * tests need exactly one onFinish.
 */
package testmain

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import servers.PingExceptionHandler
import servers.PingSession
import servers.PingTask
import kotlin.math.abs

/** The ping phase runs the system ping: average and jitter come from its output. */
class PingTaskTest {
    /**
     * In this phase onProgress carries the jitter, which is why its values are kept as jitters.
     */
    private class Recorder : PingSession.PingListener {
        val pings = ArrayList<Double>()
        val jitters = ArrayList<Int>()
        val errors = ArrayList<String>()
        /**
         * Counts onFinish calls, since each phase must end exactly once, even after an error.
         */
        var finished = 0
        override fun onStart() {}
        override fun onPing(ping: Double) { pings.add(ping) }
        override fun onError(message: String) { errors.add(message) }
        override fun onFinish() { finished++ }
        override fun onProgress(progress: Int) { jitters.add(progress) }
    }

    private fun session(host: String, listener: Recorder): PingSession {
        val config = PingSession.Config(host)
        config.pingListener = listener
        return PingSession(config)
    }

    @Test
    fun averageAndJitterComeFromThePingOutput() {
        val listener = Recorder()
        val session = session("127.0.0.1", listener)
        // run returns only when the ping command has ended, so every callback has already arrived
        // by the next line.
        PingTask(session).run()
        // One call per reply, then the average from the rtt line.
        assertEquals(session.count, session.times.size)
        assertEquals(session.count + 1, listener.pings.size)
        // The delta is 0.0, so the last reported value must be exactly session.avg.
        assertEquals(session.avg, listener.pings.last(), 0.0)
        assertTrue(session.avg > 0.0)
        // Jitter: the integer mean of the gaps between consecutive reply times.
        val gaps = session.times.zipWithNext { a, b -> abs(a - b) }
        // For reply times 10, 14, 11 the gaps are 4 and 3, and 7 / 2 is 3 in integer division, so
        // there is one onProgress(3). At least two replies are needed, or gaps is empty and the
        // division throws ArithmeticException.
        assertEquals(listOf(gaps.sum() / gaps.size), listener.jitters)
        assertEquals(1, listener.finished)
        assertTrue(listener.errors.isEmpty())
    }

    @Test
    fun anUnreachableHostIsAnErrorAndStillEndsThePhase() {
        val listener = Recorder()
        val session = session("nosuchhost.invalid", listener)
        runBlocking {
            // The scope is not a child of runBlocking, so an exception from run goes to
            // PingExceptionHandler instead of escaping. join waits for the job whichever way it
            // ends.
            CoroutineScope(Dispatchers.IO + PingExceptionHandler(session)).launch { PingTask(session).run() }.join()
        }
        assertEquals(listOf("Unreachable/Unknown server"), listener.errors)
        // No jitter may be reported when there were no replies.
        assertTrue(listener.jitters.isEmpty())
        // onFinish must still come exactly once after the error.
        assertEquals(1, listener.finished)
    }
}
