/*
 * Binds the live preview screen to a LivePreviewViewModel. Four observable fields drive the
 * overlay and control visibility, the title text, the preview mode icon and the preview mode
 * button's enabled state and alpha. The action and preview mode buttons share one callback,
 * onPositionClick, which routes by position to the current view model. Dirty bits are 0x1 view
 * model, 0x2 controlsVisible, 0x4 url, 0x8 previewModeIcon, 0x10 loading and 0x20 full refresh.
 * Each field's mask combines its own bit, the view model bit and the full-refresh bit.
 */
package com.pi.pilot.go.databinding;

import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.listeners.PositionClickListener;

import com.pi.pi8895.R;
import com.pi.pilot.go.databanding.ImageViewDataBinding;
import com.pi.pilot.go.ui.lookLive.LivePreviewViewModel;

public class ActivityViewLiveBindingImpl extends ActivityViewLiveBinding implements PositionClickListener.OnPositionClickCallback {
    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only the surface view is found by id, in slot 6; slots 0–5 hold the views with
        // expressions, which the constructor reads by index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.surface_view, 6);
    }

    public final RelativeLayout overlayLayout;
    public final ImageView previewModeButton;
    public final TextView titleText;
    /**
     * Created once in the constructor with position 1 and attached to the action button on a full
     * refresh.
     */
    public final View.OnClickListener backClickListener;
    /**
     * The position 2 counterpart, attached to the preview mode button.
     */
    public final View.OnClickListener previewModeClickListener;
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityViewLiveBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ActivityViewLiveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observed slots: the view model and its four fields, in the order of the
        // onFieldChange cases.
        super(bindingComponent, root, 5
                , (android.widget.ImageView) bindings[2]
                , (com.pi.pano.UnStitchedSurfaceView) bindings[6]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.RelativeLayout) bindings[0]
        );
        this.actionButton.setTag(null);
        this.previewModeButton = (android.widget.ImageView) bindings[3];
        this.previewModeButton.setTag(null);
        this.overlayLayout = (android.widget.RelativeLayout) bindings[4];
        this.overlayLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[5];
        this.titleText.setTag(null);
        this.controlLayout.setTag(null);
        this.infoLayout.setTag(null);
        setRootTag(root);
        // Built after the views are assigned and before invalidateAll, so the first pass, which
        // carries 0x20, can attach them.
        this.backClickListener = new PositionClickListener(this, 1);
        this.previewModeClickListener = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is part of every mask tested below (0x23, 0x25, 0x29, 0x31 and 0x20), so a full
            // refresh rewrites every view.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings: 1 controlsVisible, 2
        // url, 3 previewModeIcon, 4 loading.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((LivePreviewViewModel) object, fieldId);
            case 1 :
                return onChangeVisibilityField((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeTitleField((ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeIconField((ObservableField<Integer>) object, fieldId);
            case 4 :
                return onChangePreviewEnabledField((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(LivePreviewViewModel viewModel, int fieldId) {
        // Only fieldId 0 sets a bit; any other property id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVisibilityField(ObservableField<Boolean> VisibilityField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTitleField(ObservableField<java.lang.String> TitleField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIconField(ObservableField<Integer> IconField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePreviewEnabledField(ObservableField<Boolean> PreviewEnabledField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (72 == variableId) {
            setViewModel((LivePreviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(LivePreviewViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags together means a field change during the pass sets new
            // bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LivePreviewViewModel viewModel = this.viewModel;
        int RootViewInt1Int0 = 0;
        int videoViewVisibilityJavaLangBooleanInt0OrVideoViewVisibilityJavaLangBooleanInt0Video = 0;
        boolean viewModelPreviewEnabledInt0AndroidDatabindingAdapterVCommonBooleanUnboxInt = false;
        int viewModelPreviewModeIconInt0AndroidDatabindingAdapterViewTintUnboxInt = 0;
        boolean viewModelPreviewEnabledInt0AndroidDatabindingAdapterVCommonBooleanUnboxNot = false;
        java.lang.Boolean videoViewVisibility = null;
        boolean videoViewVisibilityJavaLangBooleanInt0 = false;
        java.lang.String infoTitle = null;
        java.lang.Integer viewModelPreviewModeIcon = null;
        java.lang.Boolean viewModelPreviewEnabled = null;
        float previewModeButtonAndroidViewViewAlphaViewModelPreviewEnabledInt0AndroidDatabindingAdapterVCommonBooleanUnboxIntFloat0Float10f = 0;

        // Mask 0x23 is view model 0x1 plus controlsVisible 0x2 plus full refresh 0x20.
        if ((dirtyFlags & 0x23L) != 0) {
                ObservableField<Boolean> controlsVisible = null;
                if (viewModel != null) {
                    controlsVisible = viewModel.controlsVisible;
                }
                // Re-registering on each pass moves observation to the field of whichever view
                // model is now set.
                updateRegistration(1, controlsVisible);
                if (controlsVisible != null) {
                    videoViewVisibility = controlsVisible.get();
                }

            // A null field or a null value unboxes to false, so both layouts become GONE; true
            // makes both VISIBLE.
            videoViewVisibilityJavaLangBooleanInt0 = ViewDataBinding.safeUnbox(videoViewVisibility);
            if((dirtyFlags & 0x23L) != 0) {
                if(videoViewVisibilityJavaLangBooleanInt0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                videoViewVisibilityJavaLangBooleanInt0OrVideoViewVisibilityJavaLangBooleanInt0Video = ((videoViewVisibilityJavaLangBooleanInt0) ? (View.VISIBLE) : (View.GONE));

                RootViewInt1Int0 = ((videoViewVisibilityJavaLangBooleanInt0) ? (View.VISIBLE) : (View.GONE));
        }
        // Mask 0x25 adds the url bit 0x4; a null url field leaves infoTitle null for the title
        // text.
        if ((dirtyFlags & 0x25L) != 0) {
                ObservableField<java.lang.String> url = null;
                if (viewModel != null) {
                    url = viewModel.url;
                }
                updateRegistration(2, url);
                if (url != null) {
                    infoTitle = url.get();
                }
        }
        if ((dirtyFlags & 0x29L) != 0) {
                ObservableField<Integer> previewModeIcon = null;
                if (viewModel != null) {
                    previewModeIcon = viewModel.previewModeIcon;
                }
                updateRegistration(3, previewModeIcon);
                if (previewModeIcon != null) {
                    viewModelPreviewModeIcon = previewModeIcon.get();
                }

                // A null icon unboxes to 0, and that 0 is what reaches setImageResource below.
                viewModelPreviewModeIconInt0AndroidDatabindingAdapterViewTintUnboxInt = ViewDataBinding.safeUnbox(viewModelPreviewModeIcon);
        }
        // Mask 0x31 adds the loading bit 0x10; the preview-enabled locals are filled from the view
        // model's loading field.
        if ((dirtyFlags & 0x31L) != 0) {
                ObservableField<Boolean> previewEnabled = null;
                if (viewModel != null) {
                    previewEnabled = viewModel.loading;
                }
                updateRegistration(4, previewEnabled);
                if (previewEnabled != null) {
                    viewModelPreviewEnabled = previewEnabled.get();
                }

            viewModelPreviewEnabledInt0AndroidDatabindingAdapterVCommonBooleanUnboxInt = ViewDataBinding.safeUnbox(viewModelPreviewEnabled);
            if((dirtyFlags & 0x31L) != 0) {
                if(viewModelPreviewEnabledInt0AndroidDatabindingAdapterVCommonBooleanUnboxInt) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // Loading true gives enabled false and alpha 0.5; loading false or null gives
                // enabled true and alpha 1.0.
                viewModelPreviewEnabledInt0AndroidDatabindingAdapterVCommonBooleanUnboxNot = !viewModelPreviewEnabledInt0AndroidDatabindingAdapterVCommonBooleanUnboxInt;
                previewModeButtonAndroidViewViewAlphaViewModelPreviewEnabledInt0AndroidDatabindingAdapterVCommonBooleanUnboxIntFloat0Float10f = ViewDataBinding.safeUnbox(viewModelPreviewEnabledInt0AndroidDatabindingAdapterVCommonBooleanUnboxInt) ? 0.5f : 1.0f;
        }
        // Click listeners are attached only on a full refresh, since they never change after
        // construction.
        if ((dirtyFlags & 0x20L) != 0) {
            this.actionButton.setOnClickListener(backClickListener);
            this.previewModeButton.setOnClickListener(previewModeClickListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.previewModeButton.setEnabled(viewModelPreviewEnabledInt0AndroidDatabindingAdapterVCommonBooleanUnboxNot);
            // The alpha is applied only on Honeycomb and later; on older builds only the enabled
            // state changes.
            if (ViewDataBinding.getBuildSdkInt() >= Build.VERSION_CODES.HONEYCOMB) {
                this.previewModeButton.setAlpha(previewModeButtonAndroidViewViewAlphaViewModelPreviewEnabledInt0AndroidDatabindingAdapterVCommonBooleanUnboxIntFloat0Float10f);
            }
        }
        if ((dirtyFlags & 0x29L) != 0) {
            ImageViewDataBinding.setImageResource(this.previewModeButton, viewModelPreviewModeIconInt0AndroidDatabindingAdapterViewTintUnboxInt);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            this.overlayLayout.setVisibility(videoViewVisibilityJavaLangBooleanInt0OrVideoViewVisibilityJavaLangBooleanInt0Video);
            this.controlLayout.setVisibility(RootViewInt1Int0);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, infoTitle);
        }
    }

    // Position 1 is the action button, position 2 the preview mode button
    @Override
    public final void onPositionClick(int position, android.view.View callbackArg_0) {
        // The view model is read at click time, so a click reaches whichever view model is current
        // and is dropped when none is set.
        switch(position) {
            case 1: {
                LivePreviewViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull1 = (viewModel != null);
                if (viewModelJavaLangObjectNull1) {
                        viewModel.onBackClick();
                }
                break;
            }
            case 2: {
                boolean viewModelJavaLangObjectNull = false;
                LivePreviewViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.previewModeClick();
                }
                break;
            }
        }
    }
}
