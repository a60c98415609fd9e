package com.pi.pilot.go.ui.control2.gallery;

import static com.pi.pilot.go.ui.control2.CameraLink.await;

import android.graphics.drawable.BitmapDrawable;

import androidx.databinding.DataBindingUtil;

import com.pi.pilot.go.databinding.ItemGalleryListContentBinding;
import com.pi.pilot.go.service.CameraRig;
import com.pi.pilot.go.ui.Rows;
import com.pi.pilot.go.ui.control2.CameraLink;
import com.pi.pilot.go.ui.control2.CameraTestBase;

import org.junit.Before;
import org.junit.Test;

import camera.StandInCamera;

/**
 * J44: a video downloaded from the camera's gallery list shows its thumbnail (the media library's, from the video's
 * first frame) in the phone's gallery. A class of its own, as GalleryDownloadTest says why.
 */
public class GalleryVideoThumbnailTest extends CameraTestBase {

    @Override
    @Before
    public void connect() throws Exception {
        camera = CameraRig.start(new StandInCamera(true));
        GalleryListTest.capture(camera, 0, 2);
        CameraLink.home(camera);
    }

    @Test
    public void aDownloadedVideoShowsItsThumbnail() throws Exception {
        GalleryListActivity phone = GalleryListTest.downloadToPhone(lastFile().get("name").getAsString()).get();
        // Its row (after the date's) shows the library's thumbnail in place of the placeholder.
        await(10, () -> ((ItemGalleryListContentBinding) DataBindingUtil.getBinding(Rows.row(phone.getBinding().listView, 1))).thumbnailView.getDrawable() instanceof BitmapDrawable);
    }
}
