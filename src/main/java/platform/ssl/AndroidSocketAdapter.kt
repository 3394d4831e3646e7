/*
 * Reads and writes ALPN on platform TLS sockets through the android.net.ssl.SSLSockets API, which
 * isSupported limits to Android Q and later. configureTlsExtensions turns on session tickets and
 * puts the protocol names into the socket's SSLParameters. getSelectedProtocol later reads back
 * what the handshake chose.
 */
package platform.ssl

import android.annotation.SuppressLint
import android.net.ssl.SSLSockets
import android.os.Build
import java.io.IOException
import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.SocketAdapter

@SuppressLint("NewApi")
class AndroidSocketAdapter : SocketAdapter {
    override fun isSupported(): Boolean {
        return Platform.isAndroid && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    }

    override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        return SSLSockets.isSupportedSocket(sslSocket)
    }

    @SuppressLint("NewApi")
    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        val protocol = try {
            sslSocket.applicationProtocol
        } catch (e: UnsupportedOperationException) {
            // A socket that cannot tell its protocol reports none.
            null
        }

        // An empty protocol string also becomes null, so "nothing negotiated" always looks the
        // same.
        return if (protocol == null || protocol == "") null else protocol
    }

    @SuppressLint("NewApi")
    override fun configureTlsExtensions(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        try {
            SSLSockets.setUseSessionTickets(sslSocket, true)
            // The parameters are read, edited and written back to the socket, so the protocol list
            // is applied with the socket's other settings kept.
            val sslParameters = sslSocket.sslParameters
            sslParameters.applicationProtocols = Platform.alpnProtocolNames(protocols).toTypedArray()
            sslSocket.sslParameters = sslParameters
        } catch (iae: IllegalArgumentException) {
            // The platform's IllegalArgumentException is rethrown as an IOException that keeps it
            // as the cause.
            throw IOException("Android internal error", iae)
        }
    }

    companion object
}
