/*
 * Binds a PiAccountViewModel to the account screen. The model and four of its observable fields
 * (isLoggedIn, account, email, loading) each take an observable slot, 0 to 4, and a dirty bit, 1,
 * 2, 4, 8 and 16, with 32 for a full invalidation. Field changes set their bit and request a
 * rebind. executeBindings then takes the bits, re-reads and re-registers only the affected fields,
 * and updates visibility, texts and enabled state. Four numbered click listeners route taps back
 * to the model's navigation and sign-out methods.
 */
package com.pi.pilot.go.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.ui.listeners.PositionClickListener;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.setting.account.PiAccountViewModel;

public class ActivityAcountBindingImpl extends ActivityAcountBinding implements PositionClickListener.OnPositionClickCallback {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids without binding tags are mapped to slots 10–12; tagged views fill 0–9, so mapBindings is
     * asked for 13 slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1;
    public final ConstraintLayout visibilityGroupA;
    public final ConstraintLayout visibilityGroupB;
    public final LinearLayout rootLayout2;
    public final Button signInButton2;
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback4;

    static {
        sViewsWithIds.put(R.id.top_layout, 10);
        sViewsWithIds.put(R.id.iv_avatar, 11);
        sViewsWithIds.put(R.id.ll_middle, 12);
    }

    public ActivityAcountBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, sIncludes, sViewsWithIds));
    }

    public ActivityAcountBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot numbers tie each parent field to its view: 7 is rootLayout, 3 signInButton, 8
        // accountLayout, 5 and 6 the title and subtitle, 2 the hint. The 5 passed up is the count
        // of observable slots used by updateRegistration.
        super(bindingComponent, view, 5, (RelativeLayout) bindings[7], (Button) bindings[3], (ImageView) bindings[11], (LinearLayout) bindings[12], (RelativeLayout) bindings[8], (View) bindings[10], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[2]);
        this.rootLayout.setTag(null);
        this.signInButton.setTag(null);
        this.rootLayout2 = (LinearLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.visibilityGroupA = (ConstraintLayout) bindings[1];
        this.visibilityGroupA.setTag(null);
        this.visibilityGroupB = (ConstraintLayout) bindings[4];
        this.visibilityGroupB.setTag(null);
        this.signInButton2 = (Button) bindings[9];
        this.signInButton2.setTag(null);
        this.accountLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.hintText.setTag(null);
        setRootTag(view);
        // Each PositionClickListener carries a number that onPositionClick switches on;
        // executeBindings decides which view gets which number.
        this.mCallback1 = new PositionClickListener(this, 1);
        this.mCallback3 = new PositionClickListener(this, 3);
        this.mCallback2 = new PositionClickListener(this, 2);
        this.mCallback4 = new PositionClickListener(this, 4);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 32. Every mask in executeBindings includes 32, so a full invalidation
            // refreshes all views and attaches the listeners.
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot is the one given to updateRegistration: 0 the model, 1 isLoggedIn, 2 account, 3
        // email, 4 loading.
        switch (localFieldId) {
            case 0:
                return onViewModelChange((PiAccountViewModel) object, fieldId);
            case 1:
                return onVisibilityFlagChanged((ObservableField) object, fieldId);
            case 2:
                return onPrimaryTextChanged((ObservableField) object, fieldId);
            case 3:
                return onSecondaryTextChanged((ObservableField) object, fieldId);
            case 4:
                return onEnabledFlagChanged((ObservableField) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        if (72 == variableId) {
            setViewModel((PiAccountViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(PiAccountViewModel ViewModel) {
        // Slot 0 is registered before the model is stored, so its whole-object notifications reach
        // onViewModelChange.
        updateRegistration(0, ViewModel);
        viewModel = ViewModel;
        synchronized (this) {
            // Bit 1 is part of masks 35, 37, 41 and 49, so a new model forces every field to be
            // re-read and re-registered against it.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    public final boolean onViewModelChange(PiAccountViewModel ViewModel, int fieldId) {
        // Only fieldId 0 counts here. The values shown on screen live in separate observable
        // fields with their own slots, so other property ids of the model are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Each field handler reacts only to fieldId 0, the id an ObservableField notifies with when
     * its value is set, and marks its own bit: account 4, email 8, isLoggedIn 2, loading 16.
     */
    public final boolean onPrimaryTextChanged(ObservableField<String> primaryText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    public final boolean onSecondaryTextChanged(ObservableField<String> secondaryText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    public final boolean onVisibilityFlagChanged(ObservableField<Boolean> visibilityFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    public final boolean onEnabledFlagChanged(ObservableField<Boolean> enabledFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onPositionClick(int num, View view) {
        PiAccountViewModel viewModel;
        // Numbers match the constructor's listeners: 1 (signInButton) opens the login web page, 2
        // (rootLayout) the API page, 3 (accountLayout) the detail page, and 4 (signInButton2)
        // signs out. With a null model every tap does nothing.
        switch (num) {
            case 1:
                viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel != null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openLoginWeb();
                    return;
                }
                return;
            case 2:
                viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull1 = (viewModel != null);
                if (viewModelJavaLangObjectNull1) {
                    viewModel.openApiPage();
                    return;
                }
                return;
            case 3:
                viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull2 = (viewModel != null);
                if (viewModelJavaLangObjectNull2) {
                    viewModel.openDetailPage();
                    return;
                }
                return;
            case 4:
                viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull3 = (viewModel != null);
                if (viewModelJavaLangObjectNull3) {
                    viewModel.onSignOutClicked();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void executeBindings() {
        long branchFlags;
        long dirtyFlags;
        String subtitleTextGetSecondaryText = null;
        boolean enabled = false;
        int groupBVisibility = 0;
        int groupAVisibility = 0;
        String primaryTextGetPrimaryText = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PiAccountViewModel viewModel = this.viewModel;
        // Mask 63 is all six bits, so any pending change enters this block. Each inner mask adds
        // bits 1 and 32 to one field's own bit, so 37 = 32 + 4 + 1 for the account text.
        if ((63 & dirtyFlags) != 0) {

            if ((35 & dirtyFlags) != 0) {
                // Registering slot 1 on the current model's isLoggedIn moves change listening to
                // the new field when the model is replaced, and drops it when there is no model.
                ObservableField<Boolean> visibilityFlag = viewModel != null ? viewModel.isLoggedIn : null;
                updateRegistration(1, visibilityFlag);

                Boolean visibilityFlagGet = visibilityFlag != null ? visibilityFlag.get() : null;
                // safeUnbox turns a null Boolean into false, so a missing model or flag counts as
                // logged out.
                boolean isVisibilityFlagGet = safeUnbox(visibilityFlagGet);
                if ((35 & dirtyFlags) != 0) {
                    if (isVisibilityFlagGet) {
                        dirtyFlags |= 128;
                        branchFlags = 512;
                    } else {
                        dirtyFlags |= 64;
                        branchFlags = 256;
                    }
                    dirtyFlags |= branchFlags;
                }
                // 8 is View.GONE and 0 is View.VISIBLE: logged in hides group A and shows group B,
                // and logged out does the reverse.
                groupAVisibility = isVisibilityFlagGet ? 8 : 0;
                groupBVisibility = isVisibilityFlagGet ? 0 : 8;
            }

            if ((37 & dirtyFlags) != 0) {
                // Same re-registration as the flag above, for slot 2; a null model or field yields
                // null text.
                ObservableField<String> primaryText = viewModel != null ? viewModel.account : null;
                updateRegistration(2, primaryText);

                String primaryTextGet = primaryText != null ? primaryText.get() : null;
                primaryTextGetPrimaryText = primaryTextGet;
            }

            if ((41 & dirtyFlags) != 0) {
                ObservableField<String> secondaryText = viewModel != null ? viewModel.email : null;
                updateRegistration(3, secondaryText);

                String secondaryTextGet = secondaryText != null ? secondaryText.get() : null;
                subtitleTextGetSecondaryText = secondaryTextGet;
            }

            if ((49 & dirtyFlags) != 0) {
                // Enabled is the inverse of the model's loading field. A null field or value
                // counts as not disabled, so the views stay enabled.
                ObservableField<Boolean> enabledField = viewModel != null ? viewModel.loading : null;
                updateRegistration(4, enabledField);

                boolean enabledFieldGetJavaLangObjectNullFalseEnabledFieldGet = !safeUnbox(enabledField != null ? enabledField.get() : null);
                enabled = safeUnbox(enabledFieldGetJavaLangObjectNullFalseEnabledFieldGet);
            }
        }
        // One enabled value gates all four clickable views, so taps are blocked on every one of
        // them while loading is true.
        if ((49 & dirtyFlags) != 0) {

            this.rootLayout.setEnabled(enabled);
            this.signInButton.setEnabled(enabled);
            this.signInButton2.setEnabled(enabled);
            this.accountLayout.setEnabled(enabled);
        }

        // Apart from the initial all-ones flags, bit 32 is set only by invalidateAll. So the
        // listeners and the fixed hint text are applied once, not on every model change.
        if ((32 & dirtyFlags) != 0) {

            this.rootLayout.setOnClickListener(mCallback2);
            this.signInButton.setOnClickListener(mCallback1);
            this.signInButton2.setOnClickListener(mCallback4);
            this.accountLayout.setOnClickListener(mCallback3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintText, this.hintText.getResources().getString(R.string.setting_app_pilot_id_signin_hint1));
        }
        // Visibility is written only when bit 1, 2 or 32 is pending, which is exactly when the two
        // locals were computed above.
        if ((35 & dirtyFlags) != 0) {

            this.visibilityGroupA.setVisibility(groupAVisibility);
            this.visibilityGroupB.setVisibility(groupBVisibility);
        }

        // Title and subtitle are written only under their own masks, so a change to the account
        // alone does not rewrite the subtitle.
        if ((37 & dirtyFlags) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, primaryTextGetPrimaryText);
        }
        if ((41 & dirtyFlags) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, subtitleTextGetSecondaryText);
        }
    }
}
