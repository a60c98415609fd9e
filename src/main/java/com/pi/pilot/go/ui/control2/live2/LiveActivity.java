/*
 * Runs a live-streaming control screen with a video preview surface, three sliding panels and
 * start and stop handling for a capture. onCreate reads the intent extras and builds the view
 * model. If both extras are set it marks a capture as already running; if not, it asks for client
 * data. It then observes shared singleton LiveData, so mode, option, loading and capture-state
 * changes update the views. Every panel opener goes through postWork, which starts closing all
 * three panels first. A confirmed stop sets stopRequested, and when captureActive later turns
 * false, onRecordingStateChanged calls onBackPressed again to leave the screen.
 */
package com.pi.pilot.go.ui.control2.live2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.camera.control.CaptureModesKt;
import app.camera.control.MotionLayoutUtilsKt;
import app.camera.control.MotionTransitionListener;
import dialogs.DialogHelper;
import app.login.DouyinRoomClient;
import app.ui.select.DocUtils;

import com.pi.pano.SimpleUnStitchSurfaceViewEditorListener;
import com.pi.pi8895.R;
import com.pi.pilot.go.databinding.ActivityControlLive3Binding;
import com.pi.pilot.go.databinding.LayoutTopSettingLiveBinding;
import com.pi.pilot.go.dialog.CommonDialogFragment;
import com.pi.pilot.go.dialog.DialogModel;
import com.pi.pilot.go.dialog.TagDialogListener;
import com.pi.pilot.go.ui.control2.BaseLoadingActivity;
import com.pi.pilot.go.ui.control2.ControlVersions;
import com.pi.pilot.go.ui.control2.LoadingViewModel;
import com.pi.pilot.go.ui.control2.PiExtraDataModel;
import com.pi.pilot.go.ui.control2.camera.capture.CaptureDataModel;
import com.pi.pilot.go.ui.control2.live2.common.CaptureTypeSelectFragment;
import com.pi.pilot.go.ui.control2.live2.common.LiveOptionHelper;
import com.pi.pilot.go.ui.control2.live2.common.LiveTopFragment;
import com.pi.pilot.go.ui.control2.live2.douYin.DouYinOptionHolder;
import com.pi.pilot.go.ui.control2.live2.facebook.FacebookOptionStore;
import com.pi.pilot.go.ui.control2.live2.kuaishou.KuaiShouOptionStore;
import com.pi.pilot.go.ui.control2.live2.rtmp.RtmpOptionManager;
import com.pi.pilot.go.ui.control2.live2.self.SelfOptionRepository;
import com.pi.pilot.go.ui.control2.live2.youtube.YouTubeOptionStore;
import com.pi.pilot.go.utils.DensityUtils;
import com.pi.pilot.go.widget.ToastPopup;
import com.pi.pilot.open.annotation.CameraCaptureMode;
import com.pi.pilot.open.annotation.LiveCaptureMode;
import com.pi.pilot.osc2.options.PiDouYinOption;
import com.pi.pilot.osc2.options.PiFacebookOption;
import com.pi.pilot.osc2.options.PiKuaiShouOption;
import com.pi.pilot.osc2.options.PiRtmpOption;
import com.pi.pilot.osc2.options.PiSelfOption;
import com.pi.pilot.osc2.options.PiYouTubeOption;

import com.pi.pilot.core.media.util.LogHelper;

import java.util.List;
import java.util.Map;

public class LiveActivity extends BaseLoadingActivity implements LiveView {
    public static final String TAG = "LiveActivity";
    /**
     * Public so the transition listener classes can reach the panel containers through it.
     */
    public ActivityControlLive3Binding binding;
    /**
     * Created by initViewModel in onCreate and released and set to null by clearViewModel in
     * onDestroy.
     */
    public LiveViewModel viewModel;
    /**
     * Holds the popup currently shown; showPopupWindow dismisses any showing one before it makes a
     * new one.
     */
    public ToastPopup popup;
    /**
     * Set from the stop dialog's isBack; when captureActive turns false while this is true,
     * onRecordingStateChanged calls onBackPressed to close the screen.
     */
    public boolean stopRequested = false;
    /**
     * Both come from the intent extras; both non-empty means a capture was already started. Local
     * variables named captureMode in several methods hide this field.
     */
    public String captureMode = "", commandId = "";

    /**
     * Checks visibility when the posted work runs, not when the tap happened, so a button hidden
     * in the meantime opens nothing.
     */
    private void handleSurfaceTapped(View v) {
        if (v.getVisibility() == View.VISIBLE) {
            showBottomPanel();
        }
    }

    /**
     * Attached to secondButton: it closes any open panels first and then may open the bottom
     * panel.
     */
    private void onSurfaceClick(View v) {
        postWork(() -> handleSurfaceTapped(v));
    }

    /**
     * Any touch on ivBackground only closes the open panels; returning false leaves the event
     * unconsumed for other handling.
     */
    private boolean onSurfaceTouch(View v, MotionEvent e) {
        postWork(null);
        return false;
    }

    private void handleSidePanelTapped(View v) {
        if (v.getVisibility() == View.VISIBLE) {
            showSidePanel();
        }
    }

    /**
     * Attached to firstButton; it closes the panels and then opens the side mode panel if the
     * button is still visible.
     */
    private void onSidePanelClick(View v) {
        postWork(() -> handleSidePanelTapped(v));
    }

    /**
     * Passed as the callback to applyCaptureMode, so the preview is reset and started again under
     * the newly applied mode.
     */
    private void restartStream() {
        if (viewModel != null) {
            viewModel.resetPreview();
            viewModel.startPreview();
        }
    }

    /**
     * variableTimestamp is not used; only the frame data, size and scaled timestamp reach the
     * surface.
     */
    @Override
    public void onVideoFrame(long frameData, int width, int height, long timestamp, long variableTimestamp) {
        // The fourth argument is timestamp multiplied by 1000, for example 40 becomes 40000; the other
        // values pass through unchanged.
        binding.surfaceView.updateTexturePointer(frameData, width, height, timestamp * 1000, null);
    }

    /**
     * Acts only when the last mode is non-empty and differs from the current one. For example,
     * with current "_rtmp", last "_youTube" and captureActive FALSE, the mode is applied and the
     * stream restarted; with captureActive true, only the first button's icon changes.
     */
    private void onLastCaptureModeChanged(String lastMode) {
        String captureModeValue;
        LogHelper.log(TAG, "addObservers getLastLiveCaptureModeLiveData lastMode=" + lastMode);
        if (TextUtils.isEmpty(lastMode)) {
            return;
        }
        captureModeValue = CaptureDataModel.Companion.getInstance().getCaptureModeLiveData().getValue();
        if (lastMode.equals(captureModeValue)) {
            return;
        }

        // Boolean.FALSE.equals sends a null captureActive to the icon-only branch, the same as an
        // active capture.
        if (Boolean.FALSE.equals(viewModel.captureActive.getValue())) {
            CaptureDataModel.Companion.getInstance().applyCaptureMode(this, lastMode, this::restartStream);
        } else {
            LiveOptionHelper.setPlatformIcon(lastMode, binding.firstButton);
        }
    }

    private void applyPreviewUrl(String url) {
        if (viewModel != null) {
            viewModel.openUrlWithRetry(url);
        }
    }

    /**
     * Loads the video only for a non-empty URL while captureActive is exactly FALSE; once the
     * surface has loaded it, the URL is also passed to openUrlWithRetry.
     */
    private void onPreviewUrlChanged(String url) {
        LogHelper.log(TAG, "addObservers previewUrlLiveData url=" + url);
        if (!TextUtils.isEmpty(url) && Boolean.FALSE.equals(viewModel.captureActive.getValue())) {
            binding.surfaceView.loadVideo(url, false, false, true, () -> applyPreviewUrl(url));
        }
    }

    /**
     * Audio data is ignored on this screen.
     */
    @Override
    public void onAudioUpdate(byte[] data, long length, long pts, long variableTimestamp) {

    }

    /**
     * While recording, this shows the background, tips, back info and timer, hides the top bar,
     * and disables firstButton and dims it to half alpha; when recording stops, it reverses each
     * of these.
     */
    private void onRecordingStateChanged(Boolean recording) {
        binding.ivBackground.setVisibility(recording ? View.VISIBLE : View.GONE);
        binding.tipsText.setVisibility(recording ? View.VISIBLE : View.GONE);
        binding.topSettingLayout.groupBackInfo.setVisibility(recording ? View.VISIBLE : View.GONE);
        binding.thirdButton.setSelected(recording);
        binding.tickText.setVisibility(recording ? View.VISIBLE : View.GONE);
        binding.topSettingLayout.flTop.setVisibility(recording ? View.GONE : View.VISIBLE);
        binding.firstButton.setEnabled(!recording);
        binding.firstButton.setAlpha(recording ? 0.5f : 1f);
        // The capture type row is managed here only for clients at 6.6.0 or newer.
        if (ControlVersions.isSixSixZeroOrNewer(this)) {
            binding.flCaptureType.setVisibility(recording ? View.GONE : View.VISIBLE);
        }
        // Finishes the back navigation that setBackState put off: captureActive is now false, so
        // onBackPressed takes its stop-and-finish branch.
        if (!recording && stopRequested) {
            onBackPressed();
        }
    }

    /**
     * A true loading flag locks the controls. The capture type row changes only if it is visible,
     * so a hidden row keeps its enabled state.
     */
    private void onControlsLockChanged(Boolean locked) {
        if (binding.flCaptureType.getVisibility() == View.VISIBLE)
            setCaptureTypeEnabled(!locked);
        binding.modeMotionLayout.setEnabled(!locked);
        binding.switchModeLayout.setEnabled(!locked);
    }

    /**
     * Modes not in the stream mode keys are ignored, which leaves the icon, the top fragment and
     * the info text as they were.
     */
    private void onCaptureModeChanged(String mode) {
        LogHelper.log(TAG, "addObserver getCaptureModeLiveData mode=" + mode);
        if (CaptureModesKt.getStreamModeKeys().contains(mode)) {
            LiveOptionHelper.setPlatformIcon(mode, binding.firstButton);
            showTopFragment(mode);
            if (ControlVersions.isSixSixZeroOrNewer(this)) {
                // The capture type row is shown only while the side mode panel is closed, meaning
                // its MotionLayout is at start.
                binding.flCaptureType.setVisibility(
                        MotionLayoutUtilsKt.isAtStart(binding.modeMotionLayout) ? View.VISIBLE : View.GONE);
                replaceCaptureFragment(mode);
            } else {
                binding.flCaptureType.setVisibility(View.GONE);
            }
            updateAspectRatio();
            updateFpsAndBitrate();
        }
    }

    /**
     * Loads the stored options of each platform whose key is in the supported list. A list without
     * "_facebook", for example, leaves the Facebook options unloaded.
     */
    private void registerOptionListeners(List captureMode) {
        if (captureMode.contains("_rtmp")) {
            RtmpOptionManager.Companion.getInstance().loadOption(this);
        }
        if (captureMode.contains("_self")) {
            SelfOptionRepository.Companion.getInstance().loadOption(this);
        }
        if (captureMode.contains("_kuaiShou")) {
            KuaiShouOptionStore.Companion.getInstance().loadOption(this);
        }
        if (captureMode.contains("_douYin")) {
            DouYinOptionHolder.Companion.getInstance().loadOption(this);
        }
        if (captureMode.contains("_facebook")) {
            FacebookOptionStore.Companion.getInstance().loadOption(this);
        }
        if (captureMode.contains("_youTube")) {
            YouTubeOptionStore.Companion.getInstance().loadOption(this);
        }
    }

    /**
     * Refreshes the aspect ratio and info text only when "_rtmp" is the current mode. Each of the
     * option handlers below follows the same rule for its own platform key, so changes to another
     * platform's options leave the screen as it is.
     */
    private void onRtmpOptionChanged(PiRtmpOption channelItem) {
        if (TextUtils.equals(CaptureDataModel.Companion.getInstance().getCaptureModeLiveData().getValue(), "_rtmp")) {
            updateAspectRatio();
            updateFpsAndBitrate();
        }
    }

    private void onSelfOptionChanged(PiSelfOption itemsBean) {
        if (TextUtils.equals(CaptureDataModel.Companion.getInstance().getCaptureModeLiveData().getValue(), "_self")) {
            updateAspectRatio();
            updateFpsAndBitrate();
        }
    }

    private void onKuaiShouOptionChanged(PiKuaiShouOption kuaiShouOpt) {
        if (TextUtils.equals(CaptureDataModel.Companion.getInstance().getCaptureModeLiveData().getValue(), "_kuaiShou")) {
            updateAspectRatio();
            updateFpsAndBitrate();
        }
    }

    private void onDouYinOptionChanged(PiDouYinOption holder) {
        if (TextUtils.equals(CaptureDataModel.Companion.getInstance().getCaptureModeLiveData().getValue(), "_douYin")) {
            updateAspectRatio();
            updateFpsAndBitrate();
        }
    }

    private void onFacebookOptionChanged(PiFacebookOption facebookOpt) {
        if (TextUtils.equals(CaptureDataModel.Companion.getInstance().getCaptureModeLiveData().getValue(), "_facebook")) {
            updateAspectRatio();
            updateFpsAndBitrate();
        }
    }

    private void onYouTubeOptionChanged(PiYouTubeOption youTubeOpt) {
        if (TextUtils.equals(CaptureDataModel.Companion.getInstance().getCaptureModeLiveData().getValue(), "_youTube")) {
            updateAspectRatio();
            updateFpsAndBitrate();
        }
    }

    /**
     * Does nothing unless the bottom panel is closed, meaning at start. Otherwise it fills flPro
     * with the current mode's option fragment, installs the listener that locks flPro during the
     * transition, and animates the panel open.
     */
    private void openBottomPanel() {
        if (MotionLayoutUtilsKt.isAtStart(binding.proMotionLayout)) {
            String captureMode = CaptureDataModel.Companion.getInstance().getCaptureModeLiveData().getValue();
            Fragment fragment = LiveOptionHelper.createOptionFragment(captureMode);
            replaceFragment(fragment, binding.flPro.getId());
            binding.proMotionLayout.setTransitionListener(new BottomPanelTransitionListener(this));
            binding.proMotionLayout.transitionToEnd();
        }
    }

    /**
     * Hides the capture type row while the mode panel is open; the close listener in
     * closeFragmentWithTransition shows it again.
     */
    private void openSidePanel() {
        if (MotionLayoutUtilsKt.isAtStart(binding.modeMotionLayout)) {
            replaceFragment(new LiveModeSelectFragment(), binding.switchModeLayout.getId());
            binding.flCaptureType.setVisibility(View.GONE);
            binding.modeMotionLayout.setTransitionListener(new SidePanelTransitionListener(this));
            binding.modeMotionLayout.transitionToEnd();
        }
    }

    /**
     * Skips the request if the top panel is already open or if the mode has changed since the
     * request was posted, so a stale fragment is never shown for another mode.
     */
    private void openCaptureFragment(String requestedMode, Fragment fragment) {
        String captureMode = CaptureDataModel.Companion.getInstance().getCaptureModeLiveData().getValue();
        if (MotionLayoutUtilsKt.isAtStart(binding.topSettingLayout.mlTopSetting) && TextUtils.equals(requestedMode, captureMode)) {
            applyTopPadding(binding.topSettingLayout.tflTopSetting);
            replaceFragment(fragment, binding.topSettingLayout.tflTopSetting.getId());
            binding.topSettingLayout.mlTopSetting.setTransitionListener(new ExpandPanelTransitionListener(this));
            binding.topSettingLayout.mlTopSetting.transitionToEnd();
        }
    }

    /**
     * onCreate reads these two extras, and when both are non-empty it treats the capture as
     * already running.
     */
    public static Intent createIntent(Context context, String captureMode, String commandId) {
        Intent intent = new Intent(context, LiveActivity.class);
        intent.putExtra("CAPTURE_MODE", captureMode);
        intent.putExtra("CUR_COMMAND_ID", commandId);

        return intent;
    }

    /**
     * Uses the fragment's simple class name as its tag. If any fragment with that tag is already
     * added, nothing happens and the given instance is dropped. commitAllowingStateLoss lets this
     * run even after the state has been saved.
     */
    public final void replaceFragment(Fragment fragment, int id) {
        LogHelper.log(TAG, "replaceFragment resId=" + id + "fragment=" + fragment);
        if (getSupportFragmentManager().findFragmentByTag(fragment.getClass().getSimpleName()) == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(id, fragment, fragment.getClass().getSimpleName()).commitAllowingStateLoss();
        }
    }

    /**
     * The same as replaceFragment, but the caller chooses the tag that decides whether the
     * fragment is already present.
     */
    public final void replaceFragmentWithTag(Fragment fragment, int id, String tag) {
        LogHelper.log(TAG, "replaceFragment resId=" + id + "fragment=" + fragment);
        if (getSupportFragmentManager().findFragmentByTag(tag) == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(id, fragment, tag).commitAllowingStateLoss();
        }
    }

    /**
     * The tag is the upper-cased mode, for example "_rtmp" becomes "_RTMP", so each mode keeps one
     * top fragment and a repeat call for the same mode changes nothing.
     */
    public void showTopFragment(@LiveCaptureMode String captureMode) {
        if (captureMode == null) {
            return;
        }
        replaceFragmentWithTag(new LiveTopFragment(captureMode), binding.topSettingLayout.flTop.getId(), captureMode.toUpperCase());
    }

    /**
     * Posting through postWork starts closing the open panels before openCaptureFragment runs.
     */
    public void showFragmentForMode(Fragment fragment, @LiveCaptureMode String captureMode) {
        postWork(() -> openCaptureFragment(captureMode, fragment));
    }

    public final void applyAspectRatio(String aspectRatio) {
        binding.surfaceView.setAspectRatio(LiveOptionHelper.getAspectRatioValue(aspectRatio));
    }

    public void setCaptureTypeEnabled(boolean isEnabled) {
        binding.flCaptureType.setEnabled(isEnabled);
    }

    /**
     * The negative y offset lifts the popup above thirdButton. With space 45, toast height 60 and
     * button height 120, y is -225, so the popup's bottom ends 45 px above the button's top.
     */
    public void showPopupWindow(@CameraCaptureMode String lastCaptureMode) {
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
            popup = null;
        }
        final int measuredHeight = binding.thirdButton.getMeasuredHeight();
        popup = new ToastPopup(this, LiveOptionHelper.getPlatformName(this, lastCaptureMode));
        int space = DensityUtils.dp2px(this, 15.0F);
        int height = -(space + popup.getToastHeight() + measuredHeight);
        popup.showAsDropDown(binding.thirdButton, 0, height);
    }

    /**
     * Called when the surface is destroyed and when the screen closes without an active capture.
     */
    public final void stopLiveViewModel() {
        if (viewModel != null) {
            viewModel.stopPreview();
        }
    }

    /**
     * For the "_douYin" mode with a non-empty extInfo, the room is closed before the capture is
     * stopped; every other mode goes straight to stopCaptureWithProgress.
     */
    public final void finishCapture() {
        String captureModeValue = CaptureDataModel.Companion.getInstance().getCaptureModeLiveData().getValue();
        if ("_douYin".equals(captureModeValue)) {
            PiDouYinOption option = DouYinOptionHolder.Companion.getInstance().getLiveData().getValue();
            if (option != null) {
                String extInfo = option._douYin$extInfo;
                if (!TextUtils.isEmpty(extInfo)) {
                    new DouyinRoomClient(this, extInfo, null).closeRoom();
                }
            }
        }
        LiveCaptureManager.stopCaptureWithProgress(this);
    }

    /**
     * A single tap on the surface only closes the panels. The surface callbacks tie the preview to
     * the surface's life: it starts on creation and stops on destruction.
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void setupListeners() {
        binding.surfaceView.setUnStitchedSurfaceViewEditorListener(new SimpleUnStitchSurfaceViewEditorListener() {
            @Override
            public void onSingleTapUp() {
                super.onSingleTapUp();
                postWork(null);
            }
        });
        binding.secondButton.setOnClickListener(this::onSurfaceClick);
        binding.ivBackground.setOnTouchListener(this::onSurfaceTouch);
        binding.surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(android.view.SurfaceHolder surfaceHolder) {
                // Starts the preview only when no capture is active and a capture mode has already
                // been set.
                if (Boolean.FALSE.equals(viewModel.captureActive.getValue())
                        && !TextUtils.isEmpty(CaptureDataModel.Companion.getInstance().getCaptureModeLiveData().getValue())) {
                    if (viewModel != null) {
                        viewModel.startPreview();
                    }
                }
            }

            @Override
            public void surfaceChanged(android.view.SurfaceHolder surfaceHolder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(android.view.SurfaceHolder surfaceHolder) {
                stopLiveViewModel();
            }
        });
        binding.firstButton.setOnClickListener(this::onSidePanelClick);
    }

    /**
     * Every observer is bound to this activity's lifecycle, and the sources are shared singletons,
     * so each change from elsewhere in the app updates this screen while it is active.
     */
    public final void observeLiveData() {
        PiExtraDataModel.Companion.getInstance().getLastLiveCaptureMode().observe(this, this::onLastCaptureModeChanged);
        CaptureDataModel.Companion.getInstance().getCaptureModeLiveData().observe(this, this::onCaptureModeChanged);
        CaptureDataModel.Companion.getInstance().getLiveSupportData().observe(this, this::registerOptionListeners);
        RtmpOptionManager.Companion.getInstance().getLiveData().observe(this, this::onRtmpOptionChanged);
        SelfOptionRepository.Companion.getInstance().getLiveData().observe(this, this::onSelfOptionChanged);
        KuaiShouOptionStore.Companion.getInstance().getLiveData().observe(this, this::onKuaiShouOptionChanged);
        DouYinOptionHolder.Companion.getInstance().getLiveData().observe(this, this::onDouYinOptionChanged);
        FacebookOptionStore.Companion.getInstance().getLiveData().observe(this, this::onFacebookOptionChanged);
        YouTubeOptionStore.Companion.getInstance().getLiveData().observe(this, this::onYouTubeOptionChanged);
        viewModel.previewUrlLiveData.observe(this, this::onPreviewUrlChanged);
        viewModel.captureActive.observe(this, this::onRecordingStateChanged);

        // The shared loading flag feeds onControlsLockChanged, which locks the mode and capture
        // type controls while loading is true.
        LoadingViewModel.Companion.getInstance(this).getLoading().observe(this, this::onControlsLockChanged);
    }

    /**
     * Links the new view model to this LiveView and to the layout binding; it needs binding to be
     * set already.
     */
    public final void initViewModel() {
        viewModel = new LiveViewModel(this, getLifecycle());
        viewModel.attachView(this);
        binding.setViewModel(viewModel);
    }

    /**
     * A "screen" capture type uses the mode's aspectRatio option; any other type sets 0f. A null
     * mode leaves the surface unchanged.
     */
    public final void updateAspectRatio() {
        String captureMode = CaptureDataModel.getInstance().getCaptureModeLiveData().getValue();
        if (captureMode != null) {
            if ("screen".equals(LiveOptionHelper.getCaptureType(captureMode))) {
                String ratioStr = LiveOptionHelper.getOptionString(this, captureMode, "aspectRatio");
                applyAspectRatio(ratioStr);
            } else {
                binding.surfaceView.setAspectRatio(0f);
            }
        }
    }

    /**
     * The fps text is the fps option value formatted with its key. For the bitrate, clients at
     * version three or newer read bitrateMap at the current definition and use the key liveKey +
     * "$" + definition (definition "1080p" gives "<bitrate key>$1080p"). Older clients derive a
     * bitrate option key from the definition instead.
     */
    public final void updateFpsAndBitrate() {
        String mode = CaptureDataModel.getInstance().getCaptureModeLiveData().getValue();
        if (mode != null) {
            String fpsValue = LiveOptionHelper.getOptionString(this, mode, "fps");
            String fpsKey = LiveOptionHelper.getOptionKey(this, mode, "fps");
            String fpsResult = DocUtils.format(fpsKey, fpsValue);
            binding.livingInfoLayout.tvFpsContent.setText(fpsResult);

            String definition = LiveOptionHelper.getOptionString(this, mode, "definition");

            String bitrateResult;

            if (ControlVersions.isClientVersionThreeOrNewer(this)) {
                Map<String, String> bitRateMap = LiveOptionHelper.getOptionMap(this, mode, "bitrateMap");
                String liveKey = LiveOptionHelper.getOptionKey(this, mode, "bitrate");
                String bitrateValue = bitRateMap.get(definition);
                bitrateResult = DocUtils.format(liveKey + "$" + definition, bitrateValue);
            } else {
                String bitrateKey = LiveOptionHelper.getBitrateKey(definition);
                String bitrateValue = LiveOptionHelper.getOptionString(this, mode, bitrateKey);
                String liveKey = LiveOptionHelper.getOptionKey(this, mode, bitrateKey);
                bitrateResult = DocUtils.format(liveKey, bitrateValue);
            }
            binding.livingInfoLayout.tvBitrateContent.setText(bitrateResult);
        }
    }

    /**
     * Only stops the scrolling of a capture type fragment. The fragment stays attached, and any
     * other fragment in flCaptureType is left alone.
     */
    public final void closeCaptureTypeFragment() {
        LogHelper.log(TAG, "checkAndCloseCaptureTypeSelectFragment");
        Fragment captureTypeFragment = getSupportFragmentManager().findFragmentById(binding.flCaptureType.getId());
        if (captureTypeFragment instanceof CaptureTypeSelectFragment) {
            ((CaptureTypeSelectFragment) captureTypeFragment).stopScrolling();
        }
    }

    /**
     * Replaces any listener already set, including the one used to open the panel. After the close
     * finishes, the mode panel's fragment stays and the capture type row shows again on 6.6.0 or
     * newer clients while no capture runs. Other containers have their fragment removed.
     */
    public final void closeFragmentWithTransition(MotionLayout motionLayout, ViewGroup container) {
        LogHelper.log(TAG, "checkAndCloseFragment");
        motionLayout.setTransitionListener(new MotionTransitionListener() {
            @Override
            public void onEndTransitionCompleted(MotionLayout motionLayout, int id) {
                super.onEndTransitionCompleted(motionLayout, id);
                // Containers are matched by view id, so the mode panel keeps its fragment while
                // every other container loses its own.
                if (container.getId() == binding.switchModeLayout.getId()) {
                    if (ControlVersions.isSixSixZeroOrNewer(LiveActivity.this) && viewModel != null
                            && !Boolean.TRUE.equals(viewModel.captureActive.getValue())) {
                        binding.flCaptureType.setVisibility(View.VISIBLE);
                    }
                } else {
                    removeFragmentById(container.getId());
                }
            }
        });
        // Animates the panel to its start, which is its closed state; the listener above runs when
        // that transition ends.
        motionLayout.transitionToStart();
    }

    /**
     * Called from onDestroy. Setting the field to null makes the null-checking methods do nothing
     * from then on.
     */
    public final void clearViewModel() {
        if (viewModel != null) {
            viewModel.release();
            viewModel = null;
        }
    }

    /**
     * The tag comes from the fragment's class, so the call is skipped when a fragment of the same
     * class is already attached.
     */
    public void replaceCaptureFragment(@LiveCaptureMode String captureMode) {
        replaceFragment(LiveOptionHelper.createCaptureTypeFragment(captureMode), binding.flCaptureType.getId());
    }

    /**
     * Confirm acts only if the capture is still active at that moment. isBack is stored so the screen
     * can close once the capture has actually ended.
     */
    @Override
    public void setBackState(boolean isBack) {
        String confirmText = getString(R.string.file_tip_title);
        String cancelText = getString(R.string.live_stop_tips);
        CommonDialogFragment dialogModel = new CommonDialogFragment.CommonDialogBuilder(47).confirmText(confirmText).cancelText(cancelText)
                .subtitle(getString(R.string.live_stop_btn)).content(getString(R.string.file_cancel))
                .listener(new TagDialogListener("TAG_LOCAL") {
                    @Override
                    public void onPositive(DialogModel _dialogModel) {
                        super.onPositive(_dialogModel);
                        if (viewModel != null && Boolean.TRUE.equals(viewModel.captureActive.getValue())) {
                            stopRequested = isBack;
                            finishCapture();
                        }
                    }
                }).build();
        DialogHelper.show(this, dialogModel, "TAG_LOCAL");
    }

    /**
     * Also reached from onRecordingStateChanged after a confirmed stop. With an active capture it
     * asks for confirmation; otherwise it stops the preview and closes.
     */
    @Override
    public void onBackPressed() {
        if (Boolean.TRUE.equals(viewModel.captureActive.getValue())) {
            setBackState(true);
        } else {
            stopLiveViewModel();
            finish();
        }
    }

    /**
     * The binding must exist before initViewModel, which sets the view model on it. The view model
     * must exist before captureActive is set and before observeLiveData registers its observers.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow(false);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_control_live3);
        applyTopPadding(binding.topSettingLayout.rlTopInfo);
        if (getIntent() != null) {
            captureMode = getIntent().getStringExtra("CAPTURE_MODE");
            commandId = getIntent().getStringExtra("CUR_COMMAND_ID");
        }

        initViewModel();

        // When both extras are present the capture is already running: it is marked active, its
        // command is sent and its mode is published. When either extra is missing, the client data
        // is requested instead.
        if (!TextUtils.isEmpty(captureMode) && !TextUtils.isEmpty(commandId)) {
            viewModel.captureActive.setValue(true);
            LiveCaptureManager.sendCommand(this, commandId);
            CaptureDataModel.Companion.getInstance().getCaptureModeLiveData().setValue(captureMode);
        } else {
            PiExtraDataModel.Companion.getInstance().requestClientData(this);
        }

        observeLiveData();

        setupListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clearViewModel();
    }

    /**
     * The error text fills the dialog's cancel text. The neutral action stops the capture, and the
     * "retrying_dialog" tag lets hideLoading3 dismiss this dialog later.
     */
    @Override
    public void showError(String error) {
        String cancelText = getString(R.string.file_tip_title);
        String retryText = getString(R.string.live_wait_btn);
        CommonDialogFragment dialog = new CommonDialogFragment.CommonDialogBuilder(47)
                .confirmText(cancelText)
                .cancelText(error)
                .title(getString(R.string.live_stop_btn))
                .blueDrawable(R.drawable.common_red)
                .subtitle(retryText)
                .redDrawable(R.drawable.common_blue)
                .listener(new TagDialogListener("retrying_dialog") {
                    @Override
                    public void onNeutral(DialogModel _dialogModel) {
                        super.onNeutral(_dialogModel);
                        finishCapture();
                    }
                }).build();
        DialogHelper.show(this, dialog, "retrying_dialog");
    }

    @Override
    public void hideLoading3() {
        DialogHelper.dismiss("retrying_dialog");
    }

    /**
     * Synchronized, so two overlapping calls never interleave their panel closing. A null runnable
     * only closes the three panels and stops the capture type scrolling.
     */
    @Override
    public synchronized void postWork(Runnable runnable) {
        closeFragmentWithTransition(binding.proMotionLayout, binding.flPro);
        closeFragmentWithTransition(binding.modeMotionLayout, binding.switchModeLayout);
        final LayoutTopSettingLiveBinding topSettingLayout = binding.topSettingLayout;
        closeFragmentWithTransition(topSettingLayout.mlTopSetting, topSettingLayout.tflTopSetting);
        closeCaptureTypeFragment();

        if (runnable != null)
            runOnUiThread(runnable); // ensure to close fragment first
    }

    /**
     * The bottom panel opens only after postWork has started closing every panel.
     */
    public void showBottomPanel() {
        postWork(this::openBottomPanel);
    }

    public final void showSidePanel() {
        postWork(this::openSidePanel);
    }

    /**
     * A container with no fragment is only logged; nothing is removed.
     */
    public final void removeFragmentById(int targetId) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment targetFragment = fragmentManager.findFragmentById(targetId);
        LogHelper.log(TAG, "removeFragment resId=" + targetId + "fragment=" + targetFragment);

        if (targetFragment != null) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(targetFragment).commitAllowingStateLoss();
        }
    }
}
