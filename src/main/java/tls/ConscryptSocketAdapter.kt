/*
 * Adapts Conscrypt sockets for OkHttp's TLS protocol negotiation using Conscrypt's static helpers.
 * Every operation except isAvailable first checks Conscrypt.isConscrypt. On other sockets it
 * returns false or null, or does nothing. The factory pairs the platform support check with the
 * socket check and gives out a new adapter each time. FACTORY holds one shared factory instance.
 */
package tls

import javax.net.ssl.SSLSocket

import org.conscrypt.Conscrypt

import okhttp3.Protocol
import okhttp3.internal.platform.Platform
import platform.ConscryptPlatform

internal
class ConscryptSocketAdapter : PlatformSocketAdapter {
    override fun isSupported(socket: SSLSocket): Boolean {
        return if (Conscrypt.isConscrypt(socket)) {
            true
        } else {
            false
        }
    }

    override fun isAvailable(): Boolean {
        return ConscryptPlatform.isSupported
    }

    override fun getSelectedProtocol(socket: SSLSocket): String? {
        return if (isSupported(socket)) {
            // Returns Conscrypt's own result without filtering empty strings.
            Conscrypt.getApplicationProtocol(socket)
        } else null
    }

    override fun configureProtocols(
        socket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    ) {
        if (isSupported(socket)) {
            // Session tickets are enabled first. The ALPN list is then set directly on the socket,
            // so no parameters object is copied and written back.
            Conscrypt.setUseSessionTickets(socket, true)
            val alpnProtocols =
                Platform.alpnProtocolNames(protocols).toTypedArray()
            Conscrypt.setApplicationProtocols(socket, alpnProtocols)
        }
    }

    class ConscryptSocketAdapterFactory : SocketAdapterProvider.Factory {
        override fun matchesSocket(socket: SSLSocket): Boolean {
            // Requires Conscrypt platform support as well as a Conscrypt socket before create is
            // called.
            return ConscryptPlatform.isSupported && Conscrypt.isConscrypt(socket)
        }

        override fun create(socket: SSLSocket): PlatformSocketAdapter {
            return ConscryptSocketAdapter()
        }
    }

    companion object {
        val FACTORY = ConscryptSocketAdapterFactory()
    }
}
