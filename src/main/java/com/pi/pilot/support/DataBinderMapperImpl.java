/*
 * Serves as the data binding mapper for a module that has no binding layouts of its own. Its
 * collectDependencies hands lookups on to the base adapters mapper. Because its lookup table is
 * empty, every layout lookup here yields no binding.
 */
package com.pi.pilot.support;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class DataBinderMapperImpl extends DataBinderMapper {
  public DataBinderMapperImpl() {
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, and this array has no keys, so the test
    // fails for any id and the method returns null.
    if(emptyIntArray.get(layoutId) > 0) {
      if(view.getTag() == null) throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
    // Since emptyIntArray.get always gives 0, the third condition is always true, so every call
    // returns null.
    if(view == null || view.length == 0 || emptyIntArray.get(layoutId)  <= 0 || view[0].getTag() != null) return null;
    throw new RuntimeException("view must have a tag");
  }

  @Override
  public int getLayoutId(String tag) {
    // This module has no binding layouts.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // This module declares no bindable names of its own.
    return null;
  }

  /**
   * Empty layout table that the getDataBinder overloads consult; capacity 0.
   */
  public static final SparseIntArray emptyIntArray = new SparseIntArray(0);
}
