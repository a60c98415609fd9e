// Stand-in for the platform servers that the live and share screens call over HTTP, which cannot
// be had here: Kuaishou's open platform (token for an authorization code, token refresh, user info,
// push address for a live, live status, stop), Douyin's live open API (token for an authorization
// code, the signed-in account, create and close a live room) and the maker's share server (server
// time, upload state, chunk upload, share page). One HTTP server on 127.0.0.1 serves all three
// under their paths; the app reaches it through the system properties pilot.kwai.url,
// pilot.douyin.url and pilot.share.url. Answers follow from its own state: the tokens it gave out,
// the streams and rooms it opened, the chunks it received, and the times it handed out: an upload's
// token is derived from one of them (base64 twice of md5(time + salt)[0..16] + time in hex).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

public class LiveShareServer extends JsonServer {

    /** A signed-in user of one platform. */
    public static class User {
        public final String openId, name;
        public String accessToken, refreshToken;

        User(String openId, String name) {
            this.openId = openId;
            this.name = name;
        }
    }

    /** A file being uploaded to the share server: chunks received out of how many. */
    public static class Upload {
        public int chunks = -1, received;
        public boolean complete;
    }

    public final Map<String, User> kwaiTokens = new LinkedHashMap<>(), douyinTokens = new LinkedHashMap<>();
    /** Kuaishou live stream name -> open; Douyin open room id -> open. */
    public final Map<String, Boolean> kwaiStreams = new LinkedHashMap<>(), douyinRooms = new LinkedHashMap<>();
    /** File hash -> upload. */
    public final Map<String, Upload> uploads = new LinkedHashMap<>();
    /** Pages shared, by share id. */
    public final Map<String, String> shares = new LinkedHashMap<>();
    /** The share server's times it handed out (seconds), from which upload tokens are made. */
    public final java.util.Set<Long> times = new HashSet<>();
    private int count;

    public LiveShareServer start(int port) throws IOException {
        listen(port);
        return this;
    }

    @Override
    synchronized void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = form(ex.getRequestURI().getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            q.putAll(form(new String(body, StandardCharsets.UTF_8)));
        }
        JsonObject r;
        if (path.startsWith("/oauth2/") || path.startsWith("/openapi/")) {
            r = kwai(path, q);
        } else if (path.startsWith("/webcast/openapi/")) {
            r = douyin(path, q, ex.getRequestHeaders().getFirst("Authorization"));
        } else if (path.startsWith("/api/pano/")) {
            r = share(path, q, multipart(type, body));
        } else {
            send(ex, 404, new JsonObject());
            return;
        }
        send(ex, 200, r);
    }

    // ---- Kuaishou ----

    private JsonObject kwai(String path, Map<String, String> q) {
        JsonObject r = new JsonObject();
        switch (path) {
            case "/oauth2/access_token": {
                String code = q.getOrDefault("code", "");
                // Any non-empty code is taken, as often as it is sent, and each exchange makes a
                // new user; under OAuth 2.0 a platform trades only a code it issued, and only
                // once.
                if (code.isEmpty()) return kwaiError(r, 100200100, "invalid code");
                User u = new User("kwai" + (++count), "Kwai user " + count);
                return kwaiToken(r, u);
            }
            case "/oauth2/refresh_token": {
                User u = null;
                for (User t : kwaiTokens.values()) if (t.refreshToken.equals(q.get("code"))) u = t;
                if (u == null) return kwaiError(r, 100200101, "invalid refresh token");
                kwaiTokens.remove(u.accessToken);
                return kwaiToken(r, u);
            }
            case "/openapi/user_info": {
                User u = kwaiTokens.get(q.get("access_token"));
                if (u == null) return kwaiError(r, 100200102, "invalid access token");
                JsonObject info = new JsonObject();
                info.addProperty("name", u.name);
                r.addProperty("result", 1);
                r.add("user_info", info);
                return r;
            }
            case "/openapi/kwaiUser/live/pushUrls": {
                User u = kwaiTokens.get(q.get("access_token"));
                if (u == null) return kwaiError(r, 100200102, "invalid access token");
                String name = "stream" + (++count);
                kwaiStreams.put(name, true);
                JsonObject content = new JsonObject();
                // The push address names an RTMP host on this machine, but nothing here receives
                // RTMP, while the platform's push address takes the stream that is sent to it.
                content.addProperty("pushUrl", "rtmp://127.0.0.1/kwai/" + name);
                content.addProperty("liveStreamName", name);
                r.addProperty("result", 0);
                r.add("content", content);
                return r;
            }
            case "/openapi/kwaiUser/live/stopPush": {
                if (!kwaiTokens.containsKey(q.get("access_token"))) return kwaiError(r, 100200102, "invalid access token");
                kwaiStreams.put(q.getOrDefault("liveStreamName", ""), false);
                return kwaiStatus(r, q.get("liveStreamName"));
            }
            default:
                if (path.startsWith("/openapi/kwaiUser/live/status/")) {
                    if (!kwaiTokens.containsKey(q.get("access_token"))) return kwaiError(r, 100200102, "invalid access token");
                    return kwaiStatus(r, path.substring(path.lastIndexOf('/') + 1));
                }
                return kwaiError(r, 404, "unknown api");
        }
    }

    private JsonObject kwaiToken(JsonObject r, User u) {
        u.accessToken = "kat" + (++count);
        u.refreshToken = "krt" + count;
        kwaiTokens.put(u.accessToken, u);
        r.addProperty("result", 1);
        r.addProperty("access_token", u.accessToken);
        r.addProperty("refresh_token", u.refreshToken);
        r.addProperty("open_id", u.openId);
        // expires_in is only reported: nothing here checks it, so a token lasts as long as the
        // server, while the platform stops honouring a token after that many seconds.
        r.addProperty("expires_in", 172800);
        return r;
    }

    private JsonObject kwaiStatus(JsonObject r, String name) {
        JsonObject content = new JsonObject();
        content.addProperty("liveStreamName", name);
        content.addProperty("status", Boolean.TRUE.equals(kwaiStreams.get(name)) ? "living" : "stopped");
        r.addProperty("result", 0);
        r.add("content", content);
        return r;
    }

    private static JsonObject kwaiError(JsonObject r, int code, String message) {
        r.addProperty("result", code);
        r.addProperty("error", message);
        r.addProperty("error_msg", message);
        return r;
    }

    // ---- Douyin ----

    private JsonObject douyin(String path, Map<String, String> q, String authorization) {
        JsonObject r = new JsonObject();
        JsonObject data = new JsonObject();
        r.add("data", data);
        if (path.equals("/webcast/openapi/oauth/")) {
            if (q.getOrDefault("code", "").isEmpty()) {
                data.addProperty("error_code", 10002);
                data.addProperty("description", "invalid code");
                return r;
            }
            User u = new User("dy" + (++count), "Douyin user " + count);
            u.accessToken = "dat" + count;
            u.refreshToken = "drt" + count;
            douyinTokens.put(u.accessToken, u);
            data.addProperty("access_token", u.accessToken);
            data.addProperty("refresh_token", u.refreshToken);
            data.addProperty("open_id", u.openId);
            data.addProperty("expires_in", 86400);
            data.addProperty("error_code", 0);
            data.addProperty("description", "");
            return r;
        }
        User u = authorization == null ? null : douyinTokens.get(authorization.replaceFirst("^Bearer ", ""));
        if (u == null) {
            r.addProperty("status_code", 4019002);
            data.addProperty("prompts", "unauthorized");
            return r;
        }
        r.addProperty("status_code", 0);
        switch (path) {
            case "/webcast/openapi/user/me/": {
                data.addProperty("nickname", u.name);
                JsonObject avatar = new JsonObject();
                JsonArray urls = new JsonArray();
                urls.add("http://127.0.0.1/avatar/" + u.openId + ".jpg");
                avatar.add("url_list", urls);
                data.add("avatar_thumb", avatar);
                return r;
            }
            case "/webcast/openapi/lightweight_room/create/": {
                String room = "room" + (++count);
                douyinRooms.put(room, true);
                data.addProperty("open_room_id", room);
                // As with the Kuaishou push address, nothing here takes a stream pushed to this
                // room's address.
                data.addProperty("rtmp_push_url", "rtmp://127.0.0.1/douyin/" + room + "?angle=" + q.getOrDefault("viewing_angle", "vlog"));
                return r;
            }
            case "/webcast/openapi/lightweight_room/close/": {
                String room = q.getOrDefault("open_room_id", "");
                if (!Boolean.TRUE.equals(douyinRooms.get(room))) {
                    r.addProperty("status_code", 10011);
                    data.addProperty("prompts", "no such room");
                    return r;
                }
                douyinRooms.put(room, false);
                return r;
            }
            default:
                r.addProperty("status_code", 404);
                data.addProperty("prompts", "unknown api");
                return r;
        }
    }

    // ---- the maker's share server ----

    private JsonObject share(String path, Map<String, String> q, Map<String, String> form) {
        JsonObject r = new JsonObject();
        switch (path) {
            case "/api/pano/gettime": {
                long time = System.currentTimeMillis() / 1000;
                times.add(time);
                r.addProperty("time", String.valueOf(time));
                return r;
            }
            case "/api/pano/file": {
                if (!validToken(q.get("token"))) return shareError(r, "invalid token");
                Upload up = uploads.computeIfAbsent(q.getOrDefault("hash", ""), h -> new Upload());
                r.addProperty("status", 0);
                r.addProperty("complete", up.complete ? 1 : 0);
                r.addProperty("chunk", up.received);
                if (up.complete) r.addProperty("url", fileUrl(q.get("hash")));
                return r;
            }
            case "/api/pano/upload": {
                if (!validToken(form.get("token"))) return shareError(r, "invalid token");
                Upload up = uploads.computeIfAbsent(form.getOrDefault("hash", ""), h -> new Upload());
                int chunk = Integer.parseInt(form.getOrDefault("chunk", "-1"));
                up.chunks = Integer.parseInt(form.getOrDefault("chunks", "0"));
                if (chunk != up.received) return shareError(r, "expected chunk " + up.received);
                up.received++;
                up.complete = up.received >= up.chunks;
                r.addProperty("status", 0);
                r.addProperty("complete", up.complete ? 1 : 0);
                r.addProperty("chunk", up.received);
                if (up.complete) r.addProperty("url", fileUrl(form.get("hash")));
                return r;
            }
            case "/api/pano/share": {
                if (!validToken(form.get("token"))) return shareError(r, "invalid token");
                String resource = form.getOrDefault("resource", "");
                boolean known = false;
                for (String h : uploads.keySet()) known |= uploads.get(h).complete && fileUrl(h).equals(resource);
                if (!known) return shareError(r, "unknown resource");
                String id = "s" + (++count);
                shares.put(id, form.getOrDefault("title", ""));
                r.addProperty("status", 0);
                r.addProperty("shareid", id);
                // No page stands behind this link: serve answers 404 for a /share/ path, and the
                // address does not carry this server's port, while the share server serves the
                // page it links to.
                r.addProperty("url", "http://127.0.0.1/share/" + id);
                r.addProperty("ready", true);
                return r;
            }
            default:
                return shareError(r, "unknown api");
        }
    }

    /** Whether the token is one made from a time this server handed out. */
    private boolean validToken(String token) {
        for (long time : times) {
            try {
                StringBuilder md5 = new StringBuilder();
                for (byte b : MessageDigest.getInstance("MD5").digest((time + "12345").getBytes(StandardCharsets.UTF_8))) {
                    md5.append(String.format("%02x", b));
                }
                byte[] plain = (md5.substring(0, 16) + Long.toHexString(time)).getBytes(StandardCharsets.UTF_8);
                Base64.Encoder base64 = Base64.getEncoder();
                if (base64.encodeToString(base64.encode(plain)).equals(token)) return true;
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }
        return false;
    }

    /**
     * The link points at this server, whose serve answers 404 for a files/ path, so it gives no
     * file, unlike the share server, which hands out the stored upload.
     */
    private String fileUrl(String hash) {
        return url() + "files/" + hash;
    }

    private static JsonObject shareError(JsonObject r, String message) {
        r.addProperty("status", 1);
        r.addProperty("message", message);
        return r;
    }

    // ---- HTTP plumbing ----

    /** The text fields of a multipart/form-data body (file parts are skipped). */
    private static Map<String, String> multipart(String type, byte[] body) {
        Map<String, String> m = new HashMap<>();
        if (type == null || !type.startsWith("multipart/")) {
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                return form(new String(body, StandardCharsets.UTF_8));
            }
            return m;
        }
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            // File parts are dropped here, so no uploaded bytes are kept; a real share server
            // stores the chunks it accepts.
            if (headers.contains("filename=")) continue;
            int n = headers.indexOf("name=\"");
            if (n < 0) continue;
            String name = headers.substring(n + 6, headers.indexOf('"', n + 6));
            String value = part.substring(head + 4).replaceFirst("\r\n$", "");
            m.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
        return m;
    }

    public static void main(String[] args) throws Exception {
        LiveShareServer s = new LiveShareServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("live/share stand-in server on " + s.url());
        new CountDownLatch(1).await();
    }
}
