// Stand-in camera, capture on the new type (camera, street view and tour screens): the street and tour
// capture modes, each capture mode's options with their allowed values (a mode's key, e.g. "_np" or
// "_camera$video$all", stands for all its options in camera.getOptions; "_np$pro" in camera.reset resets
// its pro exposure), the check camera.setOptions makes against those values, the mode's delay before a
// photo or recording starts, what a running capture reports in its progress (an interval's photos taken
// and the countdown to the next, a recording's media length, a tour's tracking, photos and map, served as
// /roam/draw.data: one little-endian int a point, type << 28 | x << 18 | z << 8, x and z of 0..1023), and
// the live preview (_camera.startLivePreview / _camera.stopLivePreview).
package camera;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class CaptureCommands {

    /** Capture mode -> prefix of its options ("video" keeps its options under "_camera$video$"). */
    static final Map<String, String> PREFIXES = new LinkedHashMap<>();
    /** Each camera's latest tour (its startCapture). */
    private static final Map<StandInCamera, StandInCamera.Command> TOURS = new WeakHashMap<>();
    /** The key that stands for all of a mode's options, as the app asks for them. */
    private static final Map<String, String> KEYS = new LinkedHashMap<>();

    static {
        for (String m : new String[]{"_np", "_itp", "_nv_u", "_plv", "_smv", "_tlv", "_stp", "_stv", "_tour"}) {
            PREFIXES.put(m, m + "$");
            KEYS.put(m, m);
        }
        PREFIXES.put("video", "_camera$video$");
        KEYS.put("video", "_camera$video$all");
    }

    private static final String PRO = "'pro$exposureType':0,'pro$exposureTime':0,'pro$exposureTimeSupport':[0,125,250,500,1000],"
            + "'pro$exposureCompensation':0,'pro$exposureCompensationSupport':[-3,-2,-1,0,1,2,3],"
            + "'pro$isoInAutoExposure':0,'pro$isoInAutoExposureSupport':[0],'pro$isoInManualExposure':100,"
            + "'pro$isoInManualExposureSupport':[100,200,400,800],'pro$iso':100,'pro$isoSupport':[100,200,400,800],"
            + "'pro$whiteBalance':'auto','pro$whiteBalanceSupport':['auto','daylight','cloudy-daylight','incandescent']";
    private static final String DELAY = "'delayAble':false,'delayTime':0,'delayTimeSupport':[0,3,5,10],'delayAbleSupport':[false,true]";
    private static final String STEADY = "'steadyAble':true,'steadyOrientation':'free','steadyOrientationSupport':['free','lock']";
    private static final String DIVIDE = "'storageDivideAble':false,'storageDivideValue':'off','storageDivideValueSupport':['off','1GB','4GB']";
    private static final String HIDE = "'qryAble':false,'qryAbleSupport':[false,true],'qryFirstDelayTime':5,'qryFirstDelayTimeSupport':[3,5,10],"
            + "'qrySecondDelayTime':5,'qrySecondDelayTimeSupport':[3,5,10]";
    private static final String HDR = "'hdrAble':false,'hdrAbleSupport':[false,true],'hdrCount':3,'hdrCountSupport':[3,5]";
    private static final String VIDEO = "'resolution':'5.7K','resolutionSupport':['5.7K','4K'],'codec':'h264','codecSupport':['h264','h265'],"
            + "'fps':'30','fpsMap':{'5.7K':'30','4K':'60'},'fpsMapSupport':{'5.7K':['24','30'],'4K':['30','60','120']}";

    /** Each mode's options, without the mode's prefix. */
    private static final Map<String, String> OPTIONS = new LinkedHashMap<>();

    static {
        OPTIONS.put("_np", HDR + "," + DELAY + "," + HIDE + ",'fileFormat':'jpg','fileFormatSupport':['jpg','raw+jpg']," + PRO);
        OPTIONS.put("_itp", "'captureInterval':5,'captureIntervalSupport':[3,5,10,30],'countdownSoundAble':true,"
                + "'countdownSoundAbleSupport':[false,true],'fileFormat':'jpg','fileFormatSupport':['jpg','raw+jpg'],"
                + "'resolution':'8K','resolutionSupport':['8K','4K'],'pro$stitchDistance':2,'pro$stitchDistanceSupport':[1,2,5]," + STEADY + "," + PRO);
        OPTIONS.put("video", "'resolution':'5.7K','resolutionSupport':['5.7K','4K'],'encode':'h264','encodeSupport':['h264','h265'],"
                + "'fps':'30','fpsSupport':['24','30'],'delayTimeAble':false,'delayTime':0,'delayTimeSupport':[0,3,5,10],"
                + "'storagePart':false,'storagePartValue':'off','storagePartValueSupport':['off','1GB','4GB'],"
                + "'pro$stitchDistance':'2m','pro$stitchDistanceSupport':['1m','2m','5m']," + STEADY + "," + PRO);
        OPTIONS.put("_nv_u", VIDEO + "," + DELAY + "," + STEADY + "," + DIVIDE + ",'pro$stitchDistance':'2m','pro$stitchDistanceSupport':['1m','2m']," + PRO);
        OPTIONS.put("_smv", "'resolution':'4K','resolutionSupport':['4K'],'codec':'h264','codecSupport':['h264','h265'],"
                + "'fps':'120','fpsMap':{'4K':'120'},'fpsMapSupport':{'4K':['100','120']}," + DELAY + "," + STEADY + "," + DIVIDE + "," + PRO);
        OPTIONS.put("_tlv", VIDEO + ",'timeLapseTimes':'10','timeLapseTimesSupport':['10','20','50','100']," + DELAY + "," + STEADY + "," + DIVIDE + "," + PRO);
        OPTIONS.put("_plv", "'resolution':'4K','resolutionMap':{'16:9':['4K','2.7K']},'resolutionMapSupport':{'120':{'16:9':['4K','2.7K'],'9:16':['4K']},"
                + "'90':{'16:9':['2.7K'],'9:16':['2.7K']}},'fieldOfView':120,'fieldOfViewSupport':[90,120],'aspectRatio':'16:9',"
                + "'aspectRatioSupport':['16:9','9:16'],'codec':'h264','codecSupport':['h264','h265'],'fps':'30','fpsSupport':['30','60'],"
                + "'cameraIdAlias':'back','cameraIdAliasSupport':['front','back']," + DIVIDE + "," + DELAY + "," + STEADY + "," + PRO);
        OPTIONS.put("_stp", HDR + "," + DELAY + "," + HIDE + ",'fileFormat':'jpg','fileFormatSupport':['jpg'],'resolution':'8K','resolutionSupport':['8K'],"
                + "'spaceSize':'2','spaceSizeSupport':['1','5'],'fps':'1','fpsMap':{'8K':'1'},'fpsMapSupport':{'8K':['1']}," + STEADY + "," + DIVIDE + "," + PRO);
        OPTIONS.put("_stv", VIDEO + ",'bitrateMultiple':'1','bitrateMultipleSupport':['1','2']," + DELAY + "," + STEADY + "," + DIVIDE + "," + PRO);
        OPTIONS.put("_tour", HDR + "," + DELAY + "," + HIDE + ",'fileFormat':'jpg','fileFormatSupport':['jpg','raw+jpg'],'resolution':'8K',"
                + "'resolutionSupport':['8K'],'codec':'h264','codecSupport':['h264'],'fps':'1','fpsSupport':['1'],'fpsMap':{'8K':'1'},"
                + "'fpsMapSupport':{'8K':['1']},'spaceSize':'2','spaceSizeSupport':['1','5'],'pro$stitchDistance':2,"
                + "'pro$stitchDistanceSupport':[1,2,5]," + STEADY + "," + DIVIDE + "," + PRO);
    }

    public static void register(StandInCamera cam) {
        if (!cam.newType) return;
        for (String m : new String[]{"_stp", "_stv", "_tour"}) {
            for (Map<String, JsonElement> target : List.of(cam.defaults, cam.options)) {
                target.get("captureModeSupport").getAsJsonArray().add(m);
            }
        }
        for (Map.Entry<String, String> mode : OPTIONS.entrySet()) {
            JsonObject o = JsonParser.parseString("{" + mode.getValue() + "}").getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                String key = PREFIXES.get(mode.getKey()) + e.getKey();
                cam.defaults.put(key, e.getValue());
                cam.options.put(key, e.getValue().deepCopy());
            }
        }

        // A mode's key stands for all its options: {"_np": {"_np$delayTime": 0, ...}}.
        StandInCamera.Handler get = cam.commands.get("camera.getOptions");
        cam.commands.put("camera.getOptions", c -> {
            JsonObject r = get.run(c).getAsJsonObject();
            for (JsonElement n : c.params.getAsJsonArray("optionNames")) {
                String prefix = prefixOfKey(n.getAsString());
                if (prefix != null) r.getAsJsonObject("options").add(n.getAsString(), all(cam.options, prefix));
            }
            return r;
        });
        // "_np$pro" (video: "_camera$video$pro") puts the mode's pro exposure back to the camera's defaults.
        StandInCamera.Handler reset = cam.commands.get("camera.reset");
        cam.commands.put("camera.reset", c -> {
            JsonObject r = reset.run(c).getAsJsonObject();
            for (JsonElement n : c.params.getAsJsonArray("optionNames")) {
                String prefix = n.getAsString().endsWith("$") ? n.getAsString() : n.getAsString() + "$";
                if (prefix.endsWith("$pro$") && PREFIXES.containsValue(prefix.substring(0, prefix.length() - 4))) {
                    for (Map.Entry<String, JsonElement> e : cam.defaults.entrySet()) {
                        if (e.getKey().startsWith(prefix)) cam.options.put(e.getKey(), e.getValue().deepCopy());
                    }
                    r.getAsJsonObject("options").add(n.getAsString(), all(cam.options, prefix));
                }
            }
            return r;
        });
        // A capture option takes only a value its "...Support" list holds; a space size lies within
        // its support's [min, max].
        StandInCamera.Handler set = cam.commands.get("camera.setOptions");
        cam.commands.put("camera.setOptions", c -> {
            JsonObject options = c.params.getAsJsonObject("options");
            if (options != null) {
                for (Map.Entry<String, JsonElement> e : options.entrySet()) {
                    JsonElement support = cam.options.get(e.getKey() + "Support");
                    if (prefixOf(e.getKey()) == null || support == null || !support.isJsonArray()) continue;
                    boolean allowed = e.getKey().endsWith("$spaceSize")
                            ? support.getAsJsonArray().get(0).getAsDouble() <= e.getValue().getAsDouble()
                                    && e.getValue().getAsDouble() <= support.getAsJsonArray().get(1).getAsDouble()
                            : support.getAsJsonArray().contains(e.getValue());
                    if (!allowed) {
                        throw new StandInCamera.CameraError(400, "invalidParameterValue", e.getKey() + " " + e.getValue());
                    }
                }
            }
            JsonElement r = set.run(c);
            // A mode with an fpsMap records at its resolution's rate there: a new fps goes into the map, a new
            // resolution takes its rate from it.
            for (String p : PREFIXES.values()) {
                JsonElement map = cam.options.get(p + "fpsMap");
                if (options == null || map == null || !map.isJsonObject()) continue;
                String resolution = option(cam, p + "resolution", "");
                if (options.has(p + "fps")) map.getAsJsonObject().add(resolution, options.get(p + "fps"));
                else if (options.has(p + "resolution") && map.getAsJsonObject().has(resolution)) cam.options.put(p + "fps", map.getAsJsonObject().get(resolution).deepCopy());
            }
            return r;
        });

        // A photo or recording starts once the current mode's delay (when on) has run out.
        for (String name : new String[]{"camera.takePicture", "camera.startCapture"}) {
            StandInCamera.Handler start = cam.commands.get(name);
            cam.commands.put(name, c -> {
                JsonElement r = start.run(c);
                if ("inProgress".equals(c.state)) {
                    long wait = c.finishAt == Long.MAX_VALUE ? 0 : c.finishAt - c.shootAt;
                    c.shootAt = System.currentTimeMillis() + 1000L * delay(cam);
                    if (c.finishAt != Long.MAX_VALUE) c.finishAt = c.shootAt + wait;
                }
                return r;
            });
        }

        // What a running capture reports besides its countdown and duration.
        StandInCamera.Handler capture = cam.commands.get("camera.startCapture");
        cam.commands.put("camera.startCapture", c -> {
            String mode = cam.options.get("captureMode").getAsString();
            JsonElement r = capture.run(c);
            if (!"inProgress".equals(c.state) || !PREFIXES.containsKey(mode)) return r;
            if ("_itp".equals(mode)) {
                long interval = 1000L * Math.max(1, intOption(cam, "_itp$captureInterval"));
                c.progress = p -> {
                    long since = System.currentTimeMillis() - c.shootAt;
                    long taken = since < 0 ? 0 : since / interval + 1;
                    JsonObject next = new JsonObject();
                    next.addProperty("photoIndex", taken + 1);
                    next.addProperty("countdown", (c.shootAt + taken * interval - System.currentTimeMillis() + 999) / 1000);
                    next.addProperty("completion", 0);
                    JsonArray photos = new JsonArray();
                    photos.add(next);
                    p.addProperty("photoCount", taken);
                    p.add("doPhotoProgress", photos);
                };
            } else if ("_tour".equals(mode)) {
                TOURS.put(cam, c);
                int space = Math.max(1, intOption(cam, "_tour$spaceSize"));
                c.progress = p -> {
                    long since = System.currentTimeMillis() - c.shootAt;
                    p.addProperty("trackState", since < 1000 ? "initializing" : "tracking");
                    p.addProperty("drawDataUrl", c.base + "/roam/draw.data");
                    p.addProperty("photoCount", since < 0 ? 0 : since / 1000 / space + 1);
                };
            } else if (!"_stp".equals(mode)) {
                c.progress = p -> p.addProperty("mediaDuration",
                        StandInCamera.hms(mediaMillis(cam, mode, Math.max(0, System.currentTimeMillis() - c.shootAt))));
            }
            return r;
        });
        // The running tour's map: a point a second of its walk (1 m/s), a photo every spaceSize metres.
        cam.content.put("/roam/draw.data", path -> {
            StandInCamera.Command tour = TOURS.get(cam);
            if (tour == null || tour != cam.current || !cam.shooting) return null;
            int seconds = (int) Math.max(0, (System.currentTimeMillis() - tour.shootAt) / 1000);
            int space = Math.max(1, intOption(cam, "_tour$spaceSize"));
            ByteBuffer b = ByteBuffer.allocate(4 * (seconds + 1)).order(ByteOrder.LITTLE_ENDIAN);
            for (int t = 0; t <= seconds; t++) {
                double r = Math.min(0.45, 0.05 + 0.01 * t);
                int x = (int) Math.round((0.5 + r * Math.cos(0.3 * t)) * 1023), z = (int) Math.round((0.5 + r * Math.sin(0.3 * t)) * 1023);
                b.putInt((t == seconds ? 2 : t % space == 0 ? 1 : 0) << 28 | x << 18 | z << 8);
            }
            return b.array();
        });

        cam.commands.put("_camera.startLivePreview", c -> {
            JsonObject r = new JsonObject();
            r.addProperty("previewId", cam.sessionId);
            r.addProperty("previewUrl", c.base.replaceFirst("^http", "rtsp") + "/live/" + cam.options.get("captureMode").getAsString());
            return r;
        });
        cam.commands.put("_camera.stopLivePreview", c -> {
            JsonElement id = c.params.get("sessionId");
            if (id == null || !id.getAsString().equals(cam.sessionId)) {
                throw new StandInCamera.CameraError(400, "invalidParameterValue", "sessionId " + id);
            }
            return null;
        });
    }

    /** How long the media of a recording in this mode lasts after this long: time-lapse shortens it, slow motion stretches it. */
    static long mediaMillis(StandInCamera cam, String mode, long millis) {
        if ("_tlv".equals(mode)) return millis / Math.max(1, intOption(cam, "_tlv$timeLapseTimes"));
        if ("_smv".equals(mode)) return millis * intOption(cam, "_smv$fps") / 30;
        return millis;
    }

    static String option(StandInCamera cam, String name, String def) {
        JsonElement e = cam.options.get(name);
        return e == null || !e.isJsonPrimitive() ? def : e.getAsString();
    }

    static int intOption(StandInCamera cam, String name) {
        return (int) Double.parseDouble(option(cam, name, "0"));
    }

    /** The delay of the current mode in seconds, 0 when its delay is off. */
    private static int delay(StandInCamera cam) {
        String prefix = PREFIXES.get(cam.options.get("captureMode").getAsString());
        if (prefix == null) return 0;
        JsonElement able = cam.options.get(prefix + ("_camera$video$".equals(prefix) ? "delayTimeAble" : "delayAble"));
        JsonElement time = cam.options.get(prefix + "delayTime");
        return able != null && able.getAsBoolean() && time != null ? time.getAsInt() : 0;
    }

    /** The prefix of the capture mode an option belongs to, or null. */
    private static String prefixOf(String option) {
        for (String p : PREFIXES.values()) if (option.startsWith(p)) return p;
        return null;
    }

    /** The prefix of the mode a key names ("_np", "_camera$video$all"), or null. */
    private static String prefixOfKey(String key) {
        for (Map.Entry<String, String> e : KEYS.entrySet()) if (e.getValue().equals(key)) return PREFIXES.get(e.getKey());
        return null;
    }

    private static JsonObject all(Map<String, JsonElement> options, String prefix) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> e : options.entrySet()) if (e.getKey().startsWith(prefix)) o.add(e.getKey(), e.getValue());
        return o;
    }
}
