/*
 * Binds a definition settings layout to a SetDefinitionViewModel. It puts
 * viewModel.selectedDefinition into definitionText, marks definitionLayout2 selected and hides the
 * list while autoDefinition is on, and shows or hides definitionLayout from platformId and two
 * view model checks. A new view model, a field change or invalidateAll() sets bits in mDirtyFlags.
 * executeBindings() takes and clears those bits, then updates only the views whose masks they hit.
 * Clicks on three rows go through PositionClickListener to onPositionClick(), which acts on
 * whatever view model is set at click time.
 */
package com.pi.pilot.go.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.PositionClickListener;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control.live.platform.SetDefinitionViewModel;

/**
 * Implements OnPositionClickCallback so each PositionClickListener built in the constructor
 * reports back with its own fixed source id.
 */
public class ActivityLiveSetDefinitionBindingImpl extends ActivityLiveSetDefinitionBinding implements PositionClickListener.OnPositionClickCallback {

    /**
     * Null because this layout maps no included bound layouts.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 6 to 8 are found by view id through this table; the lower slots hold views the layout
     * marks for binding.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.top_layout, 6);
        sViewsWithIds.put(R.id.iv_switch, 7);
        sViewsWithIds.put(R.id.v_arrow_definition, 8);
    }
    // views
    public final LinearLayout rootLayout;
    /**
     * Clicking it toggles auto definition; its selected state mirrors viewModel.autoDefinition.
     */
    public final RelativeLayout definitionLayout2;
    /**
     * Set from viewModel.selectedDefinition, or null when no view model is set.
     */
    public final TextView definitionText;
    /**
     * Clicking it opens the bitrate list.
     */
    public final RelativeLayout switchLayout;
    /**
     * Source id 2, attached to definitionLayout and routed to openEncode().
     */
    public final View.OnClickListener arrowClickListener;
    /**
     * Source id 1, attached to definitionLayout2 and routed to toggleAutoDefinition().
     */
    public final View.OnClickListener definitionClickListener;
    /**
     * Source id 3, attached to switchLayout and routed to openBitrateList().
     */
    public final View.OnClickListener switchClickListener;
    /**
     * Bits are 0x1 view model, 0x2 field 3, 0x4 field 83, 0x8 field 101, 0x10 field 24 and 0x20
     * rebind-all. The -1 start value is replaced by invalidateAll() in the constructor.
     */
    public long mDirtyFlags = -1L;
    public ActivityLiveSetDefinitionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Asks for 9 slots, matching the highest index 8 that the three-argument constructor
        // reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActivityLiveSetDefinitionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot. Slot 0 holds the view model, and onFieldChange(int, Object, int) routes slot 0 to onFieldChange.
        super(bindingComponent, root, 1
            , (ImageView) bindings[8]
            , (RecyclerView) bindings[2]
            , (RelativeLayout) bindings[3]
            , (View) bindings[6]
            , (ImageView) bindings[7]
            );
        // Each captured view's tag is reset to null, including recyclerView and definitionLayout,
        // which the super constructor received.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.definitionLayout2 = (RelativeLayout) bindings[1];
        this.definitionLayout2.setTag(null);
        this.definitionText = (TextView) bindings[4];
        this.definitionText.setTag(null);
        this.switchLayout = (RelativeLayout) bindings[5];
        this.switchLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.definitionLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.arrowClickListener = new PositionClickListener(this, 2);
        this.definitionClickListener = new PositionClickListener(this, 1);
        this.switchClickListener = new PositionClickListener(this, 3);
        // Sets the rebind-all bit so the first pass binds every view and attaches all three
        // listeners.
        invalidateAll();
    }

    /**
     * Requests a full rebind. 0x20 is part of every mask checked in executeBindings(), so every view is
     * refreshed and the click listeners are reattached.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment rather than OR, since 0x20 alone already hits every group.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, so this stays true from a change until executeBindings() takes the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 72 is the only variable id accepted; any other id returns false and leaves the binding
        // unchanged, and a value of another type throws ClassCastException at the cast.
        if (72 == variableId) {
            setViewModel((SetDefinitionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(SetDefinitionViewModel ViewModel) {
        // Registers slot 0 on the new view model so its field changes reach onFieldChange,
        // replacing any earlier registration.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x1 is part of every mask in executeBindings(), so replacing the view model refreshes every bound
            // view.
            mDirtyFlags |= 0x1L;
        }
        // Reports the change under the same id 72 that setVariable accepts, then schedules
        // executeBindings().
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only local field, as the super call declares a count of 1.
        switch (localFieldId) {
            case 0 :
                return onFieldChange((SetDefinitionViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps the view model's field ids to dirty bits. Field 0 is a whole-object change and sets the
     * same bit as replacing the view model. An unlisted id returns false, so that change is
     * reported as not handled.
     */
    public final boolean onFieldChange(SetDefinitionViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 3: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 83: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 101: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 24: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags under the lock, so a change that arrives while views are
        // being updated marks a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SetDefinitionViewModel viewModel = this.viewModel;
        // Starts at VISIBLE (0) and becomes GONE (8) only when the firmware check fails inside the
        // 0x2d group.
        int definitionLayoutVisibility = 0;
        int viewModelPlatformId;
        boolean viewModelPlatformIdNull;
        boolean viewModelAutoDefinition;
        int recyclerViewVisibility;
        String viewModelSelectedDefinition;
        // 0x3f covers all six input bits. 0x2d is view model, fields 83 and 101 and rebind-all;
        // 0x31 is view model, field 24 and rebind-all; 0x23 is view model, field 3 and rebind-all.
        if ((dirtyFlags & 0x3fL) != 0L) {
            if ((dirtyFlags & 0x2dL) != 0L) {
                if (viewModel != null) {
                    // With no view model the platform reads as 0.
                    viewModelPlatformId = viewModel.platformId;
                } else {
                    viewModelPlatformId = 0;
                }
                viewModelPlatformIdNull = viewModelPlatformId == 0;
                // Bits 0x1000 and 0x2000 exist only in the local copy and record whether
                // platformId is nonzero; 0x1000 lets the later check compare it with 4.
                if (viewModelPlatformIdNull) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            } else {
                viewModelPlatformId = 0;
                viewModelPlatformIdNull = false;
            }
            // Read only when its group is dirty; otherwise it stays null and the text is not
            // rewritten.
            viewModelSelectedDefinition = (dirtyFlags & 0x31L) != 0L && viewModel != null ? viewModel.selectedDefinition : null;
            if ((dirtyFlags & 0x23L) != 0L) {
                if (viewModel != null) {
                    viewModelAutoDefinition = viewModel.autoDefinition;
                } else {
                    viewModelAutoDefinition = false;
                }
                // With autoDefinition true the list gets 8 (GONE), with false it gets 0 (VISIBLE);
                // 0x200 and 0x100 record the choice in the local copy only.
                dirtyFlags |= viewModelAutoDefinition ? 0x200L : 0x100L;
                recyclerViewVisibility = viewModelAutoDefinition ? 8 : 0;
            } else {
                recyclerViewVisibility = 0;
                viewModelAutoDefinition = false;
            }
        } else {
            viewModelPlatformId = 0;
            recyclerViewVisibility = 0;
            viewModelAutoDefinition = false;
            viewModelPlatformIdNull = false;
            viewModelSelectedDefinition = null;
        }
        // the definition row shows only for platform 0 or 4 when both view model checks pass
        boolean platformIdSupported = (dirtyFlags & 0x1000L) != 0L && viewModelPlatformId == 4;
        if ((dirtyFlags & 0x2dL) != 0L) {
            // Platform 0 counts as supported. For example, platformId 4 passes through 0x1000,
            // while platformId 7 gets 0x40, skips both later checks and ends GONE.
            if (viewModelPlatformIdNull) {
                platformIdSupported = true;
            }
            if (platformIdSupported) {
                dirtyFlags |= 0x80L;
            } else {
                dirtyFlags |= 0x40L;
            }
        } else {
            platformIdSupported = false;
        }
        boolean panoramicDefinition;
        // isPanoramicDefinition() is called only when the platform passed (bit 0x80) and a view
        // model exists. With no view model the platform reads as 0 and passes, but this stays
        // false and the row ends GONE.
        if ((dirtyFlags & 0x80L) != 0L && viewModel != null) {
            panoramicDefinition = viewModel.isPanoramicDefinition();
        } else {
            panoramicDefinition = false;
        }
        if ((dirtyFlags & 0x2dL) != 0L) {
            if (!platformIdSupported) {
                panoramicDefinition = false;
            }
            if (panoramicDefinition) {
                dirtyFlags |= 0x8000L;
            } else {
                dirtyFlags |= 0x4000L;
            }
        } else {
            panoramicDefinition = false;
        }
        boolean firmwareSupported;
        // isFirmwareSupported() is called only after the panoramic check passed, through bit
        // 0x8000.
        if ((dirtyFlags & 0x8000L) != 0L && viewModel != null) {
            firmwareSupported = viewModel.isFirmwareSupported();
        } else {
            firmwareSupported = false;
        }
        // Trace for platform 4 with both checks true: 0x1000, 0x80 and 0x8000 are set,
        // firmwareSupported is true and the row stays 0 (VISIBLE). If any check is false, the row
        // gets 8.
        if ((dirtyFlags & 0x2dL) != 0L) {
            if (!panoramicDefinition) {
                firmwareSupported = false;
            }
            dirtyFlags |= firmwareSupported ? 0x800L : 0x400L;
            if (!firmwareSupported) {
                definitionLayoutVisibility = 8;
            }
        }
        // Listeners are attached only on a full rebind, since they are fixed for the life of the
        // binding.
        if ((dirtyFlags & 0x20L) != 0L) {
            this.definitionLayout2.setOnClickListener(definitionClickListener);
            this.switchLayout.setOnClickListener(switchClickListener);
            this.definitionLayout.setOnClickListener(arrowClickListener);
        }
        // Selection and list visibility are written together from the same autoDefinition value.
        if ((dirtyFlags & 0x23L) != 0L) {
            this.definitionLayout2.setSelected(viewModelAutoDefinition);
            this.recyclerView.setVisibility(recyclerViewVisibility);
        }
        if ((dirtyFlags & 0x31L) != 0L) {
            TextViewBindingAdapter.setText(this.definitionText, viewModelSelectedDefinition);
        }
        // Written only when its inputs may have changed, so a field 3 or field 24 change leaves
        // this row as it was.
        if ((dirtyFlags & 0x2dL) != 0L) {
            this.definitionLayout.setVisibility(definitionLayoutVisibility);
        }
    }

    @Override
    public final void onPositionClick(int sourceId , View callbackArg_0) {
        // Reads the view model when the click happens, so a click while none is set does nothing.
        SetDefinitionViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Source ids come from the constructor: 3 is switchLayout, 2 is definitionLayout, 1 is
        // definitionLayout2.
        switch(sourceId) {
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openBitrateList();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openEncode();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.toggleAutoDefinition();
                }
                break;
            }
        }
    }
}
