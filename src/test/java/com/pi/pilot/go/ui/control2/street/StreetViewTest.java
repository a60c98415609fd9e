package com.pi.pilot.go.ui.control2.street;

import static com.pi.pilot.go.ui.control2.CameraLink.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.Rows;
import com.pi.pilot.go.ui.control2.CameraTestBase;
import com.pi.pilot.go.ui.control2.camera.PanelRowsTest;
import com.pi.pilot.go.ui.control2.street.photo.StreetPhotoHdrFragment;
import com.pi.pilot.go.ui.control2.street.photo.StreetPhotoOptionStore;
import com.pi.pilot.go.ui.control2.street.photo.StreetPhotoTopFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.geo.CameraModeSelectFragment;
import app.ui.select.CaptureController;

/** The street view screen (the launcher's "streetview" app) against the stand-in camera. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StreetViewTest extends CameraTestBase {

    private StreetViewActivity screen;

    @Before
    public void open() throws Exception {
        screen = Robolectric.buildActivity(StreetViewActivity.class, new Intent("com.pi.pilot.streetview")).setup().get();
        await(() -> "_stp".equals(option("captureMode")) && StreetPhotoOptionStore.Companion.getInstance().getLiveData().getValue() != null);
    }

    /** Taps the shutter once the screen enables it, as a user waits for it. */
    private void shutter() throws Exception {
        await(8, () -> screen.binding.bottomSettingBinding.clockView.isEnabled());
        Rows.tap(screen.binding.bottomSettingBinding.clockView);
    }

    /** Gives the camera a GPS fix and waits until the screen shows it and enables the shutter. */
    private void gpsFix() throws Exception {
        synchronized (camera) {
            camera.longitude = "114.0579";
            camera.latitude = "22.5431";
            camera.altitude = "12";
            camera.orientation = "90";
        }
        await(() -> screen.binding.gpsBinding.layoutWithSignal.getVisibility() == View.VISIBLE
                && screen.binding.bottomSettingBinding.clockView.isEnabled());
    }

    /** The view's place on the screen. */
    private static Rect onScreen(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /** J21: the fix's longitude shows to six decimals as the camera gives it: 114.0579 reads 114.057900. */
    @Test
    public void gpsFixShowsItsSixDecimals() throws Exception {
        gpsFix();
        assertEquals("114.057900", screen.binding.gpsBinding.tvLongitude.getText().toString());
        assertEquals("22.543100", screen.binding.gpsBinding.tvLatitude.getText().toString());
    }

    /** J21 at the default screen (320x470dp): with a fix, the Longitude row is not under the mode strip; with HDR's two-row panel open, the shutter lies whole on the window. */
    @Test
    public void longitudeRowIsNotUnderTheModeStrip() throws Exception {
        gpsFix();
        Rect strip = onScreen(screen.binding.bottomSettingBinding.flCameraMode);
        Rect title = onScreen(screen.binding.gpsBinding.tvLongitudeTitle), value = onScreen(screen.binding.gpsBinding.tvLongitude);
        assertFalse(title + " " + value + " " + strip, Rect.intersects(title, strip) || Rect.intersects(value, strip));

        int panel = screen.binding.topSettingBinding.tflTopSetting.getId();
        StreetPhotoTopFragment bar = (StreetPhotoTopFragment) screen.getSupportFragmentManager().findFragmentById(screen.binding.topSettingBinding.flTop.getId());
        await(() -> bar.mBinding.hdr.llHdr.isShown() && bar.mBinding.hdr.llHdr.isEnabled());
        Rows.tap(bar.mBinding.hdr.llHdr);
        await(() -> screen.getSupportFragmentManager().findFragmentById(panel) instanceof StreetPhotoHdrFragment);
        StreetPhotoHdrFragment hdr = (StreetPhotoHdrFragment) screen.getSupportFragmentManager().findFragmentById(panel);
        PanelRowsTest.pick(hdr, R.id.layout_first, true);
        await(() -> hdr.getChildFragmentManager().findFragmentById(R.id.layout_second) != null);
        Rows.frames(screen);
        Rect shutter = onScreen(screen.binding.bottomSettingBinding.clockView);
        View window = screen.getWindow().getDecorView();
        assertTrue(shutter.toString(), !shutter.isEmpty() && new Rect(0, 0, window.getWidth(), window.getHeight()).contains(shutter));
    }

    /** J21: the camera's GPS fix shows; a street photo, then a street video of at least 5 s, which back stops through its dialog's Stop button. */
    @Test
    public void streetPhotoAndVideoWithGps() throws Exception {
        gpsFix();
        shutter();
        await(() -> lastFile() != null && "stp".equals(lastFile().get("_fileType").getAsString()));

        CameraModeSelectFragment modes = (CameraModeSelectFragment) screen.getSupportFragmentManager()
                .findFragmentById(screen.binding.bottomSettingBinding.flCameraMode.getId());
        await(() -> modes.modeAdapter.items != null && modes.modeAdapter.items.contains("_stv"));
        RecyclerView list = modes.binding.rvCameraMode;
        // The mode list shows again once the photo's capture has ended.
        await(list::isShown);
        Rows.tap(list, modes.modeAdapter.items.indexOf("_stv"));
        await(() -> "_stv".equals(option("captureMode")) && "_stv".equals(screen.getCurrentCaptureMode()));
        await(() -> screen.binding.bottomSettingBinding.clockView.isEnabled());
        shutter();
        await(() -> camera.shooting);
        await(10, () -> screen.streetViewModel.canStopRecording("_stv"));
        screen.onBackPressed();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Rows.tapText(screen, screen.getString(R.string.capture_warning_record_navigation_stop));
        await(() -> !camera.shooting && Boolean.FALSE.equals(CaptureController.Companion.getInstance().getCountDownShowing().getValue()));
        assertEquals("stv", lastFile().get("_fileType").getAsString());
    }
}
