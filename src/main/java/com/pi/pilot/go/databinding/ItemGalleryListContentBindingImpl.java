/*
 * Binds a PiFileEntity.Entity onto a gallery list cell: media type icon, thumbnail, play icon
 * visibility, download progress, an info line and a size line. setEntity (variable id 25) and
 * invalidateAll set a dirty bit and request a rebind. executeBindings clears the bits, reads all
 * the entity fields at once and adds higher bits that record whether the file is a video and
 * whether its type is "np". Those bits then select the info text and the visibilities, and the
 * views are written together in one final block.
 */
package com.pi.pilot.go.databinding;

import app.media.file.MediaPathUtils;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.pi.pi8895.R;
import com.pi.pilot.go.databanding.ImageViewDataBinding;
import com.pi.pilot.go.databanding.ProgressBarDataBinding;
import com.pi.pilot.go.utils.FormatUtils;
import com.pi.pilot.go.utils.TimeFormatUtils;
import com.pi.pilot.go.widget.RingProgressBar;
import com.pi.pilot.open.entity.PiFileEntity;

public class ItemGalleryListContentBindingImpl extends ItemGalleryListContentBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 7 and 8 hold the mask and select views. executeBindings() never updates them, and the constructor
     * clears no tag on them.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = 0xffffffffffffffffL;
    public final ConstraintLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.iv_mask, 7);
        sViewsWithIds.put(R.id.iv_select, 8);
    }

    public ItemGalleryListContentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots are filled: 0 root, 1 thumbnail, 2 type icon, 3 progress, 4 size, 5 info and
        // 6 play are found by binding tag, and 7 and 8 are found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ItemGalleryListContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[7]
            , (ImageView) bindings[2]
            , (ImageView) bindings[8]
            , (ImageView) bindings[1]
            , (ImageView) bindings[6]
            , (RingProgressBar) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
        this.typeView.setTag(null);
        this.thumbnailView.setTag(null);
        this.playView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.infoView.setTag(null);
        this.sizeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full rebind sets 0x2. Every test in executeBindings() uses 0x3, so it refreshes everything,
                // the same as setEntity.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 25 is accepted. Other ids return false, and a value of the wrong type fails at
        // the cast.
        if (25 == variableId) {
            setEntity((PiFileEntity.Entity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(PiFileEntity.Entity Entity) {
        this.entity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    // Dirty bits: 0x1 entity, 0x2 full rebind; the higher bits select
    // between the video duration and the group photo count text.
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PiFileEntity.Entity entity = this.entity;
        // 0x3 means an entity change or a full rebind. When both bits are clear, every local takes
        // its default below and no view is written.
        long entityDirty = dirtyFlags & 0x3L;
        int entityDownloadState;
        String entityGroupId;
        boolean fileVideo;
        boolean entityIs5XData;
        String entityFileType;
        String entityFilePath;
        int playViewAndroidVisibility;
        int entityGroupCount;
        String entityMediaUri;
        String entityThumbnailUrl;
        String sizeText;
        int infoViewAndroidVisibility;
        int entityDownloadProgress;
        if (entityDirty != 0) {
            long entitySize;
            if (entity != null) {
                entityDownloadState = entity.downloadState;
                entityMediaUri = entity.mediaUri;
                entityFilePath = entity._filePath;
                entityIs5XData = entity.is_5_x_Data;
                entityDownloadProgress = entity.downloadProgress;
                entityGroupId = entity.groupId;
                entityFileType = entity.fileType;
                entitySize = entity.size;
                entityGroupCount = entity.groupCount;
                entityThumbnailUrl = entity.thumbnailUrl;
            } else {
                entityIs5XData = false;
                entityDownloadProgress = 0;
                entityGroupId = null;
                entityFileType = null;
                entityGroupCount = 0;
                entityThumbnailUrl = null;
                entitySize = 0L;
                entityMediaUri = null;
                entityFilePath = null;
                entityDownloadState = 0;
            }
            // Video detection runs fileType through MediaPathUtils. A null entity passes a null
            // type.
            fileVideo = MediaPathUtils.isVideoType(entityFileType);
            sizeText = FormatUtils.formatSizeNoDecimals(entitySize);
            if (entityDirty != 0) {
                if (fileVideo) {
                    // A video sets 0x20 so the duration is formatted; any other file sets 0x10 so
                    // the group photo count is formatted.
                    dirtyFlags = dirtyFlags | 0x20L | 0x80L;
                } else {
                    dirtyFlags = dirtyFlags | 0x10L | 0x40L;
                }
            }
            boolean fileNp;
            if (entityFileType != null) {
                // The "np" test is case-sensitive, and a null type counts as not np.
                fileNp = entityFileType.equals("np");
            } else {
                fileNp = false;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= fileNp ? 0x8L : 0x4L;
            }
            // The play icon is VISIBLE only for a video and GONE otherwise. The info text is
            // INVISIBLE for np, so it keeps its space, and VISIBLE otherwise.
            playViewAndroidVisibility = fileVideo ? View.VISIBLE : View.GONE;
            infoViewAndroidVisibility = fileNp ? View.INVISIBLE : View.VISIBLE;
        } else {
            entityFileType = null;
            entityThumbnailUrl = null;
            entityGroupId = null;
            entityFilePath = null;
            entityGroupCount = 0;
            entityMediaUri = null;
            entityIs5XData = false;
            entityDownloadProgress = 0;
            // A default of 0 is the value of View.VISIBLE, but it is never applied, because the
            // write block is also gated by 0x3.
            infoViewAndroidVisibility = 0;
            sizeText = null;
            playViewAndroidVisibility = 0;
            entityDownloadState = 0;
            fileVideo = false;
        }
        String stringGroupPhotoCount;
        if ((dirtyFlags & 0x10L) != 0) {
            // The group_photo_count string is filled with groupCount from infoView's resources,
            // and only on the non-video path.
            stringGroupPhotoCount = this.infoView.getResources().getString(R.string.group_photo_count, Integer.valueOf(entityGroupCount));
        } else {
            stringGroupPhotoCount = null;
        }
        // For a video, the duration goes through formatMsToMinSec; a null entity gives 0.
        String durationString = (dirtyFlags & 0x20L) != 0 ? TimeFormatUtils.formatMsToMinSec(entity != null ? entity.duration : 0) : null;
        long bindDirty = dirtyFlags & 0x3L;
        // Example: a video marked 0x1 gains 0x20 and 0x80, plus 0x4 if it is not np, so infoText
        // is the duration. A non-video np file gains 0x10, 0x40 and 0x8, so infoText is the group
        // count but the view is INVISIBLE.
        String infoText = bindDirty != 0 ? (fileVideo ? durationString : stringGroupPhotoCount) : null;
        if (bindDirty != 0) {
            ImageViewDataBinding.setMediaType(this.typeView, entityFileType);
            ImageViewDataBinding.setThumbnailImage(this.thumbnailView, entityThumbnailUrl, entityGroupId, entityFilePath, entityGroupCount, entityMediaUri, entityIs5XData);
            this.playView.setVisibility(playViewAndroidVisibility);
            // The second argument is fixed to true here, while the entity's download state and
            // progress are passed through.
            ProgressBarDataBinding.setImage(this.progressBar, true, entityDownloadState, entityDownloadProgress, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoView, infoText);
            this.infoView.setVisibility(infoViewAndroidVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sizeView, sizeText);
        }
    }
}
