/*
 * Concrete binding for the second launcher layout. It finds the layout's views, observes a
 * LauncherControlViewModel2, and turns its battery value into the battery row's visibility, its
 * text and the gauge scale; it also wires the action button to the view model's close.
 * setViewModel, onFieldChange and invalidateAll record changes as bits in dirtyFlags under the
 * object lock, and each of them asks for a rebind. executeBindings later takes and clears those
 * bits and touches only the views they cover, while clicks come back through onPositionClick.
 */
package com.pi.pilot.go.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.listeners.PositionClickListener;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control2.LauncherControlViewModel2;
import com.pi.pilot.go.widget.BatteryView;

public class ActivityControlLauncher2BindingImpl extends ActivityControlLauncher2Binding implements PositionClickListener.OnPositionClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Places the id-bearing views in slots 5 to 9 of the bindings array; slots 0 to 4 hold the
     * bound views the constructor reads.
     */
    public static final SparseIntArray sViewsWithIds;


    public final FrameLayout rootLayout;

    public final LinearLayout batteryLayout;

    public final TextView batteryText;

    public final BatteryView batteryView;

    public final ImageView actionButton;


    public final View.OnClickListener clickCallback;

    // bit 0: viewModel, bit 1: viewModel.battery, bit 2: full rebind (listeners)
    public long dirtyFlags;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_top_layout, 5);
        sViewsWithIds.put(R.id.iv_tool_bar_bg, 6);
        sViewsWithIds.put(R.id.tv_time, 7);
        sViewsWithIds.put(R.id.vp_launcher, 8);
        sViewsWithIds.put(R.id.top_layout, 9);
    }


    public ActivityControlLauncher2BindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten slots cover every index from 0 to 9 used by the constructor below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public ActivityControlLauncher2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[5]
            , (ImageView) bindings[6]
            , (FrameLayout) bindings[9]
            , (TextView) bindings[7]
            , (ViewPager2) bindings[8]
            );
        this.dirtyFlags = -1L;
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.batteryLayout = (LinearLayout) bindings[1];
        this.batteryLayout.setTag(null);
        this.batteryText = (TextView) bindings[2];
        this.batteryText.setTag(null);
        this.batteryView = (BatteryView) bindings[3];
        this.batteryView.setTag(null);
        this.actionButton = (ImageView) bindings[4];
        this.actionButton.setTag(null);
        setRootTag(root);
        // Built once with source id 1; onPositionClick here ignores the id because actionButton is
        // the only view using this listener.
        this.clickCallback = new PositionClickListener(this, 1);
        // Sets only the full-rebind bit, which the 0x7 mask in executeBindings also covers, so the
        // first pass draws the battery row and attaches the click listener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because a full rebind already covers everything the other
            // bits ask for.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 72: id of the viewModel variable
        if (72 == variableId) {
            setViewModel((LauncherControlViewModel2) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            // Local field 0 is the view model registered in setViewModel; any other id is not
            // observed here.
            return onChangeViewModel((LauncherControlViewModel2) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(LauncherControlViewModel2 ViewModel, int fieldId) {
        // Field id 0 signals that every property may have changed, and 5 is the battery property
        // according to the bit notes. Returning true makes the runtime schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(LauncherControlViewModel2 ViewModel) {
        // Moves observation from any previous view model to this one, so the old instance stops
        // marking bits; passing null only unregisters.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Taking and clearing the bits under the lock means a change that lands while binding
            // runs sets fresh bits, and a later pass picks it up.
            this.dirtyFlags = 0;
        }
        String androidxDatabindingViewDataBindingSafeUnboxViewModelBattery = null;
        boolean ViewModelBatteryInt01 = false;
        int ViewModelBattery = 0;
        int androidxDatabindingViewDataBindingJavaLangObjectNull = 0;
        LauncherControlViewModel2 ViewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                // With no view model the battery stays 0, so the row turns invisible and the text
                // is formatted with 0.
                if (ViewModel != null) {
                    // read viewModel.battery
                    ViewModelBattery = ViewModel.getBattery();
                }


                // read viewModel.battery > 0
                ViewModelBatteryInt01 = (ViewModelBattery) > (0);
            if((dirtyFlags & 0x7L) != 0) {
                if(ViewModelBatteryInt01) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read viewModel.battery > 0 ? View.VISIBLE : View.INVISIBLE
                androidxDatabindingViewDataBindingJavaLangObjectNull = ((ViewModelBatteryInt01) ? (View.VISIBLE) : (View.INVISIBLE));
                // format viewModel.battery with R.string.battery_format
                androidxDatabindingViewDataBindingSafeUnboxViewModelBattery = batteryText.getResources().getString(R.string.battery_format, ViewModelBattery);
        }

        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only on full rebinds, since the listener object never changes.
            this.actionButton.setOnClickListener(this.clickCallback);
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // Example: battery 57 gives VISIBLE and battery_format filled with 57. Battery 0 or
            // less gives INVISIBLE, which hides the row but keeps its space.
            this.batteryLayout.setVisibility(androidxDatabindingViewDataBindingJavaLangObjectNull);

            TextViewBindingAdapter.setText(this.batteryText, androidxDatabindingViewDataBindingSafeUnboxViewModelBattery);

                // The gauge gets the raw value even when it is 0 or negative.
                this.batteryView.setScale(ViewModelBattery);
        }
    }

    @Override
    public final void onPositionClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean ViewModelJavaLangObjectNull = false;
        // viewModel
        LauncherControlViewModel2 ViewModel = mViewModel;

        ViewModelJavaLangObjectNull = (ViewModel) != (null);
        // A click that arrives before any view model is set does nothing.
        if (ViewModelJavaLangObjectNull) {


            ViewModel.close();
        }
    }
}
