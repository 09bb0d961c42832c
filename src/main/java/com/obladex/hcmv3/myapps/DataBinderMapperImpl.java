/*
 * Maps the two app dashboard layouts to their bindings. The single-view getDataBinder resolves the
 * layout id through the lookup and requires a non-null root tag equal to the expected string. It
 * then gathers child views with mapBindings, constructs the binding, tags the root with it and
 * calls invalidateAll before returning it. The array overload and the name lookups return no
 * result, and collectDependencies lists three further mappers.
 */
package com.obladex.hcmv3.myapps;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

import app.dashboard2.DashboardBinding;
import dashboardbinding.ListItemAppDashboardBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Only the two lookup entries yield a binding; unmapped ids read 0 from the lookup and fall
 * through to null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYAPPDASHBOARD = 1;

  private static final int LAYOUT_LISTITEMAPPDASHBOARD = 2;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obladex.hcmv3.myapps.R.layout.activity_app_dashboard, LAYOUT_ACTIVITYAPPDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obladex.hcmv3.myapps.R.layout.list_item_app_dashboard, LAYOUT_LISTITEMAPPDASHBOARD);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAPPDASHBOARD: {
          if ("layout/activity_app_dashboard_0".equals(tag)) {
            // This layout uses seven slots, with a ConstraintLayout rather than a RelativeLayout
            // as the root at index 0. The constructor takes the root view first and the component
            // last, unlike the list item case below.
            Object[] bindings = DashboardBinding.mapBindings(view, 7, DashboardBinding.viewIds);
            AppBarLayout appBar = (AppBarLayout) bindings[1];
            TextView messageText = (TextView) bindings[5];
            RecyclerView recyclerView = (RecyclerView) bindings[6];
            TextView titleText = (TextView) bindings[3];
            Toolbar toolbar = (Toolbar) bindings[2];
            RelativeLayout contentLayout = (RelativeLayout) bindings[4];
            DashboardBinding binding = new DashboardBinding(view, contentLayout, messageText, toolbar, recyclerView, component);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            view.setTag(com.obladex.hcmv3.R.id.dataBinding, binding);
            synchronized (binding) {
              // This binding is narrowed to 2L, not the 1L used by the list item case. The value
              // differs per binding class and must be kept as written when a case is copied.
              binding.dirtyFlags = 2L;
            }
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_app_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMAPPDASHBOARD: {
          if ("layout/list_item_app_dashboard_0".equals(tag)) {
            // This layout uses three slots: the RelativeLayout root at 0, the icon at 1 and the
            // label at 2. The root cast throws ClassCastException if the layout's root changes
            // type.
            Object[] bindings = ListItemAppDashboardBinding.mapBindings(view, 3, ListItemAppDashboardBinding.viewIds);
            ImageView icon = (ImageView) bindings[1];
            TextView label = (TextView) bindings[2];
            ListItemAppDashboardBinding binding = new ListItemAppDashboardBinding(component, view, icon, label);
            binding.dirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            view.setTag(com.obladex.hcmv3.R.id.dataBinding, binding);
            synchronized (binding) {
              binding.dirtyFlags = 1L;
            }
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for list_item_app_dashboard is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns null for an empty array and for every other input that gets past the null-tag check
    // on the first view.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // A new list holding the same three mappers is built on each call.
    ArrayList<DataBinderMapper> result= new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.obladex.hcmv3.auth.DataBinderMapperImpl());
    result.add(new com.obladex.hcmv3.common.DataBinderMapperImpl());
    return result;
  }

  // No tag lookup is kept: the app never binds a view by its layout tag (DataBindingUtil.bind).
  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
