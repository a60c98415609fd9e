/*
 * Serves as the data binding mapper for a theme module with no binding layouts of its own.
 * collectDependencies chains lookups to the base adapters mapper and the com.pi.basic mapper. Its
 * lookup table is empty, so its own getDataBinder calls always return null.
 */
package com.pi.pilot.theme;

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
    // The capacity of 2 matches the two dependency mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.pi.basic.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // The empty table gives 0 for any id, so this branch is never taken and null is returned.
    if(emptyIntArray.get(layoutId) > 0) {
      if(view.getTag() == null) throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
    // emptyIntArray.get is always 0 here, so this returns null for every input.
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
   * Empty layout table read by both getDataBinder overloads.
   */
  public static final SparseIntArray emptyIntArray = new SparseIntArray(0);
}
