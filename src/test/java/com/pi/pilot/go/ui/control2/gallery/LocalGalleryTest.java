package com.pi.pilot.go.ui.control2.gallery;

import static com.pi.pilot.go.ui.control2.CameraLink.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.pi.pilot.go.databinding.ActivityConnectBindingImpl;
import com.pi.pilot.go.databinding.ItemGalleryListContentBinding;
import com.pi.pilot.go.ui.Rows;
import com.pi.pilot.go.ui.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import app.download3.FilePaths;
import permission.PermissionConfig;

/** The phone's own gallery, opened from the home screen. */
@RunWith(RobolectricTestRunner.class)
public class LocalGalleryTest {

    /** J44: a photo in the app's gallery folder reaches the media library and shows in the gallery list, with its thumbnail. */
    @Test
    public void homeOpensThePhonesGallery() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ViewModelHelper.clearSharedViewModelStore();
        File photo = new File(FilePaths.galleryPath("240101_120000000_00_np_s.jpg"));
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Noise, so the picture keeps the size of a photo (the library skips files under 10 KB).
            int[] pixels = new int[256 * 128];
            java.util.Random random = new java.util.Random(1);
            for (int i = 0; i < pixels.length; i++) pixels[i] = 0xff000000 | random.nextInt(0xffffff);
            Bitmap.createBitmap(pixels, 256, 128, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(app).grantPermissions(PermissionConfig.getStoragePermissions());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Rows.tap(((ActivityConnectBindingImpl) DataBindingUtil.findBinding(((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0))).mboundView13);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(GalleryListActivity.class.getName(), intent.getComponent().getClassName());
        assertFalse(intent.getBooleanExtra("is_online", true));

        GalleryListActivity gallery = Robolectric.buildActivity(GalleryListActivity.class, intent).setup().get();
        // The app watches its gallery folder (its observer, started with the app) and lists the new photo.
        await(10, () -> gallery.getViewModel().getItems().getValue().size() == 1);
        assertEquals(photo.getAbsolutePath(), gallery.getViewModel().getItems().getValue().get(0)._filePath);
        // Its row (after the date's) shows the library's thumbnail, loaded through the app's Glide modules, in place of the placeholder.
        RecyclerView list = Rows.find(gallery.getWindow().getDecorView());
        await(10, () -> ((ItemGalleryListContentBinding) DataBindingUtil.getBinding(Rows.row(list, 1))).thumbnailView.getDrawable() instanceof BitmapDrawable);
    }

    /** J44: with the app's gallery folder empty, the media library's scan at start still reports its end. */
    @Test
    public void scanOfAnEmptyGalleryEnds() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        await(10, () -> shadowOf(app).getBroadcastIntents().stream()
                .anyMatch(i -> "com.pi.pilot.gallery.external.SCAN_FINISH".equals(i.getAction())));
    }
}
