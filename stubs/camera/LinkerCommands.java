// Stand-in camera, the older type's capture screens (PiCameraLinker, ui.control.camera and
// ui.control.setting): the session's capture mode and features, the heartbeat's tour, time-lapse,
// countdown, GPS and storage fields, mode switch, resolutions, delays, time-lapse speeds, street
// frame rates, photo arguments and HDR, orientation lock, pro exposure, preview, photo tour, the
// hide-person (qry) options, a picture's countdown and file, fan, LED, sounds and watermarks, and the
// files it serves to the linker: listed files as paths with thumbnail, stitch and a compact date,
// uploaded watermarks under /watermark/, and the photo tour's map (osc/getFile?/roam/draw.data).
package camera;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LinkerCommands {

    /** The capture modes by index, as the linker names them (PiCameraMode.modeStr). */
    static final List<String> MODES = List.of("photo", "video_feye", "video", "video_street_view", "video_time_lapse", "photo_tours");
    /** Option names of each mode (PiCameraOptions.Option). */
    static final List<String> OPTION_MODES = List.of("photo", "videoFishEye", "video", "videoStreetView", "videoTimeLapse", "roam");
    static final List<String> RESOLUTION_KEYS = List.of("resolutionphoto", "resolutionvideo_feye", "resolutionvideo",
            "resolutionvideo_street_view", "resolutionvideo_lapse_time", "resolutiontours");
    static final List<String> DELAY_KEYS = List.of("delayphoto", "delayvideo_feye", "delayvideo",
            "delayvideo_street_view", "delayvideo_time_lapse", "delaytours");
    /** The sizes of each mode on the firmware it reports (5046), largest first. */
    static final String[][] SIZES = {
            {"8192*4096", "6144*3072", "4096*2048", "3072*1536", "2048*1024"},
            {"7680*3840", "7040*3520", "5760*2880", "3840*1920"},
            {"7680*3840", "5760*2880", "3840*1920", "1920*960"},
            {"7680*3840", "5760*2880", "3840*1920"},
            {"7680*3840", "5760*2880", "3840*1920", "1920*960"},
            {"8192*4096", "6144*3072", "4096*2048", "3072*1536", "2048*1024"}};
    static final long MB = 1024 * 1024;
    static final String MAP_FILE = "/osc/getFile?/roam/draw.data";

    public static final class State {
        public String mode = "photo";
        public final JsonArray features = new JsonArray();
        public final JsonObject resolution = new JsonObject(), delay = new JsonObject(), photoArgs = new JsonObject();
        public final JsonObject led = new JsonObject(), voice = new JsonObject(), watermarks = new JsonObject();
        public final Map<String, Boolean> orientation = new LinkedHashMap<>();
        public final Map<Integer, JsonObject> pro = new LinkedHashMap<>();
        public final JsonArray lapseTimes = new JsonArray(), streetRates = new JsonArray();
        public String lapseTime = "10x  (0.3spf)", streetRate = "1fps";
        public boolean preview, touring;
        public String tourName;
        public int tourCount, fan;
        public double latitude = 22.54, longitude = 113.95;
        /** Low-space mark, in MB as the heartbeat reports its storage. */
        public long sdCritical = 1000;
        public JsonObject lastUpload;
        /** The tour's map: one node a shot, as SlamMapView decodes them (type, x, z). */
        public final java.util.ArrayList<Integer> track = new java.util.ArrayList<>();
    }

    private static final Map<StandInCamera, State> STATES = new java.util.WeakHashMap<>();

    /** The older-type state of this camera. */
    public static synchronized State of(StandInCamera cam) {
        return STATES.get(cam);
    }

    public static synchronized void register(StandInCamera cam) {
        State s = new State();
        STATES.put(cam, s);
        if (cam.newType) return;
        s.features.add("roam");
        for (int i = 0; i < MODES.size(); i++) {
            String[] sizes = SIZES[i];
            s.resolution.addProperty(RESOLUTION_KEYS.get(i), sizes[0]);
            s.delay.addProperty(DELAY_KEYS.get(i), 0);
            s.orientation.put(MODES.get(i), false);
            JsonObject p = new JsonObject();
            for (String k : new String[]{"wb", "distance", "exposureType", "iso", "ev", "exposure", "manualISO"}) p.addProperty(k, 0);
            p.addProperty("proId", i);
            s.pro.put(i, p);
            // The camera options of the mode: resolutions (name, fps, value), encodes, file parts.
            String m = "_camera$" + OPTION_MODES.get(i) + "$";
            JsonArray support = new JsonArray();
            for (String size : sizes) {
                JsonObject bean = new JsonObject();
                bean.addProperty("name", Math.round(Integer.parseInt(size.substring(0, size.indexOf('*'))) / 1000.0) + "K(" + size + ")");
                bean.addProperty("desc", size);
                bean.addProperty("fps", i == 0 || i == 5 ? "" : "30fps");
                bean.addProperty("value", size);
                support.add(bean);
            }
            // The camera spells the tour's list key "resolutionSuppor".
            put(cam, m + (i == 5 ? "resolutionSuppor" : "resolutionSupport"), support);
            put(cam, m + "resolution", support.get(0));
            if (i != 0 && i != 5) {
                JsonArray encodes = new JsonArray();
                encodes.add("h264");
                encodes.add("h265");
                put(cam, m + "encodeSupport", encodes);
                put(cam, m + "encode", new JsonPrimitive("h264"));
                JsonArray parts = new JsonArray();
                for (String part : new String[]{"10min", "30min", "60min"}) {
                    JsonObject bean = new JsonObject();
                    bean.addProperty("name", part);
                    bean.addProperty("value", part);
                    parts.add(bean);
                }
                put(cam, m + "storagePartSupport", parts);
                put(cam, m + "storagePart", new JsonPrimitive(""));
            }
        }
        for (String m : new String[]{"photo", "roam"}) {
            JsonObject qry = new JsonObject();
            qry.addProperty("able", false);
            qry.addProperty("p1_cd", 5);
            qry.addProperty("p2_cd", 10);
            put(cam, "_camera$" + m + "$qry", qry);
        }
        put(cam, "_camera$roam$height", new JsonPrimitive("1.5"));
        for (String t : new String[]{"10x  (0.3spf)", "20x  (0.6spf)", "50x  (1.7spf)", "100x  (3.3spf)"}) s.lapseTimes.add(t);
        for (String r : new String[]{"1fps", "2fps", "3fps"}) s.streetRates.add(r);
        s.photoArgs.addProperty("hdr", false);
        s.photoArgs.addProperty("hdrState", "0");
        s.photoArgs.addProperty("flow", false);
        s.photoArgs.addProperty("gyroscope", false);
        for (String k : new String[]{"ledPhoto", "ledVideo", "ledLive", "ledBattery"}) s.led.addProperty(k, 1);
        Object[] voice = {"speakerVoiceMax", 10, "speakerVoiceMin", 0, "speakerVoiceValue", 6, "micVoiceMax", 10,
                "micVoiceMin", 0, "micVoiceValue", 6, "pictureVoiceSwitch", true, "videoVoiceSwitch", true, "liveVoiceSwitch", true};
        for (int i = 0; i < voice.length; i += 2) {
            if (voice[i + 1] instanceof Boolean) s.voice.addProperty((String) voice[i], (Boolean) voice[i + 1]);
            else s.voice.addProperty((String) voice[i], (Integer) voice[i + 1]);
        }
        s.watermarks.addProperty("watermarkState", 0);
        s.watermarks.addProperty("logoSize", 1);
        s.watermarks.add("imageSelect", null);
        s.watermarks.add("imgList", new JsonArray());

        // The session reports the capture mode the camera is in, and the features it offers.
        StandInCamera.Handler start = cam.commands.get("camera.startSession");
        cam.commands.put("camera.startSession", c -> {
            JsonObject r = start.run(c).getAsJsonObject();
            r.addProperty("mode", s.mode);
            r.add("_features", s.features.deepCopy());
            return r;
        });

        // Heartbeat: countdown of the running picture, tour, time-lapse length, GPS fix, low-space mark.
        StandInCamera.Handler heart = cam.commands.get("camera._getHeart");
        cam.commands.put("camera._getHeart", c -> {
            JsonObject h = heart.run(c).getAsJsonObject();
            long now = System.currentTimeMillis();
            StandInCamera.Command cur = cam.current;
            int tick = 0;
            if (cam.shooting && cur != null && "camera.takePicture".equals(cur.name)) {
                tick = (int) Math.max(0, (cur.shootAt - now + 999) / 1000);
                if (cur.results != null && cur.results.isJsonObject()) cur.results.getAsJsonObject().addProperty("_tick", tick);
            }
            boolean lapse = cam.shooting && cur != null && "camera.startCapture".equals(cur.name) && "video_time_lapse".equals(s.mode);
            long speed = Long.parseLong(s.lapseTime.substring(0, s.lapseTime.indexOf('x')));
            h.addProperty("tick", tick);
            h.addProperty("lapseTime", hms(lapse ? (now - cur.shootAt) / speed : 0));
            h.addProperty("tourState", s.touring);
            h.addProperty("roamStateDetail", s.touring ? 2 : 0);
            h.addProperty("tourCount", s.tourCount);
            h.addProperty("tourPrepare", s.touring ? 1 : 0);
            // The latitude and longitude are fixed values in this stub, set once in State and
            // never changed, whereas a camera with a GPS fix reports where it is.
            h.addProperty("latitude", s.latitude);
            h.addProperty("longitude", s.longitude);
            h.addProperty("sdCritical", s.sdCritical);
            h.addProperty("sdTotalSize", h.get("sdTotalSize").getAsLong() / MB);
            h.addProperty("sdAvailableSize", h.get("sdAvailableSize").getAsLong() / MB);
            return h;
        });

        // The linker lists each file as a path on its own address, with its thumbnail, stitch and date.
        StandInCamera.Handler listFiles = cam.commands.get("camera.listFiles");
        cam.commands.put("camera.listFiles", c -> {
            JsonObject r = listFiles.run(c).getAsJsonObject();
            if (!c.linker) return r;
            JsonArray entries = new JsonArray();
            for (JsonElement f : r.getAsJsonArray("entries")) entries.add(entry(f.getAsJsonObject()));
            r.add("entries", entries);
            return r;
        });

        // A picture counts down the mode's delay, then adds its file; during a tour it is one more tour point.
        StandInCamera.Handler take = cam.commands.get("camera.takePicture");
        cam.commands.put("camera.takePicture", c -> {
            if (!c.linker) return take.run(c);
            int delay = s.delay.get(DELAY_KEYS.get(s.touring ? 5 : 0)).getAsInt();
            cam.options.put("_np$delayTime", new JsonPrimitive(delay));
            take.run(c);
            StandInCamera.Handler addFile = c.finish;
            JsonObject progress = new JsonObject();
            progress.addProperty("_tick", delay);
            progress.addProperty("_pIndex", 0);
            c.results = progress;
            c.finish = f -> {
                addFile.run(f);
                JsonObject entity = entry(cam.files.get(cam.files.size() - 1));
                entity.addProperty("isTour", s.touring);
                if (s.touring) {
                    s.tourCount++;
                    shot(cam, s);
                }
                return entity;
            };
            return progress;
        });

        // Setting a qry flag or countdown ("_camera$photo$qry$able") changes that member of the qry option.
        StandInCamera.Handler set = cam.commands.get("camera.setOptions");
        cam.commands.put("camera.setOptions", c -> {
            JsonObject o = c.params.getAsJsonObject("options");
            for (String k : o == null ? List.<String>of() : List.copyOf(o.keySet())) {
                int q = k.indexOf("$qry$");
                if (q < 0) continue;
                JsonObject qry = cam.options.get(k.substring(0, q + 4)).getAsJsonObject();
                String member = k.substring(q + 5);
                if (!qry.has(member)) throw invalid(k);
                int value = Integer.parseInt(o.get(k).getAsString());
                if ("able".equals(member)) qry.addProperty(member, value != 0);
                else qry.addProperty(member, value);
                o.remove(k);
            }
            return set.run(c);
        });

        cam.commands.put("camera._changeResolution", c -> {
            String type = mode(c);
            if (cam.shooting || s.touring) throw new StandInCamera.CameraError(400, "_cameraBusy", "capture in progress");
            s.mode = type;
            return null;
        });
        cam.commands.put("camera._getResolution", c -> s.resolution.deepCopy());
        cam.commands.put("camera._setResolution", c -> {
            int i = MODES.indexOf(mode(c));
            String value = c.params.get("resolution").getAsString();
            JsonObject bean = null;
            String m = "_camera$" + OPTION_MODES.get(i) + "$";
            for (JsonElement b : cam.options.get(m + (i == 5 ? "resolutionSuppor" : "resolutionSupport")).getAsJsonArray()) {
                if (value.equals(b.getAsJsonObject().get("value").getAsString())) bean = b.getAsJsonObject();
            }
            if (bean == null) throw invalid("resolution " + value);
            s.resolution.addProperty(RESOLUTION_KEYS.get(i), value);
            cam.options.put(m + "resolution", bean.deepCopy());
            return null;
        });
        cam.commands.put("camera._getDelay", c -> s.delay.deepCopy());
        cam.commands.put("camera._setDelay", c -> {
            int delay = c.params.get("delay").getAsInt();
            if (delay < 0) throw invalid("delay " + delay);
            s.delay.addProperty(DELAY_KEYS.get(MODES.indexOf(mode(c))), delay);
            return null;
        });
        cam.commands.put("camera._getTimeLapseTimeList", c -> {
            JsonObject r = new JsonObject();
            r.addProperty("timeLapseTimes", s.lapseTime);
            r.add("timeLapseTimeList", s.lapseTimes.deepCopy());
            return r;
        });
        cam.commands.put("camera._setLapseTime", c -> {
            JsonElement t = c.params.get("timeLapseTimes");
            if (t == null || !s.lapseTimes.contains(t)) throw invalid("timeLapseTimes " + t);
            s.lapseTime = t.getAsString();
            return null;
        });
        cam.commands.put("camera._getGoogleRateList", c -> {
            JsonObject r = new JsonObject();
            r.addProperty("rate", s.streetRate);
            r.add("googleratelist", s.streetRates.deepCopy());
            return r;
        });
        cam.commands.put("camera._setGoogleRate", c -> {
            JsonElement rate = c.params.get("rate");
            if (rate == null || !s.streetRates.contains(rate)) throw invalid("rate " + rate);
            s.streetRate = rate.getAsString();
            return null;
        });
        cam.commands.put("camera._getPhotoArgs", c -> s.photoArgs.deepCopy());
        cam.commands.put("camera._setPhotoArgs", c -> {
            String type = c.params.get("type").getAsString();
            if (!s.photoArgs.has(type) || "hdrState".equals(type)) throw invalid("type " + type);
            s.photoArgs.addProperty(type, c.params.get("value").getAsBoolean());
            return null;
        });
        cam.commands.put("camera._setPhotoHdrState", c -> {
            mode(c);
            s.photoArgs.add("hdrState", c.params.get("hdrState"));
            return null;
        });
        cam.commands.put("camera._getOrientationState", c -> {
            JsonObject r = new JsonObject();
            r.addProperty("orientation", s.orientation.get(mode(c)));
            return r;
        });
        cam.commands.put("camera._setOrientationState", c -> {
            s.orientation.put(mode(c), c.params.get("orientation").getAsBoolean());
            return null;
        });
        cam.commands.put("camera._getProfessionalEx", c -> pro(s, c).deepCopy());
        cam.commands.put("camera._setProfessionalEx", c -> {
            JsonObject p = pro(s, c);
            String type = c.params.get("type").getAsString();
            int value = c.params.get("value").getAsInt(), exposureType = c.params.get("mode").getAsInt();
            // An ISO in manual exposure (type 1) is the manual ISO; an exposure sets the exposure type too.
            String member = "iso".equals(type) && exposureType == 1 ? "manualISO" : type;
            if (!p.has(member) || "proId".equals(member)) throw invalid("type " + type);
            p.addProperty(member, value);
            if ("exposure".equals(type) || "iso".equals(type)) p.addProperty("exposureType", exposureType);
            return null;
        });
        cam.commands.put("camera._startPreview", c -> {
            session(cam, c);
            s.preview = true;
            return null;
        });
        cam.commands.put("camera._stopPreview", c -> {
            session(cam, c);
            s.preview = false;
            return null;
        });
        cam.commands.put("camera._initSurfacePreview", c -> null);
        cam.commands.put("camera._startTour", c -> {
            if (!"photo_tours".equals(s.mode)) throw invalid("not in tour mode");
            if (s.touring || cam.shooting) throw new StandInCamera.CameraError(400, "_cameraBusy", "capture in progress");
            s.touring = true;
            s.tourName = c.params.has("tourName") ? c.params.get("tourName").getAsString() : "";
            s.tourCount = 0;
            s.track.clear();
            shot(cam, s);
            return null;
        });
        cam.commands.put("camera._stopTour", c -> {
            if (!s.touring) throw invalid("no tour running");
            s.touring = false;
            return null;
        });
        cam.commands.put("camera._getFanParms", c -> {
            JsonObject r = new JsonObject();
            r.addProperty("value", s.fan);
            return r;
        });
        cam.commands.put("camera._setFanParms", c -> {
            int value = c.params.get("value").getAsInt();
            if (value < 0 || value > 2) throw invalid("fan " + value);
            s.fan = value;
            return null;
        });
        cam.commands.put("camera._getSettingLedParams", c -> s.led.deepCopy());
        cam.commands.put("camera._setSettingLedParams", c -> {
            int type = c.params.get("type").getAsInt();
            if (type < 0 || type > 3) throw invalid("led type " + type);
            s.led.addProperty(new String[]{"ledPhoto", "ledVideo", "ledLive", "ledBattery"}[type], c.params.get("value").getAsInt());
            return null;
        });
        cam.commands.put("camera._getVoiceParams", c -> s.voice.deepCopy());
        cam.commands.put("camera._setVoiceParams", c -> {
            String type = c.params.get("type").getAsString();
            int value = c.params.get("value").getAsInt();
            if ("speaker".equals(type) || "mic".equals(type)) {
                if (value < s.voice.get(type + "VoiceMin").getAsInt() || value > s.voice.get(type + "VoiceMax").getAsInt()) {
                    throw invalid(type + " " + value);
                }
                s.voice.addProperty(type + "VoiceValue", value);
            } else if (s.voice.has(type + "VoiceSwitch")) {
                s.voice.addProperty(type + "VoiceSwitch", value > 0);
            } else {
                throw invalid("voice type " + type);
            }
            return null;
        });
        cam.commands.put("camera._getCameraWatermarkList", c -> s.watermarks.deepCopy());
        cam.commands.put("camera._setCameraWatermarkState", c -> {
            s.watermarks.add("watermarkState", c.params.get("watermarkState"));
            return null;
        });
        cam.commands.put("camera._setCameraWatermarkSize", c -> {
            s.watermarks.add("logoSize", c.params.get("watermarkSize"));
            return null;
        });
        cam.commands.put("camera._setCameraWatermarkSelect", c -> {
            JsonElement name = c.params.get("imageSelect");
            // null selects the built-in logo; any other name is the file name of an uploaded one.
            JsonElement path = null;
            for (JsonElement p : s.watermarks.getAsJsonArray("imgList")) {
                if (name != null && !name.isJsonNull() && p.getAsString().endsWith("/" + name.getAsString())) path = p;
            }
            if (path == null && name != null && !name.isJsonNull()) throw invalid("no such logo " + name);
            s.watermarks.add("imageSelect", path);
            return null;
        });
        cam.commands.put("camera._uploadWatermarkFile", c -> {
            JsonArray list = s.watermarks.getAsJsonArray("imgList");
            byte[] image = c.upload;
            if (image == null) throw invalid("no file");
            String path = "/watermark/logo_" + (list.size() + 1) + ".png";
            list.add(path);
            cam.served.put(path, image);
            s.lastUpload = new JsonObject();
            s.lastUpload.addProperty("imgPath", path);
            s.lastUpload.addProperty("uploadMsg", "");
            return null;
        });
        cam.commands.put("camera._getUploadProgress", c -> s.lastUpload == null ? new JsonObject() : s.lastUpload.deepCopy());
    }

    /**
     * The entry of what a capture in the current mode took from c.shootAt until now: of the mode's current
     * resolution; a video with its frame rate, codec and length in ms (a time-lapse's shortened by its speed).
     */
    static JsonObject capture(StandInCamera cam, StandInCamera.Command c, String name, String type) {
        State s = of(cam);
        int i = MODES.indexOf(s.mode);
        String size = s.resolution.get(RESOLUTION_KEYS.get(i)).getAsString();
        int star = size.indexOf('*');
        JsonObject f = GalleryCommands.entry(c.base, name, type, Integer.parseInt(size.substring(0, star)),
                Integer.parseInt(size.substring(star + 1)), c.shootAt);
        if (name.endsWith(".mp4")) {
            long millis = System.currentTimeMillis() - c.shootAt;
            if ("video_time_lapse".equals(s.mode)) millis /= Long.parseLong(s.lapseTime.substring(0, s.lapseTime.indexOf('x')));
            JsonElement encode = cam.options.get("_camera$" + OPTION_MODES.get(i) + "$encode");
            f.addProperty("fps", "30");
            f.addProperty("codec", (encode == null ? "h264" : encode.getAsString()).replace("h", "H."));
            f.addProperty("duration", Math.max(1, Math.round(millis * 30 / 1000.0)) * 1000 / 30);
        }
        f.addProperty("size", GalleryCommands.bytes(f, false).length);
        return f;
    }

    /** The older type's listing of a file: its URLs as paths, its thumbnail, stitched, a compact date. */
    private static JsonObject entry(JsonObject file) {
        JsonObject f = file.deepCopy();
        f.addProperty("fileUrl", path(f.get("fileUrl").getAsString()));
        f.addProperty("thumbnail", path(f.has("thumbnailUrl") ? f.get("thumbnailUrl").getAsString() : f.get("fileUrl").getAsString()));
        f.addProperty("stitch", true);
        try {
            java.util.Date d = new SimpleDateFormat("yyyy:MM:dd HH:mm:ssZ").parse(f.get("dateTimeZone").getAsString());
            f.addProperty("dateTimeZone", new SimpleDateFormat("yyyyMMdd'T'HHmmss.SSS").format(d));
        } catch (ParseException e) {
            // A date in another form is listed as it is.
        }
        return f;
    }

    private static String path(String url) {
        return url.replaceFirst("^[a-z]+://[^/]+", "");
    }

    /** A tour shot: the last position becomes a shot, the camera moves one step on and is there now. */
    private static void shot(StandInCamera cam, State s) {
        int n = s.track.size();
        if (n > 0) s.track.set(n - 1, 1 << 28 | (s.track.get(n - 1) & 0x0FFFFFFF));
        // The tour positions here are a fixed grid, not where the camera really moved. Shot n sits
        // at x = 102 + 82 * (n % 10) and z = 102 + 82 * (n / 10 % 10), so shot 13 is at x 348, z
        // 184. A real tour map follows the camera's path.
        int x = 102 + 82 * (n % 10), z = 102 + 82 * (n / 10 % 10);
        s.track.add(2 << 28 | x << 18 | z << 8);
        byte[] data = new byte[4 * s.track.size()];
        for (int i = 0; i < s.track.size(); i++) {
            for (int b = 0; b < 4; b++) data[4 * i + b] = (byte) (s.track.get(i) >>> (8 * b));
        }
        cam.served.put(MAP_FILE, data);
    }

    private static void put(StandInCamera cam, String name, JsonElement value) {
        cam.defaults.put(name, value);
        cam.options.put(name, value.deepCopy());
    }

    /** The mode named by the request's "type". */
    private static String mode(StandInCamera.Command c) throws StandInCamera.CameraError {
        JsonElement t = c.params.get("type");
        if (t == null || !MODES.contains(t.getAsString())) throw invalid("type " + t);
        return t.getAsString();
    }

    private static JsonObject pro(State s, StandInCamera.Command c) throws StandInCamera.CameraError {
        JsonObject p = c.params.has("proId") ? s.pro.get(c.params.get("proId").getAsInt()) : null;
        if (p == null) throw invalid("proId " + c.params.get("proId"));
        return p;
    }

    private static void session(StandInCamera cam, StandInCamera.Command c) throws StandInCamera.CameraError {
        if (!c.params.has("sessionId") || !c.params.get("sessionId").getAsString().equals(cam.sessionId)) {
            throw invalid("unknown sessionId");
        }
    }

    private static StandInCamera.CameraError invalid(String message) {
        return new StandInCamera.CameraError(400, "invalidParameterValue", message);
    }

    private static String hms(long millis) {
        long s = millis / 1000;
        return String.format("%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }
}
