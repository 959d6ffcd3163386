/*
 * Coroutine exception handlers for the three test phases, each added to a launch's context. Each
 * one reports the exception's message to the session's listener, or its toString when the message
 * is null. The transfer handlers first set the class-wide stopped flag of their session type. The
 * ping handler also signals finish.
 */
package servers

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/** A failed ping is reported, and the ping phase still ends so the test goes on to the download. */
class PingExceptionHandler(private val session: PingSession) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // onError comes before onFinish, so the listener learns of the failure before the phase
        // ends.
        session.listener?.onError(exception.message ?: exception.toString())
        session.listener?.onFinish()
    }
}

/** A failed download coroutine stops the download like a non-200 answer and is reported. */
class DownloadExceptionHandler(private val session: DownloadSession) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        DownloadSession.stopped = true
        session.listener?.onError(exception.message ?: exception.toString())
    }
}

/** A failed upload coroutine stops the upload like a non-200 answer and is reported. */
class UploadExceptionHandler(private val session: UploadSession) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        UploadSession.stopped = true
        session.listener?.onError(exception.message ?: exception.toString())
    }
}
