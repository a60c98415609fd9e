/*
 * Binds a QR-code generation screen to its view model. The view model's content string is drawn
 * into the QR image view, and two buttons forward clicks to the view model's continue and retry
 * actions. State lives in mDirtyFlags: bit 0x1 marks a new or changed view model, 0x2 a changed
 * content field and 0x4 a full invalidation. Setters and change callbacks only set bits and
 * request a rebind, and executeBindings later consumes the bits under the same lock. The content
 * field is re-registered on every pass that reads it, so swapping the view model moves the
 * observation to the new field.
 */
package com.pi.pilot.go.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.pi.pi8895.R;
import com.pi.pilot.go.databanding.ImageViewDataBinding;
import com.pi.pilot.go.ui.addManually.QRCodeGenerationViewModel;

import app.ui.listeners.PositionClickListener;

public class ActivityQrCodeGenerationBindingImpl extends ActivityQrCodeGenerationBinding implements PositionClickListener.OnPositionClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps the top layout's id to slot 4 of the bindings array that mapBindings fills. Slots 0
        // to 3 hold the root, the QR image and the two buttons, found through their binding tags,
        // so the array size passed below is 5.
        sViewsWithIds.put(R.id.top_layout, 4);
    }
    public final LinearLayout rootLayout;
    public final Button firstButton;
    public final Button secondButton;
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;

    public ActivityQrCodeGenerationBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and returns the views by slot index, and the
        // next constructor casts them to fixed types; changing the layout means changing these
        // indices together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivityQrCodeGenerationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots this binding registers: slot 0 for the view
        // model and slot 1 for its content field, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (ImageView) bindings[1]
            , (View) bindings[4]
            );
        // Clearing the tags removes the binding markers the layout placed on these views once they
        // are captured.
        this.ivQrCode.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondButton = (Button) bindings[3];
        this.secondButton.setTag(null);
        this.firstButton = (Button) bindings[2];
        this.firstButton.setTag(null);
        setRootTag(root);
        // Each listener carries a source id, 1 for the first button and 2 for the second, which
        // onPositionClick uses to pick the action.
        mCallback1 = new PositionClickListener(this, 1);
        mCallback2 = new PositionClickListener(this, 2);
        // Leaves only the 0x4 bit set, so the first executeBindings both draws the QR image and
        // attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them; 0x4 alone is enough because every
                // mask executeBindings tests includes 0x4.
                mDirtyFlags = 0x4L;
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
        if (72 == variableId) {
            setViewModel((QRCodeGenerationViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(QRCodeGenerationViewModel ViewModel) {
        // Registering in slot 0 makes later property changes on the view model arrive through
        // onFieldChange.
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
                return onChangeModel((QRCodeGenerationViewModel) object, fieldId);
            case 1 :
                return onChangeQrText((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeModel(QRCodeGenerationViewModel Model, int fieldId) {
        // Only field id 0 marks the view model dirty; a notification for any other property id
        // returns false and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeQrText(ObservableField<String> QrText, int fieldId) {
        // A change on the content field sets bit 0x2, which falls under the 0x7 mask, so it
        // redraws the QR image without reattaching the listeners.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onPositionClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // viewModel
                QRCodeGenerationViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onContinueClick();
                }
                break;
            }
            case 2: {
                // viewModel
                QRCodeGenerationViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onRetryClick();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        QRCodeGenerationViewModel viewModel = mViewModel;
        // viewModel.content.get()
        String viewModelContentGet = null;
        // Mask 0x7 covers all three bits, so any change re-reads the content. For example, after
        // setViewModel only 0x1 is set: the image is redrawn from the new model and the 0x4
        // listener step is skipped.
        if ((dirtyFlags & 0x7L) != 0) {
            // read viewModel.content
            ObservableField<String> viewModelContentGet1 = null;
            if (viewModel != null) {
                viewModelContentGet1 = viewModel.content;
            }
            // Runs even when the field is null, so a removed view model also stops the old field's
            // notifications.
            updateRegistration(1, viewModelContentGet1);
            if (viewModelContentGet1 != null) {
                // read viewModel.content.get()
                viewModelContentGet = viewModelContentGet1.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null view model or a missing content field passes null to setQRImage.
            ImageViewDataBinding.setQRImage(this.ivQrCode, viewModelContentGet);
        }
        // Listeners are set only on a full invalidation, because they never change after the
        // constructor builds them.
        if ((dirtyFlags & 0x4L) != 0) {
            this.firstButton.setOnClickListener(mCallback1);
            this.secondButton.setOnClickListener(mCallback2);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
