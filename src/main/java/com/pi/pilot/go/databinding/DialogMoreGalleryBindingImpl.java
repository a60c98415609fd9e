/*
 * Binds a GalleryMoreViewModel to a details panel for one file entity: name, mode, path, date,
 * resolution, fps, codec, size and a thumbnail. Two observables are watched: slot 1 holds the
 * model and slot 0 holds its expanded ObservableField, which drives the root view's visibility.
 * executeBindings acts on bits 0x1 (expanded changed), 0x2 (model set or whole-model change), 0x4
 * (model field 30) and 0x8 (initial bind). It re-registers slot 0 on the current model's field and
 * fills the texts from the entity, formatting resolution, fps and size. A tap on the thumbnail
 * calls the model's hide().
 */
package com.pi.pilot.go.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pi.pi8895.R;
import com.pi.pilot.go.databanding.TextViewDataBinding;
import com.pi.pilot.go.ui.control.gallery.GalleryMoreViewModel;
import com.pi.pilot.go.utils.FormatUtils;
import com.pi.pilot.open.core.entity.PiFileEntries;

import app.ui.listeners.PositionClickListener;

public class DialogMoreGalleryBindingImpl extends DialogMoreGalleryBinding implements PositionClickListener.OnPositionClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No ids are mapped, so all twelve views are found by their binding tags.
     */
    public static final SparseIntArray sViewsWithIds = null;
    // views
    public final RelativeLayout rootLayout;
    public final LinearLayout fpsRow;
    public final LinearLayout resolutionRow;
    public final TextView dateView;
    public final TextView fpsView;
    public final TextView pathView;
    public final ImageView thumbnailView;
    public final TextView codecView;
    public final TextView resolutionView;
    public final TextView modeView;
    public final TextView nameView;
    public final TextView sizeView;
    // listeners
    public final android.view.View.OnClickListener clickListener;
    // property
    public long dirtyFlags = -1L;

    public DialogMoreGalleryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Twelve slots, indexes 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public DialogMoreGalleryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the expanded field and 1 for the model.
        super(bindingComponent, root, 2);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView = (TextView) bindings[1];
        this.nameView.setTag(null);
        this.modeView = (TextView) bindings[10];
        this.modeView.setTag(null);
        this.thumbnailView = (ImageView) bindings[11];
        this.thumbnailView.setTag(null);
        this.pathView = (TextView) bindings[2];
        this.pathView.setTag(null);
        this.dateView = (TextView) bindings[3];
        this.dateView.setTag(null);
        this.resolutionView = (TextView) bindings[4];
        this.resolutionView.setTag(null);
        this.resolutionRow = (LinearLayout) bindings[5];
        this.resolutionRow.setTag(null);
        this.fpsView = (TextView) bindings[6];
        this.fpsView.setTag(null);
        this.fpsRow = (LinearLayout) bindings[7];
        this.fpsRow.setTag(null);
        this.codecView = (TextView) bindings[8];
        this.codecView.setTag(null);
        this.sizeView = (TextView) bindings[9];
        this.sizeView.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override public void invalidateAll() {
        synchronized(this) {
            // 0x8 is part of both masks, 0xb and 0xe. So the first pass sets visibility, all texts
            // and the thumbnail listener.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 carries the expanded field and slot 1 the model, and each goes to its own handler
        // and bits.
        switch (localFieldId) {
            case 0 :
                return onChangeVisibleField((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModel((GalleryMoreViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeVisibleField(ObservableField<Boolean> VisibleField, int fieldId) {
        // A change to the field's value arrives as field id 0 and sets 0x1, which only the
        // visibility mask 0xb includes.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModel(GalleryMoreViewModel ViewModel, int fieldId) {
        // Field id 0 sets 0x2, which both masks include. Field 30 sets 0x4, which only the
        // file-info mask 0xe includes, so it refreshes the texts without touching visibility.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 30) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 73 is handled; any other id returns false.
        if (73 == variableId) {
            setViewModel((GalleryMoreViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Registers the model at slot 1. The visible field gets its own registration at slot 0 during
     * executeBindings().
     */
    @Override public void setViewModel(GalleryMoreViewModel ViewModel) {
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change marked during the pass stays pending.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // model
        final GalleryMoreViewModel ViewModel = this.viewModel;
        ObservableField<Boolean> VisibleField = null;
        PiFileEntries.PiFileEntity piFile = null;
        // file fields
        String nameField = null;
        String modeField = null;
        String fpsField = null;
        String codecField = null;
        String absolutePathField = null;
        String dateTimeZoneField = null;
        int heightField = 0;
        int widthField = 0;
        long sizeField = 0L;
        boolean isVideo = false;
        // formatted values
        String resolutionText = null;
        String fpsText = null;
        String sizeText = null;
        int rootVisibility = 0;
        int videoRowVisibility = 0;
        boolean visible = false;

        if ((dirtyFlags & 0xfL) != 0) {
            // Worked trace: expanded.set(false) reaches onChangeVisibleField and sets 0x1. Since
            // 0xb & 0x1 is nonzero, the root is hidden. Since 0xe & 0x1 is zero, the texts stay as
            // they are.
            if ((dirtyFlags & 0xbL) != 0) {
                if (ViewModel != null) {
                    VisibleField = ViewModel.expanded;
                }
                // Registering on every such pass makes slot 0 follow whichever expanded field the
                // current model holds. A null model passes null, and safeUnbox of null gives
                // false, so the root becomes GONE.
                updateRegistration(0, VisibleField);

                visible = safeUnbox(VisibleField != null ? VisibleField.get() : null);
                if ((dirtyFlags & 0xbL) != 0) {
                    dirtyFlags |= (visible) ? 0x20L : 0x10L;
                }
                rootVisibility = (visible) ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0xeL) != 0) {
                if (ViewModel != null) {
                    piFile = ViewModel.entity;
                }
                // With no entity, every text stays null, the numbers stay 0 and isVideo stays
                // false.
                if (piFile != null) {
                    nameField = piFile.name;
                    heightField = piFile.height;
                    modeField = piFile.mode;
                    fpsField = piFile.fps;
                    sizeField = piFile.size;
                    isVideo = piFile.isVideo;
                    codecField = piFile.codec;
                    absolutePathField = piFile.absolutePath;
                    widthField = piFile.width;
                    dateTimeZoneField = piFile.dateTimeZone;
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    dirtyFlags |= (isVideo) ? 0x80L : 0x40L;
                }
                // Example: width 1920 and height 1080 become the strings "1920" and "1080", passed
                // in that order to the resolution format string. A missing entity passes "0" and
                // "0".
                String heightText = String.valueOf(heightField);
                // Formatted through the view's own resources, using the view_more_info_fps string
                // with the fps value as its argument.
                fpsText = fpsView.getResources().getString(R.string.view_more_info_fps, fpsField);
                sizeText = FormatUtils.formatSizeNoDecimals(sizeField);
                // fps and codec rows are only shown for videos
                videoRowVisibility = (isVideo) ? View.VISIBLE : View.GONE;
                String widthText = String.valueOf(widthField);
                resolutionText = resolutionView.getResources().getString(R.string.view_more_info_resolution, widthText, heightText);
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Shows or hides the whole panel through its root view.
            this.rootLayout.setVisibility(rootVisibility);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.nameView, nameField);
            this.nameView.setText(nameField);
            // Mode, path and date go through TextViewDataBinding helpers. The path helper also
            // receives isVideo, and the date helper also receives the name.
            TextViewDataBinding.setPiModel(this.modeView, modeField);
            TextViewDataBinding.covertPath(this.pathView, absolutePathField, isVideo);
            this.dateView.setText(dateTimeZoneField);
            TextViewDataBinding.covertDate(this.dateView, dateTimeZoneField, nameField);
            TextViewBindingAdapter.setText(this.resolutionView, resolutionText);
            this.resolutionView.setText(resolutionText);
            // The resolution row and the fps row share videoRowVisibility. The codec text is set
            // either way.
            this.resolutionRow.setVisibility(videoRowVisibility);
            TextViewBindingAdapter.setText(this.fpsView, fpsText);
            this.fpsView.setText(fpsText);
            this.fpsRow.setVisibility(videoRowVisibility);
            TextViewBindingAdapter.setText(this.codecView, codecField);
            this.codecView.setText(codecField);
            TextViewBindingAdapter.setText(this.sizeView, sizeText);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Attached only on a pass that carries bit 0x8.
            this.thumbnailView.setOnClickListener(clickListener);
        }
    }

    // Listener Stub Implementations
    @Override public final void onPositionClick(int position, android.view.View callbackArg_0) {
        final GalleryMoreViewModel viewModel = this.viewModel;
        if ((viewModel != null ? true : false)) {
            // With a non-null model, every position calls hide().
            viewModel.hide();
        }
    }
}
