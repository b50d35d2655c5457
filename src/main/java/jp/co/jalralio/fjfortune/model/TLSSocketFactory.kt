/*
 * Wraps the platform's default SSL socket factory. Every createSocket overload forwards its
 * arguments to the delegate and passes the new socket through enableTLS. Cipher-suite queries are
 * answered by the delegate unchanged.
 */
package jp.co.jalralio.fjfortune.model

import java.net.InetAddress
import java.net.Socket
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

/**
 * 既定のSSLSocketFactoryに委ね、作ったソケットでTLSv1.1/1.2を有効にする（Android R 未満用）。
 */
class TLSSocketFactory : SSLSocketFactory() {
    /**
     * Captured once at construction, so a later change to the default factory doesn't reach this
     * instance.
     */
    private val delegate: SSLSocketFactory = HttpsURLConnection.getDefaultSSLSocketFactory()

    private fun enableTLS(socket: Socket): Socket {
        // Replaces the enabled protocol list outright, so other protocols the delegate had enabled
        // are switched off; a socket that is not an SSLSocket is returned untouched.
        if (socket is SSLSocket) socket.enabledProtocols = arrayOf("TLSv1.1", "TLSv1.2")
        return socket
    }

    override fun getDefaultCipherSuites(): Array<String> = delegate.defaultCipherSuites
    override fun getSupportedCipherSuites(): Array<String> = delegate.supportedCipherSuites
    override fun createSocket(s: Socket, host: String, port: Int, autoClose: Boolean): Socket = enableTLS(delegate.createSocket(s, host, port, autoClose))
    override fun createSocket(host: String, port: Int): Socket = enableTLS(delegate.createSocket(host, port))
    override fun createSocket(host: String, port: Int, localHost: InetAddress, localPort: Int): Socket = enableTLS(delegate.createSocket(host, port, localHost, localPort))
    override fun createSocket(host: InetAddress, port: Int): Socket = enableTLS(delegate.createSocket(host, port))
    override fun createSocket(address: InetAddress, port: Int, localAddress: InetAddress, localPort: Int): Socket = enableTLS(delegate.createSocket(address, port, localAddress, localPort))
}
