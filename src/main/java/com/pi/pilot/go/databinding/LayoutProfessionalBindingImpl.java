/*
 * Drives a camera pro-settings bar from two view models: a ProViewModel that lists the available
 * settings and holds the selected one, and a ControlBaseViewModel whose loading flag dims and
 * disables the bar. Setters and observed-field callbacks only OR bits into mDirtyFlags and request
 * a rebind. executeBindings later snapshots those bits, recomputes only the values whose masks are
 * hit, and pushes them to the five icons and six included panels. Icon clicks return through
 * onPositionClick, which calls selectPro on the pro model. The same model is handed to every
 * included panel, and each include's pending bindings run at the end of the same pass.
 */
package com.pi.pilot.go.databinding;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.pi.pilot.go.base.BaseLoadingWrapperViewModel;
import com.pi.pilot.go.ui.control.ControlBaseViewModel;
import com.pi.pilot.go.ui.control.camera.ProViewModel;

import java.util.List;

import app.ui.listeners.PositionClickListener;

/**
 * Binds the professional-settings bar. It has five icons that pick a setting and six included
 * panels, one per setting, with iso split into an auto panel and a manual panel. Icon clicks come
 * back through onPositionClick with the position given to each PositionClickListener.
 */
public class LayoutProfessionalBindingImpl extends LayoutProfessionalBinding implements PositionClickListener.OnPositionClickCallback {

    /**
     * The six included layouts sit inside binding slot 0, the LinearLayout root, and land in slots
     * 6 to 11 in the listed order. The constructor's casts read them back by those same numbers.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Twelve slots in all: 0 is the container, 1 to 5 are the icons and 6 to 11 are the
        // includes.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[] {"pro_exposure", "pro_iso_auto", "pro_iso_manual", "pro_ev", "pro_wb", "pro_distance"},
            new int[] {6,7,8,9,10,11},
            new int[] {com.pi.pi8895.R.layout.pro_exposure, com.pi.pi8895.R.layout.pro_iso_auto,
                com.pi.pi8895.R.layout.pro_iso_manual, com.pi.pi8895.R.layout.pro_ev, com.pi.pi8895.R.layout.pro_wb,
                com.pi.pi8895.R.layout.pro_distance});
        // No view is located by id alone; every bound view is found through its layout tag or its
        // include.
        sViewsWithIds = null;
    }
    // Bits 0x1-0x8 track the observed fields and variables, 0x10 and 0x20 property changes
    // of the pro view model, 0x40 a full rebind.
    public long mDirtyFlags = -1L;
    /**
     * Root of the layout; its alpha is set from the loading flag in executeBindings.
     */
    public final android.widget.LinearLayout mContainer;
    public final ProExposureBinding mIncludeExposure;
    public final ProIsoAutoBinding mIncludeIsoAuto;
    public final ProIsoManualBinding mIncludeIsoManual;
    public final ProEvBinding mIncludeEv;
    public final ProWbBinding mIncludeWb;
    public final ProDistanceBinding mIncludeDistance;
    /**
     * Built once in the constructor and attached to the icons only on a full rebind, because they
     * never change.
     */
    public final android.view.View.OnClickListener mEvClickListener;
    public final android.view.View.OnClickListener mWbClickListener;
    public final android.view.View.OnClickListener mDistanceClickListener;
    public final android.view.View.OnClickListener mExposureClickListener;
    public final android.view.View.OnClickListener mIsoClickListener;

    public LayoutProfessionalBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and fills the 12 slots that the second constructor casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public LayoutProfessionalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed local fields, matching ids 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            );
        // The layout tags were only needed by mapBindings, so they are cleared once the views are
        // captured.
        this.ivAperture.setTag(null);
        this.ivShutter.setTag(null);
        this.ivIso.setTag(null);
        this.ivExposure.setTag(null);
        this.ivWhiteBalance.setTag(null);
        this.mIncludeExposure = (com.pi.pilot.go.databinding.ProExposureBinding) bindings[6];
        // Marks each include as contained in this binding.
        setContainedBinding(this.mIncludeExposure);
        this.mContainer = (android.widget.LinearLayout) bindings[0];
        this.mContainer.setTag(null);
        this.mIncludeIsoAuto = (com.pi.pilot.go.databinding.ProIsoAutoBinding) bindings[7];
        setContainedBinding(this.mIncludeIsoAuto);
        this.mIncludeIsoManual = (com.pi.pilot.go.databinding.ProIsoManualBinding) bindings[8];
        setContainedBinding(this.mIncludeIsoManual);
        this.mIncludeEv = (com.pi.pilot.go.databinding.ProEvBinding) bindings[9];
        setContainedBinding(this.mIncludeEv);
        this.mIncludeWb = (com.pi.pilot.go.databinding.ProWbBinding) bindings[10];
        setContainedBinding(this.mIncludeWb);
        this.mIncludeDistance = (com.pi.pilot.go.databinding.ProDistanceBinding) bindings[11];
        setContainedBinding(this.mIncludeDistance);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Positions 1 to 5 must match the cases in onPositionClick. For example, position 1 selects
        // "exposure", and that listener is attached to ivIso in executeBindings.
        this.mEvClickListener = new PositionClickListener(this, 3);
        this.mWbClickListener = new PositionClickListener(this, 4);
        this.mDistanceClickListener = new PositionClickListener(this, 5);
        this.mExposureClickListener = new PositionClickListener(this, 1);
        this.mIsoClickListener = new PositionClickListener(this, 2);
        // Runs last because invalidateAll calls into every include, so all six must already be
        // assigned. The first pass is then a full rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs. 0x40 is part of every mask that executeBindings tests on the
        // change bits (0x7f, 0x64, 0x56, 0x46, 0x5d, 0x54, 0x49 and 0x44), so this one bit
        // recomputes and reapplies everything.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        mIncludeExposure.invalidateAll();
        mIncludeIsoAuto.invalidateAll();
        mIncludeIsoManual.invalidateAll();
        mIncludeEv.invalidateAll();
        mIncludeWb.invalidateAll();
        mIncludeDistance.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mIncludeExposure.hasPendingBindings()) {
            return true;
        }
        if (mIncludeIsoAuto.hasPendingBindings()) {
            return true;
        }
        if (mIncludeIsoManual.hasPendingBindings()) {
            return true;
        }
        if (mIncludeEv.hasPendingBindings()) {
            return true;
        }
        if (mIncludeWb.hasPendingBindings()) {
            return true;
        }
        if (mIncludeDistance.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBooleanField((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeProStringField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeProViewModel((com.pi.pilot.go.ui.control.camera.ProViewModel) object, fieldId);
            case 3 :
                return onChangeControlViewModel((com.pi.pilot.go.ui.control.ControlBaseViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole object changed and sets the same 0x4 as replacing the model. 0x10
     * for field 28 reaches only the selection, iso and exposure-type masks (0x56, 0x5d, 0x54).
     * 0x20 for field 87 reaches only icon visibility (0x64).
     */
    public final boolean onChangeProViewModel(com.pi.pilot.go.ui.control.camera.ProViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 28) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 87) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x2 only reaches the selection masks 0x56 and 0x46, so a new selection never reloads the
     * proTypes list.
     */
    public final boolean onChangeProStringField(androidx.databinding.ObservableField<java.lang.String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x8 reaches the loading mask 0x49 and the ev-enabled mask 0x5d.
     */
    public final boolean onChangeControlViewModel(com.pi.pilot.go.ui.control.ControlBaseViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x1 feeds the same two masks as a control model change, 0x49 and 0x5d.
     */
    public final boolean onChangeBooleanField(androidx.databinding.ObservableField<java.lang.Boolean> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (90 == variableId) {
            setProViewModel((com.pi.pilot.go.ui.control.camera.ProViewModel) variable);
        }
        else if (121 == variableId) {
            setControlViewModel((com.pi.pilot.go.ui.control.ControlBaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProViewModel(com.pi.pilot.go.ui.control.camera.ProViewModel viewModel) {
        // Moves the slot 2 listener from the old model to the new one. A null model only drops it.
        updateRegistration(2, viewModel);
        this.proViewModel = viewModel;
        synchronized(this) {
            // 0x4 lies in every pro-dependent mask (0x64, 0x56, 0x46, 0x5d, 0x54, 0x44), but not
            // in the loading mask 0x49.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }
    @Override
    public void setControlViewModel(com.pi.pilot.go.ui.control.ControlBaseViewModel viewModel) {
        // Slot 3 listener; its 0x8 bit refreshes only the loading-driven values and the ev enabled
        // state.
        updateRegistration(3, viewModel);
        this.controlViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock. Bits set while this pass runs start a fresh rebind
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Local copies of both variables are used for the whole pass; only the loading field of
        // the control model is read.
        ProViewModel proModel = proViewModel;
        BaseLoadingWrapperViewModel loadingModel = controlViewModel;
        Boolean loading = null;
        // 8 is View.GONE; the 0 used for visibility below is View.VISIBLE.
        int gone = 8;
        int exposureType;
        boolean exposureAuto;
        boolean isoAuto;
        boolean isIso;
        int exposureVisibility;
        int isoVisibility;
        int distanceVisibility;
        int wbVisibility;
        int evVisibility;
        boolean isExposure;
        boolean isEv;
        boolean isDistance;
        int evPanelVisibility;
        int distancePanelVisibility;
        Drawable exposureDrawable;
        int wbPanelVisibility;
        int exposurePanelVisibility;
        boolean isWb;
        // 0x7f covers all seven change bits. When none is set, only includes were pending: the
        // defaults in the else branch are never applied, because every setter below is gated by a
        // mask inside 0x7f.
        if ((dirtyFlags & 0x7fL) != 0L) {
            // Example: getProTypes() returns ["iso", "ev"]. evVisibility and isoVisibility become
            // 0 and the other three 8. A null model or a null list hides all five icons.
            long proTypesFlags = dirtyFlags & 0x64L;
            if (proTypesFlags != 0L) {
                List<String> proTypes;
                if (proModel != null) {
                    proTypes = proModel.getProTypes();
                } else {
                    proTypes = null;
                }
                boolean hasEv;
                boolean hasWb;
                boolean hasDistance;
                boolean hasIso;
                boolean hasExposure;
                if (proTypes != null) {
                    hasEv = proTypes.contains("ev");
                    hasWb = proTypes.contains("wb");
                    hasDistance = proTypes.contains("distance");
                    hasIso = proTypes.contains("iso");
                    hasExposure = proTypes.contains("exposure");
                } else {
                    hasWb = false;
                    hasDistance = false;
                    hasEv = false;
                    hasExposure = false;
                    hasIso = false;
                }
                if (proTypesFlags != 0L) {
                    // Bits from 0x80 upward are branch markers ORed only into this local copy and
                    // never written back to mDirtyFlags. Some are tested later: 0x1000 and
                    // 0x40000000 mean iso is selected, and 0x10000000 means auto exposure.
                    dirtyFlags |= hasEv ? 0x40000L : 0x20000L;
                }
                if ((dirtyFlags & 0x64L) != 0L) {
                    dirtyFlags |= hasWb ? 0x400000L : 0x200000L;
                }
                if ((dirtyFlags & 0x64L) != 0L) {
                    dirtyFlags |= hasDistance ? 0x100000L : 0x80000L;
                }
                if ((dirtyFlags & 0x64L) != 0L) {
                    dirtyFlags |= hasIso ? 0x100L : 0x80L;
                }
                if ((dirtyFlags & 0x64L) != 0L) {
                    dirtyFlags |= hasExposure ? 0x1000000L : 0x800000L;
                }
                evVisibility = hasEv ? 0 : 8;
                wbVisibility = hasWb ? 0 : 8;
                distanceVisibility = hasDistance ? 0 : 8;
                isoVisibility = hasIso ? 0 : 8;
                exposureVisibility = hasExposure ? 0 : 8;
            } else {
                // These zeros are never applied, because the setVisibility block is gated by the
                // same 0x64 mask.
                evVisibility = 0;
                wbVisibility = 0;
                distanceVisibility = 0;
                isoVisibility = 0;
                exposureVisibility = 0;
            }
            if ((dirtyFlags & 0x56L) != 0L) {
                ObservableField<String> selectedProField;
                if (proModel != null) {
                    selectedProField = proModel.selectedPro;
                } else {
                    selectedProField = null;
                }
                // Registers selectedPro at slot 1 so that its later changes set 0x2. With no
                // model, null drops the earlier registration and selectedPro stays null.
                updateRegistration(1, selectedProField);
                String selectedPro;
                if (selectedProField != null) {
                    selectedPro = selectedProField.get();
                } else {
                    selectedPro = null;
                }
                // 0x46 leaves out 0x10. A pass flagged only by 0x10 skips the four single panels
                // here and in their apply block, and refreshes only the iso panels, which also
                // depend on exposure type.
                long selectionFlags = dirtyFlags & 0x46L;
                if (selectionFlags != 0L) {
                    // TextUtils.equals accepts null, so a null selection matches nothing and hides
                    // all four panels. Example: "wb" makes wbPanelVisibility 0 and the other three
                    // 8.
                    isWb = TextUtils.equals("wb", selectedPro);
                    isDistance = TextUtils.equals("distance", selectedPro);
                    isEv = TextUtils.equals("ev", selectedPro);
                    isExposure = TextUtils.equals("exposure", selectedPro);
                    if (selectionFlags != 0L) {
                        dirtyFlags |= isWb ? 0x100000000L : 0x80000000L;
                    }
                    if ((dirtyFlags & 0x46L) != 0L) {
                        dirtyFlags |= isDistance ? 0x10000L : 0x8000L;
                    }
                    if ((dirtyFlags & 0x46L) != 0L) {
                        dirtyFlags |= isEv ? 0x400000000L : 0x200000000L;
                    }
                    if ((dirtyFlags & 0x46L) != 0L) {
                        dirtyFlags |= isExposure ? 0x4000000000L : 0x2000000000L;
                    }
                    wbPanelVisibility = isWb ? 0 : 8;
                    distancePanelVisibility = isDistance ? 0 : 8;
                    evPanelVisibility = isEv ? 0 : 8;
                    exposurePanelVisibility = isExposure ? 0 : 8;
                } else {
                    isEv = false;
                    isExposure = false;
                    wbPanelVisibility = 0;
                    isWb = false;
                    distancePanelVisibility = 0;
                    evPanelVisibility = 0;
                    exposurePanelVisibility = 0;
                    isDistance = false;
                }
                // The iso flag picks the markers below, which decide whether the block after the
                // loading step reads the exposure type for the iso panels.
                isIso = TextUtils.equals("iso", selectedPro);
                if ((dirtyFlags & 0x56L) != 0L) {
                    if (isIso) {
                        dirtyFlags = dirtyFlags | 0x1000L | 0x40000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x800L | 0x20000000L;
                    }
                }
            } else {
                isIso = false;
                isEv = false;
                isExposure = false;
                wbPanelVisibility = 0;
                isWb = false;
                distancePanelVisibility = 0;
                evPanelVisibility = 0;
                exposurePanelVisibility = 0;
                isDistance = false;
            }
            // Without a model, exposureType is 0. Both exposureAuto and isoAuto treat 0 as
            // automatic.
            long exposureTypeFlags = dirtyFlags & 0x5dL;
            if (exposureTypeFlags != 0L) {
                if (proModel != null) {
                    exposureType = proModel.getExposureType();
                } else {
                    exposureType = 0;
                }
                exposureAuto = exposureType == 0;
                if (exposureTypeFlags != 0L) {
                    dirtyFlags |= exposureAuto ? 0x10000000L : 0x8000000L;
                }
                long iconFlags = dirtyFlags & 0x54L;
                if (iconFlags != 0L) {
                    isoAuto = exposureType == 0;
                    if (iconFlags != 0L) {
                        dirtyFlags |= isoAuto ? 0x1000000000L : 0x800000000L;
                    }
                    // ivIso shows pro_exposure_auto for type 0 and pro_exposure_manual for any
                    // other type. Example: type 1 gives the manual drawable, loaded with ivIso's
                    // own context.
                    if (isoAuto) {
                        exposureDrawable = AppCompatResources.getDrawable(this.ivIso.getContext(), com.pi.pi8895.R.drawable.pro_exposure_auto);
                    } else {
                        exposureDrawable = AppCompatResources.getDrawable(this.ivIso.getContext(), com.pi.pi8895.R.drawable.pro_exposure_manual);
                    }
                } else {
                    isoAuto = false;
                    exposureDrawable = null;
                }
            } else {
                exposureType = 0;
                exposureAuto = false;
                isoAuto = false;
                exposureDrawable = null;
            }
        } else {
            exposureDrawable = null;
            isIso = false;
            isDistance = false;
            isEv = false;
            isExposure = false;
            evVisibility = 0;
            wbVisibility = 0;
            distanceVisibility = 0;
            isoVisibility = 0;
            exposureVisibility = 0;
            exposurePanelVisibility = 0;
            isWb = false;
            distancePanelVisibility = 0;
            wbPanelVisibility = 0;
            evPanelVisibility = 0;
            exposureType = 0;
            exposureAuto = false;
            isoAuto = false;
        }
        // A null field or a null value unboxes to false. Example: loading true gives alpha 0.5 and
        // disables the icons; false gives 1.0 and enables them.
        long loadingFlags = dirtyFlags & 0x49L;
        boolean notLoading;
        float alpha;
        boolean enabled;
        ObservableField<Boolean> loadingField;
        if (loadingFlags != 0L) {
            if (loadingModel != null) {
                loadingField = loadingModel.loading;
            } else {
                loadingField = null;
            }
            updateRegistration(0, loadingField);
            if (loadingField != null) {
                loading = loadingField.get();
            }
            boolean isLoading = ViewDataBinding.safeUnbox(loading);
            if (loadingFlags != 0L) {
                dirtyFlags |= isLoading ? 0x400L : 0x200L;
            }
            alpha = isLoading ? 0.5F : 1.0F;
            notLoading = !isLoading;
            enabled = ViewDataBinding.safeUnbox(notLoading);
        } else {
            loading = null;
            loadingField = null;
            // Placeholders only; the block that applies alpha and enabled is gated by the same
            // 0x49 mask.
            alpha = 0.0F;
            enabled = false;
            notLoading = false;
        }
        boolean isoManual;
        // Runs only when iso is selected (markers 0x1000 or 0x40000000). The exposure type is
        // re-read from the model, falling back to the earlier value. Type 0 gives isoAuto, 1 gives
        // isoManual, and any other value gives neither.
        if ((dirtyFlags & 0x40001000L) != 0L) {
            int currentExposureType = proModel != null ? proModel.getExposureType() : exposureType;
            if ((dirtyFlags & 0x40000000L) != 0L) {
                isoAuto = currentExposureType == 0;
                if ((dirtyFlags & 0x54L) != 0L) {
                    dirtyFlags |= isoAuto ? 0x1000000000L : 0x800000000L;
                }
            }
            if ((dirtyFlags & 0x1000L) != 0L) {
                isoManual = currentExposureType == 1;
            } else {
                isoManual = false;
            }
        } else {
            isoManual = false;
        }
        int isoManualPanelVisibility;
        // Marker 0x10000000 means exposure type 0. If the loading block above was skipped (for
        // example, only 0x10 or 0x4 dirty), notLoading still holds the false placeholder.
        // Re-reading loading here gives evEnabled its real value: with type 0 and loading false,
        // ivShutter ends up enabled.
        if ((dirtyFlags & 0x10000000L) != 0L) {
            if (loadingModel != null) {
                loadingField = loadingModel.loading;
            }
            isoManualPanelVisibility = 0;
            updateRegistration(0, loadingField);
            boolean isLoading = ViewDataBinding.safeUnbox(loadingField != null ? loadingField.get() : loading);
            if ((dirtyFlags & 0x49L) != 0L) {
                dirtyFlags |= isLoading ? 0x400L : 0x200L;
            }
            notLoading = !isLoading;
        } else {
            isoManualPanelVisibility = 0;
        }
        long isoFlags = dirtyFlags & 0x56L;
        int isoAutoPanelVisibility;
        // When iso is not selected, both flags are forced false and both iso panels go GONE.
        // Example: "iso" with type 1 shows the manual panel (0) and hides the auto panel (8).
        if (isoFlags != 0L) {
            if (!isIso) {
                isoManual = false;
            }
            if (!isIso) {
                isoAuto = false;
            }
            if (isoFlags != 0L) {
                dirtyFlags |= isoManual ? 0x4000L : 0x2000L;
            }
            if ((dirtyFlags & 0x56L) != 0L) {
                dirtyFlags |= isoAuto ? 0x4000000L : 0x2000000L;
            }
            isoManualPanelVisibility = isoManual ? 0 : 8;
            isoAutoPanelVisibility = isoAuto ? 0 : gone;
        } else {
            isoAutoPanelVisibility = 0;
        }
        long evEnabledFlags = dirtyFlags & 0x5dL;
        boolean evEnabled;
        // ivShutter is enabled only when the exposure type is 0 and nothing is loading. Type 1
        // disables it even when idle.
        if (evEnabledFlags != 0L) {
            evEnabled = exposureAuto ? notLoading : false;
        } else {
            evEnabled = false;
        }
        if ((dirtyFlags & 0x49L) != 0L) {
            // ivShutter is left out here; its enabled state comes from evEnabled below. setAlpha
            // needs API 11, hence the version check.
            this.ivAperture.setEnabled(enabled);
            this.ivIso.setEnabled(enabled);
            this.ivExposure.setEnabled(enabled);
            this.ivWhiteBalance.setEnabled(enabled);
            if (ViewDataBinding.getBuildSdkInt() >= Build.VERSION_CODES.HONEYCOMB) {
                this.mContainer.setAlpha(alpha);
            }
        }
        if ((dirtyFlags & 0x40L) != 0L) {
            this.ivAperture.setOnClickListener(mDistanceClickListener);
            this.ivShutter.setOnClickListener(mEvClickListener);
            this.ivIso.setOnClickListener(mExposureClickListener);
            this.ivExposure.setOnClickListener(mIsoClickListener);
            this.ivWhiteBalance.setOnClickListener(mWbClickListener);
        }
        // Each icon follows the same setting as its click position: ivAperture is distance,
        // ivShutter ev, ivIso exposure, ivExposure iso and ivWhiteBalance wb. An icon is shown
        // only if getProTypes lists that setting.
        if ((dirtyFlags & 0x64L) != 0L) {
            this.ivAperture.setVisibility(distanceVisibility);
            this.ivShutter.setVisibility(evVisibility);
            this.ivIso.setVisibility(exposureVisibility);
            this.ivExposure.setVisibility(isoVisibility);
            this.ivWhiteBalance.setVisibility(wbVisibility);
        }
        if ((dirtyFlags & 0x46L) != 0L) {
            // Highlights the icon of the current selection. The two iso panels are set in their
            // own block below, because they also depend on exposure type.
            this.ivAperture.setSelected(isDistance);
            this.ivShutter.setSelected(isEv);
            this.ivIso.setSelected(isExposure);
            this.ivExposure.setSelected(isIso);
            this.ivWhiteBalance.setSelected(isWb);
            this.mIncludeExposure.getRoot().setVisibility(exposurePanelVisibility);
            this.mIncludeEv.getRoot().setVisibility(evPanelVisibility);
            this.mIncludeWb.getRoot().setVisibility(wbPanelVisibility);
            this.mIncludeDistance.getRoot().setVisibility(distancePanelVisibility);
        }
        if (evEnabledFlags != 0L) {
            this.ivShutter.setEnabled(evEnabled);
        }
        if ((dirtyFlags & 0x54L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.ivIso, exposureDrawable);
        }
        if ((dirtyFlags & 0x44L) != 0L) {
            // Each panel gets the current pro model whenever the model is replaced or fully
            // invalidated (0x44).
            this.mIncludeExposure.setViewModel(proModel);
            this.mIncludeIsoAuto.setViewModel(proModel);
            this.mIncludeIsoManual.setViewModel(proModel);
            this.mIncludeEv.setViewModel(proModel);
            this.mIncludeWb.setViewModel(proModel);
            this.mIncludeDistance.setViewModel(proModel);
        }
        if ((dirtyFlags & 0x56L) != 0L) {
            this.mIncludeIsoAuto.getRoot().setVisibility(isoAutoPanelVisibility);
            this.mIncludeIsoManual.getRoot().setVisibility(isoManualPanelVisibility);
        }
        // Runs the includes' pending bindings synchronously, so the whole bar settles in one pass.
        ViewDataBinding.executeBindingsOn(mIncludeExposure);
        ViewDataBinding.executeBindingsOn(mIncludeIsoAuto);
        ViewDataBinding.executeBindingsOn(mIncludeIsoManual);
        ViewDataBinding.executeBindingsOn(mIncludeEv);
        ViewDataBinding.executeBindingsOn(mIncludeWb);
        ViewDataBinding.executeBindingsOn(mIncludeDistance);
    }

    @Override
    public final void onPositionClick(int source, View callbackArg_0) {
        boolean flag;
        switch(source) {
            case 1: {
                ProViewModel proModel = proViewModel;
                flag = proModel != null;
                if (flag) {
                    proModel.selectPro("exposure");
                }
                break;
            }
            case 2: {
                ProViewModel proModel = proViewModel;
                flag = proModel != null;
                if (flag) {
                    proModel.selectPro("iso");
                }
                break;
            }
            case 3: {
                ProViewModel proModel = proViewModel;
                flag = proModel != null;
                if (flag) {
                    proModel.selectPro("ev");
                }
                break;
            }
            case 4: {
                ProViewModel proModel = proViewModel;
                flag = proModel != null;
                if (flag) {
                    proModel.selectPro("wb");
                }
                break;
            }
            case 5: {
                ProViewModel proModel = proViewModel;
                flag = proModel != null;
                if (flag) {
                    proModel.selectPro("distance");
                }
                break;
            }
        }
    }
}
