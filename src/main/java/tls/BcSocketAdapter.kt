/*
 * Adapts Bouncy Castle JSSE sockets for OkHttp's ALPN handling. It sets the application protocols
 * through the socket's BC parameters and reads back the negotiated protocol. The nested factory
 * gives out a new adapter only when Bouncy Castle is supported and the socket is a BCSSLSocket.
 * FACTORY holds one shared factory instance.
 */
package tls

import javax.net.ssl.SSLSocket

import org.bouncycastle.jsse.BCSSLSocket

import okhttp3.Protocol
import okhttp3.internal.platform.BouncyCastlePlatform
import okhttp3.internal.platform.Platform

internal class BcSocketAdapter : PlatformSocketAdapter {

    override fun isSupported(socket: SSLSocket): Boolean {
        return socket is BCSSLSocket
    }

    override fun getSelectedProtocol(socket: SSLSocket): String? {
        // Casts without a type check. An empty or null protocol becomes null.
        return (socket as BCSSLSocket).applicationProtocol
            .takeIf { it.isNullOrEmpty() == false }
    }

    override fun configureProtocols(
        socket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    ) {
        // A non-BC socket is left unchanged, and no error is raised.
        if (isSupported(socket)) {
            val socket = socket as BCSSLSocket
            with(socket.parameters) {
                applicationProtocols = Platform.alpnProtocolNames(protocols).toTypedArray()
                // The edited parameters must be assigned back to the socket before the new
                // protocol list takes effect.
                socket.parameters = this
            }
        }
    }

    override fun isAvailable(): Boolean {
        return BouncyCastlePlatform.isSupported
    }

    class BcSocketAdapterFactory : SocketAdapterProvider.Factory {
        override fun matchesSocket(socket: SSLSocket): Boolean {
            // Both checks must pass. The provider being present is not enough if the socket comes
            // from another TLS stack.
            return BouncyCastlePlatform.isSupported && socket is BCSSLSocket
        }

        override fun create(socket: SSLSocket): PlatformSocketAdapter {
            return BcSocketAdapter()
        }
    }

    companion object {
        val FACTORY = BcSocketAdapterFactory()
    }
}
