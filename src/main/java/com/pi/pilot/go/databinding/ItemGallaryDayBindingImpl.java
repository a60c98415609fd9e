/*
 * Fills a gallery item from a file entity and a camera linker. setEntity and setLinker store the
 * value, set dirty bit 0x1 or 0x2 and schedule a pass. executeBindings then reads and clears the
 * bits, derives display values and writes them to the views. The thumbnail depends on both
 * variables, because the linker turns the entity's thumbnail into a URL. The overlay icon,
 * progress ring, info text and size text depend only on the entity.
 */
package com.pi.pilot.go.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pi.pi8895.R;
import com.pi.pilot.go.databanding.ImageViewDataBinding;
import com.pi.pilot.go.databanding.ProgressBarDataBinding;
import com.pi.pilot.go.utils.FormatUtils;
import com.pi.pilot.go.utils.TimeUtils;
import com.pi.pilot.go.widget.RingProgressBar;
import com.pi.pilot.open.client.PiCameraLinker;
import com.pi.pilot.open.core.entity.PiFileEntries;

public class ItemGallaryDayBindingImpl extends ItemGallaryDayBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are looked up by id; all six are found through their layout tags.
     */
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;
    public final ImageView mboundView3;

    public ItemGallaryDayBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is part of both the entity mask 0x5 and the full mask 0x7, so this one bit
            // rebinds every view.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change inside the entity shows only after setEntity or
        // invalidateAll runs again.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 72 is the entity and 52 the linker; any other id returns false.
        if (72 == variableId) {
            setEntity((PiFileEntries.PiFileEntity) variable);
        } else if (52 == variableId) {
            setLinker((PiCameraLinker) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEntity(PiFileEntries.PiFileEntity entity) {
        this.mEntity = entity;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    public void setLinker(PiCameraLinker linker) {
        this.mLinker = linker;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PiFileEntries.PiFileEntity mEntity = this.mEntity;
        PiCameraLinker mLinker = this.mLinker;
        String absolutePath;
        String mediaUri;
        String thumbnailUrl;
        int downloadState;
        boolean isTour;
        int downloadProgress;
        boolean canPreview;
        String sizeText;
        // 0x1: entity, 0x2: linker; 0x8/0x10 and 0x200/0x400 pick the non-tour or tour branch
        if ((mDirtyFlags & 0x7L) != 0) {
            String entityThumbnail;
            if (mEntity != null) {
                absolutePath = mEntity.absolutePath;
                entityThumbnail = mEntity.thumbnail;
                mediaUri = mEntity.mediaUri;
            } else {
                mediaUri = null;
                entityThumbnail = null;
                absolutePath = null;
            }
            // With no linker the URL is null, and setRemoteImage still receives mediaUri and
            // absolutePath.
            thumbnailUrl = mLinker != null ? mLinker.obtainRealUrl(entityThumbnail) : null;
            // A linker-only change (0x2) skips this block, so the entity-driven views keep their
            // current contents.
            long entityDirtyFlags = mDirtyFlags & 0x5L;
            if (entityDirtyFlags != 0) {
                long size;
                if (mEntity != null) {
                    downloadState = mEntity.downloadState;
                    isTour = mEntity.isTour;
                    downloadProgress = mEntity.downloadProgress;
                    canPreview = mEntity.canPreview;
                    size = mEntity.size;
                } else {
                    downloadProgress = 0;
                    canPreview = false;
                    downloadState = 0;
                    isTour = false;
                    size = 0L;
                }
                if (entityDirtyFlags != 0) {
                    // Example: a tour entity sets 0x10 (tour text) and 0x400, while a non-tour
                    // entity sets 0x8 (duration or width text) and 0x200 (video play icon).
                    if (isTour) {
                        mDirtyFlags = mDirtyFlags | 0x10L | 0x400L;
                    } else {
                        mDirtyFlags = mDirtyFlags | 0x8L | 0x200L;
                    }
                }
                // A null entity formats a size of 0.
                sizeText = FormatUtils.formatSizeNoDecimals(size);
            } else {
                downloadProgress = 0;
                canPreview = false;
                sizeText = null;
                downloadState = 0;
                isTour = false;
            }
        } else {
            downloadProgress = 0;
            canPreview = false;
            thumbnailUrl = null;
            mediaUri = null;
            sizeText = null;
            absolutePath = null;
            downloadState = 0;
            isTour = false;
        }
        boolean isVideo;
        Drawable playIcon;
        String tourText;
        if ((mDirtyFlags & 0x218L) != 0) {
            if ((mDirtyFlags & 0x10L) != 0) {
                int tourCount = mEntity != null ? mEntity.tourCount : 0;
                // Puts the tour count into file_tour_photo_num; a null entity gives 0.
                tourText = this.info.getResources().getString(R.string.file_tour_photo_num, Integer.valueOf(tourCount));
            } else {
                tourText = null;
            }
            if ((mDirtyFlags & 0x208L) != 0) {
                if (mEntity != null) {
                    isVideo = mEntity.isVideo;
                } else {
                    isVideo = false;
                }
                // For non-tour items, a video sets 0x40 so its duration is formatted; any other
                // file sets 0x20 so its width is formatted.
                if ((mDirtyFlags & 0x8L) != 0) {
                    if (isVideo) {
                        mDirtyFlags |= 0x40L;
                    } else {
                        mDirtyFlags |= 0x20L;
                    }
                }
                if ((mDirtyFlags & 0x200L) != 0) {
                    mDirtyFlags |= isVideo ? 0x100L : 0x80L;
                }
                // Non-tour videos get the play drawable; non-tour files that are not videos get no
                // icon.
                if ((mDirtyFlags & 0x200L) != 0 && isVideo) {
                    playIcon = AppCompatResources.getDrawable(this.mboundView3.getContext(), R.drawable.play);
                } else {
                    playIcon = null;
                }
            } else {
                isVideo = false;
                playIcon = null;
            }
        } else {
            tourText = null;
            isVideo = false;
            playIcon = null;
        }
        long bindEntityFlags = mDirtyFlags & 0x5L;
        // Tour items get pitour_preview whatever isVideo says; when the entity was not dirty the
        // icon is cleared, but it is not applied either, because the view update below tests the
        // same bits.
        if (bindEntityFlags != 0) {
            if (isTour) {
                playIcon = AppCompatResources.getDrawable(this.mboundView3.getContext(), R.drawable.pitour_preview);
            }
        } else {
            playIcon = null;
        }
        // videos show their duration, other files their width
        String durationString = (mDirtyFlags & 0x40L) != 0 ? TimeUtils.formatTimeString(mEntity != null ? mEntity.duration : null) : null;
        String widthText = (mDirtyFlags & 0x20L) != 0 ? FormatUtils.formatThousands(mEntity != null ? mEntity.width : 0) : null;
        // Example: a non-tour photo with width 4000 shows formatThousands(4000), while a non-tour
        // video keeps its formatted duration.
        if ((mDirtyFlags & 0x8L) != 0) {
            if (!isVideo) {
                durationString = widthText;
            }
        } else {
            durationString = null;
        }
        // info shows the tour count text for tours and the duration or width text for everything
        // else.
        String infoText = bindEntityFlags != 0 ? !isTour ? durationString : tourText : null;
        if ((mDirtyFlags & 0x7L) != 0) {
            // Runs on entity, linker or full invalidation, so setting a new linker reloads the
            // thumbnail.
            ImageViewDataBinding.setRemoteImage(this.thumbnail, thumbnailUrl, mediaUri, absolutePath);
        }
        if (bindEntityFlags != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView3, playIcon);
            // A null entity passes false, 0 and 0 for canPreview, downloadState and
            // downloadProgress.
            ProgressBarDataBinding.setImage(this.progress, canPreview, downloadState, downloadProgress, false);
            TextViewBindingAdapter.setText(this.info, infoText);
            TextViewBindingAdapter.setText(this.durationText, sizeText);
        }
    }

    public ItemGallaryDayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. Slots are 0 root, 1 thumbnail, 2 progress, 3 overlay icon, 4
        // durationText and 5 info; durationText shows the formatted size.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (RingProgressBar) bindings[2], (TextView) bindings[5], (TextView) bindings[4]);
        this.thumbnail.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.progress.setTag(null);
        this.info.setTag(null);
        this.durationText.setTag(null);
        setRootTag(root);
        // The first pass binds with null variables until the setters run.
        invalidateAll();
    }
}
