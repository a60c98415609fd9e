/*
 * Connects the activity_set_protocol screen to a SetProtocolViewModel. The view model's protocol
 * support array, judge function and select function go to a RecyclerView, and its loading field
 * dims and disables protocolLayout when true. Notices from the view model and from the loading
 * field become bits in mDirtyFlags through onFieldChange. executeBindings takes and clears those
 * bits under the lock and applies only the updates whose masks match. Unlike the self and RTMP
 * variants, protocolSelectData is called here without a trailing key string.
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
import com.pi.pilot.go.ui.control.live.platform.self.SetProtocolViewModel;

import kotlin.jvm.functions.Function1;

public class ActivitySetProtocolBindingImpl extends ActivitySetProtocolBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // top_layout is mapped by id to bindings slot 3; the tagged views fill slots 0 to 2.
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

    public ActivitySetProtocolBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four binding slots in all: three tagged views and top_layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ActivitySetProtocolBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 matches the two local fields: 0 for the view model and 1 for its loading field.
        super(bindingComponent, root, 2, (View) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag mapBindings relied on to find this view.
        this.rootLayout.setTag(null);
        this.protocolLayout = (LinearLayout) bindings[1];
        this.protocolLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Forces a full first pass so the views take their values from the view model.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending whenever any bit remains set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The assignment replaces any partial bits with 0x10, which all masks in
            // executeBindings include.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the view model and 1 its loading field; other ids return false and
        // trigger no rebind.
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((SetProtocolViewModel) object, fieldId);
            case 1:
                return onEnabledFieldChanged((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    public final boolean onViewModelChanged(SetProtocolViewModel ViewModel, int fieldId) {
        // Field id 0 raises the same bit as a new view model, refreshing both outputs.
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
        // The 0x2 bit is covered only by mask 0x13, so only protocolLayout refreshes.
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
        // Only variable id 72 is handled; any other returns false to the caller.
        if (72 == variableId) {
            setViewModel((SetProtocolViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SetProtocolViewModel ViewModel) {
        // Registers the new view model as local field 0, replacing the previous one; null clears
        // it.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are read and zeroed together under the lock, so a concurrent change is kept
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SetProtocolViewModel viewModel = mViewModel;
        boolean protocolLayoutEnabled = false;
        float value = 0f;
        Boolean enabledDefault = null;
        Function1<String, Boolean> viewModelJudge = null;
        String[] supportState;
        Function1<String, Boolean> viewModelSelect;

        // 0x1d covers the view model, properties 48 and 91, and full rebind, feeding the list;
        // 0x13 covers the view model, loading field, and full rebind, feeding protocolLayout.
        // Example: dirtyFlags 0x10 matches both masks, so both are set.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x1dL) != 0 && viewModel != null) {
                viewModelJudge = viewModel.getJudge();
                supportState = viewModel.getProtocolSupport();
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
                // Rebinds local field 1 to the loading field of the view model now held, or to
                // none when there is no view model.
                updateRegistration(1, viewModelEnabled);
                // A null field or null value unboxes to false, so the layout stays at full alpha
                // and enabled.
                boolean viewModelEnabledGet = ViewDataBinding.safeUnbox(viewModelEnabled != null ? viewModelEnabled.get() : enabledDefault);
                if (enabledFlags != 0) {
                    dirtyFlags |= viewModelEnabledGet ? 64L : 32L;
                }
                // true gives 0.5 alpha and a disabled layout; false gives 1.0 and an enabled one.
                value = viewModelEnabledGet ? 0.5f : 1.0f;
                protocolLayoutEnabled = ViewDataBinding.safeUnbox(!viewModelEnabledGet);
            }
        } else {
            supportState = null;
            viewModelSelect = null;
        }

        if ((dirtyFlags & 0x13L) != 0) {
            // setAlpha is guarded for Honeycomb and later; setEnabled is applied on every level.
            if (ViewDataBinding.getBuildSdkInt() >= Build.VERSION_CODES.HONEYCOMB) {
                this.protocolLayout.setAlpha(value);
            }
            this.protocolLayout.setEnabled(protocolLayoutEnabled);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            // The three arguments are null when no view model is set.
            SelectItemRecycleViewDataBindingKt.protocolSelectData(this.recyclerView, supportState, viewModelJudge, viewModelSelect);
        }
    }
}
