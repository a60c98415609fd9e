package com.pi.pilot.go.ui.control2;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pi.pano.ReadySurface;
import com.pi.pilot.go.host.FileEvents;
import com.pi.pilot.go.host.PhoneMedia;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import camera.StandInCamera;

/**
 * A new-type camera's screens against a stand-in camera that the app's control service is connected to, on a phone
 * whose media readers and file events are a device's (PhoneMedia, FileEvents).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {DeviceSleep.class, ReadySurface.class, PhoneMedia.Retriever.class, PhoneMedia.Extractor.class, PhoneMedia.Exif.class, FileEvents.class})
public abstract class CameraTestBase {
    protected StandInCamera camera;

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
