/*
 * Binds a gallery screen's views to a GalleryViewModel through a dirty-bit scheme. Observable
 * changes and setters mark bits in mDirtyFlags and request a rebind. executeBindings then takes
 * and clears those bits and updates only the views whose masks they hit. It also pushes list data
 * into the RecyclerView through GalleryRecyclerViewDataBinding and forwards the model to the
 * included title binding. The delete and download clicks are routed back through onPositionClick
 * to the model.
 */
package com.pi.pilot.go.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.PositionClickListener;

import com.pi.pi8895.R;
import com.pi.pilot.go.databanding.GalleryRecyclerViewDataBinding;
import com.pi.pilot.go.ui.control.gallery.GalleryViewModel;
import com.pi.pilot.open.client.PiCameraLinker;
import com.pi.pilot.open.core.entity.PiFileEntries;

import java.util.List;

public class ActivityControlGalleryBindingImpl extends ActivityControlGalleryBinding implements PositionClickListener.OnPositionClickCallback {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout mboundView0;
    public final LinearLayout mboundView1;
    public final TextView mboundView2;
    public final TextView mboundView3;
    public final View.OnClickListener mCallback22;
    public final View.OnClickListener mCallback23;
    public long mDirtyFlags;

    static {
        // Eight binding slots for the root view; slot 7 holds the included title layout, which
        // becomes a child binding rather than a plain view.
        sIncludes = new IncludedLayouts(8);
        sIncludes.setIncludes(
            0,
            new String[]{"control_title_gallery"},
            new int[]{7},
            new int[]{R.layout.control_title_gallery});
        sViewsWithIds = null;
    }

    public ActivityControlGalleryBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    /**
     * The bindings array indices follow the layout: 3 and 4 are the action row and its delete
     * text, 1 is the list, and 7 is the title binding. The local field count of 2 matches the two
     * cases in onFieldChange.
     */
    public ActivityControlGalleryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (LinearLayout) bindings[3]
            , (TextView) bindings[4]
            , (RecyclerView) bindings[1]
            , (ControlTitleGalleryBinding) bindings[7]
        );
        this.mDirtyFlags = -1L;
        // Clearing the tags left by the layout for mapBindings stops them from being mistaken for
        // binding markers later.
        this.linearLayout.setTag(null);
        this.textView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[2];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[5];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[6];
        this.mboundView3.setTag(null);
        this.recyclerView.setTag(null);
        setContainedBinding(this.controlTitleBinding);
        setRootTag(root);
        // The ids 1 and 2 are what onPositionClick switches on to tell delete from download.
        this.mCallback22 = new PositionClickListener(this, 1);
        this.mCallback23 = new PositionClickListener(this, 2);
        // This marks everything dirty so the first executeBindings fills in every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if this binding has dirty bits or if the included title binding
        // still has some of its own.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (controlTitleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns 0x80 instead of OR-ing it. That is enough because 0x80 appears in every
            // mask that executeBindings tests, so all views are rebound.
            mDirtyFlags = 128L;
        }
        controlTitleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the view model registered in setGalleryViewModel, and field 1 is the
        // contained title binding.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((GalleryViewModel) object, fieldId);
            case 1:
                return onChangeTitleBinding((ControlTitleGalleryBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Each observed model field maps to its own bit, from 0x4 up to 0x40, and 0x1 means the whole
     * model. An unknown field id returns false, so no rebind is requested.
     */
    public final boolean onChangeViewModel(GalleryViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 53) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 59) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 98) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 103) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 97) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeTitleBinding(ControlTitleGalleryBinding TitleBinding, int fieldId) {
        // Only a whole-object change on the title binding sets bit 0x2, and no mask in
        // executeBindings tests that bit.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 72 is the only one this layout accepts; any other id returns false so the
        // caller can try elsewhere.
        if (72 == variableId) {
            setGalleryViewModel((GalleryViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setGalleryViewModel(GalleryViewModel GalleryViewModel) {
        // Registering as local field 0 swaps the observer from any previous model to this one, so
        // its later changes arrive in onFieldChange.
        updateRegistration(0, GalleryViewModel);
        this.galleryViewModel = GalleryViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and zeroed under the lock, so changes made during binding set
        // fresh bits and schedule another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GalleryViewModel galleryViewModel = this.galleryViewModel;
        String itemCountText = null;
        PiCameraLinker galleryViewModelCameraLinker = null;
        List<PiFileEntries.PiFileEntity> galleryViewModelListData = null;
        List<PiFileEntries.PiFileEntity> galleryViewModelLocalData = null;
        GalleryRecyclerViewDataBinding.OnItemClickListener galleryViewModelOnItemClickListener = null;
        int showWay = 0;
        boolean galleryViewModelEditMode = false;
        int actionLayoutVisibility = 0;
        int emptyLayoutVisibility = 0;
        int recyclerViewVisibility = 0;
        int downloadVisibility = 0;

        // Masks by bit: 0x1 model, 0x4 field 53, 0x8 field 59, 0x10 field 98, 0x20 field 103, 0x40
        // field 97, 0x80 full invalidate. For example, a field-53 change gives 0x4, which hits
        // 0x85 and 0xbd but not 0x91, so only list visibility and list data are redone.
        if ((dirtyFlags & 0xfdL) != 0) {
            if ((dirtyFlags & 0xbdL) != 0) {
                // With a null model every value keeps its default: null lists, count 0, edit flag
                // false.
                if (galleryViewModel != null) {
                    galleryViewModelLocalData = galleryViewModel.localMediaEntities;
                    galleryViewModelOnItemClickListener = galleryViewModel.itemClickListener;
                    galleryViewModelCameraLinker = galleryViewModel.getCameraLinker();
                    galleryViewModelEditMode = galleryViewModel.loading;
                    showWay = galleryViewModel.showWay;
                    galleryViewModelListData = galleryViewModel.displayedEntities;
                }

                if ((dirtyFlags & 0x91L) != 0) {
                    if (galleryViewModelEditMode) {
                        dirtyFlags |= 0x2000L;
                    }
                    else {
                        dirtyFlags |= 0x1000L;
                    }
                }

                // the action layout is only shown in edit mode
                actionLayoutVisibility = ((dirtyFlags & 0x91L) != 0 && !galleryViewModelEditMode) ? View.GONE : View.VISIBLE;

                if ((dirtyFlags & 0x85L) != 0) {
                    int listDataSize = 0;
                    if (galleryViewModelListData != null) {
                        listDataSize = galleryViewModelListData.size();
                    }
                    // A null list counts as size 0. For example, three entries make the list
                    // VISIBLE and the empty layout GONE, while zero entries do the reverse.
                    boolean greaterThanZero = listDataSize > 0;

                    if ((dirtyFlags & 0x85L) != 0) {
                        if (greaterThanZero) {
                            dirtyFlags |= 0x200L | 0x800L;
                        } else {
                            dirtyFlags |= 0x100L | 0x400L;
                        }
                    }

                    // the list is shown when it has entries, the empty layout otherwise
                    recyclerViewVisibility = greaterThanZero ? View.VISIBLE : View.GONE;
                    emptyLayoutVisibility = greaterThanZero ? View.GONE : View.VISIBLE;
                }
            }
            if ((dirtyFlags & 0x81L) != 0) {
                boolean galleryViewModelDownloadHidden = false;
                if (galleryViewModel != null) {
                    // When localMode is true the download view becomes INVISIBLE, so it keeps its
                    // space in the row rather than collapsing.
                    galleryViewModelDownloadHidden = galleryViewModel.localMode;
                }
                if ((dirtyFlags & 0x81L) != 0) {
                    if (galleryViewModelDownloadHidden) {
                        dirtyFlags |= 0x8000L;
                    }
                    else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                downloadVisibility = galleryViewModelDownloadHidden ? View.INVISIBLE : View.VISIBLE;
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                int itemCount = 0;
                if (galleryViewModel != null) {
                    // A null model shows a count of 0, formatted into the file_itemcount string
                    // resource.
                    itemCount = galleryViewModel.getSelectedCount();
                }
                itemCountText = this.mboundView2.getResources().getString(R.string.file_itemcount,
                        Integer.valueOf(itemCount));
            }
        }

        // Each view is written only when its own mask matches, so unrelated field changes leave it
        // untouched.
        if ((dirtyFlags & 0x91L) != 0L) {
            this.linearLayout.setVisibility(actionLayoutVisibility);
        }
        // The listeners never change, so they are attached only on a full invalidate.
        if ((dirtyFlags & 0x80L) != 0L) {
            this.textView.setOnClickListener(mCallback22);
            this.mboundView3.setOnClickListener(mCallback23);
        }
        if ((dirtyFlags & 0x85L) != 0L) {
            this.mboundView1.setVisibility(emptyLayoutVisibility);
            this.recyclerView.setVisibility(recyclerViewVisibility);
        }
        if ((dirtyFlags & 0xc1L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView2, itemCountText);
        }
        if ((dirtyFlags & 0x81L) != 0L) {
            this.mboundView3.setVisibility(downloadVisibility);
            // The title binding receives the model whenever the whole model or everything is
            // invalidated.
            this.controlTitleBinding.setModel(galleryViewModel);
        }
        if ((dirtyFlags & 0xbdL) != 0L) {
            GalleryRecyclerViewDataBinding.galleryShowListData(this.recyclerView, galleryViewModelCameraLinker,
                    galleryViewModelListData, galleryViewModelLocalData, showWay, galleryViewModelOnItemClickListener,
                    galleryViewModelEditMode);
        }
        // The child binding is flushed on every pass, even when none of this binding's bits were
        // set.
        ViewDataBinding.executeBindingsOn(this.controlTitleBinding);
    }

    @Override
    public final void onPositionClick(int viewId, View view) {
        switch (viewId) {
            case 1:
                {
                    // A click that arrives while no model is set is ignored for both delete and
                    // download.
                    boolean galleryViewModelNull = false;
                    GalleryViewModel ViewModel = this.galleryViewModel;
                                        galleryViewModelNull = (ViewModel) != (null);
                                        if (galleryViewModelNull) {


                                            ViewModel.onDelete();
                                        }
                    break;
                }
            case 2:
                {
                    boolean galleryViewModelNull1 = false;
                    GalleryViewModel ViewModel1 = this.galleryViewModel;
                                        galleryViewModelNull1 = (ViewModel1) != (null);
                                        if (galleryViewModelNull1) {


                                            ViewModel1.onDownload();
                                        }
                    break;
                }
        }
    }
}
