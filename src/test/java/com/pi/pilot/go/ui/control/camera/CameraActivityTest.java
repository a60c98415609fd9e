package com.pi.pilot.go.ui.control.camera;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pi.pi8895.R;
import com.pi.pilot.go.databinding.DialogEditBindingImpl;
import com.pi.pilot.go.databinding.LayoutProfessionalBindingImpl;
import com.pi.pilot.go.dialog.EditDialogFragment;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.pi.pilot.go.ui.Rows;
import com.pi.pilot.go.ui.control.OldCameraTestBase;
import com.pi.pano.ReadySurface;
import com.pi.pilot.open.core.annotation.PiCameraMode;
import com.pi.pilot.open.core.annotation.PiProEv;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The older type's camera screen (jobs J25 to J31), opened as the launcher's camera tile opens it. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ReadySurface.class)
public class CameraActivityTest extends OldCameraTestBase {

    private CameraActivity openCamera(boolean switchMode) throws Exception {
        ActivityController<CameraActivity> controller = Robolectric.buildActivity(CameraActivity.class, CameraActivity.createIntent(app, switchMode)).create();
        CameraActivity screen = controller.get();
        controller.start().postCreate(null).resume().visible();
        waitFor(() -> linker.mDelay != null && linker.mResolution != null);
        return screen;
    }

    /** Taps the mode in the mode list under the shutter. */
    private void switchMode(CameraActivity screen, int mode) {
        Rows.tap(screen.binding.recyclerView, screen.modeAdapter.findModePosition(mode));
        waitFor(() -> PiCameraMode.modeStr[mode].equals(state.mode) && !screen.cameraViewModel.loading.get());
    }

    private static EditDialogFragment findEditDialog(CameraActivity screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof EditDialogFragment && f.getView() != null) return (EditDialogFragment) f;
        }
        return null;
    }

    @Test // J25
    public void previewRunsWhileTheScreenIsOpen() throws Exception {
        CameraActivity screen = openCamera(false);
        waitFor(() -> state.preview && screen.previewUrl != null);
        assertEquals("127.0.0.1:6666", screen.previewUrl);
        screen.onBackPressed();
        waitFor(() -> !state.preview);
    }

    @Test // J26
    public void shutterTakesAPictureThatTheScreenThenShows() throws Exception {
        CameraActivity screen = openCamera(false);
        tapEnabled(screen.binding.clockView);
        waitFor(() -> camera.files.size() == 1);
        waitFor(() -> screen.cameraViewModel.latestFile != null);
        assertEquals(camera.files.get(0).get("name").getAsString(), screen.cameraViewModel.latestFile.name);
    }

    @Test // J27
    public void timeLapseRecordsUntilTheShutterIsPressedAgain() throws Exception {
        CameraActivity screen = openCamera(false);
        switchMode(screen, 4);
        tapEnabled(screen.binding.clockView);
        // The shutter is off until the start's loading ends (the screen shows it a frame later).
        waitFor(() -> camera.shooting && screen.cameraViewModel.inCapture && !screen.cameraViewModel.loading.get());
        tapEnabled(screen.binding.clockView);
        waitFor(() -> !camera.shooting && !screen.cameraViewModel.inCapture);
        assertTrue(camera.files.get(0).get("name").getAsString().endsWith(".mp4"));
    }

    @Test // J28
    public void streetVideoStartsOnlyWithAGpsFix() throws Exception {
        CameraActivity screen = openCamera(false);
        switchMode(screen, 3);
        // No fix: the camera (firmware 5046) reports zeros.
        state.latitude = 0;
        state.longitude = 0;
        waitFor(() -> !screen.cameraViewModel.hasValidGps());
        tapEnabled(screen.binding.clockView);
        waitFor(() -> Rows.findText(screen, screen.getString(R.string.capture_warning_gsvps_no_gps)) != null);
        assertFalse(camera.shooting);

        state.latitude = 22.5;
        state.longitude = 114.0;
        waitFor(() -> screen.cameraViewModel.hasValidGps());
        tapEnabled(screen.binding.clockView);
        waitFor(() -> camera.shooting);
    }

    /** Tour mode, then the shutter asks for the tour's height and name; submitting the dialog starts the tour. */
    private CameraActivity startTour() throws Exception {
        CameraActivity screen = openCamera(false);
        switchMode(screen, 5);
        tapEnabled(screen.binding.clockView);
        // The shutter asks for the tour's name and height; submitting the dialog starts the tour.
        waitFor(() -> findEditDialog(screen) != null);
        DialogEditBindingImpl dialog = DataBindingUtil.findBinding(findEditDialog(screen).requireView());
        dialog.editText.setText("hall");
        dialog.decimalEditText.setText("2");
        Rows.tap(dialog.confirmButton);
        waitFor(() -> state.touring && !screen.cameraViewModel.loading.get());
        return screen;
    }

    @Test // J29
    public void photoTourRunsWithItsNameHeightAndPoints() throws Exception {
        CameraActivity screen = startTour();
        assertEquals("hall", state.tourName);
        assertEquals("2", camera.options.get("_camera$roam$height").getAsString());
        tapEnabled(screen.binding.clockView);
        waitFor(() -> screen.cameraViewModel.getTourCount() == 1);
        // Back during a tour asks whether to stop it.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        String stop = screen.getString(R.string.capture_tour_stop_btn);
        waitFor(() -> Rows.findText(screen, stop) != null);
        Rows.tapText(screen, stop);
        waitFor(() -> !state.touring && !screen.cameraViewModel.inCapture);
    }

    @Test // J30
    public void modeSwitchShowsTheCamerasResolutionForThatMode() throws Exception {
        CameraActivity screen = openCamera(false);
        switchMode(screen, 2);
        waitFor(() -> "8K 7fps".equals(screen.binding.textView5.getText().toString()));
    }

    @Test // J31
    public void hdrStateAndProExposureAreSetOnTheCamera() throws Exception {
        CameraActivity screen = openCamera(false);
        Rows.tap(screen.binding.textView1);
        ShadowLooper.idleMainLooper();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        // The popup's rows are the states "0" to "3"; the third one is "2".
        Rows.tap(((ViewGroup) popup.getContentView()).getChildAt(2));
        waitFor(() -> "2".equals(state.photoArgs.get("hdrState").getAsString()));
        assertEquals(View.VISIBLE, screen.binding.textView1.getVisibility());

        Rows.tap(screen.binding.activateImageView);
        waitFor(() -> screen.proViewModel.professional != null);
        LayoutProfessionalBindingImpl pro = (LayoutProfessionalBindingImpl) screen.binding.professionalBinding;
        // The EV icon opens the EV bar; in auto exposure its step is an index into PiProEv.values.
        Rows.tap(pro.ivShutter);
        Rows.slide(pro.mIncludeEv.seekBar, 2);
        waitFor(() -> state.pro.get(0).get("ev").getAsInt() == PiProEv.values[2]);
    }

    /** A finger drags the mode list one mode on and holds it there: the mode now under the centre shows selected, the one before it no longer. */
    @Test
    public void modeListHighlightsTheModeUnderTheCentreWhileHeld() throws Exception {
        CameraActivity screen = openCamera(false);
        RecyclerView list = screen.binding.recyclerView;
        // The list takes no finger while the screen's loading dialog shows.
        waitFor(() -> !screen.cameraViewModel.loading.get() && list.getLayoutManager().canScrollHorizontally());
        View photo = Rows.row(list, screen.modeAdapter.findModePosition(PiCameraMode.photo));
        View fishEye = Rows.row(list, screen.modeAdapter.findModePosition(PiCameraMode.video_fish_eye));
        assertTrue(photo.isSelected());
        // Down on the photo mode, a move past the touch slop (the list takes the finger from the row), one mode's width, a last nudge; the finger stays down.
        float x = list.getWidth() / 2f, y = list.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (float dx : new float[] {-20, -20 - photo.getWidth(), -22 - photo.getWidth()}) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x + dx, y, 0));
        }
        assertTrue(fishEye.getLeft() < x && fishEye.getRight() > x);
        assertTrue(fishEye.isSelected());
        assertFalse(photo.isSelected());
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x - 22 - photo.getWidth(), y, 0));
    }

    /** A quick flick left from the photo mode runs the mode list past its last mode, street video: the list settles back on it and chooses it. */
    @Test
    public void modeListFlungToItsEndSettlesOnTheLastMode() throws Exception {
        CameraActivity screen = openCamera(false);
        RecyclerView list = screen.binding.recyclerView;
        waitFor(() -> !screen.cameraViewModel.loading.get() && list.getLayoutManager().canScrollHorizontally());
        float x = list.getWidth() - 10f, y = list.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 4; i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x - 40 * i, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x - 160, y, 0));
        waitFor(() -> !"photo".equals(state.mode) && !screen.cameraViewModel.loading.get());
        assertEquals(PiCameraMode.modeStr[PiCameraMode.video_street], state.mode);
        View street = Rows.row(list, screen.modeAdapter.findModePosition(PiCameraMode.video_street));
        assertTrue(street.getLeft() < list.getWidth() / 2 && street.getRight() > list.getWidth() / 2 && street.isSelected());
    }

    /** From street video, the last mode, a finger swipes the mode list right by more than a mode's width at each move and stays down: modes fill the list to its left edge. */
    @Test
    public void modeListSwipedQuicklyStaysFilledToItsEdge() throws Exception {
        CameraActivity screen = openCamera(false);
        switchMode(screen, PiCameraMode.video_street);
        RecyclerView list = screen.binding.recyclerView;
        waitFor(() -> !screen.cameraViewModel.loading.get() && list.getLayoutManager().canScrollHorizontally());
        int width = Rows.row(list, screen.modeAdapter.findModePosition(PiCameraMode.video_street)).getWidth();
        float x = 10f, y = list.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (float dx : new float[] {20, 20 + 1.5f * width, 20 + 3 * width}) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x + dx, y, 0));
        }
        // The leftmost mode shown reaches the list's left edge: no blank strip before it.
        assertTrue(list.getChildAt(0).getLeft() <= 0);
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x + 20 + 3 * width, y, 0));
    }
}
