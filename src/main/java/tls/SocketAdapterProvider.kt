/*
 * Namespace for Factory, which narrows okhttp's DeferredSocketAdapter.Factory so that create
 * returns a PlatformSocketAdapter instead of okhttp's SocketAdapter.
 */
package tls

import javax.net.ssl.SSLSocket

import okhttp3.internal.platform.android.DeferredSocketAdapter

/**
 * Holds the factory type of the socket adapters: a factory matches the sockets of its provider.
 */
object SocketAdapterProvider {
    /** okhttp's deferred-adapter factory, with the adapter typed as ours. */
    interface Factory : DeferredSocketAdapter.Factory {
        override fun matchesSocket(socket: SSLSocket): Boolean

        override fun create(socket: SSLSocket): PlatformSocketAdapter
    }
}
