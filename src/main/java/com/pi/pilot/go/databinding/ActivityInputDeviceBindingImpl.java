/*
 * Binds an InputDeviceViewModel to an address edit box and a connect button. Observable changes
 * arrive in onFieldChange(), which only sets a bit in dirtyFlags. The library's rebind later runs
 * executeBindings(), which copies and clears the flags under the lock and refreshes only the views
 * whose masks overlap them. The edit box is enabled when the view model's loading field is not
 * true, and the button is enabled when loading is not true and the address is non-empty. Typed
 * text flows back through inputEventListener, and a button click reaches onPositionClick(), which
 * calls doConnect().
 */
package com.pi.pilot.go.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.addManually.InputDeviceViewModel;

import app.ui.listeners.PositionClickListener;

/**
 * dirtyFlags bits: 0x1 is the view model, 0x2 the connecting field, 0x4 the address field and 0x8
 * the full refresh set by invalidateAll(). 0x10 and 0x20 are only added inside executeBindings().
 */
public class ActivityInputDeviceBindingImpl extends ActivityInputDeviceBinding implements PositionClickListener.OnPositionClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps the three views that have ids but no binding expression to slots 3 to 5 of the array
     * that mapBindings() fills.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_layout, 3);
        sViewsWithIds.put(R.id.tv_tip, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
    }

    // Writes the edited text back into the view model's address field
    public InverseBindingListener inputEventListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textStr = TextViewBindingAdapter.getTextString(inputEditText);
            InputDeviceViewModel viewModel = ActivityInputDeviceBindingImpl.this.viewModel;
            boolean viewModelNotNull = viewModel != null;
            // With a null view model or a null address field, the typed text stays only in the
            // EditText.
            if (viewModelNotNull) {
                ObservableField<String> field = viewModel.getIpAddress();
                boolean fieldNotNull = field != null;
                if (fieldNotNull) {
                    // Setting the field fires its change notice, which marks 0x4 through
                    // onChangeInputField() for the next pass.
                    field.set(textStr);
                }
            }
        }
    };

    /**
     * Starting at -1 makes hasPendingBindings() report pending work even before invalidateAll() runs.
     */
    public long dirtyFlags = -1;

    public final LinearLayout rootLayout;

    public final Button connectButton;

    public final View.OnClickListener connectClickListener;

    public ActivityInputDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 6 is the size of the bindings array: slots 0 to 2 hold the root, edit text and button,
        // and slots 3 to 5 hold the views listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ActivityInputDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, matching ids 0 to 2 dispatched in onFieldChange().
        super(bindingComponent, root, 3, (EditText) bindings[1], (View) bindings[3], (TextView) bindings[4], (TextView) bindings[5]);
        this.inputEditText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.connectButton = (Button) bindings[2];
        this.connectButton.setTag(null);
        setRootTag(root);
        // onPositionClick() ignores the position, so the 1 given here does not change what a click
        // does.
        this.connectClickListener = new PositionClickListener(this, 1);
        // Sets the full-refresh bit, so the first pass fills every view and attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checked under the same lock the writers use, so a bit set on another thread is seen
            // here.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. 0x8 alone falls inside every mask executeBindings() checks, so the
            // next pass refreshes every view.
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration(): 0 is the view model, 1 its
        // loading field and 2 its address field. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((InputDeviceViewModel) object, fieldId);
            case 1 :
                return onChangeConnectingField((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeInputField((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeViewModel(InputDeviceViewModel viewModel, int fieldId) {
        // Only field id 0 marks the binding dirty; notices with other field ids return false and
        // leave dirtyFlags unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeConnectingField(ObservableField<Boolean> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeInputField(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean isHandled = false;
        // 72 is the only variable id this binding accepts; any other id returns false, so the
        // caller can tell the value was not applied.
        if (72 == variableId) {
            setViewModel((InputDeviceViewModel) variable);
            isHandled = true;
        }
        return isHandled;
    }

    @Override
    public void setViewModel(InputDeviceViewModel viewModel) {
        // Slot 0 is re-pointed first, so the change listener moves from the old view model to the
        // new one (or is dropped for null) before the field is replaced.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Announces that variable 72 changed, then asks for a rebind so the 0x1 bit gets applied.
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public final void onPositionClick(int position, View view) {
        // Reads the field once, so a concurrent setViewModel() cannot turn it null between the
        // check and the call.
        InputDeviceViewModel viewModel = this.viewModel;
        boolean viewModelNotNull = (viewModel != null);
        if (viewModelNotNull) {
            viewModel.doConnect();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and resetting under the lock means any change reported while this pass runs sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        InputDeviceViewModel viewModel = this.viewModel;
        // 0xf covers every external bit; if none is set, nothing below is recomputed or written.
        long viewModelFlags = dirtyFlags & 0xfL;
        boolean connectingSafe;
        boolean inputEnable;
        ObservableField<String> inputTemp;
        String inputAddress;
        if (viewModelFlags != 0) {
            // Re-registering slot 1 on each pass lets a replaced loading field be tracked and the
            // old one dropped.
            ObservableField<Boolean> connecting = (viewModel != null ? viewModel.loading : null);
            updateRegistration(1, connecting);
            Boolean connectingValue = (connecting != null ? connecting.get() : null);
            // safeUnbox turns a null Boolean into false, so a missing loading field counts as not
            // loading and connectingSafe becomes true.
            connectingSafe = !ViewDataBinding.safeUnbox(connectingValue);
            if (viewModelFlags != 0) {
                // 0x20 marks the not-loading case and gates the address check for the button
                // below; 0x10 marks loading.
                if (connectingSafe) {
                    dirtyFlags = dirtyFlags | 0x20;
                } else {
                    dirtyFlags = dirtyFlags | 0x10;
                }
            }
            // 0xb is the view model, loading and full-refresh bits, so the edit box is enabled
            // exactly when not loading. Example: loading true gives connectingSafe false, which
            // disables the box.
            inputEnable = (dirtyFlags & 0xb) != 0 ? ViewDataBinding.safeUnbox(connectingSafe) : false;
            // 0xd is the view model, address and full-refresh bits, so a change to loading alone
            // leaves the text untouched.
            if ((dirtyFlags & 0xd) != 0) {
                inputTemp = (viewModel != null ? viewModel.getIpAddress() : null);
                updateRegistration(2, inputTemp);
                inputAddress = (inputTemp != null ? inputTemp.get() : null);
            } else {
                inputTemp = null;
                inputAddress = null;
            }
        } else {
            connectingSafe = false;
            inputEnable = false;
            inputTemp = null;
            inputAddress = null;
        }
        boolean enterButtonEnable = false;
        // When not loading, the address is fetched and registered again even if 0xd was clear,
        // because the button depends on it. Example: loading going from true to false arrives here
        // with only 0x2 and 0x20 set.
        if ((dirtyFlags & 0x20) != 0) {
            if (viewModel != null) {
                inputTemp = viewModel.getIpAddress();
            }
            updateRegistration(2, inputTemp);
            if (inputTemp != null) {
                inputAddress = inputTemp.get();
            }
            final boolean ipAddressNotEmpty = !TextUtils.isEmpty(inputAddress);
            enterButtonEnable = ipAddressNotEmpty;
        }
        long buttonEnableFlags = dirtyFlags & 0xfL;
        // Example: loading false with address "abc" gives true; loading false with an empty
        // address, or loading true with any address, gives false.
        boolean enterButtonEnable2 = buttonEnableFlags != 0 && connectingSafe ? enterButtonEnable : false;
        boolean inputEnableFlag = (dirtyFlags & 0xb) != 0;
        if (inputEnableFlag) {
            this.inputEditText.setEnabled(inputEnable);
        }
        boolean addressTextFlag = (dirtyFlags & 0xd) != 0;
        if (addressTextFlag) {
            TextViewBindingAdapter.setText(this.inputEditText, inputAddress);
        }
        boolean focusActionFlag = (dirtyFlags & 0x8) != 0;
        // Listeners are attached only on the pass after invalidateAll(), not on every field change.
        if (focusActionFlag) {
            // The three nulls leave the before, on and after text hooks empty, so only
            // inputEventListener runs after each edit.
            TextViewBindingAdapter.setTextWatcher(this.inputEditText, null, null, null, inputEventListener);
            this.connectButton.setOnClickListener(connectClickListener);
        }
        if (buttonEnableFlags != 0) {
            // Runs for any of the four external bits, so edits to the address also re-evaluate the
            // button.
            this.connectButton.setEnabled(enterButtonEnable2);
        }
    }
}
