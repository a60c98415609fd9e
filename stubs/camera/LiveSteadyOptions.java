// Stand-in camera, live on the new type below software 6.6.0: each live mode's steady orientation
// (_rtmp$steadyOrientation, one of _rtmp$steadyOrientationSupport), kept with the other options, so
// camera.getOptions ["_rtmp"] reads it back and camera.setOptions changes it.
package camera;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.util.List;
import java.util.Map;

public class LiveSteadyOptions {

    public static void register(StandInCamera cam) {
        if (!cam.newType) return;
        for (String m : LiveCommands.MODES) {
            JsonArray support = new JsonArray();
            support.add("free");
            support.add("lock");
            for (Map<String, JsonElement> target : List.of(cam.defaults, cam.options)) {
                target.put(m + "$steadyOrientation", new JsonPrimitive("free"));
                target.put(m + "$steadyOrientationSupport", support.deepCopy());
            }
        }
    }
}
