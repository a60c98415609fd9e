/*
 * Binds the hide-person setting screen to a SetHidePersonViewModel: a row whose check image
 * reflects isQryEnabled, a panel shown only while that value is true, and two rows showing
 * formatted delay values. Property changes on the view model and its loading field set dirty bits,
 * and executeBindings recomputes only the values whose bits are set. It then pushes visibility,
 * selection, text, alpha and enabled state. Clicks on the three rows reach onPositionClick, which
 * toggles the state or asks the view model to update one of the two delays.
 */
package com.pi.pilot.go.databinding;

import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.ui.listeners.PositionClickListener;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control.camera.setting.SetHidePersonViewModel;

public class ActivitySetHidePersonBindingImpl extends ActivitySetHidePersonBinding implements PositionClickListener.OnPositionClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * top_layout, v_arrow_resolution and v_arrow_delay_time fill slots 8, 9 and 10. Slots 0 to 7
     * hold the root and the views found by their binding tags.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_layout, 8);
        sViewsWithIds.put(R.id.v_arrow_resolution, 9);
        sViewsWithIds.put(R.id.v_arrow_delay_time, 10);
    }
    // Dirty bits: 0x1 view model, 0x2 busy field, 0x4 hide person state,
    // 0x8 first delay, 0x10 second delay, 0x20 first binding
    public long mDirtyFlags = -1L;
    public final LinearLayout mboundView0;
    public final RelativeLayout mboundView1;
    public final LinearLayout mboundView3;
    public final RelativeLayout mboundView4;
    public final TextView mboundView5;
    public final RelativeLayout mboundView6;
    public final TextView mboundView7;
    /**
     * mCallback4 carries source id 1, mCallback5 id 2 and mCallback6 id 3. They are attached to
     * mboundView1, mboundView4 and mboundView6 respectively.
     */
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback6;

    public ActivitySetHidePersonBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: eight tagged views plus the three views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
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
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the view model and local field 1 is the loading field registered in
        // executeBindings; other ids are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SetHidePersonViewModel) object, fieldId);
            case 1 :
                return onChangeEnabledField((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 72 is accepted. Any other id returns false.
        if (72 == variableId) {
            setViewModel((SetHidePersonViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(SetHidePersonViewModel ViewModel) {
        // Moves the property listener to the new view model, and a null view model just drops it.
        // It then flags 0x1, announces variable 72 and schedules a rebind.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    public final boolean onChangeViewModel(SetHidePersonViewModel ViewModel, int fieldId) {
        // Maps view model field ids to dirty bits: 0 (the whole object) to 0x1, 43 to 0x4, 31 to
        // 0x8 and 96 to 0x10. A true return makes the base class request a rebind; other ids are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 43) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 31) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 96) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeEnabledField(ObservableField<Boolean> EnabledField, int fieldId) {
        // Any change of the loading field's value marks the alpha and enabled block dirty.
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
        // Source 1 toggles the state; sources 2 and 3 update the first and second delay. With no
        // view model, a click does nothing.
        switch(sourceId) {
            case 1: {
                SetHidePersonViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.toggleEnabled();
                }
                break;
            }
            case 2: {
                SetHidePersonViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.updateP1Cd();
                }
                break;
            }
            case 3: {
                SetHidePersonViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.updateP2Cd();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes a snapshot of the flags and clears them under the lock, so changes that arrive
        // during this pass queue another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModelDelayTime is reused for both delays. Each string is formatted right after its
        // read, so the second read does not disturb the first.
        int viewModelDelayTime = 0;
        float viewModelEnabledViewBindingAdapterBool2Alpha10 = 0f;
        ObservableField<Boolean> viewModelEnabled = null;
        Boolean viewModelEnabledGet = null;
        int viewModelSelectedViewVISIBLEViewGONE = 0;
        boolean viewModelSelected = false;
        String mboundView7AndroidRStringDelay_time_formatMboundView7ResourcesGetStringArtDelay_time_format = null;
        String mboundView5AndroidRStringDelay_time_formatMboundView5ResourcesGetStringArtDelay_time_format = null;
        boolean viewModelEnabled1 = false;
        boolean viewModelEnabled2 = false;
        SetHidePersonViewModel viewModel = this.viewModel;
        // Mask 0x31 covers the view model, the second delay and the first pass. For example, if
        // getP2Cd() returns 5, mboundView7 gets R.string.delay_time_format filled with 5; a null
        // view model formats 0.
        if ((dirtyFlags & 0x31L) != 0) {
            viewModelDelayTime = ((viewModel) != null) ? viewModel.getP2Cd() : 0;
            mboundView7AndroidRStringDelay_time_formatMboundView7ResourcesGetStringArtDelay_time_format = mboundView7.getResources().getString(R.string.delay_time_format, Integer.valueOf(viewModelDelayTime));
        }
        // Mask 0x29 covers the view model, the first delay and the first pass. getP1Cd() is
        // formatted the same way into mboundView5.
        if ((dirtyFlags & 0x29L) != 0) {
            viewModelDelayTime = ((viewModel) != null) ? viewModel.getP1Cd() : 0;
            mboundView5AndroidRStringDelay_time_formatMboundView5ResourcesGetStringArtDelay_time_format = mboundView5.getResources().getString(R.string.delay_time_format, Integer.valueOf(viewModelDelayTime));
        }
        // Mask 0x25 covers the state bit 0x4. If isQryEnabled() is true, the check image is
        // selected and mboundView3 is shown. Otherwise mboundView3 is GONE, which also takes it
        // out of the layout.
        if ((dirtyFlags & 0x25L) != 0) {
            viewModelSelected = ((viewModel) != null) ? viewModel.isQryEnabled() : false;
            if((dirtyFlags & 0x25L) != 0) {
                if(viewModelSelected) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }
            viewModelSelectedViewVISIBLEViewGONE = viewModelSelected ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x23L) != 0) {
            // Mask 0x23 covers the loading bit 0x2. Registering each pass follows the current
            // loading field, and a null field or a null value counts as not loading.
            viewModelEnabled = ((viewModel) != null) ? viewModel.loading : null;
            updateRegistration(1, viewModelEnabled);
            viewModelEnabledGet = (viewModelEnabled) != null ? viewModelEnabled.get() : null;
            viewModelEnabled1 = safeUnbox(viewModelEnabledGet);
            if((dirtyFlags & 0x23L) != 0) {
                if(viewModelEnabled1) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }
            // Rows are dimmed and disabled while the view model is busy
            viewModelEnabledViewBindingAdapterBool2Alpha10 = viewModelEnabled1 ? 0.5f : 1.0f;
            viewModelEnabled2 = safeUnbox(!viewModelEnabled1);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            this.checkImage.setSelected(viewModelSelected);
            this.mboundView3.setVisibility(viewModelSelectedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            // setAlpha exists from API 11 on, so older devices get only the enabled change.
            if(getBuildSdkInt() >= Build.VERSION_CODES.HONEYCOMB) {
            this.mboundView1.setAlpha(viewModelEnabledViewBindingAdapterBool2Alpha10);
            this.mboundView3.setAlpha(viewModelEnabledViewBindingAdapterBool2Alpha10);
            this.mboundView4.setAlpha(viewModelEnabledViewBindingAdapterBool2Alpha10);
            this.mboundView6.setAlpha(viewModelEnabledViewBindingAdapterBool2Alpha10);
            }
            this.mboundView1.setEnabled(viewModelEnabled2);
            this.mboundView3.setEnabled(viewModelEnabled2);
            this.mboundView4.setEnabled(viewModelEnabled2);
            this.mboundView6.setEnabled(viewModelEnabled2);
        }
        // Listeners are attached only on a pass that carries 0x20, which invalidateAll sets.
        if ((dirtyFlags & 0x20L) != 0) {
            this.mboundView1.setOnClickListener(mCallback4);
            this.mboundView4.setOnClickListener(mCallback5);
            this.mboundView6.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // The adapter's setText leaves the view alone when the text is unchanged, which avoids
            // needless relayout.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, mboundView5AndroidRStringDelay_time_formatMboundView5ResourcesGetStringArtDelay_time_format);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, mboundView7AndroidRStringDelay_time_formatMboundView7ResourcesGetStringArtDelay_time_format);
        }
    }

    /**
     * The base views come from slots 2 (check image), 8 (top bar), 10 (delay arrow) and 9
     * (resolution arrow), matching sViewsWithIds. There are two local fields: the view model and
     * the loading field.
     */
    public ActivitySetHidePersonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (ImageView) bindings[2]
            , (View) bindings[8]
            , (ImageView) bindings[10]
            , (ImageView) bindings[9]
            );
        this.checkImage.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // The order in which the listeners are created does not matter; only the source ids passed
        // to them do.
        mCallback5 = new PositionClickListener(this, 2);
        mCallback4 = new PositionClickListener(this, 1);
        mCallback6 = new PositionClickListener(this, 3);
        invalidateAll();
    }
}
