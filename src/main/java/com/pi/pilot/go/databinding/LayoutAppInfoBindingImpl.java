/*
 * Shows one PiAppInfo as an icon and a label, and dims both when AllowedPackages does not accept
 * the package name. setAppInfo stores the info and sets dirty bit 0x1, and invalidateAll sets bit
 * 0x2. executeBindings, scheduled by the base class, takes and clears these bits under the lock.
 * It then reads the package name, label and icon, and writes alpha, icon and text in one pass.
 * With no PiAppInfo, the same pass runs with null values.
 */
package com.pi.pilot.go.databinding;

import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pi.pi8895.R;
import com.pi.pilot.go.databanding.ImageViewDataBinding;
import com.pi.pilot.go.ui.control2.AllowedPackages;
import com.pi.pilot.open.entity.PiAppInfo;

public class LayoutAppInfoBindingImpl extends LayoutAppInfoBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // views that carry an id but no binding expression
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 3 is the shadow image. It has an id but no expression and is only passed to the
        // superclass.
        sViewsWithIds.put(R.id.iv_shadow, 3);
    }
    // views
    public final TextView tvAppLabel;
    // dirty flag
    public long mDirtyFlags = -1L;

    public LayoutAppInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: root at 0, icon at 1, label at 2 and shadow at 3, as the other constructor
        // reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public LayoutAppInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            );
        // The root, icon and label were tagged for binding. Their tags are cleared once they are
        // in the array.
        this.rootLayout.setTag(null);
        this.ivAppIcon.setTag(null);
        // initialize
        this.tvAppLabel = (TextView) bindings[2];
        this.tvAppLabel.setTag(null);

        setRootTag(root);
        // Forces a first pass, so alpha and text are set even before any PiAppInfo arrives.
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
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, Object variable)  {
                boolean variableSet = true;
            // Id 2 is the one setAppInfo announces; other ids return false.
            if (2 == variableId) {
                setAppInfo((PiAppInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAppInfo(PiAppInfo AppInfo) {
        this.mAppInfo = AppInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // PiAppInfo fields are not observed. Edits to the same object show only after setAppInfo
        // or invalidateAll.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float boxStringViewAlpha = 0;
        String appInfoAppIcon = null;
        String appInfoPackageName = null;
        PiAppInfo appInfo = mAppInfo;
        String appInfoAppLabel = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (appInfo != null) {
                    appInfoPackageName = appInfo.packageName;
                    appInfoAppLabel = appInfo.appLabel;
                    appInfoAppIcon = appInfo.appIcon;
                }

                // The package name is null when no info is bound, and that null is passed to
                // isAllowedPackage as is.
                boolean boxStringViewAlpha1 = AllowedPackages.isAllowedPackage(appInfoPackageName);
            if((dirtyFlags & 0x3L) != 0) {
                if(boxStringViewAlpha1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // other packages are shown half transparent
                boxStringViewAlpha = boxStringViewAlpha1 ? 1.0f : 0.5f;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // View.setAlpha exists only from API 11 (HONEYCOMB). On older builds the alpha step is
            // skipped and both views keep their existing alpha.
            if (getBuildSdkInt() >= Build.VERSION_CODES.HONEYCOMB) {
                // Example: an allowed package gives alpha 1.0 for both icon and label; a package
                // the check rejects gives 0.5.
                this.ivAppIcon.setAlpha(boxStringViewAlpha);
                this.tvAppLabel.setAlpha(boxStringViewAlpha);
            }
            // The icon goes through a project adapter that receives the icon string, which is null
            // when there is no info.
            ImageViewDataBinding.setAppIcon(this.ivAppIcon, appInfoAppIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAppLabel, appInfoAppLabel);
        }
    }

}
