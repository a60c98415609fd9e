/*
 * Declares typed handles for the gallery playback layout, one final field per view the layout
 * exposes, plus the mViewModel slot. The constructor receives each view already located in the
 * inflated hierarchy and stores it, after passing the binding component, root and observed-field
 * count to ViewDataBinding. The inflate overloads build the whole hierarchy from
 * R.layout.activity_player_gallery2 through ViewDataBinding.inflateInternal, with no parent and
 * without attaching. The caller must add the returned root to its window. Subclasses supply
 * setViewModel, which is where the model is stored and observed.
 */
package com.pi.pilot.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pi.pano.UnStitchedSurfaceView;
import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control2.gallery.GalleryPlayerModel;
import com.pi.pilot.go.widget.TransitionFrameLayout;

/**
 * 图库-播放界面
 */
public abstract class ActivityPlayerGallery2Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout editingTitleLayout;

  @NonNull
  public final ConstraintLayout editorBottomLayout;

  @NonNull
  public final ConstraintLayout editorTitleLayout;

  @NonNull
  public final ConstraintLayout editorTopLayout;

  @NonNull
  public final ConstraintLayout exportTitleLayout;

  /**
   * Clicking this layout calls notifyEntityLoaded on the view model in the implementing class.
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  /**
   * Neither this nor groupContentLayout gets a listener or visibility from the binding pass, so
   * callers fill and manage them directly.
   */
  @NonNull
  public final FrameLayout detailLayout;

  @NonNull
  public final FrameLayout groupContentLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBeauty;

  @NonNull
  public final ImageView ivCapture;

  @NonNull
  public final ImageView ivRecord;

  /**
   * A click on the play button sets the view model state to 5.
   */
  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPrevious;

  @NonNull
  public final ImageView ivFilter;

  /**
   * Hidden during a binding pass when the current entity's file type is "plv", shown otherwise.
   */
  @NonNull
  public final ImageView ivMute;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivPointAim;

  /**
   * Shown only when the entity has a file type and MediaPathUtils.isVideoType accepts it; hidden
   * when there is no file type.
   */
  @NonNull
  public final ImageView ivSpeedAction;

  @NonNull
  public final ImageView ivSpeedScale;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final MotionLayout topSettingLayout;

  @NonNull
  public final RelativeLayout bottomRelativeLayout;

  @NonNull
  public final RelativeLayout topRelativeLayout;

  @NonNull
  public final UnStitchedSurfaceView surfaceView;

  /**
   * Receives the GradientPalette background on every full refresh.
   */
  @NonNull
  public final TransitionFrameLayout transitionLayout;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvEditorTitle;

  /**
   * A click on the tip text calls confirmExport.
   */
  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvExport;

  @NonNull
  public final TextView tvExportTitle;

  @NonNull
  public final TextView tvRatio;

  @NonNull
  public final TextView tvSpeedScale;

  @NonNull
  public final TextView tvHint;

  /**
   * Written by setViewModel and read at click time and during each binding pass; it can be null,
   * in which case clicks do nothing.
   */
  public GalleryPlayerModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable objects the subclass will register;
   * the gallery implementation passes 1.
   */
  public ActivityPlayerGallery2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout editingTitleLayout, ConstraintLayout editorBottomLayout,
      ConstraintLayout editorTitleLayout, ConstraintLayout editorTopLayout,
      ConstraintLayout exportTitleLayout, ConstraintLayout rootConstraintLayout,
      FrameLayout detailLayout, FrameLayout groupContentLayout, ImageView ivBack,
      ImageView ivBeauty, ImageView ivCapture, ImageView ivRecord, ImageView ivPlay,
      ImageView ivNext, ImageView ivPrevious, ImageView ivFilter, ImageView ivMute,
      ImageView ivShare, ImageView ivDownload, ImageView ivEdit, ImageView ivPointAim,
      ImageView ivSpeedAction, ImageView ivSpeedScale, ImageView ivMore, ImageView ivClose,
      MotionLayout topSettingLayout, RelativeLayout bottomRelativeLayout,
      RelativeLayout topRelativeLayout, UnStitchedSurfaceView surfaceView,
      TransitionFrameLayout transitionLayout, TextView tvDuration, TextView tvEditorTitle,
      TextView tvTip, TextView tvExport, TextView tvExportTitle, TextView tvRatio,
      TextView tvSpeedScale, TextView tvHint) {
    // The base constructor must run before the fields are assigned, as Java requires.
    super(_bindingComponent, _root, _localFieldCount);
    this.editingTitleLayout = editingTitleLayout;
    this.editorBottomLayout = editorBottomLayout;
    this.editorTitleLayout = editorTitleLayout;
    this.editorTopLayout = editorTopLayout;
    this.exportTitleLayout = exportTitleLayout;
    this.rootConstraintLayout = rootConstraintLayout;
    this.detailLayout = detailLayout;
    this.groupContentLayout = groupContentLayout;
    this.ivBack = ivBack;
    this.ivBeauty = ivBeauty;
    this.ivCapture = ivCapture;
    this.ivRecord = ivRecord;
    this.ivPlay = ivPlay;
    this.ivNext = ivNext;
    this.ivPrevious = ivPrevious;
    this.ivFilter = ivFilter;
    this.ivMute = ivMute;
    this.ivShare = ivShare;
    this.ivDownload = ivDownload;
    this.ivEdit = ivEdit;
    this.ivPointAim = ivPointAim;
    this.ivSpeedAction = ivSpeedAction;
    this.ivSpeedScale = ivSpeedScale;
    this.ivMore = ivMore;
    this.ivClose = ivClose;
    this.topSettingLayout = topSettingLayout;
    this.bottomRelativeLayout = bottomRelativeLayout;
    this.topRelativeLayout = topRelativeLayout;
    this.surfaceView = surfaceView;
    this.transitionLayout = transitionLayout;
    this.tvDuration = tvDuration;
    this.tvEditorTitle = tvEditorTitle;
    this.tvTip = tvTip;
    this.tvExport = tvExport;
    this.tvExportTitle = tvExportTitle;
    this.tvRatio = tvRatio;
    this.tvSpeedScale = tvSpeedScale;
    this.tvHint = tvHint;
  }

  /**
   * Implementations must store the model in mViewModel, since the click callbacks read it from
   * there.
   */
  public abstract void setViewModel(@Nullable GalleryPlayerModel viewModel);

  @NonNull
  public static ActivityPlayerGallery2Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default DataBindingComponent set through DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPlayerGallery2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach mean layout parameters of the root come only from the
    // layout file until the caller attaches it.
    return (ActivityPlayerGallery2Binding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_player_gallery2, null, false, component);
  }
}
