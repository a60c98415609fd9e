package com.pi.pilot.go.ui.control2;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pi.pilot.go.service.CameraRig;
import com.pi.pilot.go.ui.control2.camera.capture.CaptureDataModel;
import com.pi.pilot.go.ui.control2.gallery.ViewModelHelper;


import org.robolectric.shadows.ShadowChoreographer;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import camera.StandInCamera;

/** Connects the app to a new stand-in camera through its home screen's own search (CameraRig), as the user does. */
public final class CameraLink {

    public static StandInCamera connect() throws Exception {
        return connect(new StandInCamera(true));
    }

    /** As connect(), with a camera the test has set up first (e.g. an older software version, which picks other screens). */
    public static StandInCamera connect(StandInCamera camera) throws Exception {
        return home(CameraRig.start(camera));
    }

    /** The home screen finds the running camera and connects to it. */
    public static StandInCamera home(StandInCamera camera) throws Exception {
        // The screens' shared view models live as long as the process; each test is a fresh start.
        ViewModelHelper.clearSharedViewModelStore();
        // The display's frames come as time passes, as on a device: an unpaused choreographer runs each frame at
        // once and moves the clock itself, so the new type's screens, which animate all the time (the preview,
        // the carousels), would never let the main looper idle.
        ShadowChoreographer.setPaused(true);
        CameraRig.home(camera);
        // Home loads the capture modes on connect.
        await(10, () -> !CaptureDataModel.getInstance().getModeSupportLiveData().getValue().isEmpty());
        return camera;
    }

    /** Ends the app's session with the camera and stops the camera. */
    public static void disconnect(StandInCamera camera) {
        CameraRig.release(camera);
    }

    /** Sends the camera a command on the app's session (a test's own request), and returns the camera's answer. */
    public static JsonObject command(StandInCamera camera, String name) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://" + StandInCamera.LOOPBACK + ":" + camera.oscPort() + "/osc/commands/execute").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.getOutputStream().write(("{\"name\":\"" + name + "\"}").getBytes(StandardCharsets.UTF_8));
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** Runs the main looper until the condition holds (the camera answers on other threads), at most the given seconds. */
    public static void await(int seconds, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < seconds * 50 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        assertTrue("timed out", condition.getAsBoolean());
    }

    public static void await(BooleanSupplier condition) throws InterruptedException {
        await(4, condition);
    }
}
