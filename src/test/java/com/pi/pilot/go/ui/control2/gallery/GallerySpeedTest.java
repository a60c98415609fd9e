package com.pi.pilot.go.ui.control2.gallery;

import static com.pi.pilot.go.ui.control2.CameraLink.await;
import static org.junit.Assert.assertEquals;

import com.pi.pilot.go.ui.Rows;

import org.junit.Test;

/** J48: in the player's Speed state, a speed scale is picked on the scale panel that the speed row opens. */
public class GallerySpeedTest extends DownloadedVideoTest {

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
