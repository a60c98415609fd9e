// Stand-in for the 360-degree camera (a device, not rebuilt). On a loopback address of this machine (its
// address: 127.0.0.1, a second camera 127.0.0.2), it answers the app's UDP search (PiSearchService) sent to
// its address or to the loopback broadcast address, and serves the OSC HTTP calls of both client stacks: the new
// type (ControlService2: /osc/info, /osc/state, /osc/commands/execute with a JSON body, /osc/commands/status)
// and the older linker (PiCameraLinker: the same paths, command name and parameters in the query, heartbeat
// through camera._getHeart). It keeps its own state: session, options, a list of files, capture status.
// Each command is one entry of `commands`, so more can be added: commands.put("name", c -> results); each
// path it serves besides (files, maps, pictures) one entry of `content`: content.put("/prefix/", path -> bytes).
package camera;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StandInCamera {

    /** Runs one command: returns its results (state done), or sets c.state to inProgress and c.finish. */
    public interface Handler {
        JsonElement run(Command c) throws CameraError;
    }

    /** An OSC error answer: HTTP status and error code (codes as in osc2.entity.ExecuteError). */
    public static class CameraError extends Exception {
        public final int status;
        public final String code;

        public CameraError(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    /** One executed command, kept so that /osc/commands/status and the heartbeat can report it. */
    public static class Command {
        public final String id, name, base;
        public final JsonObject params;
        /** Sent in the linker's form (name and parameters in the query). */
        public boolean linker;
        /** Refused when sent: it never ran, so the status of its name is that of the last one that did. */
        public boolean refused;
        /** The file part of a multipart request (an uploaded picture), or null. */
        public byte[] upload;
        /** Adds the capture's own figures to its progress while it runs. */
        public java.util.function.Consumer<JsonObject> progress;
        public String state = "done";
        public JsonElement results;
        public CameraError error;
        /** For inProgress commands: the countdown ends at shootAt; finish runs once finishAt is reached. */
        public long shootAt, finishAt = Long.MAX_VALUE;
        public Handler finish;

        Command(String id, String name, JsonObject params, String base) {
            this.id = id;
            this.name = name;
            this.params = params;
            this.base = base;
        }

        JsonObject toJson() {
            JsonObject o = new JsonObject();
            o.addProperty("name", name);
            o.addProperty("id", id);
            o.addProperty("state", state);
            if (results != null) o.add("results", results);
            if (error != null) {
                JsonObject e = new JsonObject();
                e.addProperty("code", error.code);
                e.addProperty("message", error.getMessage());
                o.add("error", e);
            }
            if ("inProgress".equals(state)) {
                long now = System.currentTimeMillis();
                JsonObject p = new JsonObject();
                p.addProperty("completion", 0);
                p.addProperty("countdown", (int) Math.max(0, (shootAt - now + 999) / 1000));
                p.addProperty("duration", hms(Math.max(0, now - shootAt)));
                if (progress != null) progress.accept(p);
                o.add("progress", p);
            }
            return o;
        }
    }

    public static final String LOOPBACK = "127.0.0.1";
    /** The loopback net's broadcast address: a search sent there reaches every stand-in camera. */
    public static final String BROADCAST = "127.255.255.255";
    private static final String[] MODES = {"_np", "burstImage", "_itp", "video", "_nv_u", "_plv", "_smv", "_tlv"};
    private static final String[] MODE_NAMES = {"Photo", "Burst", "Interval photo", "Video", "Fisheye video",
            "Plane video", "Slow motion", "Time-lapse"};
    /** The live platforms' bitrate option keys (after the platform's own prefix) and their display names. */
    private static final String[] LIVE_PLATFORMS = {"_rtmp", "_self", "_kuaiShou", "_facebook", "_youTube"};
    private static final String[] BITRATE_KEYS = {"$8k_2$bitrate", "$8k$bitrate", "$4K_quality$bitrate", "$_4kBitrate",
            "$highBitrate", "$standardBitrate", "$smoothBitrate"};
    private static final String[] BITRATE_NAMES = {"8K (second)", "8K", "4K, best picture", "4K", "High", "Standard",
            "Smooth"};
    private static final long TOTAL_SPACE = 64_000_000_000L;
    /** Where the camera's cards are mounted: its own card holds the captures (filePath), a second card nothing. */
    public static final String INTERNAL_ROOT = "/storage/internal", EXTERNAL_ROOT = "/storage/external";

    /** true: the search reply carries controlPort, so the app takes the new-type path (ControlService2). */
    public final boolean newType;
    public final Map<String, Handler> commands = new HashMap<>();
    public final Map<String, JsonElement> options = new LinkedHashMap<>();
    /** Option values at start and after camera.reset. */
    public final Map<String, JsonElement> defaults = new LinkedHashMap<>();
    public final List<JsonObject> files = new ArrayList<>();
    /** Other files it serves, by path (with "?query" where the app asks so): uploads, maps. */
    public final Map<String, byte[]> served = new HashMap<>();
    /** The launcher pages' apps (intent actions the app starts). */
    /** The icon each launcher app shows: a base64 PNG, one plain green square. */
    static final String APP_ICON = "iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAIAAACQkWg2AAAAFklEQVR42mPQqzUiCTGMahjVMHw1AAB63t0BySdljwAAAABJRU5ErkJggg==";
    public final List<String> apps = new ArrayList<>(List.of("com.pi.pilot.camera", "com.pi.pilot.gallery",
            "com.pi.pilot.setting", "com.pi.pilot.live", "com.pi.pilot.streetview"));
    public int battery = 80;
    /** The GPS fix the heartbeat reports (street view); empty strings: no fix. */
    public String longitude = "", latitude = "", altitude = "", orientation = "";
    public String model = "StandIn360", channel = "standin", softwareVersion = "6.8.1", firmwareVersion = "5046";
    /** This camera's own address (a second camera takes another loopback address, such as 127.0.0.2). */
    public String address = LOOPBACK;
    /** The second card's size in bytes; 0: no second card. */
    public long secondCard;
    /** What the camera serves besides its commands: path prefix -> the bytes of the path (null: none). */
    public final Map<String, java.util.function.Function<String, byte[]>> content = new LinkedHashMap<>();

    public String sessionId;
    private long sessionSeen, sessionTimeout;
    private int sessionCount, commandCount, fileCount, fingerprint;
    /** The capture command that runs or ran last (heartbeat _captureStatusDetails), and whether it shoots. */
    public Command current;
    public boolean shooting;
    private long lastStorageChanged;
    private final Map<String, Command> history = new LinkedHashMap<String, Command>() {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, Command> eldest) {
            return size() > 200;
        }
    };

    private DatagramSocket udp, broadcast;
    private final List<HttpServer> servers = new ArrayList<>();
    private ExecutorService pool;

    public StandInCamera(boolean newType) {
        this.newType = newType;
        JsonArray support = new JsonArray();
        for (String m : MODES) support.add(m);
        defaults.put("_deviceName", new JsonPrimitive("StandIn-0001"));
        defaults.put("captureMode", new JsonPrimitive("_np"));
        defaults.put("captureModeSupport", support);
        defaults.put("_np$delayTime", new JsonPrimitive(0));
        defaults.put("dateTimeZone", new JsonPrimitive(
                new SimpleDateFormat("yyyy:MM:dd HH:mm:ssZ").format(new Date())));
        defaults.put("totalSpace", new JsonPrimitive(TOTAL_SPACE));
        for (Map.Entry<String, JsonElement> e : defaults.entrySet()) options.put(e.getKey(), e.getValue().deepCopy());

        commands.put("camera.startSession", this::startSession);
        commands.put("camera.closeSession", c -> {
            if (!sessionId.equals(str(c.params, "sessionId", null))) throw invalid("unknown sessionId");
            sessionId = null;
            changed();
            return null;
        });
        commands.put("camera.getOptions", c -> {
            options.put("remainingSpace", new JsonPrimitive(TOTAL_SPACE - usedSpace()));
            return pick(names(c));
        });
        commands.put("camera.setOptions", c -> {
            JsonObject set = obj(c.params, "options");
            if (set == null) throw new CameraError(400, "missingParameter", "options");
            JsonElement mode = set.get("captureMode");
            if (mode != null && !options.get("captureModeSupport").getAsJsonArray().contains(mode)) {
                throw invalid("captureMode " + mode);
            }
            for (Map.Entry<String, JsonElement> e : set.entrySet()) options.put(e.getKey(), e.getValue());
            changed();
            return null;
        });
        commands.put("camera.reset", c -> {
            for (String n : names(c)) if (defaults.containsKey(n)) options.put(n, defaults.get(n).deepCopy());
            changed();
            return pick(names(c));
        });
        commands.put("camera.takePicture", c -> {
            startCapture(c, System.currentTimeMillis() + 1000L * intOpt("_np$delayTime"));
            c.finishAt = c.shootAt + 500;
            c.finish = f -> {
                JsonObject r = new JsonObject();
                r.addProperty("fileUri", addFile(f, "jpg").get("fileUrl").getAsString());
                return r;
            };
            return null;
        });
        commands.put("_camera.cancelTakePicture", c -> {
            if (!shooting || !"camera.takePicture".equals(current.name)) throw invalid("no picture is being taken");
            shooting = false;
            current.state = "error";
            current.error = new CameraError(400, "cancel", "canceled");
            changed();
            return null;
        });
        commands.put("camera.startCapture", c -> {
            startCapture(c, System.currentTimeMillis());
            // The linker waits for done; its recording shows in the heartbeat's videoTime.
            if (c.linker) c.state = "done";
            return null;
        });
        commands.put("camera.stopCapture", c -> {
            if (!shooting || !"camera.startCapture".equals(current.name)) throw invalid("not capturing");
            shooting = false;
            JsonArray urls = new JsonArray();
            // A stop before the self-timer's count ends cancels the recording: it leaves no file.
            if (System.currentTimeMillis() < current.shootAt) changed();
            else urls.add(addFile(current, "mp4").get("fileUrl"));
            JsonObject r = new JsonObject();
            r.add("fileUrls", urls);
            current.state = "done";
            current.results = r;
            return r;
        });
        commands.put("camera.listFiles", this::listFiles);
        commands.put("camera.delete", c -> {
            List<JsonObject> gone = new ArrayList<>();
            for (JsonElement u : arr(c.params, "fileUrls")) {
                JsonObject f = file(u.getAsString());
                if (f == null) throw invalid("no such file " + u.getAsString());
                gone.add(f);
            }
            files.removeAll(gone);
            storageChanged();
            return null;
        });
        commands.put("_camera.launcherPages", c -> {
            JsonArray page = new JsonArray();
            for (String a : apps) {
                JsonObject app = new JsonObject();
                app.addProperty("packageName", a);
                app.addProperty("activityName", a);
                app.addProperty("appLabel", a.substring(a.lastIndexOf('.') + 1));
                app.addProperty("appIcon", APP_ICON);
                page.add(app);
            }
            JsonArray pages = new JsonArray();
            pages.add(page);
            return pages;
        });
        commands.put("camera._getHeart", c -> {
            JsonObject h = new JsonObject();
            boolean video = shooting && "camera.startCapture".equals(current.name);
            h.addProperty("battery", battery);
            h.addProperty("currentTime", System.currentTimeMillis());
            h.addProperty("videoTime", hms(video ? System.currentTimeMillis() - current.shootAt : 0));
            h.addProperty("tick", 0);
            h.addProperty("code", 0);
            h.addProperty("sdTotalSize", TOTAL_SPACE);
            h.addProperty("sdAvailableSize", TOTAL_SPACE - usedSpace());
            h.addProperty("temperature", 40);
            return h;
        });
        SettingCommands.register(this);
        LinkerCommands.register(this);
        LiveCommands.register(this);
        LiveSteadyOptions.register(this);
        GalleryCommands.register(this);
        CaptureCommands.register(this);
    }

    // ---- start / stop ----

    /**
     * Starts on its address: UDP search port (it hears searches sent to its address and to the broadcast
     * address), OSC HTTP port, and a second HTTP port for the linker (-1: none). 0 = a free port.
     */
    public StandInCamera start(int udpPort, int oscPort, int linkerPort) throws IOException {
        InetAddress lo = InetAddress.getByName(address);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-camera");
            t.setDaemon(true);
            return t;
        });
        for (int port : linkerPort < 0 ? new int[]{oscPort} : new int[]{oscPort, linkerPort}) {
            HttpServer server = HttpServer.create(new InetSocketAddress(lo, port), 0);
            server.createContext("/", this::serve);
            server.setExecutor(pool);
            server.start();
            servers.add(server);
        }
        udp = new DatagramSocket(new InetSocketAddress(lo, udpPort));
        broadcast = new DatagramSocket(null);
        broadcast.setReuseAddress(true);
        broadcast.bind(new InetSocketAddress(InetAddress.getByName(BROADCAST), udp.getLocalPort()));
        pool.execute(() -> listen(udp));
        pool.execute(() -> listen(broadcast));
        return this;
    }

    public int udpPort() {
        return udp.getLocalPort();
    }

    public int oscPort() {
        return servers.get(0).getAddress().getPort();
    }

    public int linkerPort() {
        return servers.size() > 1 ? servers.get(1).getAddress().getPort() : -1;
    }

    public void stop() {
        if (udp != null) udp.close();
        if (broadcast != null) broadcast.close();
        for (HttpServer s : servers) s.stop(0);
        servers.clear();
        if (pool != null) pool.shutdownNow();
    }

    // ---- UDP search ----

    /** Answers each search that socket hears, from the camera's own address. */
    private void listen(DatagramSocket socket) {
        byte[] buf = new byte[2048];
        while (!socket.isClosed()) {
            DatagramPacket p = new DatagramPacket(buf, buf.length);
            try {
                socket.receive(p);
                JsonObject params = obj(parse(new String(p.getData(), 0, p.getLength(), StandardCharsets.UTF_8)), "parameters");
                if (params == null) continue;
                byte[] reply = searchReply(str(params, "sessionId", null)).getBytes(StandardCharsets.UTF_8);
                int port = params.has("port") ? params.get("port").getAsInt() : p.getPort();
                udp.send(new DatagramPacket(reply, reply.length, p.getAddress(), port));
            } catch (IOException | RuntimeException e) {
                if (socket.isClosed()) return;
            }
        }
    }

    private synchronized String searchReply(String askedSession) {
        JsonObject r = new JsonObject();
        r.addProperty("ip", address);
        r.addProperty("port", oscPort());
        r.addProperty("model", model);
        r.addProperty("deviceModel", model);
        r.addProperty("channel", channel);
        r.addProperty("deviceName", options.get("_deviceName").getAsString());
        r.addProperty("alreadyConnected", live() && !sessionId.equals(askedSession));
        if (newType) {
            JsonArray ports = new JsonArray();
            ports.add(oscPort());
            r.add("controlPort", ports);
        }
        JsonObject o = new JsonObject();
        o.add("results", r);
        return o.toString();
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        try {
            byte[] raw = ex.getRequestBody().readAllBytes();
            String body = new String(raw, StandardCharsets.UTF_8);
            String path = ex.getRequestURI().getPath();
            Map<String, String> query = query(ex.getRequestURI().getRawQuery());
            String token = ex.getRequestHeaders().getFirst("_pi-token");
            String base = "http://" + address + ":" + ex.getLocalAddress().getPort();
            synchronized (this) {
                tick();
                switch (path) {
                    case "/osc/info":
                        send(ex, 200, info(base));
                        return;
                    case "/osc/state":
                        if (!live() || (token != null && !token.equals(sessionId))) {
                            send(ex, 401, error("state", new CameraError(401, "_sessionNull", "no session")));
                        } else {
                            sessionSeen = System.currentTimeMillis();
                            send(ex, 200, state());
                        }
                        return;
                    case "/osc/checkForUpdates":
                        JsonObject u = new JsonObject();
                        u.addProperty("stateFingerprint", "FIG_" + fingerprint);
                        u.addProperty("throttleTimeout", 1);
                        send(ex, 200, u);
                        return;
                    case "/osc/commands/execute":
                        Command c = execute(query, body, filePart(raw, ex.getRequestHeaders().getFirst("Content-Type")), token, base);
                        send(ex, c.error == null ? 200 : c.error.status, c.toJson());
                        return;
                    case "/osc/commands/status":
                        String id = query.containsKey("id") ? query.get("id") : str(parse(body), "id", null);
                        Command s = find(id);
                        // A command that ended in an error is still a status: its state says so.
                        if (s == null) send(ex, 400, error("status", invalid("unknown id " + id)));
                        else send(ex, 200, s.toJson());
                        return;
                    case "/pi/osc_doc.xml":
                        sendBytes(ex, 200, "text/xml;charset=utf-8", doc().getBytes(StandardCharsets.UTF_8));
                        return;
                    default:
                        String rawQuery = ex.getRequestURI().getRawQuery();
                        byte[] bytes = served.get(rawQuery == null ? path : path + "?" + rawQuery);
                        for (Map.Entry<String, java.util.function.Function<String, byte[]>> e : content.entrySet()) {
                            if (bytes == null && path.startsWith(e.getKey())) bytes = e.getValue().apply(path);
                        }
                        if (bytes != null) sendBytes(ex, 200, "application/octet-stream", bytes);
                        else send(ex, 404, error(path, new CameraError(404, "unknownCommand", "no such path")));
                }
            }
        } finally {
            ex.close();
        }
    }

    /** New type: JSON body {name, parameters} (multipart: the same in apiParameters); linker: name and parameters in the query. */
    private Command execute(Map<String, String> query, String body, byte[] upload, String token, String base) {
        String name;
        JsonObject params;
        if (query.containsKey("name")) {
            name = query.get("name");
            JsonObject wrap = parse(query.get("parameters"));
            params = wrap != null && wrap.has("parameters") ? obj(wrap, "parameters") : wrap;
        } else {
            JsonObject req = parse(query.containsKey("apiParameters") ? query.get("apiParameters") : body);
            name = str(req, "name", null);
            params = obj(req, "parameters");
        }
        Command c = new Command(String.valueOf(++commandCount), name, params == null ? new JsonObject() : params, base);
        c.linker = query.containsKey("name");
        c.upload = upload;
        history.put(c.id, c);
        Handler h = commands.get(name);
        try {
            if (h == null) throw new CameraError(400, "unknownCommand", String.valueOf(name));
            if (!"camera.startSession".equals(name)) {
                if (!live()) throw new CameraError(401, "_sessionNull", "no session");
                if (token != null && !token.equals(sessionId)) throw new CameraError(401, "cameraInExclusiveUse", "another session");
                sessionSeen = System.currentTimeMillis();
            }
            c.results = h.run(c);
        } catch (CameraError e) {
            c.state = "error";
            c.error = e;
            c.refused = true;
        } catch (RuntimeException e) {
            c.state = "error";
            c.error = new CameraError(400, "invalidParameterValue", String.valueOf(e.getMessage()));
            c.refused = true;
        }
        return c;
    }

    private JsonElement startSession(Command c) {
        String asked = str(c.params, "sessionId", null);
        // The same client resumes its session; any other start takes the camera over.
        if (!live() || !sessionId.equals(asked)) sessionId = "SID_" + String.format("%04d", ++sessionCount);
        sessionTimeout = c.params.has("timeout") ? c.params.get("timeout").getAsLong() : 120;
        sessionSeen = System.currentTimeMillis();
        changed();
        JsonObject r = new JsonObject();
        r.addProperty("sessionId", sessionId);
        r.addProperty("timeout", sessionTimeout);
        r.addProperty("firmwareVersion", newType ? softwareVersion : firmwareVersion);
        r.addProperty("channel", channel);
        r.addProperty("mode", model);
        r.addProperty("status", true);
        r.addProperty("exposureType", 0);
        r.add("_features", new JsonArray());
        r.addProperty("_pi_osc_doc", c.base + "/pi/osc_doc.xml");
        return r;
    }

    private JsonElement listFiles(Command c) {
        List<String> types = new ArrayList<>();
        for (JsonElement t : arr(c.params, "fileTypes")) types.add(t.getAsString());
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject f : files) {
            if (types.isEmpty() || types.contains("all") || types.contains(f.get("_fileType").getAsString())) list.add(f);
        }
        if (!"asc".equals(str(c.params, "order", "desc"))) java.util.Collections.reverse(list);
        return page(list, c.params);
    }

    /** One page of a file listing: up to entryCount files after lastFileUrl, and how many there are in all. */
    static JsonObject page(List<JsonObject> list, JsonObject params) {
        String last = str(params, "lastFileUrl", null);
        int from = 0;
        for (int i = 0; last != null && i < list.size(); i++) {
            if (last.equals(list.get(i).get("fileUrl").getAsString())) from = i + 1;
        }
        int count = params.has("entryCount") ? params.get("entryCount").getAsInt() : list.size();
        JsonArray entries = new JsonArray();
        for (int i = from; i < list.size() && entries.size() < count; i++) entries.add(list.get(i));
        JsonObject r = new JsonObject();
        r.add("entries", entries);
        r.addProperty("totalEntries", list.size());
        return r;
    }

    private JsonObject info(String base) {
        JsonObject o = new JsonObject();
        o.addProperty("manufacturer", "StandIn");
        o.addProperty("model", model);
        o.addProperty("serialNumber", "SN0001");
        o.addProperty("_sn", "SN0001");
        o.addProperty("_chanel", channel);
        o.addProperty("_deviceName", options.get("_deviceName").getAsString());
        o.addProperty("firmwareVersion", newType ? softwareVersion : firmwareVersion);
        o.addProperty("_softwareVersion", softwareVersion);
        JsonArray levels = new JsonArray();
        levels.add(2);
        o.add("apiLevel", levels);
        JsonObject endpoints = new JsonObject();
        int port = Integer.parseInt(base.substring(base.lastIndexOf(':') + 1));
        endpoints.addProperty("httpPort", port);
        endpoints.addProperty("httpUpdatesPort", port);
        o.add("endpoints", endpoints);
        return o;
    }

    private JsonObject state() {
        JsonObject s = new JsonObject();
        s.addProperty("sessionId", sessionId);
        s.addProperty("batteryLevel", battery);
        s.addProperty("storageChanged", lastStorageChanged > 0);
        s.addProperty("_lastStorageChanged", lastStorageChanged);
        // The roots of the cards in the camera, under which its files lie.
        JsonArray uris = new JsonArray();
        uris.add(INTERNAL_ROOT);
        if (secondCard > 0) uris.add(EXTERNAL_ROOT);
        s.add("_storageUris", uris);
        JsonObject d = new JsonObject();
        d.addProperty("captureMode", options.get("captureMode").getAsString());
        d.addProperty("captureStatus", shooting ? "shooting" : "idle");
        d.addProperty("curCommandId", current == null ? "" : current.id);
        d.addProperty("longitude", longitude);
        d.addProperty("latitude", latitude);
        d.addProperty("altitude", altitude);
        d.addProperty("orientation", orientation);
        if (current != null) d.add("curCommandRet", current.toJson());
        s.add("_captureStatusDetails", d);
        JsonObject o = new JsonObject();
        o.addProperty("fingerprint", "FIG_" + fingerprint);
        o.add("state", s);
        return o;
    }

    /**
     * The option document (_pi_osc_doc): display names of the capture modes the camera supports, of the live
     * bitrates, and of each option's values: an element named by the option's "...Support" key, with one
     * <li value="v">name</li> a value; a map of supports ("_plv$resolutionMapSupport", "_nv_u$fpsMapSupport")
     * gives an element for each list in it, keyed by the path to it ("_plv$resolutionSupport$120$16:9",
     * "_nv_u$fpsSupport$5.7K" and "_nv_u$5.7K$fpsSupport").
     */
    private String doc() {
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<options>\n");
        List<String> modes = List.of(MODES);
        for (JsonElement m : options.get("captureModeSupport").getAsJsonArray()) {
            String mode = m.getAsString();
            String label = modes.contains(mode) ? MODE_NAMES[modes.indexOf(mode)] : mode;
            sb.append("  <captureMode value=\"").append(xml(mode)).append("\">").append(xml(label)).append("</captureMode>\n");
        }
        // Elements named by option key, as the app looks a live bitrate's name up by its key
        for (String platform : LIVE_PLATFORMS) {
            for (int i = 0; i < BITRATE_KEYS.length; i++) {
                String name = platform + BITRATE_KEYS[i];
                sb.append("  <").append(name).append('>').append(xml(BITRATE_NAMES[i])).append("</").append(name).append(">\n");
            }
        }
        for (Map.Entry<String, JsonElement> e : options.entrySet()) {
            String key = e.getKey();
            if (!key.endsWith("Support") || key.equals("captureModeSupport")) continue;
            if (e.getValue().isJsonArray()) {
                values(sb, key, "", key, e.getValue().getAsJsonArray());
            } else if (key.endsWith("MapSupport") && e.getValue().isJsonObject()) {
                String option = key.substring(0, key.length() - 10);
                int cut = option.lastIndexOf('$');
                supportMap(sb, option.substring(0, cut), option.substring(cut + 1), "", e.getValue().getAsJsonObject());
            }
        }
        return sb.append("</options>\n").toString();
    }

    /**
     * The elements of a map of supports: each list in it under its path of keys, given as the element's
     * attributes (the document reader appends each attribute's value to the element's name), and with the
     * path inside the name where its keys make a name ("_nv_u$5.7K$fpsSupport").
     */
    private static void supportMap(StringBuilder sb, String mode, String option, String path, JsonObject map) {
        for (Map.Entry<String, JsonElement> e : map.entrySet()) {
            String at = path + "$" + e.getKey();
            if (e.getValue().isJsonObject()) {
                supportMap(sb, mode, option, at, e.getValue().getAsJsonObject());
            } else if (e.getValue().isJsonArray()) {
                StringBuilder attributes = new StringBuilder();
                String[] keys = at.substring(1).split("\\$");
                for (int i = 0; i < keys.length; i++) attributes.append(" p").append(i).append("=\"").append(xml(keys[i])).append('"');
                values(sb, mode + "$" + option + "Support", attributes.toString(), option, e.getValue().getAsJsonArray());
                if (at.matches("[\\w.$-]+")) values(sb, mode + at + "$" + option + "Support", "", option, e.getValue().getAsJsonArray());
            }
        }
    }

    /** One element: the name of each of the values an option (named by key) takes. */
    private static void values(StringBuilder sb, String element, String attributes, String key, JsonArray values) {
        StringBuilder items = new StringBuilder();
        for (JsonElement v : values) {
            if (!v.isJsonPrimitive()) return;
            items.append("    <li value=\"").append(xml(v.getAsString())).append("\">").append(xml(valueName(key, v.getAsJsonPrimitive())))
                    .append("</li>\n");
        }
        sb.append("  <").append(element).append(attributes).append(">\n").append(items).append("  </").append(element).append(">\n");
    }

    /** What a value of the option (its key, "_np$delayTimeSupport") is called on the camera's screen. */
    static String valueName(String key, JsonPrimitive value) {
        String option = key.replaceFirst("(Map)?Support$", "");
        option = option.substring(option.lastIndexOf('$') + 1);
        String v = value.getAsString();
        if (value.isBoolean() || v.matches("true|false")) return Boolean.parseBoolean(v) ? "On" : "Off";
        if (option.endsWith("elayTime") || option.equals("captureInterval")) return "0".equals(v) ? "Off" : v + " s";
        if (option.equals("exposureTime")) return "0".equals(v) ? "Auto" : "1/" + v + " s";
        if (option.equals("exposureCompensation")) return (value.getAsDouble() > 0 ? "+" : "") + v + " EV";
        if (option.startsWith("iso")) return "0".equals(v) ? "Auto" : "ISO " + v;
        if (option.equals("fps")) return v + "FPS";
        if (option.equals("codec") || option.equals("encode")) return v.toUpperCase().replace("H", "H.");
        if (option.equals("protocol")) return v.isEmpty() ? "RTMP" : v.toUpperCase();
        if (option.equals("fileFormat")) return v.toUpperCase();
        if (option.equals("timeLapseTimes") || option.equals("bitrateMultiple")) return v + "x";
        if (option.equals("hdrCount")) return v + " shots";
        if (option.equals("fieldOfView")) return v + "°";
        if (option.equals("spaceSize") || option.equals("stitchDistance")) return v.replace("m", "") + " m";
        if (option.equals("definition")) return v.substring(v.indexOf('*') + 1) + "P";
        if (v.isEmpty() || Character.isDigit(v.charAt(0))) return v.replaceFirst("^(\\d+)([GM]B)$", "$1 $2");
        return Character.toUpperCase(v.charAt(0)) + v.substring(1).replace('-', ' ');
    }

    // ---- state helpers ----

    private boolean live() {
        return sessionId != null && System.currentTimeMillis() - sessionSeen <= sessionTimeout * 1000;
    }

    private void startCapture(Command c, long shootAt) throws CameraError {
        if (shooting) throw new CameraError(400, "_cameraBusy", "capture in progress");
        shooting = true;
        c.state = "inProgress";
        c.shootAt = shootAt;
        current = c;
        changed();
    }

    /** Completes the inProgress commands whose time has come. */
    private void tick() {
        long now = System.currentTimeMillis();
        for (Command c : new ArrayList<>(history.values())) {
            if ("inProgress".equals(c.state) && c.finish != null && now >= c.finishAt) {
                if (c == current) shooting = false;
                try {
                    c.results = c.finish.run(c);
                    c.state = "done";
                } catch (CameraError e) {
                    c.state = "error";
                    c.error = e;
                }
                changed();
            }
        }
    }

    /** The file a capture leaves (c: the capture command, which shot from c.shootAt until now). */
    private JsonObject addFile(Command c, String ext) {
        String mode = options.get("captureMode").getAsString();
        String type = "video".equals(mode) || "_nv_u".equals(mode) ? "nv" : "burstImage".equals(mode) ? "btp"
                : "_tour".equals(mode) ? "trp" : mode.replaceFirst("^_", "");
        JsonObject f;
        if (newType) {
            f = GalleryCommands.capture(this, c, mode, type, "jpg".equals(ext));
        } else {
            String name = String.format("%s_%04d.%s", "jpg".equals(ext) ? "PIC" : "VID", ++fileCount, ext);
            f = LinkerCommands.capture(this, c, name, type);
        }
        files.add(f);
        storageChanged();
        return f;
    }

    /** The file with this URL or name. */
    private JsonObject file(String urlOrName) {
        for (JsonObject f : files) {
            if (urlOrName.equals(f.get("fileUrl").getAsString()) || urlOrName.equals(f.get("name").getAsString())) return f;
        }
        return null;
    }

    private long usedSpace() {
        long used = 0;
        for (JsonObject f : files) used += f.get("size").getAsLong();
        return used;
    }

    void storageChanged() {
        lastStorageChanged = Math.max(lastStorageChanged + 1, System.currentTimeMillis());
        changed();
    }

    private void changed() {
        fingerprint++;
    }

    private Command find(String id) {
        if (id == null) return null;
        Command found = history.get(id);
        // The linker asks for a command's status by its name (e.g. "camera.takePicture"): the latest one
        // that ran (one refused when sent never ran).
        if (found == null) for (Command c : history.values()) if (id.equals(c.name) && !c.refused) found = c;
        // A command the camera knows but has not run yet has nothing pending: its status is done.
        if (found == null && commands.containsKey(id)) found = new Command(null, id, null, null);
        return found;
    }

    private List<String> names(Command c) throws CameraError {
        if (!c.params.has("optionNames")) throw new CameraError(400, "missingParameter", "optionNames");
        List<String> names = new ArrayList<>();
        for (JsonElement n : arr(c.params, "optionNames")) names.add(n.getAsString());
        return names;
    }

    /** {"options": {...}} with the named options the camera knows. */
    private JsonObject pick(List<String> names) {
        JsonObject o = new JsonObject();
        for (String n : names) if (options.containsKey(n)) o.add(n, options.get(n));
        JsonObject r = new JsonObject();
        r.add("options", o);
        return r;
    }

    private int intOpt(String name) {
        JsonElement e = options.get(name);
        return e == null || !e.isJsonPrimitive() ? 0 : (int) Double.parseDouble(e.getAsString());
    }

    private static CameraError invalid(String message) {
        return new CameraError(400, "invalidParameterValue", message);
    }

    private static JsonObject error(String name, CameraError e) {
        Command c = new Command(null, name, null, null);
        c.state = "error";
        c.error = e;
        return c.toJson();
    }

    // ---- plumbing ----

    private static void send(HttpExchange ex, int status, JsonObject json) throws IOException {
        sendBytes(ex, status, "application/json;charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void sendBytes(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    /** The first file part of a multipart/form-data body (the part that carries a filename), or null. */
    private static byte[] filePart(byte[] body, String type) {
        int b = type == null ? -1 : type.indexOf("boundary=");
        if (b < 0) return null;
        byte[] boundary = ("\r\n--" + type.substring(b + 9).replace("\"", "").trim()).getBytes(StandardCharsets.ISO_8859_1);
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int name = text.indexOf("filename=");
        int start = name < 0 ? -1 : text.indexOf("\r\n\r\n", name);
        if (start < 0) return null;
        int end = text.indexOf(new String(boundary, StandardCharsets.ISO_8859_1), start + 4);
        return java.util.Arrays.copyOfRange(body, start + 4, end < 0 ? body.length : end);
    }

    private static JsonObject parse(String text) {
        try {
            JsonElement e = text == null || text.isEmpty() ? null : JsonParser.parseString(text);
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static JsonObject obj(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonObject() ? o.getAsJsonObject(key) : null;
    }

    private static JsonArray arr(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }

    private static String str(JsonObject o, String key, String def) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : def;
    }

    static String hms(long millis) {
        long s = millis / 1000;
        return String.format("%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }

    private static String xml(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
    }

    /** By hand: [new|old] [udpPort=10000] [oscPort=0] [linkerPort=-1]; prints the ports, runs until killed. */
    public static void main(String[] args) throws Exception {
        StandInCamera cam = new StandInCamera(args.length == 0 || !"old".equals(args[0]))
                .start(arg(args, 1, 10000), arg(args, 2, 0), arg(args, 3, -1));
        System.out.println("stand-in camera (" + (cam.newType ? "new" : "old") + " type) on " + cam.address
                + ": udp " + cam.udpPort() + ", osc http " + cam.oscPort() + ", linker http " + cam.linkerPort());
        new CountDownLatch(1).await();
    }

    private static int arg(String[] args, int i, int def) {
        return args.length > i ? Integer.parseInt(args[i]) : def;
    }
}
