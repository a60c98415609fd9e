/*
 * Two-way binds an EditDialogViewModel to a dialog with a message text, a plain input field, a
 * decimal input row and a confirm button. Each observable model field sets its own dirty bit.
 * executeBindings checks each view against a mask that combines that bit with 0x1 (whole model)
 * and 0x20 (initial bind), so a change refreshes only the views that depend on it. Typing flows
 * the other way: two InverseBindingListener watchers read the edit texts and write them into the
 * model through setHint and setContent. Clicks on the confirm button and the divider reach submit
 * and confirm through onPositionClick.
 */
package com.pi.pilot.go.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pi.pi8895.R;
import com.pi.pilot.go.dialog.EditDialogViewModel;
import com.pi.pilot.go.utils.StringUtils;
import com.pi.pilot.go.widget.DecimalEditText;

import app.ui.listeners.PositionClickListener;

public class DialogEditBindingImpl extends DialogEditBinding implements PositionClickListener.OnPositionClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // layout_bottom is found by id into slot 7 of the eight-slot array.
        sViewsWithIds.put(R.id.layout_bottom, 7);
    }
    // views
    public final RelativeLayout rootLayout;
    public final View dividerView;
    public final DecimalEditText decimalEditText;
    public final EditText editText;
    public final LinearLayout layoutBottom2;
    // listeners
    public final android.view.View.OnClickListener clickListenerOne;
    public final android.view.View.OnClickListener clickListenerTwo;
    // pushes edited text back into the view model
    public InverseBindingListener editTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current text through the static accessor. With a null model the edit is
            // dropped, because nothing stores it.
            String text = TextViewBindingAdapter.getTextString(getEditText(DialogEditBindingImpl.this));
            final EditDialogViewModel viewModel = DialogEditBindingImpl.this.viewModel;
            if ((viewModel != null ? true : false)) {
                viewModel.setHint(text);
            }
        }
    };
    /**
     * Same pattern for the decimal field, writing through setContent. Both watchers are attached
     * only on a pass that carries bit 0x20.
     */
    public InverseBindingListener decimalEditTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(getDecimalEditText(DialogEditBindingImpl.this));
            final EditDialogViewModel viewModel = DialogEditBindingImpl.this.viewModel;
            if ((viewModel != null ? true : false)) {
                viewModel.setContent(text);
            }
        }
    };
    // property
    public long dirtyFlags = -1L;

    public DialogEditBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots, indexes 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public DialogEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, holds the model. bindings[6], [7] and [2] become the base
        // class's confirm button, bottom layout and message view.
        super(bindingComponent, root, 1,
                (Button) bindings[6],
                (LinearLayout) bindings[7],
                (TextView) bindings[2]);
        this.confirmButton.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dividerView = (View) bindings[1];
        this.dividerView.setTag(null);
        this.editText = (EditText) bindings[3];
        this.editText.setTag(null);
        this.layoutBottom2 = (LinearLayout) bindings[4];
        this.layoutBottom2.setTag(null);
        this.decimalEditText = (DecimalEditText) bindings[5];
        this.decimalEditText.setTag(null);
        this.messageView.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListenerOne = new PositionClickListener(this, 2);
        this.clickListenerTwo = new PositionClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Static accessors that the anonymous watchers use to reach the views of the outer instance.
     */
    public static EditText getEditText(DialogEditBindingImpl binding) {
        return binding.editText;
    }

    public static DecimalEditText getDecimalEditText(DialogEditBindingImpl binding) {
        return binding.decimalEditText;
    }

    @Override public void invalidateAll() {
        synchronized(this) {
            // 0x20 replaces all pending bits. It appears in every mask in executeBindings, so the
            // first pass sets every view and attaches the listeners and watchers.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, holding the model, is registered.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((EditDialogViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each field id has its own bit: 0 (whole model) sets 0x1, 113 sets 0x2, 12 sets 0x4, 39 sets
     * 0x8 and 116 sets 0x10. The masks in executeBindings() show that 113 drives the message, 12 the input text,
     * 39 the decimal row and 116 the decimal text.
     */
    public final boolean onChangeModel(EditDialogViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 113) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 39) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 116) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 47 is handled; any other id returns false.
        if (47 == variableId) {
            setViewModel((EditDialogViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(EditDialogViewModel ViewModel) {
        // Moves the slot 0 observer to the new model. Bit 0x1 is in every mask, so a new model
        // causes all four values to be read again.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change marked during the pass stays pending.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // model
        final EditDialogViewModel ViewModel = this.viewModel;
        String decimalText = null;
        String messageField = null;
        String inputText = null;
        boolean inputValid = false;
        boolean decimalInputVisible = false;
        int decimalLayoutVisibility = 0;

        if ((dirtyFlags & 0x3fL) != 0) {
            // Worked trace: a notification for field 116 sets 0x10. Since 0x31 & 0x10 is nonzero,
            // only the decimal text is read again. Masks 0x29, 0x23 and 0x25 all miss, so the
            // other views stay as they are.
            if ((dirtyFlags & 0x31L) != 0) {
                if (ViewModel != null) {
                    decimalText = ViewModel.getContent();
                }
            }
            if ((dirtyFlags & 0x29L) != 0) {
                if (ViewModel != null) {
                    // The decimal row's visibility comes from isCancelable(): true shows
                    // layoutBottom2, while false or a null model hides it.
                    decimalInputVisible = ViewModel.isCancelable();
                }
                if ((dirtyFlags & 0x29L) != 0) {
                    dirtyFlags |= (decimalInputVisible) ? 0x80L : 0x40L;
                }
                decimalLayoutVisibility = (decimalInputVisible) ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x23L) != 0) {
                if (ViewModel != null) {
                    messageField = ViewModel.getTitle();
                }
            }
            if ((dirtyFlags & 0x25L) != 0) {
                if (ViewModel != null) {
                    inputText = ViewModel.getHint();
                }
                // The confirm button's enabled state comes from this check on the input text. It
                // is updated whenever bit 0x4, 0x1 or 0x20 is set.
                inputValid = StringUtils.isNotBlank(inputText);
            }
        }
        // the text is set before the watchers are installed on the initial bind
        if ((dirtyFlags & 0x25L) != 0) {
            this.confirmButton.setEnabled(inputValid);
            TextViewBindingAdapter.setText(this.editText, inputText);
        }
        // Bit 0x20 comes only from invalidateAll, so the listeners and watchers are attached once
        // for each invalidateAll call.
        if ((dirtyFlags & 0x20L) != 0) {
            this.confirmButton.setOnClickListener(clickListenerOne);
            this.dividerView.setOnClickListener(clickListenerTwo);
            // The three null arguments leave the before, on and after text-change callbacks unset.
            // Only the attribute-changed listener is installed.
            TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, this.editTextWatcher);
            TextViewBindingAdapter.setTextWatcher(this.decimalEditText, null, null, null, this.decimalEditTextWatcher);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            this.layoutBottom2.setVisibility(decimalLayoutVisibility);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.decimalEditText, decimalText);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            TextViewBindingAdapter.setText(this.messageView, messageField);
        }
    }

    // Listener Stub Implementations
    @Override public final void onPositionClick(int position, android.view.View callbackArg_0) {
        // With a null model, both clicks do nothing. Position 1 calls confirm and position 2 calls
        // submit.
        final EditDialogViewModel viewModel = this.viewModel;
        if ((viewModel != null ? true : false)) {
            switch(position) {
                case 1:
                    viewModel.confirm();
                    break;
                case 2:
                    viewModel.submit();
                    break;
            }
        }
    }
}
