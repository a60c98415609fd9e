package com.pi.pilot.go.ui.control2.gallery;

import static com.pi.pilot.go.ui.control2.CameraLink.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.pi.pilot.go.ui.Rows;
import com.pi.pilot.go.ui.control2.CameraLink;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import camera.StandInCamera;
import permission.PermissionConfig;

/**
 * J48: a 360 video that the app downloaded from the camera, opened from the phone's gallery, plays in the new type's
 * gallery player (DownloadedVideoTest opens it; one test a class, as it says).
 */
public class GalleryPlayerTest extends DownloadedVideoTest {

    /** The video plays to its end and shows its own length. */
    @Test
    public void playsToTheEndWithItsLength() throws Exception {
        await(6, () -> player.get().playerModel.isEnd());
        assertEquals("00:02", player.get().binding.tvDuration.getText().toString());
    }

    /**
     * The camera records a 2 s video before the app connects; the user downloads it from the camera's gallery list,
     * then opens it from the phone's gallery: the player, shown as the system shows it (its surface: ReadySurface).
     */
    static ActivityController<GalleryPlayerActivity> openDownloadedVideo(StandInCamera camera) throws Exception {
        GalleryListTest.capture(camera, 0, 2);
        CameraLink.home(camera);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConfig.getPermissions());
        ActivityController<GalleryListActivity> phone = GalleryListTest.downloadToPhone(camera.files.get(0).get("name").getAsString());
        Rows.tap(phone.get().getBinding().listView, 1);
        // As the system opens a screen: the covered one pauses, the new one opens, the covered one stops.
        Intent intent = shadowOf(phone.get()).getNextStartedActivity();
        phone.pause();
        ActivityController<GalleryPlayerActivity> player = Robolectric.buildActivity(GalleryPlayerActivity.class, intent).setup();
        phone.stop();
        return player;
    }
}
