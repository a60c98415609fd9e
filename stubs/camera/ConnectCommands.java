// Stand-in camera, the link and connecting part: the web server that a pro-lock camera runs besides its
// command port (port 9035 on the device, ILockStateService): the page CommonWebActivity shows, and the
// live-status call that ControlServiceMgr posts every second to watch the link. Both answer from the
// camera's state; once stopped, the server no longer answers, which the app takes as the link dropping.
package camera;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class ConnectCommands {

    /** Serves the pro-lock web UI of cam on 127.0.0.1:port (0 = a free port); stop it with stop(0). */
    public static HttpServer serveLockWeb(StandInCamera cam, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName(cam.address), port), 0);
        server.createContext("/", ex -> {
            try {
                String path = ex.getRequestURI().getPath();
                byte[] body;
                String type;
                int status = 200;
                synchronized (cam) {
                    if ("/server/live/status".equals(path)) {
                        JsonObject o = new JsonObject();
                        o.addProperty("living", cam.shooting);
                        o.addProperty("battery", cam.battery);
                        o.addProperty("deviceName", cam.options.get("_deviceName").getAsString());
                        body = o.toString().getBytes(StandardCharsets.UTF_8);
                        type = "application/json;charset=utf-8";
                    } else if ("/".equals(path)) {
                        body = ("<html><body><h1>" + cam.options.get("_deviceName").getAsString() + "</h1><p>battery "
                                + cam.battery + "%</p></body></html>").getBytes(StandardCharsets.UTF_8);
                        type = "text/html;charset=utf-8";
                    } else {
                        body = new byte[0];
                        type = "text/plain";
                        status = 404;
                    }
                }
                ex.getResponseHeaders().set("Content-Type", type);
                ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
                if (body.length > 0) ex.getResponseBody().write(body);
            } finally {
                ex.close();
            }
        });
        server.start();
        return server;
    }
}
