/*
 * Binds a screen with a user-name field, a password field and a submit button to a
 * SetRtmpAuthorizedViewModel in both directions. Edits in either EditText are copied into the view
 * model's ObservableFields by two InverseBindingListeners. Changes to the view model or its fields
 * set bits in mDirtyFlags through onFieldChange and request a rebind. executeBindings then
 * re-reads only the fields those bits cover, writes the texts back and enables the button only
 * when both fields hold text. The text watchers are attached only on the initial pass, which is
 * flagged by 0x8.
 */
package com.pi.pilot.go.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control2.live2.rtmp.SetRtmpAuthorizedViewModel;

public class ActivitySetAuthorized3BindingImpl extends ActivitySetAuthorized3Binding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Views found by id fill binding slots 4 to 8; the constructor reads slots 0 to 3 as the
        // root, the name input, the password input and the button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_layout, 4);
        sViewsWithIds.put(R.id.ll_content, 5);
        sViewsWithIds.put(R.id.rl_auth, 6);
        sViewsWithIds.put(R.id.iv_auth, 7);
        sViewsWithIds.put(R.id.ll_user_info, 8);
    }
    public final LinearLayout rootLayout;
    // Inverse Binding Event Handlers
    public InverseBindingListener nameInputWatcher = new InverseBindingListener() {
        // Runs when the name EditText's text changes: reads its current text and stores it in
        // viewModel.userName, doing nothing when the view model or that field is null. Because
        // executeBindings registers that field in slot 2, the set comes back through onFieldChange
        // as flag 0x4 and schedules a pass that re-checks the button.
        @Override
        public void onChange() {
            // Inverse of viewModel.userName.get()
            //         is viewModel.userName.set(callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(nameInput);
            // localize variables for thread safety
            // viewModel.userName
            androidx.databinding.ObservableField<java.lang.String> viewModelUserName = null;
            // viewModel
            com.pi.pilot.go.ui.control2.live2.rtmp.SetRtmpAuthorizedViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.userName != null
            boolean viewModelUserNameJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelUserName = viewModel.getUserName();

                viewModelUserNameJavaLangObjectNull = (viewModelUserName) != (null);
                if (viewModelUserNameJavaLangObjectNull) {




                    viewModelUserName.set(callbackArg_0);
                }
            }
        }
    };
    public InverseBindingListener passwordInputWatcher = new InverseBindingListener() {
        // Does the same for the password EditText and viewModel.password; that field is registered
        // in slot 1, so its set comes back as flag 0x2.
        @Override
        public void onChange() {
            // Inverse of viewModel.password.get()
            //         is viewModel.password.set(callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(passwordInput);
            // localize variables for thread safety
            // viewModel.password
            androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;
            // viewModel
            com.pi.pilot.go.ui.control2.live2.rtmp.SetRtmpAuthorizedViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelPassword = viewModel.getPassword();

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {




                    viewModelPassword.set(callbackArg_0);
                }
            }
        }
    };

    public ActivitySetAuthorized3BindingImpl(DataBindingComponent bindingComponent, View root) {
        // Maps the inflated tree into 9 slots before delegating to the three-argument constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActivitySetAuthorized3BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 matches the three observable slots that onFieldChange routes: 0
        // for the view model, 1 for password and 2 for user name.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.view.View) bindings[4]
            );
        // Clears the tag on each bound view once it has been picked up from the bindings array.
        this.submitButton.setTag(null);
        this.nameInput.setTag(null);
        this.passwordInput.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every pending bit with 0x8 (initial binding) rather than ORing it in.
                // Since 0x8 is part of each mask in executeBindings (0xf, 0xd, 0xb), this alone
                // forces every value to be re-read, every view to be rewritten and the watchers to
                // be attached.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings has cleared the flags, and
            // becomes true again after any change marks a bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 72 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (72 == variableId) {
            setViewModel((com.pi.pilot.go.ui.control2.live2.rtmp.SetRtmpAuthorizedViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(com.pi.pilot.go.ui.control2.live2.rtmp.SetRtmpAuthorizedViewModel ViewModel) {
        // Registers the new view model in slot 0 before storing it, so its later changes arrive
        // through onFieldChange as flag 0x1.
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
        // Routes a change by registration slot; an unknown slot returns false, so nothing is
        // rebuilt.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.pi.pilot.go.ui.control2.live2.rtmp.SetRtmpAuthorizedViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelUserName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(com.pi.pilot.go.ui.control2.live2.rtmp.SetRtmpAuthorizedViewModel ViewModel, int fieldId) {
        // Only a change reported with field id 0 sets the bit and returns true; any other id is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelUserName(androidx.databinding.ObservableField<java.lang.String> ViewModelUserName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes the pending bits and clears them in one locked step. A change that arrives while
        // views are being written therefore sets fresh bits and triggers another pass instead of
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SetRtmpAuthorizedViewModel viewModel = mViewModel;
        ObservableField<String> viewModelPassword = null;
        ObservableField<String> viewModelUserName = null;
        String viewModelPasswordGet = null;
        String viewModelUserNameGet = null;
        boolean viewModelPasswordEmpty = false;
        boolean viewModelUserNameEmpty = false;
        boolean submitButtonEnabled = false;

        // Mask 0xf covers the view model, password, user name and initial binding, so the password
        // is read on every pass because the button depends on it.
        if ((dirtyFlags & 0xfL) != 0) {

                if (viewModel != null) {
                    // read viewModel.password
                    viewModelPassword = viewModel.getPassword();
                }
            updateRegistration(1, viewModelPassword);

                if (viewModelPassword != null) {
                    // read viewModel.password.get()
                    viewModelPasswordGet = viewModelPassword.get();
                }
                // read TextUtils.isEmpty(viewModel.password.get())
                viewModelPasswordEmpty = TextUtils.isEmpty(viewModelPasswordGet);
            // Records the outcome as a derived bit in the local copy: 0x20 for empty, 0x10 for
            // non-empty. Only 0x10 leads to the user name being checked below.
            if ((dirtyFlags & 0xfL) != 0) {
                if (viewModelPasswordEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // Mask 0xd leaves out 0x2, so a password-only change neither re-reads nor rewrites the
            // user-name text here.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userName
                        viewModelUserName = viewModel.getUserName();
                    }
                updateRegistration(2, viewModelUserName);

                    if (viewModelUserName != null) {
                        // read viewModel.userName.get()
                        viewModelUserNameGet = viewModelUserName.get();
                    }
            }
        }

        // User-name emptiness matters only when the password has text, so it is computed only
        // under 0x10, even on a password-only change. Example: password "abc" with user name ""
        // sets 0x10, userNameEmpty becomes true and the button is disabled. Password "" sets 0x20
        // and userNameEmpty stays false, but passwordEmpty already disables the button.
        if ((dirtyFlags & 0x10L) != 0) {

                if (viewModel != null) {
                    // read viewModel.userName
                    viewModelUserName = viewModel.getUserName();
                }
            updateRegistration(2, viewModelUserName);

                if (viewModelUserName != null) {
                    // read viewModel.userName.get()
                    viewModelUserNameGet = viewModelUserName.get();
                }
                // read TextUtils.isEmpty(viewModel.userName.get())
                viewModelUserNameEmpty = TextUtils.isEmpty(viewModelUserNameGet);
        }

        if ((dirtyFlags & 0xfL) != 0) {
                // the button is enabled only when both fields hold text
                submitButtonEnabled = !(viewModelPasswordEmpty ? true : viewModelUserNameEmpty);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            this.submitButton.setEnabled(submitButtonEnabled);
        }
        if ((dirtyFlags & 0xdL) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameInput, viewModelUserNameGet);
        }
        // Attached once, on the pass started by invalidateAll; from then on each edit is pushed
        // back into the model.
        if ((dirtyFlags & 0x8L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, nameInputWatcher);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, passwordInputWatcher);
        }
        // Mask 0xb covers the view model, password and initial binding, but not the user name.
        if ((dirtyFlags & 0xbL) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, viewModelPasswordGet);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.password
        flag 2 (0x4L): viewModel.userName
        flag 3 (0x8L): initial binding
        flag 4 (0x10L): viewModel.password is not empty
        flag 5 (0x20L): viewModel.password is empty
    flag mapping end*/
}
