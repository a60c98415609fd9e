package com.pi.pilot.go.ui.control;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.pi.pilot.go.service.CameraRig;
import com.pi.pilot.go.service.ControlServiceMgr;
import com.pi.pilot.go.ui.Rows;
import com.pi.pilot.open.client.PiCameraLinker;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import camera.LinkerCommands;
import camera.StandInCamera;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The older camera type's screens against the stand-in camera on this machine: the app's home screen
 * finds it and connects to it through the app's own control service (CameraRig).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class OldCameraTestBase {
    protected Application app;
    protected StandInCamera camera;
    protected LinkerCommands.State state;
    protected PiCameraLinker linker;

    static {
        // The linker's port (_IPiOscRequest.default_port) comes from this setting: a free port on this machine.
        if (System.getProperty("camera.linkerPort") == null) {
            try (ServerSocket free = new ServerSocket(0)) {
                System.setProperty("camera.linkerPort", String.valueOf(free.getLocalPort()));
            } catch (IOException e) {
                throw new ExceptionInInitializerError(e);
            }
        }
    }

    @Before
    public void connect() throws Exception {
        app = RuntimeEnvironment.getApplication();
        camera = new StandInCamera(false);
        CameraRig.connect(camera);
        state = LinkerCommands.of(camera);
        ControlServiceMgr manager = ControlServiceMgr.getInstance(app);
        waitFor(() -> (linker = manager.getSelectConnectDeviceLinker()) != null && linker.mPiHeart != null);
    }

    @After
    public void disconnect() {
        if (linker != null) linker.stopKeepHeart();
        CameraRig.release(camera);
        // What the app's worker threads post once the camera is gone (an error toast) runs in this test, not the next.
        try {
            Thread.sleep(300);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        ShadowLooper.idleMainLooper();
    }

    /** Runs the main looper (and so the app's callbacks from its worker threads) until done holds. */
    protected static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Taps the view once the screen enables it and keeps it enabled for 300 ms, as a user waits for it: the screen
     * loads one camera command after another and enables the view for a moment between two of them.
     */
    protected static void tapEnabled(View view) {
        long[] enabledSince = {0};
        waitFor(() -> {
            if (!view.isEnabled()) enabledSince[0] = 0;
            else if (enabledSince[0] == 0) enabledSince[0] = System.currentTimeMillis();
            return enabledSince[0] != 0 && System.currentTimeMillis() - enabledSince[0] >= 300;
        });
        Rows.tap(view);
    }

    protected <A extends Activity> A open(Class<A> type, Intent intent) {
        A activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** The screen the app opened last, as the system would start it. */
    protected Activity next() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return open(type, intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
