/*
 * Locates the nine views of the roam bottom settings layout and passes them to
 * LayoutRoamBottomSettingBinding. The root ConstraintLayout comes from slot 0, and the other views
 * are found by id. One observed slot, for a RoamModel, is routed through onFieldChange into
 * mDirtyFlags. executeBindings writes nothing to any view: a pass only clears the flags, so
 * hasPendingBindings reports false afterwards.
 */
package com.pi.pilot.go.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control2.roam.viewmodel.RoamModel;
import com.pi.pilot.go.widget.CircleImageView;
import com.pi.pilot.go.widget.ClockView;
import com.pi.pilot.go.widget.TransitionFrameLayout;

public class LayoutRoamBottomSettingBindingImpl extends LayoutRoamBottomSettingBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each id to a binding slot from 1 to 8. mapBindings puts each view it finds in that slot,
   * and the constructor's casts read the slots back. Example: R.id.iv_shutter goes to slot 7,
   * which becomes the ClockView clock.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.cl_bottom_background, 1);
    sViewsWithIds.put(R.id.iv_thumbnail, 2);
    sViewsWithIds.put(R.id.iv_pro_setting, 3);
    sViewsWithIds.put(R.id.ml_pro, 4);
    sViewsWithIds.put(R.id.fl_pro, 5);
    sViewsWithIds.put(R.id.cl_shutter, 6);
    sViewsWithIds.put(R.id.iv_shutter, 7);
    sViewsWithIds.put(R.id.tv_count_down, 8);
  }

  /**
   * All bits stay set until the constructor's invalidateAll replaces them with 0x2.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;

  public LayoutRoamBottomSettingBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  public LayoutRoamBottomSettingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 1 observed field matches the single case, id 0, in onFieldChange. The slot numbers follow
    // the id table, not the parameter order.
    super(bindingComponent, root, 1
        , (android.widget.FrameLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (com.pi.pilot.go.widget.TransitionFrameLayout) bindings[5]
        , (android.widget.ImageView) bindings[3]
        , (com.pi.pilot.go.widget.ClockView) bindings[7]
        , (com.pi.pilot.go.widget.CircleImageView) bindings[2]
        , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[4]
        , (android.widget.TextView) bindings[8]
        );
    // The root is found through its layout tag, which is cleared once the root is captured.
    this.mRootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((com.pi.pilot.go.ui.control2.roam.viewmodel.RoamModel) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeViewModel(com.pi.pilot.go.ui.control2.roam.viewmodel.RoamModel viewModel, int fieldId) {
    // Only fieldId 0, a whole-object change, sets 0x1; changes to any other property id return
    // false.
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
    // 72 is the view model's variable id; any other id returns false.
    if (72 == variableId) {
      setViewModel((com.pi.pilot.go.ui.control2.roam.viewmodel.RoamModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(com.pi.pilot.go.ui.control2.roam.viewmodel.RoamModel viewModel) {
    // Only stores the reference; it calls neither updateRegistration nor requestRebind.
    this.mViewModel = viewModel;
  }

  @Override
  public void executeBindings() {
    // Clears under the same lock that the change handlers use.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

}
