/*
 * Installs one app with a launcher entry into Robolectric's package manager, writes an empty photo
 * into the app's gallery folder, and opens the export screen for that photo. The share list must
 * then hold exactly that app. After the export model reports done, tapping its row must start an
 * activity in the installed package.
 */
package com.pi.pilot.go.ui.control2.gallery;

import static com.pi.pilot.go.ui.control2.CameraLink.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.pi.pano.ReadySurface;
import com.pi.pilot.go.ui.Rows;
import com.pi.pilot.open.entity.PiFileEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;

import app.download3.FilePaths;

/**
 * The shadows setting makes Robolectric use ReadySurface in place of the real class for every test
 * here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ReadySurface.class)
public class ShareToAppsTest {

    /** J50: the export screen lists only the share apps installed on the phone; tapping one opens it. */
    @Test
    public void listsInstalledAppsAndOpensTheChosenOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName kwai = new ComponentName("com.smile.gifmaker", "com.smile.gifmaker.HomeActivity");
        PackageInfo info = new PackageInfo();
        info.packageName = kwai.getPackageName();
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = kwai.getPackageName();
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        // Installing the package alone gives no activity to start; the next lines add one with a
        // MAIN/LAUNCHER filter, so queries for launchable apps find it.
        packages.installPackage(info);
        packages.addActivityIfNotPresent(kwai);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(kwai, launcher);

        // mkdirs comes first because createNewFile fails when the gallery folder does not exist
        // yet; the file stays empty.
        File file = new File(FilePaths.galleryPath("IMG_20240101_120000_00_002.jpg"));
        file.getParentFile().mkdirs();
        file.createNewFile();
        PiFileEntity.Entity photo = new PiFileEntity.Entity();
        photo.name = file.getName();
        photo.fileType = "ni";
        photo._filePath = file.getAbsolutePath();
        photo.width = 64;
        photo.height = 32;
        photo.downloadProgress = 100;
        photo.downloadState = 3;
        // The 64 x 32 size matches the entity's width and height, and 64 / 32 gives the "2:1"
        // ratio passed beside it.
        Intent intent = GalleryExportActivity.createIntent(app, false, "2:1", 0, 30, new ExportSize(64, 32), photo, "", 0, false, 0, 0);
        GalleryExportActivity export = Robolectric.buildActivity(GalleryExportActivity.class, intent).setup().get();

        RecyclerView list = export.binding.shareList;
        // The row count is checked before the export ends, so the list is filled as the screen
        // opens.
        assertEquals(1, list.getAdapter().getItemCount());
        // The share apps show once the photo is exported.
        await(() -> export.exportModel.getExportDone().get());
        Rows.tap(list, 0);
        // Only the package is compared, so any activity of the installed app passes.
        assertEquals(kwai.getPackageName(), shadowOf(export).getNextStartedActivity().getComponent().getPackageName());
    }
}
