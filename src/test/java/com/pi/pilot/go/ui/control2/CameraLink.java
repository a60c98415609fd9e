package com.pi.pilot.go.ui.control2;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pi.pilot.go.service.ControlServiceMgr;
import com.pi.pilot.go.service.ControlServiceMgr2;
import com.pi.pilot.go.service.impl.ControlService2;
import com.pi.pilot.go.ui.control2.camera.capture.CaptureDataModel;
import com.pi.pilot.go.ui.control2.gallery.ViewModelHelper;
import com.pi.pilot.open.client.model.PiCameraDevice;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import camera.StandInCamera;

/** Binds the app's control service (the host's part) and connects it to a new stand-in camera, as the home screen does. */
public final class CameraLink {

    public static StandInCamera connect() throws Exception {
        return connect(new StandInCamera(true));
    }

    /** As connect(), with a camera the test has set up first (e.g. an older software version, which picks other screens). */
    public static StandInCamera connect(StandInCamera camera) throws Exception {
        ViewModelHelper.clearSharedViewModelStore();
        // Frames come only as the test moves the clock on: an unpaused choreographer moves the
        // clock itself with every frame of the screens' animations, far faster than time passes.
        ShadowChoreographer.setPaused(true);
        camera.start(0, 0, -1);
        Application app = RuntimeEnvironment.getApplication();
        ControlServiceMgr2 manager = ControlServiceMgr2.getInstance(app);
        // The manager keeps the service it bound for an earlier test of the class.
        if (manager.getService() == null) {
            ControlService2 bound = Robolectric.buildService(ControlService2.class).create().get();
            shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ControlService2.class), bound.onBind(null));
            manager.startService();
            await(() -> manager.getService() != null);
        }
        ControlService2 service = manager.getService();
        PiCameraDevice device = new PiCameraDevice(StandInCamera.LOOPBACK, camera.model, camera.channel, camera.model, "StandIn-0001", false, new int[]{camera.oscPort()});
        System.setProperty("camera.oscPort", String.valueOf(camera.oscPort()));
        ControlServiceMgr.getInstance(app).requestConnect(device, null);
        await(() -> service.isConn());
        // The home screen loads the capture modes on connect.
        CaptureDataModel.getInstance().loadCaptureOption(app);
        await(() -> !CaptureDataModel.getInstance().getModeSupportLiveData().getValue().isEmpty());
        return camera;
    }

    /** Ends the app's session with the camera, as disconnecting does, and stops the camera. */
    public static void disconnect(StandInCamera camera) throws Exception {
        if (camera == null) return;
        ControlServiceMgr2.getInstance(RuntimeEnvironment.getApplication()).getService().stopSession();
        camera.stop();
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
