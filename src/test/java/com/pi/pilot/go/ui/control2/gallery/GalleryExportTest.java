package com.pi.pilot.go.ui.control2.gallery;

import static com.pi.pilot.go.ui.control2.CameraLink.await;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;

import app.download3.PhoneMediaStore;

/**
 * J49: a 360 video that the app downloaded, opened from the phone's gallery in the player, is exported to the phone's
 * gallery (DownloadedVideoTest opens it; one test a class, as it says).
 */
public class GalleryExportTest extends DownloadedVideoTest {

    /** Share, then Export: the export screen renders the clip, writes it through the encoder and muxer, and inserts it into the media store. */
    @Test
    public void exportsToTheGallery() throws Exception {
        PhoneMediaStore gallery = PhoneMediaStore.install();
        GalleryPlayerActivity screen = player.get();
        await(6, () -> screen.playerModel.progressLiveData.getValue() > 0);
        // The top bar with share hides while the clip plays, and shows when it has played to its end.
        await(8, () -> screen.binding.ivShare.isShown() && screen.binding.ivShare.isEnabled());
        openExport(screen);
        // While it exports, under its progress and Stop, nothing of the done screen shows: no success mark, "Exported", "Share to" nor share apps.
        await(10, () -> export.get().exportModel.getProgress().get() > 0);
        View[] done = {export.get().binding.successIcon, export.get().binding.successTipsText, export.get().binding.shareText, export.get().binding.shareList};
        for (View view : done) assertFalse(view.isShown());
        // It says what it exports instead ("Exporting flat video…").
        assertTrue(export.get().binding.exportingText.isShown());

        await(10, () -> gallery.names.size() == 1);
        assertTrue(gallery.names.get(0), gallery.names.get(0).matches("video_.*\\.mp4"));
        // The app's result: one media-store row holding the clip, the export done with its last frame near the range's end.
        assertTrue(gallery.files.get(0).length() > 0);
        await(() -> export.get().exportModel.getExportDone().get());
        assertTrue(export.get().exportModel.getProgress().get() >= 90);
        for (View view : done) assertTrue(view.isShown());
    }
}
