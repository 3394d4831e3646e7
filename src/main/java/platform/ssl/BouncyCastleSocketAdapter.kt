package platform.ssl

import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import org.bouncycastle.jsse.BCSSLSocket
import platform.BouncyCastleTlsPlatform
import platform.TlsPlatform

class BouncyCastleSocketAdapter : SocketAdapter {
    override fun isSupported(): Boolean {
        return BouncyCastleTlsPlatform.isSupported
    }

    override fun isSupportedSocket(sslSocket: SSLSocket): Boolean {
        return sslSocket is BCSSLSocket
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        // This casts without checking, so any socket that is not a BCSSLSocket throws
        // ClassCastException here.
        val protocol = (sslSocket as BCSSLSocket).applicationProtocol

        // An empty protocol is reported as null, the same as none negotiated.
        return if (protocol == null || protocol == "") null else protocol
    }

    override fun configureTls(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        // Other socket types are left untouched, without error.
        if (isSupportedSocket(sslSocket)) {
            val bcSslSocket = sslSocket as BCSSLSocket

            val sslParameters = bcSslSocket.parameters
            sslParameters.applicationProtocols = TlsPlatform.alpnProtocolNames(protocols).toTypedArray()

            // The edited parameters take effect only once assigned back.
            bcSslSocket.parameters = sslParameters
        }
    }

    companion object {
        /**
         * Matches only BCSSLSocket instances while BouncyCastle is supported. create ignores its
         * argument and returns a new adapter.
         */
        val factory = object : SocketAdapterFactory.Factory {
            override fun isSupportedSocket(sslSocket: SSLSocket): Boolean {
                return BouncyCastleTlsPlatform.isSupported && sslSocket is BCSSLSocket
            }

            override fun create(sslSocket: SSLSocket): SocketAdapter {
                return BouncyCastleSocketAdapter()
            }
        }
    }
}
