/*
 * Lets a download be started with launch. Invoking it builds a fresh DownloadStarter for the
 * session and runs it; the scope argument goes unused.
 */
package servers

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The launched form of a download: a suspend block that hands on to DownloadStarter.run(). The
 * continuation argument is the decompiled launch shape's and is not needed.
 */
class DownloadTask(private val session: DownloadSession, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        DownloadStarter(session).run()
    }
}
