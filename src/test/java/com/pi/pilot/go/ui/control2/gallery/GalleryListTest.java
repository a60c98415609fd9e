package com.pi.pilot.go.ui.control2.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.pi.pilot.go.ui.control2.CameraLink.await;

import android.content.ComponentName;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pi.pi8895.R;
import com.pi.pilot.go.service.CameraRig;
import com.pi.pilot.go.ui.Rows;
import com.pi.pilot.go.ui.control2.BaseSelectAdapter;
import com.pi.pilot.go.ui.control2.CameraLink;
import com.pi.pilot.go.ui.control2.CameraTestBase;
import com.pi.pilot.open.entity.PiFileEntity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

import app.download3.FilePaths;
import camera.StandInCamera;

/** The new type's gallery list, opened from the launcher's gallery app with the stand-in camera connected. */
public class GalleryListTest extends CameraTestBase {

    /** The camera's card holds the files before the app connects; the home screen loads them on connect. */
    @Override
    @Before
    public void connect() throws Exception {
        camera = CameraRig.start(new StandInCamera(true));
        addFile("PIC_0001.jpg", "np");
        addFile("PIC_0002.jpg", "np");
        addFile("VID_0003.mp4", "nv");
        CameraLink.home(camera);
    }

    /** J45: the camera's files, then only those of the capture type picked in the filter. */
    @Test
    public void browsesTheCameraFilesByType() throws Exception {
        GalleryListActivity gallery = open();
        await(() -> gallery.getViewModel().getItems().getValue().size() == 3);
        Rows.tap(gallery.getBinding().topLayoutBinding.ivMenuSelect);
        await(() -> gallery.getSupportFragmentManager().findFragmentById(R.id.ml_types) != null);
        RecyclerView types = Rows.find(gallery.getSupportFragmentManager().findFragmentById(R.id.ml_types).requireView());
        List<CaptureEntity> items = ((BaseSelectAdapter<CaptureEntity, ?>) types.getAdapter()).items;
        for (int i = 0; i < items.size(); i++) if ("nv".equals(items.get(i).type)) Rows.tap(types, i);
        await(() -> gallery.getViewModel().getItems().getValue().size() == 1);
        assertEquals("VID_0003.mp4", gallery.getViewModel().getItems().getValue().get(0).name);
    }

    /** J46: a selected file is downloaded from the camera into the app's gallery folder. */
    @Test
    public void downloadsTheSelectionToTheGallery() throws Exception {
        GalleryListActivity gallery = open();
        await(() -> gallery.getViewModel().getItems().getValue().size() == 3);
        select(gallery, "PIC_0002.jpg");
        Rows.tap(gallery.getBinding().downloadText);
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
        Rows.tap(gallery.getBinding().deleteText);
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
        Rows.tap(gallery.getBinding().topLayoutBinding.tvSelect);
        for (int position = 0; position < gallery.getAdapter().getItemCount(); position++) {
            if (!gallery.getAdapter().isHeader(position) && name.equals(entityAt(gallery, position).name)) {
                Rows.tap(gallery.getBinding().listView, position);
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
