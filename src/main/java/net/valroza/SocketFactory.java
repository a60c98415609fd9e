package net.valroza;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;

import org.apache.http.conn.ConnectTimeoutException;

import org.apache.http.params.HttpParams;

/**
 * Creates and connects sockets and reports whether one is secure; every call except isSecure takes
 * HttpParams.
 */
@Deprecated
public interface SocketFactory {

    Socket createSocket(HttpParams context)
            throws IOException;

    Socket connectSocket(
            Socket socket,

            InetSocketAddress remoteAddress,

            InetSocketAddress localAddress,

            HttpParams context) throws IOException, UnknownHostException, ConnectTimeoutException;

    boolean isSecure(Socket socket) throws IllegalArgumentException;

}
