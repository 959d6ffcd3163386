/*
 * Tests the ALPN adapters for BouncyCastle and Conscrypt sockets through a real TLS handshake over
 * loopback. A self-signed RSA certificate is put together by hand, and a server thread offers h2
 * before http/1.1. On the client socket of the provider under test, ALPN is configured through the
 * adapter before the handshake and read back after it. A single trust manager, which accepts only
 * that certificate, serves both providers. The last test checks that each adapter leaves the other
 * provider's sockets unchanged and that the Android adapter is unavailable on the JVM.
 */
package tls

import java.io.IOException
import java.net.InetAddress
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.SecureRandom
import java.security.Signature
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.Date
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.net.ssl.X509TrustManager
import kotlin.concurrent.thread
import okhttp3.Protocol
import org.bouncycastle.asn1.ASN1Integer
import org.bouncycastle.asn1.DERBitString
import org.bouncycastle.asn1.DERNull
import org.bouncycastle.asn1.DERSequence
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers
import org.bouncycastle.asn1.x500.X500Name
import org.bouncycastle.asn1.x509.AlgorithmIdentifier
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo
import org.bouncycastle.asn1.x509.Time
import org.bouncycastle.asn1.x509.V3TBSCertificateGenerator
import org.bouncycastle.jsse.BCSSLSocket
import org.bouncycastle.jce.provider.BouncyCastleProvider
import org.bouncycastle.jsse.provider.BouncyCastleJsseProvider
import org.conscrypt.Conscrypt
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * ALPN through each provider's adapter, against a local BouncyCastle TLS server that offers h2 first.
 * Not the JDK's own TLS: once Robolectric tests in the same JVM put Conscrypt first among the
 * providers, the JDK's TLS classes fail to initialise.
 */
class TlsAdaptersTest {
    /**
     * One password guards the key entry and is used again when the key manager reads it.
     */
    private val password = "test".toCharArray()
    private val keyStore = selfSignedKeyStore()
    // Its crypto from bcprov, so it does not depend on which JCA providers come first.
    private val bc = BouncyCastleJsseProvider(BouncyCastleProvider())
    /**
     * Property initialisers run top to bottom, so this must come after keyStore. Placed above it,
     * keyStore would still be null here.
     */
    private val certificate = keyStore.getCertificate("server") as X509Certificate
    // Trusts exactly the server's certificate, whatever the provider (Conscrypt's TLS 1.3 auth type
    // is GENERIC, which BouncyCastle's trust manager refuses).
    private val trust = arrayOf(object : X509TrustManager {
        // Only the leaf, chain[0], is compared. On a mismatch, check throws IllegalStateException,
        // which stops the handshake.
        override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) = check(chain[0] == certificate)
        // The client never presents a certificate, so any request to check one fails.
        override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) = throw CertificateException()
        override fun getAcceptedIssuers() = arrayOf(certificate)
    })
    /**
     * The order is the client's offer, with h2 first to match the server's preference.
     */
    private val h2 = listOf(Protocol.HTTP_2, Protocol.HTTP_1_1)

    private fun selfSignedKeyStore(): KeyStore {
        // bcpkix is not served: the certificate is put together from bcprov's ASN.1 types.
        val keys = KeyPairGenerator.getInstance("RSA", "SunRsaSign").apply { initialize(2048) }.generateKeyPair()
        val name = X500Name("CN=localhost")
        val algorithm = AlgorithmIdentifier(PKCSObjectIdentifiers.sha256WithRSAEncryption, DERNull.INSTANCE)
        // The certificate has serial 1, the same name as issuer and subject, and is valid from a
        // minute ago for one hour. The minute back tolerates small clock differences, and the hour
        // outlasts any run.
        val tbs = V3TBSCertificateGenerator().apply {
            setSerialNumber(ASN1Integer(1)); setIssuer(name); setSubject(name); setSignature(algorithm)
            setStartDate(Time(Date(System.currentTimeMillis() - 60_000)))
            setEndDate(Time(Date(System.currentTimeMillis() + 3_600_000)))
            setSubjectPublicKeyInfo(SubjectPublicKeyInfo.getInstance(keys.public.encoded))
        }.generateTBSCertificate()
        // The signature covers the DER encoding of the to-be-signed part, as X.509 requires.
        val signature = Signature.getInstance("SHA256withRSA", "SunRsaSign").run { initSign(keys.private); update(tbs.encoded); sign() }
        // An X.509 certificate is the sequence of that part, the same algorithm identifier, and
        // the signature as a bit string.
        val der = DERSequence(arrayOf(tbs, algorithm, DERBitString(signature))).encoded
        // Parsing is done by SUN and the PKCS12 store also comes from SUN, so neither depends on
        // provider order.
        val certificate = CertificateFactory.getInstance("X.509", "SUN").generateCertificate(der.inputStream())
        return KeyStore.getInstance("PKCS12", "SUN").apply {
            // A KeyStore must be loaded before an entry can be set. load(null, null) makes an
            // empty one.
            load(null, null)
            setKeyEntry("server", keys.private, password, arrayOf(certificate))
        }
    }

    /**
     * No key managers are given, because the client presents no certificate.
     */
    private fun bcContext() = SSLContext.getInstance("TLS", bc).apply { init(null, trust, SecureRandom()) }

    /**
     * A null SecureRandom lets Conscrypt use its default source.
     */
    private fun conscryptContext() = SSLContext.getInstance("TLS", Conscrypt.newProvider()).apply { init(null, trust, null) }

    /** Configures ALPN through the adapter that the factory makes for the socket, shakes hands, and reads the choice. */
    private fun negotiate(client: SSLContext, factory: SocketAdapterProvider.Factory): Pair<PlatformSocketAdapter, String?> {
        // SunJSSE only reads the key store here. The handshake itself is run by the BouncyCastle
        // server context built next.
        val keys = KeyManagerFactory.getInstance("SunX509", "SunJSSE").apply { init(keyStore, password) }.keyManagers
        val server = SSLContext.getInstance("TLS", bc).apply { init(keys, null, SecureRandom()) }
        // Port 0 takes any free port, and the backlog is 1 because only one client connects. With
        // the 10 s timeout, accept fails instead of hanging if no client comes.
        val listener = server.serverSocketFactory.createServerSocket(0, 1, InetAddress.getLoopbackAddress()).apply { soTimeout = 10_000 }
        // The server runs on its own thread, because the handshake needs both ends at once.
        val accepted = thread {
            (listener.accept() as SSLSocket).use {
                it.soTimeout = 10_000
                val bcSocket = it as BCSSLSocket
                // The parameters are set back through the setter, so the server's protocol list
                // reaches the socket itself.
                bcSocket.parameters = bcSocket.parameters.apply { applicationProtocols = arrayOf("h2", "http/1.1") }
                it.startHandshake()
                // This read returns only when the client closes. It then ends with -1 or an
                // exception, which runCatching hides.
                runCatching { it.inputStream.read() }
            }
        }
        (client.socketFactory.createSocket(listener.inetAddress, listener.localPort) as SSLSocket).use {
            it.soTimeout = 10_000
            // The factory must accept the socket before create is called for it.
            assertTrue(factory.matchesSocket(it))
            val adapter = factory.create(it)
            // Protocols must be set before startHandshake, since ALPN travels in the ClientHello.
            // No hostname is passed.
            adapter.configureProtocols(it, null, h2)
            it.startHandshake()
            // Read after the handshake, when the server's choice is known.
            val selected = adapter.getSelectedProtocol(it)
            // The client closes first, which ends the server's read and lets join return. The
            // listener closes last.
            it.close()
            accepted.join()
            listener.close()
            return Pair(adapter, selected)
        }
    }

    @Test
    fun bouncyCastleSocketNegotiatesH2() {
        val (adapter, selected) = negotiate(bcContext(), BcSocketAdapter.FACTORY)
        assertTrue(adapter is BcSocketAdapter)
        assertEquals("h2", selected)
    }

    @Test
    fun conscryptSocketNegotiatesH2() {
        val (adapter, selected) = negotiate(conscryptContext(), ConscryptSocketAdapter.FACTORY)
        assertTrue(adapter is ConscryptSocketAdapter)
        assertEquals("h2", selected)
    }

    @Test
    fun eachAdapterLeavesOtherProvidersSocketsAlone() {
        // The sockets are left unconnected, which is enough to check matching and ALPN settings
        // without any handshake.
        val bcSocket = bcContext().socketFactory.createSocket() as SSLSocket
        val conscryptSocket = conscryptContext().socketFactory.createSocket() as SSLSocket
        // Neither factory may accept the other provider's socket.
        assertTrue(!BcSocketAdapter.FACTORY.matchesSocket(conscryptSocket) && !ConscryptSocketAdapter.FACTORY.matchesSocket(bcSocket))
        // Configuring a foreign socket must leave its ALPN list empty, not fill it and not fail.
        BcSocketAdapter().configureProtocols(conscryptSocket, null, h2)
        assertTrue(Conscrypt.getApplicationProtocols(conscryptSocket).isNullOrEmpty())
        ConscryptSocketAdapter().configureProtocols(bcSocket, null, h2)
        assertTrue((bcSocket as BCSSLSocket).parameters.applicationProtocols.isNullOrEmpty())
        // A socket of the other provider gives null instead of a protocol.
        assertNull(ConscryptSocketAdapter().getSelectedProtocol(bcSocket))
        // Android's own TLS stack needs its native library, which the JVM lacks: no socket of it here.
        val android = AndroidSocketAdapter()
        assertTrue(!android.isAvailable() && !android.isSupported(bcSocket) && !android.isSupported(conscryptSocket))
        // On the unavailable adapter, configureProtocols throws IOException instead of doing
        // nothing.
        assertTrue(runCatching { android.configureProtocols(bcSocket, null, h2) }.exceptionOrNull() is IOException)
    }
}
