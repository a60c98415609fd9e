package com.pi.pilot.go.ui.control2.gallery;

import static org.robolectric.Shadows.shadowOf;

import com.pi.pilot.go.service.CameraRig;
import com.pi.pilot.go.ui.Rows;
import com.pi.pilot.go.ui.control2.CameraTestBase;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import camera.StandInCamera;

/**
 * Before each test, a 360 video that the app downloaded from the camera is opened in the player from the phone's
 * gallery (GalleryPlayerTest.openDownloadedVideo). Native graphics, as on a phone: the screens size their lists by
 * the height of real fonts. One test a class: the media library's folder watch is a process-wide object that keeps
 * the data folder of the first test of its JVM (Robolectric gives each test its own), and the build runs one JVM per
 * test class.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class DownloadedVideoTest extends CameraTestBase {

    protected ActivityController<GalleryPlayerActivity> player;
    protected ActivityController<GalleryExportActivity> export;

    @Override
    @Before
    public void connect() throws Exception {
        camera = CameraRig.start(new StandInCamera(true));
        player = GalleryPlayerTest.openDownloadedVideo(camera);
    }

    /** Share, then Export: the export screen opens over the player, which stops. */
    protected void openExport(GalleryPlayerActivity screen) {
        Rows.tap(screen.binding.ivShare);
        Rows.tap(screen.binding.tvExport);
        export = Robolectric.buildActivity(GalleryExportActivity.class, shadowOf(screen).getNextStartedActivity());
        player.pause().stop();
        export.setup();
    }

    /** Closing the screens stops their streams, so no stream of one test reaches the next. */
    @After
    public void closeScreens() {
        if (export != null) export.destroy();
        if (player != null && !player.get().isDestroyed()) player.destroy();
    }
}
