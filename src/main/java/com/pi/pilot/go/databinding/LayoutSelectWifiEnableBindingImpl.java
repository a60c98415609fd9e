/*
 * Binds the Wi-Fi entry form to a SelectWifiViewModel: ssid fills the title, password flows both
 * ways with the EditText, and securityMode selects one of two type rows, hides the password views
 * and decides whether the next button is enabled. Four observable slots are used: 0 for the model,
 * 1 for securityMode, 2 for ssid and 3 for password. Each slot's change handler sets its own bit
 * in mDirtyFlags, and executeBindings reads the fields that the set bits touch and writes only the
 * views those bits affect. Clicks on the two rows and on the next button go through
 * onPositionClick by source id.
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
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.addManually.SelectWifiViewModel;

import app.ui.listeners.PositionClickListener;

public class LayoutSelectWifiEnableBindingImpl extends LayoutSelectWifiEnableBinding implements PositionClickListener.OnPositionClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 7 to 10 are found by id; slots 0 to 6 are the views whose tags the constructor
        // clears.
        sViewsWithIds.put(R.id.tv_wifi_type, 7);
        sViewsWithIds.put(R.id.ll_wifi_type, 8);
        sViewsWithIds.put(R.id.v_arrow_resolution, 9);
        sViewsWithIds.put(R.id.v_arrow_delay_time, 10);
    }
    // views
    public final ConstraintLayout constraintRoot;
    public final RelativeLayout layoutTypeFirst;
    public final RelativeLayout layoutTypeSecond;
    public final Button nextButton;
    // listeners
    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback3;
    // Writes the edited text back into viewModel.password
    public InverseBindingListener textWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Takes the current text of the EditText. Both the model and its password field are
            // null-checked, so edits made before a model is set are dropped. Setting password
            // triggers the slot 3 change handler, which marks 0x8 for the next pass.
            String callbackArg = TextViewBindingAdapter.getTextString(editText);
            // localize variables for thread safety
            SelectWifiViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelPassword = viewModel.password;
                if (viewModelPassword != null) {
                    viewModelPassword.set(callbackArg);
                }
            }
        }
    };

    public LayoutSelectWifiEnableBindingImpl(DataBindingComponent bindingComponent, View root) {
        // An array of 11 holds slots 0 to 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public LayoutSelectWifiEnableBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local observable slots, matching the updateRegistration indices 0 to 3 used below.
        super(bindingComponent, root, 4
            , (EditText) bindings[5]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (ImageView) bindings[10]
            , (ImageView) bindings[9]
            );
        this.editText.setTag(null);
        this.constraintRoot = (ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.layoutTypeFirst = (RelativeLayout) bindings[2];
        this.layoutTypeFirst.setTag(null);
        this.layoutTypeSecond = (RelativeLayout) bindings[3];
        this.layoutTypeSecond.setTag(null);
        this.nextButton = (Button) bindings[6];
        this.nextButton.setTag(null);
        this.titleText.setTag(null);
        this.typeHintText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new PositionClickListener(this, 3);
        mCallback4 = new PositionClickListener(this, 1);
        mCallback3 = new PositionClickListener(this, 2);
        // initiate
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so that the whole pass uses one model even if setViewModel runs at the same
        // time.
        SelectWifiViewModel viewModel = mViewModel;
        boolean nextEnabled = true;
        int viewModelSecurityModeGet;
        String viewModelSSIDGet;
        ObservableField<String> viewModelPassword;
        String viewModelPasswordGet;
        boolean viewModelSecurityModeInt1;
        boolean viewModelSecurityModeInt0;
        int passwordVisibility;

        // 0x1f covers every source bit (model, securityMode, ssid, password and initial binding);
        // without any of them, only the defaults below apply and no view is written.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x1b covers every bit whose views depend on securityMode or password; ssid alone
            // (0x4) skips this block.
            if ((dirtyFlags & 0x1bL) != 0) {
                ObservableField<Integer> viewModelSecurityMode;
                if (viewModel != null) {
                    viewModelSecurityMode = viewModel.securityMode;
                } else {
                    viewModelSecurityMode = null;
                }
                // Re-registering on every pass makes a replaced ObservableField be followed; a
                // null model leaves the slot with no observable.
                updateRegistration(1, viewModelSecurityMode);
                // safeUnbox turns a null field or value into 0, so a missing securityMode acts
                // like mode 0.
                viewModelSecurityModeGet = ViewDataBinding.safeUnbox(viewModelSecurityMode != null ? viewModelSecurityMode.get() : null);
                viewModelSecurityModeInt1 = viewModelSecurityModeGet == 1;
                // The bits 0x100 and 0x80 record the mode==1 result and are not read later in this
                // method.
                if ((dirtyFlags & 0x13L) != 0) {
                    dirtyFlags |= viewModelSecurityModeInt1 ? 0x100L : 0x80L;
                }
                // 0x200 marks mode not equal to 1, which is the case where the password decides
                // whether next is enabled.
                if ((dirtyFlags & 0x1bL) != 0) {
                    if (viewModelSecurityModeInt1) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                // Example: with mode 1 and the model bit set, the EditText and the hint become
                // INVISIBLE, keeping their space; any other mode makes them VISIBLE.
                long visibilityFlags = dirtyFlags & 0x13L;
                if (visibilityFlags != 0 && viewModelSecurityModeInt1) {
                    passwordVisibility = View.INVISIBLE;
                } else {
                    passwordVisibility = View.VISIBLE;
                }
                // mode==0 is worked out here only when the row selection will be written;
                // otherwise it is left false until the 0x200 check below.
                if (visibilityFlags != 0) {
                    viewModelSecurityModeInt0 = viewModelSecurityModeGet == 0;
                    if ((dirtyFlags & 0x200L) != 0) {
                        if (viewModelSecurityModeInt0) {
                            dirtyFlags |= 0x40L;
                        } else {
                            dirtyFlags |= 0x20L;
                        }
                    }
                } else {
                    viewModelSecurityModeInt0 = false;
                }
            } else {
                // These defaults are never written, because each view write is gated by a mask
                // that is zero in this case.
                viewModelSecurityModeGet = 0;
                viewModelSecurityModeInt1 = false;
                viewModelSecurityModeInt0 = false;
                passwordVisibility = 0;
            }

            // ssid is read and registered in slot 2 only when the model, ssid or initial bit is
            // set.
            if ((dirtyFlags & 0x15L) != 0) {
                ObservableField<String> viewModelSSID;
                if (viewModel != null) {
                    viewModelSSID = viewModel.ssid;
                } else {
                    viewModelSSID = null;
                }
                updateRegistration(2, viewModelSSID);
                if (viewModelSSID != null) {
                    viewModelSSIDGet = viewModelSSID.get();
                } else {
                    viewModelSSIDGet = null;
                }
            } else {
                viewModelSSIDGet = null;
            }

            // password is registered in slot 3, so edits arriving through the text watcher come
            // back as bit 0x8.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    viewModelPassword = viewModel.password;
                } else {
                    viewModelPassword = null;
                }
                updateRegistration(3, viewModelPassword);
                if (viewModelPassword != null) {
                    viewModelPasswordGet = viewModelPassword.get();
                } else {
                    viewModelPasswordGet = null;
                }
            } else {
                viewModelPassword = null;
                viewModelPasswordGet = null;
            }
        } else {
            // Reached only when no source bit is set, for example a pass with nothing pending;
            // nothing below writes a view then.
            viewModelSecurityModeGet = 0;
            viewModelSecurityModeInt1 = false;
            viewModelSSIDGet = null;
            viewModelPassword = null;
            viewModelPasswordGet = null;
            viewModelSecurityModeInt0 = false;
            passwordVisibility = 0;
        }

        // mode==0 is worked out again here, so that a pass started only by a password change (0x8)
        // still knows the mode; 0x40 then means mode 0 and 0x20 means some other mode other than
        // 1.
        long modeNotOneFlag = dirtyFlags & 0x200L;
        if (modeNotOneFlag != 0) {
            viewModelSecurityModeInt0 = viewModelSecurityModeGet == 0;
            if (modeNotOneFlag != 0) {
                if (viewModelSecurityModeInt0) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
        }

        boolean passwordNotEmpty;
        // Only in mode 0 is the password read and tested; null or an empty string counts as empty.
        if ((dirtyFlags & 0x40L) != 0) {
            if (viewModel != null) {
                viewModelPassword = viewModel.password;
            }
            updateRegistration(3, viewModelPassword);
            if (viewModelPassword != null) {
                viewModelPasswordGet = viewModelPassword.get();
            }
            passwordNotEmpty = !TextUtils.isEmpty(viewModelPasswordGet);
        } else {
            passwordNotEmpty = false;
        }
        // This keeps passwordNotEmpty false unless the mode is not 1 and is exactly 0.
        if ((dirtyFlags & 0x200L) == 0 || !viewModelSecurityModeInt0) {
            passwordNotEmpty = false;
        }

        // securityMode == 1 ? true : (securityMode == 0 && password is not empty)
        long enabledFlags = dirtyFlags & 0x1bL;
        // Traced: mode 1 leaves nextEnabled true; mode 0 with password "abc" sets it true; mode 0
        // with "" or null sets it false; mode 2 sets 0x20, not 0x40, so it is false.
        if (enabledFlags != 0) {
            if (!viewModelSecurityModeInt1) {
                nextEnabled = passwordNotEmpty;
            }
        } else {
            nextEnabled = false;
        }

        // The password text is pushed into the EditText when the model, the password or the
        // initial bit is dirty.
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.editText, viewModelPasswordGet);
        }
        // The first row shows as selected for mode 0 and the second for mode 1; for any other mode
        // neither is selected.
        if ((dirtyFlags & 0x13L) != 0) {
            this.editText.setVisibility(passwordVisibility);
            this.layoutTypeFirst.setSelected(viewModelSecurityModeInt0);
            this.layoutTypeSecond.setSelected(viewModelSecurityModeInt1);
            this.typeHintText.setVisibility(passwordVisibility);
        }
        // 0x10 is set only by the initial flags and by invalidateAll, so the watcher and the three
        // click listeners are attached once per full rebind.
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, textWatcher);
            this.layoutTypeFirst.setOnClickListener(mCallback4);
            this.layoutTypeSecond.setOnClickListener(mCallback3);
            this.nextButton.setOnClickListener(mCallback5);
        }
        // The next button is touched only when a mode- or password-related bit was dirty, which is
        // the only case where nextEnabled was computed.
        if (enabledFlags != 0) {
            this.nextButton.setEnabled(nextEnabled);
        }
        // A null ssid is passed on to setText as null.
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelSSIDGet);
        }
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
            // The initial-binding bit alone is enough, because its mask 0x10 is part of every
            // view-writing mask.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (72 == variableId) {
            setViewModel((SelectWifiViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(SelectWifiViewModel ViewModel) {
        // Slot 0 tracks the model itself; its inner fields are registered during executeBindings.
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
            return onChangeViewModel((SelectWifiViewModel) object, fieldId);
        // Each slot's handler sets only its own bit: securityMode 0x2, ssid 0x4, password 0x8. Any
        // fieldId other than 0 is ignored.
        case 1 :
            return onChangeViewModelType((ObservableField<Integer>) object, fieldId);
        case 2 :
            return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
        case 3 :
            return onChangeViewModelInput((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(SelectWifiViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelType(ObservableField<Integer> ViewModelType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelInput(ObservableField<String> ViewModelInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    // callback impls
    @Override
    public final void onPositionClick(int sourceId, View callbackArg_0) {
        // Source id 1 is the first type row (mode 0), 2 is the second type row (mode 1), and 3 is
        // the next button; ids are fixed when the listeners are built in the constructor.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                SelectWifiViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.setSecurityMode(0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                SelectWifiViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.setSecurityMode(1);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                SelectWifiViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onNext();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel
        0x2L: viewModel.securityMode
        0x4L: viewModel.ssid
        0x8L: viewModel.password
        0x10L: initial binding
        0x20L and above: derived from viewModel.securityMode
    */
}
