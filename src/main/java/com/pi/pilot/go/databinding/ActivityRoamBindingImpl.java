/*
 * Drives the roam screen from a RoamModel. It passes the model to the top and bottom setting
 * sub-bindings and feeds the connect mode into the map icon through CalibTipsBinder. It shows the
 * tour track map only when the map is shown, no tour tip is up and no picture is being taken.
 * Input bits in mDirtyFlags are 0x1 model, 0x2 track map binding, 0x4 takingPicture, 0x8
 * tourMapShown, 0x10 and 0x20 the setting bindings, 0x40 tourTipShown, 0x80 model property 21 and
 * 0x100 full invalidation. executeBindings adds bits 0x200 to 0x4000 for intermediate results and
 * ends each pass by running the three included bindings.
 */
package com.pi.pilot.go.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.pi.pano.UnStitchedSurfaceView;
import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control2.DistinctLiveData;
import com.pi.pilot.go.ui.control2.roam.CalibTipsBinder;
import com.pi.pilot.go.ui.control2.roam.viewmodel.RoamModel;

public class ActivityRoamBindingImpl extends ActivityRoamBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The root in slot 0 includes three layouts whose bindings land in slots 2, 3 and 4 of the
        // 11-entry array. The id map fills slots 5 to 10, and slot 1 is the map image found by its
        // tag.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"layout_roam_top_setting", "layout_roam_bottom_setting", "tour_track_map"},
            new int[] {2, 3, 4},
            new int[] {R.layout.layout_roam_top_setting,
                R.layout.layout_roam_bottom_setting,
                R.layout.tour_track_map});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.surface_view, 5);
        sViewsWithIds.put(R.id.line1, 6);
        sViewsWithIds.put(R.id.line2, 7);
        sViewsWithIds.put(R.id.tour_layout, 8);
        sViewsWithIds.put(R.id.tv_tour_tip, 9);
        sViewsWithIds.put(R.id.iv_background, 10);
    }

    public ActivityRoamBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ActivityRoamBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven observer slots: 0 model, 1 track map binding, 2 takingPicture, 3 tourMapShown, 4
        // bottom setting, 5 top setting, 6 tourTipShown, matching the cases in onFieldChange.
        super(bindingComponent, root, 7
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[10]
            , (AppCompatImageView) bindings[1]
            , (LayoutRoamBottomSettingBinding) bindings[3]
            , (TourTrackMapBinding) bindings[4]
            , (LayoutRoamTopSettingBinding) bindings[2]
            , (Guideline) bindings[6]
            , (Guideline) bindings[7]
            , (UnStitchedSurfaceView) bindings[5]
            , (ConstraintLayout) bindings[8]
            , (AppCompatTextView) bindings[9]
            );
        this.rootLayout.setTag(null);
        this.ivMap.setTag(null);
        setContainedBinding(this.layoutBottomSetting);
        setContainedBinding(this.tourTrackMap);
        setContainedBinding(this.layoutTopSetting);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidation also invalidates each included binding, because their flags
                // are kept separately from these.
                mDirtyFlags = 0x100L;
        }
        layoutTopSetting.invalidateAll();
        layoutBottomSetting.invalidateAll();
        tourTrackMap.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included binding counts as pending here, because executeBindings
        // runs them.
        if (layoutTopSetting.hasPendingBindings()) {
            return true;
        }
        if (layoutBottomSetting.hasPendingBindings()) {
            return true;
        }
        if (tourTrackMap.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 72 is accepted, and it is routed to setModel.
        if (72 == variableId) {
            setModel((RoamModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(RoamModel Model) {
        // Registering in slot 0 delivers model property changes to onChangeModel.
        updateRegistration(0, Model);
        this.mModel = Model;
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
                return onChangeModel((RoamModel) object, fieldId);
            case 1 :
                return onChangeTourTrackMap((TourTrackMapBinding) object, fieldId);
            case 2 :
                return onChangeFlagA((DistinctLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeFlagB((DistinctLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeLayoutBottomSetting((LayoutRoamBottomSettingBinding) object, fieldId);
            case 5 :
                return onChangeLayoutTopSetting((LayoutRoamTopSettingBinding) object, fieldId);
            case 6 :
                return onChangeFlagC((DistinctLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeLayoutBottomSetting(LayoutRoamBottomSettingBinding LayoutBottomSetting, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTourTrackMap(TourTrackMapBinding TourTrackMap, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLayoutTopSetting(LayoutRoamTopSettingBinding LayoutTopSetting, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModel(RoamModel Model, int fieldId) {
        // Field id 0 marks the whole model dirty. Id 21 sets only 0x80, which is in the
        // connect-mode mask 0x181 but not the visibility mask 0x14d, so it refreshes the map icon
        // without touching the track map's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 is the takingPicture live data registered in executeBindings; its bit 0x4 is part of
     * the visibility mask, as are 0x8 for slot 3 and 0x40 for slot 6.
     */
    public final boolean onChangeFlagA(DistinctLiveData<Boolean> FlagA, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFlagB(DistinctLiveData<Boolean> FlagB, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFlagC(DistinctLiveData<Boolean> FlagC, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // model
        RoamModel model = mModel;
        // the track map is hidden unless it is shown and neither the tip nor a picture is pending
        boolean tourTrackMapHidden = true;
        // !model.tourMapShown.getValue()
        boolean modelTourMapNotShown;
        // model.resolveConnectMode()
        String modelResolveConnectMode;
        // 0x1cd is the union of the visibility inputs (0x14d) and the connect-mode inputs (0x181);
        // if neither set is dirty, both results keep default values and are not applied.
        if ((dirtyFlags & 0x1cdL) != 0) {
            if ((dirtyFlags & 0x14dL) != 0) {
                // read model.tourMapShown
                LiveData<Boolean> modelTourMapShown = null;
                if (model != null) {
                    modelTourMapShown = model.tourMapShown;
                }
                updateLiveDataRegistration(3, modelTourMapShown);
                // safeUnbox turns a missing model, a missing live data or a null value into false.
                // With no model, the map therefore counts as not shown and the track map ends up
                // GONE.
                modelTourMapNotShown = !safeUnbox(modelTourMapShown != null ? modelTourMapShown.getValue() : null);
                if (modelTourMapNotShown) {
                    // 0x400 and 0x200 record the branch for later steps; tourTipShown is read only
                    // under 0x200, when the map is shown.
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            }
            else {
                modelTourMapNotShown = false;
            }
            // resolveConnectMode is called only when the model, property 21 or a full invalidation
            // is dirty, and only if a model is bound.
            modelResolveConnectMode = (dirtyFlags & 0x181L) != 0 && model != null ? model.resolveConnectMode() : null;
        }
        else {
            modelResolveConnectMode = null;
            modelTourMapNotShown = false;
        }
        // !model.tourMapShown.getValue() || model.tourTipShown.getValue()
        boolean hiddenByMapOrTip;
        // When the map is not shown, tourTipShown is not read, and its registration in slot 6 is
        // not refreshed in this pass.
        if ((dirtyFlags & 0x200L) != 0) {
            // read model.tourTipShown
            LiveData<Boolean> modelTourTipShown = null;
            if (model != null) {
                modelTourTipShown = model.tourTipShown;
            }
            updateLiveDataRegistration(6, modelTourTipShown);
            hiddenByMapOrTip = safeUnbox(modelTourTipShown != null ? modelTourTipShown.getValue() : null);
        }
        else {
            hiddenByMapOrTip = false;
        }
        // Combines the two reasons to hide: 0x1000 means already hidden, while 0x800 means
        // takingPicture still decides.
        if ((dirtyFlags & 0x14dL) != 0) {
            if (modelTourMapNotShown) {
                hiddenByMapOrTip = true;
            }
            if (hiddenByMapOrTip) {
                dirtyFlags |= 0x1000L;
            }
            else {
                dirtyFlags |= 0x800L;
            }
        }
        else {
            hiddenByMapOrTip = false;
        }
        // model.takingPicture.getValue()
        boolean modelTakingPictureGetValue;
        // takingPicture is read only when neither the map state nor the tip already hides the
        // track map.
        if ((dirtyFlags & 0x800L) != 0) {
            // read model.takingPicture
            LiveData<Boolean> modelTakingPicture = null;
            if (model != null) {
                modelTakingPicture = model.takingPicture;
            }
            updateLiveDataRegistration(2, modelTakingPicture);
            modelTakingPictureGetValue = safeUnbox(modelTakingPicture != null ? modelTakingPicture.getValue() : null);
        }
        else {
            modelTakingPictureGetValue = false;
        }
        int tourTrackMapVisibility;
        if ((dirtyFlags & 0x14dL) != 0) {
            // Trace 1: map shown, tip false and taking picture false give 0x200, then 0x800,
            // hidden false and VISIBLE. Trace 2: map shown with taking picture true gives GONE.
            // Trace 3: map not shown gives 0x400 and 0x1000 and keeps the initial true, so the
            // result is GONE without reading the other two.
            if (!hiddenByMapOrTip) {
                tourTrackMapHidden = modelTakingPictureGetValue;
            }
            dirtyFlags |= tourTrackMapHidden ? 0x4000L : 0x2000L;
            tourTrackMapVisibility = tourTrackMapHidden ? View.GONE : View.VISIBLE;
        }
        else {
            // This value is never applied, since visibility is set only under the same 0x14d mask.
            tourTrackMapVisibility = 0;
        }
        if ((dirtyFlags & 0x181L) != 0) {
            CalibTipsBinder.bindTips(this.ivMap, modelResolveConnectMode);
        }
        // Passes the model, possibly null, to both setting bindings whenever the model is replaced
        // or everything is invalidated.
        if ((dirtyFlags & 0x101L) != 0) {
            this.layoutBottomSetting.setViewModel(model);
            this.layoutTopSetting.setModel(model);
        }
        if ((dirtyFlags & 0x14dL) != 0) {
            this.tourTrackMap.getRoot().setVisibility(tourTrackMapVisibility);
        }
        // Runs the included bindings after this one, so they see the model just passed to them.
        executeBindingsOn(layoutTopSetting);
        executeBindingsOn(layoutBottomSetting);
        executeBindingsOn(tourTrackMap);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
