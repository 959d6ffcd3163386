/*
 * Measures download throughput: session.threadCount IO coroutines each stream a file from
 * session.baseUrl and add the bytes they read to the shared DownloadSession.totalBytes, while
 * run() polls every 100 ms and reports speed to the listener until the duration passes or
 * DownloadSession.stopped is set. Workers and poller coordinate only through shared state: the
 * poller writes session.elapsed, which workers check to stop, and workers write currentSpeed and
 * stopped, which the poller reads.
 */
package servers

import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DownloadStarter(private val session: DownloadSession) {

    /**
     * Creates coroutines to make http get connections to the server then run them simultaneously and keep track of the finished bytes by each coroutine
     * then calculate the speed and update it every 100 ms
     */
    suspend fun run() {
        session.listener?.onStart()

        // The counter is shared by all workers through DownloadSession, so it must be zeroed
        // before any worker starts adding to it.
        DownloadSession.totalBytes = 0
        session.elapsed = 0.0
        session.startTime = System.currentTimeMillis()

        for (i in 1..session.threadCount) {
            val handler = DownloadExceptionHandler(session)
            // Each worker gets its own scope and exception handler, so run() does not wait for
            // these jobs; it ends through the polling loop below.
            CoroutineScope(Dispatchers.IO + handler).launch {
                var progress = 0
                val start = System.currentTimeMillis()

                // Real file
                val requestURLs =
                    arrayOf(
                        session.baseUrl + "random4000x4000.jpg",
                        session.baseUrl + "random4000x4000.jpg",
                        session.baseUrl + "random4000x4000.jpg",
                        session.baseUrl + "random4000x4000.jpg",
                        session.baseUrl + "random3000x3000.jpg",
                        session.baseUrl + "random2000x2000.jpg",
                        session.baseUrl + "random1000x1000.jpg"
                    )

                var urlConnection: HttpURLConnection? = null
                var stream: InputStream? = null

                // The URLs are tried in order; a non-200 reply moves on to the next one, and the
                // break at the end of the body means only the first URL that answers 200 is read.
                loop@ for (requestURL in requestURLs) {
                    urlConnection = URL(requestURL).openConnection() as HttpURLConnection // throws MalformedURLException
                    urlConnection.connect()

                    if (urlConnection.responseCode != 200) {

                        DownloadSession.stopped = true
                        urlConnection.responseMessage?.let { session.listener?.onError(it) }
                        urlConnection.disconnect()
                        continue@loop
                    }
                    val bufferSize = 10240
                    val buffer = ByteArray(bufferSize)
                    stream = urlConnection.inputStream

                    while (true) {
                        if (stream != null) {
                            progress = stream.read(buffer)
                        }
                        // end of stream
                        if (progress == -1) {
                            break
                        }
                        // Locked on DownloadSession because every worker adds to the same counter.
                        synchronized(DownloadSession) { DownloadSession.totalBytes += progress }

                        val diff = (System.currentTimeMillis() - start) / 1000.0
                        // Bytes times 8 over 1e6 gives megabits, divided by this worker's seconds
                        // since its start: 5,000,000 bytes after 2 s gives 40 / 2 = 20 before
                        // calculateSpeed.
                        session.currentSpeed =
                            if (DownloadSession.totalBytes >= 0) session.calculateSpeed(DownloadSession.totalBytes * 8 / 1e6 / diff) else 0.0
                        // session.elapsed is written only by the polling loop in run(), so workers
                        // stop on the duration only as that loop advances it.
                        if (session.elapsed > session.duration || DownloadSession.stopped) {
                            break
                        }
                    }
                    break
                }

                stream?.close()
                urlConnection?.disconnect()
            }
        }
        // Gives the workers a head start before the first progress report.
        delay(100)

        while (true) {
            DownloadSession.running = true
            session.endTime = System.currentTimeMillis()
            session.elapsed = (session.endTime - session.startTime) / 1000.0

            session.listener?.onProgress(session.currentSpeed, session.elapsed)

            if (session.elapsed >= session.duration || DownloadSession.stopped) {
                DownloadSession.running = false
                session.endTime = System.currentTimeMillis()
                session.elapsed = (session.endTime - session.startTime) / 1000.0
                // The final figure covers the whole run: 25,000,000 bytes in 10 s gives 200 / 10 =
                // 20 before calculateSpeed.
                session.speed = session.calculateSpeed((DownloadSession.totalBytes * 8 / 1e6 / session.elapsed))
                val s = (DownloadSession.totalBytes / 1000).toDouble()  // size in KB

                session.listener?.onFinished(session.elapsed)

                DownloadSession.running = false
                break
            }
            delay(100)
        }
    }

}
