/*
 * Binds a fragment layout to SetPlatformDouYinViewModel. The constructor maps eight views from the
 * inflated root, wraps three buttons in PositionClickListener callbacks and marks everything
 * dirty. Observable fields of the view model report changes through onFieldChange, which sets bits
 * in mDirtyFlags under a lock on this. executeBindings later takes and clears those bits and
 * updates only the views whose bits are set. Clicks return through onPositionClick to the current
 * view model, so buttons do nothing until setViewModel has supplied one.
 */
package com.pi.pilot.go.databinding;

import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.listeners.PositionClickListener;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control2.live2.douYin.SetPlatformDouYinViewModel;

public class FragmentLivePlatformDouyin2BindingImpl extends FragmentLivePlatformDouyin2Binding implements PositionClickListener.OnPositionClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot indexes here must match the casts in the three-argument constructor: bindings[6]
     * becomes the platform name text and bindings[7] the no-login icon.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_platform_name, 6);
        sViewsWithIds.put(R.id.iv_no_login_icon, 7);
    }
    // views
    public final ScrollView rootScrollView;
    public final Group group;
    // click listeners
    public final View.OnClickListener noLoginClickListener;
    public final View.OnClickListener accountClickListener;
    public final View.OnClickListener openPlatformClickListener;

    public FragmentLivePlatformDouyin2BindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an array of eight entries from the root view, and the casts below rely
        // on each view sitting at its expected index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public FragmentLivePlatformDouyin2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable local fields this binding tracks, matching ids 0 to 3
        // handled in onFieldChange.
        super(bindingComponent, root, 4
            , (AppCompatButton) bindings[4]
            , (Button) bindings[2]
            , (ConstraintLayout) bindings[1]
            , (AppCompatImageView) bindings[7]
            , (Button) bindings[3]
            , (TextView) bindings[6]
            );
        // The tags used while mapping are cleared once each view has been picked up.
        this.accountButton.setTag(null);
        this.openPlatformButton.setTag(null);
        this.layout.setTag(null);
        this.rootScrollView = (ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.group = (Group) bindings[5];
        this.group.setTag(null);
        this.logoutButton.setTag(null);
        setRootTag(root);
        // listeners
        noLoginClickListener = new PositionClickListener(this, 2);
        accountClickListener = new PositionClickListener(this, 3);
        openPlatformClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is included in every mask tested in executeBindings (0x13, 0x15, 0x19,
                // 0x1f), so this single bit forces a full pass; it is also the only bit that
                // attaches the click listeners.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is still set, that is, a change has been recorded but
            // executeBindings has not yet consumed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 72 is accepted; any other id returns false so the caller knows this
        // binding has no such variable.
        if (72 == variableId) {
            setViewModel((SetPlatformDouYinViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(SetPlatformDouYinViewModel ViewModel) {
        // Registers the view model as local field 0 so its whole-object change notifications reach
        // onChangeViewModel. The 0x1 bit set below recomputes all three derived groups, since 0x1
        // is in masks 0x13, 0x15 and 0x19.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the local field id given to updateRegistration: 0 view model, 1 loading, 2
        // status text, 3 the field registered as disabled. Returning true tells the framework the
        // change matters and a rebind should be scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SetPlatformDouYinViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelLoading((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelStatusText((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelDisabled((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(SetPlatformDouYinViewModel ViewModel, int fieldId) {
        // fieldId 0 signals that the whole object changed; any other id returns false, so no
        // rebind is requested for it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelLoading(ObservableField<Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelStatusText(ObservableField<String> ViewModelStatusText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelDisabled(ObservableField<Boolean> ViewModelDisabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onPositionClick(int position, View view) {
        if (position == 1) {
            // Each branch reads the view model into a local once, and a null view model turns the
            // click into a no-op.
            SetPlatformDouYinViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.startLive();
            }
        } else if (position == 2) {
            SetPlatformDouYinViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.stopLive();
            }
        } else if (position == 3) {
            SetPlatformDouYinViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.confirmLogout();
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock, so a change arriving while views are
            // being updated sets a fresh bit and is handled on the next pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelStatusTextGet = null;
        ObservableField<Boolean> viewModelLoading = null;
        boolean viewModelLoadingGet = false;
        int layoutVisibility = 0;
        int groupVisibility = 0;
        ObservableField<String> viewModelStatusText = null;
        ObservableField<Boolean> viewModelDisabled = null;
        boolean viewModelDisabledGet = false;
        float buttonAlpha = 0;
        boolean buttonEnabled = false;
        SetPlatformDouYinViewModel viewModel = this.viewModel;

        // 0x1f covers all five bits, and each inner block checks its own mask. For example, a
        // status-text change (0x4) only re-reads the status text: 0x4 & 0x13 and 0x4 & 0x19 are
        // zero, but 0x4 & 0x15 is not.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x13L) != 0) {

                    if (viewModel != null) {
                        viewModelLoading = viewModel.getLoading();
                    }
                    // Re-registers local field 1 to the field just read, so a view model that
                    // returns a new field object keeps being observed.
                    updateRegistration(1, viewModelLoading);


                    if (viewModelLoading != null) {
                        // safeUnbox turns a null Boolean into false, so an unset loading value
                        // counts as not loading.
                        viewModelLoadingGet = ViewDataBinding.safeUnbox(viewModelLoading.get());
                    }
                if((dirtyFlags & 0x13L) != 0) {
                    if(viewModelLoadingGet) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }

                    // the layout is shown while loading is set, the group otherwise
                    layoutVisibility = ((viewModelLoadingGet) ? (View.VISIBLE) : (View.GONE));
                    groupVisibility = ((viewModelLoadingGet) ? (View.GONE) : (View.VISIBLE));
            }

            if ((dirtyFlags & 0x15L) != 0) {

                if (viewModel != null) {
                    viewModelStatusText = viewModel.getStatusText();
                }
                updateRegistration(2, viewModelStatusText);


                if (viewModelStatusText != null) {
                    viewModelStatusTextGet = viewModelStatusText.get();
                }
            }


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        viewModelDisabled = viewModel.getLoading();
                    }
                    updateRegistration(3, viewModelDisabled);


                    if (viewModelDisabled != null) {
                        viewModelDisabledGet = ViewDataBinding.safeUnbox(viewModelDisabled.get());
                    }
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelDisabledGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // Example: a disabled value of true gives buttonEnabled false and alpha 0.5;
                    // false gives enabled buttons at alpha 1.
                    buttonEnabled = ViewDataBinding.safeUnbox(!viewModelDisabledGet);
                    // disabled buttons are dimmed
                    buttonAlpha = ((viewModelDisabledGet) ? (0.5f) : (1f));
            }
        }
        if ((dirtyFlags & 0x13L) != 0) {

            this.layout.setVisibility(layoutVisibility);
            this.group.setVisibility(groupVisibility);
        }
        // Listeners are attached only on a full invalidation (bit 0x10), since the listener
        // objects never change after construction.
        if ((dirtyFlags & 0x10L) != 0) {

            this.accountButton.setOnClickListener(accountClickListener);
            this.openPlatformButton.setOnClickListener(openPlatformClickListener);
            this.logoutButton.setOnClickListener(noLoginClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // setAlpha exists only from API 11, so older devices skip the dimming but still get
            // setEnabled below.
            if(getBuildSdkInt() >= Build.VERSION_CODES.HONEYCOMB) {
                this.openPlatformButton.setAlpha(buttonAlpha);
                this.logoutButton.setAlpha(buttonAlpha);
            }
            this.openPlatformButton.setEnabled(buttonEnabled);
            this.logoutButton.setEnabled(buttonEnabled);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // The status text is shown as the label of logoutButton; a null view model or field
            // passes null text.
            TextViewBindingAdapter.setText(this.logoutButton, viewModelStatusTextGet);
        }
    }
    // dirty flags: 0x1 view model, 0x2 loading, 0x4 status text, 0x8 disabled, 0x10 listeners
    public long mDirtyFlags = 0xffffffffffffffffL;
}
