/*
 * Binds a PiFileEntity and a PiCameraLinker onto one gallery cell: a remote thumbnail, an overlay
 * icon, a ring progress bar, an info line and a size line. setEntity and setLinker store the
 * value, OR in a dirty bit and request a rebind, while invalidateAll replaces every bit with the
 * full-rebind bit. executeBindings takes the bits, reads the entity fields it needs, then sets
 * higher bits on the fly to record whether the tour, video or plain branch applies before it
 * formats text and picks a drawable. The thumbnail is refreshed when either variable changes; the
 * overlay, progress and text views are refreshed only on an entity change or a full rebind.
 */
package com.pi.pilot.go.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.pi.pi8895.R;
import com.pi.pilot.go.databanding.ImageViewDataBinding;
import com.pi.pilot.go.databanding.ProgressBarDataBinding;
import com.pi.pilot.go.utils.FormatUtils;
import com.pi.pilot.go.utils.TimeUtils;
import com.pi.pilot.go.widget.RingProgressBar;
import com.pi.pilot.open.client.PiCameraLinker;
import com.pi.pilot.open.core.entity.PiFileEntries;

public class ItemGallaryMonthBindingImpl extends ItemGallaryMonthBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public long mDirtyFlags = 0xffffffffffffffffL;
    public final ConstraintLayout mboundView0;
    /**
     * This is the overlay image, which executeBindings fills with the play icon, the tour icon or
     * null.
     */
    public final ImageView mboundView3;

    public ItemGallaryMonthBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots are filled. The constructor maps 0 to the root layout, 1 to the thumbnail, 2
        // to the progress bar, 3 to the overlay image, 4 to the size text and 5 to the info text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemGallaryMonthBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (RingProgressBar) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
        this.thumbnailView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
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
                // Only 0x4 is set. Both masks that gate view writes in executeBindings, 0x7 and
                // 0x5, include it, so a full rebind refreshes every view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Id 72 carries the entity and id 52 the linker. Any other id returns false without
        // changing state.
        if (72 == variableId) {
            setEntity((PiFileEntries.PiFileEntity) variable);
        }
        else {
            if (52 != variableId) {
                return false;
            }
            setLinker((PiCameraLinker) variable);
        }
        return true;
    }

    @Override
    public void setEntity(PiFileEntries.PiFileEntity Entity) {
        this.entity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    /**
     * The abstract base does not declare this method, so callers need this type or setVariable
     * with id 52. A linker change dirties only 0x2, which reaches the thumbnail through the 0x7
     * mask but not the overlay, progress or text views.
     */
    public void setLinker(PiCameraLinker Linker) {
        this.linker = Linker;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    // Dirty bits: 0x1 entity, 0x2 linker, 0x4 full rebind; the higher bits
    // select the tour, video or plain branch for the info text and overlay icon.
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PiFileEntries.PiFileEntity entity = this.entity;
        PiCameraLinker linker = this.linker;
        String entityAbsolutePath;
        String entityMediaUri;
        String linkerObtainRealUrlEntit;
        int entityDownloadState;
        boolean entityIsTour;
        int entityDownloadProgress;
        boolean entityCanPreview;
        String sizeText;
        if ((dirtyFlags & 0x7L) != 0) {
            String entityThumbnail;
            if (entity != null) {
                entityAbsolutePath = entity.absolutePath;
                entityThumbnail = entity.thumbnail;
                entityMediaUri = entity.mediaUri;
            } else {
                entityMediaUri = null;
                entityThumbnail = null;
                entityAbsolutePath = null;
            }
            // The thumbnail URL is resolved through the linker on each pass under 0x7. With no
            // linker, setRemoteImage receives a null URL along with the media URI and path.
            linkerObtainRealUrlEntit = linker != null ? linker.obtainRealUrl(entityThumbnail) : null;
            // 0x5 means an entity change or a full rebind. A linker-only change skips the reads
            // below, and the size text stays null but is never written in that case.
            long entityDirty = dirtyFlags & 0x5L;
            if (entityDirty != 0) {
                long entitySize;
                if (entity != null) {
                    entityDownloadState = entity.downloadState;
                    entityIsTour = entity.isTour;
                    entityDownloadProgress = entity.downloadProgress;
                    entityCanPreview = entity.canPreview;
                    entitySize = entity.size;
                } else {
                    entityDownloadProgress = 0;
                    entityCanPreview = false;
                    entityDownloadState = 0;
                    entityIsTour = false;
                    entitySize = 0L;
                }
                // Tour entities set 0x10 (tour text) and 0x400; all others set 0x8 (video or width
                // choice) and 0x200 (overlay choice). For example, a tour entity marked with 0x1
                // becomes 0x411.
                if (entityDirty != 0) {
                    if (entityIsTour) {
                        dirtyFlags = dirtyFlags | 0x10L | 0x400L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x8L | 0x200L;
                    }
                }
                // Size is formatted even for a null entity, which counts as size 0.
                sizeText = FormatUtils.formatSizeNoDecimals(entitySize);
            } else {
                entityDownloadProgress = 0;
                entityCanPreview = false;
                sizeText = null;
                entityDownloadState = 0;
                entityIsTour = false;
            }
        } else {
            entityDownloadProgress = 0;
            entityCanPreview = false;
            linkerObtainRealUrlEntit = null;
            entityMediaUri = null;
            sizeText = null;
            entityAbsolutePath = null;
            entityDownloadState = 0;
            entityIsTour = false;
        }
        boolean entityIsVideo;
        Drawable overlayDrawable;
        String tourText;
        // 0x218 is 0x200, 0x10 and 0x8 together, so this block runs only after the entity branch
        // above set one of them.
        if ((dirtyFlags & 0x218L) != 0) {
            if ((dirtyFlags & 0x10L) != 0) {
                int entityTourCount = entity != null ? entity.tourCount : 0;
                // The tour count is filled into the file_tour_photo_num string from infoView's
                // resources. A null entity gives a count of 0.
                tourText = this.infoView.getResources().getString(R.string.file_tour_photo_num, Integer.valueOf(entityTourCount));
            } else {
                tourText = null;
            }
            if ((dirtyFlags & 0x208L) != 0) {
                if (entity != null) {
                    entityIsVideo = entity.isVideo;
                } else {
                    entityIsVideo = false;
                }
                if ((dirtyFlags & 0x8L) != 0) {
                    // Plain items set 0x40 to format a duration when the entity is a video, or
                    // 0x20 to format the width when it is not.
                    if (entityIsVideo) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
                if ((dirtyFlags & 0x200L) != 0) {
                    // The video choice is also recorded for the overlay. Only the video case loads
                    // the play drawable, and every other case leaves the overlay null.
                    dirtyFlags |= entityIsVideo ? 0x100L : 0x80L;
                }
                if ((dirtyFlags & 0x200L) != 0 && entityIsVideo) {
                    overlayDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView3.getContext(), R.drawable.play);
                } else {
                    overlayDrawable = null;
                }
            } else {
                entityIsVideo = false;
                overlayDrawable = null;
            }
        } else {
            tourText = null;
            entityIsVideo = false;
            overlayDrawable = null;
        }
        // Computed again because dirtyFlags now carries the higher bits, though its 0x5 part is
        // unchanged. For a tour the tour drawable replaces any overlay; with no entity change the
        // overlay is cleared and is not written.
        long entityDirty = dirtyFlags & 0x5L;
        if (entityDirty != 0) {
            if (entityIsTour) {
                overlayDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView3.getContext(), R.drawable.pitour_preview);
            }
        } else {
            overlayDrawable = null;
        }
        // Each text is computed only when its bit was set. A null entity passes a null duration or
        // a width of 0 to the formatter.
        String durationText = (dirtyFlags & 0x40L) != 0 ? TimeUtils.formatTimeString(entity != null ? entity.duration : null) : null;
        String widthText = (dirtyFlags & 0x20L) != 0 ? FormatUtils.formatThousands(entity != null ? entity.width : 0) : null;
        // For a plain item that is not a video, the width text takes the place of the duration.
        // When 0x8 is clear, which covers a tour or no entity change, durationText becomes null.
        if ((dirtyFlags & 0x8L) != 0) {
            if (!entityIsVideo) {
                durationText = widthText;
            }
        } else {
            durationText = null;
        }
        // The info line shows the tour count for a tour and the duration or width otherwise.
        // Example: a plain video marked 0x1 ends with flags 0x349 (0x1, 0x8, 0x200, 0x40, 0x100),
        // so the info shows the formatted duration and the overlay is the play icon.
        String infoText = entityDirty != 0 ? (!entityIsTour ? durationText : tourText) : null;
        if ((dirtyFlags & 0x7L) != 0) {
            ImageViewDataBinding.setRemoteImage(this.thumbnailView, linkerObtainRealUrlEntit, entityMediaUri, entityAbsolutePath);
        }
        if (entityDirty != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView3, overlayDrawable);
            // The progress bar receives the entity's canPreview, downloadState and
            // downloadProgress, with the last argument fixed to false.
            ProgressBarDataBinding.setImage(this.progressBar, entityCanPreview, entityDownloadState, entityDownloadProgress, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoView, infoText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sizeView, sizeText);
        }
    }
}
