/*
 * Runs a single home search that two cameras answer. It checks that home opens the device list,
 * that the list shows both cameras, and that tapping the second camera's row connects to it and
 * leaves the first without a session. The test is a class of its own because the search's results
 * outlive a test.
 */
package com.pi.pilot.go.ui.home;

import android.content.Intent;

import com.pi.pilot.go.service.CameraRig;
import com.pi.pilot.go.service.ControlServiceMgr;
import com.pi.pilot.go.ui.Rows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import camera.StandInCamera;
import permission.PermissionConfig;
import prefs.FeatureSwitch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** J1, J2: two cameras answer home's one search; home lists both, and the row the user picks connects (a class of its own: the search's results outlive a test). */
@RunWith(RobolectricTestRunner.class)
public class TwoCamerasTest {

    @Test
    public void homeListsBothCamerasAndConnectsThePickedOne() throws Exception {
        StandInCamera first = CameraRig.camera(true);
        // The second camera is made from the first.
        StandInCamera second = CameraRig.second(first);
        try {
            HomeActivity.isFirstLaunch = true;
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConfig.getBasePermissions());
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            // With more than one camera found, home starts the device list instead of connecting.
            CameraRig.waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(DevicesActivity.class.getName(), next.getComponent().getClassName());
            // The device list is built from home's own intent, as the system would start it.
            DevicesActivity devices = Robolectric.buildActivity(DevicesActivity.class, next).setup().get();
            CameraRig.waitUntil(() -> devices.adapter.getItemCount() == 2);
            // The two rows can come in either order, so the second camera's row is found by its
            // ip.
            int row = "127.0.0.2".equals(devices.adapter.getItems().get(0).ip) ? 0 : 1;
            Rows.tap(devices.recyclerView, row);
            CameraRig.waitUntil(() -> ControlServiceMgr.getInstance(devices).isNewTypeConnected());
            assertEquals(second.sessionId, FeatureSwitch.get("sessionId", null));
            // Only the picked camera gets a session.
            assertNull(first.sessionId);
        } finally {
            // The finally block puts the search address back, stops the second camera and releases
            // the first, even when an assertion fails.
            System.setProperty("camera.searchAddress", StandInCamera.LOOPBACK);
            second.stop();
            CameraRig.release(first);
        }
    }
}
