package tls

import javax.net.ssl.SSLSocket

import okhttp3.internal.platform.android.DeferredSocketAdapter

/**
 * Picks the adapter for a socket: the first factory whose provider is present and owns the socket.
 */
object SocketAdapterProvider {
    /** okhttp's deferred-adapter factory, with the adapter typed as ours. */
    interface Factory : DeferredSocketAdapter.Factory {
        override fun matchesSocket(socket: SSLSocket): Boolean

        override fun create(socket: SSLSocket): PlatformSocketAdapter
    }

    private val factories: List<Factory> = listOf(ConscryptSocketAdapter.FACTORY, BcSocketAdapter.FACTORY)

    /** Null for a socket that no present provider owns: it is left alone. */
    fun adapterFor(socket: SSLSocket): PlatformSocketAdapter? =
        factories.firstOrNull { it.matchesSocket(socket) }?.create(socket)
}
