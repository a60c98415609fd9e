/*
 * Drives the Wi-Fi selection screen from a SelectWifiViewModel by showing or hiding four included
 * sub-layouts and handing each of them the same view model. Five observed sources each set one bit
 * in mDirtyFlags, from onFieldChange or setModel: the model itself, wifiPermissionGranted,
 * locationEnabled, ssid and wifiEnabled. invalidateAll sets a sixth bit. requestRebind later leads
 * to executeBindings, which snapshots and clears those bits, works out each visibility from the
 * current field values, and runs the included bindings last. After construction, every write to
 * mDirtyFlags happens under a lock on this object.
 */
package com.pi.pilot.go.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.addManually.SelectWifiViewModel;

public class ActivitySelectWifiBindingImpl extends ActivitySelectWifiBinding {

    /**
     * Seven binding slots: the root is slot 0. The inner LinearLayout in slot 1 hosts the four
     * included layouts, which mapBindings places in slots 3 to 6 in this order: enable, disable,
     * no permission, location closed.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found only by id; top_layout lands in slot 2, which the constructor hands to the
     * superclass.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1,
                new String[]{"layout_select_wifi_enable", "layout_select_wifi_disable", "layout_select_wifi_no_permission", "layout_select_location_sys_close"},
                new int[]{3, 4, 5, 6},
                new int[]{R.layout.layout_select_wifi_enable, R.layout.layout_select_wifi_disable, R.layout.layout_select_wifi_no_permission, R.layout.layout_select_location_sys_close});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_layout, 2);
    }

    /**
     * Bits: 0x1 view model, 0x2 permission field, 0x4 location field, 0x8 ssid field, 0x10
     * wifiEnabled field, 0x20 full invalidation. The start value of -1 marks every bit dirty until
     * the constructor's invalidateAll replaces it with 0x20.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout mboundView0;
    public final LinearLayout mboundView1;
    public final LayoutSelectWifiEnableBinding mboundView3;
    public final LayoutSelectWifiDisableBinding mboundView4;
    public final LayoutSelectWifiNoPermissionBinding mboundView5;
    public final LayoutSelectLocationSysCloseBinding mboundView6;

    public ActivitySelectWifiBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ActivitySelectWifiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots used with updateRegistration, numbered 0 to 4 in
        // onFieldChange.
        super(bindingComponent, root, 5, (View) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (LayoutSelectWifiEnableBinding) bindings[3];
        setContainedBinding(this.mboundView3);
        this.mboundView4 = (LayoutSelectWifiDisableBinding) bindings[4];
        setContainedBinding(this.mboundView4);
        this.mboundView5 = (LayoutSelectWifiNoPermissionBinding) bindings[5];
        setContainedBinding(this.mboundView5);
        this.mboundView6 = (LayoutSelectLocationSysCloseBinding) bindings[6];
        setContainedBinding(this.mboundView6);
        // invalidateAll comes last so that every field and included binding exists before the
        // first full rebind is requested.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Reports work outstanding if this binding has any dirty bit, or if any of the four included
     * bindings still has pending work. The lock guards only the read of mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Sets only 0x20, which every mask in executeBindings includes, so the next pass recomputes
     * all visibilities and passes the view model again. The included bindings are invalidated as
     * well because they keep their own dirty state.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 32L;
        }
        mboundView3.invalidateAll();
        mboundView4.invalidateAll();
        mboundView5.invalidateAll();
        mboundView6.invalidateAll();
        requestRebind();
    }

    /**
     * Slot numbers must match the updateRegistration calls: 0 model, 1 permission, 2 location, 3
     * ssid, 4 wifiEnabled. An unknown slot returns false, so no rebind follows.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((SelectWifiViewModel) object, fieldId);
            case 1:
                return onChangeHasPermission((ObservableField<Boolean>) object, fieldId);
            case 2:
                return onChangeLocationEnabled((ObservableField<Boolean>) object, fieldId);
            case 3:
                return onChangeSsid((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeWifiEnabled((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0, the whole-object change id, marks the model dirty; notifications for other
     * property ids are ignored and return false.
     */
    public final boolean onChangeViewModel(SelectWifiViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 reaches only the no-permission visibility mask (0x3b).
     */
    public final boolean onChangeHasPermission(ObservableField<Boolean> HasPermission, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 reaches only the location-closed visibility mask (0x3d).
     */
    public final boolean onChangeLocationEnabled(ObservableField<Boolean> LocationEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 reaches the disabled, no-permission and location-closed masks, but not the enable
     * layout's mask 0x29.
     */
    public final boolean onChangeWifiEnabled(ObservableField<Boolean> WifiEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 is in every visibility mask, since whether the ssid is empty decides which group of
     * layouts may show.
     */
    public final boolean onChangeSsid(ObservableField<String> Ssid, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Any other variable id is reported as not set, so the caller can tell that the variable does
     * not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 72 is the view model variable id
        if (72 == variableId) {
            setModel((SelectWifiViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Re-registers slot 0 on the new model, stores it, marks 0x1, which is in every mask, and asks
     * for a rebind. The views change only when executeBindings runs.
     */
    @Override
    public void setModel(SelectWifiViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Snapshot and clear under the lock: changes that arrive while this pass runs set fresh
        // bits and schedule another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SelectWifiViewModel viewModel = mModel;
        int noPermissionVisibility = View.VISIBLE;
        boolean ssidEmpty;
        int enableVisibility;
        // ssid is read on any dirty bit because every visibility depends on whether it is empty. A
        // null model or a null field counts as empty.
        if ((dirtyFlags & 0x3fL) != 0L) {
            ObservableField<String> ssid;
            if (viewModel != null) {
                ssid = viewModel.ssid;
            } else {
                ssid = null;
            }
            updateRegistration(3, ssid);
            ssidEmpty = TextUtils.isEmpty(ssid != null ? ssid.get() : null);
            // 0x80, and 0x8000 just below, record that the ssid is empty, and that is what permits
            // the wifiEnabled read further down.
            if ((dirtyFlags & 0x39L) != 0L) {
                if (ssidEmpty) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3fL) != 0L) {
                dirtyFlags |= ssidEmpty ? 0x8000L : 0x4000L;
            }
            long enableFlags = dirtyFlags & 0x29L;
            if (enableFlags != 0L) {
                boolean ssidPresent = !ssidEmpty;
                if (enableFlags != 0L) {
                    dirtyFlags |= ssidPresent ? 0x20000L : 0x10000L;
                }
                // The enable layout shows exactly when an ssid is known. Example: ssid "abc" gives
                // VISIBLE, while "" or null gives GONE.
                if (!ssidPresent) {
                    enableVisibility = View.GONE;
                } else {
                    enableVisibility = View.VISIBLE;
                }
            } else {
                enableVisibility = View.VISIBLE;
            }
        } else {
            ssidEmpty = false;
            enableVisibility = View.VISIBLE;
        }
        boolean wifiOn;
        boolean showDisabled;
        // wifiEnabled is read only when the ssid is empty. A null field unboxes to false, so a
        // null model ends up showing the disabled layout.
        if ((dirtyFlags & 0x8080L) != 0L) {
            ObservableField<Boolean> wifiEnabled;
            if (viewModel != null) {
                wifiEnabled = viewModel.wifiEnabled;
            } else {
                wifiEnabled = null;
            }
            updateRegistration(4, wifiEnabled);
            wifiOn = safeUnbox(wifiEnabled != null ? wifiEnabled.get() : null);
            if ((dirtyFlags & 0x80L) != 0L) {
                showDisabled = !wifiOn;
            } else {
                showDisabled = false;
            }
        } else {
            wifiOn = false;
            showDisabled = false;
        }
        long disableFlags = dirtyFlags & 0x39L;
        int disableVisibility;
        // The disabled layout is VISIBLE only when the ssid is empty and Wi-Fi is off; a present
        // ssid forces showDisabled to false.
        if (disableFlags != 0L) {
            if (!ssidEmpty) {
                showDisabled = false;
            }
            if (disableFlags != 0L) {
                dirtyFlags |= showDisabled ? 0x800L : 0x400L;
            }
            if (!showDisabled) {
                disableVisibility = View.GONE;
            } else {
                disableVisibility = View.VISIBLE;
            }
        } else {
            disableVisibility = View.VISIBLE;
        }
        // From here on, wifiOn means "ssid empty and Wi-Fi on". Only then are 0x2000 and 0x200000
        // set, and these gate the location and permission reads.
        if ((dirtyFlags & 0x3fL) != 0L) {
            if (!ssidEmpty) {
                wifiOn = false;
            }
            if ((dirtyFlags & 0x3dL) != 0L) {
                if (wifiOn) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x3bL) != 0L) {
                if (wifiOn) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
        } else {
            wifiOn = false;
        }
        boolean showNoPermission;
        // Permission is read only in the "ssid empty, Wi-Fi on" state. A null field unboxes to
        // false, which counts as permission missing.
        if ((dirtyFlags & 0x200000L) != 0L) {
            ObservableField<Boolean> hasPermission;
            if (viewModel != null) {
                hasPermission = viewModel.wifiPermissionGranted;
            } else {
                hasPermission = null;
            }
            updateRegistration(1, hasPermission);
            showNoPermission = !safeUnbox(hasPermission != null ? hasPermission.get() : null);
        } else {
            showNoPermission = false;
        }
        boolean showLocationClosed;
        // The same applies to location: a null value is treated as location services closed.
        if ((dirtyFlags & 0x2000L) != 0L) {
            ObservableField<Boolean> locationEnabled;
            if (viewModel != null) {
                locationEnabled = viewModel.locationEnabled;
            } else {
                locationEnabled = null;
            }
            updateRegistration(2, locationEnabled);
            showLocationClosed = !safeUnbox(locationEnabled != null ? locationEnabled.get() : null);
        } else {
            showLocationClosed = false;
        }
        // Example: ssid empty, Wi-Fi on, location off gives location-closed VISIBLE. With ssid
        // "abc", wifiOn was forced to false, so the layout is GONE whatever location says.
        long locationFlags = dirtyFlags & 0x3dL;
        int locationVisibility;
        if (locationFlags != 0L) {
            if (!wifiOn) {
                showLocationClosed = false;
            }
            if (locationFlags != 0L) {
                dirtyFlags |= showLocationClosed ? 0x80000L : 0x40000L;
            }
            if (!showLocationClosed) {
                locationVisibility = View.GONE;
            } else {
                locationVisibility = View.VISIBLE;
            }
        } else {
            locationVisibility = View.VISIBLE;
        }
        // No-permission shows only when the ssid is empty, Wi-Fi is on and permission is not
        // granted. It is checked apart from location, so both layouts can be visible at once. The
        // VISIBLE default stands unless this block clears it.
        long permissionFlags = dirtyFlags & 0x3bL;
        if (permissionFlags != 0L) {
            if (!wifiOn) {
                showNoPermission = false;
            }
            if (permissionFlags != 0L) {
                dirtyFlags |= showNoPermission ? 0x200L : 0x100L;
            }
            if (!showNoPermission) {
                noPermissionVisibility = View.GONE;
            }
        }

        // Each view write is gated by the same mask used to compute its value, so a local default
        // is applied only when its value was actually worked out.
        if ((dirtyFlags & 0x29L) != 0) {
            this.mboundView3.getRoot().setVisibility(enableVisibility);
        }
        // The view model is passed to the included layouts only when the model itself changed or
        // on a full invalidation.
        if ((dirtyFlags & 0x21L) != 0) {
            this.mboundView3.setViewModel(viewModel);
            this.mboundView4.setViewModel(viewModel);
            this.mboundView5.setViewModel(viewModel);
            this.mboundView6.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x39L) != 0) {
            this.mboundView4.getRoot().setVisibility(disableVisibility);
        }
        if ((dirtyFlags & 0x3bL) != 0) {
            this.mboundView5.getRoot().setVisibility(noPermissionVisibility);
        }
        if ((dirtyFlags & 0x3dL) != 0) {
            this.mboundView6.getRoot().setVisibility(locationVisibility);
        }
        // The included bindings run after they have received their view model and visibility, so
        // they apply the new model in this same pass.
        executeBindingsOn(mboundView3);
        executeBindingsOn(mboundView4);
        executeBindingsOn(mboundView5);
        executeBindingsOn(mboundView6);
    }
}
