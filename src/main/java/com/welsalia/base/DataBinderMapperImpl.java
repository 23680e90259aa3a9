/*
 * Works with the tags that the data-binding build writes on layout roots. getLayoutId turns such a
 * tag into a layout id, and getDataBinder checks the root's tag before it creates
 * BaseLoadMoreLayoutBindingImpl. The mapper also names BR ids and lists the base-adapters mapper
 * as its one dependency.
 */
package com.welsalia.base;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welsalia.base.databinding.BaseLoadMoreLayoutBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Resolves the base module's data-binding layouts to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any other layout id answers null.
    if (layoutId == R.layout.base_load_more_layout) {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // A missing or different tag throws instead of binding the views of another layout.
      if ("layout/base_load_more_layout_0".equals(tag)) {
        return new BaseLoadMoreLayoutBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for base_load_more_layout is invalid. Received: " + tag);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This mapper has no layout with several roots, so the array form always answers null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return "layout/base_load_more_layout_0".equals(tag) ? R.layout.base_load_more_layout : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get answers null for an id that is not in the lookup.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(4, "loadMoreState");
    }
  }
}
