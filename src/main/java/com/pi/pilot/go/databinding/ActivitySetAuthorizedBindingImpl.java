/*
 * Binds the authorization screen to a SetAuthorizedViewModel: two EditTexts for user name and
 * password, a toggle layout that shows or hides an extra section, and a submit button. Observable
 * fields of the view model are registered in five slots, and their changes set bits in
 * mDirtyFlags. executeBindings reads only the fields those bits cover, then updates text,
 * visibility, alpha, enabled state and the button. Edits flow back into the model through two
 * InverseBindingListeners, while clicks on the toggle and the button reach onPositionClick, which
 * calls disableAuth or enableAuth.
 */
package com.pi.pilot.go.databinding;

import android.os.Build;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control.live.platform.rtmp.SetAuthorizedViewModel;

import app.ui.listeners.PositionClickListener;

public class ActivitySetAuthorizedBindingImpl extends ActivitySetAuthorizedBinding implements PositionClickListener.OnPositionClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the top layout is found by id, in slot 6; the constructor reads slots 0 to 5 as
        // root, toggle layout, extra layout, user-name input, password input and button.
        sViewsWithIds.put(R.id.top_layout, 6);
    }
    public final LinearLayout rootLayout;
    public final RelativeLayout toggleLayout;
    public final LinearLayout extraLayout;
    /**
     * Bound to viewModel.userName; the inherited editText is the password field.
     */
    public final EditText inputField;
    public final Button submitButton;
    /**
     * The click listeners are built with id 2 and id 1; onPositionClick maps sourceId 2 to
     * enableAuth and sourceId 1 to disableAuth.
     */
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    public InverseBindingListener editTextWatcher = new InverseBindingListener() {
        // Copies the password EditText's text into viewModel.password when both are non-null. That
        // field sits in slot 4, so the set comes back as flag 0x10, which rewrites the text and
        // re-checks the button.
        @Override
        public void onChange() {
            // Inverse of viewModel.password.get()
            //         is viewModel.password.set(callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editText);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;
            // viewModel.password
            androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
            // viewModel
            com.pi.pilot.go.ui.control.live.platform.rtmp.SetAuthorizedViewModel viewModel = ActivitySetAuthorizedBindingImpl.this.viewModel;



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
    public InverseBindingListener inputFieldWatcher = new InverseBindingListener() {
        // Does the same for the user-name input and viewModel.userName, reaching the input through
        // getInputField; slot 1 returns that change as flag 0x2.
        @Override
        public void onChange() {
            // Inverse of viewModel.userName.get()
            //         is viewModel.userName.set(callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(ActivitySetAuthorizedBindingImpl.getInputField(ActivitySetAuthorizedBindingImpl.this));
            // localize variables for thread safety
            // viewModel.userName != null
            boolean viewModelUserNameJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.userName
            androidx.databinding.ObservableField<java.lang.String> viewModelUserName = null;
            // viewModel
            com.pi.pilot.go.ui.control.live.platform.rtmp.SetAuthorizedViewModel viewModel = ActivitySetAuthorizedBindingImpl.this.viewModel;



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

    public ActivitySetAuthorizedBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    /**
     * Static accessor that inputFieldWatcher uses to reach the instance's inputField.
     */
    public static EditText getInputField(ActivitySetAuthorizedBindingImpl impl) {
        return impl.inputField;
    }

    public ActivitySetAuthorizedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observable slots, filled by executeBindings: 0 view model, 1 user name, 2
        // openState, 3 loading, 4 password.
        super(bindingComponent, root, 5
            , (android.widget.EditText) bindings[4]
            , (android.view.View) bindings[6]
            );
        this.editText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toggleLayout = (android.widget.RelativeLayout) bindings[1];
        this.toggleLayout.setTag(null);
        this.extraLayout = (android.widget.LinearLayout) bindings[2];
        this.extraLayout.setTag(null);
        this.inputField = (android.widget.EditText) bindings[3];
        this.inputField.setTag(null);
        this.submitButton = (android.widget.Button) bindings[5];
        this.submitButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        mCallback2 = new PositionClickListener(this, 2);
        // Called last so that the first pass sees every view field and both listeners already
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets the flags to 0x20 alone. Every mask in executeBindings (0x3f, 0x23, 0x25,
                // 0x3b, 0x29, 0x31) includes 0x20, so the initial pass recomputes everything and
                // installs the listeners.
                mDirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 72 is handled; other ids return false and change nothing.
        if (72 == variableId) {
            setViewModel((com.pi.pilot.go.ui.control.live.platform.rtmp.SetAuthorizedViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(com.pi.pilot.go.ui.control.live.platform.rtmp.SetAuthorizedViewModel ViewModel) {
        // Registering in slot 0 before storing makes later changes of the view model itself set
        // 0x1, which is part of every mask.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by slot. Since executeBindings fills slot 1 with userName, 2 with openState,
        // 3 with loading and 4 with password, each handler below sets that field's bit (0x2, 0x4,
        // 0x8, 0x10).
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.pi.pilot.go.ui.control.live.platform.rtmp.SetAuthorizedViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelSubtitleField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCountField((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelFlagField((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelTitleField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(com.pi.pilot.go.ui.control.live.platform.rtmp.SetAuthorizedViewModel ViewModel, int fieldId) {
        // A change with field id 0 sets the bit and returns true; other ids return false and
        // schedule nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSubtitleField(androidx.databinding.ObservableField<java.lang.String> ViewModelSubtitleField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelCountField(androidx.databinding.ObservableField<java.lang.Integer> ViewModelCountField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelFlagField(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelFlagField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelTitleField(androidx.databinding.ObservableField<java.lang.String> ViewModelTitleField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits under the lock, so a change arriving mid-pass starts
            // another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SetAuthorizedViewModel viewModel = this.viewModel;
        boolean viewModelOpenStateInt1 = false;
        int extraLayoutVisibility = 0;
        boolean viewModelLockedNot = false;
        boolean inputsEnabled = false;
        float inputsAlpha = 0.0f;
        ObservableField<String> viewModelPassword = null;
        String viewModelPasswordGet = null;
        ObservableField<String> viewModelUserName = null;
        String viewModelUserNameGet = null;

        if ((dirtyFlags & 0x3fL) != 0) {
            // Mask 0x23 covers the view model, user name and initial binding.
            if ((dirtyFlags & 0x23L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userName
                        viewModelUserName = viewModel.getUserName();
                    }
                updateRegistration(1, viewModelUserName);

                    if (viewModelUserName != null) {
                        // read viewModel.userName.get()
                        viewModelUserNameGet = viewModelUserName.get();
                    }
            }
            // Mask 0x25 covers the view model, openState and initial binding.
            if ((dirtyFlags & 0x25L) != 0) {
                ObservableField<Integer> viewModelOpenState = null;

                    if (viewModel != null) {
                        // read viewModel.openState
                        viewModelOpenState = viewModel.getOpenState();
                    }
                updateRegistration(2, viewModelOpenState);

                    // read ViewDataBinding.safeUnbox(viewModel.openState.get()) == 1
                    viewModelOpenStateInt1 = ViewDataBinding.safeUnbox(viewModelOpenState != null ? viewModelOpenState.get() : null) == 1;
                // safeUnbox turns a null field or value into 0, so a missing openState counts as
                // not 1: the extra layout becomes GONE and the toggle is not selected. The derived
                // bit is 0x80 for 1 and 0x40 otherwise.
                if ((dirtyFlags & 0x25L) != 0) {
                    if (viewModelOpenStateInt1) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    extraLayoutVisibility = viewModelOpenStateInt1 ? View.VISIBLE : View.GONE;
            }
            // Mask 0x3b includes the user-name and password bits as well as loading, because the
            // submit button below needs the loading state whenever either text changes.
            if ((dirtyFlags & 0x3bL) != 0) {
                ObservableField<Boolean> viewModelLocked = null;

                    if (viewModel != null) {
                        // read viewModel.locked
                        viewModelLocked = viewModel.loading;
                    }
                updateRegistration(3, viewModelLocked);

                    // A null loading field or value counts as false, which leaves the form
                    // unlocked.
                    boolean viewModelLockedGet = ViewDataBinding.safeUnbox(viewModelLocked != null ? viewModelLocked.get() : null);
                // Alpha and the enabled state of the inputs depend only on the view model, loading
                // or initial binding (mask 0x29), so a text change leaves them alone.
                if ((dirtyFlags & 0x29L) != 0) {
                    if (viewModelLockedGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0x29L) != 0) {
                    // locked inputs are drawn half transparent
                    inputsAlpha = viewModelLockedGet ? 0.5f : 1.0f;
                }
                    viewModelLockedNot = !viewModelLockedGet;
                // 0x800 (not locked) gates the emptiness checks below; 0x400 skips them and leaves
                // the button disabled.
                if ((dirtyFlags & 0x3bL) != 0) {
                    if (viewModelLockedNot) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if ((dirtyFlags & 0x29L) != 0) {
                    inputsEnabled = ViewDataBinding.safeUnbox(viewModelLockedNot);
                }
            }
            // Mask 0x31 covers the view model, password and initial binding.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.getPassword();
                    }
                updateRegistration(4, viewModelPassword);

                    if (viewModelPassword != null) {
                        // read viewModel.password.get()
                        viewModelPasswordGet = viewModelPassword.get();
                    }
            }
        }

        boolean viewModelUserNameEmpty = false;
        // User-name emptiness is computed only when the form is unlocked, and password emptiness
        // (under 0x100 below) only when the user name has text.
        if ((dirtyFlags & 0x800L) != 0) {

                if (viewModel != null) {
                    // read viewModel.userName
                    viewModelUserName = viewModel.getUserName();
                }
            updateRegistration(1, viewModelUserName);

                if (viewModelUserName != null) {
                    // read viewModel.userName.get()
                    viewModelUserNameGet = viewModelUserName.get();
                }
                // read TextUtils.isEmpty(viewModel.userName.get())
                viewModelUserNameEmpty = TextUtils.isEmpty(viewModelUserNameGet);
            if ((dirtyFlags & 0x800L) != 0) {
                if (viewModelUserNameEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }

        boolean viewModelPasswordEmpty = false;
        if ((dirtyFlags & 0x100L) != 0) {

                if (viewModel != null) {
                    // read viewModel.password
                    viewModelPassword = viewModel.getPassword();
                }
            updateRegistration(4, viewModelPassword);

                if (viewModelPassword != null) {
                    // read viewModel.password.get()
                    viewModelPasswordGet = viewModelPassword.get();
                }
                // read TextUtils.isEmpty(viewModel.password.get())
                viewModelPasswordEmpty = TextUtils.isEmpty(viewModelPasswordGet);
        }

        // Example: with loading false, user name "a" and password "", 0x800 and 0x100 are set,
        // passwordEmpty is true and the button is disabled. With loading true, 0x400 is set, the
        // checks are skipped and the button is disabled whatever the texts. The button is written
        // only when an input of mask 0x3b changed.
        long submitDirtyFlags = dirtyFlags & 0x3bL;
        // submitting needs an unlocked form with both fields filled in
        boolean submitButtonEnabled = (submitDirtyFlags != 0 && viewModelLockedNot)
                ? (((dirtyFlags & 0x800L) != 0) ? !(viewModelUserNameEmpty ? true : viewModelPasswordEmpty) : false)
                : false;

        if ((dirtyFlags & 0x29L) != 0) {

            // setAlpha exists from API level 11 (Honeycomb), so on older builds only the enabled
            // state changes.
            if (getBuildSdkInt() >= Build.VERSION_CODES.HONEYCOMB) {

                this.editText.setAlpha(inputsAlpha);
                this.toggleLayout.setAlpha(inputsAlpha);
                this.inputField.setAlpha(inputsAlpha);
            }
            this.editText.setEnabled(inputsEnabled);
            this.toggleLayout.setEnabled(inputsEnabled);
            this.inputField.setEnabled(inputsEnabled);
        }
        if ((dirtyFlags & 0x31L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, viewModelPasswordGet);
        }
        // Runs only on the initial pass, attaching both text watchers and the two click listeners.
        if ((dirtyFlags & 0x20L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, editTextWatcher);
                this.toggleLayout.setOnClickListener(mCallback1);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, inputFieldWatcher);
                this.submitButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // The toggle's selected state mirrors openState == 1, as does the extra layout's
            // visibility.
            this.toggleLayout.setSelected(viewModelOpenStateInt1);
            this.extraLayout.setVisibility(extraLayoutVisibility);
        }
        if ((dirtyFlags & 0x23L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputField, viewModelUserNameGet);
        }
        if (submitDirtyFlags != 0) {

            this.submitButton.setEnabled(submitButtonEnabled);
        }
    }
    @Override
    public final void onPositionClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 1 comes from mCallback1 on the toggle layout and calls disableAuth; sourceId 2
        // comes from mCallback2 on the submit button and calls enableAuth. Each call is skipped
        // while no view model is set, and any other id does nothing.
        if (sourceId == 1) {
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.pi.pilot.go.ui.control.live.platform.rtmp.SetAuthorizedViewModel viewModel = this.viewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel.disableAuth();
            }
        }
        else if (sourceId == 2) {
            // localize variables for thread safety
            // viewModel
            com.pi.pilot.go.ui.control.live.platform.rtmp.SetAuthorizedViewModel viewModel = this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel.enableAuth();
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.userName
        flag 2 (0x4L): viewModel.openState
        flag 3 (0x8L): viewModel.locked
        flag 4 (0x10L): viewModel.password
        flag 5 (0x20L): initial binding
        flag 6 (0x40L): viewModel.openState is not 1
        flag 7 (0x80L): viewModel.openState is 1
        flag 8 (0x100L): viewModel.userName is not empty
        flag 9 (0x200L): viewModel.userName is empty
        flag 10 (0x400L): viewModel.locked is true
        flag 11 (0x800L): viewModel.locked is false
        flag 12 (0x1000L): viewModel.locked is false (alpha)
        flag 13 (0x2000L): viewModel.locked is true (alpha)
    flag mapping end*/
}
