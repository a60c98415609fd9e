/*
 * Connects the gallery playback layout to a GalleryPlayerModel. The constructor maps 38 view slots
 * onto the base fields and gives each clickable view a PositionClickListener carrying an id from 1
 * to 17. It then requests a full rebind. Clicks come back through onPositionClick, which switches
 * on that id and forwards to the current view model, skipping the call when none is set.
 * dirtyFlags, guarded by the instance lock, records pending work: 0x2 redoes listeners and
 * background, 0x1 marks a view model change. executeBindings snapshots and clears it, then derives
 * the mute and speed-action visibility from the current entity's file type.
 */
package com.pi.pilot.go.databinding;

import app.media.file.MediaPathUtils;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pi.pi8895.R;
import com.pi.pilot.go.databanding.ViewGroupBindingAdapter;
import com.pi.pilot.go.ui.control2.BaseControlViewModel2;
import com.pi.pilot.go.ui.control2.gallery.GalleryPlayerModel;
import com.pi.pilot.open.entity.PiFileEntity;

import app.ui.listeners.PositionClickListener;
import app.camera.control.GradientPalette;

/**
 * 图库-播放界面
 */
public class ActivityPlayerGallery2BindingImpl extends ActivityPlayerGallery2Binding implements PositionClickListener.OnPositionClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 0 to 18 hold the views found by their tags and cleared in the constructor; the ids
        // here fill slots 19 to 37, giving 38 in total.
        sViewsWithIds.put(R.id.surface_view, 19);
        sViewsWithIds.put(R.id.cl_editor_title_layout, 20);
        sViewsWithIds.put(R.id.cl_export_title_layout, 21);
        sViewsWithIds.put(R.id.tv_export_title, 22);
        sViewsWithIds.put(R.id.cl_editing_title_layout, 23);
        sViewsWithIds.put(R.id.tv_editor_title, 24);
        sViewsWithIds.put(R.id.iv_point_aim, 25);
        sViewsWithIds.put(R.id.cl_editor_top_layout, 26);
        sViewsWithIds.put(R.id.tv_ratio, 27);
        sViewsWithIds.put(R.id.iv_filter, 28);
        sViewsWithIds.put(R.id.iv_beauty, 29);
        sViewsWithIds.put(R.id.iv_speed_scale, 30);
        sViewsWithIds.put(R.id.tv_speed_scale, 31);
        sViewsWithIds.put(R.id.ml_top_setting, 32);
        sViewsWithIds.put(R.id.tv_tip, 33);
        sViewsWithIds.put(R.id.cl_editor_bottom_layout, 34);
        sViewsWithIds.put(R.id.fl_group_content, 35);
        sViewsWithIds.put(R.id.tv_duration, 36);
        sViewsWithIds.put(R.id.fl_detail, 37);
    }

    /**
     * The -1 start value never reaches a pass, because the constructor ends with invalidateAll.
     * Bits 0x4 to 0x80 are only ever set on the local copy inside executeBindings.
     */
    public long dirtyFlags = -1;
    // listeners
    @Nullable
    public final View.OnClickListener ivEditClickListener;
    @Nullable
    public final View.OnClickListener ivMuteClickListener;
    @Nullable
    public final View.OnClickListener ivPlayClickListener;
    @Nullable
    public final View.OnClickListener tvTipClickListener;
    @Nullable
    public final View.OnClickListener ivShareClickListener;
    @Nullable
    public final View.OnClickListener ivSpeedActionClickListener;
    @Nullable
    public final View.OnClickListener rootConstraintLayoutClickListener;
    @Nullable
    public final View.OnClickListener ivCaptureClickListener;
    @Nullable
    public final View.OnClickListener ivNextClickListener;
    @Nullable
    public final View.OnClickListener ivMoreClickListener;
    @Nullable
    public final View.OnClickListener ivBackClickListener;
    @Nullable
    public final View.OnClickListener ivRecordClickListener;
    @Nullable
    public final View.OnClickListener ivDownloadClickListener;
    @Nullable
    public final View.OnClickListener ivPreviousClickListener;
    @Nullable
    public final View.OnClickListener tvExportClickListener;
    @Nullable
    public final View.OnClickListener ivCloseClickListener;
    /**
     * Every listener is final and created once; each is attached only when a full-refresh pass
     * runs.
     */
    @Nullable
    public final View.OnClickListener bottomRelativeLayoutClickListener;

    public ActivityPlayerGallery2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 38 matches the highest slot index 37 plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    public ActivityPlayerGallery2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must follow the base constructor's parameter order. For example, slot 0
        // is the top RelativeLayout at the layout root and slot 12 is rootConstraintLayout.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[37]
            , (android.widget.FrameLayout) bindings[35]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.pi.pano.UnStitchedSurfaceView) bindings[19]
            , (com.pi.pilot.go.widget.TransitionFrameLayout) bindings[13]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[33]
            );
        // Each cleared view is one that mapBindings located by its tag in slots 0 to 18.
        this.rootConstraintLayout.setTag(null);
        this.ivBack.setTag(null);
        this.ivCapture.setTag(null);
        this.ivRecord.setTag(null);
        this.ivPlay.setTag(null);
        this.ivNext.setTag(null);
        this.ivPrevious.setTag(null);
        this.ivMute.setTag(null);
        this.ivShare.setTag(null);
        this.ivDownload.setTag(null);
        this.ivEdit.setTag(null);
        this.ivSpeedAction.setTag(null);
        this.ivMore.setTag(null);
        this.ivClose.setTag(null);
        this.bottomRelativeLayout.setTag(null);
        this.topRelativeLayout.setTag(null);
        this.transitionLayout.setTag(null);
        this.tvTip.setTag(null);
        this.tvExport.setTag(null);
        setRootTag(root);
        // listeners
        ivEditClickListener = new PositionClickListener(this, 15);
        // The second argument is the id handed back to onPositionClick, so ids must stay unique
        // and match its switch. For example, ivMute sends 3, which calls notifyEntityAction.
        ivMuteClickListener = new PositionClickListener(this, 3);
        ivPlayClickListener = new PositionClickListener(this, 11);
        tvTipClickListener = new PositionClickListener(this, 7);
        ivShareClickListener = new PositionClickListener(this, 4);
        ivSpeedActionClickListener = new PositionClickListener(this, 16);
        rootConstraintLayoutClickListener = new PositionClickListener(this, 12);
        ivCaptureClickListener = new PositionClickListener(this, 8);
        ivNextClickListener = new PositionClickListener(this, 5);
        ivMoreClickListener = new PositionClickListener(this, 13);
        ivBackClickListener = new PositionClickListener(this, 1);
        ivRecordClickListener = new PositionClickListener(this, 9);
        ivDownloadClickListener = new PositionClickListener(this, 17);
        ivPreviousClickListener = new PositionClickListener(this, 6);
        tvExportClickListener = new PositionClickListener(this, 2);
        ivCloseClickListener = new PositionClickListener(this, 14);
        bottomRelativeLayoutClickListener = new PositionClickListener(this, 10);
        // Called last, after all listeners exist, so the first pass can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 rather than ORing keeps the flag to one meaning: everything must
                // be redone.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        switch (variableId) {
            // Only variable id 72 is accepted, and it is routed to the typed setter; any other id
            // returns false.
            case 72 :
                setViewModel((com.pi.pilot.go.ui.control2.gallery.GalleryPlayerModel) variable);
                return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the view model registered in setViewModel, so property changes
                // on it arrive here.
                return onChangeViewModel((com.pi.pilot.go.ui.control2.gallery.GalleryPlayerModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(com.pi.pilot.go.ui.control2.gallery.GalleryPlayerModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the view model dirty; other field ids return false and cause
            // no rebind.
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.pi.pilot.go.ui.control2.gallery.GalleryPlayerModel ViewModel) {
        // Moves observation from the previous view model to the new one on local slot 0, which is
        // what routes later changes into onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Reports the variable change under id 72, the same id setVariable accepts, before
        // scheduling the binding pass.
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits and gets its own pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GalleryPlayerModel viewModel = mViewModel;
        // Nonzero when either the view model changed (0x1) or a full refresh is pending (0x2).
        long viewModelDirtyFlags = dirtyFlags & 0x3L;
        String viewModelCurrentEntityFileType = null;
        // Defaults to hidden, which is what remains when the entity has no file type.
        int ivSpeedActionVisibility = View.GONE;
        boolean hasFileType;
        int ivMuteVisibility;
        if (viewModelDirtyFlags != 0) {
            PiFileEntity.Entity viewModelCurrentEntity;
            if (viewModel != null) {
                // The current entity comes from the model's getEntity; a null model or a null
                // entity both leave the file type null.
                viewModelCurrentEntity = viewModel.getEntity();
            } else {
                viewModelCurrentEntity = null;
            }
            if (viewModelCurrentEntity != null) {
                viewModelCurrentEntityFileType = viewModelCurrentEntity.fileType;
            }
            // TextUtils.equals accepts null, so a missing file type counts as not "plv".
            boolean isPlv = TextUtils.equals("plv", viewModelCurrentEntityFileType);
            hasFileType = viewModelCurrentEntityFileType != null;
            if (viewModelDirtyFlags != 0) {
                dirtyFlags |= isPlv ? 0x8L : 0x4L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (hasFileType) {
                    // 0x20 marks a known file type and is what lets the video check run below.
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // For example, a file type of "plv" gives GONE, and a null or any other type gives
            // VISIBLE.
            ivMuteVisibility = isPlv ? View.GONE : View.VISIBLE;
        } else {
            // These defaults are never applied, because bindingDirtyFlags is zero whenever this
            // branch runs.
            ivMuteVisibility = View.VISIBLE;
            hasFileType = false;
        }
        long videoTypeDirtyFlags = dirtyFlags & 0x20L;
        int videoTypeVisibility;
        if (videoTypeDirtyFlags != 0) {
            // Reached only with a non-null file type, since 0x20 is set only when hasFileType is
            // true.
            boolean isVideoType = MediaPathUtils.isVideoType(viewModelCurrentEntityFileType);
            if (videoTypeDirtyFlags != 0) {
                dirtyFlags |= isVideoType ? 0x80L : 0x40L;
            }
            if (!isVideoType) {
                videoTypeVisibility = View.GONE;
            } else {
                videoTypeVisibility = View.VISIBLE;
            }
        } else {
            videoTypeVisibility = View.VISIBLE;
        }
        // This covers the same two bits as viewModelDirtyFlags, so both visibility results are
        // applied in the same passes.
        long bindingDirtyFlags = 0x3L & dirtyFlags;
        if (bindingDirtyFlags != 0) {
            // without a file type the speed action stays hidden
            if (hasFileType) {
                // With a null view model the speed action ends GONE and the mute VISIBLE. With
                // type "plv" the mute is GONE and the speed action follows isVideoType.
                ivSpeedActionVisibility = videoTypeVisibility;
            }
        } else {
            ivSpeedActionVisibility = View.VISIBLE;
        }
        // Runs only on a full refresh, so a view model change alone never reattaches listeners or
        // redraws the background.
        if ((dirtyFlags & 0x2L) != 0) {
            this.rootConstraintLayout.setOnClickListener(rootConstraintLayoutClickListener);
            this.ivBack.setOnClickListener(ivBackClickListener);
            this.ivCapture.setOnClickListener(ivCaptureClickListener);
            this.ivRecord.setOnClickListener(ivRecordClickListener);
            this.ivPlay.setOnClickListener(ivPlayClickListener);
            this.ivNext.setOnClickListener(ivNextClickListener);
            this.ivPrevious.setOnClickListener(ivPreviousClickListener);
            this.ivMute.setOnClickListener(ivMuteClickListener);
            this.ivShare.setOnClickListener(ivShareClickListener);
            this.ivDownload.setOnClickListener(ivDownloadClickListener);
            this.ivEdit.setOnClickListener(ivEditClickListener);
            this.ivSpeedAction.setOnClickListener(ivSpeedActionClickListener);
            this.ivMore.setOnClickListener(ivMoreClickListener);
            this.ivClose.setOnClickListener(ivCloseClickListener);
            this.bottomRelativeLayout.setOnClickListener(bottomRelativeLayoutClickListener);
            // The gradient colours, fade colours and stops come from static GradientPalette
            // arrays, so every full refresh applies the same background.
            ViewGroupBindingAdapter.setBackgroundDrawable(this.transitionLayout, GradientPalette.gradientColors, GradientPalette.fadeColors, GradientPalette.gradientStops, false);
            this.tvTip.setOnClickListener(tvTipClickListener);
            this.tvExport.setOnClickListener(tvExportClickListener);
        }
        if (bindingDirtyFlags != 0) {
            // Applied on any view model change or full refresh.
            this.ivMute.setVisibility(ivMuteVisibility);
            this.ivSpeedAction.setVisibility(ivSpeedActionVisibility);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onPositionClick(int sourceId , android.view.View callbackArg_0) {
        // Read once per click, so a model swapped in later is seen on the next click; a null model
        // makes every case a no-op.
        GalleryPlayerModel viewModel = mViewModel;
        switch (sourceId) {
            case 1: {
                // The back id calls refreshView through the BaseControlViewModel2 type, to which
                // the gallery model is assigned.
                BaseControlViewModel2 controlViewModel = viewModel;
                if (controlViewModel != null) {
                    controlViewModel.refreshView();
                }
                break;
            }
            case 2: {
                if (viewModel != null) {
                    viewModel.startExport();
                }
                break;
            }
            case 3: {
                if (viewModel != null) {
                    viewModel.notifyEntityAction();
                }
                break;
            }
            case 4: {
                if (viewModel != null) {
                    viewModel.exportOrEdit();
                }
                break;
            }
            case 5: {
                if (viewModel != null) {
                    viewModel.selectForEdit();
                }
                break;
            }
            case 6: {
                if (viewModel != null) {
                    viewModel.resetState();
                }
                break;
            }
            case 7: {
                if (viewModel != null) {
                    viewModel.confirmExport();
                }
                break;
            }
            case 8: {
                if (viewModel != null) {
                    // State values by sender: capture 0, edit 1, speed action 2, download 3, more
                    // and close 4, play 5.
                    viewModel.setState(0);
                }
                break;
            }
            case 9: {
                if (viewModel != null) {
                    viewModel.showDeleteWarning();
                }
                break;
            }
            case 10: {
                if (viewModel != null) {
                    viewModel.notifyEntityRemoved();
                }
                break;
            }
            case 11: {
                if (viewModel != null) {
                    viewModel.setState(5);
                }
                break;
            }
            case 12: {
                if (viewModel != null) {
                    viewModel.notifyEntityLoaded();
                }
                break;
            }
            case 13: {
                if (viewModel != null) {
                    // The more button (13) and the close button (14) both set state 4.
                    viewModel.setState(4);
                }
                break;
            }
            case 14: {
                if (viewModel != null) {
                    viewModel.setState(4);
                }
                break;
            }
            case 15: {
                if (viewModel != null) {
                    viewModel.setState(1);
                }
                break;
            }
            case 16: {
                if (viewModel != null) {
                    viewModel.setState(2);
                }
                break;
            }
            case 17: {
                if (viewModel != null) {
                    viewModel.setState(3);
                }
                break;
            }
            default:
                // Ids outside 1 to 17 are ignored, so a listener created with a new id does
                // nothing until a case is added.
                break;
        }
    }
}
