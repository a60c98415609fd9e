/*
 * Lets a LayeredSocketFactory be used where a LayeredConnectionSocketFactory is expected, as
 * Scheme does. Every method except createLayeredSocket forwards its arguments to the wrapped
 * factory unchanged.
 */
package net.valroza;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;

import org.apache.http.conn.ConnectTimeoutException;

import org.apache.http.params.HttpParams;

@Deprecated
public class LayeredSocketFactoryAdapter implements LayeredConnectionSocketFactory {

    /**
     * There is no null check here; Scheme wraps a factory only after its own notNull check on it.
     */
    public final LayeredSocketFactory wrapped;

    public LayeredSocketFactoryAdapter(final LayeredSocketFactory wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public Socket createSocket(
            final HttpParams context) throws IOException {
        return this.wrapped.createSocket(context);
    }

    @Override
    public Socket connectSocket(
            final Socket sock,
            final InetSocketAddress remoteAddress,
            final InetSocketAddress localAddress,
            final HttpParams context) throws IOException, UnknownHostException, ConnectTimeoutException {
        return this.wrapped.connectSocket(sock, remoteAddress, localAddress, context);
    }

    @Override
    public Socket createLayeredSocket(
            final Socket sock,
            final String target,
            final int port,
            final HttpParams context) throws IOException, UnknownHostException {
        // The HttpParams are dropped and autoClose is always passed as true, because the wrapped
        // call takes no params argument.
        return this.wrapped.createLayeredSocket(sock, target, port, true);
    }

    @Override
    public boolean isSecure(final Socket sock) throws IllegalArgumentException {
        return this.wrapped.isSecure(sock);
    }

}
