/*
 * Shows a horizontal, snapping list of live capture types inside a MotionLayout that moves to its
 * end state when the list is touched and back to its start state after five seconds without touch.
 * Touches on the list cancel or schedule a delayed main-thread message. When that message fires,
 * the layout returns to its start state. A capture type is applied either by tapping an item or by
 * letting a scroll settle on a snapped item, and both paths go through setCaptureType, which shows
 * a toast popup, calls the subclass hook and marks the adapter. Transition callbacks swap between
 * plain and gradient backgrounds and toggle the host LiveActivity's capture-type control, while a
 * shared loading flag disables and dims the list.
 */
package com.pi.pilot.go.ui.control2.live2.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.fragment.app.Fragment;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSnapHelper;

import com.pi.pi8895.R;
import com.pi.pilot.go.databinding.FragmentCaptureTypeSelectBinding;
import com.pi.pilot.go.ui.control2.LoadingViewModel;
import com.pi.pilot.go.ui.control2.camera.capture.CaptureDataModel;
import com.pi.pilot.go.ui.control2.live2.LiveActivity;
import com.pi.pilot.go.ui.control2.live2.ModeSelectAdapter;
import com.pi.pilot.go.widget.RecycleViewCenterLayoutManager;
import com.pi.pilot.go.widget.ToastPopup;
import com.pi.pilot.go.widget.GradientBarDrawable;
import com.pi.pilot.go.utils.DensityUtils;
import com.pi.pilot.open.annotation.LiveCaptureType;

import app.camera.control.GradientPalette;
import app.camera.control.MotionLayoutUtilsKt;
import app.camera.control.MotionTransitionListener;

import com.pi.pilot.core.media.util.LogHelper;

/**
 *   自动退出策略: 可见时, 5秒后关闭, 每次滑动重新计时, 每次点击重新计时
 *
 */
public abstract class CaptureTypeSelectFragment extends Fragment {
    public static final String TAG = CaptureTypeSelectFragment.class.getSimpleName();
    /**
     * What identifies the delayed-close message; sendDelayCloseMessage, the touch listener and
     * onPause all add or remove it by this code.
     */
    private static final int MSG_DELAY_CLOSE = 0x01;
    public FragmentCaptureTypeSelectBinding binding;
    public RecycleViewCenterLayoutManager layoutManager;
    public ModeSelectAdapter adapter;
    public ToastPopup popup;
    /**
     * Bound to the main looper so the close runs on the UI thread and may touch views; the close
     * is skipped when isMotionCompleted already reports the start state as the target.
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_DELAY_CLOSE) {
                if (!isMotionCompleted()) {
                    stopScrolling();
                }
            }
        }
    };
    public final MotionTransitionListener transitionListener = new MotionTransitionListener() {

        @Override
        public void onEndTransitionCompleted(MotionLayout motionLayout, int currentId) {
            super.onEndTransitionCompleted(motionLayout, currentId);
            LogHelper.log(TAG, "onEndTransitionCompleted ");
            // Once the end state is reached, the gradient backgrounds set in
            // onStartTransitionStarted are replaced by the plain ones and the activity's
            // capture-type control is enabled again.
            setPlainBackgrounds();
            setLiveActivityEnabled(true);
        }

        @Override
        public void onEndTransitionStarted(MotionLayout motionLayout, int startId, int endId) {
            super.onEndTransitionStarted(motionLayout, startId, endId);
            LogHelper.log(TAG, "onEndTransitionStarted ");
            // The activity's capture-type control is disabled while the layout moves toward its
            // end state, and re-enabled when that move completes.
            setLiveActivityEnabled(false);
        }

        @Override
        public void onStartTransitionStarted(MotionLayout motionLayout, int startId, int endId) {
            super.onStartTransitionStarted(motionLayout, startId, endId);
            // Moving back toward the start state switches to the gradient background and fade mask
            // and keeps the activity's capture-type control enabled.
            setGradientBackgrounds();
            setLiveActivityEnabled(true);
        }
    };

    public static String getLogTag() {
        return TAG;
    }

    /**
     * Returns without observing or calling onModeReady when no activity is attached; observing
     * with the view lifecycle owner ties the busy updates to this view, and onModeReady runs only
     * after the observer is registered.
     */
    public final void observeViewModels() {
        Context context = getActivity();
        if (context == null) {
            return;
        }
        LoadingViewModel model = LoadingViewModel.Companion.getInstance(requireActivity());
        model.getLoading().observe(getViewLifecycleOwner(), this::updateBusyState);
        onModeReady();
    }

    /**
     * While loading, the list is disabled, so the touch listener below ignores it, and the whole
     * layout is drawn at half opacity; both revert when loading ends.
     */
    private void updateBusyState(Boolean loading) {
        binding.rvCaptureType.setEnabled(!loading);
        binding.rootLayout.setAlpha(!loading ? 1 : 0.5f);
    }

    /**
     * Stops any fling first so a snapping scroll does not keep running while the layout animates
     * back to its start state.
     */
    public void stopScrolling() {
        binding.rvCaptureType.stopScroll();
        binding.rootLayout.transitionToStart();
    }

    /**
     * Click path: nothing happens until setupCaptureList has created the layout manager; the list
     * scrolls to the tapped position and then the type is applied.
     */
    private void onItemSelected(int position, String item) {
        LogHelper.log(TAG, "onItemClick  item=" + item);
        if (layoutManager != null) {
            layoutManager.scrollToPosition(position);
            setCaptureType(item);
        }
    }

    /**
     * Needs the binding to be inflated already; with no attached activity it returns before any
     * adapter or layout manager exists.
     */
    public final void setupCaptureList() {
        LogHelper.log(TAG, "initCaptureMode");
        Context context = getActivity();
        if (context == null) {
            return;
        }
        adapter = new ModeSelectAdapter(getActivity());
        // The layout manager takes the adapter's item ratio, so the adapter must be built first.
        layoutManager = new RecycleViewCenterLayoutManager(LinearLayoutManager.HORIZONTAL, false, adapter.getItemRatio(), 1f);
        binding.rvCaptureType.setLayoutManager(layoutManager);
        adapter.setOnItemClickListener(this::onItemSelected);

        binding.rvCaptureType.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {

            private void resetTransition() {
                binding.rootLayout.transitionToEnd();
            }

            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                // Touches on a disabled (busy) list neither cancel nor schedule the close.
                if (rv.isEnabled()) {
                    switch (e.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            handler.removeMessages(MSG_DELAY_CLOSE);
                            // The move to the end state is posted only when the layout sits at its
                            // start state, so touching an already open list does not restart the
                            // transition; on a host that is not a LiveActivity nothing is posted.
                            if (MotionLayoutUtilsKt.isAtStart(binding.rootLayout)) {
                                Runnable work = this::resetTransition;
                                Activity activity = getActivity();
                                if (activity instanceof LiveActivity) {
                                    LiveActivity live = (LiveActivity) activity;
                                    live.postWork(work);
                                }
                            }
                            break;
                        case MotionEvent.ACTION_MOVE:
                            handler.removeMessages(MSG_DELAY_CLOSE);
                            break;
                        case MotionEvent.ACTION_UP:
                            // Lifting the finger starts a fresh five-second countdown.
                            sendDelayCloseMessage();
                            break;
                    }
                }
                // Returns the default result so the list still receives and handles the touch
                // itself.
                return super.onInterceptTouchEvent(rv, e);
            }
        });
        binding.rvCaptureType.setAdapter(adapter);
        // The adapter's current selection is shown before the scroll listener exists, so this
        // initial scroll does not go through the snap check.
        int defaultPos = adapter.getSelectedPosition();
        layoutManager.scrollToPosition(defaultPos);

        binding.rvCaptureType.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Created and attached once when the listener is built, so the snapping and the idle
            // check below use the same helper.
            private final LinearSnapHelper snapHelper = new LinearSnapHelper();

            {
                snapHelper.attachToRecyclerView(binding.rvCaptureType);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LogHelper.log(TAG, "onScrollStateChanged newState=" + newState);
                // Scroll events arriving while the fragment is hidden, being removed or detached
                // never change the capture type.
                if (!isHidden() && !isRemoving() && !isDetached()) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager != null) {
                        View snap = snapHelper.findSnapView(layoutManager);
                        LogHelper.log(TAG, "onScrollStateChanged snap=" + snap);
                        if (snap != null) {
                            String tag = (String) snap.getTag();
                            String mode = CaptureDataModel.getInstance().getCaptureModeLiveData().getValue();
                            // The snapped view's tag holds a capture type, applied only when it
                            // differs from the type derived from the current capture mode;
                            // settling on the already active type does nothing, and nothing is
                            // applied while the mode is null.
                            if (mode != null && !TextUtils.equals(tag, LiveOptionHelper.getCaptureType(mode))) {
                                setCaptureType(tag);
                            }
                        }
                    }
                }

            }
        });
    }

    /**
     * Returns the MotionLayout helper's isTargetStart result for the root layout; when true, the
     * delayed close does nothing.
     */
    public boolean isMotionCompleted() {
        return MotionLayoutUtilsKt.isTargetStart(binding.rootLayout);
    }

    /**
     * Removing first keeps at most one pending close, so each call restarts the 5000 ms countdown
     * instead of queuing a second one.
     */
    public final void sendDelayCloseMessage() {
        LogHelper.log(TAG, "sendDelayCloseMessage");
        handler.removeMessages(MSG_DELAY_CLOSE);
        handler.sendMessageDelayed(Message.obtain(handler, MSG_DELAY_CLOSE), 5000);
    }

    /**
     * Shared by the tap and snap paths; with no activity nothing is shown, forwarded or marked,
     * and the adapter is updated only once setupCaptureList has built it.
     */
    public final void setCaptureType(@LiveCaptureType String item) {
        LogHelper.log(TAG, "setCaptureType mode=" + item);
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        showCapturePopup(item);
        onCaptureTypeSelected(item);
        if (adapter != null) {
            adapter.setSelectedItem(item);
        }
    }

    /**
     * Has no effect unless the host activity is a LiveActivity.
     */
    public final void setLiveActivityEnabled(boolean enabled) {
        Activity activity = getActivity();
        if (activity instanceof LiveActivity) {
            ((LiveActivity) activity).setCaptureTypeEnabled(enabled);
        }
    }

    /**
     * Subclass hook receiving each capture type applied through setCaptureType, after its popup
     * has been shown.
     */
    public abstract void onCaptureTypeSelected(@LiveCaptureType String item);

    /**
     * Called at the end of each observeViewModels call, after the loading observer is registered.
     */
    public abstract void onModeReady();

    public final void setPlainBackgrounds() {
        binding.flContentBackground.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.camera_mode_background, null));
        binding.flContentMask.setBackground(ResourcesCompat.getDrawable(getResources(), android.R.color.transparent, null));
    }

    /**
     * Both drawables share the same stop positions, so the colored background and the fade mask
     * line up; both are drawn rounded.
     */
    public final void setGradientBackgrounds() {
        float[] stops = GradientPalette.gradientStops;
        GradientBarDrawable drawable = new GradientBarDrawable(GradientPalette.gradientColors, stops);
        drawable.setRounded(true);
        binding.flContentBackground.setBackground(drawable);

        GradientBarDrawable mask = new GradientBarDrawable(GradientPalette.fadeColors, stops);
        mask.setRounded(true);
        binding.flContentMask.setBackground(mask);
    }

    /**
     * Returns without showing anything while no activity is attached or the capture mode is still
     * null.
     */
    public void showCapturePopup(@LiveCaptureType String liveCapture) {
        String mode = CaptureDataModel.getInstance().getCaptureModeLiveData().getValue();
        Context context = getActivity();
        if (context == null || mode == null) {
            return;
        }
        // Only one popup is kept: a visible one is dismissed before a new one is created.
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
            popup = null;
        }
        int xOffset = 0;
        int height = binding.rootLayout.getMeasuredHeight();

        String text = LiveOptionHelper.getModeName(requireActivity(), liveCapture);
        popup = new ToastPopup(getActivity(), text);
        int gap = DensityUtils.dp(getActivity(), 12);
        // place the popup above the root layout
        int yOffset = -(popup.getToastHeight() + height + gap);
        // Worked example: a 40 px popup, a 100 px root layout and 12 dp equal to 36 px give -(40 +
        // 100 + 36) = -176 px; before the root layout is measured its height counts as 0.
        popup.showAsDropDown(binding.rootLayout, xOffset, yOffset);
    }

    /**
     * The binding is inflated first because every later step reads it; the list and plain
     * backgrounds are set up before the transition listener is attached, and the capture-type
     * control starts enabled.
     */
    @SuppressLint({"ClickableViewAccessibility", "UseCompatLoadingForDrawables"})
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCaptureTypeSelectBinding.inflate(inflater);
        setupCaptureList();
        setLiveActivityEnabled(true);
        setPlainBackgrounds();
        observeViewModels();
        binding.rootLayout.setTransitionListener(transitionListener);
        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        // A close queued before pausing cannot fire while the fragment is paused.
        handler.removeMessages(MSG_DELAY_CLOSE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume restarts the five-second countdown, so the list returns to its start state
        // on its own even without any touch.
        sendDelayCloseMessage();
    }
}
