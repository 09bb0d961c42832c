/*
 * Resolves a layout id or a root view's tag to a binding for the time module, and lists the base
 * adapters' mapper as its one dependency.
 */
package com.obladex.hcmv3.time;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obladex.hcmv3.time.databinding.ActivityTimeLogMapBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * What the data-binding compiler generates for the time module: its one layout,
 * activity_time_log_map, bound by ActivityTimeLogMapBindingImpl.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any other layout id yields null.
    if (layoutId != R.layout.activity_time_log_map) {
      return null;
    }
    final Object tag = view.getTag();
    // The root view's tag names the layout variant, so an untagged view cannot be matched and
    // throws.
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    if ("layout/activity_time_log_map_0".equals(tag)) {
      return new ActivityTimeLogMapBindingImpl(component, view);
    }
    throw new IllegalArgumentException("The tag for activity_time_log_map is invalid. Received: " + tag);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Layouts with several root views are not handled; the result is always null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // This reverses the tag check: the matching tag gives the layout id, and any other tag gives
    // 0.
    return "layout/activity_time_log_map_0".equals(tag) ? R.layout.activity_time_log_map : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No binding variable names are provided; this returns null for every id.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
