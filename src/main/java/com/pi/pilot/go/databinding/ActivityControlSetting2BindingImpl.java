/*
 * Wires the settings layout's clickable rows to SettingViewModel actions and tracks rebinding in a
 * bit mask of dirty flags. The constructor takes views from the bindings array filled by
 * mapBindings, creates one PositionClickListener per row and then calls invalidateAll.
 * invalidateAll sets flag 0x2, so the first executeBindings attaches all four listeners.
 * setSettingViewModel registers the model as observed local field 0 and sets flag 0x1, but
 * executeBindings acts only on 0x2. A model swap therefore never re-attaches listeners, and
 * onPositionClick reads whichever model is current when the tap happens.
 */
package com.pi.pilot.go.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control2.setting.SettingViewModel;

import app.ui.listeners.PositionClickListener;

/**
 * Binds the four-row settings screen to a SettingViewModel. Each row's click reaches onPositionClick
 * with the id given to its PositionClickListener.
 */
public class ActivityControlSetting2BindingImpl extends ActivityControlSetting2Binding implements PositionClickListener.OnPositionClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the bindings array: the R.id.top_layout view lands in slot 5,
     * which the constructor passes to the superclass as its View argument.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.top_layout, 5);
    }
    // views
    public final LinearLayout rootLayout;
    public final RelativeLayout layoutOne;
    public final RelativeLayout layoutTwo;
    // OnClickListener
    public final android.view.View.OnClickListener mCallback4;
    public final android.view.View.OnClickListener mCallback2;
    public final android.view.View.OnClickListener mCallback3;
    public final android.view.View.OnClickListener mCallback1;

    public ActivityControlSetting2BindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots (0 to 5) are filled from the view tree: slots 0 to 4 come from tagged views
        // and slot 5 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivityControlSetting2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only field 0, the SettingViewModel, is
        // ever registered.
        super(bindingComponent, root, 1
            , (RelativeLayout) bindings[3]
            , (RelativeLayout) bindings[4]
            , (View) bindings[5]
            );
        // mapBindings found these views by their tags; each tag is cleared once the view is held
        // in a field.
        this.contentLayout.setTag(null);
        this.panelLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.layoutOne = (RelativeLayout) bindings[1];
        this.layoutOne.setTag(null);
        this.layoutTwo = (RelativeLayout) bindings[2];
        this.layoutTwo.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding(root) can return it.
        setRootTag(root);
        // listeners
        mCallback4 = new PositionClickListener(this, 4);
        mCallback2 = new PositionClickListener(this, 2);
        mCallback3 = new PositionClickListener(this, 3);
        mCallback1 = new PositionClickListener(this, 1);
        // Runs last, after every listener field is assigned, because the pass it schedules hands
        // those fields to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so only 0x2 is left set; that is the one flag
                // executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x1 alone after a model change, even though
            // executeBindings changes no view for it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is registered (by setSettingViewModel); any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((SettingViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeModel(SettingViewModel Model, int fieldId) {
        // Only fieldId 0, the all-properties notification, marks the model dirty, because no
        // expression here reads a single model property.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 72 is the only variable id accepted; for any other id the value is ignored and false
        // tells the caller it was not applied.
        if (72 == variableId) {
            setSettingViewModel((SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSettingViewModel(SettingViewModel SettingViewModel) {
        // Registers first so that change notifications from the new model reach onFieldChange as
        // local field 0.
        updateRegistration(0, SettingViewModel);
        this.settingViewModel = SettingViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the variable change to observers of this binding; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under one lock means a flag set by another thread during
        // this pass survives for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full invalidation; a model change (0x1) leaves them in
        // place, since they read this.settingViewModel at click time.
        if((dirtyFlags & 0x2L) != 0) {

                this.contentLayout.setOnClickListener(mCallback3);
                this.panelLayout.setOnClickListener(mCallback4);
                this.layoutOne.setOnClickListener(mCallback1);
                this.layoutTwo.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void onPositionClick(int sourceId , android.view.View callbackArg_0) {
        // Example: a tap on layoutTwo arrives with sourceId 2 and calls openStorageSettings on the
        // current model. A null model makes every case do nothing, and ids outside 1 to 4 match no
        // case.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                SettingViewModel settingViewModel = this.settingViewModel;
                boolean modelJavaLangObjectNull = (settingViewModel) != (null);
                if (modelJavaLangObjectNull) {
                    settingViewModel.openSoundSettings();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                SettingViewModel settingViewModel = this.settingViewModel;
                boolean modelJavaLangObjectNull = (settingViewModel) != (null);
                if (modelJavaLangObjectNull) {
                    settingViewModel.openStorageSettings();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                SettingViewModel settingViewModel = this.settingViewModel;
                boolean modelJavaLangObjectNull = (settingViewModel) != (null);
                if (modelJavaLangObjectNull) {
                    settingViewModel.openLampSettings();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                SettingViewModel settingViewModel = this.settingViewModel;
                boolean modelJavaLangObjectNull = (settingViewModel) != (null);
                if (modelJavaLangObjectNull) {
                    settingViewModel.openBottomLogoSettings();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
