/*
 * Bridges okhttp's SocketAdapter methods to this interface's own. isSupported without arguments,
 * matchesSocket and configureTlsExtensions forward to isAvailable, isSupported(socket) and
 * configureProtocols. An implementation writes only the three abstract methods.
 */
package tls

import javax.net.ssl.SSLSocket

import okhttp3.Protocol
import okhttp3.internal.platform.android.SocketAdapter

/**
 * Sets and reads ALPN on the sockets of one TLS provider. It is okhttp's SocketAdapter too, so
 * okhttp's platform code can use these adapters as they are.
 */
interface PlatformSocketAdapter : SocketAdapter {
    /** Whether this adapter's provider is present in this process. */
    fun isAvailable(): Boolean

    /** Whether the socket belongs to this adapter's provider. */
    fun isSupported(socket: SSLSocket): Boolean

    /**
     * hostname may be null, as okhttp's signature allows.
     */
    fun configureProtocols(socket: SSLSocket, hostname: String?, protocols: List<Protocol>)

    override fun isSupported(): Boolean = isAvailable()

    override fun matchesSocket(sslSocket: SSLSocket): Boolean = isSupported(sslSocket)

    override fun configureTlsExtensions(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) =
        configureProtocols(sslSocket, hostname, protocols)
}
