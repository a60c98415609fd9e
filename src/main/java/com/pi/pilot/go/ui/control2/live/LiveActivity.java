/*
 * Hosts the live-streaming screen: it shows the camera preview on a surface, a collapsible panel
 * holding the chosen platform's fragment, and the state of a running stream. LiveViewModel does
 * the work and publishes isCapturing and the preview URL, which this activity observes alongside
 * shared mode, supported-platform and per-platform option LiveData. A new preview URL is loaded
 * into the surface, decoded frames arrive through onVideoFrame, and stopping goes through a
 * confirmation dialog before CaptureController.stopCapture. onCreate must create the view model
 * before addObservers and initListeners, since both read it.
 */
package com.pi.pilot.go.ui.control2.live;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.camera.control.CaptureModesKt;
import app.camera.control.MotionLayoutUtilsKt;
import app.camera.control.MotionTransitionListener;
import app.capture.ui.CaptureCallback;
import app.capture.ui.CaptureController;
import app.capture.ui.DefinitionResolverKt;
import app.capture.ui.PlatformUiKt;

import com.pi.pano.SimpleUnStitchSurfaceViewEditorListener;
import com.pi.pi8895.R;
import com.pi.pilot.go.databinding.ActivityControlLive2Binding;
import com.pi.pilot.go.dialog.CommonDialogFragment.CommonDialogBuilder;
import com.pi.pilot.go.dialog.DialogModel;
import com.pi.pilot.go.dialog.TagDialogListener;
import com.pi.pilot.go.ui.control2.BaseLoadingActivity;
import com.pi.pilot.go.ui.control2.PiExtraDataModel;
import com.pi.pilot.go.ui.control2.camera.capture.CaptureDataModel;
import com.pi.pilot.go.ui.control2.live.facebook.FacebookOptionStore;
import com.pi.pilot.go.ui.control2.live.kuaishou.KuaiShouOptionHandler;
import com.pi.pilot.go.ui.control2.live.rtmp.RtmpOptionStore;
import com.pi.pilot.go.ui.control2.live.self.SelfOptionViewModel;
import com.pi.pilot.go.ui.control2.live.youtube.YouTubeOptionStore;
import com.pi.pilot.osc2.options.PiFacebookOption;
import com.pi.pilot.osc2.options.PiKuaiShouOption;
import com.pi.pilot.osc2.options.PiRtmpOption;
import com.pi.pilot.osc2.options.PiSelfOption;
import com.pi.pilot.osc2.options.PiYouTubeOption;

import dialogs.DialogHelper;

import com.pi.pilot.core.media.util.LogHelper;

import java.util.List;

public class LiveActivity extends BaseLoadingActivity implements CaptureCallback {
    private static final String TAG = LiveActivity.class.getSimpleName();
    /**
     * Set only by confirming the stop dialog; when true, the next switch of isCapturing to false
     * makes updateLiveUi leave the page through onBackPressed.
     */
    private boolean stopConfirmed = false;
    /**
     * Both this and commandId come from the intent; when both are non-empty, onCreate treats the
     * page as reopening a stream that is already running.
     */
    private String captureMode = "";
    private String commandId = "";
    private LiveViewModel viewModel;
    private ActivityControlLive2Binding binding;

    /**
     * Builds the launch intent with the extras onCreate reads; pass a mode and command id to
     * resume a running stream, or empty values to start from the last chosen mode.
     */
    public static Intent createIntent(Context context, String captureMode, String commandId) {
        Intent intent = new Intent(context, LiveActivity.class);
        intent.putExtra("CAPTURE_MODE", captureMode);
        intent.putExtra("CUR_COMMAND_ID", commandId);
        return intent;
    }

    /**
     * Package-visible so TransitionStateListener can toggle transitionLayout.
     */
    ActivityControlLive2Binding getBinding() {
        return binding;
    }

    /**
     * Passed as the completion callback of applyCaptureMode, so the preview starts once the last
     * mode has been applied.
     */
    private void startPreviewIfNeeded() {
        if (viewModel != null) {
            viewModel.startPreview();
        }
    }

    /**
     * Runs after the view model exists; LiveData hands each observer its current value when the
     * activity becomes active, so values set in onCreate, such as isCapturing true on resume,
     * still reach updateLiveUi.
     */
    private void addObservers() {
        //第一次打开页面时，拿默认值
        PiExtraDataModel.Companion.getInstance().getLastLiveCaptureMode().observe(this, this::onLastCaptureModeChanged);

        CaptureDataModel.Companion.getInstance().getCaptureModeLiveData().observe(this, this::onCaptureModeChanged);

        CaptureDataModel.Companion.getInstance().getLiveSupportData().observe(this, this::onLivePlatformsChanged);

        // Each option store reloads on demand; its change only rewrites the title when that
        // platform is the current mode.
        RtmpOptionStore.Companion.getInstance().getLiveData().observe(this, this::onRtmpOptionChanged);
        SelfOptionViewModel.SelfOptionCompanion.getInstance().getLiveData().observe(this, this::onSelfOptionChanged);
        KuaiShouOptionHandler.Companion.getInstance().getLiveData().observe(this, this::onKuaiShouOptionChanged);
        FacebookOptionStore.Companion.getInstance().getLiveData().observe(this, this::onFacebookOptionChanged);
        YouTubeOptionStore.Companion.getInstance().getLiveData().observe(this, this::onYouTubeOptionChanged);

        viewModel.previewUrlLiveData.observe(this, this::onVideoUrlChanged);
        viewModel.isCapturing.observe(this, this::updateLiveUi);
    }

    /**
     * Switches the controls between idle and live layouts, and refreshes the title text from the
     * current mode's panorama definition in both states.
     */
    private void updateLiveUi(Boolean isCapturing) {
        binding.ivRecord.setVisibility(isCapturing ? View.VISIBLE : View.GONE);
        binding.hintText.setVisibility(isCapturing ? View.VISIBLE : View.GONE);
        binding.ivMode.setVisibility(isCapturing ? View.GONE : View.VISIBLE);
        binding.ivSettings.setSelected(isCapturing);
        binding.statusText.setVisibility(isCapturing ? View.VISIBLE : View.GONE);
        String mode = CaptureDataModel.Companion.getInstance().getCaptureModeLiveData().getValue();
        binding.titleText.setText(DefinitionResolverKt.resolveDefinition(mode, PlatformUiKt.getPanoramaDefinition(mode)));
        binding.titleText.setVisibility(isCapturing ? View.VISIBLE : View.GONE);
        // Stopped: if the stop came from a confirmed back press, leave the page now; a stop begun
        // from the live toggle keeps stopConfirmed false, so the page stays.
        if (!isCapturing) {
            if (stopConfirmed) {
                onBackPressed();
            }
        } else {
            //自动清晰度开启时，重新获取option
            switch (mode) {
                // Only the store matching the current mode is reloaded, and any other mode reloads
                // nothing; the reloaded option then reaches its onXOptionChanged observer, which
                // rewrites the title.
                case "_rtmp" -> {
                    PiRtmpOption option = RtmpOptionStore.Companion.getInstance().getLiveData().getValue();
                    if (option != null && option._rtmp$panorama$autoDefinitionAble) {
                        RtmpOptionStore.Companion.getInstance().loadOption(this);
                    }
                }
                case "_self" -> {
                    PiSelfOption option = SelfOptionViewModel.SelfOptionCompanion.getInstance().getLiveData().getValue();
                    if (option != null && option._self$panorama$autoDefinitionAble) {
                        SelfOptionViewModel.SelfOptionCompanion.getInstance().loadOption(this);
                    }
                }
                case "_facebook" -> {
                    PiFacebookOption option = FacebookOptionStore.Companion.getInstance().getLiveData().getValue();
                    if (option != null && option._facebook$panorama$autoDefinitionAble) {
                        FacebookOptionStore.Companion.getInstance().loadOption(this);
                    }
                }
                case "_kuaiShou" -> {
                    PiKuaiShouOption option = KuaiShouOptionHandler.Companion.getInstance().getLiveData().getValue();
                    if (option != null && option._kuaiShou$panorama$autoDefinitionAble) {
                        KuaiShouOptionHandler.Companion.getInstance().loadOption(this);
                    }
                }
                case "_youTube" -> {
                    PiYouTubeOption option = YouTubeOptionStore.Companion.getInstance().getLiveData().getValue();
                    if (option != null && option._youTube$panorama$autoDefinitionAble) {
                        YouTubeOptionStore.Companion.getInstance().loadOption(this);
                    }
                }
            }
        }
    }

    /**
     * Wires the preview surface, panel and overlay touches; every tap path goes through
     * runWhenReady, which first collapses the panel.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initListeners() {
        // A single tap on the preview only collapses the panel, since no task is passed.
        binding.surfaceView.setUnStitchedSurfaceViewEditorListener(new SimpleUnStitchSurfaceViewEditorListener() {
            @Override
            public void onSingleTapUp() {
                super.onSingleTapUp();
                runWhenReady(null);
            }
        });
        // Returning true consumes every touch on the right panel, so it is not handled any
        // further.
        binding.rightPanel.setOnTouchListener(LiveActivity::consumeTouch);
        //唤起底部
        binding.autoCancelButton.setOnClickListener(this::onPreviewTapped);
        binding.ivRecord.setOnTouchListener(this::onOverlayTouched);
        // The preview follows the surface: it starts when a surface appears while no stream is
        // running and a mode is chosen, and stops when the surface is destroyed, which also clears
        // the preview URL.
        binding.surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {

            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                if (Boolean.FALSE.equals(viewModel.isCapturing.getValue()) && !TextUtils.isEmpty(CaptureDataModel.Companion.getInstance().getCaptureModeLiveData().getValue())) {
                    if (viewModel != null) {
                        viewModel.startPreview();
                    }
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                stopLiveViewModel();
            }
        });
    }

    /**
     * Returning false leaves the touch unconsumed, so the record overlay still gets its usual
     * handling after the panel collapses.
     */
    private boolean onOverlayTouched(View v, MotionEvent event) {
        runWhenReady(null);
        return false;
    }

    private void onPreviewTapped(View v) {
        runWhenReady(() -> onViewTapped(v));
    }

    /**
     * Opens the platform panel only from the collapsed state: the mode's fragment is placed in
     * transitionLayout, then the motion layout animates to its end. setTransitionListener replaces
     * the removal listener that runWhenReady installed, so that listener does not remove the new
     * fragment after this opening animation.
     */
    private void showCaptureFragmentNow() {
        if (MotionLayoutUtilsKt.isAtStart(binding.motionLayout)) {
            replaceFragment(PlatformUiKt.createPlatformFragment(CaptureDataModel.Companion.getInstance().getCaptureModeLiveData().getValue()), binding.transitionLayout.getId());
            binding.motionLayout.setTransitionListener(new TransitionStateListener(this));
            binding.motionLayout.transitionToEnd();
        }
    }

    private static boolean consumeTouch(View v, MotionEvent event) {
        return true;
    }

    /**
     * Taps are ignored while the view is hidden.
     */
    private void onViewTapped(View v) {
        if (v.getVisibility() == View.VISIBLE) {
            showCaptureFragment();
        }
    }

    /**
     * Public entry for opening the panel; runWhenReady first collapses any open panel, then runs
     * showCaptureFragmentNow on the UI thread.
     */
    public void showCaptureFragment() {
        runWhenReady(this::showCaptureFragmentNow);
    }

    /**
     * An empty or null URL, as posted by stopLiveCapture or a failed startPreview, is ignored;
     * otherwise the surface loads it and, through the callback, the view model opens the URL with
     * retries.
     */
    private void onVideoUrlChanged(String it) {
        if (!TextUtils.isEmpty(it)) {
            binding.surfaceView.loadVideo(it, false, false, true, () -> startPreviewWith(it));
        }
    }

    private void startPreviewWith(String it) {
        if (viewModel != null) {
            viewModel.openUrlWithRetry(it);
        }
    }

    /**
     * Only modes in the stream mode key set change the capture icon; other modes are logged and
     * ignored.
     */
    private void onCaptureModeChanged(String mode) {
        LogHelper.log(TAG, "addObserver mode=" + mode);
        if (CaptureModesKt.getStreamModeKeys().contains(mode)) {
            PlatformUiKt.setPlatformIcon(binding.ivCapture, mode);
        }
    }

    /**
     * Each supported platform key in the list triggers a load of that platform's option; the
     * loaded value later reaches the matching onXOptionChanged observer.
     */
    private void onLivePlatformsChanged(List<String> list) {
        if (list.contains("_rtmp")) {
            //通知option，开启获取，触发更新界面
            RtmpOptionStore.Companion.getInstance().loadOption(this);
        }
        if (list.contains("_self")) {
            //通知option，开启获取，触发更新界面
            SelfOptionViewModel.SelfOptionCompanion.getInstance().loadOption(this);
        }
        if (list.contains("_kuaiShou")) {
            //通知option，开启获取，触发更新界面
            KuaiShouOptionHandler.Companion.getInstance().loadOption(this);
        }
        if (list.contains("_facebook")) {
            //通知option，开启获取，触发更新界面
            FacebookOptionStore.Companion.getInstance().loadOption(this);
        }
        if (list.contains("_youTube")) {
            //通知option，开启获取，触发更新界面
            YouTubeOptionStore.Companion.getInstance().loadOption(this);
        }
    }

    /**
     * The option argument is not read; the title is recomputed from the current mode, and only
     * when that mode is this platform.
     */
    private void onRtmpOptionChanged(PiRtmpOption option) {
        //更新title
        String mode = CaptureDataModel.Companion.getInstance().getCaptureModeLiveData().getValue();
        if (TextUtils.equals(mode, "_rtmp")) {
            binding.titleText.setText(DefinitionResolverKt.resolveDefinition(mode, PlatformUiKt.getPanoramaDefinition(mode)));
        }
    }

    private void onSelfOptionChanged(PiSelfOption option) {
        //更新title
        String mode = CaptureDataModel.Companion.getInstance().getCaptureModeLiveData().getValue();
        if (TextUtils.equals(mode, "_self")) {
            binding.titleText.setText(DefinitionResolverKt.resolveDefinition(mode, PlatformUiKt.getPanoramaDefinition(mode)));
        }
    }

    private void onKuaiShouOptionChanged(PiKuaiShouOption option) {
        //更新title
        String mode = CaptureDataModel.Companion.getInstance().getCaptureModeLiveData().getValue();
        if (TextUtils.equals(mode, "_kuaiShou")) {
            binding.titleText.setText(DefinitionResolverKt.resolveDefinition(mode, PlatformUiKt.getPanoramaDefinition(mode)));
        }
    }

    private void onFacebookOptionChanged(PiFacebookOption option) {
        //更新title
        String mode = CaptureDataModel.Companion.getInstance().getCaptureModeLiveData().getValue();
        if (TextUtils.equals(mode, "_facebook")) {
            binding.titleText.setText(DefinitionResolverKt.resolveDefinition(mode, PlatformUiKt.getPanoramaDefinition(mode)));
        }
    }

    private void onYouTubeOptionChanged(PiYouTubeOption option) {
        //更新title
        String mode = CaptureDataModel.Companion.getInstance().getCaptureModeLiveData().getValue();
        if (TextUtils.equals(mode, "_youTube")) {
            binding.titleText.setText(DefinitionResolverKt.resolveDefinition(mode, PlatformUiKt.getPanoramaDefinition(mode)));
        }
    }

    /**
     * Handles the last chosen mode fetched by requestClientData. While idle it applies that mode
     * and then starts the preview; while capturing, or when isCapturing holds null, it only shows
     * the mode's icon, so a running stream is not restarted.
     */
    private void onLastCaptureModeChanged(String lastMode) {
        LogHelper.log(TAG, "addObservers getLastLiveCaptureModeLiveData lastMode=" + lastMode);
        if (TextUtils.isEmpty(lastMode)) {
            return;
        }
        //进行中的时候，不要走开启逻辑
        if (Boolean.FALSE.equals(viewModel.isCapturing.getValue())) {
            CaptureDataModel.Companion.getInstance().applyCaptureMode(this, lastMode, this::startPreviewIfNeeded);
            return;
        }
        PlatformUiKt.setPlatformIcon(binding.ivCapture, lastMode);
    }

    /**
     * Creates the view model bound to this activity's lifecycle; attachView also registers it for
     * capture events, and it is released in onDestroy.
     */
    private void initViewModel() {
        viewModel = new LiveViewModel(this, getLifecycle());
        viewModel.attachView(this);
        binding.setViewModel(viewModel);
    }

    /**
     * Asks for confirmation before stopping. needStop true, from onBackPressed, makes the page
     * close once capture reports stopped; false, from the live toggle, keeps it open. The positive
     * button only acts if a stream is still running, so a dialog confirmed after the stream ended
     * does nothing.
     */
    @Override
    public void onBackCameraChanged(boolean needStop) {
        CommonDialogBuilder builder = new CommonDialogBuilder(47).
                confirmText(getString(R.string.file_tip_title)).cancelText(getString(R.string.live_stop_tips)).
                subtitle(getString(R.string.live_stop_btn)).content(getString(R.string.file_cancel));
        DialogHelper.show(this, builder.listener(new TagDialogListener("TAG_LOCAL") {
            @Override
            public void onPositive(DialogModel model) {
                super.onPositive(model);
                if (viewModel != null && Boolean.TRUE.equals(viewModel.isCapturing.getValue())) {
                    stopConfirmed = needStop;
                    CaptureController.stopCapture(LiveActivity.this);
                }
            }
        }).build(), "TAG_LOCAL");
    }

    /**
     * Removes whatever fragment sits in the given container; nothing happens if the container is
     * empty.
     */
    private void removeFragmentById(int resid) {
        Fragment fragment = getSupportFragmentManager().findFragmentById(resid);
        LogHelper.log(TAG, "removeFragment resId=" + resid + "fragment=" + fragment);
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commit();
        }
    }

    /**
     * Skips the transaction when a fragment tagged with the same simple class name is already
     * added, so repeated opens do not stack copies; commitAllowingStateLoss lets the replace go
     * through even after the state is saved.
     */
    private void replaceFragment(Fragment fragment, int resId) {
        LogHelper.log(TAG, "replaceFragment resId=" + resId + "fragment=" + fragment);
        if (getSupportFragmentManager().findFragmentByTag(fragment.getClass().getSimpleName()) == null) {
            getSupportFragmentManager().beginTransaction().replace(resId, fragment, fragment.getClass().getSimpleName()).commitAllowingStateLoss();
        }
    }

    /**
     * Clears the preview URL and stops the service preview in the background.
     */
    private void stopLiveViewModel() {
        if (viewModel != null) {
            viewModel.stopLiveCapture();
        }
    }

    /**
     * While streaming, back only shows the stop dialog. Example: back during a stream, confirm,
     * stopCapture, a capture event sets isCapturing false, updateLiveUi sees stopConfirmed and
     * calls this again, and now the preview stops and the page finishes.
     */
    @Override
    public void onBackPressed() {
        if (Boolean.TRUE.equals(viewModel.isCapturing.getValue())) {
            onBackCameraChanged(true);
            return;
        }
        stopLiveViewModel();
        finish();
    }

    /**
     * isCapturing and the current mode are set before addObservers, so on resume the observers
     * receive them as current values when the activity starts.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow(false);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_control_live2);
        applyTopPadding(binding.leftPanel);
        if (getIntent() != null) {
            captureMode = getIntent().getStringExtra("CAPTURE_MODE");
            commandId = getIntent().getStringExtra("CUR_COMMAND_ID");
        }
        initViewModel();
        //没有模式和命令id时，请求最近选中的模式；否则直播进行中，查询状态
        if (TextUtils.isEmpty(captureMode) || TextUtils.isEmpty(commandId)) {
            PiExtraDataModel.Companion.getInstance().requestClientData(this);
        } else {
            viewModel.isCapturing.setValue(true);
            CaptureController.queryStatus(this, commandId);
            //填充一下当前的模式
            CaptureDataModel.Companion.getInstance().getCaptureModeLiveData().setValue(captureMode);
        }
        addObservers();
        initListeners();
    }

    /**
     * Called by the view model on each progress event, so a retrying dialog closes as soon as the
     * stream reports progress again.
     */
    @Override
    public void onRefresh() {
        DialogHelper.dismiss("retrying_dialog");
    }

    /**
     * Hands each decoded frame to the surface, with the timestamp scaled by 1000, so 40 becomes
     * 40000.
     */
    @Override
    public void onVideoFrame(final long cacheAddr, final int width, final int height, final long timestamp, final long variableTimestamp) {
        binding.surfaceView.updateTexturePointer(cacheAddr, width, height, timestamp * 1000L, null);
    }

    @Override
    public void onAudioUpdate(byte[] audioData, long size, long pts, long variableTimestamp) {
    }

    /**
     * Unregisters the view model from events and drops the reference, so the later null checks
     * skip it.
     */
    private void releaseViewModel() {
        if (viewModel != null) {
            viewModel.release();
            viewModel = null;
        }
    }

    /**
     * Shown for a retry event, with its reason as the cancel text, under the tag that onRefresh
     * dismisses; its neutral button stops the capture.
     */
    @Override
    public void onCaptureFailed(String msg) {
        CommonDialogBuilder rtryingTextBuilder = new CommonDialogBuilder(47).confirmText(getString(R.string.file_tip_title)).cancelText(msg).
                title(getString(R.string.live_stop_btn)).blueDrawable(R.drawable.common_red).
                subtitle(getString(R.string.live_wait_btn)).redDrawable(R.drawable.common_blue);
        DialogHelper.show(this, rtryingTextBuilder.listener(new TagDialogListener("retrying_dialog") {

            @Override
            public void onNeutral(DialogModel model) {
                super.onNeutral(model);
                CaptureController.stopCapture(LiveActivity.this);
            }
        }).build(), "retrying_dialog");
    }

    /**
     * Collapses the panel: the listener below is installed first, then the motion layout animates
     * back to its start.
     */
    private void setFragmentTransitionListener(MotionLayout motionLayout) {
        LogHelper.log(TAG, "checkAndCloseFragment");
        motionLayout.setTransitionListener(new MotionTransitionListener() {
            @Override
            public void onEndTransitionCompleted(MotionLayout layout, int currentId) {
                super.onEndTransitionCompleted(layout, currentId);
                // The panel fragment lives in transitionLayout, and it is removed once the end
                // transition completes.
                removeFragmentById(binding.transitionLayout.getId());
            }
        });
        motionLayout.transitionToStart();
    }

    /**
     * Called from every tap path and from the view model before it opens platform selection; it
     * always collapses the panel first, then runs the optional task on the UI thread, at once if
     * already on it.
     */
    @Override
    public synchronized void runWhenReady(Runnable run) {
        setFragmentTransitionListener(binding.motionLayout);
        if (run != null) {
            runOnUiThread(run);
        }
    }

    /**
     * Releasing here pairs with attachView in initViewModel and ends event delivery for this page.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseViewModel();
    }
}
