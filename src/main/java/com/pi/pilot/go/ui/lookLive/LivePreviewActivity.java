/*
 * Plays the live stream whose address arrives in the LIVE_URL extra, using a StreamReceiver whose
 * decoded frames are pushed into the unstitched surface view. The stream is opened on the UI
 * thread from the callback passed to loadVideo; onPause closes it and onResume reopens it once a
 * receiver exists. A receiver error closes the stream and shows a dialog whose button leaves the
 * screen, while a successful start posts the address as a LiveAddress event. Touch gestures and
 * taps toggle an overlay of controls held in LivePreviewViewModel, which hide three seconds after
 * being shown.
 */
package com.pi.pilot.go.ui.lookLive;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import app.image.base.ProgressActivity;
import com.pi.pano.SimpleUnStitchSurfaceViewEditorListener;
import com.pi.pi8895.R;
import com.pi.pilot.go.databinding.ActivityViewLiveBinding;
import com.pi.pilot.go.dialog.CommonDialogFragment;
import com.pi.pilot.go.dialog.DialogModel;
import com.pi.pilot.go.dialog.TagDialogListener;
import com.pi.pilot.go.utils.EventPoster;
import com.pi.pilot.receiver.StreamReceiver;
import dialogs.DialogHelper;
import com.pi.pilot.core.media.util.LogHelper;

public class LivePreviewActivity extends ProgressActivity implements ResTipView {
    public static final String LOG_TAG = "LivePreviewActivity";

    /**
     * Position of the last ACTION_DOWN, or of the last move that passed the 20px threshold; the
     * next move is measured from here.
     */
    public float touchX = 0, touchY = 0;
    public ActivityViewLiveBinding binding;
    public LivePreviewViewModel viewModel;
    public String liveUrl;
    public StreamReceiver receiver;
    /**
     * Pending auto-hide task, kept so a newer schedule can cancel the older one and restart the
     * three-second delay.
     */
    public Runnable hideRunnable;
    /**
     * Copy of the view model's visibility taken on ACTION_DOWN; the single-tap handler toggles
     * from this copy.
     */
    public boolean controlsVisible = false;

    public static String getLiveUrl(LivePreviewActivity activity) {
        return activity.liveUrl;
    }

    public static ActivityViewLiveBinding getBinding(LivePreviewActivity activity) {
        return activity.binding;
    }

    public static Intent createIntent(Context context, String url) {
        Intent intent = new Intent(context, LivePreviewActivity.class);
        intent.putExtra("LIVE_URL", url);
        return intent;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display awake while the stream is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (getIntent() != null) {
            liveUrl = getIntent().getStringExtra("LIVE_URL");
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_view_live);
        applyTopMargin(binding.controlLayout);
        setLightStatusBar(false);
        // liveUrl stays null when the intent lacks the extra, and that null is passed on to the
        // view model and the player.
        viewModel = new LivePreviewViewModel(liveUrl);
        viewModel.bindView(this);
        binding.setViewModel(viewModel);
        binding.surfaceView.setUnStitchedSurfaceViewEditorListener(new SimpleUnStitchSurfaceViewEditorListener() {
            @Override
            public void onSingleTapUp() {
                super.onSingleTapUp();
                // Toggles from the value captured at ACTION_DOWN, so a tap flips the state that
                // held before the gesture began, even if a move already showed the controls.
                applyControlsVisible(LivePreviewActivity.this, !isControlsVisible(LivePreviewActivity.this));
            }
        });
        // The stream is opened only from the callback passed here, after it is moved onto the UI
        // thread.
        binding.surfaceView.loadVideo(liveUrl, false, false, true, () -> openStreamOnUiThread());
        // onTouch returns false, leaving the event unconsumed so the surface view's own touch
        // handling still runs.
        binding.surfaceView.setOnTouchListener((v, event) -> onTouch(v, event));
    }

    public static boolean isControlsVisible(LivePreviewActivity activity) {
        return activity.controlsVisible;
    }

    public static void applyControlsVisible(LivePreviewActivity activity, boolean controlsVisible) {
        activity.setControlsVisible(controlsVisible);
    }

    private boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchX = event.getX();
                touchY = event.getY();
                if (viewModel != null) {
                    controlsVisible = viewModel.controlsVisible.get();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving more than 20px to the left or upwards shows the controls
                float curX = event.getX();
                float curY = event.getY();
                // For example, a press at (100,100) moved to (70,95) gives 30 > 20, so the
                // controls show and (70,95) becomes the new reference; moves to the right or
                // downwards never count.
                if (touchX - curX > 20 || touchY - curY > 20) {
                    setControlsVisible(true);
                    touchX = curX;
                    touchY = curY;
                }
                break;
            case MotionEvent.ACTION_UP:
                // Lifting the finger restarts the three-second countdown if the controls are
                // showing.
                scheduleHide();
                break;
        }
        return false;
    }

    public final void scheduleHide() {
        // Only visible controls get a countdown, and any earlier pending hide is removed first so
        // at most one is queued.
        if (viewModel.controlsVisible.get()) {
            if (hideRunnable != null) {
                binding.surfaceView.removeCallbacks(hideRunnable);
            }
            hideRunnable = () -> hideControls();
            binding.surfaceView.postDelayed(hideRunnable, 3000L);
        }
    }

    public final void setControlsVisible(boolean visible) {
        if (viewModel != null) {
            viewModel.controlsVisible.set(visible);
            // Also called when hiding, in which case scheduleHide does nothing because visibility
            // is already false.
            scheduleHide();
        }
    }

    private void hideControls() {
        if (viewModel != null) {
            viewModel.controlsVisible.set(false);
        }
    }

    private void openStreamOnUiThread() {
        runOnUiThread(() -> openStreamLater());
    }

    private void openStreamLater() {
        openStream();
    }

    public final void openStream() {
        LogHelper.log(LOG_TAG, "openUrl liveUrl = " + liveUrl);
        // Each open attempt shows the spinner; it is hidden again on start, on error or on pause.
        showLoading();
        // A new receiver replaces the earlier one on each open, and onResume relies on receiver
        // being non-null after the first open.
        receiver = StreamReceiver.newInstance().setUrl(liveUrl).setStreamCallback(new StreamReceiver.StreamCallback() {
            @Override
            public void onErrorCallBack(int type, int code) {
                LogHelper.log(getLogTag(), "openUrl PiReceiver error = " + code);
                hideLoading();
                stopStreamFor(LivePreviewActivity.this);
                // Codes -9 and -18 get the connection-lost message; every other code gets the
                // connection-failed message.
                if (code == -9 || code == -18) {
                    showErrorDialogFor(LivePreviewActivity.this, LivePreviewActivity.this.getString(R.string.capture_rtmp_tips_connect_lost));
                } else {
                    showErrorDialogFor(LivePreviewActivity.this, LivePreviewActivity.this.getString(R.string.capture_rtmp_tips_connect_fail));
                }
            }

            @Override
            public void onEndReceived() {
            }

            @Override
            public void onStartReceived() {
                hideLoading();
                DialogHelper.dismiss();
                // Posts the address that actually started playing so event-bus subscribers can
                // receive it.
                EventPoster.post(new LiveAddress(getLiveUrl(LivePreviewActivity.this)));
            }

            @Override
            public void onVideoUpdate(long pts, int w, int h, int degree, long displayIndex) {
                super.onVideoUpdate(pts, w, h, degree, displayIndex);
                // Passes the frame height and displayIndex multiplied by 1000 to the surface view
                // for drawing.
                getBinding(LivePreviewActivity.this).surfaceView.updateTexturePointer(pts, h, degree, displayIndex * 1000L,
                        null);
            }
        }).open();
    }

    @Override
    public void showMessage(int message) {

    }

    public static String getLogTag() {
        return LOG_TAG;
    }

    public static void stopStreamFor(LivePreviewActivity activity) {
        activity.stopStream();
    }

    @Override
    public void handleBackPress() {
        // Once a stream has been opened, back asks for confirmation first; before that it leaves
        // at once.
        if (receiver != null) {
            confirmQuit();
        } else {
            onBackPressed();
        }
    }

    public static void showErrorDialogFor(LivePreviewActivity activity, String msg) {
        activity.showErrorDialog(msg);
    }

    public final void confirmQuit() {
        // The positive choice closes the receiver before going back, so no stream keeps running
        // after the screen is left.
        CommonDialogFragment dialogFragment = new CommonDialogFragment.CommonDialogBuilder(47)
                .confirmText(this.getString(R.string.file_tip_title))
                .cancelText(this.getString(R.string.capture_rtmp_tips_quit))
                .subtitle(this.getString(R.string.capture_rtmp_quit))
                .content(this.getString(R.string.file_cancel))
                .listener(new TagDialogListener() {
                    @Override
                    public void onPositive(DialogModel dialog) {
                        super.onPositive(dialog);
                        stopStreamFor(LivePreviewActivity.this);
                        LivePreviewActivity.this.onBackPressed();
                    }
                }).build();
        DialogHelper.show(this, dialogFragment);
    }

    public final void showErrorDialog(String msg) {
        // The message goes in the cancel-text slot; only the neutral button is handled, and it
        // leaves the screen.
        CommonDialogFragment dialogFragment = new CommonDialogFragment.CommonDialogBuilder(47)
                .confirmText(this.getString(R.string.file_tip_title))
                .cancelText(msg)
                .title(this.getString(R.string.file_ok))
                .listener(new TagDialogListener() {
                    @Override
                    public void onNeutral(DialogModel dialog) {
                        super.onNeutral(dialog);
                        LivePreviewActivity.this.onBackPressed();
                    }
                }).build();
        DialogHelper.show(this, dialogFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Routes the hardware back key through handleBackPress, so the quit confirmation applies
        // to it too.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            handleBackPress();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.detachView();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // receiver is closed here but not cleared, so onResume reopens the stream and
        // handleBackPress still asks for confirmation.
        stopStream();
        hideLoading();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A stream that was opened before is opened again when the screen returns.
        if (receiver != null) {
            openStream();
        }
    }

    public final void stopStream() {
        if (receiver != null) {
            // The receiver is closed but kept, so onResume can tell that a stream had been opened.
            receiver.close();
        }
        LogHelper.log(LOG_TAG, "onPause,close stream");
    }
}
