/*
 * Keeps one text view in step with a GPS popup view model's longitude and latitude. Setting the
 * view model, or getting a change notification from it, sets bits in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under the object lock, reads both
 * coordinates and hands them to TextViewDataBinding.setGps. The text view is found once, in the
 * constructor, from the mapped view array.
 */
package com.pi.pilot.go.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class PopupGpsBindingImpl extends PopupGpsBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.TextView gpsText;

    public PopupGpsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the tagged views into a one-slot array, and slot 0 is the GPS text
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public PopupGpsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.gpsText = (android.widget.TextView) bindings[0];
        // Clears the binding tag that mapBindings used to find the view.
        this.gpsText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 marks a full refresh. It lies inside the 0xf mask that executeBindings
                // tests, so the next pass redraws the text.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 72 is accepted. Any other id returns false, telling the caller the
        // variable does not belong to this layout.
        if (72 == variableId) {
            setViewModel((com.pi.pilot.go.ui.control.camera.GpsPopupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.pi.pilot.go.ui.control.camera.GpsPopupViewModel ViewModel) {
        // Registers this binding as a listener on the view model under local field 0, which is why
        // onFieldChange routes case 0 to onChangeViewModel. A null view model drops the
        // registration.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.pi.pilot.go.ui.control.camera.GpsPopupViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(com.pi.pilot.go.ui.control.camera.GpsPopupViewModel ViewModel, int fieldId) {
        // Field id 0 stands for a change of the whole object and sets bit 0x1. Ids 51 and 65 set
        // 0x2 and 0x4. Any other id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 51) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 65) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the reset happen together under the lock, so a bit set by another
            // thread during a pass stays for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pi.pilot.go.ui.control.camera.GpsPopupViewModel viewModel = mViewModel;
        double viewModelLongitude = 0.0;
        double viewModelLatitude = 0.0;

        if ((dirtyFlags & 0xfL) != 0) {



                    // With no view model, both coordinates stay 0.0 and setGps is still called
                    // with (0.0, 0.0).
                    if (viewModel != null) {
                        // read viewModel.longitude
                        viewModelLongitude = viewModel.getLongitude();
                        // read viewModel.latitude
                        viewModelLatitude = viewModel.getLatitude();
                    }


                    // read com.pi.pilot.go.databanding.TextViewDataBinding.setGps(gpsText, viewModel.longitude,viewModel.latitude)
                    com.pi.pilot.go.databanding.TextViewDataBinding.setGps(this.gpsText, viewModelLongitude, viewModelLatitude);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
