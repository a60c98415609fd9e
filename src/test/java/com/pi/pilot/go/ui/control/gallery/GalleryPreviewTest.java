package com.pi.pilot.go.ui.control.gallery;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.pi.pano.ReadySurface;
import com.pi.pilot.go.ui.control.OldCameraTestBase;
import com.pi.pilot.open.core.entity.PiFileEntries.PiFileEntity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.io.File;

import app.files.FilePaths;
import download.CacheDownloader;
import permission.PermissionConfig;

/** The older type's preview of one of the camera's files. */
@Config(shadows = ReadySurface.class)
public class GalleryPreviewTest extends OldCameraTestBase {

    /** J42: opening a photo from the gallery caches it from the camera and shows it. */
    @Test
    public void previewsAPhoto() {
        GalleryOldTest.addFile(camera, "PIC_0001.jpg");
        shadowOf(app).grantPermissions(PermissionConfig.getPermissions());
        GalleryActivity gallery = open(GalleryActivity.class, GalleryActivity.createIntent(app, false));
        waitFor(() -> gallery.viewModel.displayedEntities.size() == 1);
        PiFileEntity photo = gallery.viewModel.displayedEntities.get(0);
        GalleryOldTest.tapFile(gallery, photo.name);
        GalleryPreviewActivity preview = (GalleryPreviewActivity) next();
        // The cache location comes from the file's name alone, so the test can find the copy
        // without asking the preview screen.
        File cached = new File(FilePaths.getFilePath(app, photo.name));
        // The test waits for both the file to exist and the downloader's load list to be empty, so
        // the check below runs only once caching has finished.
        waitFor(() -> cached.exists() && CacheDownloader.getInstance().loadList.isEmpty());
        assertEquals(photo.name, preview.viewModel.currentEntity.name);
    }
}
