/*
 * Binds the clean-cache screen to a CleanCacheViewModel: cacheSizeText shows getCacheSize(), and
 * clearButton calls clearCache() through PositionClickListener number 1. setViewModel and change
 * callbacks set bits in dirtyFlags (0x1 for a new model or whole-object change, 0x2 for field 8,
 * 0x4 for full refresh), and executeBindings consumes them in one snapshot.
 */
package com.pi.pilot.go.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.listeners.PositionClickListener;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.setting.clean.CleanCacheViewModel;

public class ActivityCleanCacheBindingImpl extends ActivityCleanCacheBinding implements PositionClickListener.OnPositionClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewIds;

    static {
        sViewIds = new SparseIntArray();
        // top_layout has no binding expression, so it is found by id and lands in slot 4 of the
        // five-slot array that mapBindings fills.
        sViewIds.put(R.id.top_layout, 4);
    }

    // views
    public final LinearLayout rootLayout;
    public final LinearLayout contentLayout;
    public final TextView cacheSizeText;
    public final TextView clearButton;

    /**
     * All bits start set; the constructor's invalidateAll call narrows this to 0x4.
     */
    public long dirtyFlags = -1L;

    // listeners
    public final View.OnClickListener onClearClick;

    public ActivityCleanCacheBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewIds));
    }

    public ActivityCleanCacheBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observable slot, slot 0, and it is used for the view model.
        super(bindingComponent, root, 1
                , (View) bindings[4]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.cacheSizeText = (TextView) bindings[2];
        this.cacheSizeText.setTag(null);
        this.clearButton = (TextView) bindings[3];
        this.clearButton.setTag(null);
        this.setRootTag(root);
        // listeners
        this.onClearClick = new PositionClickListener(this, 1);
        // The listener must exist before this pass, because the 0x4 bit is what attaches it to
        // clearButton.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (72 == variableId) {
            setViewModel((CleanCacheViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(CleanCacheViewModel viewModel) {
        // Moves slot 0's listener to the new model, so changes on the old one no longer mark this
        // binding dirty.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((CleanCacheViewModel) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeViewModel(CleanCacheViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        // fieldId 8 sets 0x2, which feeds only the 0x7 mask below, so it re-reads the cache size
        // text.
        if (fieldId == 8) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelCacheSize = null;
        CleanCacheViewModel viewModel = this.viewModel;

        // Any of the three bits re-reads getCacheSize(); with no view model the text is set to
        // null.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.getCacheSize()
                viewModelCacheSize = viewModel.getCacheSize();
            }
        }
        // The click listener is attached only on a full refresh.
        if ((dirtyFlags & 0x4L) != 0) {
            this.clearButton.setOnClickListener(onClearClick);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.cacheSizeText, viewModelCacheSize);
        }
    }

    /**
     * Every click is handled the same whatever its position, since this binding has one listener.
     * The model is copied to a local, and a null model makes the click do nothing.
     */
    @Override
    public final void onPositionClick(int position, View callbackArg_0) {
        // localize variables for thread safety
        CleanCacheViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.clearCache();
        }
    }
}
