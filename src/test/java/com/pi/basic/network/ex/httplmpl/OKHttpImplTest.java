/*
 * Starts a local HTTP server on a system-chosen port, captures the raw query of the request
 * OKHttpImpl.doGet sends, and checks that decoding it returns the value with its reserved
 * characters intact.
 */
package com.pi.basic.network.ex.httplmpl;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.Collections;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;

/** A GET sends its parameters in the query string, each value as given. */
@RunWith(RobolectricTestRunner.class)
public class OKHttpImplTest {

    @Test
    public void aGetParameterReachesTheServerWhole() throws Exception {
        ArrayBlockingQueue<String> queries = new ArrayBlockingQueue<>(1);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/", ex -> {
            // The raw query keeps percent escapes, so the test sees exactly what went over the
            // wire.
            queries.add(ex.getRequestURI().getRawQuery());
            // A length of -1 sends no body; the status does not matter to the test.
            ex.sendResponseHeaders(404, -1);
            ex.close();
        });
        server.start();
        try {
            new OKHttpImpl().doGet("http://127.0.0.1:" + server.getAddress().getPort() + "/search",
                    Collections.singletonMap("q", "a&b=c+d#e"), null);
            // Waits up to ten seconds for the request; strips "q=" and decodes the rest, so
            // "a&b=c+d#e" only matches if each character was escaped.
            assertEquals("a&b=c+d#e", URLDecoder.decode(queries.poll(10, TimeUnit.SECONDS).substring("q=".length()), "UTF-8"));
        } finally {
            // Stops at once, freeing the port even when the assertion fails.
            server.stop(0);
        }
    }
}
