// Stand-in camera, live streaming. New type (osc2): the live capture modes (_self, _rtmp, _douYin from
// software 6.6.0 on, _kuaiShou, _youTube, _facebook) with their per-mode options, read back as one object
// per mode (getOptions ["_rtmp"]), and a live capture that starts only with a push address set (its progress:
// pushing, to that address, at its definition and bitrate). Older type
// (PiCameraLinker): per-platform live settings (title, push address, definition among all the app names,
// bitrate, privacy, Facebook publish target), the live steady switch and orientation (PiLiveSettingType),
// start/stop/restart, and the live state in the heartbeat.
package camera;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.LinkedHashMap;
import java.util.Map;

public class LiveCommands {

    static final String[] MODES = {"_self", "_rtmp", "_douYin", "_kuaiShou", "_youTube", "_facebook"};
    static final String[] DEFINITIONS = {"3840*1920", "1920*960"};
    /** The older type's definitions, in the order the app names them (PiLiveDefinition). */
    static final String[] OLD_DEFINITIONS = {"2560*1280", "1920*960", "1280*640", "3520*2200", "3840*1920", "3840*1920#2",
            "3648*2280", "3648*2280#2"};
    /** The older type names each definition by its height, as its bitrate screen reads them ("1920P": 4K). */
    static final String[] DEFINITION_NAMES = {"HD 1280P", "SD 960P", "Fluent 640P", "4K 2200P", "4K 1920P",
            "4K 1920P, best picture", "8K 2280P", "8K 2280P, stitched"};

    /** One older-type platform (PiLivePlatformIds 0..5). */
    public static final class Platform {
        public String title = "", pushId = "", definition = "3840*1920", token = "", account = "";
        public boolean autoDefinition;
        public int privacy, pubType;
        public String pubId = "", pubName = "";
        public final Map<String, String> bitrates = new LinkedHashMap<>();
    }

    public static final class Linker {
        public final Map<Integer, Platform> platforms = new LinkedHashMap<>();
        public final JsonObject options = new JsonObject();
        int platformId;
        boolean living;
        long since;
        String code = "0";
        public int orientation, steady;
    }

    private static final Map<StandInCamera, Linker> STATES = java.util.Collections.synchronizedMap(new java.util.WeakHashMap<>());

    /** The older-type live state of this camera. */
    public static Linker of(StandInCamera cam) {
        return STATES.get(cam);
    }

    public static void register(StandInCamera cam) {
        if (cam.newType) registerNewType(cam);
        else registerLinker(cam);
    }

    // ---- new type ----

    private static void registerNewType(StandInCamera cam) {
        for (String m : MODES) {
            for (Map<String, JsonElement> target : java.util.List.of(cam.defaults, cam.options)) {
                target.get("captureModeSupport").getAsJsonArray().add(m);
            }
            Map<String, JsonElement> d = new LinkedHashMap<>();
            d.put(m + "$pushUrl", new JsonPrimitive("_self".equals(m) ? "rtmp://" + StandInCamera.LOOPBACK + "/live/" : ""));
            d.put(m + "$pushKey", new JsonPrimitive(""));
            d.put(m + "$captureType", new JsonPrimitive("panorama"));
            d.put(m + "$captureTypeSupport", list("panorama", "screen"));
            d.put(m + "$definition", new JsonPrimitive(DEFINITIONS[0]));
            d.put(m + "$definitionSupport", list(DEFINITIONS));
            d.put(m + "$fps", new JsonPrimitive("30"));
            d.put(m + "$fpsSupport", list("25", "30"));
            for (String b : new String[]{"standardBitrate", "highBitrate", "smoothBitrate"}) {
                d.put(m + "$" + b, new JsonPrimitive("8 Mbps"));
                d.put(m + "$" + b + "Support", list("4 Mbps", "8 Mbps", "16 Mbps"));
            }
            JsonObject bitrates = new JsonObject(), bitrateSupport = new JsonObject();
            for (String def : DEFINITIONS) {
                bitrates.addProperty(def, "8 Mbps");
                bitrateSupport.add(def, list("4 Mbps", "8 Mbps", "16 Mbps"));
            }
            d.put(m + "$panorama$bitrateMap", bitrates);
            d.put(m + "$panorama$bitrateMapSupport", bitrateSupport);
            d.put(m + "$pro$exposureType", new JsonPrimitive(0));
            d.put(m + "$pro$exposureTime", new JsonPrimitive(0));
            d.put(m + "$pro$exposureTimeSupport", numbers(0, 125, 250, 500, 1000));
            d.put(m + "$pro$exposureCompensation", new JsonPrimitive(0));
            d.put(m + "$pro$exposureCompensationSupport", numbers(-3, -2, -1, 0, 1, 2, 3));
            d.put(m + "$pro$isoInManualExposure", new JsonPrimitive(100));
            d.put(m + "$pro$isoInManualExposureSupport", numbers(100, 200, 400, 800));
            d.put(m + "$pro$whiteBalance", new JsonPrimitive("auto"));
            d.put(m + "$pro$whiteBalanceSupport", list("auto", "daylight", "cloudy-daylight", "incandescent"));
            // Saving the stream to the card, and the size its file is divided at ("true"/"false": the app reads strings).
            d.put(m + "$recordFileAble", new JsonPrimitive("false"));
            d.put(m + "$recordFileAbleSupport", list("false", "true"));
            d.put(m + "$storageDivideValue", new JsonPrimitive("off"));
            d.put(m + "$storageDivideValueSupport", list("off", "1GB", "4GB"));
            d.put(m + "$encode", new JsonPrimitive("h264"));
            d.put(m + "$encodeSupport", list("h264", "h265"));
            d.put(m + "$protocol", new JsonPrimitive(""));
            d.put(m + "$protocolSupport", list("", "srt"));
            d.put(m + "$steadyAble", new JsonPrimitive(false));
            d.put(m + "$autoDefinitionAble", new JsonPrimitive(false));
            d.put(m + "$authAble", new JsonPrimitive(false));
            d.put(m + "$title", new JsonPrimitive(""));
            // The account signed in on the camera itself (Facebook, YouTube): none at start.
            d.put(m + "$token", new JsonPrimitive(""));
            d.put(m + "$account", new JsonPrimitive(""));
            d.put(m + "$privacy", new JsonPrimitive("public"));
            d.put(m + "$privacySupport", list("public", "unlisted", "private"));
            for (Map.Entry<String, JsonElement> e : d.entrySet()) {
                cam.defaults.put(e.getKey(), e.getValue());
                cam.options.put(e.getKey(), e.getValue().deepCopy());
            }
        }

        // A live mode's name stands for all its options: {"_rtmp": {"_rtmp$pushUrl": ..., ...}}. Software
        // below 6.6.0 has no Douyin mode.
        StandInCamera.Handler get = cam.commands.get("camera.getOptions");
        cam.commands.put("camera.getOptions", c -> {
            JsonObject r = get.run(c).getAsJsonObject();
            JsonObject found = r.getAsJsonObject("options");
            if (found.has("captureModeSupport") && !atLeast(cam.softwareVersion, 6, 6, 0)) {
                JsonArray modes = found.getAsJsonArray("captureModeSupport").deepCopy();
                modes.remove(new JsonPrimitive("_douYin"));
                found.add("captureModeSupport", modes);
            }
            for (JsonElement n : c.params.getAsJsonArray("optionNames")) {
                String name = n.getAsString();
                if (!isLiveMode(name)) continue;
                JsonObject mode = new JsonObject();
                for (Map.Entry<String, JsonElement> e : cam.options.entrySet()) {
                    if (e.getKey().startsWith(name + "$")) mode.add(e.getKey(), e.getValue());
                }
                found.add(name, mode);
            }
            return r;
        });

        // A live mode's panorama options are its plain ones: "_rtmp$panorama$definition" sets "_rtmp$definition".
        StandInCamera.Handler set = cam.commands.get("camera.setOptions");
        cam.commands.put("camera.setOptions", c -> {
            JsonObject o = c.params == null ? null : c.params.getAsJsonObject("options");
            for (String k : o == null ? java.util.List.<String>of() : new java.util.ArrayList<>(o.keySet())) {
                for (String m : MODES) {
                    // A bitrate is the one of the mode's current definition.
                    if (k.equals(m + "$panorama$bitrate")) {
                        cam.options.get(m + "$panorama$bitrateMap").getAsJsonObject().add(cam.options.get(m + "$definition").getAsString(), o.remove(k));
                    } else if (k.startsWith(m + "$panorama$")) {
                        o.add(m + k.substring(m.length() + 9), o.remove(k));
                    }
                }
            }
            return set.run(c);
        });

        // In a live mode the capture is the stream: it needs the mode's push address, or for
        // Facebook and YouTube the account signed in on the camera, which makes the broadcast.
        StandInCamera.Handler start = cam.commands.get("camera.startCapture");
        cam.commands.put("camera.startCapture", c -> {
            String mode = cam.options.get("captureMode").getAsString();
            String needed = mode + ("_facebook".equals(mode) || "_youTube".equals(mode) ? "$token" : "$pushUrl");
            if (isLiveMode(mode) && cam.options.get(needed).getAsString().isEmpty()) {
                throw new StandInCamera.CameraError(400, "invalidParameterValue", needed + " is empty");
            }
            JsonElement r = start.run(c);
            // A live's progress: it pushes to the mode's push address (and key) at its definition's bitrate.
            if (isLiveMode(mode) && "inProgress".equals(c.state)) {
                String definition = cam.options.get(mode + "$definition").getAsString();
                String url = cam.options.get(mode + "$pushUrl").getAsString() + cam.options.get(mode + "$pushKey").getAsString();
                JsonElement rate = cam.options.get(mode + "$panorama$bitrateMap").getAsJsonObject().get(definition);
                // No stream is sent anywhere in this stub. The progress always reads "pushing",
                // and its networkSpeed is the configured bitrate, not a measured one.
                c.progress = p -> {
                    p.addProperty("pushState", "pushing");
                    p.addProperty("pushUrl", url);
                    p.addProperty("networkSpeed", rate == null ? "" : rate.getAsString());
                    p.addProperty("definition", definition);
                };
            }
            return r;
        });
    }

    /** Whether the dotted version ("6.5.0") is at least the given one. */
    static boolean atLeast(String version, int... reference) {
        String[] parts = version.split("\\.");
        for (int i = 0; i < reference.length; i++) {
            int v = i < parts.length ? Integer.parseInt(parts[i].replaceAll("\\D.*", "0")) : 0;
            if (v != reference[i]) return v > reference[i];
        }
        return true;
    }

    private static boolean isLiveMode(String name) {
        for (String m : MODES) if (m.equals(name)) return true;
        return false;
    }

    // ---- older type ----

    private static void registerLinker(StandInCamera cam) {
        Linker s = new Linker();
        STATES.put(cam, s);
        for (int id = 0; id <= 5; id++) {
            Platform p = new Platform();
            for (String def : OLD_DEFINITIONS) p.bitrates.put(def, "8M");
            s.platforms.put(id, p);
        }
        s.options.addProperty("_live$rtmp$encode", "h264");
        s.options.add("_live$rtmp$encodeSupport", list("h264", "h265"));
        s.options.addProperty("_live$self$encode", "h264");
        s.options.add("_live$self$encodeSupport", list("h264", "h265"));
        s.options.addProperty("_live$self$protocol", "rtmp");
        s.options.add("_live$self$protocolSupport", list("rtmp", "srt"));

        cam.commands.put("camera._getLiveShowPlatform", c -> {
            JsonObject r = new JsonObject();
            r.addProperty("platformId", s.platformId);
            return r;
        });
        cam.commands.put("camera._getLivePlatformInfo", c -> {
            int id = id(c);
            Platform p = s.platforms.get(id);
            JsonObject r = new JsonObject();
            r.addProperty("platformId", id);
            r.addProperty("login", !p.token.isEmpty());
            r.addProperty("definition", p.definition);
            r.addProperty("definitionText", DEFINITION_NAMES[indexOf(p.definition)]);
            r.addProperty("autoDefinition", p.autoDefinition);
            r.addProperty("privacy", p.privacy);
            r.addProperty("title", p.title);
            r.addProperty("pushId", p.pushId);
            r.addProperty("token", p.token);
            r.addProperty("account", p.account);
            r.addProperty("facebookPubType", p.pubType);
            r.addProperty("facebookPubId", p.pubId);
            r.addProperty("facebookPubName", p.pubName);
            return r;
        });
        cam.commands.put("camera._getLiveDefinitionList", c -> definitions(c, s));
        cam.commands.put("camera._getLiveSelectBitrateList", c -> {
            JsonObject r = definitions(c, s);
            JsonArray rates = new JsonArray();
            for (String b : s.platforms.get(id(c)).bitrates.values()) rates.add(b);
            r.add("selectBitrateList", rates);
            return r;
        });
        cam.commands.put("camera._setLiveDefinition", c -> {
            String def = str(c, "definition");
            indexOf(def);
            s.platforms.get(id(c)).definition = def;
            return null;
        });
        cam.commands.put("camera._setLiveAutodefinition", c -> {
            s.platforms.get(id(c)).autoDefinition = c.params.get("autoDefinition").getAsBoolean();
            return null;
        });
        cam.commands.put("camera._getLiveBitrateList", c -> {
            String def = str(c, "definition");
            JsonObject r = new JsonObject();
            r.addProperty("platformId", id(c));
            r.addProperty("bitrate", s.platforms.get(id(c)).bitrates.get(def));
            r.add("bitrateList", list("4M", "8M", "16M"));
            return r;
        });
        cam.commands.put("camera._setLiveBitrate", c -> {
            s.platforms.get(id(c)).bitrates.put(str(c, "definition"), str(c, "bitrate"));
            return null;
        });
        cam.commands.put("camera._setLiveTitle", c -> {
            s.platforms.get(id(c)).title = str(c, "title");
            return null;
        });
        cam.commands.put("camera._setLivePushId", c -> {
            s.platforms.get(id(c)).pushId = str(c, "pushId");
            return null;
        });
        cam.commands.put("camera._setLivePrivacy", c -> {
            s.platforms.get(id(c)).privacy = c.params.get("privacy").getAsInt();
            return null;
        });
        cam.commands.put("_live.getOptions", c -> {
            JsonObject o = new JsonObject();
            for (JsonElement n : c.params.getAsJsonArray("optionNames")) {
                if (s.options.has(n.getAsString())) o.add(n.getAsString(), s.options.get(n.getAsString()));
            }
            JsonObject r = new JsonObject();
            r.add("options", o);
            return r;
        });
        cam.commands.put("_live.setOptions", c -> {
            for (Map.Entry<String, JsonElement> e : c.params.getAsJsonObject("options").entrySet()) {
                s.options.add(e.getKey(), e.getValue());
            }
            return null;
        });
        cam.commands.put("camera._getLiveOrientationState", c -> {
            JsonObject r = new JsonObject();
            r.addProperty("orientationValue", s.orientation);
            r.addProperty("steadyValue", s.steady);
            return r;
        });
        cam.commands.put("camera._setLiveOrientationState", c -> {
            int value = c.params.get("value").getAsInt();
            if (c.params.get("type").getAsInt() == 0) s.steady = value;
            else s.orientation = value;
            return null;
        });
        cam.commands.put("_live.facebook.pages", c -> pubTargets(s, "page"));
        cam.commands.put("_live.facebook.groups", c -> pubTargets(s, "group"));
        cam.commands.put("_live.facebook.setPubType", c -> {
            Platform p = s.platforms.get(2);
            p.pubType = c.params.get("pubType").getAsInt();
            p.pubId = str(c, "pubId");
            p.pubName = p.pubId.replaceFirst("(\\d+)$", " $1"); // "group2" is listed as "group 2"
            return null;
        });
        cam.commands.put("camera._setLiveStart", c -> {
            int id = id(c);
            Platform p = s.platforms.get(id);
            // Starting only sets the flags and clock that the heartbeat reports. No stream goes to
            // the platform, unlike a camera that really goes live.
            if (s.living) throw new StandInCamera.CameraError(400, "_cameraBusy", "already live");
            // A custom server's address comes as its title, the own server's as its push id.
            if (id == 0 ? p.title.isEmpty() : id == 4 ? p.pushId.isEmpty() : (p.token.isEmpty() && p.pushId.isEmpty())) {
                throw new StandInCamera.CameraError(400, "invalidParameterValue", "no push address for platform " + id);
            }
            s.platformId = id;
            s.living = true;
            s.since = System.currentTimeMillis();
            s.code = "1";
            return null;
        });
        cam.commands.put("camera._restartLive", c -> {
            if (!s.living) throw new StandInCamera.CameraError(400, "invalidParameterValue", "not live");
            s.since = System.currentTimeMillis();
            s.code = "1";
            return null;
        });
        cam.commands.put("camera._setLiveStop", c -> {
            if (!s.living) throw new StandInCamera.CameraError(400, "invalidParameterValue", "not live");
            s.living = false;
            s.code = "0";
            return null;
        });
        cam.commands.put("camera._setLiveCode", c -> {
            s.code = str(c, "code");
            return null;
        });
        StandInCamera.Handler heart = cam.commands.get("camera._getHeart");
        cam.commands.put("camera._getHeart", c -> {
            JsonObject h = heart.run(c).getAsJsonObject();
            long t = s.living ? (System.currentTimeMillis() - s.since) / 1000 : 0;
            h.addProperty("pushStream", s.living);
            h.addProperty("pushTime", String.format("%02d:%02d:%02d", t / 3600, t / 60 % 60, t % 60));
            h.addProperty("liveCode", s.code);
            return h;
        });
    }

    private static JsonObject definitions(StandInCamera.Command c, Linker s) throws StandInCamera.CameraError {
        JsonObject r = new JsonObject();
        r.addProperty("platformId", id(c));
        r.addProperty("definition", s.platforms.get(id(c)).definition);
        r.add("definitionList", list(OLD_DEFINITIONS));
        r.add("definitionStrList", list(DEFINITION_NAMES));
        return r;
    }

    /** The Facebook pages or groups of the signed-in account, and the one chosen. */
    private static JsonObject pubTargets(Linker s, String kind) {
        // The pages or groups are always the same two ("page1"/"page 1", "page2"/"page 2")
        // whatever account is signed in, whereas Facebook lists the account's own pages and
        // groups.
        JsonArray items = new JsonArray();
        for (int i = 1; i <= 2; i++) {
            JsonObject item = new JsonObject();
            item.addProperty("id", kind + i);
            item.addProperty("name", kind + " " + i);
            items.add(item);
        }
        JsonObject r = new JsonObject();
        r.add("list", items);
        r.addProperty("curId", s.platforms.get(2).pubId);
        return r;
    }

    private static int id(StandInCamera.Command c) throws StandInCamera.CameraError {
        if (c.params == null || !c.params.has("platformId")) {
            throw new StandInCamera.CameraError(400, "missingParameter", "platformId");
        }
        int id = c.params.get("platformId").getAsInt();
        if (id < 0 || id > 5) throw new StandInCamera.CameraError(400, "invalidParameterValue", "platformId " + id);
        return id;
    }

    private static String str(StandInCamera.Command c, String key) throws StandInCamera.CameraError {
        if (c.params == null || !c.params.has(key) || c.params.get(key).isJsonNull()) {
            throw new StandInCamera.CameraError(400, "missingParameter", key);
        }
        return c.params.get(key).getAsString();
    }

    private static int indexOf(String definition) throws StandInCamera.CameraError {
        for (int i = 0; i < OLD_DEFINITIONS.length; i++) if (OLD_DEFINITIONS[i].equals(definition)) return i;
        throw new StandInCamera.CameraError(400, "invalidParameterValue", "definition " + definition);
    }

    private static JsonArray numbers(int... values) {
        JsonArray a = new JsonArray();
        for (int v : values) a.add(v);
        return a;
    }

    private static JsonArray list(String... values) {
        JsonArray a = new JsonArray();
        for (String v : values) a.add(v);
        return a;
    }
}
