package com.pi.pilot.go.ui.control2.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.pi.pilot.go.ui.control2.CameraLink.await;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.pi.pilot.go.ui.control2.CameraTestBase;
import com.pi.pilot.open.entity.PiFileEntity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import app.download3.FilePaths;
import camera.StandInCamera;

/** The new type's gallery list, opened from the launcher's gallery app with the stand-in camera connected. */
public class GalleryListTest extends CameraTestBase {

    @Before
    public void addFiles() throws Exception {
        addFile("PIC_0001.jpg", "np");
        addFile("PIC_0002.jpg", "np");
        addFile("VID_0003.mp4", "nv");
        // The home screen loads the camera's files of every type on connect.
        GalleryRemoteDataModel.Companion.getInstance().loadAllTypes(RuntimeEnvironment.getApplication());
        await(() -> GalleryRemoteDataModel.Companion.getInstance().getNpEntries().getValue() != null);
    }

    /** J45: the camera's files, then only those of the capture type picked in the filter. */
    @Test
    public void browsesTheCameraFilesByType() throws Exception {
        GalleryListActivity gallery = open();
        await(() -> gallery.getViewModel().getItems().getValue().size() == 3);
        gallery.setFileType(new CaptureEntity("nv"));
        await(() -> gallery.getViewModel().getItems().getValue().size() == 1);
        assertEquals("VID_0003.mp4", gallery.getViewModel().getItems().getValue().get(0).name);
    }

    /** J46: a selected file is downloaded from the camera into the app's gallery folder. */
    @Test
    public void downloadsTheSelectionToTheGallery() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FileDownloadService.SeparateProcessService service = Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, FileDownloadService.SeparateProcessService.class), service.onBind(new Intent()));
        GalleryListActivity gallery = open();
        await(() -> gallery.getViewModel().getItems().getValue().size() == 3);
        select(gallery, "PIC_0002.jpg");
        gallery.getBinding().downloadText.performClick();
        File downloaded = new File(FilePaths.galleryPath("PIC_0002.jpg"));
        await(10, downloaded::exists);
        assertTrue(downloaded.length() > 0);
    }

    /** J47: a selected file is deleted on the camera and leaves the list. */
    @Test
    public void deletesTheSelectionOnTheCamera() throws Exception {
        GalleryListActivity gallery = open();
        await(() -> gallery.getViewModel().getItems().getValue().size() == 3);
        select(gallery, "PIC_0001.jpg");
        gallery.getBinding().deleteText.performClick();
        await(() -> camera.files.size() == 2);
        await(() -> gallery.getAdapter().getCount() == 3);
        assertEquals(2, gallery.getAdapter().getGroupItemCount(0));
    }

    /** As the launcher starts the camera's gallery app: its action, online. */
    private GalleryListActivity open() {
        Intent intent = new Intent("com.pi.pilot.gallery").putExtra("is_online", true);
        intent.setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ComponentName screen = new ComponentName(RuntimeEnvironment.getApplication(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        return (GalleryListActivity) Robolectric.buildActivity(GalleryListActivity.class, intent.setComponent(screen)).setup().get();
    }

    /** Select mode, then a tap on the file's cell. */
    private void select(GalleryListActivity gallery, String name) {
        gallery.getBinding().topLayoutBinding.tvSelect.performClick();
        RecyclerView list = gallery.getBinding().listView;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            View cell = list.getChildAt(i);
            int position = list.getChildAdapterPosition(cell);
            if (!gallery.getAdapter().isHeader(position) && name.equals(entityAt(gallery, position).name)) {
                cell.performClick();
            }
        }
        assertEquals(1, gallery.getViewModel().getSelectedItems().getValue().size());
    }

    private static PiFileEntity.Entity entityAt(GalleryListActivity gallery, int position) {
        int start = 0;
        for (GalleryListBean group : gallery.getAdapter().groups) {
            if (position <= start + group.getPiFileEntityList().size()) {
                return group.getPiFileEntityList().get(position - start - 1);
            }
            start += 1 + group.getPiFileEntityList().size();
        }
        throw new AssertionError("no file at " + position);
    }

    /** A file on the camera's card, as listFiles reports it. */
    private void addFile(String name, String type) {
        JsonObject f = new JsonObject();
        f.addProperty("name", name);
        f.addProperty("fileUrl", "http://" + StandInCamera.LOOPBACK + ":" + camera.oscPort() + "/files/" + name);
        f.addProperty("thumbnailUrl", "http://" + StandInCamera.LOOPBACK + ":" + camera.oscPort() + "/files/" + name);
        f.addProperty("_fileType", type);
        f.addProperty("dateTimeZone", "2024:01:01 12:00:00+0000");
        f.addProperty("size", 1000);
        f.addProperty("width", 7680);
        f.addProperty("height", 3840);
        camera.files.add(f);
    }
}
