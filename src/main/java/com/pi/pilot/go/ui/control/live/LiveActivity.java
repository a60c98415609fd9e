/*
 * Live screen that hosts the camera preview, the pro-mode controls and the live stream. onCreate
 * reads the quick flag from the intent, builds ProViewModel and then LiveViewModel, attaches both
 * to this activity and binds both to the layout. As a CameraPreviewListener, the activity receives
 * frames and pushes them into surfaceView. It also builds the CommonDialogFragment dialogs, whose
 * buttons call back into LiveViewModel. The preview starts in onResume unless quick mode is on,
 * the stream receiver closes in onPause, and both view models are released in onDestroy.
 */
package com.pi.pilot.go.ui.control.live;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.pi.pi8895.R;
import com.pi.pilot.go.base.BaseLoadingWrapperViewModel;
import com.pi.pilot.go.databinding.ActivityControlLiveBinding;
import com.pi.pilot.go.dialog.CommonDialogFragment;
import com.pi.pilot.go.dialog.DialogModel;
import com.pi.pilot.go.dialog.TagDialogListener;
import dialogs.DialogHelper;
import com.pi.pilot.go.ui.control.LauncherActivity;
import com.pi.pilot.go.ui.control.camera.ProViewModel;
import com.pi.pilot.go.utils.ToastUtils;
import com.pi.pilot.go.widget.AutoCancelActivateImageView;
import com.pi.pilot.open.core.annotation.PiProType;
import app.camera.CameraPreviewListener;
import app.ui.base.BaseDialogActivity;
import com.pi.pilot.core.media.util.LogHelper;

import org.jetbrains.annotations.NotNull;

public class LiveActivity extends BaseDialogActivity implements CameraPreviewListener {

    public static final String TAG = "LiveActivity";

    public ActivityControlLiveBinding binding;
    public ProViewModel proViewModel;
    /**
     * Set in onCreate. onPause, onResume and onBackPressed use it without a null check, so they
     * rely on onCreate having run.
     */
    public LiveViewModel viewModel;

    private static final String IS_QUICK = "IS_QUICK";
    /**
     * When true, onResume does not start the preview by itself.
     */
    public boolean isQuick;

    /**
     * Builds the only intent shape this screen reads: the quick flag under IS_QUICK. A missing
     * extra is read as false.
     */
    public static Intent createIntent(Context context, boolean isQuick) {
        Intent starter = new Intent(context, LiveActivity.class);
        starter.putExtra(IS_QUICK, isQuick);
        return starter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullscreen(false);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_control_live);
        applyTopMargin(binding.topLayout);
        if (getIntent() != null) {
            isQuick = getIntent().getBooleanExtra(IS_QUICK, false);
        }
        initProViewModel();
        initLiveViewModel();
        // consumeTouch claims every event, so touches on the bottom bar never fall through to the
        // views underneath.
        binding.bottomLayout.setOnTouchListener(LiveActivity::consumeTouch);
        // Swiping up and swiping down do the same thing: both open the pro panel at 0, but only
        // while the loading indicator is not showing.
        binding.proButton.setOnTouchMoveListener(new AutoCancelActivateImageView.TouchMoveListener() {
            @Override
            public void onSwipeUp(float distance) {
                LogHelper.log(TAG, "onMoveUp isLoadingShow() = " + isLoadingShow());
                if (!isLoadingShow()){
                    proViewModel.showPro(0);
                }
            }

            @Override
            public void onSwipeDown(float distance) {
                LogHelper.log(TAG, "onMoveDown isLoadingShow() = " + isLoadingShow());
                if (!isLoadingShow()){
                    proViewModel.showPro(0);
                }
            }
        });

        // Touches on liveIcon are forwarded to surfaceView, and the surface's result decides
        // whether the icon consumes them.
        binding.liveIcon.setOnTouchListener((v, event) -> dispatchPreviewTouch(v, event) );
    }
    private boolean dispatchPreviewTouch(View v, MotionEvent event) {
        return binding.surfaceView.dispatchTouchEvent(event);
    }


    /**
     * Returns true for every event, marking it as handled.
     */
    public static boolean consumeTouch(View view, MotionEvent motionEvent) {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseViewModels();
    }

    @Override
    public void onPause() {
        super.onPause();
        LogHelper.log(TAG, "onPause()");
        viewModel.closeStreamReceiver();
        // Any dialog that DialogHelper is holding is dismissed so it does not outlive the paused
        // screen.
        DialogHelper.dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogHelper.log(TAG, "onResume()");
        // Quick mode skips the automatic preview start, here and on every later resume.
        if (!isQuick){
            viewModel.startPreview();
        }
    }

    public final void initLiveViewModel() {
        viewModel = new LiveViewModel(this, binding);
        viewModel.attachView(this);
        binding.setLiveViewModel(viewModel);
        // The platform list is loaded only after attachView, so the view model can report back to
        // this activity.
        viewModel.loadLiveShowPlatform();
    }

    public final void initProViewModel() {
        proViewModel = new ProViewModel(this, 1);
        proViewModel.attachView(this);
        binding.setProViewModel(proViewModel);
    }

    public final void releaseViewModels() {
        // The null checks let release run even if onCreate stopped before a view model was
        // assigned.
        if (viewModel != null) {
            viewModel.release();
        }
        if (proViewModel != null) {
            proViewModel.release();
        }
    }

    /**
     * Tips and icon codes sent through the listener are ignored on this screen.
     */
    @Override
    public void showTip(@NotNull String tip) {

    }

    @Override
    public void showIcon(Integer error) {

    }

    @Override
    public void onFrameAvailable(long frameData, int width, int height, long timestamp) {
        // The timestamp is scaled by 1000 before it reaches the surface, so 40 becomes 40000.
        binding.surfaceView.updateTexturePointer(frameData, width, height, timestamp * 1000, null);
    }

    @Override
    public void loadVideo(String url) {
        // When the surface finishes loading the URL, onVideoLoadComplete asks the view model to
        // retry the preview stream.
        binding.surfaceView.loadVideo(url, false, false, true,
                this::onVideoLoadComplete);
    }

    @Override
    public void showProType(@PiProType String proType) {
        // Only "ev", "iso" and "distance" show a toast above the bottom layout; any other type
        // shows nothing.
        switch (proType) {
            case "ev":
                ToastUtils.showToastAboveViewFromRes(this, binding.bottomLayout, R.string.capture_pro_mode_ev);
                break;
            case "iso":
                ToastUtils.showToastAboveViewFromRes(this, binding.bottomLayout, R.string.capture_pro_mode_iso);
                break;
            case "distance":
                ToastUtils.showToastAboveViewFromRes(this, binding.bottomLayout, R.string.capture_pro_mode_stitch_ref);
                break;
            default:
                break;
        }
    }

    @Override
    public void showNoInternetDialog() {
        // The positive button restarts the live flow, and the neutral button stops both the live
        // stream and the preview.
        new CommonDialogFragment.CommonDialogBuilder(47)
                .confirmText(getString(R.string.file_tip_title))
                .cancelText(getString(R.string.live_error_no_internet_tips))
                .title(getString(R.string.live_stop_btn))
                .blueDrawable(R.drawable.common_red)
                .subtitle(getString(R.string.live_wait_btn))
                .redDrawable(R.drawable.common_blue)
                .listener(new TagDialogListener() {
                    @Override
                    public void onPositive(@NotNull DialogModel model) {
                        super.onPositive(model);
                        getLiveViewModel(LiveActivity.this).restartLiveFlow();
                    }

                    @Override
                    public void onNeutral(DialogModel model) {
                        super.onNeutral(model);
                        getLiveViewModel(LiveActivity.this).stopLiveAndPreview();
                    }
                })
                .build()
                .show(getSupportFragmentManager());
    }

    @Override
    public void showHeatWarningDialog() {
        // The listener overrides nothing, so no button in this dialog reaches the view model.
        new CommonDialogFragment.CommonDialogBuilder(47)
                .confirmText(getString(R.string.file_tip_title))
                .cancelText(getString(R.string.common_heatsink_tips))
                .buttonCount(R.drawable.heatsink)
                .title(getString(R.string.file_ok))
                .listener(new TagDialogListener())
                .build()
                .show(getSupportFragmentManager());
    }

    @Override
    public void showError(String message) {
        // Neutral starts the preview again through startPreview.
        new CommonDialogFragment.CommonDialogBuilder(47)
                .confirmText(getString(R.string.file_tip_title))
                .cancelText(message)
                .title(getString(R.string.file_ok))
                .listener(new TagDialogListener() {
                    @Override
                    public void onNeutral(DialogModel model) {
                        super.onNeutral(model);
                        getLiveViewModel(LiveActivity.this).startPreview();
                    }
                })
                .build()
                .show(getSupportFragmentManager());
    }

    @Override
    public void showDialog(String message, String url) {
        // The neutral button passes the URL to openKwaiApp, but only while a live view model is
        // present.
        new CommonDialogFragment.CommonDialogBuilder(47)
                .confirmText(getString(R.string.file_tip_title))
                .cancelText(message)
                .title(getString(R.string.file_ok))
                .listener(new TagDialogListener() {
                    @Override
                    public void onNeutral(DialogModel model) {
                        super.onNeutral(model);
                        if (getLiveViewModel(LiveActivity.this) != null) {
                            getLiveViewModel(LiveActivity.this).openKwaiApp(url);
                        }
                    }
                })
                .build()
                .show(getSupportFragmentManager());
    }

    @Override
    public void showMessageDialog(String tips) {
        // Same dialog shape as showError: the neutral button calls startPreview.
        new CommonDialogFragment.CommonDialogBuilder(47)
                .confirmText(getString(R.string.file_tip_title))
                .cancelText(tips)
                .title(getString(R.string.file_ok))
                .listener(new TagDialogListener() {
                    @Override
                    public void onNeutral(DialogModel model) {
                        super.onNeutral(model);
                        getLiveViewModel(LiveActivity.this).startPreview();
                    }
                })
                .build()
                .show(getSupportFragmentManager());
    }

    private void onVideoLoadComplete() {
        // Guarded because the surface callback can arrive after onDestroy has run.
        if (viewModel != null) {
            viewModel.retryPreviewStream();
        }
    }

    /**
     * back button pressed:
     *
     * if a live stream is in progress, asks whether to stop it;
     * otherwise stops the preview and returns to the launcher.
     */
    @Override
    public void onBackPressed() {
        if (viewModel.isLiveInProgress()) {
            showStopLiveDialog(true);
        } else {
            viewModel.stopPreview();
            // The launcher is started explicitly before finish, instead of relying on the back
            // stack to show it.
            Intent intent = new Intent(this, LauncherActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void showStopLiveDialog(boolean isCamera) {
        new CommonDialogFragment.CommonDialogBuilder(47)
                .confirmText(getString(R.string.file_tip_title))
                .cancelText(getString(R.string.live_stop_tips))
                .subtitle(getString(R.string.live_stop_btn))
                .content(getString(R.string.file_cancel))
                .listener(new TagDialogListener() {
                    @Override
                    public void onPositive(@NotNull DialogModel model) {
                        super.onPositive(model);
                        getLiveViewModel(LiveActivity.this).closeLive(isCamera);
                    }
                }).build()
                .show(getSupportFragmentManager());
    }

    @Override
    public void hidePro() {
        if (proViewModel != null) {
            proViewModel.hidePro();
        }
    }

    /**
     * Returns false when no view model exists; otherwise it returns the current value of the view
     * model's loading field.
     */
    public final boolean isLoadingShow() {
        BaseLoadingWrapperViewModel loadingViewModel = viewModel;
        return loadingViewModel != null && (Boolean) loadingViewModel.loading.get();
    }

    /**
     * The anonymous dialog listeners call this with LiveActivity.this, so they read the field when
     * a button is clicked and always see the current view model.
     */
    public static LiveViewModel getLiveViewModel(LiveActivity liveActivity) {
        return liveActivity.viewModel;
    }

    public static ProViewModel getProViewModel(LiveActivity liveActivity) {
        return liveActivity.proViewModel;
    }

    public static boolean isLoadingShow2(LiveActivity liveActivity) {
        return liveActivity.isLoadingShow();
    }

    public static String getTag() {
        return TAG;
    }
}
