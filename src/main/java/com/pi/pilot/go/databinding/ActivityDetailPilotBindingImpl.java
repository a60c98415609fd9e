/*
 * Shows three ObservableField<String> values of PiDetailViewModel in three text views: photoCount
 * in firstTextView, sceneCount in secondTextView and spaceTotal in thirdTextView. Four local
 * fields are observed: the model at 0 and the three fields at 1 to 3. Each change sets its own
 * dirty bit (0x1, 0x2, 0x4 or 0x8) through onFieldChange. executeBindings refreshes only the text
 * views whose mask meets a set bit, and re-registers each field so that observation follows the
 * ObservableField the current model holds. Swapping the model sets 0x1, which is in all three
 * masks, so every text is reloaded.
 */
package com.pi.pilot.go.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.setting.account.PiDetailViewModel;

public class ActivityDetailPilotBindingImpl extends ActivityDetailPilotBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // top_layout, iv_pilotid_tour and account_ll land in slots 4, 5 and 6; the text views come
        // from tagged slots 1 to 3 and the root from slot 0.
        sViewsWithIds.put(R.id.top_layout, 4);
        sViewsWithIds.put(R.id.iv_pilotid_tour, 5);
        sViewsWithIds.put(R.id.account_ll, 6);
    }
    // views
    public final LinearLayout rootLayout3;

    public ActivityDetailPilotBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivityDetailPilotBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed local fields. The superclass's rootLayout gets slot 6
        // (account_ll), accountLayout gets slot 4 (top_layout), firstTextView slot 2 and
        // secondTextView slot 1.
        super(bindingComponent, root, 4
            , (LinearLayout) bindings[6]
            , (ImageView) bindings[5]
            , (View) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            );
        this.rootLayout3 = (LinearLayout) bindings[0];
        this.rootLayout3.setTag(null);
        this.firstTextView.setTag(null);
        this.secondTextView.setTag(null);
        this.thirdTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask in executeBindings() (0x13, 0x15, 0x19), so the first pass sets all
                // three texts.
                mDirtyFlags = 0x10L;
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
        // Each registered local field has its own handler; ids 1 to 3 are registered inside
        // executeBindings, not in setModel.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((PiDetailViewModel) object, fieldId);
            case 1 :
                return onChangeFieldOne((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeFieldTwo((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeFieldThree((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeModel(PiDetailViewModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFieldOne(ObservableField<String> FieldOne, int fieldId) {
        // ObservableField.set notifies with fieldId 0, so a new photoCount value sets 0x2 and
        // later refreshes firstTextView.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFieldTwo(ObservableField<String> FieldTwo, int fieldId) {
        // Sets 0x4, which only the 0x15 mask contains, so a new sceneCount refreshes
        // secondTextView alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFieldThree(ObservableField<String> FieldThree, int fieldId) {
        // Sets 0x8, which is read only through the 0x19 mask for thirdTextView.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 72 is the only variable id accepted; any other id returns false.
        if (72 == variableId) {
            setModel((PiDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(PiDetailViewModel Model) {
        // Observes only the model here, under local field 0; its three fields are registered
        // later, in executeBindings.
        updateRegistration(0, Model);
        this.model = Model;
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
            mDirtyFlags = 0;
        }
        // model != null
        boolean modelJavaLangObjectNull = false;
        // The model is read once into a local, so all three lookups use the same instance even if
        // setModel runs on another thread during the pass.
        PiDetailViewModel Model = model;
        String ModelFieldOneGet = null;
        String ModelFieldTwoGet = null;
        String ModelFieldThreeGet = null;
        ObservableField<String> ModelFieldOne = null;
        ObservableField<String> ModelFieldThree = null;
        ObservableField<String> ModelFieldTwo = null;

        // 0x1f covers every flag; when none is set, the texts are left untouched.
        if ((dirtyFlags & 0x1fL) != 0) {

                modelJavaLangObjectNull = (Model) != (null);
            if ((dirtyFlags & 0x13L) != 0) {

                    // With a null model the field stays null, updateRegistration receives null and
                    // the text is set to null.
                    if (modelJavaLangObjectNull) {
                        ModelFieldOne = Model.photoCount;
                    }

                // Re-registering on each pass ties local field 1 to the current model's
                // photoCount, so after a model swap changes to the old field no longer mark this
                // binding.
                updateRegistration(1, ModelFieldOne);

                if (ModelFieldOne != null) {
                    ModelFieldOneGet = ModelFieldOne.get();
                }
            }
            if ((dirtyFlags & 0x15L) != 0) {

                    if (modelJavaLangObjectNull) {
                        ModelFieldTwo = Model.sceneCount;
                    }

                updateRegistration(2, ModelFieldTwo);

                if (ModelFieldTwo != null) {
                    ModelFieldTwoGet = ModelFieldTwo.get();
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                    if (modelJavaLangObjectNull) {
                        ModelFieldThree = Model.spaceTotal;
                    }

                updateRegistration(3, ModelFieldThree);

                if (ModelFieldThree != null) {
                    ModelFieldThreeGet = ModelFieldThree.get();
                }
            }
        }
        // Example: photoCount.set(...) sets 0x2. 0x2 & 0x13 is nonzero while 0x2 & 0x15 and 0x2 &
        // 0x19 are zero, so only firstTextView is rewritten.
        if ((dirtyFlags & 0x13L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstTextView, ModelFieldOneGet);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondTextView, ModelFieldTwoGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdTextView, ModelFieldThreeGet);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.photoCount
        flag 2 (0x4L): model.sceneCount
        flag 3 (0x8L): model.spaceTotal
        flag 4 (0x10L): null
    flag mapping end*/
}
