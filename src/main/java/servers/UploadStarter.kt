/*
 * Measures upload throughput: session.threadCount IO coroutines repeatedly POST a 150 KB buffer to
 * session.serverUrl and add the kilobytes of each accepted post to the shared
 * UploadSession.totalBytes, while run() polls every 100 ms and reports speed to the listener. A
 * non-200 reply sets UploadSession.stopped, which ends every worker at its next loop check and
 * ends the polling loop, where the final speed is computed.
 */
package servers

import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Creates coroutines to connect to the server and send chunks of data simultaneously and keep track of the uploaded bytes
 * then calculate the speed every 100 ms
 */
class UploadStarter(private val session: UploadSession) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    // Launched as a coroutine block: launch(block = UploadStarter(session)).
    override suspend fun invoke(p1: CoroutineScope) = run()

    /**
     * Make connections to the server then Make decisions based on the connection response
     */
    suspend fun run() {
        // The counter is shared by all workers through UploadSession and counted in KB, so it is
        // zeroed before any worker starts.
        UploadSession.totalBytes = 0
        session.startTime = System.currentTimeMillis()

        session.listener?.onStarted()
        for (i in 1..session.threadCount) {

            val url = URL(session.serverUrl)
            val handler = UploadExceptionHandler(session)
            // Workers run in their own scopes, so run() does not wait for them; it returns from
            // the polling loop.
            CoroutineScope(Dispatchers.IO + handler).launch {
                delay(100)
                var httpURLConnection: HttpURLConnection
                var output: OutputStream?
                var elapsed: Double
                val buffer = ByteArray(
                    1024 * 150
                ) // 0.15 MB

                // Each pass opens a fresh connection and sends one full buffer. The worker keeps
                // its own elapsed, reset to 0.0 each pass, so a non-200 pass exits only through
                // the stopped flag.
                do {
                    httpURLConnection = url.openConnection() as HttpURLConnection //throws IOException
                    httpURLConnection.doOutput = true

                    httpURLConnection.requestMethod = "POST"
                    httpURLConnection.setRequestProperty("Connection", "Keep-Alive")

                    httpURLConnection.connect() // throws IOException


                    output = httpURLConnection.outputStream

                    output?.write(buffer, 0, buffer.size) // throws IOException
                    output?.flush()
                    output?.close()

                    elapsed = 0.0
                    if (httpURLConnection.responseCode == 200) {
                        val currentTime = System.currentTimeMillis()

                        // Each accepted post adds 150 KB, under a lock because every worker shares
                        // the counter.
                        synchronized(UploadSession) { UploadSession.totalBytes += buffer.size / 1024 } // in KB
                        elapsed = (currentTime - session.startTime) / 1000.0
                        // KB over 1000 times 8 gives megabits: 3000 KB after 2 s gives 3 * 8 / 2 =
                        // 12 before calculateSpeed.
                        session.currentSpeed =
                            if (UploadSession.totalBytes >= 0) session.calculateSpeed(UploadSession.totalBytes / 1000.0 * 8 / elapsed) else 0.0
                    } else {

                        UploadSession.stopped = true
                        session.listener?.onError(httpURLConnection.responseMessage.toString())

                    }
                    // Each pass's connection is released before the next pass opens its own.
                    httpURLConnection.disconnect()

                } while (!UploadSession.stopped && elapsed <= session.duration)

                output?.close()
                httpURLConnection.disconnect()
            }
        }
        delay(100)

        while (true) {
            session.endTime = System.currentTimeMillis()
            session.elapsed = (session.endTime - session.startTime) / 1000.0
            session.listener?.onSpeed(session.currentSpeed, session.elapsed)

            if (UploadSession.stopped || session.elapsed >= session.duration) {
                session.endTime = System.currentTimeMillis()
                session.elapsed = (session.endTime - session.startTime) / 1000.0
                // session.speed is set before onFinished, so the listener can read the final
                // figure.
                session.speed =
                    (session.calculateSpeed((UploadSession.totalBytes / 1000.0 * 8 / session.elapsed)))

                val s = (UploadSession.totalBytes / 1000).toDouble()  // size in MB

                session.listener?.onFinished()

                break
            }
            delay(100)
        }
    }
}
