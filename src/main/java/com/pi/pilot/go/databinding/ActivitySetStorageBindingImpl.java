/*
 * Shows storage figures for one volume: the view model's total and available sizes become a
 * progress value and three formatted texts. Setting the view model registers it as local field 0,
 * so its property changes arrive in onChangeViewModel, which turns field ids into dirty bits in
 * mDirtyFlags. executeBindings takes and clears those bits under the lock, reads both sizes once,
 * and updates only the views whose inputs changed.
 */
package com.pi.pilot.go.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control.setting.storage.SetStorageViewModel;
import com.pi.pilot.go.utils.FormatUtils;

public class ActivitySetStorageBindingImpl extends ActivitySetStorageBinding  {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These ids fill binding slots 5 to 9; the views are stored for callers but are given no
        // values here.
        sViewsWithIds.put(R.id.top_layout, 5);
        sViewsWithIds.put(R.id.iv_icon, 6);
        sViewsWithIds.put(R.id.tv_name_internal, 7);
        sViewsWithIds.put(R.id.tv_internal_used, 8);
        sViewsWithIds.put(R.id.tv_internal_unused, 9);
    }
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView mboundView4;
    /**
     * Bits: 0x1 view model replaced or all fields changed, 0x2 total size, 0x4 available size, 0x8
     * full refresh.
     */
    public long mDirtyFlags = -1L;

    public ActivitySetStorageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ActivitySetStorageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ImageView) bindings[6]
            , (ProgressBar) bindings[2]
            , (View) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 4 is a text view without an id; it receives the available size text.
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.progressBar.setTag(null);
        this.totalText.setTag(null);
        this.percentText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 72 is the id of the viewModel variable
        if (72 == variableId) {
            setViewModel((SetStorageViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SetStorageViewModel ViewModel) {
        // Points local field 0 at the new object and drops the listener on the old one; a null
        // view model only unregisters.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SetStorageViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(SetStorageViewModel ViewModel, int fieldId) {
        // Field 0 means all properties changed, so it marks the same bit as a new view model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // total size changed
        else if (fieldId == 115) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // available size changed
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Any other property id leaves the views alone and reports no change.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SetStorageViewModel viewModel = mViewModel;
        String availableSizeText;
        String usedSizeText;
        boolean hasTotalSize;
        int usedPercent;
        long totalSize;

        // 0xf is any bit. A missing view model reads as zero for both sizes, so zeros are
        // formatted instead of the code failing.
        if ((dirtyFlags & 0xfL) != 0) {
            long availableSize;
            if (viewModel != null) {
                totalSize = viewModel.getSdTotalSize();
                availableSize = viewModel.getSdAvailableSize();
            }
            else {
                availableSize = 0L;
                totalSize = 0L;
            }

            // 0xb covers every bit except an available-size change, which are the inputs of the
            // total text.
            if ((dirtyFlags & 0xbL) != 0) {
                hasTotalSize = totalSize > 0L;

                if ((dirtyFlags & 0xbL) != 0) {
                    if (hasTotalSize) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
            }
            else {
                hasTotalSize = false;
            }

            // 0xd covers every bit except a total-size change. Example: only field 4 fires (0x4),
            // so hasTotalSize stays false and totalText is skipped, while the available text,
            // progress and percentText are refreshed.
            availableSizeText = (dirtyFlags & 0xdL) != 0 ? FormatUtils.formatSizeTwoDecimals(availableSize) : null;
            // Example: a total of 1000 and an available size of 250 give usedSize 750, which is
            // formatted and also passed with 1000 to FormatUtils.percent.
            long usedSize = totalSize - availableSize;
            usedSizeText = FormatUtils.formatSizeTwoDecimals(usedSize);
            usedPercent = FormatUtils.percent(usedSize, totalSize);
        }
        else {
            totalSize = 0L;
            usedPercent = 0;
            availableSizeText = null;
            hasTotalSize = false;
            usedSizeText = null;
        }

        long totalFlags = dirtyFlags & 0xbL;
        // A total of zero or below is formatted as zero, so a negative total never reaches the
        // text.
        String totalSizeText = totalFlags != 0 ? FormatUtils.formatSizeTwoDecimals(hasTotalSize ? totalSize : 0L) : null;
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(mboundView4, availableSizeText);
        }
        // Progress and percentText depend on both sizes, so any bit refreshes them.
        if ((dirtyFlags & 0xfL) != 0) {
            this.progressBar.setProgress(usedPercent);
            TextViewBindingAdapter.setText(this.percentText, usedSizeText);
        }
        if (totalFlags != 0) {
            TextViewBindingAdapter.setText(this.totalText, totalSizeText);
        }
    }
}
