/*
 * Lets OkHttp drive ALPN and session tickets on Android's own TLS sockets through
 * android.net.ssl.SSLSockets. isAvailable limits its use to Android API 29 and above, where these
 * calls exist. Protocol configuration writes ALPN names into the socket's parameters, and
 * getSelectedProtocol reads back the negotiated result.
 */
package tls

import android.annotation.SuppressLint
import android.net.ssl.SSLSockets
import android.os.Build

import java.io.IOException

import javax.net.ssl.SSLSocket

import okhttp3.Protocol
import okhttp3.internal.platform.Platform

@SuppressLint("NewApi")
internal class AndroidSocketAdapter : PlatformSocketAdapter {

    override fun isSupported(socket: SSLSocket) = SSLSockets.isSupportedSocket(socket)

    @SuppressLint("NewApi")
    override fun getSelectedProtocol(socket: SSLSocket): String? {
        val alpnResult = socket.applicationProtocol
        // An empty result means no protocol was negotiated, so it is mapped to null, the same as
        // absence.
        return if (alpnResult.isNullOrEmpty()) {
            null
        } else {
            alpnResult
        }
    }

    /**
     * Calls in this class make no version checks of their own. This API 29 gate is what keeps them
     * off older devices.
     */
    override fun isAvailable() = Platform.isAndroid && Build.VERSION.SDK_INT >= 29

    @SuppressLint("NewApi")
    override fun configureProtocols(
        socket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    ) {
        try {
            SSLSockets.setUseSessionTickets(socket, true)
            // The parameters are edited as a separate object and only take effect once they are
            // assigned back to the socket below.
            val parameters = socket.sslParameters
            val alpnProtocols =
                Platform.alpnProtocolNames(protocols).toTypedArray()
            parameters.applicationProtocols = alpnProtocols

            socket.sslParameters = parameters
        } catch (illegalArgumentException: IllegalArgumentException) {
            // A platform IllegalArgumentException is rethrown as IOException, keeping the original
            // as its cause.
            throw IOException("Android internal error", illegalArgumentException)
        }
    }
}
