package com.pi.pilot.go.ui.control2.gallery;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static com.pi.pilot.go.ui.control2.CameraLink.await;

import android.content.ComponentName;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pi.pi8895.R;
import com.pi.pilot.go.databinding.ActivityConnectBindingImpl;
import com.pi.pilot.go.service.CameraRig;
import com.pi.pilot.go.ui.Rows;
import com.pi.pilot.go.ui.control2.BaseSelectAdapter;
import com.pi.pilot.go.ui.control2.CameraLink;
import com.pi.pilot.go.ui.control2.CameraTestBase;
import com.pi.pilot.go.ui.home.HomeActivity;
import com.pi.pilot.open.entity.PiFileEntity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.List;

import app.download3.FilePaths;
import camera.StandInCamera;

/** The new type's gallery list, opened from the launcher's gallery app with the stand-in camera connected. */
public class GalleryListTest extends CameraTestBase {

    /** The camera's own captures fill its card before the app connects (two photos, then a video); the home screen loads them on connect (J46's download: GalleryDownloadTest). */
    @Override
    @Before
    public void connect() throws Exception {
        camera = CameraRig.start(new StandInCamera(true));
        capture(camera, 2, 1);
        CameraLink.home(camera);
    }

    /** J45: the camera's files, then only those of the capture type picked in the filter. */
    @Test
    public void browsesTheCameraFilesByType() throws Exception {
        GalleryListActivity gallery = open().get();
        await(() -> gallery.getViewModel().getItems().getValue().size() == 3);
        Rows.tap(gallery.findViewById(R.id.iv_model));
        await(() -> gallery.getSupportFragmentManager().findFragmentById(R.id.ml_types) != null);
        RecyclerView types = Rows.find(gallery.getSupportFragmentManager().findFragmentById(R.id.ml_types).requireView());
        List<CaptureEntity> items = ((BaseSelectAdapter<CaptureEntity, ?>) types.getAdapter()).items;
        for (int i = 0; i < items.size(); i++) if ("nv".equals(items.get(i).type)) Rows.tap(types, i);
        await(() -> gallery.getViewModel().getItems().getValue().size() == 1);
        assertEquals(name(2), gallery.getViewModel().getItems().getValue().get(0).name);
    }

    /**
     * J47: delete asks first; Cancel keeps the selected file, Delete deletes it on the camera and it leaves the list.
     * Select mode's Cancel leaves no cell ticked, so the next Select ticks the file anew (J46).
     */
    @Test
    public void deletesTheSelectionOnTheCamera() throws Exception {
        GalleryListActivity gallery = open().get();
        await(() -> gallery.getViewModel().getItems().getValue().size() == 3);
        select(gallery, name(0));
        Rows.tap(gallery.getBinding().topLayoutBinding.tvSelect);
        select(gallery, name(0));
        assertEquals(gallery.getString(R.string.file_cancel), gallery.getBinding().topLayoutBinding.tvSelect.getText().toString());
        Rows.tap(gallery.getBinding().deleteText);
        await(() -> Rows.findText(gallery, gallery.getString(R.string.file_warning_multidelete)) != null);
        Rows.tapText(gallery, gallery.getString(R.string.file_cancel));
        Rows.tap(gallery.getBinding().deleteText);
        Rows.tapText(gallery, gallery.getString(R.string.file_delete));
        await(() -> camera.files.size() == 2);
        await(() -> gallery.getAdapter().getCount() == 3);
        assertEquals(2, gallery.getAdapter().getGroupItemCount(0));
    }

    /**
     * Another phone's session takes photos, then a video of about the given seconds (none for 0), on the camera
     * before the app connects; a capture's file is filed at the camera's next request once its time has come.
     */
    static void capture(StandInCamera camera, int photos, int videoSeconds) throws Exception {
        JsonObject session = CameraRig.execute(camera, "camera.startSession", new JsonObject());
        for (int i = 0; i < photos; i++) {
            CameraRig.execute(camera, "camera.takePicture", new JsonObject());
            Thread.sleep(600);
        }
        if (videoSeconds > 0) {
            CameraRig.execute(camera, "camera.setOptions", JsonParser.parseString("{options:{captureMode:'_nv_u'}}").getAsJsonObject());
            CameraRig.execute(camera, "camera.startCapture", new JsonObject());
            Thread.sleep(videoSeconds * 1000L + 100);
            CameraRig.execute(camera, "camera.stopCapture", new JsonObject());
        }
        CameraRig.execute(camera, "camera.closeSession", session);
    }

    /** As the launcher starts the camera's gallery app: its action, online. */
    static ActivityController<GalleryListActivity> open() {
        Intent intent = new Intent("com.pi.pilot.gallery").putExtra("is_online", true);
        intent.setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ComponentName screen = new ComponentName(RuntimeEnvironment.getApplication(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        return Robolectric.buildActivity(GalleryListActivity.class, intent.setComponent(screen)).setup();
    }

    /** Select mode, then a tap on the file's cell. */
    static void select(GalleryListActivity gallery, String name) {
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

    /** The name of the camera's file taken n-th. */
    private String name(int n) {
        synchronized (camera) {
            return camera.files.get(n).get("name").getAsString();
        }
    }

    /** The user downloads the camera's only file from its gallery list, leaves it, and opens the phone's gallery once the file is there. */
    static ActivityController<GalleryListActivity> downloadToPhone(String name) throws Exception {
        ActivityController<GalleryListActivity> online = open();
        await(() -> online.get().getViewModel().getItems().getValue().size() == 1);
        select(online.get(), name);
        Rows.tap(online.get().getBinding().downloadText);
        await(20, () -> new File(FilePaths.galleryPath(name)).exists());
        online.pause().stop().destroy();
        ActivityController<GalleryListActivity> phone = phoneGallery();
        await(20, () -> phone.get().getViewModel().getItems().getValue().size() == 1);
        return phone;
    }

    /** The phone's own gallery, as home's gallery button opens it. */
    static ActivityController<GalleryListActivity> phoneGallery() {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        Rows.tap(((ActivityConnectBindingImpl) DataBindingUtil.findBinding(((ViewGroup) home.get().findViewById(android.R.id.content)).getChildAt(0))).mboundView13);
        Intent intent = shadowOf(home.get()).getNextStartedActivity();
        home.pause();
        ActivityController<GalleryListActivity> gallery = Robolectric.buildActivity(GalleryListActivity.class, intent).setup();
        home.stop();
        return gallery;
    }
}
