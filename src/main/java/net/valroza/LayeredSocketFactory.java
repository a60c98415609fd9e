/*
 * Extends SocketFactory with one call that builds a socket on top of an existing one for a host
 * and port, taking an autoClose flag; LayeredSocketFactoryAdapter bridges it to HttpParams.
 */
package net.valroza;

import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;

@Deprecated
public interface LayeredSocketFactory extends SocketFactory {

    Socket createLayeredSocket(
            Socket localClientSocket,

            String remoteServerHostname,

            int remoteServerPort,

            boolean autoClose
        ) throws IOException, UnknownHostException;

}
