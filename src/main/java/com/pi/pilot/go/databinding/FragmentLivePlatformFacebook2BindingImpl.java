/*
 * Binds a Facebook live-platform layout to SetPlatformFacebookViewModel in both directions: the
 * account input shows the view model's title field, and an InverseBindingListener writes edits
 * back into that field. A loading field enables or disables the login button, the input and the
 * confirm layout together. Two PositionClickListener instances route clicks to startLive or
 * openPrivacySettings. Changes mark bits in mDirtyFlags under a lock on this, and executeBindings
 * consumes them, then rebinds the included no-login layout, whose invalidation and pending state
 * are chained into this binding's own.
 */
package com.pi.pilot.go.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.listeners.PositionClickListener;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control2.live2.facebook.SetPlatformFacebookViewModel;

public class FragmentLivePlatformFacebook2BindingImpl extends FragmentLivePlatformFacebook2Binding implements PositionClickListener.OnPositionClickCallback {

    /**
     * Twelve slots in total; the include declared below puts the no-login layout into slot 4 under
     * the root at slot 0, so bindings[4] holds that layout's binding, not a view.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(12);
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0, 
            new String[] {"layout_no_login_live_platform_external"},
            new int[] {4},
            new int[] {R.layout.layout_no_login_live_platform_external});
        // Ids 5 to 11 reach the base class through this table; the casts in the three-argument
        // constructor depend on these exact indexes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sv_logged_in, 5);
        sViewsWithIds.put(R.id.cl_logged_in, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.tv_privacy, 8);
        sViewsWithIds.put(R.id.iv_arrow_privacy, 9);
        sViewsWithIds.put(R.id.tv_platform_name, 10);
        sViewsWithIds.put(R.id.tv_account, 11);
    }
    // writes the edited account text back into the view model
    public InverseBindingListener accountInputTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the input's current text on each change and stores it into the title field;
            // with no view model or no field, the edit stays only in the view. Setting the field
            // raises local field 1's change, which rebinds that text into the input.
            String callbackArg0 = TextViewBindingAdapter.getTextString(accountInput);
            SetPlatformFacebookViewModel viewModel = mViewModel;
            ObservableField<String> viewModelTitleField = null;

            if (viewModel != null) {

                viewModelTitleField = viewModel.getTitleField();

                if (viewModelTitleField != null) {

                    viewModelTitleField.set(callbackArg0);
                }
            }
        }
    };
    public long mDirtyFlags = 0xffffffffffffffffL;
    // views
    public final RelativeLayout rootLayout;
    // click listeners
    public final View.OnClickListener loginClickListener;
    public final View.OnClickListener confirmClickListener;

    public FragmentLivePlatformFacebook2BindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public FragmentLivePlatformFacebook2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 matches local field ids 0 to 3 handled in onFieldChange.
        super(bindingComponent, root, 4
            , (Button) bindings[3]
            , (ConstraintLayout) bindings[6]
            , (EditText) bindings[1]
            , (ImageView) bindings[9]
            , (LayoutNoLoginLivePlatformExternalBinding) bindings[4]
            , (ScrollView) bindings[5]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (RelativeLayout) bindings[2]
            );
        this.loginButton.setTag(null);
        this.accountInput.setTag(null);
        // Marks the included binding as contained in this one; executeBindings then drives it with
        // executeBindingsOn.
        setContainedBinding(this.noLoginLayout);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.confirmLayout.setTag(null);
        setRootTag(root);
        // listeners
        loginClickListener = new PositionClickListener(this, 2);
        confirmClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask tested by executeBindings (0x13, 0x15, 0x17), so it forces
                // a full pass; the included layout is invalidated too because its flags are kept
                // separately.
                mDirtyFlags = 0x10L;
        }
        noLoginLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included layout keeps its own dirty flags, so pending work there also counts as
        // pending here.
        if (noLoginLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 72 is handled; any other id returns false.
        if (72 == variableId) {
            setViewModel((SetPlatformFacebookViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(SetPlatformFacebookViewModel ViewModel) {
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
        // Local ids: 0 view model, 1 title field, 2 the loading field registered as disabled, 3
        // the included layout. Each handler reacts only to fieldId 0, the whole-object change, and
        // returns true so a rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SetPlatformFacebookViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelTitleField((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelDisabled((ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onChangeNoLoginLayout((LayoutNoLoginLivePlatformExternalBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(SetPlatformFacebookViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelTitleField(ObservableField<String> ViewModelTitleField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelDisabled(ObservableField<Boolean> ViewModelDisabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeNoLoginLayout(LayoutNoLoginLivePlatformExternalBinding NoLoginLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // The 0x8 bit is in none of the masks in executeBindings; it keeps
                    // hasPendingBindings true until the next pass, and executeBindingsOn rebinds
                    // the included layout in every pass.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onPositionClick(int position, View view) {
        if (position == 1) {
            // A null view model makes either click a no-op.
            SetPlatformFacebookViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.openPrivacySettings();
            }
        } else if (position == 2) {
            SetPlatformFacebookViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.startLive();
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot-and-clear under the lock keeps changes that arrive mid-pass for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> viewModelTitleField = null;
        String viewModelTitleFieldGet = null;
        boolean viewModelDisabledGet = false;
        boolean viewsEnabled = false;
        SetPlatformFacebookViewModel viewModel = mViewModel;
        ObservableField<Boolean> viewModelDisabled = null;

        // 0x17 is 0x10|0x4|0x2|0x1. For example, a title change (0x2) passes 0x13 but not 0x15, so
        // only the input text is re-read and set.
        if ((dirtyFlags & 0x17L) != 0) {


            if ((dirtyFlags & 0x13L) != 0) {

                    if (viewModel != null) {
                        viewModelTitleField = viewModel.getTitleField();
                    }
                    updateRegistration(1, viewModelTitleField);


                    if (viewModelTitleField != null) {
                        viewModelTitleFieldGet = viewModelTitleField.get();
                    }
            }

            if ((dirtyFlags & 0x15L) != 0) {

                if (viewModel != null) {
                    // Reads the loading field directly rather than through a getter and registers
                    // it as local field 2.
                    viewModelDisabled = viewModel.loading;
                }
                updateRegistration(2, viewModelDisabled);


                if (viewModelDisabled != null) {
                    viewModelDisabledGet = ViewDataBinding.safeUnbox(viewModelDisabled.get());
                }


                    // Example: loading true gives false, disabling all three views below; a null
                    // view model or null value counts as not loading and leaves them enabled.
                    viewsEnabled = ViewDataBinding.safeUnbox(!viewModelDisabledGet);
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.loginButton.setEnabled(viewsEnabled);
            this.accountInput.setEnabled(viewsEnabled);
            this.confirmLayout.setEnabled(viewsEnabled);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            this.loginButton.setOnClickListener(loginClickListener);
            // The text watcher is installed only on full invalidation and reports each text change
            // to accountInputTextAttrChanged.
            TextViewBindingAdapter.setTextWatcher(this.accountInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, accountInputTextAttrChanged);
            this.confirmLayout.setOnClickListener(confirmClickListener);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            TextViewBindingAdapter.setText(this.accountInput, viewModelTitleFieldGet);
        }
        // Runs on every pass, whatever bits were set, so the included layout's own pending changes
        // are applied along with this binding's.
        executeBindingsOn(noLoginLayout);
    }
}
