package tls

import http.Protocol
import java.io.IOException
import java.net.InetAddress
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.SecureRandom
import java.security.Signature
import java.security.cert.CertificateFactory
import java.util.Date
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLServerSocket
import javax.net.ssl.SSLSocket
import javax.net.ssl.TrustManagerFactory
import kotlin.concurrent.thread
import org.bouncycastle.asn1.ASN1Integer
import org.bouncycastle.asn1.DERBitString
import org.bouncycastle.asn1.DERSequence
import org.bouncycastle.asn1.x500.X500Name
import org.bouncycastle.asn1.x509.AlgorithmIdentifier
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo
import org.bouncycastle.asn1.x509.Time
import org.bouncycastle.asn1.x509.V3TBSCertificateGenerator
import org.bouncycastle.asn1.x9.X9ObjectIdentifiers
import org.bouncycastle.jsse.provider.BouncyCastleJsseProvider
import org.conscrypt.Conscrypt
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * ALPN through each provider's adapter, against a local JDK TLS server that offers h2 first. The JDK
 * providers are named: Robolectric tests in the same JVM put Conscrypt and BouncyCastle first.
 */
class TlsAdaptersTest {
    private val password = "test".toCharArray()
    private val keyStore = selfSignedKeyStore()
    private val server = SSLContext.getInstance("TLS", "SunJSSE").apply {
        init(KeyManagerFactory.getInstance("SunX509", "SunJSSE").apply { init(keyStore, password) }.keyManagers, null, null)
    }
    private val trust = TrustManagerFactory.getInstance("PKIX", "SunJSSE").apply { init(keyStore) }.trustManagers

    private fun selfSignedKeyStore(): KeyStore {
        // bcpkix is not served: the certificate is put together from bcprov's ASN.1 types.
        val keys = KeyPairGenerator.getInstance("EC", "SunEC").apply { initialize(256) }.generateKeyPair()
        val name = X500Name("CN=localhost")
        val algorithm = AlgorithmIdentifier(X9ObjectIdentifiers.ecdsa_with_SHA256)
        val tbs = V3TBSCertificateGenerator().apply {
            setSerialNumber(ASN1Integer(1)); setIssuer(name); setSubject(name); setSignature(algorithm)
            setStartDate(Time(Date(System.currentTimeMillis() - 60_000)))
            setEndDate(Time(Date(System.currentTimeMillis() + 3_600_000)))
            setSubjectPublicKeyInfo(SubjectPublicKeyInfo.getInstance(keys.public.encoded))
        }.generateTBSCertificate()
        val signature = Signature.getInstance("SHA256withECDSA", "SunEC").run { initSign(keys.private); update(tbs.encoded); sign() }
        val der = DERSequence(arrayOf(tbs, algorithm, DERBitString(signature))).encoded
        val certificate = CertificateFactory.getInstance("X.509", "SUN").generateCertificate(der.inputStream())
        return KeyStore.getInstance("PKCS12", "SUN").apply {
            load(null, null)
            setKeyEntry("server", keys.private, password, arrayOf(certificate))
            setCertificateEntry("trusted", certificate)
        }
    }

    /** Configures ALPN through the adapter the provider picks, shakes hands, and reads the choice. */
    private fun negotiate(client: SSLContext): Pair<PlatformSocketAdapter, String?> {
        val listener = server.serverSocketFactory.createServerSocket(0, 1, InetAddress.getLoopbackAddress()) as SSLServerSocket
        val accepted = thread {
            (listener.accept() as SSLSocket).use {
                it.sslParameters = it.sslParameters.apply { applicationProtocols = arrayOf("h2", "http/1.1") }
                it.startHandshake()
                runCatching { it.inputStream.read() }
            }
        }
        val socket = client.socketFactory.createSocket(listener.inetAddress, listener.localPort) as SSLSocket
        socket.use {
            val adapter = SocketAdapterProvider.adapterFor(it)!!
            adapter.configureProtocols(it, null, listOf(Protocol.HTTP_2, Protocol.HTTP_1_1))
            it.startHandshake()
            return Pair(adapter, adapter.getSelectedProtocol(it)).also { _ -> it.close(); accepted.join(); listener.close() }
        }
    }

    @Test
    fun bouncyCastleSocketNegotiatesH2() {
        val client = SSLContext.getInstance("TLS", BouncyCastleJsseProvider()).apply { init(null, trust, SecureRandom()) }
        val (adapter, selected) = negotiate(client)
        assertTrue(adapter is BcSocketAdapter)
        assertEquals("h2", selected)
    }

    @Test
    fun conscryptSocketNegotiatesH2() {
        val client = SSLContext.getInstance("TLS", Conscrypt.newProvider()).apply { init(null, trust, null) }
        val (adapter, selected) = negotiate(client)
        assertTrue(adapter is ConscryptSocketAdapter)
        assertEquals("h2", selected)
    }

    @Test
    fun foreignSocketIsLeftAlone() {
        val jdkContext = SSLContext.getInstance("TLS", "SunJSSE").apply { init(null, trust, null) }
        val jdkSocket = jdkContext.socketFactory.createSocket() as SSLSocket
        assertNull(SocketAdapterProvider.adapterFor(jdkSocket))
        BcSocketAdapter().configureProtocols(jdkSocket, null, listOf(Protocol.HTTP_2))
        ConscryptSocketAdapter().configureProtocols(jdkSocket, null, listOf(Protocol.HTTP_2))
        assertArrayEquals(arrayOf<String>(), jdkSocket.sslParameters.applicationProtocols)
        assertNull(ConscryptSocketAdapter().getSelectedProtocol(jdkSocket))
        // Android's own TLS stack needs its native library, which the JVM lacks: no socket of it here.
        val android = AndroidSocketAdapter()
        assertTrue(!android.isAvailable() && !android.isSupported(jdkSocket))
        assertTrue(runCatching { android.configureProtocols(jdkSocket, null, listOf(Protocol.HTTP_2)) }.exceptionOrNull() is IOException)
    }
}
