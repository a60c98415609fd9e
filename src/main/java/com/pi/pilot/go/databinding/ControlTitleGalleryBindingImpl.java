/*
 * Binds a GalleryViewModel to the gallery title bar views. setModel and the observer callbacks in
 * onFieldChange only OR bits into mDirtyFlags under the object lock and request a rebind.
 * executeBindings later takes a snapshot of those bits and writes only the views whose mask
 * matches. Taps on imageView and textView go through PositionClickListener into onPositionClick,
 * which calls into whatever model is current at tap time.
 */
package com.pi.pilot.go.databinding;

import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.ui.listeners.PositionClickListener;

import com.pi.pi8895.R;
import com.pi.pilot.go.databanding.ImageViewDataBinding;
import com.pi.pilot.go.ui.control.gallery.GalleryViewModel;

/**
 * Dirty bits: 0x1 model replaced, 0x2 model.disabled changed, 0x4 model field 98, 0x8 model field
 * 77, 0x10 full rebind. Bits 32 to 1024 are only OR-ed into the local copy in executeBindings() and are never
 * tested.
 */
public class ControlTitleGalleryBindingImpl extends ControlTitleGalleryBinding implements PositionClickListener.OnPositionClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * mapBindings uses this map to place the view with id tv_title at slot 4 of the bindings
     * array, which the constructor passes on as title.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 4);
    }
    public final ImageView imageView;
    public final TextView textView;
    /**
     * Each listener carries the id passed here back to onPositionClick: 2 belongs to textView and
     * 1 to imageView.
     */
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback1;
    // One bit per observed field or variable; 0x10 requests a full rebind
    public long mDirtyFlags = -1L;

    public ControlTitleGalleryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array has 5 slots: 0 container, 1 icon, 2 imageView, 3 textView, 4 title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ControlTitleGalleryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observer slots: 0 watches the model itself and 1 watches its loadingState
        // field.
        super(bindingComponent, root, 2
                , (android.widget.ImageView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[4]
        );
        this.icon.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[2];
        this.imageView.setTag(null);
        this.textView = (android.widget.TextView) bindings[3];
        this.textView.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        mCallback2 = new PositionClickListener(this, 2);
        mCallback1 = new PositionClickListener(this, 1);
        // This sets the full-rebind bit, so the first executeBindings() also attaches the click listeners, which
        // are only set under 0x10.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The field starts at -1, so a freshly built binding reports pending work until its
            // first executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This overwrites rather than ORs, because 0x10 alone is part of every mask tested in
            // executeBindings(): 31, 25, 21, 19 and 16.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index given to updateRegistration, so slot 0 reaches
        // onChangeModel and slot 1 reaches onChangeModelFlag.
        switch (localFieldId) {
            case 0:
                return onChangeModel(((GalleryViewModel) object), fieldId);
            case 1:
                return onChangeModelFlag(((ObservableField<java.lang.Boolean>) object), fieldId);
        }
        return false;
    }

    public final boolean onChangeModel(GalleryViewModel Model, int fieldId) {
        // A fieldId of 0 means the whole object changed. Returning true makes the base class
        // schedule a rebind, while unknown field ids return false and trigger nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 98) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 77) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeModelFlag(ObservableField<java.lang.Boolean> ModelFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 72 is accepted, and any other id returns false so the caller knows it
        // was not applied.
        if (72 == variableId) {
            setModel((GalleryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(GalleryViewModel Model) {
        // This moves the slot 0 observer from the previous model to the new one, so changes on a
        // replaced model no longer set bits.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being written sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelSelectMode = false;
        int iconVisibility = 0;
        java.lang.String selectText = null;
        boolean enabled = false;
        androidx.databinding.ObservableField<java.lang.Boolean> modelDisabledField = null;
        boolean modelDisabled = false;
        java.lang.Boolean modelDisabledValue = null;
        com.pi.pilot.go.ui.control.gallery.GalleryViewModel model = mModel;
        float alpha = 0;
        int modelShowWay = 0;
        if ((dirtyFlags & 31) != 0) {

            // Mask 25 is 0x10 | 0x8 | 0x1, so showWay is re-read on a full rebind, a change to
            // field 77, or a new model.
            if ((dirtyFlags & 25) != 0) {
                if (model != null) {
                    modelShowWay = model.getShowWay();
                }
            }
            // Mask 21 is 0x10 | 0x4 | 0x1, so it covers a full rebind, a change to field 98, or a
            // new model.
            if ((dirtyFlags & 21) != 0) {

                if (model != null) {
                    // With a null model, loading stays false, which gives the file_select text and
                    // visible icons.
                    modelSelectMode = model.loading;
                }
                if ((dirtyFlags & 21) != 0) {
                    if (modelSelectMode) {
                        dirtyFlags |= 64;
                        dirtyFlags |= 256;
                    } else {
                        dirtyFlags |= 32;
                        dirtyFlags |= 128;
                    }
                }

                // For example, if loading is true the text is file_cancel and both icons are
                // INVISIBLE; if it is false the text is file_select and the icons are VISIBLE.
                selectText = (modelSelectMode) ? textView.getResources().getString(R.string.file_cancel) : textView.getResources().getString(R.string.file_select);
                // The icons are hidden while selecting
                iconVisibility = (modelSelectMode) ? View.INVISIBLE : View.VISIBLE;
            }
            // Mask 19 is 0x10 | 0x2 | 0x1, so it covers a full rebind, a change to the flag's
            // value, or a new model.
            if ((dirtyFlags & 19) != 0) {

                if (model != null) {
                    modelDisabledField = model.loadingState;
                }
                // This points slot 1 at the current model's loadingState. A null model registers
                // null, so the flag of an old model is no longer observed.
                updateRegistration(1, modelDisabledField);


                if (modelDisabledField != null) {
                    modelDisabledValue = modelDisabledField.get();
                }


                // safeUnbox turns a null Boolean into false, so a missing field or value counts as
                // not disabled.
                modelDisabled = safeUnbox(modelDisabledValue);
                if ((dirtyFlags & 19) != 0) {
                    if (modelDisabled) {
                        dirtyFlags |= 1024;
                    } else {
                        dirtyFlags |= 512;
                    }
                }

                // For example, if disabled is true the views get alpha 0.5 and are disabled; if it
                // is false they get alpha 1.0 and are enabled.
                alpha = (modelDisabled) ? 0.5f : 1.0f;
                enabled = safeUnbox(!modelDisabled);
            }
        }
        if ((dirtyFlags & 21) != 0) {

            this.icon.setVisibility(iconVisibility);
            this.imageView.setVisibility(iconVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, selectText);
        }
        if ((dirtyFlags & 19) != 0) {

            // The alpha is written only when getBuildSdkInt() is 11 or more, but the enabled state is always
            // written.
            if (getBuildSdkInt() >= Build.VERSION_CODES.HONEYCOMB) {
                this.imageView.setAlpha(alpha);
                this.textView.setAlpha(alpha);
            }
            this.imageView.setEnabled(enabled);
            this.textView.setEnabled(enabled);
        }
        // The listeners are final and do not depend on the model, so they are attached only on a
        // full rebind.
        if ((dirtyFlags & 16) != 0) {

            this.imageView.setOnClickListener(mCallback1);
            this.textView.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 25) != 0) {

            ImageViewDataBinding.setGalleryShowWay(this.imageView, modelShowWay);
        }
    }

    @Override
    public final void onPositionClick(int callbackArg_0, View callbackArg_1) {
        switch (callbackArg_0) {
            case 1: {
                com.pi.pilot.go.ui.control.gallery.GalleryViewModel model = mModel;
                boolean modelJavaLangObjectNull = false;


                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    // A tap on imageView (id 1) toggles the gallery show way.
                    model.toggleShowWay();
                }
                break;
            }
            case 2: {
                com.pi.pilot.go.ui.control.gallery.GalleryViewModel model = mModel;
                boolean modelJavaLangObjectNull = false;


                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    // A tap on textView (id 2) resets the selection state.
                    model.resetSelectionState();
                }
                break;
            }
        }
    }
}
