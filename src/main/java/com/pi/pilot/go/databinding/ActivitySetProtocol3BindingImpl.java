/*
 * Binds the live2 protocol-selection screen to its SetSelfProtocolViewModel. It shows the view
 * model's protocol support array in a RecyclerView, together with its isSelected and select-action
 * functions. protocolLayout is dimmed and disabled while the loading field is true. Notices from
 * the view model and from its loading field set bits in mDirtyFlags through onFieldChange.
 * executeBindings takes and clears the bits atomically, then applies only the updates whose masks
 * match. The constructor finishes with invalidateAll, so the first pass covers every view.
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
import com.pi.pilot.go.ui.control2.live2.self.SetSelfProtocolViewModel;

import kotlin.jvm.functions.Function1;

public class ActivitySetProtocol3BindingImpl extends ActivitySetProtocol3Binding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // top_layout is the one view found by id, landing in bindings slot 3; slots 0 to 2 come
        // from binding tags.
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

    public ActivitySetProtocol3BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for four views: the three tagged ones and top_layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ActivitySetProtocol3BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed: index 0 for the view model and index 1 for its loading
        // field.
        super(bindingComponent, root, 2, (View) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the tag mapBindings used to locate this view.
        this.rootLayout.setTag(null);
        this.protocolLayout = (LinearLayout) bindings[1];
        this.protocolLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Ensures the first executeBindings pass refreshes all views.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True for any set bit, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with 0x10, which every mask in executeBindings contains, so
            // nothing is skipped on the next pass.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true asks for a rebind; a local field id other than 0 or 1 is ignored.
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((SetSelfProtocolViewModel) object, fieldId);
            case 1:
                return onEnabledFieldChanged((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    public final boolean onViewModelChanged(SetSelfProtocolViewModel ViewModel, int fieldId) {
        // Field id 0 sets the same bit as a new view model, so both the list and protocolLayout
        // refresh.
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
        // Bit 0x2 belongs only to mask 0x13, so only protocolLayout is refreshed by this change.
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
        // Variable id 72 routes to setViewModel; every other id reports false.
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
        // Moves the local field 0 listener to the new view model; passing null leaves nothing
        // observed there.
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
        // The lock makes the read and the reset one step, so flags raised while binding wait for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SetSelfProtocolViewModel viewModel = mViewModel;
        boolean protocolLayoutEnabled = false;
        float value = 0f;
        Boolean enabledDefault = null;
        Function1<String, Boolean> viewModelJudge = null;
        String[] viewModelSupportState;
        Function1<String, Boolean> viewModelSelect;

        // Bits 0x1, 0x4, 0x8 and 0x10 (mask 0x1d) refresh the list; bits 0x1, 0x2 and 0x10 (mask
        // 0x13) refresh protocolLayout. Example: dirtyFlags 0x8 gives 0x8 & 0x1d = 0x8 and 0x8 &
        // 0x13 = 0, so only the list updates.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x1dL) != 0 && viewModel != null) {
                viewModelJudge = viewModel.isSelected();
                viewModelSupportState = viewModel.getProtocolSupport();
                viewModelSelect = viewModel.getSelectAction();
            } else {
                viewModelJudge = null;
                viewModelSupportState = null;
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
                // Follows the current view model's loading field, so a replaced view model stops
                // driving this layout.
                updateRegistration(1, viewModelEnabled);
                // safeUnbox turns a missing field or null value into false.
                boolean viewModelEnabledGet = ViewDataBinding.safeUnbox(viewModelEnabled != null ? viewModelEnabled.get() : enabledDefault);
                if (enabledFlags != 0) {
                    dirtyFlags |= viewModelEnabledGet ? 64L : 32L;
                }
                // A true value gives alpha 0.5 and a disabled layout; false gives 1.0 and an
                // enabled one.
                value = viewModelEnabledGet ? 0.5f : 1.0f;
                protocolLayoutEnabled = ViewDataBinding.safeUnbox(!viewModelEnabledGet);
            }
        } else {
            viewModelSupportState = null;
            viewModelSelect = null;
        }

        if ((dirtyFlags & 0x13L) != 0) {
            // Limits setAlpha to Honeycomb and above, while the enabled state is set on every
            // level.
            if (ViewDataBinding.getBuildSdkInt() >= Build.VERSION_CODES.HONEYCOMB) {
                this.protocolLayout.setAlpha(value);
            }
            this.protocolLayout.setEnabled(protocolLayoutEnabled);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            // Also called with a null view model, in which case the array and both functions are
            // null.
            SelectItemRecycleViewDataBindingKt.protocolSelectData(this.recyclerView, viewModelSupportState, viewModelJudge, viewModelSelect, "_self$protocolSupport");
        }
    }
}
