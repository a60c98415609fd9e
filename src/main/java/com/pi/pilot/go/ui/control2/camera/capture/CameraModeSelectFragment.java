/*
 * Shows the capture modes as a horizontal list that snaps to the centered item, inside a
 * MotionLayout bar that expands when touched and collapses after five seconds without touches. A
 * mode is picked either by tapping an item or by where the snap lands once scrolling stops; both
 * paths go through setCaptureModeOption, which shows a toast above the bar, asks the shared
 * CaptureDataModel to switch and highlights the item in the adapter. In the other direction,
 * observers on the model's supported-mode and current-mode LiveData rebuild the adapter and scroll
 * to the selection. Handler message 1 is the collapse timer: touch down and move cancel it, touch
 * up and onResume restart it, and onPause drops it. The MotionLayout transition callbacks swap the
 * bar between default and gradient backgrounds and toggle the activity's capture-enabled flag.
 */
package com.pi.pilot.go.ui.control2.camera.capture;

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
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSnapHelper;

import com.pi.pi8895.R;
import com.pi.pilot.go.databinding.FragmentCameraModeSelectBinding;
import com.pi.pilot.go.ui.control2.camera.CameraActivity;
import com.pi.pilot.go.ui.control2.camera.photos.photo.TakePictureController;
import com.pi.pilot.go.ui.control2.LoadingViewModel;
import com.pi.pilot.go.widget.GradientBarDrawable;
import com.pi.pilot.go.widget.RecycleViewCenterLayoutManager;
import com.pi.pilot.go.widget.ToastPopup;
import com.pi.pilot.go.utils.DensityUtils;
import com.pi.pilot.open.annotation.CameraCaptureMode;

import app.camera.control.CaptureModesKt;
import app.camera.control.GradientPalette;
import app.camera.control.MotionLayoutUtilsKt;
import app.camera.control.MotionTransitionListener;
import app.camera.control.TripleFragment;
import app.ui.select.CaptureController;

import com.pi.pilot.core.media.util.LogHelper;

import java.util.List;

public class CameraModeSelectFragment extends TripleFragment {

  public final static String TAG = CameraModeSelectFragment.class.getSimpleName();


  /**
   * Set in onCreateView; each method here that touches views reads it without a null check, so
   * none may run before inflation.
   */
  public FragmentCameraModeSelectBinding binding;
  public CaptureModeAdapter modeAdapter;
  public RecycleViewCenterLayoutManager layoutManager;
  public ToastPopup toastPopup;


  /**
   * Null until observeViewModels runs; setCaptureModeOption and the snap comparison in the scroll
   * listener dereference it.
   */
  public CaptureDataModel captureDataModel;


  /**
   * Main-thread collapse timer for message 1. It collapses the bar only when the MotionLayout is
   * not already heading to its start state, so a collapse already under way is not started again.
   */
  public final Handler handler = new Handler(Looper.getMainLooper()) {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      switch (msg.what) {
        case 1:
          if (!isAtTargetStart()) {
            hideCaptureMenu();
          }
          break;
      }
    }
  };

  /**
   * While loading, the list is disabled; the touch listener then skips its timer and expand logic.
   */
  private void setListEnabled(Boolean isLoading) {
    final boolean able = !isLoading;
    binding.rvCameraMode.setEnabled(able);
  }


  /**
   * Rebuilds the list around the mode the model currently holds. It does nothing when no mode is
   * selected yet, or when initCaptureMode has not built the adapter and layout manager.
   */
  private void onCaptureModesChanged(List<String> modes) {
    String selectedMode = captureDataModel.getCaptureModeLiveData().getValue();
    if (!TextUtils.isEmpty(selectedMode) && modeAdapter != null && layoutManager != null &&
        modes != null) {
      modeAdapter.setItems(modes, selectedMode);
      final int position = modeAdapter.getSelectedPosition();
      layoutManager.scrollToPosition(position);
    }
  }


  /**
   * Accepts only keys listed by getCameraModeKeys, and rebuilds only when the adapter shows a
   * different mode, so a value the adapter already displays causes no reset or scroll.
   */
  private void onModeChanged(@CameraCaptureMode String mode) {
    LogHelper.debug(TAG, "onCreateView mode=" + mode + " mModeAdapter=" + modeAdapter);
    if (!CaptureModesKt.getCameraModeKeys().contains(mode)) {
      return;
    }
    if (!TextUtils.isEmpty(mode) && modeAdapter != null && layoutManager != null) {
      List<String> captureModes = captureDataModel.getCameraSupportData().getValue();
      LogHelper.debug(TAG, "onCreateView captureModes=" + captureModes);
      if (captureModes != null) {
        // 如果不相同，则重新设置
        if (!TextUtils.equals(mode, modeAdapter.getSelectedMode())) {
          modeAdapter.setItems(captureModes, mode);
          final int position = modeAdapter.getSelectedPosition();
          layoutManager.scrollToPosition(position);
        }
      }
    }
  }

  /**
   * Both countdown observers write the same root visibility, so whichever reports last decides it;
   * INVISIBLE keeps the bar's space in the layout.
   */
  private void onCaptureStateChanged(Boolean inCapture) {
    LogHelper.debug(TAG, "getInCapture aBoolean=" + inCapture);
    binding.rootLayout.setVisibility(inCapture ? View.INVISIBLE : View.VISIBLE);
  }

  private void onTakingPictureChanged(Boolean taking) {
    LogHelper.debug(TAG, "getInCapture aBoolean=" + taking);
    binding.rootLayout.setVisibility(taking ? View.INVISIBLE : View.VISIBLE);
  }

  /**
   * Does nothing, not even applying the mode, when the layout manager has not been built.
   */
  private void onModeItemClicked(int position, String item) {
    LogHelper.debug(TAG, "onItemClick  item=" + item);
    if (layoutManager != null) {
      layoutManager.scrollToPosition(position);
      setCaptureModeOption(item);
    }
  }

  /**
   * All observers, the loading one included, use the view lifecycle owner.
   * captureDataModel is first assigned here, and setCaptureModeOption and the
   * scroll listener rely on it.
   */
  public final void observeViewModels() {
    if (getActivity() == null) {
      return;
    }
    // 监听摄像头加载状态
    LoadingViewModel.Companion.getInstance(requireActivity())
        .getLoading().observe(getViewLifecycleOwner(), this::setListEnabled);
    // Assigned before the observers below, because a LiveData that already holds a value delivers
    // it as soon as the observer is active, and those callbacks read this field.
    captureDataModel = CaptureDataModel.Companion.getInstance();
    captureDataModel.getCameraSupportData()
        .observe(getViewLifecycleOwner(), this::onCaptureModesChanged);
    captureDataModel.getCaptureModeLiveData().observe(getViewLifecycleOwner(), this::onModeChanged);
    CaptureController.Companion.getInstance().getCountDownShowing()
        .observe(getViewLifecycleOwner(), this::onCaptureStateChanged);
    TakePictureController.Companion.getInstance().getCountDownShowing()
        .observe(getViewLifecycleOwner(), this::onTakingPictureChanged);
  }


  public void hideCaptureMenu() {
    binding.rvCameraMode.stopScroll(); //需要立即停止滚动
    // Animates the bar back to its collapsed start state.
    binding.rootLayout.transitionToStart();
  }

  /**
   * Needs binding to be inflated. It wires the adapter, the centering layout manager, the touch
   * listener that drives the collapse timer and the snap listener that applies modes.
   */
  public final void initCaptureMode() {
    LogHelper.debug(TAG, "initCaptureMode");
    if (getActivity() == null) {
      return;
    }
    modeAdapter = new CaptureModeAdapter(getActivity());
    layoutManager = new RecycleViewCenterLayoutManager(RecyclerView.HORIZONTAL, false,
        modeAdapter.getItemRatio(),
        1.0f
    );
    binding.rvCameraMode.setLayoutManager(layoutManager);

    modeAdapter.setOnItemClickListener(this::onModeItemClicked);
    // 按下时取消自动收起，抬起后重新计时收起
    binding.rvCameraMode.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {

      private void expandRootLayout() {
        binding.rootLayout.transitionToEnd();
      }

      @Override
      public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        LogHelper.debug(TAG, "onTouch onInterceptTouchEvent event=" + e.getAction() + " able=" + rv.isEnabled());
        if (!rv.isEnabled()) {
          return super.onInterceptTouchEvent(rv, e);
        }
        switch (e.getAction()) {
          case MotionEvent.ACTION_DOWN:
            // Cancels any pending collapse while a finger is down.
            handler.removeMessages(1);

            // Expands only from the collapsed state: the host activity first closes its other
            // fragments and then runs the expand callback. If the host is not a CameraActivity,
            // the bar stays collapsed.
            if (MotionLayoutUtilsKt.isAtStart(binding.rootLayout)) {
              /**
               * 从点击到打开
               */
              final Runnable cb = this::expandRootLayout;
              if (getActivity() instanceof CameraActivity) {
                ((CameraActivity) getActivity()).closeFragmentsThen(cb);
              }
            }
            break;

          case MotionEvent.ACTION_UP:
            // Restarts the five-second collapse countdown once the finger lifts.
            sendDelayCloseMessage();
            break;

          case MotionEvent.ACTION_MOVE:
            handler.removeMessages(1);
            break;
        }
        // Returns the base result, which is false, so touches still reach the list for scrolling
        // and item clicks.
        return super.onInterceptTouchEvent(rv, e);
      }

    });
    binding.rvCameraMode.setAdapter(modeAdapter);
    final int position = modeAdapter.getSelectedPosition();
    layoutManager.scrollToPosition(position);

    //用于选中变化
    binding.rvCameraMode.addOnScrollListener(new RecyclerView.OnScrollListener() {
      // One helper both snaps the list and is asked which view is centered. It is attached in the
      // initializer so snapping works as soon as the listener exists.
      final LinearSnapHelper snapHelper = new LinearSnapHelper();

      {
        snapHelper.attachToRecyclerView(binding.rvCameraMode);
      }

      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        LogHelper.debug(TAG, "onScrollStateChanged newState=" + newState);
        // Ignores scroll events while the fragment is hidden or leaving.
        if (isHidden() || isRemoving() || isDetached()) {
          return;
        }
        //滑动状态停止
        if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager != null) {
          final View snap = snapHelper.findSnapView(layoutManager);
          LogHelper.debug(TAG, "onScrollStateChanged snap=" + snap);
          if (snap != null) {
            // The cast requires each item view's tag to be a String or null. The comparison stops
            // a scroll that lands on the current mode, such as one caused by an observer's
            // scrollToPosition, from switching that mode again.
            final Object tag = snap.getTag();
            String ms = (String) tag;
            if (!TextUtils.equals(captureDataModel.getCaptureModeLiveData().getValue(), ms)) {
              setCaptureModeOption(ms);
            }
          }
        }
      }
    });

  }

  public boolean isAtTargetStart() {
    return MotionLayoutUtilsKt.isTargetStart(binding.rootLayout);
  }

  /**
   * Removing the pending message first keeps at most one collapse queued, 5000 ms after the latest
   * call.
   */
  public final void sendDelayCloseMessage() {
    LogHelper.debug(TAG, "sendDelayCloseMessage");
    handler.removeMessages(1);
    Message message = Message.obtain(handler, 1);
    handler.sendMessageDelayed(message, 5000);
  }


  public final void updateCaptureEnabled(boolean enable) {
    // Forwarded only when the host is a CameraActivity; otherwise nothing happens.
    if (getActivity() instanceof CameraActivity) {
      ((CameraActivity) getActivity()).setCaptureEnabled(enable);
    }
  }


  /**
   * Order: toast first, then the model switch, then the adapter highlight. captureDataModel must
   * already be assigned.
   */
  public final void setCaptureModeOption(@CameraCaptureMode String mode) {
    LogHelper.debug(TAG, "setCaptureModeOption mode=" + mode);
    showModePopup(mode);
    captureDataModel.switchCaptureMode(getActivity(), mode);
    if (modeAdapter != null) {
      modeAdapter.setSelectedItem(mode);
    }
  }

  public final void applyDefaultBackgrounds() {
    // Default look: the mode background drawable with a transparent mask layer.
    binding.flContentBackground.setBackground(
        ResourcesCompat.getDrawable(getResources(), R.drawable.camera_mode_background, null));
    binding.flContentMask.setBackground(
        ResourcesCompat.getDrawable(getResources(), android.R.color.transparent, null));
  }

  /**
   * Both layers use the same stops and rounding and differ only in their color arrays.
   */
  public final void applyGradientBackgrounds() {
    float[] gradientStops = GradientPalette.gradientStops;
    GradientBarDrawable gradientBarDrawable =
        new GradientBarDrawable(GradientPalette.gradientColors, gradientStops);
    gradientBarDrawable.setRounded(true);
    binding.flContentBackground.setBackground(gradientBarDrawable);

    // mask层渐变
    GradientBarDrawable maskBackground =
        new GradientBarDrawable(GradientPalette.fadeColors, gradientStops);
    maskBackground.setRounded(true);
    binding.flContentMask.setBackground(maskBackground);
  }


  public final void showModePopup(@CameraCaptureMode String mode) {
    // Keeps at most one mode toast on screen.
    if (toastPopup != null && toastPopup.isShowing()) {
      toastPopup.dismiss();
      toastPopup = null;
    }
    // Measured height is 0 before the first layout pass, which would put the toast lower.
    final int layoutHeight = binding.rootLayout.getMeasuredHeight();
    toastPopup =
        new ToastPopup(getActivity(), CaptureModesKt.getModeTitle(getActivity(), mode));
    final int offset = DensityUtils.dpToPx(getActivity(), 12f);
    // The drop-down starts at the bar's bottom edge. Example: bar 150 px, toast 60 px and 12 dp =
    // 36 px at density 3 give yOffset -246, which moves the toast up past the bar, past its own
    // height, and then 36 px more, leaving a 12 dp gap above the bar.
    final int yOffset = -toastPopup.getToastHeight() - offset - layoutHeight;
    toastPopup.showAsDropDown(binding.rootLayout, 0, yOffset);
  }


  @SuppressLint({"ClickableViewAccessibility", "UseCompatLoadingForDrawables"})
  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState
  ) {
    // Order matters: the list is built before the observers, so the first LiveData delivery finds
    // the adapter and layout manager.
    binding = FragmentCameraModeSelectBinding.inflate(inflater);
    // 界面布局
    initCaptureMode();
    updateCaptureEnabled(true);
    applyDefaultBackgrounds();

    // 监听实时视图数据
    observeViewModels();

    // 手势监听
    binding.rootLayout.setTransitionListener(transitionListener);
    return binding.getRoot();
  }

  @Override
  public void onPause() {
    super.onPause();
    // No collapse fires while paused; onResume starts a fresh five-second countdown.
    handler.removeMessages(1);
  }

  @Override
  public void onResume() {
    super.onResume();
    sendDelayCloseMessage();
  }


  /**
   * When a transition toward the end state starts, capture is disabled until it completes;
   * completion restores the default backgrounds. When a transition toward the start state starts,
   * the gradient backgrounds are applied and capture is enabled.
   */
  public final MotionTransitionListener transitionListener = new MotionTransitionListener() {

    @Override
    public void onEndTransitionStarted(MotionLayout motionLayout, int startId, int endId) {
      super.onEndTransitionStarted(motionLayout, startId, endId);
      LogHelper.debug(TAG, "onEndTransitionStarted ");
      updateCaptureEnabled(false);
    }

    @Override
    public void onEndTransitionCompleted(MotionLayout motionLayout, int currentId) {
      super.onEndTransitionCompleted(motionLayout, currentId);
      LogHelper.debug(TAG, "onEndTransitionCompleted ");
      applyDefaultBackgrounds();
      updateCaptureEnabled(true);
    }

    @Override
    public void onStartTransitionStarted(MotionLayout l, int startId, int endId) {
      super.onStartTransitionStarted(l, startId, endId);
      applyGradientBackgrounds();
      updateCaptureEnabled(true);
    }
  };


}
