package com.pi.pilot.go.ui.control2.camera;

import static com.pi.pilot.go.ui.control2.CameraLink.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;


import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pi.pi8895.R;
import com.pi.pilot.go.databinding.FragmentTopPhotoBinding;
import com.pi.pilot.go.databinding.FragmentTopVideoBinding;
import com.pi.pilot.go.databinding.LayoutTopSettingBindingImpl;
import com.pi.pilot.go.ui.Rows;
import com.pi.pilot.go.utils.TimeUtils;
import com.pi.pilot.go.widget.RecordVideoPopup;
import com.pi.pilot.go.ui.control2.CameraTestBase;
import com.pi.pilot.go.ui.control2.camera.capture.CameraModeSelectFragment;
import com.pi.pilot.go.ui.control2.BaseSelectAdapter;
import com.pi.pilot.go.ui.control2.camera.photos.photo.PhotoDelayFragment;
import com.pi.pilot.go.ui.control2.camera.photos.photo.PhotoOptionStore;
import com.pi.pilot.go.ui.control2.camera.photos.photo.PhotoTopFragment;
import com.pi.pilot.go.ui.control2.camera.videos.video.VideoDelayFragment;
import com.pi.pilot.go.ui.control2.camera.videos.video.VideoTopFragment;


import app.camera.control.SelectableListFragment;
import app.dialog.BaseDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;




import camera.StandInCamera;

/** The camera screen of a new-type camera (opened as the launcher's "camera" app), against the stand-in camera. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraScreenTest extends CameraTestBase {

    private ActivityController<CameraActivity> opened;
    private CameraActivity screen;

    @Before
    public void open() throws Exception {
        opened = Robolectric.buildActivity(CameraActivity.class, new Intent("com.pi.pilot.camera").putExtra("is_online", true)).setup();
        screen = opened.get();
        await(() -> PhotoOptionStore.Companion.getInstance().getLiveData().getValue() != null);
    }

    /** The user leaves the screen: it stops watching the app's shared capture state before the next test's start. */
    @After
    public void close() {
        opened.pause().stop().destroy();
    }

    /** Opens the top bar's panel of the button, and taps the value in the panel's first list. */
    private void pickInTopPanel(View button, Class<? extends Fragment> type, Object value) throws Exception {
        Rows.tap(button);
        int panel = screen.binding.topSetting.tflTopSetting.getId();
        await(() -> type.isInstance(screen.getSupportFragmentManager().findFragmentById(panel)));
        Fragment opened = screen.getSupportFragmentManager().findFragmentById(panel);
        await(() -> opened.getChildFragmentManager().findFragmentById(R.id.layout_first) != null);
        RecyclerView list = ((SelectableListFragment<?>) opened.getChildFragmentManager().findFragmentById(R.id.layout_first)).binding.contentList;
        ShadowLooper.idleMainLooper();
        Rows.tap(list, ((BaseSelectAdapter<?, ?>) list.getAdapter()).items.indexOf(value));
    }

    /** Picks a mode in the mode list under the shutter, as a tap does. */
    private void pickMode(String mode) throws Exception {
        CameraModeSelectFragment modes = (CameraModeSelectFragment) screen.getSupportFragmentManager()
                .findFragmentById(screen.binding.bottomSetting.flCameraMode.getId());
        RecyclerView list = modes.binding.rvCameraMode;
        await(() -> modes.modeAdapter.items != null && modes.modeAdapter.items.contains(mode));
        ShadowLooper.idleMainLooper();
        Rows.tap(list, modes.modeAdapter.items.indexOf(mode));
        await(() -> mode.equals(option("captureMode")) && mode.equals(screen.getCaptureMode()));
    }

    /** Taps the shutter once the screen enables it, as a user waits for it. */
    private void shutter() throws Exception {
        // Not while a preview is starting: the screen enables the shutter, then holds it until the first frame.
        await(8, () -> screen.binding.bottomSetting.clockView.isEnabled() && (screen.cameraModel.streamReceiver == null || screen.cameraModel.streamReceiver.isRunning()));
        Rows.tap(screen.binding.bottomSetting.clockView);
    }

    /** J10: once the preview surface exists the screen asks the camera for its live preview and plays it. */
    @Test
    public void previewPlaysOnTheSurface() throws Exception {
        String url = "rtsp://" + StandInCamera.LOOPBACK + ":" + camera.oscPort() + "/live/_np";
        await(() -> url.equals(screen.cameraModel.previewUrlLiveData.getValue()));
        await(() -> screen.cameraModel.streamReceiver != null && screen.cameraModel.streamReceiver.isRunning());
    }

    /** J11, J12, J20: the mode list switches the camera to photo; a delay picked in the top bar is set on the camera; the shutter takes the picture after it. */
    @Test
    public void photoAfterDelay() throws Exception {
        pickMode("video");
        pickMode("_np");
        await(() -> screen.getSupportFragmentManager().findFragmentById(screen.binding.topSetting.flTop.getId()) instanceof PhotoTopFragment);
        FragmentTopPhotoBinding bar = DataBindingUtil.getBinding(screen.getSupportFragmentManager().findFragmentById(screen.binding.topSetting.flTop.getId()).getView());
        pickInTopPanel(bar.countDown.container, PhotoDelayFragment.class, 3);
        await(() -> "3".equals(option("_np$delayTime")) && "true".equals(option("_np$delayAble")));
        int before = fileCount();
        shutter();
        await(() -> Boolean.TRUE.equals(screen.cameraModel.inCaptureLiveData.getValue()));
        assertEquals(before, fileCount());
        await(6, () -> fileCount() == before + 1 && Boolean.FALSE.equals(screen.cameraModel.inCaptureLiveData.getValue()));
        assertEquals("np", lastFile().get("_fileType").getAsString());
    }

    /** J13: the burst shutter takes a burst photo, and the shutter works again afterwards. */
    @Test
    public void burstPhoto() throws Exception {
        pickMode("burstImage");
        shutter();
        await(6, () -> fileCount() == 1 && Boolean.FALSE.equals(screen.cameraModel.inCaptureLiveData.getValue()));
        assertEquals("btp", lastFile().get("_fileType").getAsString());
        assertTrue(screen.binding.bottomSetting.clockView.isEnabled());
    }

    /** J14: interval photos start with the shutter, show how many the camera took, and stop with the shutter. */
    @Test
    public void intervalPhotos() throws Exception {
        pickMode("_itp");
        shutter();
        await(() -> camera.shooting && Boolean.TRUE.equals(screen.cameraModel.inCaptureLiveData.getValue()));
        await(() -> screen.intervalPopup != null && screen.getString(R.string.interval_count_format, 1).contentEquals(screen.intervalPopup.intervalText.getText()));
        // The user taps again a moment later: the shutter ignores a second tap within 300 ms of the first.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        shutter();
        await(8, () -> !camera.shooting && fileCount() == 1 && Boolean.FALSE.equals(screen.cameraModel.inCaptureLiveData.getValue()));
        assertEquals("itp", lastFile().get("_fileType").getAsString());
    }

    /** J15, J24: a video records until the shutter stops it; the record time shows meanwhile. */
    @Test
    public void videoRecordsUntilTheShutter() throws Exception {
        record("video", "nv");
    }

    /** J15, J21: a 360 video with a 3 s self-timer counts down in a dialog, which closes as the recording starts. */
    @Test
    public void selfTimerClosesAsVideoRecords() throws Exception {
        pickMode("video");
        await(() -> screen.getSupportFragmentManager().findFragmentById(screen.binding.topSetting.flTop.getId()) instanceof VideoTopFragment);
        FragmentTopVideoBinding bar = DataBindingUtil.getBinding(screen.getSupportFragmentManager().findFragmentById(screen.binding.topSetting.flTop.getId()).getView());
        pickInTopPanel(bar.countDown.container, VideoDelayFragment.class, 3);
        await(() -> "3".equals(option("_camera$video$delayTime")) && "true".equals(option("_camera$video$delayTimeAble")));
        shutter();
        await(this::countdownShows);
        await(8, () -> screen.cameraModel.canStop("video") && recordSeconds("video") >= 2);
        assertFalse(countdownShows());
        shutter();
        await(() -> !camera.shooting && Boolean.FALSE.equals(screen.cameraModel.inCaptureLiveData.getValue()));
    }

    /** Whether the self-timer's countdown dialog shows. */
    private boolean countdownShows() {
        return ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof BaseDialog && d.isShowing());
    }

    /** J19: a time-lapse video stops once it has run one interval. */
    @Test
    public void timeLapseRecordsUntilTheShutter() throws Exception {
        record("_tlv", "tlv");
    }

    /** The record time the screen shows over the shutter (a time-lapse's running time in its own popup), in seconds; 0 while none shows. */
    private int recordSeconds(String kind) {
        RecordVideoPopup shown = "_tlv".equals(kind) ? screen.timeLapsePopup : screen.recordPopup;
        return shown == null || !shown.recordText.isShown() ? 0 : TimeUtils.parseTimeString(shown.recordText.getText().toString());
    }

    private void record(String kind, String type) throws Exception {
        pickMode(kind);
        shutter();
        await(() -> camera.shooting && Boolean.TRUE.equals(screen.cameraModel.inCaptureLiveData.getValue()));
        // The screen turns its stop shutter on once the record time it shows reaches 2 s.
        await(8, () -> screen.cameraModel.canStop(kind) && recordSeconds(kind) >= 2);
        shutter();
        await(() -> !camera.shooting && fileCount() == 1 && Boolean.FALSE.equals(screen.cameraModel.inCaptureLiveData.getValue()));
        assertEquals(type, lastFile().get("_fileType").getAsString());
    }

    /** J18: a slow-motion recording under 2 s cannot be stopped: the shutter stays off until then, and then stops it. */
    @Test
    public void tooShortRecordingIsNotStopped() throws Exception {
        pickMode("_smv");
        shutter();
        await(() -> camera.shooting && Boolean.TRUE.equals(screen.cameraModel.inCaptureLiveData.getValue()));
        // At 1 s on screen the shutter is off (it comes on when loading ends, and each record-time update sets it).
        await(() -> recordSeconds("_smv") == 1);
        assertFalse(screen.binding.bottomSetting.clockView.isEnabled());
        await(8, () -> recordSeconds("_smv") >= 2);
        shutter();
        await(() -> !camera.shooting && Boolean.FALSE.equals(screen.cameraModel.inCaptureLiveData.getValue()));
    }

    /** The video top bar shows the camera's resolution in its resolution label and the frame rate in its fps label. */
    @Test
    public void videoBarShowsResolutionAndFpsInTheirLabels() throws Exception {
        pickMode("video");
        await(() -> screen.getSupportFragmentManager().findFragmentById(screen.binding.topSetting.flTop.getId()) instanceof VideoTopFragment);
        View bar = screen.getSupportFragmentManager().findFragmentById(screen.binding.topSetting.flTop.getId()).getView();
        String fps = option("_camera$video$fps") + "FPS";
        await(() -> fps.contentEquals(((TextView) bar.findViewById(R.id.tv_fps)).getText()));
        assertEquals(option("_camera$video$resolution"), ((TextView) bar.findViewById(R.id.tv_resolution)).getText().toString());
    }

    /** J24: the battery level the camera reports shows in the top bar. */
    @Test
    public void batteryShows() throws Exception {
        synchronized (camera) {
            camera.battery = 42;
        }
        LayoutTopSettingBindingImpl top = (LayoutTopSettingBindingImpl) screen.binding.topSetting;
        String text = screen.getString(R.string.battery_format, 42);
        await(6, () -> text.contentEquals(top.mboundView2.getText()));
    }
}
