/*
 * Shows one PitourBean.ListBean in a layout by copying the item's creation time, title, id, photo
 * count, thumbnail and make status into its views. setItem, or setVariable with id 6, stores the
 * item and sets dirty bit 0x1. invalidateAll sets bit 0x2. Either path asks the base class to
 * schedule executeBindings, which reads and clears the bits under the object lock before it
 * touches any view. mItem and mDirtyFlags are the only state the setters and the binding pass
 * share, so every write to the flags happens inside synchronized(this).
 */
package com.pi.pilot.go.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pi.pi8895.R;
import com.pi.pilot.go.databanding.ImageViewDataBinding;
import com.pi.pilot.go.databanding.TextViewDataBinding;
import com.pi.pilot.go.event.PitourBean;
import com.pi.pilot.go.widget.CircleImageView;

public class ItemPitourBindingImpl extends ItemPitourBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // views that carry an id but no binding expression
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_delete, 10);
    }
    // views
    public final RelativeLayout mboundView0;
    public final TextView tvCreatedAt;
    public final TextView tvStatus;
    public final TextView tvTitle;
    public final TextView tvId;
    // dirty flag
    public long mDirtyFlags = -1L;

    public ItemPitourBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and returns an array of 11 slots, one per
        // tagged or id-carrying view. The indices read in the other constructor must match these
        // slot numbers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public ItemPitourBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[7]
            , (ImageView) bindings[10]
            , (CircleImageView) bindings[3]
            , (ImageView) bindings[9]
            , (ImageView) bindings[8]
            , (TextView) bindings[5]
            );
        // The layout marks views that carry expressions with tags so mapBindings can find them.
        // Once the views are in the array, those tags are cleared.
        this.coverView.setTag(null);
        this.avatarView.setTag(null);
        this.badgeView.setTag(null);
        this.maskView.setTag(null);
        // initialize
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCreatedAt = (TextView) bindings[1];
        this.tvCreatedAt.setTag(null);
        this.tvStatus = (TextView) bindings[2];
        this.tvStatus.setTag(null);
        this.tvTitle = (TextView) bindings[4];
        this.tvTitle.setTag(null);
        this.tvId = (TextView) bindings[6];
        this.tvId.setTag(null);
        this.nameView.setTag(null);

        // setRootTag ties this binding to the root view. invalidateAll then forces a first full
        // pass, so the views get data, or the null defaults, even before setItem is called.
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the flags, so any item change already pending is folded
                // into this full rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, Object variable)  {
                boolean variableSet = true;
            // Id 6 is the same id setItem reports through notifyPropertyChanged. Any other id
            // leaves the binding untouched and returns false, so the caller knows the variable is
            // not declared here.
            if (6 == variableId) {
                setItem((PitourBean.ListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(PitourBean.ListBean Item) {
        // Stores the item first, then marks it dirty and notifies listeners. requestRebind
        // schedules the update instead of running it now, so several setter calls in a row cost
        // one pass.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The item is not observed field by field. Changes inside an existing ListBean reach the
        // views only after setItem or invalidateAll.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking the flags and zeroing them in one locked step means a setItem that races with
        // this pass sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the item is null: null texts and status,
        // a hidden cover and mask, and an invisible badge.
        int itemMakeStatusGoneVisibility = 0;
        int itemMakeStatusInvisibleVisibility = 0;
        String itemCreatedAt = null;
        PitourBean.ListBean item = mItem;
        String stringValueOfItemGetId = null;
        String itemPhotoNum = null;
        String itemThumbnail = null;
        String itemTitle = null;
        String itemMakeStatus = null;

        if ((dirtyFlags & 0x3L) != 0) {
                String itemId = null;

                if (item != null) {
                    itemCreatedAt = item.getCreated_at();
                    itemTitle = item.getTitle();
                    itemPhotoNum = item.getPhoto_num();
                    itemThumbnail = item.getThumbnail();
                    itemMakeStatus = item.getMake_status();
                    itemId = item.getId();
                }

                // TextUtils.equals accepts nulls, so a missing item or status simply counts as not
                // equal to "2".
                boolean itemMakeStatusEquals2 = TextUtils.equals("2", itemMakeStatus);
                // String.valueOf turns a null id into the text "null", and tvId shows that text
                // for an item without an id or when no item is set.
                stringValueOfItemGetId = String.valueOf(itemId);
            if((dirtyFlags & 0x3L) != 0) {
                if(itemMakeStatusEquals2) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }

            // Example: status "2" makes the cover and mask VISIBLE. Any other value, such as "1"
            // or null, makes them GONE, which removes them from layout.
            itemMakeStatusGoneVisibility = itemMakeStatusEquals2 ? View.VISIBLE : View.GONE;
            // The badge uses INVISIBLE instead of GONE, so it keeps its space in the layout when
            // hidden.
            itemMakeStatusInvisibleVisibility = itemMakeStatusEquals2 ? View.VISIBLE : View.INVISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.coverView.setVisibility(itemMakeStatusGoneVisibility);
            // Thumbnail, status and photo count go through project adapters in
            // ImageViewDataBinding and TextViewDataBinding, which receive the raw strings, null
            // included. Plain texts use the standard TextViewBindingAdapter.
            ImageViewDataBinding.setPitourThumbnail(this.avatarView, itemThumbnail);
            this.badgeView.setVisibility(itemMakeStatusInvisibleVisibility);
            this.maskView.setVisibility(itemMakeStatusGoneVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCreatedAt, itemCreatedAt);
            TextViewDataBinding.setPitourStatus(this.tvStatus, itemMakeStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvId, stringValueOfItemGetId);
            TextViewDataBinding.setTourNum(this.nameView, itemPhotoNum);
        }
    }

}
