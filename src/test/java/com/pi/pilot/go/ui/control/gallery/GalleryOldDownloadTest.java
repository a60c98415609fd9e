package com.pi.pilot.go.ui.control.gallery;

import static org.junit.Assert.assertEquals;

import com.pi.pi8895.R;
import com.pi.pilot.go.databinding.ActivityControlGalleryBindingImpl;
import com.pi.pilot.go.databinding.ControlTitleGalleryBindingImpl;
import com.pi.pilot.go.host.PhoneMedia;
import com.pi.pilot.go.ui.Rows;
import com.pi.pilot.go.ui.control.OldCameraTestBase;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.stream.Collectors;

import app.download3.PhoneMediaStore;

/**
 * J40, the older type's gallery after a download. A class of its own: the downloader library is a process-wide
 * object bound to the first test's application, so a second test in the same JVM (GalleryOldTest downloads too)
 * never hears its download finish; the build runs one JVM per test class.
 */
@Config(shadows = PhoneMedia.Exif.class)
public class GalleryOldDownloadTest extends OldCameraTestBase {

    /** A saved file marks only its own entry: the 1000th photo stays unsaved under its own name once the 10000th, whose name starts the same, is saved. */
    @Test
    public void aSavedFileMarksOnlyItsOwnEntry() {
        PhoneMediaStore.install();
        GalleryOldTest.addFile(camera, "PIC_1000.jpg");
        GalleryOldTest.addFile(camera, "PIC_10000.jpg");
        GalleryActivity gallery = open(GalleryActivity.class, GalleryActivity.createIntent(app, false));
        waitFor(() -> gallery.viewModel.displayedEntities.size() == 2);
        Rows.tap(((ControlTitleGalleryBindingImpl) gallery.binding.controlTitleBinding).textView);
        GalleryOldTest.tapFile(gallery, "PIC_10000.jpg");
        Rows.tap(((ActivityControlGalleryBindingImpl) gallery.binding).mboundView3);
        Rows.tapText(gallery, gallery.getString(R.string.file_warning_multidownload_btn_ok));
        waitFor(() -> GalleryOldTest.cell(gallery, "PIC_10000.jpg").getEntity().downloadState == 3);

        GalleryActivity again = open(GalleryActivity.class, GalleryActivity.createIntent(app, false));
        waitFor(() -> again.viewModel.displayedEntities.stream().anyMatch(e -> e.downloadState == 3));
        assertEquals("[PIC_10000.jpg 3, PIC_1000.jpg 0]", again.viewModel.displayedEntities.stream()
                .map(e -> e.name + " " + e.downloadState).collect(Collectors.toList()).toString());
    }
}
