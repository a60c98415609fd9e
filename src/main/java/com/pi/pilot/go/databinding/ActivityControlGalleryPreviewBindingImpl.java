/*
 * Keeps a gallery preview screen's views in step with a GalleryPreviewViewModel and a
 * GalleryMoreViewModel. Setters and observable callbacks only OR bits into mDirtyFlags and request
 * a rebind. executeBindings later takes and clears those bits under the lock, derives
 * visibilities, texts, icons and progress from the preview model, and writes only the views whose
 * masks overlap the taken bits. Each click listener carries a numeric position, and
 * onPositionClick turns that number into a view-model call. The included more-dialog binding gets
 * the more model and is invalidated and executed together with this one.
 */
package com.pi.pilot.go.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.ui.listeners.PositionClickListener;

import com.pi.pano.UnStitchedSurfaceView;
import com.pi.pilot.go.databanding.ImageViewDataBinding;
import com.pi.pilot.go.databanding.ProgressBarDataBinding;
import com.pi.pilot.go.ui.control.gallery.GalleryMoreViewModel;
import com.pi.pilot.go.ui.control.gallery.GalleryPreviewViewModel;
import com.pi.pilot.go.utils.TimeUtils;
import com.pi.pilot.go.widget.MaskView;
import com.pi.pilot.go.widget.RingProgressBar;
import com.pi.pilot.open.client.PiCameraLinker;
import com.pi.pilot.open.core.entity.PiFileEntries;
import com.warkiz.widget.IndicatorSeekBar;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

/**
 * Implementing the position callback lets all nine PositionClickListener instances route their
 * clicks into the single onPositionClick switch.
 */
public class ActivityControlGalleryPreviewBindingImpl extends ActivityControlGalleryPreviewBinding implements PositionClickListener.OnPositionClickCallback {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    static {
        // Twenty binding slots cover indices 0 to 19 used by the constructor; slot 0, the root,
        // includes the more-dialog layout, whose binding lands at index 17.
        INCLUDES = new ViewDataBinding.IncludedLayouts(20);
        INCLUDES.setIncludes(0, new String[]{"dialog_more_gallery"}, new int[]{17}, new int[]{com.pi.pi8895.R.layout.dialog_more_gallery});
        // Views that have an id but no bound expression are found by id and stored at indices 18
        // and 19, which the constructor casts to the surface view and a RelativeLayout for the
        // superclass.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(com.pi.pi8895.R.id.piTexture, 18);
        VIEW_IDS.put(com.pi.pi8895.R.id.top_layout, 19);
    }
    // values last passed to the seek bar
    public int mOldCurrentPlayProgress;
    /**
     * executeBindings passes these to the seek bar adapter as the old values and then overwrites
     * them with the new ones, so the adapter sees both the previous and the current pair.
     */
    public int mOldTotalDuration;
    // bit flags of pending changes; 0x1000 requests a full rebind
    public long mDirtyFlags = -1L;
    // views
    public final DialogMoreGalleryBinding mboundView17;
    /**
     * Shows the play or pause drawable; its listener carries position 1, so a tap calls
     * changeState.
     */
    public final ImageView mboundView1;
    /**
     * Loading mask, visible while the preview model's loading field is true.
     */
    public final MaskView mboundView12;
    /**
     * Mode button: its image comes from previewModeIcon, it is disabled and half transparent while
     * loading, and its position 7 click calls previewModeClick.
     */
    public final ImageView mboundView14;
    /**
     * Its position 8 click calls onPre; it is shown only when a previous item exists, nothing is
     * playing and the controls are visible.
     */
    public final ImageView mboundView15;
    /**
     * Its position 9 click calls onNext; it follows the same visibility rule, using hasNext.
     */
    public final ImageView mboundView16;
    /**
     * Visible while playing and gone while paused.
     */
    public final LinearLayout mboundView3;
    /**
     * Shows the current play progress formatted by TimeUtils.formatTime.
     */
    public final TextView mboundView4;
    public final TextView mboundView6;
    /**
     * Visible while paused and gone while playing.
     */
    public final LinearLayout mboundView7;
    /**
     * Download ring drawn from the current entity's download fields. It is clickable only for a
     * remote file that is not in download state 1, and its position 3 click calls onDownload.
     */
    public final RingProgressBar mboundView9;
    // listeners
    public final View.OnClickListener mCallback1;
    /**
     * A field's number and its position differ; the position given in the constructor, not the
     * field name, picks the case in onPositionClick.
     */
    public final View.OnClickListener mCallback9;
    public final View.OnClickListener mCallback8;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback7;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback6;

    public ActivityControlGalleryPreviewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and fills a 20-entry array, using view tags for
        // bound views, INCLUDES for the dialog layout and VIEW_IDS for id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, INCLUDES, VIEW_IDS));
    }
    public ActivityControlGalleryPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots this binding registers, matching localFieldId
        // values 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5
            , (RelativeLayout) bindings[2]
            , (ImageView) bindings[13]
            , (ImageView) bindings[8]
            , (ImageView) bindings[11]
            , (ImageView) bindings[10]
            , (UnStitchedSurfaceView) bindings[18]
            , (IndicatorSeekBar) bindings[5]
            , (RelativeLayout) bindings[0]
            , (RelativeLayout) bindings[19]
            );
        // Bound views were located through their tags during mapBindings; each tag is set to null
        // once its view is held in a field.
        this.deleteButton.setTag(null);
        this.moreButton.setTag(null);
        this.playButton.setTag(null);
        this.prevButton.setTag(null);
        this.deleteButton.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView12 = (MaskView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (ImageView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (ImageView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (DialogMoreGalleryBinding) bindings[17];
        // Marks the included binding as contained in this one, so its rebind requests are handled
        // through this binding.
        setContainedBinding(this.mboundView17);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (RingProgressBar) bindings[9];
        this.mboundView9.setTag(null);
        this.progressSeekBar.setTag(null);
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 8);
        mCallback9 = new PositionClickListener(this, 4);
        mCallback8 = new PositionClickListener(this, 1);
        mCallback4 = new PositionClickListener(this, 9);
        mCallback2 = new PositionClickListener(this, 5);
        mCallback7 = new PositionClickListener(this, 2);
        mCallback3 = new PositionClickListener(this, 6);
        mCallback5 = new PositionClickListener(this, 7);
        mCallback6 = new PositionClickListener(this, 3);
        // Schedules the first full bind, which also attaches every click listener.
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4096L;
        }
        // The dialog binding is invalidated too, so its content rebinds in the same pass through
        // executeBindingsOn.
        mboundView17.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock guards only the read of the flags; the included binding's pending state is
        // checked outside it.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView17.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onPreviewModelChanged((GalleryPreviewViewModel) object, fieldId);
            case 1 :
                return onMoreModelChanged((GalleryMoreViewModel) object, fieldId);
            case 2 :
                return onPlayingFieldChanged((ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onCountFieldChanged((ObservableField<Integer>) object, fieldId);
            case 4 :
                return onFlagFieldChanged((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onPreviewModelChanged(GalleryPreviewViewModel PreviewModel, int fieldId) {
        // Field id 0 means the whole object changed and sets 0x1, which every preview-derived mask
        // includes. Each other recognized id sets one narrower bit, and unknown ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 102) {
            // 0x40 appears in every mask that uses controlsVisible (0x10d1, 0x1051, 0x1041, 0x1445
            // and 0x1845), so the play, delete, more and both navigation buttons update.
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 30) {
            // 0x80 feeds the 0x1081 entity mask and the 0x10d1 play-button mask, so duration text,
            // download ring and the video check refresh.
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 14) {
            // 0x100 feeds 0x1101 and 0x1301, so both the play-time text and the seek bar refresh.
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 114) {
            // 0x200 is tested only by the 0x1301 mask, so just the seek bar is updated.
            synchronized (this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 38) {
            // 0x400 is tested only by the 0x1445 mask, which drives the previous button.
            synchronized (this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 37) {
            // 0x800 is tested only by the 0x1845 mask, which drives the next button.
            synchronized (this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    public final boolean onMoreModelChanged(GalleryMoreViewModel MoreModel, int fieldId) {
        // Only a whole-object change sets 0x2, whose only write hands the model to the dialog
        // binding.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPlayingFieldChanged(ObservableField<Boolean> PlayingField, int fieldId) {
        // 0x4 is part of the 0x1005, 0x1445 and 0x1845 masks, so the play icon, both play-state
        // layouts and both navigation buttons refresh.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onCountFieldChanged(ObservableField<Integer> CountField, int fieldId) {
        // Slot 3 holds previewModeIcon; 0x8 feeds only the 0x1009 mask for the mode button image.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFlagFieldChanged(ObservableField<Boolean> FlagField, int fieldId) {
        // Slot 4 holds loading; 0x10 feeds 0x1011, 0x1051 and 0x10d1, which cover the mask, the
        // mode button, the delete button and the play button.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true only for the three variable ids it knows; for a known id, an object of
        // another type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (52 == variableId) {
            setCameraLinker((PiCameraLinker) variable);
        }
        else if (72 == variableId) {
            setPreviewViewModel((GalleryPreviewViewModel) variable);
        }
        else if (73 == variableId) {
            setMoreViewModel((GalleryMoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCameraLinker(PiCameraLinker CameraLinker) {
        this.mCameraLinker = CameraLinker;
    }
    @Override
    public void setPreviewViewModel(GalleryPreviewViewModel PreviewViewModel) {
        // Moves the slot 0 listener to the new model, or removes it for null, so later property
        // changes arrive in onPreviewModelChanged. Setting 0x1 makes every preview-derived value
        // recompute on the next pass.
        updateRegistration(0, PreviewViewModel);
        this.mPreviewViewModel = PreviewViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    @Override
    public void setMoreViewModel(GalleryMoreViewModel MoreViewModel) {
        // Moves the slot 1 listener to the new model; 0x2 then causes only the dialog binding to
        // receive it.
        updateRegistration(1, MoreViewModel);
        this.mMoreViewModel = MoreViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing under the lock means bits set by another thread during this pass
        // stay for the next pass. The local copy is then extended with branch bits that never
        // reach mDirtyFlags.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        GalleryPreviewViewModel previewViewModel = mPreviewViewModel;
        GalleryMoreViewModel moreViewModel = mMoreViewModel;
        // 8 is View.GONE and 0 is View.VISIBLE in the visibility values below.
        int goneVisibility = 8;
        Boolean maskValue = null;
        boolean showDetailView;
        Boolean playingValue;
        String durationText;
        String playTimeText;
        float modeButtonAlpha;
        int playingVisibility;
        int pausedVisibility;
        Drawable playDrawable;
        boolean isLocalFile;
        boolean notPlaying;
        int moreButtonVisibility;
        boolean modeButtonEnabled;
        boolean hasNext;
        boolean hasPre;
        int modeIconRes;
        int maskVisibility;
        int downloadProgress;
        boolean canPreview;
        ObservableField<Boolean> playingField;
        PiFileEntries.PiFileEntity file;
        int downloadState;
        boolean notMasked;
        ObservableField<Boolean> maskField;
        int totalDuration;
        int currentPlayProgress;

        // 0x1fdd joins every bit tied to the preview model and its fields with 0x1000, leaving out
        // only 0x2. A dirty value of just 0x2 takes the defaults in the final else and matches
        // only the 0x1002 write, so those defaults never reach a view.
        if ((dirtyFlags & 0x1fddL) != 0L) {
            if ((dirtyFlags & 0x1301L) != 0L) {
                // A null preview model gives duration and progress 0, so the seek bar resets and
                // the time text shows formatTime(0).
                if (previewViewModel != null) {
                    totalDuration = previewViewModel.duration;
                    currentPlayProgress = previewViewModel.progress;
                } else {
                    totalDuration = 0;
                    currentPlayProgress = 0;
                }
                if ((dirtyFlags & 0x1101L) != 0L) {
                    playTimeText = TimeUtils.formatTime(currentPlayProgress);
                } else {
                    playTimeText = null;
                }
            } else {
                playTimeText = null;
                totalDuration = 0;
                currentPlayProgress = 0;
            }
            // The branch bit chosen here, 0x10000 when hasNext is true and 0x8000 when false, is
            // read later: 0x10000 or 0x400000 decides whether playing must be read again for the
            // navigation rules.
            long nextDirty = dirtyFlags & 0x1845L;
            if (nextDirty != 0L) {
                if (previewViewModel != null) {
                    hasNext = previewViewModel.hasNext();
                } else {
                    hasNext = false;
                }
                if (nextDirty != 0L) {
                    dirtyFlags |= hasNext ? 65536L : 32768L;
                }
            } else {
                hasNext = false;
            }
            long preDirty = dirtyFlags & 0x1445L;
            if (preDirty != 0L) {
                if (previewViewModel != null) {
                    hasPre = previewViewModel.hasPrevious();
                } else {
                    hasPre = false;
                }
                if (preDirty != 0L) {
                    dirtyFlags |= hasPre ? 4194304L : 2097152L;
                }
            } else {
                hasPre = false;
            }
            // A remote file sets 0x80000000, which the download-click rule below needs; a local
            // file sets 0x100000000.
            long fileDirty = dirtyFlags & 0x1081L;
            if (fileDirty != 0L) {
                if (previewViewModel != null) {
                    file = previewViewModel.currentEntity;
                    isLocalFile = previewViewModel.isLocalSource;
                } else {
                    file = null;
                    isLocalFile = false;
                }
                if (fileDirty != 0L) {
                    if (isLocalFile) {
                        dirtyFlags |= 0x100000000L;
                    } else {
                        dirtyFlags |= 0x80000000L;
                    }
                }
                String duration;
                // With no current entity, the download fields fall to 0 and canPreview to false;
                // formatTimeString still receives the null duration.
                if (file != null) {
                    duration = file.duration;
                    downloadProgress = file.downloadProgress;
                    downloadState = file.downloadState;
                    canPreview = file.canPreview;
                } else {
                    duration = null;
                    canPreview = false;
                    downloadProgress = 0;
                    downloadState = 0;
                }
                durationText = TimeUtils.formatTimeString(duration);
            } else {
                file = null;
                durationText = null;
                canPreview = false;
                isLocalFile = false;
                downloadProgress = 0;
                downloadState = 0;
            }
            long detailDirty = dirtyFlags & 0x10d1L;
            // controlsVisible true sets 0x1000000, which later allows the entity's isVideo to be
            // read, and 0x40000000, which later re-reads loading for the delete rule.
            if (detailDirty != 0L) {
                if (previewViewModel != null) {
                    showDetailView = previewViewModel.controlsVisible;
                } else {
                    showDetailView = false;
                }
                if (detailDirty != 0L) {
                    if (showDetailView) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
                if ((dirtyFlags & 0x1051L) != 0L) {
                    if (showDetailView) {
                        dirtyFlags |= 0x40000000L;
                    } else {
                        dirtyFlags |= 0x20000000L;
                    }
                }
                long moreButtonDirty = dirtyFlags & 0x1041L;
                // The more button is gone while the controls are hidden and visible otherwise.
                if (moreButtonDirty != 0L) {
                    boolean hideDetail = !showDetailView;
                    if (moreButtonDirty != 0L) {
                        dirtyFlags |= hideDetail ? 67108864L : 33554432L;
                    }
                    if (hideDetail) {
                        moreButtonVisibility = 8;
                    } else {
                        moreButtonVisibility = 0;
                    }
                } else {
                    moreButtonVisibility = 0;
                }
            } else {
                showDetailView = false;
                moreButtonVisibility = 0;
            }
            long playingDirty = dirtyFlags & 0x1005L;
            if (playingDirty != 0L) {
                if (previewViewModel != null) {
                    playingField = previewViewModel.playing;
                } else {
                    playingField = null;
                }
                // Registering slot 2 on every pass keeps the listener on whatever playing field
                // the model holds now, or drops it when the model is null.
                updateRegistration(2, playingField);
                if (playingField != null) {
                    playingValue = playingField.get();
                } else {
                    playingValue = null;
                }
                // safeUnbox turns a null Boolean into false, so a missing or unset playing field
                // counts as paused: play icon, play-time layout gone, paused layout visible.
                boolean playing = ViewDataBinding.safeUnbox(playingValue);
                if (playingDirty != 0L) {
                    long iconFlags;
                    long visibilityFlags;
                    if (playing) {
                        iconFlags = dirtyFlags | 0x100000L;
                        visibilityFlags = 1099511627776L;
                    } else {
                        iconFlags = dirtyFlags | 0x80000L;
                        visibilityFlags = 549755813888L;
                    }
                    dirtyFlags = iconFlags | visibilityFlags;
                }
                Context context;
                int iconRes;
                if (playing) {
                    context = mboundView1.getContext();
                    iconRes = com.pi.pi8895.R.drawable.pause;
                } else {
                    context = mboundView1.getContext();
                    iconRes = com.pi.pi8895.R.drawable.play;
                }
                // The icon is loaded through AppCompatResources with mboundView1's context: pause
                // while playing, play otherwise.
                playDrawable = AppCompatResources.getDrawable(context, iconRes);
                notPlaying = !playing;
                if (playing) {
                    playingVisibility = 0;
                } else {
                    playingVisibility = 8;
                }
                if ((dirtyFlags & 0x1005L) != 0L) {
                    dirtyFlags |= notPlaying ? 17592186044416L : 8796093022208L;
                }
                if (notPlaying) {
                    pausedVisibility = 0;
                } else {
                    pausedVisibility = 8;
                }
            } else {
                playingField = null;
                playDrawable = null;
                playingValue = null;
                notPlaying = false;
                playingVisibility = 0;
                pausedVisibility = 0;
            }
            if ((dirtyFlags & 0x1009L) != 0L) {
                ObservableField<Integer> modeIconField;
                if (previewViewModel != null) {
                    modeIconField = previewViewModel.previewModeIcon;
                } else {
                    modeIconField = null;
                }
                updateRegistration(3, modeIconField);
                // A null field or null value unboxes to resource id 0.
                modeIconRes = ViewDataBinding.safeUnbox(modeIconField != null ? modeIconField.get() : null);
            } else {
                modeIconRes = 0;
            }
            long maskDirty = dirtyFlags & 0x1011L;
            if (maskDirty != 0L) {
                if (previewViewModel != null) {
                    maskField = previewViewModel.loading;
                } else {
                    maskField = null;
                }
                updateRegistration(4, maskField);
                if (maskField != null) {
                    maskValue = maskField.get();
                }
                // loading true shows the mask and leaves the mode button disabled at alpha 0.5;
                // false hides the mask and restores alpha 1.0 and the enabled state.
                boolean masked = ViewDataBinding.safeUnbox(maskValue);
                if (maskDirty != 0L) {
                    if (masked) {
                        dirtyFlags = dirtyFlags | 0x1000000000L | 0x400000000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x800000000L | 0x200000000000L;
                    }
                }
                maskVisibility = masked ? 0 : 8;
                modeButtonAlpha = masked ? 0.5F : 1.0F;
                notMasked = !masked;
                modeButtonEnabled = ViewDataBinding.safeUnbox(notMasked);
            } else {
                maskValue = null;
                modeButtonAlpha = 0.0F;
                modeButtonEnabled = false;
                maskField = null;
                maskVisibility = 0;
                notMasked = false;
            }
        } else {
            maskValue = null;
            maskField = null;
            file = null;
            playingValue = null;
            playingField = null;
            playDrawable = null;
            playTimeText = null;
            durationText = null;
            downloadState = 0;
            modeIconRes = 0;
            moreButtonVisibility = 0;
            maskVisibility = 0;
            modeButtonEnabled = false;
            canPreview = false;
            totalDuration = 0;
            isLocalFile = false;
            downloadProgress = 0;
            notMasked = false;
            showDetailView = false;
            hasNext = false;
            hasPre = false;
            notPlaying = false;
            currentPlayProgress = 0;
            playingVisibility = 0;
            pausedVisibility = 0;
            modeButtonAlpha = 0.0F;
        }
        boolean isDownloading;
        // Needs both a remote file (0x80000000) and downloadState 1; for a local file the bit is
        // never set, so the state is not checked.
        if ((dirtyFlags & 0x80000000L) != 0L && downloadState == 1) {
            isDownloading = true;
        } else {
            isDownloading = false;
        }
        // 0x410000 is set only when a next or previous item exists. Playing is then read again so
        // the navigation rules below get a current notPlaying, even when only 0x400 or 0x800 was
        // dirty and the playing block was skipped.
        if ((dirtyFlags & 0x410000L) != 0L) {
            if (previewViewModel != null) {
                playingField = previewViewModel.playing;
            }
            updateRegistration(2, playingField);
            boolean playing = ViewDataBinding.safeUnbox(playingField != null ? playingField.get() : playingValue);
            if ((dirtyFlags & 0x1005L) != 0L) {
                long iconFlags;
                long visibilityFlags;
                if (playing) {
                    iconFlags = dirtyFlags | 0x100000L;
                    visibilityFlags = 1099511627776L;
                } else {
                    iconFlags = dirtyFlags | 0x80000L;
                    visibilityFlags = 549755813888L;
                }
                dirtyFlags = iconFlags | visibilityFlags;
            }
            notPlaying = !playing;
            if ((dirtyFlags & 0x1005L) != 0L) {
                dirtyFlags |= notPlaying ? 17592186044416L : 8796093022208L;
            }
        }
        // showNext is hasNext and not playing. For example, a next item with playback paused gives
        // true, while during playback the next button hides whatever hasNext says.
        long showNextDirty = dirtyFlags & 0x1845L;
        boolean showNext;
        if (showNextDirty != 0L) {
            if (hasNext) {
                showNext = notPlaying;
            } else {
                showNext = false;
            }
            if (showNextDirty != 0L) {
                dirtyFlags |= showNext ? 268435456L : 134217728L;
            }
        } else {
            showNext = false;
        }
        // from here on notPlaying also requires hasPre
        long showPreDirty = dirtyFlags & 0x1445L;
        if (showPreDirty != 0L) {
            if (!hasPre) {
                notPlaying = false;
            }
            if (showPreDirty != 0L) {
                dirtyFlags |= notPlaying ? 16384L : 8192L;
            }
        } else {
            notPlaying = false;
        }
        boolean downloadClickable;
        // Local file gives false; a remote file in state 1 gives false; a remote file in any other
        // state gives true.
        if ((dirtyFlags & 0x1081L) != 0L) {
            downloadClickable = !(isLocalFile ? true : isDownloading);
        } else {
            downloadClickable = false;
        }
        // 0x10004000 is set only when a navigation button could still appear (showNext true, or
        // hasPre and paused). controlsVisible is then read again so the final rule has it even if
        // the detail block was skipped.
        if ((dirtyFlags & 0x10004000L) != 0L) {
            if (previewViewModel != null) {
                showDetailView = previewViewModel.controlsVisible;
            }
            if ((dirtyFlags & 0x10d1L) != 0L) {
                if (showDetailView) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
            if ((dirtyFlags & 0x1051L) != 0L) {
                if (showDetailView) {
                    dirtyFlags |= 0x40000000L;
                } else {
                    dirtyFlags |= 0x20000000L;
                }
            }
        }
        // The previous button needs hasPre, paused and visible controls. For example, hasPre true
        // and paused but controls hidden leaves it gone.
        long preButtonDirty = dirtyFlags & 0x1445L;
        int preButtonVisibility;
        if (preButtonDirty != 0L) {
            boolean showPreButton;
            if (notPlaying) {
                showPreButton = showDetailView;
            } else {
                showPreButton = false;
            }
            if (preButtonDirty != 0L) {
                dirtyFlags |= showPreButton ? 17179869184L : 8589934592L;
            }
            if (!showPreButton) {
                preButtonVisibility = 8;
            } else {
                preButtonVisibility = 0;
            }
        } else {
            preButtonVisibility = 0;
        }
        long nextButtonDirty = dirtyFlags & 0x1845L;
        int nextButtonVisibility;
        if (nextButtonDirty != 0L) {
            boolean showNextButton;
            if (showNext) {
                showNextButton = showDetailView;
            } else {
                showNextButton = false;
            }
            if (nextButtonDirty != 0L) {
                dirtyFlags |= showNextButton ? 274877906944L : 137438953472L;
            }
            if (!showNextButton) {
                nextButtonVisibility = 8;
            } else {
                nextButtonVisibility = 0;
            }
        } else {
            nextButtonVisibility = 0;
        }
        boolean isVideo;
        // isVideo is read only when controlsVisible was true (0x1000000); otherwise it stays false
        // and the play button ends up gone.
        if ((dirtyFlags & 0x1000000L) != 0L) {
            if (previewViewModel != null) {
                file = previewViewModel.currentEntity;
            }
            if (file != null) {
                isVideo = file.isVideo;
            } else {
                isVideo = false;
            }
        } else {
            isVideo = false;
        }
        // With controls visible, loading is read again so the delete rule below has notMasked even
        // if the loading block did not run.
        if ((dirtyFlags & 0x40000000L) != 0L) {
            if (previewViewModel != null) {
                maskField = previewViewModel.loading;
            }
            updateRegistration(4, maskField);
            if (maskField != null) {
                maskValue = maskField.get();
            }
            boolean masked = ViewDataBinding.safeUnbox(maskValue);
            if ((dirtyFlags & 0x1011L) != 0L) {
                if (masked) {
                    dirtyFlags = dirtyFlags | 0x1000000000L | 0x400000000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x800000000L | 0x200000000000L;
                }
            }
            notMasked = !masked;
        }
        long videoDirty = dirtyFlags & 0x10d1L;
        if (videoDirty != 0L) {
            if (!showDetailView) {
                isVideo = false;
            }
            if (videoDirty != 0L) {
                dirtyFlags |= isVideo ? 262144L : 131072L;
            }
        } else {
            isVideo = false;
        }
        // The delete button shows only when the controls are visible and loading is false.
        long controlsDirty = dirtyFlags & 0x1051L;
        int controlsVisibility;
        if (controlsDirty != 0L) {
            boolean showControls;
            if (showDetailView) {
                showControls = notMasked;
            } else {
                showControls = false;
            }
            if (controlsDirty != 0L) {
                dirtyFlags |= showControls ? 4398046511104L : 2199023255552L;
            }
            if (!showControls) {
                controlsVisibility = 8;
            } else {
                controlsVisibility = 0;
            }
        } else {
            controlsVisibility = 0;
        }
        // For a video with controls shown (0x40000), loading is read again for the play-button
        // rule.
        if ((dirtyFlags & 0x40000L) != 0L) {
            if (previewViewModel != null) {
                maskField = previewViewModel.loading;
            }
            updateRegistration(4, maskField);
            boolean masked = ViewDataBinding.safeUnbox(maskField != null ? maskField.get() : maskValue);
            if ((dirtyFlags & 0x1011L) != 0L) {
                if (masked) {
                    dirtyFlags = dirtyFlags | 0x1000000000L | 0x400000000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x800000000L | 0x200000000000L;
                }
            }
            notMasked = !masked;
        }
        // mboundView1 is visible only for a video with controls visible and loading false; a
        // photo, or a video still loading, leaves it gone.
        long playButtonDirty = dirtyFlags & 0x10d1L;
        int playButtonVisibility;
        if (playButtonDirty != 0L) {
            if (!isVideo) {
                notMasked = false;
            }
            if (playButtonDirty != 0L) {
                dirtyFlags |= notMasked ? 281474976710656L : 140737488355328L;
            }
            playButtonVisibility = notMasked ? 0 : goneVisibility;
        } else {
            playButtonVisibility = 0;
        }
        if ((dirtyFlags & 0x1051L) != 0L) {
            this.deleteButton.setVisibility(controlsVisibility);
        }
        // Listeners are attached only on a full rebind, so they stay in place across ordinary
        // updates and read the current model when clicked.
        if ((dirtyFlags & 0x1000L) != 0L) {
            this.moreButton.setOnClickListener(this.mCallback3);
            this.playButton.setOnClickListener(this.mCallback7);
            this.prevButton.setOnClickListener(this.mCallback2);
            this.deleteButton.setOnClickListener(this.mCallback9);
            this.mboundView1.setOnClickListener(this.mCallback8);
            this.mboundView14.setOnClickListener(this.mCallback5);
            this.mboundView15.setOnClickListener(this.mCallback1);
            this.mboundView16.setOnClickListener(this.mCallback4);
        }
        if ((dirtyFlags & 0x1041L) != 0L) {
            this.moreButton.setVisibility(moreButtonVisibility);
        }
        if ((dirtyFlags & 0x1002L) != 0L) {
            // Hands the more model to the dialog binding; its own views update when
            // executeBindingsOn runs at the end.
            this.mboundView17.setViewModel(moreViewModel);
        }
        if ((dirtyFlags & 0x1005L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView1, playDrawable);
            this.mboundView3.setVisibility(playingVisibility);
            this.mboundView7.setVisibility(pausedVisibility);
        }
        if ((dirtyFlags & 0x10d1L) != 0L) {
            this.mboundView1.setVisibility(playButtonVisibility);
        }
        if ((dirtyFlags & 0x1011L) != 0L) {
            this.mboundView12.setVisibility(maskVisibility);
            this.mboundView14.setEnabled(modeButtonEnabled);
            // Alpha is applied only from Honeycomb on, the first level where View.setAlpha exists.
            if (ViewDataBinding.getBuildSdkInt() >= Build.VERSION_CODES.HONEYCOMB) {
                this.mboundView14.setAlpha(modeButtonAlpha);
            }
        }
        if ((0x1009L & dirtyFlags) != 0L) {
            ImageViewDataBinding.setImageResource(this.mboundView14, modeIconRes);
        }
        if ((dirtyFlags & 0x1445L) != 0L) {
            this.mboundView15.setVisibility(preButtonVisibility);
        }
        if ((dirtyFlags & 0x1845L) != 0L) {
            this.mboundView16.setVisibility(nextButtonVisibility);
        }
        if ((0x1101L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView4, playTimeText);
        }
        if ((dirtyFlags & 0x1081L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView6, durationText);
            // The ring's image comes from canPreview, download state and progress, and its click
            // is wired with downloadClickable deciding whether it takes clicks.
            ProgressBarDataBinding.setImage(this.mboundView9, canPreview, downloadState, downloadProgress, true);
            ViewBindingAdapter.setOnClick(this.mboundView9, this.mCallback6, downloadClickable);
        }
        long progressDirty = dirtyFlags & 0x1301L;
        if (progressDirty != 0L) {
            // The adapter gets the previous pair and the new pair; the fields are then overwritten
            // under the same mask, so the next pass sees this pass's values as old.
            ProgressBarDataBinding.setProgress(this.progressSeekBar, mOldCurrentPlayProgress, mOldTotalDuration, currentPlayProgress, totalDuration);
        }
        if (progressDirty != 0L) {
            mOldCurrentPlayProgress = currentPlayProgress;
            mOldTotalDuration = totalDuration;
        }
        // Runs the dialog binding's pending work after this binding's own writes, so it binds with
        // the more model set above.
        ViewDataBinding.executeBindingsOn(mboundView17);
    }


    // Listeners
    @Override
    public final void onPositionClick(int sourceId, View view) {
        // Each case reads the model field at click time, so clicks after a model change go to the
        // new model and clicks with no model do nothing. Positions: 1 changeState, 2 onDelete, 3
        // onDownload, 4 onShare, 5 the more model's show, 6 toggleControls, 7 previewModeClick, 8
        // onPre, 9 onNext; the constructor decides which view holds which position.
        switch(sourceId) {
            case 1: {
                GalleryPreviewViewModel previewViewModel = mPreviewViewModel;
                if (previewViewModel != null) {
                    previewViewModel.changeState();
                }
                break;
            }
            case 2: {
                GalleryPreviewViewModel previewViewModel = mPreviewViewModel;
                if (previewViewModel != null) {
                    previewViewModel.onDelete();
                }
                break;
            }
            case 3: {
                GalleryPreviewViewModel previewViewModel = mPreviewViewModel;
                if (previewViewModel != null) {
                    previewViewModel.onDownload();
                }
                break;
            }
            case 4: {
                GalleryPreviewViewModel previewViewModel = mPreviewViewModel;
                if (previewViewModel != null) {
                    previewViewModel.onShare();
                }
                break;
            }
            case 5: {
                GalleryMoreViewModel moreViewModel = mMoreViewModel;
                if (moreViewModel != null) {
                    moreViewModel.show();
                }
                break;
            }
            case 6: {
                GalleryPreviewViewModel previewViewModel = mPreviewViewModel;
                if (previewViewModel != null) {
                    previewViewModel.toggleControls();
                }
                break;
            }
            case 7: {
                GalleryPreviewViewModel previewViewModel = mPreviewViewModel;
                if (previewViewModel != null) {
                    previewViewModel.previewModeClick();
                }
                break;
            }
            case 8: {
                GalleryPreviewViewModel previewViewModel = mPreviewViewModel;
                if (previewViewModel != null) {
                    previewViewModel.onPre();
                }
                break;
            }
            case 9: {
                GalleryPreviewViewModel previewViewModel = mPreviewViewModel;
                if (previewViewModel != null) {
                    previewViewModel.onNext();
                }
                break;
            }
            default:
                break;
        }
    }

}
