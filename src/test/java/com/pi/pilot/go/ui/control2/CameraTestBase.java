package com.pi.pilot.go.ui.control2;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pi.pano.ReadySurface;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import camera.StandInCamera;

/** A new-type camera's screens against a stand-in camera that the app's control service is connected to. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {DeviceSleep.class, ReadySurface.class})
public abstract class CameraTestBase {
    protected StandInCamera camera;

    /**
     * The display's frames come as time passes, as on a device: an unpaused choreographer runs each frame at once and
     * moves the clock itself, so a new-type screen that animates all the time (the camera's preview, a carousel) would
     * never let the main looper idle. (The older type's screens and the start keep Robolectric's default frames.)
     */
    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    @Before
    public void connect() throws Exception {
        camera = CameraLink.connect();
    }

    @After
    public void stop() throws Exception {
        CameraLink.disconnect(camera);
    }

    /** The camera's option, as a string; null while it has none. */
    protected String option(String name) {
        synchronized (camera) {
            JsonElement e = camera.options.get(name);
            return e == null ? null : e.getAsString();
        }
    }

    protected boolean shooting() {
        synchronized (camera) {
            return camera.shooting;
        }
    }

    protected int fileCount() {
        synchronized (camera) {
            return camera.files.size();
        }
    }

    /** The camera's newest file; null while it has none. */
    protected JsonObject lastFile() {
        synchronized (camera) {
            return camera.files.isEmpty() ? null : camera.files.get(camera.files.size() - 1);
        }
    }
}
