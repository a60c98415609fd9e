/*
 * Renders the connect screen from one HomeViewModel and turns taps on its views into view-model
 * calls. setViewModel and observed property changes only OR bits into dirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock, derives values such as
 * connected, searching and battery level, and writes just the views whose mask overlaps the taken
 * bits. Clicks arrive through eight PositionClickListener instances, each calling onPositionClick
 * with a fixed position id that selects the action on the view model current at tap time.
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

import app.ui.listeners.PositionClickListener;
import com.pi.pi8895.R;
import com.pi.pilot.go.databanding.ImageViewDataBinding;
import com.pi.pilot.go.databanding.TextViewDataBinding;
import com.pi.pilot.go.ui.home.HomeViewModel;
import com.pi.pilot.go.widget.BatteryView;
import com.pi.pilot.go.widget.SearchDeviceView;

/**
 * Binds HomeViewModel to the connect screen. Each click goes through onPositionClick by a
 * position id, and each redraw is gated by dirtyFlags bits so only views whose inputs changed are
 * written.
 */
public class ActivityConnectBindingImpl extends ActivityConnectBinding implements PositionClickListener.OnPositionClickCallback {

    /**
     * No included layouts, so mapBindings gets null here.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry no bound expression get fixed slots 16 to 18, so mapBindings can still
     * place them in the bindings array.
     */
    public static final SparseIntArray sViewIdsToIndex;

    static {
        sIncludes = null;
        sViewIdsToIndex = new SparseIntArray();
        sViewIdsToIndex.put(R.id.top_view, 16);
        sViewIdsToIndex.put(R.id.rl_state, 17);
        sViewIdsToIndex.put(R.id.ll_bottom, 18);
    }

    public final TextView mboundView1;
    public final TextView mboundView10;
    public final TextView mboundView11;
    public final ImageView mboundView12;
    public final ImageView mboundView13;
    public final ImageView mboundView14;
    public final TextView mboundView15;
    public final TextView mboundView3;
    public final BatteryView mboundView4;
    public final ImageView mboundView6;
    public final TextView mboundView7;
    public final RelativeLayout mboundView9;
    /**
     * Connected state and connect-mode value last handed to setRemoteImage, kept so the next call
     * receives both the previous and the new pair.
     */
    public String cachedImageUrl;
    public boolean cachedConnected;
    // listeners
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback6;
    public final View.OnClickListener mCallback7;
    public final View.OnClickListener mCallback8;

    /**
     * Bit 0x1 means the view model was replaced or sent field id 0, and bits 0x2 to 0x40 mean
     * property ids 72, 11, 76, 5, 74 and 123. Bit 0x80 means a full rebind. Higher bits never live
     * in this field; they exist only in the local copy inside executeBindings. The initial -1 is
     * replaced by 0x80 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;

    public ActivityConnectBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 19 is the slot count of the bindings array, indices 0 to 18, all of which are read
        // below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewIdsToIndex));
    }

    public ActivityConnectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the view model, observed under local field id 0.
        super(bindingComponent, root, 1
                , (ImageView) bindings[5]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[18]
                , (LinearLayout) bindings[0]
                , (RelativeLayout) bindings[17]
                , (TextView) bindings[16]
                , (SearchDeviceView) bindings[8]
                );
        this.searchIcon.setTag(null);
        this.scanLayout.setTag(null);
        this.hotspotLayout.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (BatteryView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.searchView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 7);
        // The second argument is the position id passed back to onPositionClick, and it does not
        // follow the mCallbackN numbering; mCallback2 carries 3, so its tap ends in
        // openWifiSettings.
        mCallback2 = new PositionClickListener(this, 3);
        mCallback3 = new PositionClickListener(this, 8);
        mCallback4 = new PositionClickListener(this, 4);
        mCallback5 = new PositionClickListener(this, 1);
        mCallback6 = new PositionClickListener(this, 5);
        mCallback7 = new PositionClickListener(this, 6);
        mCallback8 = new PositionClickListener(this, 2);
        // Sets only 0x80, so the first executeBindings writes every view and attaches every click
        // listener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags are written from property-change callbacks and cleared in executeBindings, so
        // they are read under the same lock; any bit means a pass is still due.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment drops earlier bits, which is harmless because 0x80 alone passes
            // every mask test in executeBindings.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registration, made in setViewModel; any other id reports no
        // change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((HomeViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 72 is this binding's id for the viewModel variable, the same id notified in setViewModel
        // and matched in onChangeViewModel. Other ids return false, telling the caller the
        // variable was not accepted.
        if (72 == variableId) {
            setViewModel((HomeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(HomeViewModel ViewModel) {
        // Registers the new object under local field 0, so its later property changes arrive
        // through onFieldChange case 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every mask, so a new view model refreshes every bound value. Click
            // listeners are not reattached, since that needs 0x80.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    /**
     * Maps a property id to one bit so only dependent views are redrawn. For example, id 5 sets
     * 0x10, which only masks 0x91 and 0x9d contain. Only the battery text, the BatteryView scale
     * and the scanLayout visibility are then written.
     */
    public final boolean onChangeViewModel(HomeViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 72) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 76) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 74) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 123) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onPositionClick(int sourceId, View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        HomeViewModel viewModel = mViewModel;

        // The view model is read at tap time, so a tap before setViewModel, or after it was set to
        // null, does nothing. Ids outside 1 to 8 are also ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            switch(sourceId) {
                case 1: {
                    viewModel.toggleConnect();
                    break;
                }
                case 2: {
                    viewModel.startSearch();
                    break;
                }
                case 3: {
                    viewModel.openWifiSettings();
                    break;
                }
                case 4: {
                    viewModel.goChooseDevice();
                    break;
                }
                case 5: {
                    viewModel.goPreviewLive();
                    break;
                }
                case 6: {
                    viewModel.goGallery();
                    break;
                }
                case 7: {
                    viewModel.openSettings();
                    break;
                }
                case 8: {
                    viewModel.openWebsite();
                    break;
                }
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Take-and-clear under the lock means a change arriving during this pass sets fresh bits
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        HomeViewModel viewModel = mViewModel;
        boolean hideStatus = true;
        String noTip = null;
        int hotspotVisibility = 0;
        String batteryText;
        boolean linkerConnected;
        String piModel;
        int batteryLevel;
        boolean searching;
        boolean searchEnabled;
        // Each mask is 0x80 and 0x1 plus the property bits a view depends on. For example, 0xcd is
        // 0x80, 0x40, 0x8, 0x4 and 0x1, and covers the searching and status views.
        if ((dirtyFlags & 0xffL) != 0L) {
            if ((dirtyFlags & 0xcdL) != 0L) {
                if (viewModel != null) {
                    searching = viewModel.searching;
                } else {
                    searching = false;
                }
                if ((dirtyFlags & 0x10000L) != 0L) {
                    dirtyFlags |= searching ? 8192L : 4096L;
                }
                if ((dirtyFlags & 0xcdL) != 0L) {
                    dirtyFlags |= searching ? 2097152L : 1048576L;
                }
                // The search button is enabled exactly when no search is running.
                searchEnabled = (dirtyFlags & 0xc1L) != 0L ? !searching : false;
            } else {
                searching = false;
                searchEnabled = false;
            }
            // The connect-mode value feeds both the setPiModel text and the image argument of
            // setRemoteImage.
            piModel = (dirtyFlags & 0x8fL) != 0L && viewModel != null ? viewModel.getConnectMode() : null;
            if ((dirtyFlags & 0x91L) != 0L) {
                if (viewModel != null) {
                    batteryLevel = viewModel.getBatteryLevel();
                } else {
                    batteryLevel = 0;
                }
                batteryText = mboundView3.getResources().getString(R.string.battery_format, Integer.valueOf(batteryLevel));
            } else {
                batteryText = null;
                batteryLevel = 0;
            }
            // Read on any dirty bit, because connected derives from it and feeds most masks.
            if (viewModel != null) {
                linkerConnected = viewModel.isLinkerConnected();
            } else {
                linkerConnected = false;
            }
            if ((dirtyFlags & 0xffL) != 0L) {
                dirtyFlags |= linkerConnected ? 524288L : 262144L;
            }
        } else {
            batteryText = null;
            piModel = null;
            searching = false;
            linkerConnected = false;
            searchEnabled = false;
            batteryLevel = 0;
        }
        // searchingOrLinked is searching or linkerConnected. Bit 0x100 marks neither, and the
        // later isNewTypeConnected2 read depends on it.
        long busyFlags = dirtyFlags & 0xcdL;
        boolean searchingOrLinked;
        if (busyFlags != 0L) {
            if (searching) {
                searchingOrLinked = true;
            } else {
                searchingOrLinked = linkerConnected;
            }
            if (busyFlags != 0L) {
                if (searchingOrLinked) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
        } else {
            searchingOrLinked = false;
        }
        boolean newTypeConnected;
        if ((dirtyFlags & 0x40000L) != 0L && viewModel != null) {
            newTypeConnected = viewModel.isNewTypeConnected2();
        } else {
            newTypeConnected = false;
        }
        boolean connected;
        int enterVisibility;
        // connected is linkerConnected or newTypeConnected. The bit pairs set below record which
        // branch later steps must compute: 0x800 or 0x400, 0x8000 or 0x4000, and 0x20000 or
        // 0x10000.
        if ((0xffL & dirtyFlags) != 0L) {
            if (linkerConnected) {
                connected = true;
            } else {
                connected = newTypeConnected;
            }
            if ((dirtyFlags & 0x9dL) != 0L) {
                if (connected) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0xadL) != 0L) {
                if (connected) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0xcdL) != 0L) {
                if (connected) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0x8dL) != 0L) {
                dirtyFlags |= connected ? 8388608L : 4194304L;
            }
            // 4 is View.INVISIBLE, so mboundView6 is hidden while not connected and shown (0)
            // otherwise.
            enterVisibility = (dirtyFlags & 0x8dL) != 0L && !connected ? 4 : 0;
        } else {
            connected = false;
            enterVisibility = 0;
        }
        int batteryKnown;
        // Re-reads the level because batteryLevel may still be the 0 placeholder when 0x91 was not
        // set. A negative level such as -1 gives batteryKnown 0.
        if ((dirtyFlags & 0x800L) != 0L) {
            if (viewModel != null) {
                batteryLevel = viewModel.getBatteryLevel();
            }
            if (batteryLevel >= 0) {
                batteryKnown = 1;
            } else {
                batteryKnown = 0;
            }
        } else {
            batteryKnown = 0;
        }
        String searchText;
        // Bit 0x10000 is set only when not connected under 0xcd, so this text is built only when
        // the button will show it.
        if ((dirtyFlags & 0x10000L) != 0L) {
            searchText = searchView.getResources()
                    .getString(searching ? R.string.connect_connecting
                    : R.string.connect_connect_device);
        } else {
            searchText = null;
        }
        String succeededText;
        // Bit 0x8000 is set only when connected under 0xad, so the device-name message is
        // formatted only when it will be shown.
        if ((dirtyFlags & 0x8000L) != 0L) {
            String deviceName = viewModel != null ? viewModel.getDeviceName() : null;
            succeededText = mboundView7.getResources().getString(R.string.connect_connection_succeeded, deviceName);
        } else {
            succeededText = null;
        }
        if ((dirtyFlags & 0x100L) != 0L && viewModel != null) {
            newTypeConnected = viewModel.isNewTypeConnected2();
        }
        long statusFlags = dirtyFlags & 0xcdL;
        String buttonText;
        int statusVisibility;
        if (statusFlags != 0L) {
            // hideStatus ends up as searching or linkerConnected or newTypeConnected. For example,
            // not searching, linker false and new type true gives true, so mboundView9 becomes
            // invisible.
            if (!searchingOrLinked) {
                hideStatus = newTypeConnected;
            }
            // When connected, the button shows the enter-camera text; otherwise it shows the
            // connecting or connect-device text chosen above.
            buttonText = connected ? searchView.getResources().getString(R.string.connect_enter_camera) : searchText;
            if (statusFlags != 0L) {
                dirtyFlags |= hideStatus ? 33554432L : 16777216L;
            }
            if (hideStatus) {
                statusVisibility = 4;
            } else {
                statusVisibility = 0;
            }
        } else {
            buttonText = null;
            statusVisibility = 0;
        }
        long hotspotFlags = dirtyFlags & 0x9dL;
        if (hotspotFlags != 0L) {
            // scanLayout is visible only when connected with a battery level of 0 or more. For
            // example, connected with level -1 gives visibility 4.
            if (!connected) {
                batteryKnown = 0;
            }
            if (hotspotFlags != 0L) {
                dirtyFlags |= batteryKnown != 0 ? 134217728L : 67108864L;
            }
            if (batteryKnown == 0) {
                hotspotVisibility = 4;
            }
        }
        long tipFlags = dirtyFlags & 0xadL;
        String tipText = tipFlags != 0L
                ? !connected ? mboundView7.getResources().getString(R.string.connect_tip_samenetwork) : succeededText : noTip;
        long imageFlags = 0x8fL & dirtyFlags;
        if (imageFlags != 0L) {
            // Gets the previous pair first, then the new one, so the adapter can compare them.
            ImageViewDataBinding.setRemoteImage(this.searchIcon, cachedConnected, cachedImageUrl, connected, piModel);
        }
        if ((dirtyFlags & 0x9dL) != 0L) {
            this.scanLayout.setVisibility(hotspotVisibility);
        }
        if ((dirtyFlags & 0x83L) != 0L) {
            TextViewDataBinding.setPiModel(this.mboundView1, piModel);
        }
        // Only a full rebind attaches listeners. Mapping: 10 openWifiSettings, 11 goChooseDevice,
        // 12 goPreviewLive, 13 goGallery, 14 openSettings, 15 openWebsite, 6 toggleConnect,
        // searchView startSearch.
        if ((dirtyFlags & 0x80L) != 0L) {
            this.mboundView10.setOnClickListener(mCallback2);
            this.mboundView11.setOnClickListener(mCallback4);
            this.mboundView12.setOnClickListener(mCallback6);
            this.mboundView13.setOnClickListener(mCallback7);
            this.mboundView14.setOnClickListener(mCallback1);
            this.mboundView15.setOnClickListener(mCallback3);
            this.mboundView6.setOnClickListener(mCallback5);
            this.searchView.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x91L) != 0L) {
            // The text and the BatteryView scale both come from batteryLevel, so they change
            // together.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, batteryText);
            this.mboundView4.setScale(batteryLevel);
        }
        if ((dirtyFlags & 0x8dL) != 0L) {
            this.mboundView6.setVisibility(enterVisibility);
        }
        if (tipFlags != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, tipText);
        }
        if ((dirtyFlags & 0xcdL) != 0L) {
            this.mboundView9.setVisibility(statusVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchView, buttonText);
        }
        // searchView is disabled while searching, and setSearch receives the same searching flag.
        if ((dirtyFlags & 0xc1L) != 0L) {
            this.searchView.setEnabled(searchEnabled);
            TextViewDataBinding.setSearch(this.searchView, searching);
        }
        // remember the values last handed to setRemoteImage
        if (imageFlags != 0L) {
            // Must follow the setRemoteImage call so that the call still saw the previous values.
            cachedConnected = connected;
            cachedImageUrl = piModel;
        }
    }

}
