package net.valroza;

import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;

import params.ConnectionParams;

@Deprecated
public interface LayeredConnectionSocketFactory extends SocketFactory {

    /**
     * Same job as LayeredSocketFactory, but takes ConnectionParams where that one takes an
     * autoClose flag.
     */
    Socket createLayeredSocket(
            Socket socket,

            String target,

            int port,

            ConnectionParams context)
            throws IOException, UnknownHostException;

}
