package platform.ssl

import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import org.conscrypt.Conscrypt
import platform.ConscryptTlsPlatform
import platform.TlsPlatform

class ConscryptSocketAdapter : SocketAdapter {
    override fun isSupported(): Boolean {
        return ConscryptTlsPlatform.isSupported
    }

    override fun isSupportedSocket(sslSocket: SSLSocket): Boolean {
        return Conscrypt.isConscrypt(sslSocket)
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        // A socket that is not Conscrypt yields null instead of throwing.
        return if (isSupportedSocket(sslSocket)) {
            Conscrypt.getApplicationProtocol(sslSocket)
        } else null
    }

    override fun configureTls(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        if (isSupportedSocket(sslSocket)) {
            // Session tickets and ALPN are set only on Conscrypt sockets. Other sockets are left
            // untouched.
            Conscrypt.setUseSessionTickets(sslSocket, true)
            Conscrypt.setApplicationProtocols(sslSocket, TlsPlatform.alpnProtocolNames(protocols).toTypedArray())
        }
    }

    companion object {
        val factory = object : SocketAdapterFactory.Factory {
            override fun isSupportedSocket(sslSocket: SSLSocket): Boolean {
                // Uses isAvailable(), not isSupported. create ignores its argument and returns a
                // new adapter.
                return ConscryptTlsPlatform.isAvailable() && Conscrypt.isConscrypt(sslSocket)
            }

            override fun create(sslSocket: SSLSocket): SocketAdapter {
                return ConscryptSocketAdapter()
            }
        }
    }
}
