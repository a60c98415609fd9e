/*
 * Binds a protocol-selection screen to a SetSelfProtocolViewModel. It fills a RecyclerView with
 * the view model's supported protocols and its judge and select functions. It dims and disables
 * protocolLayout while the view model's loading field holds true. Change notices from the view
 * model (local field 0) and from that loading field (local field 1) come in through onFieldChange,
 * which sets bits in mDirtyFlags. executeBindings then takes and clears those bits under the
 * object lock and uses masks so that only the views whose inputs changed are refreshed. The
 * constructor ends with invalidateAll, so the first pass sets every view.
 */
package com.pi.pilot.go.databinding;

import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pi.pi8895.R;
import com.pi.pilot.go.databanding.SelectItemRecycleViewDataBindingKt;
import com.pi.pilot.go.ui.control2.live.self.SetSelfProtocolViewModel;

import kotlin.jvm.functions.Function1;

public class ActivitySetProtocol2BindingImpl extends ActivitySetProtocol2Binding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only top_layout is looked up by id, into slot 3 of the bindings array; slots 0 to 2 are
        // filled from the views' binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_layout, 3);
    }

    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final LinearLayout protocolLayout;
    @NonNull
    public final RecyclerView recyclerView;

    // 0x1: view model, 0x2: its enabled field, 0x4 / 0x8: view model properties, 0x10: full rebind
    public long mDirtyFlags = -1L;

    public ActivitySetProtocol2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the size of the bindings array: three tagged views plus top_layout at slot 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ActivitySetProtocol2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching the two cases in onFieldChange
        // and the ids 0 and 1 used with updateRegistration.
        super(bindingComponent, root, 2, (View) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings matched on, so the view's tag is free once its binding
        // is found.
        this.rootLayout.setTag(null);
        this.protocolLayout = (LinearLayout) bindings[1];
        this.protocolLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Marks a full rebind and asks for a pass, so the views get their first values from the
        // view model.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial all-ones value, means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs; 0x10 lies inside all three masks in executeBindings,
            // so every view is refreshed.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The result tells the base class whether a rebind is needed; an unknown local field id
        // returns false.
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((SetSelfProtocolViewModel) object, fieldId);
            case 1:
                return onEnabledFieldChanged((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    public final boolean onViewModelChanged(SetSelfProtocolViewModel ViewModel, int fieldId) {
        // Field id 0 sets the same bit as replacing the view model, so both protocolLayout and the
        // list refresh.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 48) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 91) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onEnabledFieldChanged(ObservableField<Boolean> Enabled, int fieldId) {
        // Its 0x2 bit is only in mask 0x13, so a change here refreshes protocolLayout without
        // rebuilding the list.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 72 is the only variable id accepted; any other id returns false so the caller knows
        // nothing was set.
        if (72 == variableId) {
            setViewModel((SetSelfProtocolViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SetSelfProtocolViewModel ViewModel) {
        // Points local field 0 at the new view model, or at nothing when it is null, so its later
        // notices reach onViewModelChanged.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reading and clearing under the lock keeps any bit set by another thread after this point
        // for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SetSelfProtocolViewModel viewModel = this.viewModel;
        boolean protocolLayoutEnabled = false;
        float value = 0f;
        Boolean enabledDefault = null;
        Function1<String, Boolean> viewModelJudge = null;
        String[] supportState;
        Function1<String, Boolean> viewModelSelect;

        // 0x1d (view model, properties 48 and 91, full rebind) drives the list, and 0x13 (view
        // model, loading field, full rebind) drives protocolLayout. Example: dirtyFlags 0x2 gives
        // 0x2 & 0x1d = 0, so the list is skipped, and 0x2 & 0x13 = 0x2, so the layout updates.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x1dL) != 0 && viewModel != null) {
                viewModelJudge = viewModel.getJudge();
                supportState = viewModel.getSupportedProtocols();
                viewModelSelect = viewModel.getSelect();
            } else {
                viewModelJudge = null;
                supportState = null;
                viewModelSelect = null;
            }
            long enabledFlags = dirtyFlags & 0x13L;
            if (enabledFlags != 0) {
                ObservableField<Boolean> viewModelEnabled;
                if (viewModel != null) {
                    viewModelEnabled = viewModel.loading;
                } else {
                    viewModelEnabled = null;
                }
                // Re-registers local field 1 on the current view model's loading field, dropping
                // the old field when the view model changed or is null.
                updateRegistration(1, viewModelEnabled);
                // A null view model or a null value unboxes to false, giving full alpha and an
                // enabled layout.
                boolean viewModelEnabledGet = ViewDataBinding.safeUnbox(viewModelEnabled != null ? viewModelEnabled.get() : enabledDefault);
                if (enabledFlags != 0) {
                    dirtyFlags |= viewModelEnabledGet ? 64L : 32L;
                }
                // true gives alpha 0.5 and a disabled layout; false gives 1.0 and an enabled one.
                value = viewModelEnabledGet ? 0.5f : 1.0f;
                protocolLayoutEnabled = ViewDataBinding.safeUnbox(!viewModelEnabledGet);
            }
        } else {
            supportState = null;
            viewModelSelect = null;
        }

        if ((dirtyFlags & 0x13L) != 0) {
            // setAlpha is called only on Honeycomb or later, while setEnabled runs on every level.
            if (ViewDataBinding.getBuildSdkInt() >= Build.VERSION_CODES.HONEYCOMB) {
                this.protocolLayout.setAlpha(value);
            }
            this.protocolLayout.setEnabled(protocolLayoutEnabled);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            // With a null view model, nulls are passed for the protocol array, judge and select
            // arguments.
            SelectItemRecycleViewDataBindingKt.protocolSelectData(this.recyclerView, supportState, viewModelJudge, viewModelSelect, "_self$protocolSupport");
        }
    }
}
