/*
 * Keeps an RTMP protocol screen in step with a SetRtmpProtocolViewModel. A header row is dimmed
 * and disabled while the view model's loading field is true, and a RecyclerView is filled from the
 * view model's protocol list and two functions. Each observed change sets one bit of mDirtyFlags
 * through onFieldChange. requestRebind later runs executeBindings, which takes and clears those
 * bits and updates only the views whose inputs changed. Observation slot 0 holds the view model
 * and slot 1 its loading field. Until setViewModel is called, a pass uses defaults: full alpha,
 * enabled, and null list inputs.
 */
package com.pi.pilot.go.databinding;

import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pi.pi8895.R;
import com.pi.pilot.go.databanding.SelectItemRecycleViewDataBindingKt;
import com.pi.pilot.go.ui.control2.live.rtmp.SetRtmpProtocolViewModel;

import kotlin.jvm.functions.Function1;

public class ActivitySetRtmpProtocolBindingImpl extends ActivitySetRtmpProtocolBinding {

    public static final IncludedLayouts sIncludes = null;
    /**
     * Puts top_layout in slot 3 of the array that mapBindings fills; slots 0 to 2 hold the root,
     * the inner LinearLayout and the RecyclerView, as the casts in the second constructor show.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_layout, 3);
    }
    // views
    public final LinearLayout mboundView0;
    public final LinearLayout mboundView1;
    public final RecyclerView mboundView2;

    public ActivitySetRtmpProtocolBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots are needed because the highest index used is 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActivitySetRtmpProtocolBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observation slots, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each bound view's tag is cleared once mapBindings has located it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets bit 0x10, which lies inside both masks 0x1d and 0x13, so the first pass reads every
        // input and writes every view.
        invalidateAll();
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
                // Replaces the bits rather than adding to them, since 0x10 alone passes every test
                // in executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SetRtmpProtocolViewModel) object, fieldId);
            case 1 :
                return onChangeFlagField((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(SetRtmpProtocolViewModel ViewModel, int fieldId) {
        // field id 0 means the whole view model changed, the others are single properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 48) {
            // Property 48 sets bit 0x4, which only the list mask 0x1d reacts to.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 91) {
            // Property 91 sets bit 0x8, also read only by the list mask 0x1d.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Other property ids return false, so a change this layout does not read causes no rebind.
        return false;
    }
    public final boolean onChangeFlagField(ObservableField<Boolean> flag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Any change of the loading field sets bit 0x2, which only the header mask
                    // 0x13 tests.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(SetRtmpProtocolViewModel ViewModel) {
        // Moves observation slot 0 to the new view model, so property changes from a previous one
        // stop arriving here.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 72 is the same variable id that setVariable accepts.
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 72 is the id of the view model variable
        if (72 == variableId) {
            setViewModel((SetRtmpProtocolViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a change that lands while this
            // pass runs sets fresh bits and schedules another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Function1<String, Boolean> mOldValue = null;
        Function1<String, Boolean> mRtmpProtocolGetValue = null;
        androidx.databinding.ObservableField<java.lang.Boolean> flag = null;
        java.lang.Boolean flagGet = null;
        float flagAlpha = 0f;
        boolean flagGetBoolean = false;
        boolean flagGetBoolean1 = false;
        java.lang.String[] mProtocolSupport = null;
        com.pi.pilot.go.ui.control2.live.rtmp.SetRtmpProtocolViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: property 91 gives dirtyFlags 0x8; 0x8 & 0x1d is nonzero, so the list inputs
            // are read again, while 0x8 & 0x13 is zero and the header keeps its state.
            if ((dirtyFlags & 0x1dL) != 0) {

                    if (viewModel != null) {
                        mOldValue = viewModel.getJudge();
                        mProtocolSupport = viewModel.getProtocolSupport();
                        mRtmpProtocolGetValue = viewModel.getSelect();
                    }
            }
            if ((dirtyFlags & 0x13L) != 0) {

                    if (viewModel != null) {
                        flag = viewModel.loading;
                    }
                    // Registering again on each pass ties slot 1 to the loading field of whichever
                    // view model is current.
                    updateRegistration(1, flag);


                    if (flag != null) {
                        flagGet = flag.get();
                    }


                    // safeUnbox turns a null Boolean into false, so a missing view model or unset
                    // field leaves the header at alpha 1.0 and enabled; true gives 0.5 and
                    // disabled.
                    flagGetBoolean = ViewDataBinding.safeUnbox(flagGet);
                if((dirtyFlags & 0x13L) != 0) {
                    if(flagGetBoolean) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // the view is dimmed and disabled while the flag is set
                    flagAlpha = ((flagGetBoolean) ? (0.5f) : (1.0f));


                    flagGetBoolean1 = !flagGetBoolean;
            }
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // setAlpha is only called from Honeycomb on; older builds still get the enabled state.
            if(getBuildSdkInt() >= Build.VERSION_CODES.HONEYCOMB) {
                this.mboundView1.setAlpha(flagAlpha);
            }
            this.mboundView1.setEnabled(flagGetBoolean1);
        }
        // The protocol list, the results of getJudge and getSelect, and a fixed key string are
        // passed together, only when bit 0x1, 0x4, 0x8 or the initial 0x10 is set.
        if ((dirtyFlags & 0x1dL) != 0) {

            SelectItemRecycleViewDataBindingKt.protocolSelectData(this.mboundView2, mProtocolSupport, mOldValue, mRtmpProtocolGetValue, "_rtmp$protocolSupport");
        }
    }
    // dirty flag, one bit per observed source; all bits set until the first binding
    public long mDirtyFlags = 0xffffffffffffffffL;
}
