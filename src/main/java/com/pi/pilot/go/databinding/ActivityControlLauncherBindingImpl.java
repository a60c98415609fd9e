/*
 * Concrete binding for the first launcher layout. It shows a LauncherViewModel's current time and
 * battery level, and it routes taps on four tiles and an action button back into the view model.
 * setViewModel, onFieldChange and invalidateAll mark bits in dirtyFlags under the object lock and
 * ask for a rebind. executeBindings takes and clears those bits, recomputes only the time values
 * or the battery values they cover, then writes the views. Five PositionClickListener instances
 * share this object as their callback and are told apart in onPositionClick by source id.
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

import app.ui.listeners.PositionClickListener;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control.LauncherViewModel;
import com.pi.pilot.go.utils.FormatUtils;
import com.pi.pilot.go.widget.BatteryView;

public class ActivityControlLauncherBindingImpl extends ActivityControlLauncherBinding implements PositionClickListener.OnPositionClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;


    public final FrameLayout rootLayout;

    public final TextView timeText;

    public final LinearLayout batteryLayout;

    public final TextView batteryText;

    public final BatteryView batteryView;

    public final ImageView actionButton;


    public final View.OnClickListener closeClickListener;

    public final View.OnClickListener liveClickListener;

    public final View.OnClickListener galleryClickListener;

    public final View.OnClickListener settingClickListener;

    public final View.OnClickListener cameraClickListener;

    // bit 0: viewModel, bit 1: viewModel.currentTime, bit 2: viewModel.batteryLevel, bit 3: full rebind (listeners)
    public long dirtyFlags;

    static {
        sIncludes = null;

        // Only the toolbar background and the top container are found by id, at slots 10 and 11;
        // slots 0 to 9 are the bound views read in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_tool_bar_bg, 10);
        sViewsWithIds.put(R.id.top_layout, 11);
    }


    public ActivityControlLauncherBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Twelve slots span indices 0 to 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public ActivityControlLauncherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 5 to 8 become the parent's four tile fields, which this class later gives click
        // listeners.
        super(bindingComponent, root, 1
            , (ImageView) bindings[10]
            , (FrameLayout) bindings[11]
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[6]
            , (ConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[8]
            );
        this.dirtyFlags = -1L;
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.timeText = (TextView) bindings[1];
        this.timeText.setTag(null);
        this.batteryLayout = (LinearLayout) bindings[2];
        this.batteryLayout.setTag(null);
        this.batteryText = (TextView) bindings[3];
        this.batteryText.setTag(null);
        this.batteryView = (BatteryView) bindings[4];
        this.batteryView.setTag(null);
        this.actionButton = (ImageView) bindings[9];
        this.actionButton.setTag(null);
        this.cameraLayout.setTag(null);
        this.galleryLayout.setTag(null);
        this.liveLayout.setTag(null);
        this.settingLayout.setTag(null);
        setRootTag(root);
        // Each listener carries the source id that onPositionClick switches on: 1 camera, 2
        // gallery, 3 live, 4 setting, and 5 the action button, which calls refreshView on the view
        // model.
        this.closeClickListener = new PositionClickListener(this, 5);
        this.liveClickListener = new PositionClickListener(this, 3);
        this.galleryClickListener = new PositionClickListener(this, 2);
        this.settingClickListener = new PositionClickListener(this, 4);
        this.cameraClickListener = new PositionClickListener(this, 1);
        // Sets only bit 3, which every mask in executeBindings includes, so the first pass fills
        // the time, the battery and the listeners.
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
            // Assigns rather than ORs, because bit 3 alone already forces every branch.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 72: id of the viewModel variable
        if (72 == variableId) {
            setViewModel((LauncherViewModel) variable);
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
            return onChangeViewModel((LauncherViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(LauncherViewModel ViewModel, int fieldId) {
        // Field id 0 means every property may have changed and sets the viewModel bit, which feeds
        // both time and battery. Id 16 marks currentTime and id 5 marks batteryLevel, per the bit
        // notes. Unknown ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(LauncherViewModel ViewModel) {
        // Re-registers observation on local field 0 and drops any earlier view model, so the old
        // one can no longer mark bits.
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
            // Snapshot and clear under the lock; changes that arrive during this pass set new bits
            // for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String androidxDatabindingViewDataBindingSafeUnboxViewModelBatteryLevel = null;
        boolean ViewModelBatteryLevelInt01 = false;
        int ViewModelBatteryLevel = 0;
        long ViewModelCurrentTime = 0;
        boolean androidxDatabindingViewDataBindingJavaLangObjectNull = false;
        String com1piPilotGoUtilsFormatUtilsFormatTimeViewModelCurrentTime = null;
        int ViewModelBatteryLevelInt01JavaLangObjectViewVISIBLEViewINVISIBLE = 0;
        LauncherViewModel ViewModel = mViewModel;

        // Skips all reads when nothing is dirty. The inner masks split the work, so a time tick
        // does not reformat the battery and a battery change does not reformat the time.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is bits 0, 2 and 3: a view model swap, a batteryLevel change or a full rebind.
            if ((dirtyFlags & 0xdL) != 0) {

                // Without a view model the level stays 0, so the battery row becomes invisible.
                if (ViewModel != null) {
                    // read viewModel.batteryLevel
                    ViewModelBatteryLevel = ViewModel.getBatteryLevel();
                }


                // read viewModel.batteryLevel > 0
                ViewModelBatteryLevelInt01 = (ViewModelBatteryLevel) > (0);
                // format viewModel.batteryLevel with R.string.battery_format
                androidxDatabindingViewDataBindingSafeUnboxViewModelBatteryLevel = batteryText.getResources().getString(R.string.battery_format, ViewModelBatteryLevel);
            if((dirtyFlags & 0xdL) != 0) {
                if(ViewModelBatteryLevelInt01) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read viewModel.batteryLevel > 0 ? View.VISIBLE : View.INVISIBLE
                ViewModelBatteryLevelInt01JavaLangObjectViewVISIBLEViewINVISIBLE = ((ViewModelBatteryLevelInt01) ? (View.VISIBLE) : (View.INVISIBLE));
            }
            // 0xb is bits 0, 1 and 3: a view model swap, a currentTime change or a full rebind.
            if ((dirtyFlags & 0xbL) != 0) {
                // With no view model the time stays 0. That hides timeText, but its text is still
                // set to FormatUtils.formatTime(0).
                if (ViewModel != null) {
                    // read viewModel.currentTime
                    ViewModelCurrentTime = ViewModel.getCurrentTime();
                }


                // read viewModel.currentTime > 0
                androidxDatabindingViewDataBindingJavaLangObjectNull = (ViewModelCurrentTime) > (0);
                // read com.pi.pilot.go.utils.FormatUtils.formatTime(viewModel.currentTime)
                com1piPilotGoUtilsFormatUtilsFormatTimeViewModelCurrentTime = FormatUtils.formatTime(ViewModelCurrentTime);
            if((dirtyFlags & 0xbL) != 0) {
                if(androidxDatabindingViewDataBindingJavaLangObjectNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            }
        }

        // Listeners are set only on full rebinds, because the listener objects never change.
        if ((dirtyFlags & 0x8L) != 0) {
            this.actionButton.setOnClickListener(this.closeClickListener);

            this.cameraLayout.setOnClickListener(this.cameraClickListener);

            this.galleryLayout.setOnClickListener(this.galleryClickListener);

            this.liveLayout.setOnClickListener(this.liveClickListener);

            this.settingLayout.setOnClickListener(this.settingClickListener);
        }

        // Example: a currentTime of 0 or less leaves timeText INVISIBLE while keeping its space in
        // the layout; any positive value shows it with the formatted text.
        if ((dirtyFlags & 0xbL) != 0) {
            // viewModel.currentTime > 0 ? View.VISIBLE : View.INVISIBLE
            this.timeText.setVisibility(((androidxDatabindingViewDataBindingJavaLangObjectNull) ? (View.VISIBLE) : (View.INVISIBLE)));

            TextViewBindingAdapter.setText(this.timeText, com1piPilotGoUtilsFormatUtilsFormatTimeViewModelCurrentTime);
        }

        if ((dirtyFlags & 0xdL) != 0) {
            // Example: level 42 shows the row with battery_format filled with 42 and scales the
            // gauge to 42. Level 0 hides the row but still sets the text and the scale.
            this.batteryLayout.setVisibility(ViewModelBatteryLevelInt01JavaLangObjectViewVISIBLEViewINVISIBLE);

            TextViewBindingAdapter.setText(this.batteryText, androidxDatabindingViewDataBindingSafeUnboxViewModelBatteryLevel);

                this.batteryView.setScale(ViewModelBatteryLevel);
        }
    }

    @Override
    public final void onPositionClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean ViewModelJavaLangObjectNull = false;
        // viewModel
        LauncherViewModel ViewModel = mViewModel;

        // Each case matches the id one listener was built with; an id outside 1 to 5 matches no
        // case and does nothing.
        switch(sourceId) {
            case 5: {
                // viewModel != null




                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                // Taps that arrive before a view model is set are dropped, here and in each case
                // below.
                if (ViewModelJavaLangObjectNull) {


                    ViewModel.refreshView();
                }
                break;
            }
            case 3: {
                // viewModel != null




                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {


                    ViewModel.gotoLive();
                }
                break;
            }
            case 2: {
                // viewModel != null




                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {


                    ViewModel.gotoGallery();
                }
                break;
            }
            case 4: {
                // viewModel != null




                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {


                    ViewModel.gotoSetting();
                }
                break;
            }
            case 1: {
                // viewModel != null




                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {


                    ViewModel.gotoCamera();
                }
                break;
            }
        }
    }
}
