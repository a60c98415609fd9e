package com.pi.pilot.go.ui.control2;

import static com.pi.pilot.go.ui.control2.CameraLink.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.pi.pilot.go.ui.Rows;
import com.pi.pilot.go.ui.control2.camera.CameraActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LauncherTest extends CameraTestBase {

    /** J9: the launcher shows the camera's app grid; tapping the camera app starts the screen that answers its action. */
    @Test
    public void appGridOpensTheCameraScreen() throws Exception {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        await(() -> launcher.binding.vpLauncher.getAdapter() != null && !launcher.getSupportFragmentManager().getFragments().isEmpty());
        AppListFragment page = (AppListFragment) launcher.getSupportFragmentManager().getFragments().get(0);
        RecyclerView grid = (RecyclerView) page.getView();
        assertEquals(camera.apps.size(), grid.getAdapter().getItemCount());
        Rows.tap(grid, camera.apps.indexOf("com.pi.pilot.camera"));

        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals("com.pi.pilot.camera", started.getAction());
        assertTrue(started.getBooleanExtra("is_online", false));
        assertEquals(CameraActivity.class.getName(), launcher.getPackageManager().resolveActivity(started, 0).activityInfo.name);
    }
}
