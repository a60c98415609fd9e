/*
 * Binds a DeviceViewModel's observable fields and a PiCameraDevice onto a device item's icon,
 * name, status and overlay views. The bits are 0x1 for a new view model, 0x2 to 0x20 for its
 * enabled, alpha, nameColor, gravity and imageRes fields, 0x40 for a new device, and 0x80 for a
 * full rebind. Setters and observer callbacks set these bits. executeBindings takes a snapshot of
 * them, re-registers each field in slots 1 to 5 when its group matches, and writes only the
 * affected views. The device is not observed, so its data reaches the views only through setDevice
 * or a full rebind.
 */
package com.pi.pilot.go.databinding;

import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.pi.pi8895.R;
import com.pi.pilot.go.databanding.ImageViewDataBinding;
import com.pi.pilot.go.ui.home.DeviceViewModel;
import com.pi.pilot.open.client.model.PiCameraDevice;

public class DeviceItemBindingImpl extends DeviceItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // With no id map, every view comes from the layout's binding tags, in this order: 0
        // container, 1 icon, 2 deviceName, 3 status, 4 overlay.
        sViewsWithIds = null;
    }
    public final RelativeLayout container;
    public final TextView deviceName;
    public final TextView status;
    public final View overlay;
    // One bit per observed field or variable; 0x80 requests a full rebind
    public long mDirtyFlags = -1L;

    public DeviceItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public DeviceItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observer slots: 0 for the view model and 1 to 5 for its enabled, alpha, nameColor,
        // gravity and imageRes fields.
        super(bindingComponent, root, 6
                , (android.widget.ImageView) bindings[1]
        );
        this.icon.setTag(null);
        this.container = (android.widget.RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.deviceName = (android.widget.TextView) bindings[2];
        this.deviceName.setTag(null);
        this.status = (android.widget.TextView) bindings[3];
        this.status.setTag(null);
        this.overlay = (android.view.View) bindings[4];
        this.overlay.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 alone is part of every mask tested in executeBindings(): 191, 131, 133, 137, 145, 161 and
            // 192.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers match the slot indexes passed to updateRegistration, so each field's
        // change sets its own bit.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel(((DeviceViewModel) object), fieldId);
            case 1:
                return onChangeViewModelVisible(((ObservableField<java.lang.Boolean>) object), fieldId);
            case 2:
                return onChangeViewModelAlpha(((ObservableField<java.lang.Float>) object), fieldId);
            case 3:
                return onChangeViewModelColorFilter(((ObservableField<java.lang.Integer>) object), fieldId);
            case 4:
                return onChangeViewModelGravity(((ObservableField<java.lang.Integer>) object), fieldId);
            case 5:
                return onChangeViewModelImageResource(((ObservableField<java.lang.Integer>) object), fieldId);
        }
        return false;
    }

    public final boolean onChangeViewModel(DeviceViewModel ViewModel, int fieldId) {
        // A fieldId of 0 means the whole object changed; any other fieldId is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelVisible(ObservableField<java.lang.Boolean> ViewModelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelAlpha(ObservableField<java.lang.Float> ViewModelAlpha, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelColorFilter(ObservableField<java.lang.Integer> ViewModelColorFilter, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelGravity(ObservableField<java.lang.Integer> ViewModelGravity, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelImageResource(ObservableField<java.lang.Integer> ViewModelImageResource, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 72 sets the view model and id 47 sets the device; any other id returns false.
        if (72 == variableId) {
            setViewModel((DeviceViewModel) variable);
        } else if (47 == variableId) {
            setDevice((PiCameraDevice) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(DeviceViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1 is part of every view-model mask, so a new view model re-reads all five
            // fields.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    public void setDevice(PiCameraDevice Device) {
        // The device is stored without registering an observer, so later changes to its fields
        // stay invisible until it is set again.
        this.mDevice = Device;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int textColor = 0;
        java.lang.String name = null;
        androidx.databinding.ObservableField<java.lang.Float> ViewModelAlpha = null;
        java.lang.Float alphaValue = null;
        float alpha = 0;
        com.pi.pilot.go.ui.home.DeviceViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Integer> ViewModelColorFilter = null;
        java.lang.Integer colorFilterValue = null;
        int colorFilter = 0;
        boolean alreadyConnected = false;
        int textColorRes = 0;
        androidx.databinding.ObservableField<java.lang.Integer> ViewModelGravity = null;
        java.lang.Integer gravityValue = null;
        int gravity = 0;
        com.pi.pilot.open.client.model.PiCameraDevice device = mDevice;
        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelVisible = null;
        boolean modelVisible = false;
        java.lang.Boolean modelGetVisible = null;
        int overlayVisibility = 0;
        androidx.databinding.ObservableField<java.lang.Integer> ViewModelImageResource = null;
        java.lang.Integer imageResourceValue = null;
        int imageResource = 0;
        int statusVisibility = 0;
        // Mask 191 is every bit except the device bit 0x40, so this block runs only for view-model
        // work.
        if ((dirtyFlags & 191) != 0) {


            // Mask 131 is 0x80 | 0x2 | 0x1, which covers a full rebind, a change to enabled, or a
            // new view model.
            if ((dirtyFlags & 131) != 0) {
                if (viewModel != null) {
                    ViewModelVisible = viewModel.enabled;
                }
                // This points slot 1 at the current model's enabled field; a null model registers
                // null and stops observing the old one.
                updateRegistration(1, ViewModelVisible);


                if (ViewModelVisible != null) {
                    modelGetVisible = ViewModelVisible.get();
                }


                // A null field or value counts as false, which hides the overlay.
                modelVisible = safeUnbox(modelGetVisible);
                if ((dirtyFlags & 131) != 0) {
                    if (modelVisible) {
                        dirtyFlags |= 2048;
                    } else {
                        dirtyFlags |= 1024;
                    }
                }

                // For example, if enabled is true the overlay is VISIBLE; if it is false the
                // overlay is GONE.
                overlayVisibility = (modelVisible) ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 133) != 0) {

                if (viewModel != null) {
                    ViewModelAlpha = viewModel.alpha;
                }
                updateRegistration(2, ViewModelAlpha);


                if (ViewModelAlpha != null) {
                    alphaValue = ViewModelAlpha.get();
                }


                // safeUnbox turns null into 0f, so with no model or value the icon becomes fully
                // transparent.
                alpha = safeUnbox(alphaValue);
            }
            if ((dirtyFlags & 137) != 0) {

                if (viewModel != null) {
                    ViewModelColorFilter = viewModel.nameColor;
                }
                updateRegistration(3, ViewModelColorFilter);


                if (ViewModelColorFilter != null) {
                    colorFilterValue = ViewModelColorFilter.get();
                }


                // A null color value unboxes to 0 before it reaches the color filter adapter.
                colorFilter = safeUnbox(colorFilterValue);
            }
            if ((dirtyFlags & 145) != 0) {

                if (viewModel != null) {
                    ViewModelGravity = viewModel.gravity;
                }
                updateRegistration(4, ViewModelGravity);


                if (ViewModelGravity != null) {
                    gravityValue = ViewModelGravity.get();
                }


                // A null gravity unboxes to 0, which is then applied to deviceName as is.
                gravity = safeUnbox(gravityValue);
            }
            if ((dirtyFlags & 161) != 0) {

                if (viewModel != null) {
                    ViewModelImageResource = viewModel.imageRes;
                }
                updateRegistration(5, ViewModelImageResource);


                if (ViewModelImageResource != null) {
                    imageResourceValue = ViewModelImageResource.get();
                }


                // A null resource id unboxes to 0 before it reaches the image adapter.
                imageResource = safeUnbox(imageResourceValue);
            }
        }
        // Mask 192 is 0x80 | 0x40, so device data is re-read only on a full rebind or setDevice.
        if ((dirtyFlags & 192) != 0) {


            if ((dirtyFlags & 192) != 0) {
                if (device != null) {
                    // With a null device, name stays null and alreadyConnected stays false.
                    name = device.deviceName;
                    alreadyConnected = device.alreadyConnected;
                }
                if ((dirtyFlags & 192) != 0) {
                    if (alreadyConnected) {
                        dirtyFlags |= 512;
                        dirtyFlags |= 8192;
                    } else {
                        dirtyFlags |= 256;
                        dirtyFlags |= 4096;
                    }
                }

                // For example, a connected device gets the C_FF_9B_9B_9B color and a VISIBLE
                // status; any other device gets C_FF_F8_F8_F8 and a GONE status.
                textColorRes = (alreadyConnected) ? R.color.C_FF_9B_9B_9B : R.color.C_FF_F8_F8_F8;
                // The color resource is resolved through deviceName's context.
                textColor = getColorFromResource(this.deviceName, textColorRes);
                statusVisibility = (alreadyConnected) ? View.VISIBLE : View.GONE;
            }
        }
        if ((dirtyFlags & 133) != 0) {

            // Alpha is applied only when getBuildSdkInt() is 11 or higher.
            if (getBuildSdkInt() >= Build.VERSION_CODES.HONEYCOMB) {
                this.icon.setAlpha(alpha);
            }
        }
        if ((dirtyFlags & 137) != 0) {

            ImageViewDataBinding.setColorFilter(this.icon, colorFilter);
        }
        if ((dirtyFlags & 161) != 0) {

            ImageViewDataBinding.setImageResource(this.icon, imageResource);
        }
        if ((dirtyFlags & 192) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceName, name);
            this.deviceName.setTextColor(textColor);
            this.status.setVisibility(statusVisibility);
        }
        if ((dirtyFlags & 145) != 0) {

            // Gravity is written only for masks that include 0x10, 0x1 or 0x80.
            this.deviceName.setGravity(gravity);
        }
        if ((dirtyFlags & 131) != 0) {

            this.overlay.setVisibility(overlayVisibility);
        }
    }
}
