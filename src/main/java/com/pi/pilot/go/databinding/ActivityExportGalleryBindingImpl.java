/*
 * Binds the export gallery screen's views to a GalleryExportModel. It watches the model and four
 * of its observable fields, turns each change into a bit in a dirty mask, and recomputes on
 * executeBindings only the view properties whose inputs changed. setModel and the onChange
 * handlers set bits under the instance lock and request a rebind, and executeBindings takes and
 * clears the mask under the same lock before writing visibility, text, progress and thumbnail. The
 * back button and the button in slot 10 send clicks through PositionClickListener back into
 * onPositionClick by position id.
 */
package com.pi.pilot.go.databinding;

import app.ui.listeners.PositionClickListener;
import app.media.file.MediaPathUtils;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.pi.pano.UnStitchedSurfaceView;
import com.pi.pi8895.R;
import com.pi.pilot.go.databanding.ImageViewDataBinding;
import com.pi.pilot.go.ui.control2.BaseControlViewModel2;
import com.pi.pilot.go.ui.control2.gallery.GalleryExportModel;
import com.pi.pilot.go.widget.RoundImageView;
import com.pi.pilot.open.entity.PiFileEntity;

public class ActivityExportGalleryBindingImpl extends ActivityExportGalleryBinding implements PositionClickListener.OnPositionClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the view ids that carry no binding expression to slots 13 to 19 of the bindings array,
     * after slots 0 to 12, which hold the views whose tags the constructor clears.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * Back button listener; it reports position 1 to onPositionClick.
     */
    @Nullable
    public final View.OnClickListener mCallback8;
    /**
     * Listener for the button in slot 10; it reports position 2.
     */
    @Nullable
    public final View.OnClickListener mCallback9;
    @NonNull
    public final Button mboundView10;
    @NonNull
    public final ProgressBar mboundView7;

    @Override
    public final void onPositionClick(int viewId, View viewSource) {
        // Position 1 comes from the back button and position 2 from the slot-10 button. With a
        // null model the click does nothing, and any other position is ignored.
        if (viewId == 1) {
            // localize variables for thread safety
            BaseControlViewModel2 model = this.model;
            if (model != null) {
                model.refreshView();
            }
        }
        else if (viewId == 2) {
            // localize variables for thread safety
            GalleryExportModel model = this.model;
            if (model != null) {
                model.stopPlayback();
            }
        }
    }

    static {
        // The layout has no included layouts, so mapBindings gets no include table.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.surface_view, 13);
        sViewsWithIds.put(R.id.cl_image, 14);
        sViewsWithIds.put(R.id.tv_tips, 15);
        sViewsWithIds.put(R.id.iv_success, 16);
        sViewsWithIds.put(R.id.tv_success_tips, 17);
        sViewsWithIds.put(R.id.tv_share, 18);
        sViewsWithIds.put(R.id.rl_share_platform, 19);
    }

    // bit 0: model, bit 1: exportDone, bit 2: entity, bit 3: progress, bit 4: outTypeFlag, bit 5: full rebind
    public long mDirtyFlags = -1L;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the mask with bit 5 alone. Every group test in executeBindings includes
            // 0x20, so this bit by itself forces every property and both click listeners to be
            // rewritten. The constructor calls this, overwriting the initial all-ones value.
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 is the model, 1 export-done, 2
        // entity, 3 progress and 4 the output-type flag. A true return asks for a rebind, and
        // unknown slots return false.
        switch (localFieldId) {
            case 0:
                return onChangeModel((GalleryExportModel) object, fieldId);
            case 1:
                return onChangeIsVisible((ObservableField<Boolean>) object, fieldId);
            case 2:
                return onChangeFileEntity((ObservableField<PiFileEntity.Entity>) object, fieldId);
            case 3:
                return onChangeProgress((ObservableField<Integer>) object, fieldId);
            case 4:
                return onChange360Video((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeModel(GalleryExportModel Model, int fieldId) {
        // Only fieldId 0, a change of the whole object, marks the model dirty; any other property
        // id is ignored and returns false. The four handlers below follow the same rule, each
        // setting its own bit.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    public final boolean onChangeIsVisible(ObservableField<Boolean> IsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }

    public final boolean onChangeFileEntity(ObservableField<PiFileEntity.Entity> FileEntity, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }

    public final boolean onChangeProgress(ObservableField<Integer> Progress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }

    public final boolean onChange360Video(ObservableField<Boolean> _360Video, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    // Bit 0x10 feeds only the choice of the exporting-text string.
                    mDirtyFlags |= 0x10L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet;
        // Only variable id 72 is accepted, as a GalleryExportModel, and any other id returns
        // false. A value of another type throws ClassCastException at the cast.
        if (72 == variableId) {
            setModel((GalleryExportModel) variable);
            variableSet = true;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable GalleryExportModel Model) {
        // Moves the slot-0 registration to the new model before the field changes; the dirty bit,
        // the property notification and the rebind request follow. With a null model the next pass
        // treats exportDone as false, progress as 0 and the entity as absent.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the mask under the lock means a change that arrives during the pass
        // sets fresh bits for the next pass rather than being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        GalleryExportModel model = this.model;
        String exportingString = null;
        ObservableField<PiFileEntity.Entity> entityField = null;
        boolean isVideo;
        PiFileEntity.Entity entity;
        boolean exporting;
        int doneVisibility;
        int notDoneVisibility;
        int videoHiddenVisibility;
        String fileType;
        String mediaUri;
        String filePath;
        String thumbnailUrl;
        String titleString;
        boolean is5xData;
        String groupId;
        int groupCount;
        int progressValue;
        String progressString;
        int videoVisibility;
        String systemGalleryString;
        // 0x3f covers all six bits. When none is set, only the defaults in the final else branch
        // are used.
        if ((0x3fL & dirtyFlags) != 0L) {
            // 0x27 means the model, exportDone, the entity or a full rebind. The entity bit is
            // included because the exporting-text visibility computed below depends on both the
            // done state and the file type.
            if ((dirtyFlags & 0x27L) != 0L) {
                ObservableField<Boolean> exportDoneField;
                if (model != null) {
                    exportDoneField = model.getExportDone();
                } else {
                    exportDoneField = null;
                }
                // Registering slot 1 again on each pass keeps the listener on whichever field the
                // current model returns.
                updateRegistration(1, exportDoneField);
                // safeUnbox maps a null Boolean to false, so a missing model or field counts as
                // still exporting.
                boolean exportDone = safeUnbox(exportDoneField != null ? exportDoneField.get() : null);
                if ((dirtyFlags & 0x23L) != 0L) {
                    dirtyFlags |= exportDone ? 512L : 256L;
                }
                notDoneVisibility = View.GONE;
                // Trace: exportDone false with mask 0x2 gives doneVisibility GONE and
                // notDoneVisibility VISIBLE, so successLayout shows while sharePanel and
                // shareLayout hide. exportDone true gives the reverse.
                doneVisibility = (dirtyFlags & 0x23L) != 0L && !exportDone ? View.GONE : View.VISIBLE;
                exporting = !exportDone;
                if ((dirtyFlags & 0x27L) != 0L) {
                    // Bit 0x800 records that the exporting branch was taken. It is read after the
                    // entity block to recompute the file type.
                    if (exporting) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                if ((dirtyFlags & 0x23L) != 0L) {
                    dirtyFlags |= exporting ? 8388608L : 4194304L;
                }
                if ((dirtyFlags & 0x23L) == 0L || exporting) {
                    notDoneVisibility = View.VISIBLE;
                }
            } else {
                exporting = false;
                doneVisibility = 0;
                notDoneVisibility = 0;
            }
            // 0x25 means the model, the entity or a full rebind.
            long entityDirty = dirtyFlags & 0x25L;
            if (entityDirty != 0L) {
                if (model != null) {
                    entityField = model.getEntity();
                } else {
                    entityField = null;
                }
                updateRegistration(2, entityField);
                if (entityField != null) {
                    entity = entityField.get();
                } else {
                    entity = null;
                }
                if (entity != null) {
                    is5xData = entity.is_5_x_Data;
                    groupCount = entity.groupCount;
                    mediaUri = entity.mediaUri;
                    groupId = entity.groupId;
                    fileType = entity.fileType;
                    filePath = entity._filePath;
                    thumbnailUrl = entity.thumbnailUrl;
                } else {
                    mediaUri = null;
                    groupId = null;
                    fileType = null;
                    filePath = null;
                    thumbnailUrl = null;
                    groupCount = 0;
                    is5xData = false;
                }
                // This one video test drives the title and system-gallery strings and decides
                // which progress bar and whether the progress text are shown.
                isVideo = MediaPathUtils.isVideoType(fileType);
                if (entityDirty != 0L) {
                    if (isVideo) {
                        dirtyFlags = dirtyFlags | 0x2000L | 0x8000L | 0x20000L | 0x200000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x1000L | 0x4000L | 0x10000L | 0x100000L;
                    }
                }
                systemGalleryString = systemGalleryText.getResources()
                        .getString(isVideo ? R.string.view_export_system_gallery_v
                        : R.string.view_export_system_gallery_p);
                // A video shows progressBar and progressText and makes the slot-7 bar INVISIBLE,
                // and a photo does the opposite. INVISIBLE keeps the hidden view's layout space.
                videoVisibility = isVideo ? View.VISIBLE : View.INVISIBLE;
                titleString = titleText.getResources()
                        .getString(isVideo ? R.string.view_export_bar_title_v
                        : R.string.view_export_bar_title_p);
                videoHiddenVisibility = isVideo ? View.INVISIBLE : View.VISIBLE;
            } else {
                titleString = null;
                mediaUri = null;
                entityField = null;
                groupId = null;
                fileType = null;
                filePath = null;
                thumbnailUrl = null;
                systemGalleryString = null;
                entity = null;
                videoHiddenVisibility = 0;
                groupCount = 0;
                is5xData = false;
                videoVisibility = 0;
                isVideo = false;
            }
            // 0x29 means the model, progress or a full rebind.
            if ((dirtyFlags & 0x29L) != 0L) {
                ObservableField<Integer> progressField;
                if (model != null) {
                    progressField = model.getProgress();
                } else {
                    progressField = null;
                }
                updateRegistration(3, progressField);
                Integer progress;
                if (progressField != null) {
                    progress = progressField.get();
                } else {
                    progress = null;
                }
                // The raw Integer goes into the format string, while the bar gets safeUnbox's
                // value, so a null progress sets the bar to 0.
                progressString = progressText.getResources().getString(R.string.share_progress, progress);
                progressValue = safeUnbox(progress);
            } else {
                progressString = null;
                progressValue = 0;
            }
            // 0x31 means the model, the output-type flag or a full rebind. Outside this branch
            // exportingString stays null, but it is only written under the same mask.
            long outTypeDirty = dirtyFlags & 0x31L;
            if (outTypeDirty != 0L) {
                ObservableField<Boolean> outTypeField;
                if (model != null) {
                    outTypeField = model.getOutTypeFlag();
                } else {
                    outTypeField = null;
                }
                updateRegistration(4, outTypeField);
                // A null flag counts as false and selects the plane-video string.
                boolean is360 = safeUnbox(outTypeField != null ? outTypeField.get() : null);
                if (outTypeDirty != 0L) {
                    dirtyFlags |= is360 ? 128L : 64L;
                }
                exportingString = exportingText.getResources()
                        .getString(is360 ? R.string.view_exporting_360_video
                        : R.string.view_exporting_plane_video);
            }
        } else {
            systemGalleryString = null;
            thumbnailUrl = null;
            groupId = null;
            filePath = null;
            mediaUri = null;
            titleString = null;
            exportingString = null;
            fileType = null;
            progressString = null;
            entity = null;
            videoVisibility = 0;
            videoHiddenVisibility = 0;
            doneVisibility = 0;
            groupCount = 0;
            is5xData = false;
            notDoneVisibility = 0;
            progressValue = 0;
            isVideo = false;
            exporting = false;
        }
        // while exporting, the file type is needed for the exporting text visibility
        if ((dirtyFlags & 0x800L) != 0L) {
            // A change limited to exportDone (mask 0x2) skips the entity block and leaves isVideo
            // false. For example, when an export of a video starts again, this reads the entity
            // again so the exporting text can become VISIBLE.
            ObservableField<PiFileEntity.Entity> entityField1 = model != null ? model.getEntity() : entityField;
            // Registers slot 2 again, which keeps the entity listener in place when the entity
            // block did not run.
            updateRegistration(2, entityField1);
            PiFileEntity.Entity entity1 = entityField1 != null ? entityField1.get() : entity;
            isVideo = MediaPathUtils.isVideoType(entity1 != null ? entity1.fileType : fileType);
            if ((dirtyFlags & 0x25L) != 0L) {
                long flags;
                long extraFlag;
                if (isVideo) {
                    flags = dirtyFlags | 0x2000L | 0x8000L | 0x20000L;
                    extraFlag = 2097152L;
                } else {
                    flags = dirtyFlags | 0x1000L | 0x4000L | 0x10000L;
                    extraFlag = 1048576L;
                }
                dirtyFlags = flags | extraFlag;
            }
        }
        // Trace: exporting a video entity gives VISIBLE. Exporting a photo, or exportDone true,
        // gives INVISIBLE, because isVideo is forced to false when not exporting.
        long exportingDirty = dirtyFlags & 0x27L;
        int exportingVisibility;
        if (exportingDirty != 0L) {
            if (!exporting) {
                isVideo = false;
            }
            if (exportingDirty != 0L) {
                dirtyFlags |= isVideo ? 524288L : 262144L;
            }
            exportingVisibility = isVideo ? View.VISIBLE : View.INVISIBLE;
        } else {
            exportingVisibility = 0;
        }
        // Each write block tests its own mask, so a change to progress alone touches only the bar
        // and its text.
        if ((dirtyFlags & 0x23L) != 0L) {
            this.sharePanel.setVisibility(doneVisibility);
            this.successLayout.setVisibility(notDoneVisibility);
            this.shareLayout.setVisibility(doneVisibility);
        }
        // Listeners are set only on a full rebind, which happens at construction and again after
        // any later invalidateAll.
        if ((dirtyFlags & 0x20L) != 0L) {
            this.backButton.setOnClickListener(mCallback8);
            this.mboundView10.setOnClickListener(mCallback9);
        }
        if ((dirtyFlags & 0x25L) != 0L) {
            // The thumbnail adapter gets all seven entity values at once. With no entity they are
            // null, 0 and false.
            ImageViewDataBinding.setThumbnailImage(this.thumbnailView, thumbnailUrl, groupId, filePath, groupCount, mediaUri, is5xData);
            this.mboundView7.setVisibility(videoHiddenVisibility);
            this.progressBar.setVisibility(videoVisibility);
            TextViewBindingAdapter.setText(this.titleText, titleString);
            this.progressText.setVisibility(videoVisibility);
            TextViewBindingAdapter.setText(this.systemGalleryText, systemGalleryString);
        }
        if ((dirtyFlags & 0x29L) != 0L) {
            this.progressBar.setProgress(progressValue);
            TextViewBindingAdapter.setText(this.progressText, progressString);
        }
        if ((dirtyFlags & 0x31L) != 0L) {
            TextViewBindingAdapter.setText(this.exportingText, exportingString);
        }
        // Uses 0x27 because exportingVisibility depends on both the done state and the file type.
        if ((dirtyFlags & 0x27L) != 0L) {
            this.exportingText.setVisibility(exportingVisibility);
        }
    }

    public ActivityExportGalleryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots: 0 to 12 for the views whose tags are cleared below, and 13 to 19 from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    public ActivityExportGalleryBindingImpl(@Nullable DataBindingComponent bindingComponent, View root0, Object[] bindings) {
        // 5 is the number of observable slots (0 to 4) used with updateRegistration. Each cast
        // takes a fixed slot, in the superclass constructor's parameter order.
        super(bindingComponent, root0, 5
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[14]
            , (ConstraintLayout) bindings[6]
            , (ConstraintLayout) bindings[11]
            , (ImageView) bindings[2]
            , (RoundImageView) bindings[5]
            , (ImageView) bindings[16]
            , (ProgressBar) bindings[8]
            , (RecyclerView) bindings[19]
            , (UnStitchedSurfaceView) bindings[13]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[9]
            , (TextView) bindings[18]
            , (TextView) bindings[17]
            , (TextView) bindings[12]
            , (TextView) bindings[15]
            );
        this.sharePanel.setTag(null);
        this.successLayout.setTag(null);
        this.shareLayout.setTag(null);
        this.backButton.setTag(null);
        this.thumbnailView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (Button) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView7 = (ProgressBar) bindings[7];
        this.mboundView7.setTag(null);
        this.progressBar.setTag(null);
        this.titleText.setTag(null);
        this.exportingText.setTag(null);
        this.progressText.setTag(null);
        this.systemGalleryText.setTag(null);
        // setRootTag links the root view to this binding so the binding can be looked up from that
        // view.
        setRootTag(root0);
        // listeners
        mCallback8 = new PositionClickListener(this, 1);
        // Positions 1 and 2 are the values onPositionClick switches on, so changing one means
        // changing both places.
        mCallback9 = new PositionClickListener(this, 2);
        // Marks a full rebind, so the first executeBindings writes every view and attaches both
        // listeners.
        invalidateAll();
    }
}
