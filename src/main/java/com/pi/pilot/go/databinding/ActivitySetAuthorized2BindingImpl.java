/*
 * Keeps two EditTexts and a submit button in step with a SetRtmpAuthorizedViewModel from the
 * control2.live.rtmp package. Three observed slots set bits 0x1, 0x2 and 0x4 in mDirtyFlags: the
 * model, its user-name field and its password field. invalidateAll sets 0x8. executeBindings
 * pushes field values into the boxes and sets whether the button is enabled, while two
 * InverseBindingListeners, installed only on a full rebind, push typed text back into the same
 * fields. A keystroke therefore travels from the view to a listener, then ObservableField.set,
 * onFieldChange and a rebind, and finally setText on the same box.
 */
package com.pi.pilot.go.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control2.live.rtmp.SetRtmpAuthorizedViewModel;

/**
 * nameInput is two-way bound to the view model's password and passwordInput to its user name, as
 * SetRtmpAuthorizedActivity saves the two boxes. The submit button follows whether both are filled.
 */
public class ActivitySetAuthorized2BindingImpl extends ActivitySetAuthorized2Binding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // There are no includes. Slot 0 is the root, 1 the user-name box (passwordInput, which the
        // activity saves as the user name), 2 the password box (nameInput), 3 the button, and 4–8
        // are views reached only by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_layout, 4);
        sViewsWithIds.put(R.id.ll_content, 5);
        sViewsWithIds.put(R.id.rl_auth, 6);
        sViewsWithIds.put(R.id.iv_auth, 7);
        sViewsWithIds.put(R.id.ll_user_info, 8);
    }

    // Writes the name input back into the view model
    public InverseBindingListener nameInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the box's current text as a String; if the model or its password field is
            // null, the edit is stored nowhere.
            String callbackArg0 = TextViewBindingAdapter.getTextString(nameInput);
            SetRtmpAuthorizedViewModel ViewModel = mViewModel;
            if (ViewModel != null) {
                ObservableField<String> viewModelFirstInput = ViewModel.getPassword();
                if (viewModelFirstInput != null) {
                    viewModelFirstInput.set(callbackArg0);
                }
            }
        }
    };
    // Writes the password input back into the view model
    public InverseBindingListener passwordInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Stores the box's text in the user-name field, which is the value the submit check in
            // executeBindings tests first.
            String callbackArg0 = TextViewBindingAdapter.getTextString(passwordInput);
            SetRtmpAuthorizedViewModel ViewModel = mViewModel;
            if (ViewModel != null) {
                ObservableField<String> viewModelSecondInput = ViewModel.getUsername();
                if (viewModelSecondInput != null) {
                    viewModelSecondInput.set(callbackArg0);
                }
            }
        }
    };
    /**
     * Bits: 0x1 model, 0x2 user-name field, 0x4 password field, 0x8 full invalidation. 0x10 and
     * 0x20 are set only inside executeBindings, to record whether a user name is present.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout mboundView0;

    public ActivitySetAuthorized2BindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots: 0 to 3 hold the root and the bound views, and 4 to 8 hold the id-only views
        // listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public ActivitySetAuthorized2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots. The order of the arguments must match the field
        // order declared in ActivitySetAuthorized2Binding.
        super(bindingComponent, root, 3
                , (Button) bindings[3]
                , (EditText) bindings[2]
                , (EditText) bindings[1]
                , (ImageView) bindings[7]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[8]
                , (RelativeLayout) bindings[6]
                , (View) bindings[4]
        );
        // Clears the binding tags that mapBindings used to find these views.
        this.submitButton.setTag(null);
        this.nameInput.setTag(null);
        this.passwordInput.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is set and replaces the -1 start value with 0x8, so the first
        // pass also installs the text watchers.
        invalidateAll();
    }

    /**
     * There are no included layouts, so only this binding's own dirty bits count.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 0x8 alone is enough: it is part of every mask in executeBindings, and it is the only bit
     * that installs the text watchers.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    /**
     * Slot numbers match the updateRegistration calls: 0 model, 1 user-name field (getUsername), 2
     * password field (getPassword).
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((SetRtmpAuthorizedViewModel) object, fieldId);
            case 1:
                return onChangeSecondInput((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeFirstInput((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0, the whole-object change id that ObservableField.set sends, marks the model
     * dirty; other property ids return false.
     */
    public final boolean onChangeViewModel(SetRtmpAuthorizedViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * A user-name change (0x2) reaches the enable check and the passwordInput text, but not the
     * nameInput text.
     */
    public final boolean onChangeSecondInput(ObservableField<String> SecondInput, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * A password change (0x4) reaches the enable check and the nameInput text only.
     */
    public final boolean onChangeFirstInput(ObservableField<String> FirstInput, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Any id other than 72 is reported as not set.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 72 is the view model variable id
        if (72 == variableId) {
            setViewModel((SetRtmpAuthorizedViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Re-registers slot 0 on the new model, stores it, marks 0x1, which is in every mask, and asks
     * for a rebind. The boxes change only when executeBindings runs.
     */
    @Override
    public void setViewModel(SetRtmpAuthorizedViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes made during this pass schedule a new one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SetRtmpAuthorizedViewModel ViewModel = mViewModel;
        long allFlags = dirtyFlags & 0xfL;
        String secondInputGet;
        boolean secondInputEmpty;
        ObservableField<String> firstInput;
        String firstInputGet;
        // The user name is read on any dirty bit because the button depends on it. A null model or
        // field gives null, which TextUtils.isEmpty treats as empty.
        if (allFlags != 0L) {
            ObservableField<String> secondInput;
            if (ViewModel != null) {
                secondInput = ViewModel.getUsername();
            } else {
                secondInput = null;
            }
            updateRegistration(1, secondInput);
            if (secondInput != null) {
                secondInputGet = secondInput.get();
            } else {
                secondInputGet = null;
            }
            secondInputEmpty = TextUtils.isEmpty(secondInputGet);
            if (allFlags != 0L) {
                // 0x10 means a user name is present, and that alone triggers the password
                // emptiness check below.
                if (secondInputEmpty) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // The password text is needed for nameInput only when the model, the password field or
            // everything changed.
            if ((dirtyFlags & 0xdL) != 0L) {
                if (ViewModel != null) {
                    firstInput = ViewModel.getPassword();
                } else {
                    firstInput = null;
                }
                updateRegistration(2, firstInput);
                if (firstInput != null) {
                    firstInputGet = firstInput.get();
                } else {
                    firstInputGet = null;
                }
            } else {
                firstInput = null;
                firstInputGet = null;
            }
        } else {
            firstInput = null;
            secondInputGet = null;
            secondInputEmpty = false;
            firstInputGet = null;
        }
        boolean firstInputEmpty;
        // The password is checked only when a user name exists; otherwise firstInputEmpty stays
        // false, which is harmless because the empty user name already disables the button. The
        // field is re-read here because the block above skips it when only the user name changed.
        if ((dirtyFlags & 0x10L) != 0L) {
            if (ViewModel != null) {
                firstInput = ViewModel.getPassword();
            }
            updateRegistration(2, firstInput);
            if (firstInput != null) {
                firstInputGet = firstInput.get();
            }
            firstInputEmpty = TextUtils.isEmpty(firstInputGet);
        } else {
            firstInputEmpty = false;
        }
        // Example: user name "ab" with password "" gives secondInputEmpty false, so 0x10 is set,
        // then firstInputEmpty is true and the button is disabled. A user name of "" disables it
        // without reading the password.
        long enabledFlags = dirtyFlags & 0xfL;
        // the submit button is enabled only when both inputs are filled
        boolean submitEnabled = enabledFlags != 0L ? !(secondInputEmpty ? true : firstInputEmpty) : false;

        if (enabledFlags != 0L) {
            this.submitButton.setEnabled(submitEnabled);
        }
        // The library's setText skips the write when the text is unchanged, which keeps the
        // view-to-model-to-view echo from looping.
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.nameInput, firstInputGet);
        }
        // Watchers are attached only on a full invalidation (0x8), so they are added once per
        // invalidateAll and not on every field change.
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.nameInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, nameInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, passwordInputandroidTextAttrChanged);
        }
        // passwordInput shows the user-name field, matching the inverse listener that writes it
        // back through getUsername.
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.passwordInput, secondInputGet);
        }
    }
}
