package com.pi.pilot.go.ui.control2.gallery;

import static com.pi.pilot.go.ui.control2.CameraLink.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.view.View;

import com.pi.pilot.go.ui.Rows;
import com.pi.pilot.receiver.StreamReceiver;

import org.junit.Test;

import java.util.ArrayList;

import app.download3.PhoneMediaStore;

/**
 * J48: in the player's Speed state, a speed scale is picked on the scale panel that the speed row opens, and a segment
 * is made at that speed; J49: the export plays the segment at its speed.
 */
public class GallerySpeedTest extends DownloadedVideoTest {

    /**
     * Cut, a range from the start, then Cancel. Speed, the speed row, then 4x on its scale: still in the Speed state, the
     * row reads 4x. A 4x segment, then Cancel: the player's speed message keeps no segment. Speed again; dragged back
     * to the start, a tap on the picture starts a 4x segment as the clip plays and a tap halfway ends it; Done, Share,
     * Export: the app's player gives the exported video a length well under the clip's, and well over the cancelled
     * range's.
     */
    @Test
    public void picksASpeedScaleInTheSpeedState() throws Exception {
        PhoneMediaStore gallery = PhoneMediaStore.install();
        GalleryPlayerActivity screen = player.get();
        await(6, () -> screen.playerModel.progressLiveData.getValue() > 0);
        // The tools hide while the clip plays, and show when it has played to its end.
        await(8, () -> screen.binding.ivSpeedAction.isShown());
        long clip = screen.playerModel.getDuration();
        // A Cut range from the start, then Cancel: the range is not kept.
        Rows.tap(screen.binding.ivPlay);
        Rows.drag(screen.binding.surfaceView, -screen.binding.surfaceView.getWidth());
        Rows.touch(screen.binding.surfaceView);
        await(6, () -> screen.playerModel.progressLiveData.getValue() > clip / 10);
        Rows.touch(screen.binding.surfaceView);
        Rows.tap(screen.binding.ivCapture);
        Rows.tap(screen.binding.ivSpeedAction);
        Rows.tap(screen.binding.rootConstraintLayout);
        Rows.tapText(screen, "4x");
        assertEquals(2, (int) screen.playerModel.getStateLiveData().getValue());
        assertEquals("4x", screen.binding.tvSpeedScale.getText().toString());
        // A 4x segment, then Cancel: the player's preview gets no speed segment, so it plays at 1x.
        Rows.touch(screen.binding.surfaceView);
        await(6, () -> screen.playerModel.progressLiveData.getValue() > clip / 5);
        Rows.touch(screen.binding.surfaceView);
        await(2, () -> screen.binding.ivCapture.isShown());
        Rows.tap(screen.binding.ivCapture);
        assertEquals("{\"speed\":[]}", screen.playerModel.variableMsg);
        Rows.tap(screen.binding.ivSpeedAction);

        Rows.drag(screen.binding.surfaceView, -screen.binding.surfaceView.getWidth());
        Rows.touch(screen.binding.surfaceView);
        await(6, () -> screen.playerModel.progressLiveData.getValue() > clip / 2);
        Rows.touch(screen.binding.surfaceView);
        ArrayList<View> done = new ArrayList<>();
        await(2, () -> {
            screen.getWindow().getDecorView().findViewsWithText(done, "Done", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            return !done.isEmpty() && done.get(0).isShown();
        });
        Rows.tap(done.get(0));
        await(2, () -> screen.binding.ivShare.isShown());
        openExport(screen);
        await(10, () -> gallery.names.size() == 1);
        await(() -> export.get().exportModel.getExportDone().get());

        StreamReceiver exported = StreamReceiver.newInstance().setUrl(Uri.fromFile(gallery.files.get(0)).toString()).open();
        await(() -> exported.getFileDuration() > 0);
        long length = exported.getFileDuration();
        exported.close();
        assertTrue(length + " us exported of a " + clip + " us clip", length < clip * 4 / 5 && length > clip / 3);
    }
}
