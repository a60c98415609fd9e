package com.pi.pilot.go.ui.control2.gallery;

import static com.pi.pilot.go.ui.control2.CameraLink.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.pi.pano.ReadySurface;
import com.pi.pilot.go.ui.Rows;
import com.pi.pilot.open.entity.PiFileEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

import app.download3.FilePaths;
import app.download3.PhoneMediaStore;
import permission.PermissionConfig;

/**
 * Plays a downloaded 360 video in the new type's gallery player and exports it to the phone's gallery. Native
 * graphics, as on a phone: the screens size their lists by the height of real fonts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ReadySurface.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryPlayerTest {

    private PiFileEntity.Entity video;
    private File folder;
    private final List<ActivityController<?>> screens = new ArrayList<>();

    /** A downloaded "nv" video: a folder of the app's gallery holding 0.mp4, a 1 s clip in the stand-in writer's format. */
    @Before
    public void downloadedVideo() throws Exception {
        ViewModelHelper.clearSharedViewModelStore();
        folder = new File(FilePaths.galleryPath("VID_20240101_120000_00_001"));
        folder.mkdirs();
        try (FileOutputStream clip = new FileOutputStream(new File(folder, "0.mp4"))) {
            // The header: mark, version, width, height, fps, video frames, audio rate, channels.
            clip.write(ByteBuffer.allocate(32).order(ByteOrder.LITTLE_ENDIAN).put("PIMF".getBytes())
                    .putInt(1).putInt(64).putInt(32).putInt(30).putInt(30).putInt(0).putInt(0).array());
        }
        video = new PiFileEntity.Entity();
        video.name = folder.getName();
        video.fileType = "nv";
        video._filePath = folder.getAbsolutePath();
        video.encodeType = "H.264";
        video.width = 64;
        video.height = 32;
        video.fps = 30;
        video.downloadProgress = 100;
        video.downloadState = 3;
    }

    /** Closing the screens stops their streams, so no stream of one test reaches the next. */
    @After
    public void closeScreens() {
        for (ActivityController<?> screen : screens) {
            if (!screen.get().isDestroyed()) screen.destroy();
        }
    }

    /** J48: the clip plays to its end, its key frames come in as a speed segment, and a new one keeps it. */
    @Test
    public void playsToTheEndAndKeepsSpeedSegments() throws Exception {
        try (FileOutputStream keyFrames = new FileOutputStream(folder.getAbsolutePath() + ".key_frames")) {
            keyFrames.write("2 0.25 0.5 2\n".getBytes());
        }
        GalleryPlayerActivity player = open(GalleryPlayerActivity.class, GalleryPlayerActivity.createIntent(RuntimeEnvironment.getApplication(), false, video));
        await(6, () -> player.playerModel.isEnd());
        assertEquals("00:01", player.binding.tvDuration.getText().toString());
        player.playerModel.addSegment("4");
        List<TimeRange> ranges = player.playerModel.currentTimeRanges();
        assertEquals(2, ranges.size());
        assertEquals(0.25f, ranges.get(0).getStartPts(), 0f);
        assertEquals(4f, ranges.get(1).getScale(), 0f);
    }

    /** J49: Share, then Export: the export screen renders the clip, writes it through the encoder and muxer, and inserts it into the media store. */
    @Test
    public void exportsToTheGallery() throws Exception {
        PhoneMediaStore gallery = PhoneMediaStore.install();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConfig.getPermissions());
        GalleryPlayerActivity player = open(GalleryPlayerActivity.class, GalleryPlayerActivity.createIntent(RuntimeEnvironment.getApplication(), false, video));
        await(6, () -> player.playerModel.progressLiveData.getValue() > 0);
        // The top bar with share hides while the clip plays, and shows when it has played to its end.
        await(8, () -> player.binding.ivShare.isShown() && player.binding.ivShare.isEnabled());
        Rows.tap(player.binding.ivShare);
        Rows.tap(player.binding.tvExport);
        Intent intent = shadowOf(player).getNextStartedActivity();
        screens.get(0).pause().stop();

        GalleryExportActivity export = open(GalleryExportActivity.class, intent);
        await(10, () -> gallery.names.size() == 1);
        assertTrue(gallery.names.get(0), gallery.names.get(0).matches("video_.*\\.mp4"));
        // The app's result: one media-store row holding the clip, the export done with its last frame near the range's end.
        assertTrue(gallery.files.get(0).length() > 0);
        await(() -> export.exportModel.getExportDone().get());
        assertTrue(export.exportModel.getProgress().get() >= 90);
    }

    /** Shows the screen as the system does; its surface comes as on a device (ReadySurface). */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }
}
