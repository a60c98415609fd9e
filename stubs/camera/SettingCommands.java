// Stand-in camera, device settings of the new type (control2 settings screens, language): the sound,
// volume, LED, fan, watermark and storage options with their allowed values, the checks
// camera.setOptions makes against those values, the per-card space in camera.getOptions (a second card,
// cam.secondCard, holds no captures), and the watermark upload (_camera.uploadWatermarkFile), which keeps
// the picture, adds it to the watermarks, selects it and serves it at the uri the list gives.
package camera;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;
import java.util.Map;

/**
 * Puts each setting into cam.defaults and a deep copy into cam.options, then wraps the
 * camera.getOptions and camera.setOptions handlers already in cam.commands, so it must run after
 * those are registered and after totalSpace is in the options. The getOptions wrapper refreshes
 * the per-card space around its call to the wrapped handler. The setOptions wrapper checks the
 * requested volumes, watermark percent, fan and watermark before passing the whole request on.
 * Uploaded watermark pictures are kept in a map that the /watermarks/ content route reads by file
 * name.
 */
public class SettingCommands {

    public static void register(StandInCamera cam) {
        JsonObject volumes = range("minVolume", 0, "maxVolume", 100);
        JsonArray fans = new JsonArray();
        fans.add("close");
        fans.add("open");
        fans.add("auto");
        JsonArray watermarks = new JsonArray();
        JsonObject builtIn = new JsonObject();
        builtIn.addProperty("watermark", "default");
        watermarks.add(builtIn);
        JsonObject total = new JsonObject();
        total.add("_internal", cam.options.get("totalSpace"));
        total.addProperty("_external", 0);
        Object[] settings = {
                "_doPhotoSound", true, "_doVideoSound", true, "_doLiveSound", true,
                "_outputVolume", 60, "_outputVolumeSupport", volumes, "_inputVolume", 60, "_inputVolumeSupport", volumes,
                "_inPhotoLed", true, "_inVideoLed", true, "_inLiveLed", true,
                "_fan", "auto", "_fanSupport", fans,
                "_watermark", "null", "_watermarkSupport", watermarks,
                "_watermarkPercent", 25, "_watermarkPercentSupport", range("minPercent", 10, "maxPercent", 50),
                "_totalSpace", total, "_sessionLanguage", "en"};
        for (int i = 0; i < settings.length; i += 2) {
            Object v = settings[i + 1];
            JsonElement e = v instanceof JsonElement ? (JsonElement) v
                    : v instanceof Boolean ? new JsonPrimitive((Boolean) v)
                    : v instanceof Number ? new JsonPrimitive((Number) v) : new JsonPrimitive((String) v);
            cam.defaults.put((String) settings[i], e);
            cam.options.put((String) settings[i], e.deepCopy());
        }

        // The space left on each card, worked out (like remainingSpace) when it is asked for.
        StandInCamera.Handler get = cam.commands.get("camera.getOptions");
        cam.commands.put("camera.getOptions", c -> {
            cam.options.get("_totalSpace").getAsJsonObject().addProperty("_external", cam.secondCard);
            JsonObject r = get.run(c).getAsJsonObject();
            JsonObject remaining = new JsonObject();
            remaining.add("_internal", cam.options.get("remainingSpace"));
            remaining.addProperty("_external", cam.secondCard);
            cam.options.put("_remainingSpace", remaining);
            if (c.params.has("optionNames") && c.params.getAsJsonArray("optionNames").contains(new JsonPrimitive("_remainingSpace"))) {
                r.getAsJsonObject("options").add("_remainingSpace", remaining);
            }
            return r;
        });

        // A setting outside what the camera supports is refused, and nothing of the request is set.
        StandInCamera.Handler set = cam.commands.get("camera.setOptions");
        cam.commands.put("camera.setOptions", c -> {
            JsonObject asked = c.params.getAsJsonObject("options");
            for (Map.Entry<String, JsonElement> e : asked == null ? new JsonObject().entrySet() : asked.entrySet()) {
                String name = e.getKey();
                JsonElement v = e.getValue();
                if (name.equals("_outputVolume") || name.equals("_inputVolume")) {
                    inRange(name, v, cam.options.get(name + "Support").getAsJsonObject(), "minVolume", "maxVolume");
                } else if (name.equals("_watermarkPercent")) {
                    inRange(name, v, cam.options.get("_watermarkPercentSupport").getAsJsonObject(), "minPercent", "maxPercent");
                } else if (name.equals("_fan") && !cam.options.get("_fanSupport").getAsJsonArray().contains(v)) {
                    throw invalid(name + " " + v);
                } else if (name.equals("_watermark") && !"null".equals(v.getAsString()) && find(cam, v.getAsString()) == null) {
                    throw invalid(name + " " + v);
                }
            }
            return set.run(c);
        });

        Map<String, byte[]> pictures = new HashMap<>();
        cam.content.put("/watermarks/", path -> pictures.get(path.substring(12)));
        cam.commands.put("_camera.uploadWatermarkFile", c -> {
            if (c.upload == null) throw invalid("no picture");
            JsonArray list = cam.options.get("_watermarkSupport").getAsJsonArray();
            String name = "custom" + list.size();
            pictures.put(name + ".png", c.upload);
            JsonObject added = new JsonObject();
            added.addProperty("watermark", name);
            added.addProperty("uri", c.base + "/watermarks/" + name + ".png");
            list.add(added);
            cam.options.put("_watermark", new JsonPrimitive(name));
            return null;
        });
    }

    private static JsonObject range(String minName, int min, String maxName, int max) {
        JsonObject o = new JsonObject();
        o.addProperty(minName, min);
        o.addProperty(maxName, max);
        return o;
    }

    private static void inRange(String name, JsonElement v, JsonObject support, String min, String max) throws StandInCamera.CameraError {
        int value = v.getAsInt();
        if (value < support.get(min).getAsInt() || value > support.get(max).getAsInt()) throw invalid(name + " " + value);
    }

    private static JsonObject find(StandInCamera cam, String watermark) {
        for (JsonElement e : cam.options.get("_watermarkSupport").getAsJsonArray()) {
            if (watermark.equals(e.getAsJsonObject().get("watermark").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    private static StandInCamera.CameraError invalid(String message) {
        return new StandInCamera.CameraError(400, "invalidParameterValue", message);
    }
}
