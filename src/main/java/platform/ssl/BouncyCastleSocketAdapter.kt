/*
 * Adapts Bouncy Castle JSSE sockets to OkHttp's SocketAdapter. ALPN is set and read through
 * BCSSLSocket's own parameters, not through the standard SSLSocket ones. The companion factory
 * lets a deferred adapter create one of these only for a BCSSLSocket, and only while Bouncy Castle
 * is supported.
 */
package platform.ssl

import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import org.bouncycastle.jsse.BCSSLSocket
import okhttp3.internal.platform.BouncyCastlePlatform
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.DeferredSocketAdapter
import okhttp3.internal.platform.android.SocketAdapter

class BouncyCastleSocketAdapter : SocketAdapter {
    override fun isSupported(): Boolean {
        return BouncyCastlePlatform.isSupported
    }

    override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        return sslSocket is BCSSLSocket
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        // This cast has no check, so the caller must pass a socket that matchesSocket accepts. Any
        // other socket throws ClassCastException.
        val protocol = (sslSocket as BCSSLSocket).applicationProtocol

        return if (protocol == null || protocol == "") null else protocol
    }

    override fun configureTlsExtensions(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        // Sockets of any other type are left as they are.
        if (matchesSocket(sslSocket)) {
            val bcSslSocket = sslSocket as BCSSLSocket

            val sslParameters = bcSslSocket.parameters
            sslParameters.applicationProtocols = Platform.alpnProtocolNames(protocols).toTypedArray()

            bcSslSocket.parameters = sslParameters
        }
    }

    companion object {
        /**
         * The factory checks both platform support and the socket type before create runs. create
         * ignores its argument and returns a new adapter.
         */
        val factory = object : DeferredSocketAdapter.Factory {
            override fun matchesSocket(sslSocket: SSLSocket): Boolean {
                return BouncyCastlePlatform.isSupported && sslSocket is BCSSLSocket
            }

            override fun create(sslSocket: SSLSocket): SocketAdapter {
                return BouncyCastleSocketAdapter()
            }
        }
    }
}
