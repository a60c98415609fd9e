package com.pi.pilot.go.ui.control2.gallery;

import static com.pi.pilot.go.ui.control2.CameraLink.await;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.os.Bundle;

import com.pi.pilot.go.ui.Rows;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** J48: the player's fittings dialog (DownloadedVideoTest opens the player; one test a class, as it says). */
public class GalleryFittingsTest extends DownloadedVideoTest {

    /** The system makes the player again while the fittings dialog is open: it opens without the dialog, whose picks could no longer reach it. */
    @Test
    public void playerMadeAgainWhileTheFittingsDialogIsOpen() throws Exception {
        // The tools hide while the clip plays, and show when it has played to its end.
        await(8, () -> player.get().binding.ivMute.isShown());
        Rows.tap(player.get().binding.ivMute);
        ShadowLooper.idleMainLooper();
        assertNotNull(player.get().getSupportFragmentManager().findFragmentByTag("TAG_LOCAL"));
        // As after a rotation or a process restore: the screen's saved state goes to a new one.
        Bundle saved = new Bundle();
        player.pause().stop().saveInstanceState(saved).destroy();
        player = Robolectric.buildActivity(GalleryPlayerActivity.class, player.getIntent()).setup(saved);
        ShadowLooper.idleMainLooper();
        assertNull(player.get().getSupportFragmentManager().findFragmentByTag("TAG_LOCAL"));
    }
}
