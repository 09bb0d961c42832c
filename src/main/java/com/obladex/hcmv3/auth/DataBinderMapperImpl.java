/*
 * Resolves the sign-in and reset-password layouts to their binding classes by the same lookup, tag
 * check and construct-or-throw path as the activity feed mapper, with both bindings built by a
 * plain constructor call.
 */
package com.obladex.hcmv3.auth;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.auth.databinding.ResetPasswordBindingImpl;
import app.auth.databinding.SignInFormBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYLOGIN = 1;

  private static final int LAYOUT_ACTIVITYRESETPASSWORD = 2;

  /**
   * Holds two entries, codes 1 and 2; an absent id reads back as 0 and yields null from
   * getDataBinder.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  // Maps layout resource ids to the layout constants handled by this mapper.
  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obladex.hcmv3.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obladex.hcmv3.R.layout.activity_reset_password, LAYOUT_ACTIVITYRESETPASSWORD);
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
        case  LAYOUT_ACTIVITYLOGIN: {
          // Any tag other than this exact string, including a non-String tag, throws
          // IllegalArgumentException rather than falling through to null.
          if ("layout/activity_login_0".equals(tag)) {
            return new SignInFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESETPASSWORD: {
          if ("layout/activity_reset_password_0".equals(tag)) {
            return new ResetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reset_password is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Never returns a binding: it returns null, or throws when a handled layout's first view has a
    // null tag.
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
    // Two dependencies, the base-adapters mapper and the common mapper; the activity feed and
    // noticeboard mappers list this auth mapper among theirs.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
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
    // Null for every id.
    return null;
  }
}
