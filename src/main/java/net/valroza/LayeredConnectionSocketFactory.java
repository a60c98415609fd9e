package net.valroza;

import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;

import org.apache.http.params.HttpParams;

@Deprecated
public interface LayeredConnectionSocketFactory extends SocketFactory {

    /**
     * Same job as LayeredSocketFactory, but takes HttpParams where that one takes an
     * autoClose flag.
     */
    Socket createLayeredSocket(
            Socket socket,

            String target,

            int port,

            HttpParams context)
            throws IOException, UnknownHostException;

}
