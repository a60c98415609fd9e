/*
 * Drives a two-option format picker in which the layoutChinese and layoutEnglish rows show their
 * selection from the model's format value and send clicks back to the model. setModel registers
 * the model, and executeBindings registers its format ObservableField, so a change to either sets
 * a bit in mDirtyFlags and schedules a rebind. executeBindings then reads the integer format and
 * marks as selected the row whose option matches it. Clicks arrive through two
 * PositionClickListener instances, and their source ids pick the value passed to changeFormat.
 */
package com.pi.pilot.go.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.ui.listeners.PositionClickListener;

import com.pi.pilot.go.ui.lookLive.RtmpFormatModel;

public class ActivityRtmpFormatBindingImpl extends ActivityRtmpFormatBinding implements PositionClickListener.OnPositionClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id take slots 3 to 5; mapBindings fills slots 0 to 2 (root and both rows)
        // without this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.pi.pi8895.R.id.top_layout, 3);
        sViewsWithIds.put(com.pi.pi8895.R.id.iv_chinese, 4);
        sViewsWithIds.put(com.pi.pi8895.R.id.iv_english, 5);
    }
    // views
    public final android.widget.LinearLayout mboundView0;
    // listeners
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback1;

    public ActivityRtmpFormatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivityRtmpFormatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are six view slots but only two observed fields: slot 0 for the model and slot 1
        // for model.format.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.layoutChinese.setTag(null);
        this.layoutEnglish.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        mCallback2 = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough because executeBindings masks with 0x7, so it both
                // recomputes the selection and attaches the listeners.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 1 is the ObservableField registered inside executeBindings, so a new format value
        // arrives here and sets bit 0x2.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.pi.pilot.go.ui.lookLive.RtmpFormatModel) object, fieldId);
            case 1 :
                return onChangeFormatValue((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Only variable id 72 is accepted; other ids return false.
        if (72 == variableId) {
            setModel((RtmpFormatModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public final boolean onChangeModel(com.pi.pilot.go.ui.lookLive.RtmpFormatModel Model, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeFormatValue(androidx.databinding.ObservableField<java.lang.Integer> FormatValue, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setModel(com.pi.pilot.go.ui.lookLive.RtmpFormatModel Model) {
        // Moves slot-0 observation to the new model before storing it, so the old model's changes
        // no longer trigger rebinds.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing in one locked step keeps a mid-pass change from being lost: it
            // sets new bits and schedules another pass.
            mDirtyFlags = 0;
        }
        com.pi.pilot.go.ui.lookLive.RtmpFormatModel model = mModel;
        // Any of model (0x1), model.format (0x2) or invalidateAll (0x4) makes the selection be
        // recomputed.
        long dirtyModelFlags = 0x7L & dirtyFlags;
        boolean modelFormatValueChinese = false;
        boolean modelFormatValueEnglish;

        if (dirtyModelFlags != 0) {
            java.lang.Integer modelFormatValue = null;
            // read model != null ? model.format : null
            ObservableField<java.lang.Integer> modelFormat;
            if (model != null) {
                modelFormat = model.format;
            } else {
                modelFormat = null;
            }
            // Registering on every pass keeps slot 1 watching the current model's field; with a
            // null model, slot 1 watches nothing.
            updateRegistration(1, modelFormat);
            // safeUnbox turns a null Integer into 0, so with no model or an unset format the
            // Chinese row is selected. For example, format 1 gives English true and Chinese false,
            // while format 2 leaves both rows unselected.
            int modelFormatValueInt = ViewDataBinding.safeUnbox(modelFormat != null ? modelFormat.get() : modelFormatValue);
            modelFormatValueEnglish = 1 == modelFormatValueInt;
            if (modelFormatValueInt == 0) {
                modelFormatValueChinese = true;
            }
        } else {
            modelFormatValueEnglish = false;
        }
        // Listeners are attached only on invalidateAll because they never change after
        // construction.
        if ((dirtyFlags & 0x4L) != 0) {
            this.layoutChinese.setOnClickListener(mCallback1);
            this.layoutEnglish.setOnClickListener(mCallback2);
        }
        if (dirtyModelFlags != 0) {
            this.layoutChinese.setSelected(modelFormatValueChinese);
            this.layoutEnglish.setSelected(modelFormatValueEnglish);
        }
    }
    // callback impls
    @Override
    public final void onPositionClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.pi.pilot.go.ui.lookLive.RtmpFormatModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;

        // With a null model either click does nothing. Source 1 asks for format 0 and source 2 for
        // format 1, the same values executeBindings maps to the Chinese and English rows.
        switch(sourceId) {
            case 1: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    // model.changeFormat(0)
                    model.changeFormat(0);
                }
                break;
            }
            case 2: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    // model.changeFormat(1)
                    model.changeFormat(1);
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.format
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
