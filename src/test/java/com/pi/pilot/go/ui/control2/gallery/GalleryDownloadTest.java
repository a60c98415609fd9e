package com.pi.pilot.go.ui.control2.gallery;

import static com.pi.pilot.go.ui.control2.CameraLink.await;
import static org.junit.Assert.assertEquals;

import com.pi.pi8895.R;
import com.pi.pilot.go.service.CameraRig;
import com.pi.pilot.go.ui.Rows;
import com.pi.pilot.go.ui.control2.CameraLink;
import com.pi.pilot.go.ui.control2.CameraTestBase;

import org.junit.Before;
import org.junit.Test;

import java.io.File;

import app.download3.FilePaths;
import camera.StandInCamera;

/**
 * J46: a photo downloaded from the camera's gallery list while the app runs reaches the phone's gallery; J47: deleted
 * there online, its copy leaves the phone and the phone's gallery. A class of
 * its own: the media library's folder watch is a process-wide object that keeps the data folder of the first test
 * of its JVM (Robolectric gives each test its own), and the build runs one JVM per test class.
 */
public class GalleryDownloadTest extends CameraTestBase {

    @Override
    @Before
    public void connect() throws Exception {
        camera = CameraRig.start(new StandInCamera(true));
        GalleryListTest.capture(camera, 1, 0);
        CameraLink.home(camera);
    }

    @Test
    public void aDownloadedPhotoIsListedInThePhonesGallery() throws Exception {
        String name = lastFile().get("name").getAsString();
        GalleryListActivity gallery = GalleryListTest.open().get();
        await(() -> gallery.getViewModel().getItems().getValue().size() == 1);
        GalleryListTest.select(gallery, name);
        Rows.tap(gallery.getBinding().downloadText);
        await(10, () -> new File(FilePaths.galleryPath(name)).exists());
        await(10, () -> gallery.getViewModel().getItems().getValue().get(0).downloadState == 3);

        GalleryListActivity phone = GalleryListTest.phoneGallery().get();
        await(10, () -> phone.getViewModel().getItems().getValue().size() == 1);
        assertEquals(FilePaths.galleryPath(name), phone.getViewModel().getItems().getValue().get(0)._filePath);

        GalleryListTest.select(gallery, name);
        Rows.tap(gallery.getBinding().deleteText);
        await(() -> Rows.findText(gallery, gallery.getString(R.string.file_warning_multidelete_with_phone, "1", "1")) != null);
        Rows.tapText(gallery, gallery.getString(R.string.file_delete));
        await(() -> camera.files.isEmpty());
        await(10, () -> !new File(FilePaths.galleryPath(name)).exists());
        await(10, () -> phone.getViewModel().getItems().getValue().isEmpty());
    }
}
