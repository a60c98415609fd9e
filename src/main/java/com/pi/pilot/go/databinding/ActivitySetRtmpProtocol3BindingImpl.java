/*
 * Binds the live2 RTMP protocol screen to a SetRtmpProtocolViewModel. It fills a RecyclerView from
 * the view model's protocol support array, judge function and select function, and passes a fixed
 * key string. protocolLayout is dimmed and disabled while the loading field holds true.
 * onFieldChange turns notices from the view model and from that field into bits in mDirtyFlags.
 * executeBindings swaps those bits out under the lock and runs only the updates whose masks they
 * hit. The constructor's invalidateAll makes the first pass a full one.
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
import com.pi.pilot.go.ui.control2.live2.rtmp.SetRtmpProtocolViewModel;

import kotlin.jvm.functions.Function1;

public class ActivitySetRtmpProtocol3BindingImpl extends ActivitySetRtmpProtocol3Binding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only top_layout is found by id, filling bindings slot 3; the three tagged views fill
        // slots 0 to 2.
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

    public ActivitySetRtmpProtocol3BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects four views: three by tag and top_layout by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ActivitySetRtmpProtocol3BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 matches the local fields: index 0 for the view model and 1 for the loading field,
        // as used in onFieldChange.
        super(bindingComponent, root, 2, (View) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find this view.
        this.rootLayout.setTag(null);
        this.protocolLayout = (LinearLayout) bindings[1];
        this.protocolLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Starts with a full rebind so the RecyclerView and protocolLayout get their initial
        // state.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any leftover bit, including the starting all-ones value, reports a pending pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is in every mask of executeBindings, so this assignment guarantees all views
            // refresh.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // True means the base class schedules a rebind; an unknown local field id is ignored.
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((SetRtmpProtocolViewModel) object, fieldId);
            case 1:
                return onEnabledFieldChanged((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    public final boolean onViewModelChanged(SetRtmpProtocolViewModel ViewModel, int fieldId) {
        // Field id 0 raises the same bit as swapping the view model, so both the list and
        // protocolLayout update.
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
        // Bit 0x2 is in mask 0x13 only, so this change touches protocolLayout and not the list.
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
        // 72 is the single accepted variable id; other ids return false.
        if (72 == variableId) {
            setViewModel((SetRtmpProtocolViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SetRtmpProtocolViewModel ViewModel) {
        // Re-targets local field 0 at the new view model so its notices flow to
        // onViewModelChanged; null leaves it unobserved.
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
        // Taking and resetting the flags in one locked step keeps bits raised during this pass for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SetRtmpProtocolViewModel viewModel = mViewModel;
        boolean protocolLayoutEnabled = false;
        float value = 0f;
        Boolean enabledDefault = null;
        Function1<String, Boolean> viewModelJudgeFunction = null;
        String[] viewModelProtocolSupport;
        Function1<String, Boolean> viewModelSelectFunction;

        // 0x1d (bits 0x1, 0x4, 0x8, 0x10) gates the list update and 0x13 (bits 0x1, 0x2, 0x10)
        // gates protocolLayout. Example: dirtyFlags 0x4 gives 0x4 & 0x1d = 0x4 and 0x4 & 0x13 = 0,
        // so only protocolSelectData runs.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x1dL) != 0 && viewModel != null) {
                viewModelJudgeFunction = viewModel.getJudgeFunction();
                viewModelProtocolSupport = viewModel.getProtocolSupport();
                viewModelSelectFunction = viewModel.getSelectFunction();
            } else {
                viewModelJudgeFunction = null;
                viewModelProtocolSupport = null;
                viewModelSelectFunction = null;
            }
            long enabledFlags = dirtyFlags & 0x13L;
            if (enabledFlags != 0) {
                ObservableField<Boolean> viewModelEnabled;
                if (viewModel != null) {
                    viewModelEnabled = viewModel.loading;
                } else {
                    viewModelEnabled = null;
                }
                // Keeps local field 1 on the loading field of the current view model, dropping any
                // earlier one.
                updateRegistration(1, viewModelEnabled);
                // Null view model or null value gives false after safeUnbox, so the layout is
                // shown enabled at full alpha.
                boolean viewModelEnabledGet = ViewDataBinding.safeUnbox(viewModelEnabled != null ? viewModelEnabled.get() : enabledDefault);
                if (enabledFlags != 0) {
                    dirtyFlags |= viewModelEnabledGet ? 64L : 32L;
                }
                // A true value gives 0.5 alpha with the layout disabled; false gives 1.0 with it
                // enabled.
                value = viewModelEnabledGet ? 0.5f : 1.0f;
                protocolLayoutEnabled = ViewDataBinding.safeUnbox(!viewModelEnabledGet);
            }
        } else {
            viewModelProtocolSupport = null;
            viewModelSelectFunction = null;
        }

        if ((dirtyFlags & 0x13L) != 0) {
            // Applies setAlpha only from Honeycomb on; setEnabled runs regardless of level.
            if (ViewDataBinding.getBuildSdkInt() >= Build.VERSION_CODES.HONEYCOMB) {
                this.protocolLayout.setAlpha(value);
            }
            this.protocolLayout.setEnabled(protocolLayoutEnabled);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            // With no view model the array and both functions are null; the key string is passed
            // in either case.
            SelectItemRecycleViewDataBindingKt.protocolSelectData(this.recyclerView, viewModelProtocolSupport, viewModelJudgeFunction, viewModelSelectFunction, "_rtmp$protocolSupport");
        }
    }
}
