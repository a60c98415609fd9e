// Stand-in for the maker's web servers, which cannot be had here: the app-update check
// (UpdateHelper), the Pi account (AccountServiceHelper: user info for a login token, logout, token
// refresh) and the cloud tours (PitourService: tour list pages, delete). One HTTP server on
// 127.0.0.1 serves all three under their paths; the app reaches it through the system properties
// pilot.update.url, pilot.account.url and pilot.tour.url. Answers are the envelope
// {status, message, data} (status 0: success; 1: the token is not valid) and follow from its own
// state: the latest app version, the accounts with their tokens, and each account's tours.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

public class StandInServer extends JsonServer {

    /** One Pi account: user info as the account server sends it, and its tours. */
    public static class Account {
        public String mid, account, email;
        public boolean developer;
        public long spaceTotal = 10L * 1024 * 1024 * 1024;
        public final List<JsonObject> tours = new ArrayList<>();
    }

    public static final int PAGE_SIZE = 10;

    /** The newest app version, its notes, whether it is forced ("1"), and where to get it. */
    public String latestVersion = "3.6.3", versionDesc = "", force = "0", downloadUrl = "https://127.0.0.1/app.apk";
    /** Login token -> account. A refresh or logout takes the old token away. */
    public final Map<String, Account> tokens = new LinkedHashMap<>();
    private int tokenCount, tourCount, accountCount;

    public StandInServer start(int port) throws IOException {
        listen(port);
        return this;
    }

    /** What the login page does: a new account signs in and gets a token. */
    public synchronized String login(String account, String email) {
        Account a = new Account();
        a.mid = String.valueOf(++accountCount);
        a.account = account;
        a.email = email;
        return issue(a);
    }

    /** A tour made from the account's upload; makeStatus "2" is done, "1" processing, "2xx" failed. */
    public synchronized JsonObject addTour(String token, String title, int photos, String makeStatus) {
        JsonObject t = new JsonObject();
        t.addProperty("id", "T" + ++tourCount);
        t.addProperty("title", title);
        t.addProperty("photo_num", String.valueOf(photos));
        t.addProperty("created_at", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        t.addProperty("make_status", makeStatus);
        t.addProperty("make_message", "");
        t.addProperty("thumbnail", url() + "tours/" + t.get("id").getAsString() + ".jpg");
        t.addProperty("url", url() + "tours/" + t.get("id").getAsString());
        tokens.get(token).tours.add(0, t);
        return t;
    }

    private String issue(Account a) {
        String token = "TK" + ++tokenCount + "_" + a.mid;
        tokens.put(token, a);
        return token;
    }

    @Override
    void serve(HttpExchange ex) throws IOException {
        try {
            Map<String, String> q = form(ex.getRequestURI().getRawQuery());
            q.putAll(form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            JsonObject reply;
            synchronized (this) {
                reply = answer(ex.getRequestURI().getPath(), q);
            }
            if (reply == null) {
                ex.sendResponseHeaders(404, -1);
                return;
            }
            send(ex, 200, reply);
        } finally {
            ex.close();
        }
    }

    private JsonObject answer(String path, Map<String, String> q) {
        switch (path) {
            case "/api/pilot_app/update": {
                JsonObject v = new JsonObject();
                v.addProperty("update", newer(latestVersion, q.getOrDefault("version", "0")));
                v.addProperty("version", latestVersion);
                v.addProperty("desc", versionDesc);
                v.addProperty("force", force);
                v.addProperty("url", downloadUrl);
                return ok(v);
            }
            case "/api/account/userinfo": {
                Account a = tokens.get(q.get("token"));
                return a == null ? invalid() : ok(userInfo(a, q.get("token")));
            }
            case "/api/account/logout":
                return tokens.remove(q.get("id_token")) == null ? invalid() : ok(new JsonObject());
            case "/api/account/refresh_token": {
                Account a = tokens.remove(q.get("id_token"));
                return a == null ? invalid() : ok(userInfo(a, issue(a)));
            }
            case "/api/tour/list": {
                Account a = tokens.get(q.get("token"));
                if (a == null) return invalid();
                int page = Math.max(1, Integer.parseInt(q.getOrDefault("page", "1")));
                JsonArray list = new JsonArray();
                for (int i = (page - 1) * PAGE_SIZE; i < Math.min(a.tours.size(), page * PAGE_SIZE); i++) list.add(a.tours.get(i));
                JsonObject p = new JsonObject();
                p.addProperty("page_total", (a.tours.size() + PAGE_SIZE - 1) / PAGE_SIZE);
                p.addProperty("total", String.valueOf(a.tours.size()));
                p.add("list", list);
                return ok(p);
            }
            case "/api/tour/delete": {
                Account a = tokens.get(q.get("token"));
                if (a == null) return invalid();
                boolean removed = a.tours.removeIf(t -> t.get("id").getAsString().equals(q.get("id")));
                return removed ? ok(new JsonObject()) : envelope(2, "no such tour", null);
            }
            default:
                return null;
        }
    }

    private static JsonObject userInfo(Account a, String token) {
        JsonObject u = new JsonObject();
        u.addProperty("mid", a.mid);
        u.addProperty("account", a.account);
        u.addProperty("email", a.email);
        u.addProperty("token", token);
        u.addProperty("is_developer", a.developer);
        int photos = 0;
        for (JsonObject t : a.tours) photos += Integer.parseInt(t.get("photo_num").getAsString());
        u.addProperty("scene_count", a.tours.size());
        u.addProperty("photo_count", photos);
        u.addProperty("space_total", a.spaceTotal);
        return u;
    }

    /** Dotted versions compared part by part: 3.10.0 is newer than 3.9.9. */
    static boolean newer(String latest, String asked) {
        String[] l = latest.split("\\."), a = asked.split("\\.");
        for (int i = 0; i < Math.max(l.length, a.length); i++) {
            int x = i < l.length ? Integer.parseInt(l[i]) : 0, y = i < a.length ? Integer.parseInt(a[i]) : 0;
            if (x != y) return x > y;
        }
        return false;
    }

    private static JsonObject ok(JsonElement data) {
        return envelope(0, "ok", data);
    }

    private static JsonObject invalid() {
        return envelope(1, "invalid token", null);
    }

    private static JsonObject envelope(int status, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        if (data != null) o.add("data", data);
        return o;
    }

    /** By hand: [port=0]; prints the URL and a signed-in account's token, runs until killed. */
    public static void main(String[] args) throws Exception {
        StandInServer s = new StandInServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("stand-in server on " + s.url() + ", token of user 'demo': " + s.login("demo", "demo@127.0.0.1"));
        new CountDownLatch(1).await();
    }
}
