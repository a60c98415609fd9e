package com.pi.pilot.go.ui.control.gallery;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.pi.pilot.go.dialog.CommonDialogFragment;
import com.pi.pilot.go.ui.control.OldCameraTestBase;
import com.pi.pilot.open.core.entity.PiFileEntries.PiFileEntity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import app.download3.PhoneMediaStore;
import camera.StandInCamera;

import java.util.Collections;

/** The older type's gallery of the camera's files. */
public class GalleryOldTest extends OldCameraTestBase {

    private GalleryActivity gallery;

    @Before
    public void openGallery() {
        addFile(camera, "PIC_0001.jpg");
        addFile(camera, "PIC_0002.jpg");
        gallery = open(GalleryActivity.class, GalleryActivity.createIntent(app, false));
        waitFor(() -> gallery.viewModel.displayedEntities.size() == 2);
    }

    /** J39: the camera's files are listed. */
    @Test
    public void listsTheCameraFiles() {
        // Newest first; files of the same time keep the camera's order, which lists the newest first.
        assertEquals("PIC_0002.jpg", gallery.viewModel.displayedEntities.get(0).name);
        assertEquals(2, gallery.binding.recyclerView.getAdapter().getItemCount() - 1);
    }

    /** J40: a selected file is downloaded and saved to the phone's gallery. */
    @Test
    public void downloadsTheSelectionToThePhonesGallery() {
        PhoneMediaStore mediaStore = PhoneMediaStore.install();
        bindDownloadService(app);
        select("PIC_0002.jpg");
        gallery.viewModel.onDownload();
        dialog().viewModel.onNeutralClick();
        // The entry is inserted first, then its bytes are written.
        waitFor(() -> mediaStore.names.size() == 1 && mediaStore.files.get(0).length() > 0);
        assertEquals("PIC_0002.jpg", mediaStore.names.get(0));
    }

    /** J41: a selected file is deleted on the camera, and the list follows. */
    @Test
    public void deletesTheSelectionOnTheCamera() {
        select("PIC_0001.jpg");
        gallery.viewModel.onDelete();
        dialog().viewModel.onPositiveClick();
        waitFor(() -> gallery.viewModel.displayedEntities.size() == 1);
        assertEquals(1, camera.files.size());
        assertEquals("PIC_0002.jpg", gallery.viewModel.displayedEntities.get(0).name);
    }

    /** A multi-select tap on the file's cell. */
    private void select(String name) {
        for (PiFileEntity entity : gallery.viewModel.displayedEntities) {
            if (name.equals(entity.name)) {
                gallery.viewModel.itemClickListener.onMultiItemSelect(null, entity, Collections.singletonList(entity));
            }
        }
    }

    /** FileDownloader's service, bound as the system would (it downloads in the test's process). */
    static void bindDownloadService(Application app) {
        FileDownloadService.SeparateProcessService service = Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, FileDownloadService.SeparateProcessService.class), service.onBind(new Intent()));
    }

    /** The question the gallery asks before it acts. */
    private CommonDialogFragment dialog() {
        gallery.getSupportFragmentManager().executePendingTransactions();
        return (CommonDialogFragment) gallery.getSupportFragmentManager().getFragments().get(0);
    }

    /** A stitched photo on the camera's card, as listFiles reports it. */
    static void addFile(StandInCamera camera, String name) {
        JsonObject f = new JsonObject();
        f.addProperty("name", name);
        // The older type reports a path, which the linker puts on its own address.
        f.addProperty("fileUrl", "/files/" + name);
        f.addProperty("_fileType", "np");
        f.addProperty("dateTimeZone", "2024:01:01 12:00:00+0000");
        f.addProperty("size", 1000);
        f.addProperty("width", 7680);
        f.addProperty("height", 3840);
        f.addProperty("thumbnail", "/files/" + name);
        f.addProperty("stitch", true);
        camera.files.add(f);
    }
}
