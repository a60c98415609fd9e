/*
 * Concrete binding for fragment_group that binds no variables or observables. It only locates the
 * root layout and the RecyclerView and keeps the usual dirty-flag bookkeeping, so executeBindings
 * has nothing to push to views.
 */
package com.pi.pilot.go.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pi.pi8895.R;

public class FragmentGroupBindingImpl extends FragmentGroupBinding  {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static  {
    // The RecyclerView is found by its id and placed at index 1 of the bindings array; index 0
    // holds the root.
    sViewsWithIds.put(R.id.rv_content, 1);
  }

  public final ConstraintLayout mboundView0;

  public long mDirtyFlags = -1L;

  public FragmentGroupBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Two views are mapped: the root and the RecyclerView.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public FragmentGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields, since nothing observable is bound.
    super(bindingComponent, root, 0 , (RecyclerView) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // invalidate all
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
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
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the whole binding pass, so hasPendingBindings turns false after the
      // first pass.
      mDirtyFlags = 0;
    }
  }
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Reports every variable id as accepted without storing anything.
    return variableSet;
  }
}
