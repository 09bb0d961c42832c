/*
 * Maps this module's fifteen layout resource ids to data-binding objects and lists the other
 * binder mappers the data-binding runtime should also consult. A static table turns each R.layout
 * id into a local code from 1 to 15. getDataBinder looks up that code, checks the root view's tag
 * against the expected "layout/<name>_0" string and builds the matching binding. Some bindings are
 * built directly, and others are assembled here from mapped child views and then invalidated. Ids
 * not in the table give null, and the tag and BR-name lookups return fixed values.
 */
package com.obladex.hcmv3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.AppBarContentBinding;
import app.binding.AppBarLayoutBinding;
import app.binding.CircleImageItemBinding;
import app.binding.DashboardContentBinding;
import app.binding.DetailsScreenBinding;
import app.binding.ImageTextItemBinding;
import app.binding.ListLayoutBinding;
import app.binding.RelativeImageBinding;
import app.binding.RelativeLayoutItemBinding;
import app.binding.RelativeTextBinding;
import app.binding.RelativeTextItemBinding;
import app.binding.SettingsFragmentBinding;
import app.binding.SimpleLayoutBinding;
import app.binding.TabsAppBarBinding;
import app.binding.TwoTextItemBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because getDataBinder treats 0, which SparseIntArray.get returns for a
   * missing key, as "not this module's layout". Each code must be unique and have its own case in
   * the single-view getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYASSISTANTSETTING = 1;

  private static final int LAYOUT_ACTIVITYDASHBOARD = 2;

  private static final int LAYOUT_ACTIVITYINFO = 3;

  private static final int LAYOUT_ACTIVITYPROFILE = 4;

  private static final int LAYOUT_ACTIVITYSETTING = 5;

  private static final int LAYOUT_ACTIVITYSPLASH = 6;

  private static final int LAYOUT_EDUCATIONALINFOLAYOUT = 7;

  private static final int LAYOUT_INFOLISTITEM = 8;

  private static final int LAYOUT_LISTITEMDASHBOARD = 9;

  private static final int LAYOUT_LISTITEMDATEFORMATTYPE = 10;

  private static final int LAYOUT_LISTITEMLANGUAGETYPE = 11;

  private static final int LAYOUT_LISTITEMONLEAVE = 12;

  private static final int LAYOUT_LISTITEMTIMEFORMATTYPE = 13;

  private static final int LAYOUT_LISTITEMTIMEYEARTEXT = 14;

  private static final int LAYOUT_PERSONALINFOLAYOUT = 15;

  /**
   * The capacity of 15 matches the fifteen codes below. The table is filled once when the class
   * loads, and both getDataBinder overloads read it.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

  static {
    // Keys are app resource ids and values are the local codes. A new layout needs a constant, a
    // put here and a case in getDataBinder, or its id will map to a code with no case and fall to
    // the default.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_assistant_setting, LAYOUT_ACTIVITYASSISTANTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dashboard, LAYOUT_ACTIVITYDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_info, LAYOUT_ACTIVITYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.educational_info_layout, LAYOUT_EDUCATIONALINFOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.info_list_item, LAYOUT_INFOLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_dashboard, LAYOUT_LISTITEMDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_date_format_type, LAYOUT_LISTITEMDATEFORMATTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_language_type, LAYOUT_LISTITEMLANGUAGETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_on_leave, LAYOUT_LISTITEMONLEAVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_time_format_type, LAYOUT_LISTITEMTIMEFORMATTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_time_year_text, LAYOUT_LISTITEMTIMEYEARTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_info_layout, LAYOUT_PERSONALINFOLAYOUT);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Each call returns a new list of 23 mappers: the library's base adapters, each feature
    // module's mapper, and TimelogMapBinderMapper. The 22 is only the starting capacity, and
    // ArrayList grows past it on the last add.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(22);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.obladex.hcmv3.activityfeed.DataBinderMapperImpl());
    result.add(new com.obladex.hcmv3.attendance.DataBinderMapperImpl());
    result.add(new com.obladex.hcmv3.auth.DataBinderMapperImpl());
    result.add(new com.obladex.hcmv3.claim.DataBinderMapperImpl());
    result.add(new com.obladex.hcmv3.common.DataBinderMapperImpl());
    result.add(new com.obladex.hcmv3.directory.DataBinderMapperImpl());
    result.add(new com.obladex.hcmv3.learning.DataBinderMapperImpl());
    result.add(new com.obladex.hcmv3.leave.DataBinderMapperImpl());
    result.add(new com.obladex.hcmv3.meal.DataBinderMapperImpl());
    result.add(new com.obladex.hcmv3.myapps.DataBinderMapperImpl());
    result.add(new com.obladex.hcmv3.noticeboard.DataBinderMapperImpl());
    result.add(new com.obladex.hcmv3.payslip.DataBinderMapperImpl());
    result.add(new com.obladex.hcmv3.mideria.DataBinderMapperImpl());
    result.add(new com.obladex.hcmv3.performance.DataBinderMapperImpl());
    result.add(new com.obladex.hcmv3.syvetec.DataBinderMapperImpl());
    result.add(new com.obladex.hcmv3.recruitment.DataBinderMapperImpl());
    result.add(new com.obladex.hcmv3.requeststatus.DataBinderMapperImpl());
    result.add(new com.obladex.hcmv3.team.DataBinderMapperImpl());
    result.add(new com.obladex.hcmv3.thingstodo.DataBinderMapperImpl());
    result.add(new com.obladex.hcmv3.time.DataBinderMapperImpl());
    result.add(new databinding.TimelogMapBinderMapper());
    result.add(new com.obladex.hcmv3.worksheet.DataBinderMapperImpl());
    return result;
  }

  /**
   * Works in three steps: translate layoutId to a local code, require a non-null root tag, then
   * choose a case by that code. Each case either returns a binding for the exact expected tag or
   * throws IllegalArgumentException naming the layout and the tag received.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For an id outside the table this yields 0, so the whole switch is skipped and the method
    // returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The null check runs before the switch, so a registered layout with an untagged root always
      // fails with this RuntimeException rather than the per-layout message.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYASSISTANTSETTING: {
          // equals is called on the literal, so a tag that is not a String simply fails the match.
          // For example, a tag "layout/activity_dashboard" without the "_0" suffix reaches the
          // IllegalArgumentException below.
          if ("layout/activity_assistant_setting_0".equals(tag)) {
            // The binding class is fixed per case and does not follow the layout's name:
            // activity_assistant_setting yields AppBarLayoutBinding, and activity_splash yields
            // ImageTextItemBinding.
            return new AppBarLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_assistant_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDASHBOARD: {
          if ("layout/activity_dashboard_0".equals(tag)) {
            return new DashboardContentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINFO: {
          if ("layout/activity_info_0".equals(tag)) {
            return new AppBarContentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILE: {
          if ("layout/activity_profile_0".equals(tag)) {
            return new TabsAppBarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new SettingsFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ImageTextItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_EDUCATIONALINFOLAYOUT: {
          if ("layout/educational_info_layout_0".equals(tag)) {
            return new DetailsScreenBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for educational_info_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_INFOLISTITEM: {
          if ("layout/info_list_item_0".equals(tag)) {
            return new TwoTextItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for info_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMDASHBOARD: {
          if ("layout/list_item_dashboard_0".equals(tag)) {
            return new RelativeImageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMDATEFORMATTYPE: {
          if ("layout/list_item_date_format_type_0".equals(tag)) {
            return new RelativeTextItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_date_format_type is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMLANGUAGETYPE: {
          if ("layout/list_item_language_type_0".equals(tag)) {
            return new RelativeTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_language_type is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMONLEAVE: {
          if ("layout/list_item_on_leave_0".equals(tag)) {
            // mapBindings fills 3 slots: index 0 is the root, cast below to RelativeLayout, 1 the
            // CircleImageView and 2 the TextView. If the layout's view types change, these casts
            // throw ClassCastException.
            Object[] bindings = CircleImageItemBinding.mapBindings(view, 3, CircleImageItemBinding.VIEW_ID_MAP);
            CircleImageView imageView = (CircleImageView) bindings[1];
            TextView textView = (TextView) bindings[2];
            CircleImageItemBinding binding = new CircleImageItemBinding(bindingComponent, view, imageView, textView);
            // dirtyFlags is set to all bits (-1L) before the binding tag is set. It is then narrowed to 1L
            // under the binding's own monitor before invalidateAll() runs, so this order must be kept.
            binding.dirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            // Once the root's plain layout tag has been cleared, the binding is kept under the
            // keyed dataBinding tag, so the view holds a reference to its binding.
            view.setTag(com.obladex.hcmv3.R.id.dataBinding, binding);
            synchronized (binding) {
              binding.dirtyFlags = 1L;
            }
            // invalidateAll marks the binding for a full rebind. The binding is already attached
            // to the view when it is returned.
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for list_item_on_leave is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMTIMEFORMATTYPE: {
          if ("layout/list_item_time_format_type_0".equals(tag)) {
            // The same assembly sequence as list_item_on_leave, but the slot 1 view is a
            // RelativeLayout and the map comes from RelativeLayoutItemBinding.VIEW_ID_MAP.
            Object[] bindings = RelativeLayoutItemBinding.mapBindings(view, 3, RelativeLayoutItemBinding.VIEW_ID_MAP);
            RelativeLayout layout = (RelativeLayout) bindings[1];
            TextView textView = (TextView) bindings[2];
            RelativeLayoutItemBinding binding = new RelativeLayoutItemBinding(bindingComponent, view, layout, textView);
            binding.dirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            view.setTag(com.obladex.hcmv3.R.id.dataBinding, binding);
            synchronized (binding) {
              binding.dirtyFlags = 1L;
            }
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for list_item_time_format_type is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMTIMEYEARTEXT: {
          if ("layout/list_item_time_year_text_0".equals(tag)) {
            // This binding names its map field viewIdMap rather than VIEW_ID_MAP. The slot layout
            // is otherwise the same three entries.
            Object[] bindings = SimpleLayoutBinding.mapBindings(view, 3, SimpleLayoutBinding.viewIdMap);
            RelativeLayout layout = (RelativeLayout) bindings[1];
            TextView textView = (TextView) bindings[2];
            SimpleLayoutBinding binding = new SimpleLayoutBinding(bindingComponent, view, layout, textView);
            binding.dirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            view.setTag(com.obladex.hcmv3.R.id.dataBinding, binding);
            synchronized (binding) {
              binding.dirtyFlags = 1L;
            }
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for list_item_time_year_text is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALINFOLAYOUT: {
          if ("layout/personal_info_layout_0".equals(tag)) {
            // 15 slots: index 0 is the root RelativeLayout, 1 to 13 are TextViews and 14 is the
            // RecyclerView.
            Object[] bindings = ListLayoutBinding.mapBindings(view, 15, ListLayoutBinding.viewIdMap);
            RecyclerView recyclerView = (RecyclerView) bindings[14];
            TextView textView6 = (TextView) bindings[6];
            TextView textView12 = (TextView) bindings[12];
            TextView textView2 = (TextView) bindings[2];
            TextView textView8 = (TextView) bindings[8];
            TextView textView4 = (TextView) bindings[4];
            TextView textView10 = (TextView) bindings[10];
            // Views not passed to the binding are still type-checked here.
            TextView textView5 = (TextView) bindings[5];
            TextView textView11 = (TextView) bindings[11];
            TextView textView1 = (TextView) bindings[1];
            TextView textView7 = (TextView) bindings[7];
            TextView textView3 = (TextView) bindings[3];
            TextView textView13 = (TextView) bindings[13];
            TextView textView9 = (TextView) bindings[9];
            // Arguments are not in index order. After the RecyclerView come the text views at
            // indices 6, 12, 2, 8, 4, 10, 11 and 13, so indices 1, 3, 5, 7 and 9 are never handed
            // to the binding.
            ListLayoutBinding binding = new ListLayoutBinding(bindingComponent, view, recyclerView, textView6,
                textView12, textView2, textView8, textView4, textView10, textView11, textView13);
            // The same dirtyFlags, tag and invalidateAll sequence as the three-slot cases above.
            binding.dirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            view.setTag(com.obladex.hcmv3.R.id.dataBinding, binding);
            synchronized (binding) {
              binding.dirtyFlags = 1L;
            }
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for personal_info_layout is invalid. Received: " + tag);
        }
        // Every code in the table has a case, so this branch is reached only if a value with no
        // case is put into the table.
        default:
          break;
      }
    }
    // Reached only for a layoutId that is not in the table, because every registered case either
    // returns or throws.
    return null;
  }

  /**
   * The multi-root variant returns null at once for an empty array. Otherwise it checks only
   * views[0]'s tag for a registered id and throws if that tag is null. For registered and
   * unregistered ids alike it then returns null.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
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

  // No tag lookup is kept: the app never binds a view by its layout tag (DataBindingUtil.bind).
  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No BR id names are supplied by this mapper, so every localId maps to null.
    return null;
  }
}
