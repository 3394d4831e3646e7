/*
 * Hands a peer's certificate chain to the platform's X509TrustManagerExtensions, which checks it
 * against the hostname and returns the trusted chain it built. A rejected chain is reported as an
 * unverified peer. Two cleaners are equal when they share the same trust manager object.
 */
package platform.ssl

import android.net.http.X509TrustManagerExtensions
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager
import okhttp3.internal.tls.CertificateChainCleaner

class AndroidCertificateChainCleaner constructor(
        private val trustManager: X509TrustManager,
        private val extensions: X509TrustManagerExtensions

) : CertificateChainCleaner() {
    @Throws(SSLPeerUnverifiedException::class)
    override fun clean(chain: List<Certificate>, hostname: String): List<Certificate> {
        @Suppress("UNCHECKED_CAST")
        val certificates = (chain as List<X509Certificate>).toTypedArray()

        // The auth type passed is always RSA, whatever key the chain carries.
        try {
            return extensions.checkServerTrusted(certificates, "RSA", hostname)
        } catch (e: CertificateException) {
            // The CertificateException becomes the exception type this method declares, kept as
            // its cause.
            val exception = SSLPeerUnverifiedException(e.message)
            exception.initCause(e)

            throw exception
        }

    }

    /**
     * Compares trustManager by reference, to match the identity hash below. The extensions play no
     * part in equality.
     */
    override fun equals(other: Any?): Boolean {
        return other is AndroidCertificateChainCleaner && other.trustManager === trustManager
    }

    override fun hashCode(): Int {
        return System.identityHashCode(trustManager)
    }
}
