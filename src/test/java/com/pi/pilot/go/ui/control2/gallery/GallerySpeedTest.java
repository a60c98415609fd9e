package com.pi.pilot.go.ui.control2.gallery;

import static com.pi.pilot.go.ui.control2.CameraLink.await;
import static org.junit.Assert.assertEquals;

import com.pi.pilot.go.service.CameraRig;
import com.pi.pilot.go.ui.Rows;
import com.pi.pilot.go.ui.control2.CameraTestBase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import camera.StandInCamera;

/**
 * J48: in the player's Speed state, a speed scale is picked on the scale panel that the speed row opens. Native
 * graphics, as GalleryPlayerTest (whose class comment says why this is a class of its own).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GallerySpeedTest extends CameraTestBase {

    private ActivityController<GalleryPlayerActivity> player;

    @Override
    @Before
    public void connect() throws Exception {
        camera = CameraRig.start(new StandInCamera(true));
        player = GalleryPlayerTest.openDownloadedVideo(camera);
    }

    /** Closing the screen stops its stream, so no stream of one test reaches the next. */
    @After
    public void closeScreens() {
        if (!player.get().isDestroyed()) player.destroy();
    }

    /** Speed, the speed row, then 4x on its scale: still in the Speed state, the row reads 4x. */
    @Test
    public void picksASpeedScaleInTheSpeedState() throws Exception {
        GalleryPlayerActivity screen = player.get();
        await(6, () -> screen.playerModel.progressLiveData.getValue() > 0);
        // The tools hide while the clip plays, and show when it has played to its end.
        await(8, () -> screen.binding.ivSpeedAction.isShown());
        Rows.tap(screen.binding.ivSpeedAction);
        Rows.tap(screen.binding.rootConstraintLayout);
        Rows.tapText(screen, "4x");
        assertEquals(2, (int) screen.playerModel.getStateLiveData().getValue());
        assertEquals("4x", screen.binding.tvSpeedScale.getText().toString());
    }
}
