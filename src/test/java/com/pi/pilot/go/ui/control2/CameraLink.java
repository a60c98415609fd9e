package com.pi.pilot.go.ui.control2;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.pi.pilot.go.service.ControlServiceMgr;
import com.pi.pilot.go.service.ControlServiceMgr2;
import com.pi.pilot.go.service.impl.ControlService2;
import com.pi.pilot.go.ui.control2.camera.capture.CaptureDataModel;
import com.pi.pilot.go.ui.control2.gallery.ViewModelHelper;
import com.pi.pilot.open.client.model.PiCameraDevice;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSurfaceView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import camera.StandInCamera;

/** Binds the app's control service (the host's part) and connects it to a new stand-in camera, as the home screen does. */
public final class CameraLink {

    public static StandInCamera connect() throws Exception {
        ViewModelHelper.clearSharedViewModelStore();
        StandInCamera camera = new StandInCamera(true).start(0, 0, -1);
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
        service.ip = StandInCamera.LOOPBACK;
        service.port = camera.oscPort();
        PiCameraDevice device = new PiCameraDevice(StandInCamera.LOOPBACK, camera.model, camera.channel, camera.model, "StandIn-0001", false, new int[]{camera.oscPort()});
        // The software version the home screen reads from the camera's /osc/info (on port 80, which a test cannot serve).
        device._softwareVersion = camera.softwareVersion;
        ControlServiceMgr.getInstance(app).doConnectByNewType(device, null);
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

    /** Robolectric's surface holder has no Surface; gives the view one, as a window would. */
    public static void giveSurface(SurfaceView view) throws Exception {
        ShadowSurfaceView shadow = Shadow.extract(view);
        Surface surface = new Surface(new SurfaceTexture(0));
        ShadowSurfaceView.FakeSurfaceHolder holder = new ShadowSurfaceView.FakeSurfaceHolder() {
            @Override
            public Surface getSurface() {
                return surface;
            }
        };
        for (SurfaceHolder.Callback callback : shadow.getFakeSurfaceHolder().getCallbacks()) holder.addCallback(callback);
        Field field = ShadowSurfaceView.class.getDeclaredField("fakeSurfaceHolder");
        field.setAccessible(true);
        field.set(shadow, holder);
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
