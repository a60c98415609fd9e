/*
 * Shows a horizontally scrolling, snapping list of capture modes inside a MotionLayout that
 * expands when the list is touched and collapses again five seconds after the finger lifts. Shared
 * LiveData from the loading, capture-data and countdown models decides the listed modes, the
 * selected mode and whether the bar is dimmed or hidden. A tap on an item or a scroll that settles
 * on a new centred item goes through applyCaptureModeOption, which shows a tooltip, asks the
 * shared capture model to switch and marks the adapter. A pending message with what == 1 on the
 * main-thread handler is the only collapse timer, and each touch, pause or resume resets it.
 * onCreateView builds the list before it observes the models, because the observers skip their
 * work while the adapter or layout manager is null.
 */
package app.geo;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSnapHelper;

import com.pi.pi8895.R;
import com.pi.pilot.go.databinding.FragmentCameraModeSelectBinding;
import com.pi.pilot.go.ui.control2.LoadingViewModel;
import com.pi.pilot.go.ui.control2.camera.CameraActivity;
import com.pi.pilot.go.ui.control2.camera.capture.CaptureDataModel;
import com.pi.pilot.go.ui.control2.camera.capture.CaptureModeAdapter;
import com.pi.pilot.go.ui.control2.street.StreetViewActivity;
import com.pi.pilot.go.ui.control2.street.photo.StreetPhotoCapture;
import com.pi.pilot.go.utils.DensityUtils;
import com.pi.pilot.go.widget.GradientBarDrawable;
import com.pi.pilot.go.widget.RecycleViewCenterLayoutManager;
import com.pi.pilot.go.widget.ToastPopup;
import com.pi.pilot.open.annotation.CameraCaptureMode;

import app.camera.control.CaptureModesKt;
import app.camera.control.GradientPalette;
import app.camera.control.MotionLayoutUtilsKt;
import app.camera.control.MotionTransitionListener;
import app.camera.control.TripleFragment;
import app.ui.select.CaptureController;

import com.pi.pilot.core.media.util.LogHelper;

import androidx.core.content.res.ResourcesCompat;

import java.util.List;

public class CameraModeSelectFragment extends TripleFragment {

    public static final String TAG = CameraModeSelectFragment.class.getSimpleName();


    public RecycleViewCenterLayoutManager layoutManager;//模式左右滑动Layout
    public CaptureModeAdapter modeAdapter;//模式适配器
    public FragmentCameraModeSelectBinding binding;//布局
    /**
     * Handles the collapse timer posted by sendDelayCloseMessage. When it fires, the bar is
     * collapsed only if the MotionLayout is not already heading to its start state.
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (!isCaptureShowing()) {
                    stopSnapping();
                }
            }
        }
    };
    public ToastPopup popupWindow;//模式提示
    public CaptureDataModel captureDataModel;

    /**
     * Links MotionLayout progress to the look of the bar and to capture availability. While the
     * bar expands it gets the gradient and capture stays enabled. While it collapses, capture is
     * disabled until the collapse finishes, and then the plain background returns.
     */
    public final MotionTransitionListener transitionListener = new MotionTransitionListener() {

        @Override
        public void onStartTransitionStarted(MotionLayout motionLayout, int startId, int endId) {
            super.onStartTransitionStarted(motionLayout, startId, endId);
            applyGradientBackground();
            setCameraControlsVisible(true);
        }

        @Override
        public void onEndTransitionStarted(MotionLayout motionLayout, int currentId, int nextState) {
            super.onEndTransitionStarted(motionLayout, currentId, nextState);
            LogHelper.log(TAG, "onEndTransitionStarted ");
            setCameraControlsVisible(false);

        }

        @Override
        public void onEndTransitionCompleted(MotionLayout motionLayout, int currentId) {
            super.onEndTransitionCompleted(motionLayout, currentId);
            LogHelper.log(TAG, "onEndTransitionCompleted ");
            resetBackgroundsTransparent();
            setCameraControlsVisible(true);
        }
    };

    @Override
    @SuppressLint({"ClickableViewAccessibility", "UseCompatLoadingForDrawables"})
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCameraModeSelectBinding.inflate(inflater);
        initModeList();
        setCameraControlsVisible(true);
        resetBackgroundsTransparent();
        observeViewModels();
        // 监听 MotionLayout 动画状态变化，处理渐变背景显示
        binding.rootLayout.setTransitionListener(transitionListener);
        return binding.getRoot();
    }

    /**
     * While loading is true, the list is disabled, which also stops the touch interceptor from
     * expanding or collapsing the bar, and the whole layout drops to half opacity.
     */
    private void updateShutterState(Boolean aBoolean) {
        binding.rvCameraMode.setEnabled(!aBoolean);
        binding.rootLayout.setAlpha(aBoolean ? 0.5F : 1F);
    }

    /**
     * Rebuilds the list when the supported street modes change. Nothing happens until a non-empty
     * current mode exists, because setItems needs it to choose the selected row, and the list then
     * scrolls to that row.
     */
    private void updateCaptureModes(List<String> captureModes) {
        String captureMode = captureDataModel.getCaptureModeLiveData().getValue();
        if (!TextUtils.isEmpty(captureMode)) {
            if (modeAdapter != null && layoutManager != null && captureModes != null) {
                modeAdapter.setItems(captureModes, captureMode);
                int currentSelectedPosition = modeAdapter.getSelectedPosition();
                layoutManager.scrollToPosition(currentSelectedPosition);
            }
        }
    }

    /**
     * Reacts only to modes in the street mode key set. If the adapter already has this mode
     * selected, the items are not rebuilt, so the list does not jump back to a position it already
     * shows.
     */
    private void onModeChanged(String mode) {
        LogHelper.log(TAG, "onCreateView mode=" + mode + " mModeAdapter=" + modeAdapter);
        if (CaptureModesKt.getStreetModeKeys().contains(mode)) {
            if (!TextUtils.isEmpty(mode) && modeAdapter != null && layoutManager != null) {
                List<String> captureModes = captureDataModel.getStreetSupportData().getValue();
                LogHelper.log(TAG, "onCreateView captureModes=" + captureModes);
                if (captureModes != null) {
                    if (!TextUtils.equals(mode, modeAdapter.getSelectedMode())) {
                        modeAdapter.setItems(captureModes, mode);
                        int currentSelectedPosition = modeAdapter.getSelectedPosition();
                        layoutManager.scrollToPosition(currentSelectedPosition);
                    }
                }
            }
        }
    }

    private void onCaptureStateChanged(Boolean aBoolean) {
        LogHelper.log(TAG, "getInCapture aBoolean=" + aBoolean);
        // INVISIBLE rather than GONE keeps the bar's space in the layout while the capture
        // countdown is showing.
        binding.rootLayout.setVisibility(aBoolean ? View.INVISIBLE : View.VISIBLE);
    }

    private void onPhotoCaptureStateChanged(Boolean aBoolean) {
        LogHelper.log(TAG, "getInCapture aBoolean=" + aBoolean);
        binding.rootLayout.setVisibility(aBoolean ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * When the layout manager is missing, a click is ignored entirely, including the mode switch.
     */
    private void onModeItemClick(int position, String item) {
        LogHelper.log(TAG, "onItemClick  item=" + item);
        if (layoutManager != null) {
            layoutManager.scrollToPosition(position);
            applyCaptureModeOption(item);
        }
    }

    /**
     * Every observer is bound to the view lifecycle, so it stops at onDestroyView. With no
     * activity attached, captureDataModel stays null and nothing is observed.
     */
    public final void observeViewModels() {
        if (getActivity() != null) {
            LoadingViewModel.Companion.getInstance(requireActivity())
                    .getLoading()
                    .observe(getViewLifecycleOwner(), this::updateShutterState);
            this.captureDataModel = CaptureDataModel.Companion.getInstance();
            this.captureDataModel.getStreetSupportData().observe(getViewLifecycleOwner(), this::updateCaptureModes);
            this.captureDataModel.getCaptureModeLiveData().observe(getViewLifecycleOwner(), this::onModeChanged);
            CaptureController.Companion.getInstance().getCountDownShowing().observe(getViewLifecycleOwner(), this::onCaptureStateChanged);
            StreetPhotoCapture.Companion.getInstance().getCountDownShowing().observe(getViewLifecycleOwner(), this::onPhotoCaptureStateChanged);
        }
    }

    /**
     * Stops any fling first so the snap listener does not pick a mode halfway through the
     * collapse.
     */
    public void stopSnapping() {
        binding.rvCameraMode.stopScroll();
        binding.rootLayout.transitionToStart();
    }

    /**
     * Without an activity, the adapter and layout manager are never created, and later null checks
     * turn clicks and LiveData updates into no-ops.
     */
    public final void initModeList() {
        LogHelper.log(TAG, "initCaptureMode");
        if (getActivity() != null) {
            modeAdapter = new CaptureModeAdapter(getActivity());
            layoutManager = new RecycleViewCenterLayoutManager(RecyclerView.HORIZONTAL, false, modeAdapter.getItemRatio(), 1.0f);
            binding.rvCameraMode.setLayoutManager(layoutManager);
            modeAdapter.setOnItemClickListener(this::onModeItemClick);
            // Only watches touches: it returns the superclass result, so scrolling and item clicks
            // still reach the list.
            binding.rvCameraMode.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
                @Override
                public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent event) {
                    LogHelper.log(TAG, "onTouch onInterceptTouchEvent event=" + event.getAction() + " able=" + view.isEnabled());
                    if (view.isEnabled()) {
                        switch (event.getAction()) {
                            // A down touch cancels any pending collapse. If the bar sits fully at
                            // start it expands, but only inside StreetViewActivity, after that
                            // activity closes other fragments. In any other activity, a down touch
                            // only cancels the timer.
                            case MotionEvent.ACTION_DOWN -> {
                                handler.removeMessages(1);
                                if (MotionLayoutUtilsKt.isAtStart(binding.rootLayout)) {
                                    Runnable runnable = () -> {
                                        binding.rootLayout.transitionToEnd();
                                    };
                                    if (getActivity() instanceof StreetViewActivity) {
                                        ((StreetViewActivity) getActivity()).closePreFragmentsThen(runnable);
                                    }
                                }
                            }
                            case MotionEvent.ACTION_UP -> sendDelayCloseMessage();
                            // Dragging keeps cancelling the timer, so the bar cannot collapse
                            // mid-scroll; the following up touch starts a fresh five-second wait.
                            case MotionEvent.ACTION_MOVE -> handler.removeMessages(1);
                            default -> {
                            }
                        }
                    }
                    return super.onInterceptTouchEvent(view, event);
                }
            });
            binding.rvCameraMode.setAdapter(modeAdapter);
            int currentSelectedPosition = modeAdapter.getSelectedPosition();
            layoutManager.scrollToPosition(currentSelectedPosition);
            binding.rvCameraMode.addOnScrollListener(new RecyclerView.OnScrollListener() {
                // Created and attached in the instance initializer, so the list gets one snap
                // helper that lives as long as this listener.
                public final LinearSnapHelper snapHelper = new LinearSnapHelper();

                {
                    snapHelper.attachToRecyclerView(binding.rvCameraMode);
                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    LogHelper.log(TAG, "onScrollStateChanged newState=" + newState);
                    // Skips mode changes while the fragment is hidden or leaving, so a settle
                    // during teardown does not switch the camera.
                    if (!isHidden() && !isRemoving() && !isDetached()) {
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            if (layoutManager != null) {
                                View snap = snapHelper.findSnapView(layoutManager);
                                LogHelper.log(TAG, "onScrollStateChanged snap=" + snap);
                                if (snap != null) {
                                    // The snapped row's tag holds its mode string. Equal to the
                                    // current mode means the scroll went back to the same item,
                                    // and no tooltip or switch follows.
                                    String item = (String) snap.getTag();
                                    String currentCaptureMode = captureDataModel.getCaptureModeLiveData().getValue();
                                    if (TextUtils.equals(currentCaptureMode, item)) { //相同直接返回
                                        return;
                                    }
                                    applyCaptureModeOption(item);
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * True when the MotionLayout's target state is start, which means it is collapsed or already
     * collapsing.
     */
    public boolean isCaptureShowing() {
        return MotionLayoutUtilsKt.isTargetStart(binding.rootLayout);
    }

    //发送关闭MotionLayout延迟
    public final void sendDelayCloseMessage() {
        LogHelper.log(TAG, "sendDelayCloseMessage");
        handler.removeMessages(1);
        handler.sendMessageDelayed(Message.obtain(handler, 1), 5000);
    }


    @Override
    public void onPause() {
        super.onPause();
        // Drops the timer so it cannot fire while paused; onResume posts a new one.
        handler.removeMessages(1);
    }

    @Override
    public void onResume() {
        super.onResume();
        sendDelayCloseMessage();
    }

    /**
     * Passes the flag to setCaptureEnabled and does nothing unless the host is a CameraActivity.
     */
    public final void setCameraControlsVisible(boolean visible) {
        if (getActivity() instanceof CameraActivity) {
            CameraActivity activity = (CameraActivity) getActivity();
            activity.setCaptureEnabled(visible);
        }
    }


    /**
     * Runs the tooltip, then the switch request, then the adapter highlight, whether the call
     * comes from a click or from a scroll that settled.
     */
    public final void applyCaptureModeOption(@CameraCaptureMode String mode) {
        LogHelper.log(TAG, "setCaptureModeOption mode=" + mode);
        showModeTooltip(mode);
        this.captureDataModel.switchCaptureMode(getActivity(), mode);
        if (modeAdapter != null) {
            modeAdapter.setSelectedItem(mode);
        }
    }

    public final void resetBackgroundsTransparent() {
        binding.flContentBackground.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.camera_mode_background, null));
        binding.flContentMask.setBackground(ResourcesCompat.getDrawable(getResources(), android.R.color.transparent, null));
    }

    /**
     * Both drawables share one set of stops, so the background colours and the fade mask change at
     * the same positions along the bar.
     */
    public final void applyGradientBackground() {
        float[] stops = GradientPalette.gradientStops;

        GradientBarDrawable background = new GradientBarDrawable(
                GradientPalette.gradientColors,
                stops
        );
        background.setRounded(true);
        binding.flContentBackground.setBackground(background);

        GradientBarDrawable mask = new GradientBarDrawable(
                GradientPalette.fadeColors,
                stops
        );
        mask.setRounded(true);
        binding.flContentMask.setBackground(mask);
    }

    public final void showModeTooltip(@CameraCaptureMode String mode) {
        // A tooltip that is still showing is dismissed first so two never stack. One that has
        // already closed is simply replaced.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        int motionLayoutHeight = binding.rootLayout.getMeasuredHeight();
        popupWindow = new ToastPopup(getActivity(), CaptureModesKt.getModeTitle(getActivity(), mode));
        int dp12 = DensityUtils.dpToPx(getActivity(), 12f);
        // showAsDropDown places the popup below the anchor's bottom edge. Subtracting the anchor
        // height, the toast height and 12 dp lifts it to sit 12 dp above the bar. Example: a 200
        // px bar, a 40 px toast and 12 dp = 36 px give an offset of -276.
        int yOffset = -popupWindow.getToastHeight() - dp12 - motionLayoutHeight;
        popupWindow.showAsDropDown(binding.rootLayout, 0, yOffset);
    }
}
