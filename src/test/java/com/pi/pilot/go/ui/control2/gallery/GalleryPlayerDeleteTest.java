package com.pi.pilot.go.ui.control2.gallery;

import static com.pi.pilot.go.ui.control2.CameraLink.await;
import static org.junit.Assert.assertFalse;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.Rows;

import org.junit.Test;

/**
 * J48: the downloaded video, opened from the phone's gallery in the player, is deleted there (DownloadedVideoTest
 * opens it; one test a class, as it says).
 */
public class GalleryPlayerDeleteTest extends DownloadedVideoTest {

    /** Delete, then Delete in the question: the player closes with its loading taken back, and the phone's gallery no longer lists the video. */
    @Test
    public void deleteClosesThePlayer() throws Exception {
        GalleryPlayerActivity screen = player.get();
        // The tools hide while the clip plays, and show when it has played to its end.
        await(8, () -> screen.binding.ivRecord.isShown());
        Rows.tap(screen.binding.ivRecord);
        await(() -> Rows.findText(screen, screen.getString(R.string.view_warning_delete_btn_ok)) != null);
        Rows.tapText(screen, screen.getString(R.string.view_warning_delete_btn_ok));
        await(() -> screen.isFinishing());
        assertFalse(screen.loadingModel.getLoading().getValue());
        GalleryListActivity phone = GalleryListTest.phoneGallery().get();
        await(() -> phone.getViewModel().getItems().getValue().isEmpty());
    }
}
