/*
 * Checks socket adapters for Conscrypt, Bouncy Castle and Android sockets, and a certificate chain
 * cleaner built on Android's X509TrustManagerExtensions. Each adapter must recognise only sockets
 * from its own provider and write the ALPN protocol names onto them in order. The cleaner must
 * return whatever chain the trust manager's host-aware check returns, and must turn that check's
 * CertificateException into SSLPeerUnverifiedException.
 */
package library

import android.net.http.X509TrustManagerExtensions
import java.io.IOException
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSocket
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Protocol
import org.bouncycastle.jsse.BCSSLSocket
import org.bouncycastle.jsse.provider.BouncyCastleJsseProvider
import org.conscrypt.Conscrypt
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode
import platform.ssl.AndroidCertificateChainCleaner
import platform.ssl.AndroidSocketAdapter
import platform.ssl.BouncyCastleSocketAdapter
import platform.ssl.ConscryptSocketAdapter

/** Robolectric's own Conscrypt provider stays out, so the sockets' contexts use the JDK's key parameters. */
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner::class)
class SslTest {
    /**
     * The expected ALPN lists keep this order, h2 before http/1.1.
     */
    private val protocols = listOf(Protocol.HTTP_2, Protocol.HTTP_1_1)

    /**
     * Nulls give the context its default key managers, trust managers and random source. The
     * socket is created unconnected, so no handshake ever happens.
     */
    private fun socket(context: SSLContext) =
        context.apply { init(null, null, null) }.socketFactory.createSocket() as SSLSocket

    @Test
    fun socketAdaptersSetAlpnOnTheirOwnSockets() {
        // The JDK's SunJSSE socket is the foreign socket for every adapter.
        val jdkSocket = socket(SSLContext.getInstance("TLS", "SunJSSE"))
        val conscryptSocket = socket(SSLContext.getInstance("TLS", Conscrypt.newProvider()))
        val conscrypt = ConscryptSocketAdapter()
        assertTrue(conscrypt.matchesSocket(conscryptSocket))
        assertFalse(conscrypt.matchesSocket(jdkSocket))
        // The companion factory matches the same socket as an adapter instance does.
        assertTrue(ConscryptSocketAdapter.factory.matchesSocket(conscryptSocket))
        conscrypt.configureTlsExtensions(conscryptSocket, "example.com", protocols)
        assertEquals(listOf("h2", "http/1.1"), Conscrypt.getApplicationProtocols(conscryptSocket).toList())
        // Before any handshake no protocol is selected, and a foreign socket also gives null
        // rather than an exception.
        assertNull(conscrypt.getSelectedProtocol(conscryptSocket))
        assertNull(conscrypt.getSelectedProtocol(jdkSocket))

        val bcSocket = socket(SSLContext.getInstance("TLS", BouncyCastleJsseProvider()))
        val bouncyCastle = BouncyCastleSocketAdapter()
        assertTrue(bouncyCastle.matchesSocket(bcSocket))
        assertFalse(bouncyCastle.matchesSocket(conscryptSocket))
        bouncyCastle.configureTlsExtensions(bcSocket, "example.com", protocols)
        // The socket is cast to BCSSLSocket to read the applied protocols from its parameters.
        assertEquals(listOf("h2", "http/1.1"), (bcSocket as BCSSLSocket).parameters.applicationProtocols.toList())
        assertNull(bouncyCastle.getSelectedProtocol(bcSocket))

        val android = AndroidSocketAdapter()
        assertFalse(android.matchesSocket(jdkSocket))
        assertNull(android.getSelectedProtocol(jdkSocket))
        // Under the JVM the Android adapter does not match the JDK socket, and configuring it
        // fails with an IOException whose cause is an IllegalArgumentException.
        assertTrue(assertThrows(IOException::class.java) {
            android.configureTlsExtensions(jdkSocket, "example.com", protocols)
        }.cause is IllegalArgumentException)
    }

    /** A trust manager that Android's extensions call by its three-argument checkServerTrusted. */
    class HostTrustManager : X509TrustManager {
        override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {}
        override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {}
        override fun getAcceptedIssuers(): Array<X509Certificate> = emptyArray()
        /**
         * Returning the chain reversed shows that the result came from this check and not from the
         * input. Any other host is refused with a message naming the host.
         */
        fun checkServerTrusted(chain: Array<X509Certificate>, authType: String, host: String): List<X509Certificate> =
            if (host == "trusted.example") chain.reversed() else throw CertificateException("untrusted $host")
    }

    @Test
    fun chainCleanerReturnsTheCheckedChain() {
        // A null key store gives the default trust store, whose first two accepted issuers serve
        // as real certificates.
        val system = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            .apply { init(null as java.security.KeyStore?) }.trustManagers[0] as X509TrustManager
        val chain = system.acceptedIssuers.take(2)
        val trustManager = HostTrustManager()
        // The same trust manager backs both the cleaner and the extensions.
        val cleaner = AndroidCertificateChainCleaner(trustManager, X509TrustManagerExtensions(trustManager))
        assertEquals(chain.reversed(), cleaner.clean(chain, "trusted.example"))
        // The cleaner keeps the trust manager's message and holds the exact CertificateException
        // as its cause.
        val refused = assertThrows(SSLPeerUnverifiedException::class.java) { cleaner.clean(chain, "other.example") }
        assertEquals("untrusted other.example", refused.message)
        assertSame(CertificateException::class.java, refused.cause!!.javaClass)
    }
}
