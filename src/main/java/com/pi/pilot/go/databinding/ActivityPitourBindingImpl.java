/*
 * Binds a list view model to a recycler view and an alternate panel, mboundView2, by watching the
 * view model and three of its observables. Each of these has a bit in mDirtyFlags: 0x1 for the
 * view model, 0x2 for slot 1, 0x4 for the list and 0x8 for slot 3, while 0x10 invalidates
 * everything. executeBindings uses the slot-3 flag and the list size to choose whether the
 * recycler view or the panel is visible. On any change it hands the list, the item click listener
 * and both flags to PitourRecyclerViewDataBinding.showListData.
 */
package com.pi.pilot.go.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pi.pi8895.R;
import com.pi.pilot.go.databanding.PitourRecyclerViewDataBinding;

public class ActivityPitourBindingImpl extends ActivityPitourBinding   {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_layout, 3);
        // Slots 0 to 2 are the root, the recycler view and the alternate panel, found by binding
        // tags. Slots 3 and 4 have ids.
        sViewsWithIds.put(R.id.swipe_recycler_view, 4);
    }
    // views
    public final android.widget.RelativeLayout mboundView0;
    public final android.widget.LinearLayout mboundView2;

    public ActivityPitourBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 is the size of the bindings array, slots 0 through 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivityPitourBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed local fields, matching the four cases of onFieldChange.
        super(bindingComponent, root, 4
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.pi.pilot.go.widget.SwipeRefreshView) bindings[4]
            , (View) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is in both masks used in executeBindings, 0x1d and 0x1f, so a full pass updates
            // both the visibility and the list data.
            mDirtyFlags = 0x10L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case sets the bit for its slot. executeBindings decides which observable each of
        // slots 1 to 3 holds through updateRegistration.
        switch (localFieldId) {
        case 0 :
            return onChangeViewModel((com.pi.pilot.go.ui.setting.pitour.PitourViewModel) object, fieldId);
        case 1 :
            return onChangeLoading((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        case 2 :
            return onChangeList((androidx.databinding.ObservableArrayList<com.pi.pilot.go.event.PitourBean.ListBean>) object, fieldId);
        case 3 :
            return onChangeEmpty((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(com.pi.pilot.go.ui.setting.pitour.PitourViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLoading(androidx.databinding.ObservableField<java.lang.Boolean> Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is outside mask 0x1d, so this change reruns only showListData and
                    // leaves the visibilities as they were.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeEmpty(androidx.databinding.ObservableField<java.lang.Boolean> Empty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 feeds both the visibility choice (mask 0x1d) and showListData.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeList(androidx.databinding.ObservableArrayList<com.pi.pilot.go.event.PitourBean.ListBean> List, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 lets the next pass reread the list size when the visibility depends
                    // on it.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 72 is handled. Any other id returns false.
        if (72 == variableId) {
            setViewModel((com.pi.pilot.go.ui.setting.pitour.PitourViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.pi.pilot.go.ui.setting.pitour.PitourViewModel ViewModel) {
        // Slot 0 moves to the new view model, so the old one's changes stop reaching
        // onChangeViewModel.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and cleared under the lock, so changes made during this pass set bits for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pi.pilot.go.ui.setting.pitour.PitourViewModel viewModel = mViewModel;
        PitourRecyclerViewDataBinding.OnItemClickListener viewModelAdapter = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelLoading = null;
        androidx.databinding.ObservableArrayList<com.pi.pilot.go.event.PitourBean.ListBean> viewModelList = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelEmpty = null;
        java.lang.Boolean viewModelLoadingGet = null;
        java.lang.Boolean viewModelEmptyGet = null;
        boolean viewModelLoadingGetValue = false;
        boolean viewModelEmptyGetValue = false;
        boolean viewModelEmptyGetValueViewModelListSize = false;
        int mboundView2AndroidViewViewGONEMboundView2AndroidViewViewVISIBLE = 0;
        int recyclerViewAndroidViewViewVISIBLERecyclerViewAndroidViewViewGONE = 0;

        if ((dirtyFlags & 0x1fL) != 0) {


                // With no view model, every observable stays null: both flags unbox to false and
                // the list counts as empty.
                if (viewModel != null) {
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.itemClickListener;
                    // read viewModel.loading
                    viewModelLoading = viewModel.lastPage;
                    // read viewModel.list
                    viewModelList = viewModel.list;
                    // read viewModel.empty
                    viewModelEmpty = viewModel.loading;
                }
                // Slots follow the current view model: slot 1 holds the field read from lastPage,
                // slot 2 the list and slot 3 the field read from loading.
                updateRegistration(1, viewModelLoading);
                updateRegistration(2, viewModelList);
                updateRegistration(3, viewModelEmpty);


                if (viewModelLoading != null) {
                    // read viewModel.loading.get()
                    viewModelLoadingGet = viewModelLoading.get();
                }
                if (viewModelEmpty != null) {
                    // read viewModel.empty.get()
                    viewModelEmptyGet = viewModelEmpty.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.get())
                viewModelLoadingGetValue = ViewDataBinding.safeUnbox(viewModelLoadingGet);
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.empty.get())
                viewModelEmptyGetValue = ViewDataBinding.safeUnbox(viewModelEmptyGet);
            if((dirtyFlags & 0x1dL) != 0) {
                // Bit 0x80 is set only in the local copy. It makes the next block read the list
                // size, which is not needed when the flag is true.
                if(viewModelEmptyGetValue) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // viewModel.list.size() is only read when viewModel.empty.get() is false
        if ((dirtyFlags & 0x80L) != 0) {
                // read viewModel.list.size() > 0
                viewModelEmptyGetValueViewModelListSize = ((viewModelList != null) ? (viewModelList.size()) : (0)) > (0);
        }
        if ((dirtyFlags & 0x1dL) != 0) {


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.empty.get()) ? true : viewModel.list.size() > 0
                if (viewModelEmptyGetValue) {
                    viewModelEmptyGetValueViewModelListSize = true;
                }
            if((dirtyFlags & 0x1dL) != 0) {
                if(viewModelEmptyGetValueViewModelListSize) {
                        dirtyFlags |= 0x40L | 0x400L;
                }
                else {
                        dirtyFlags |= 0x20L | 0x200L;
                }
            }


                // true shows the recycler view and hides mboundView2; false does the reverse.
                recyclerViewAndroidViewViewVISIBLERecyclerViewAndroidViewViewGONE = ((viewModelEmptyGetValueViewModelListSize)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                mboundView2AndroidViewViewGONEMboundView2AndroidViewViewVISIBLE = ((viewModelEmptyGetValueViewModelListSize)) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }
        // batch finished
        if ((dirtyFlags & 0x1dL) != 0) {
            // api target 1

            this.mboundView2.setVisibility(mboundView2AndroidViewViewGONEMboundView2AndroidViewViewVISIBLE);
            this.recyclerView.setVisibility(recyclerViewAndroidViewViewVISIBLERecyclerViewAndroidViewViewGONE);
        }
        // Runs on any of the five bits, 0x2 alone included, so showListData always gets the latest
        // list, listener, slot-3 value and slot-1 value, in that order of flags.
        if ((dirtyFlags & 0x1fL) != 0) {
            // api target 1

            PitourRecyclerViewDataBinding.showListData(this.recyclerView, viewModelList, viewModelAdapter, viewModelEmptyGetValue, viewModelLoadingGetValue);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
