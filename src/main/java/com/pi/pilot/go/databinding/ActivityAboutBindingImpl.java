/*
 * Binds an AboutViewModel to the about screen, showing the model's version in a formatted label
 * and sending clicks on the clickable text to openPrivacy. A long of dirty bits records what needs
 * refreshing: bit 1 is the model itself, bit 2 its field 118, and bit 4 a full invalidation.
 * setViewModel and change notifications from the registered model set bits and request a rebind.
 * executeBindings then takes and clears the bits under the lock and updates only the affected
 * views.
 */
package com.pi.pilot.go.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.listeners.PositionClickListener;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.setting.about.AboutViewModel;

public class ActivityAboutBindingImpl extends ActivityAboutBinding implements PositionClickListener.OnPositionClickCallback {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no binding tag to their slots in the bindings array. Slots 0–3 hold
     * tagged views and 4–7 these id-only views, which is why mapBindings is asked for 8 slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 4.
     */
    public long mDirtyFlags = -1;
    public final TextView clickableText;
    public final LinearLayout middleLayout;

    public final View.OnClickListener mCallback;
    public final LinearLayout rootLayout;
    public final TextView versionText;

    static {
        sViewsWithIds.put(R.id.top_layout, 4);
        sViewsWithIds.put(R.id.iv_about_icon, 5);
        sViewsWithIds.put(R.id.tv_app_copyright, 6);
        sViewsWithIds.put(R.id.tv_copyright, 7);
    }

    public ActivityAboutBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    public ActivityAboutBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots 4–7 go to the parent's id-based fields, while the tagged views at 0–3 are kept
        // here with their tags cleared once resolved. The 1 passed up is the number of observable
        // slots, the one used by updateRegistration(0, …) for the model.
        super(bindingComponent, view, 1, (ImageView) bindings[5], (View) bindings[4], (TextView) bindings[6], (TextView) bindings[7]);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        middleLayout = (LinearLayout) bindings[1];
        middleLayout.setTag(null);
        versionText = (TextView) bindings[2];
        versionText.setTag(null);
        clickableText = (TextView) bindings[3];
        clickableText.setTag(null);
        setRootTag(view);
        // Click number 1 comes back through onPositionClick; executeBindings sets it on
        // clickableText.
        mCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }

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
            // Sets only bit 4, which falls inside mask 7, so executeBindings rebuilds the version
            // text and reattaches the click listener.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelChange((AboutViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        if (72 == variableId) {
            setViewModel((AboutViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(AboutViewModel ViewModel) {
        // Registers the model in observable slot 0 before storing it, so its later property
        // changes arrive in onFieldChange case 0.
        updateRegistration(0, ViewModel);
        mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    public final boolean onViewModelChange(AboutViewModel ViewModel, int fieldId) {
        boolean rebind = false;
        // Field 0 is a whole-object change and marks bit 1, while field 118 marks bit 2. Either
        // returns true so a rebind follows; other fields are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            rebind = true;
        } else if (fieldId == 118) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            rebind = true;
        }
        return rebind;
    }

    @Override
    public final void onPositionClick(int num, View view) {
        AboutViewModel viewModel = mViewModel;
        // The model may still be unset when the text is tapped, so the click is dropped rather
        // than dereferencing null.
        boolean viewModelJavaLangObjectNull = (viewModel != null);
        if (viewModelJavaLangObjectNull) {
            viewModel.openPrivacy();
        }
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the flags inside the lock means a change arriving during this pass
        // sets fresh bits and gets its own rebind instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String stringValueOfVersionViewModel = null;
        AboutViewModel ViewModel = mViewModel;
        String stringformatVersionResourcesGetStringR_stringSetting_app_about_product_verStringValueOfVersionViewModel = null;

        // Mask 7 covers bits 1, 2 and 4, so a new model, a field-118 change or a full invalidation
        // each rebuild the version label. With no model, null is what gets passed to the format.
        if ((7 & dirtyFlags) != 0) {

            if (ViewModel != null) {
                stringValueOfVersionViewModel = ViewModel.getVersion();
            }
            stringformatVersionResourcesGetStringR_stringSetting_app_about_product_verStringValueOfVersionViewModel = versionText.getResources().getString(R.string.setting_app_about_product_ver, stringValueOfVersionViewModel);
        }
        if ((7 & dirtyFlags) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(versionText, stringformatVersionResourcesGetStringR_stringSetting_app_about_product_verStringValueOfVersionViewModel);
        }

        // After construction, bit 4 is set only by invalidateAll, so the listener is attached on
        // the first pass and after full invalidations, not on every model change.
        if ((4 & dirtyFlags) != 0) {
            clickableText.setOnClickListener(mCallback);
        }
    }
}
