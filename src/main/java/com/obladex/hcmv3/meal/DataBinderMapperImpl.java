/*
 * Turns a layout resource id and an inflated root view into the matching binding object for ten
 * layouts of the meal module. The static initializer fills INTERNAL_LAYOUT_ID_LOOKUP when the
 * class loads, so it is ready before any getDataBinder call. The single-view getDataBinder maps
 * the resource id to a local id from 1 to 10, checks the root's tag string, and builds the
 * binding. Six layouts are built straight from the component and the view. The other four first
 * collect child views with mapBindings, tag the root with the binding, reset dirtyFlags and call
 * invalidateAll. collectDependencies hands back three further mappers.
 */
package com.obladex.hcmv3.meal;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import mealbinding.ActivityMealRequestBinding;
import mealbinding.ActivityMealSummeryBinding;
import app.ui.form.FormBinding;
import app.ui.form.AvatarItemBinding;
import app.ui.form.CardBinding;
import app.ui.form.IconGridBinding;
import app.ui.form.LabelItemBinding;
import app.ui.form.MealRequestDetailBinding;
import app.ui.form.RowBinding;
import app.ui.form.TextItemBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Resolves bindings for this module's ten layouts and lists further mappers. Both getDataBinder methods return null
 * for any layout id that is not in the lookup table.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a key it does not hold, so 0
   * must stay free to mean "not one of this module's layouts". A new layout needs the next unused
   * positive value, a put in the static block and a matching case in the switch.
   */
  private static final int LAYOUT_ACTIVITYMEALREQUEST = 1;

  private static final int LAYOUT_ACTIVITYMEALREQUESTWORKFLOW = 2;

  private static final int LAYOUT_ACTIVITYMEALSUMMERY = 3;

  private static final int LAYOUT_ACTIVITYNEWMEALREQUEST = 4;

  private static final int LAYOUT_LISTITEMAPPROVERATT = 5;

  private static final int LAYOUT_LISTITEMCOVERINGPERSONATT = 6;

  private static final int LAYOUT_LISTITEMMEAL = 7;

  private static final int LAYOUT_LISTITEMMEALDAY = 8;

  private static final int LAYOUT_LISTITEMMEALREQUEST = 9;

  private static final int LAYOUT_LISTITEMMEALSESSION = 10;

  /**
   * The capacity of 10 matches the ten put calls below; SparseIntArray grows if more entries are
   * added.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obladex.hcmv3.meal.R.layout.activity_meal_request, LAYOUT_ACTIVITYMEALREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obladex.hcmv3.meal.R.layout.activity_meal_request_workflow, LAYOUT_ACTIVITYMEALREQUESTWORKFLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obladex.hcmv3.meal.R.layout.activity_meal_summery, LAYOUT_ACTIVITYMEALSUMMERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obladex.hcmv3.meal.R.layout.activity_new_meal_request, LAYOUT_ACTIVITYNEWMEALREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obladex.hcmv3.meal.R.layout.list_item_approver_att, LAYOUT_LISTITEMAPPROVERATT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obladex.hcmv3.meal.R.layout.list_item_covering_person_att, LAYOUT_LISTITEMCOVERINGPERSONATT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obladex.hcmv3.meal.R.layout.list_item_meal, LAYOUT_LISTITEMMEAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obladex.hcmv3.meal.R.layout.list_item_meal_day, LAYOUT_LISTITEMMEALDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obladex.hcmv3.meal.R.layout.list_item_meal_request, LAYOUT_LISTITEMMEALREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obladex.hcmv3.meal.R.layout.list_item_meal_session, LAYOUT_LISTITEMMEALSESSION);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, the id of list_item_meal yields 7 and selects LAYOUT_LISTITEMMEAL. An id from
    // another module yields 0, skips every tag check and reaches the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is read only for a mapped layout. A missing tag throws here before any case runs,
      // while a tag that is present but different fails inside its case with an
      // IllegalArgumentException naming the tag received.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMEALREQUEST: {
          if ("layout/activity_meal_request_0".equals(tag)) {
            // The first six layouts pass only the component and the root view to their binding
            // constructors; this method gathers no child views for them.
            return new ActivityMealRequestBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_meal_request is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEALREQUESTWORKFLOW: {
          if ("layout/activity_meal_request_workflow_0".equals(tag)) {
            return new MealRequestDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_meal_request_workflow is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEALSUMMERY: {
          if ("layout/activity_meal_summery_0".equals(tag)) {
            return new ActivityMealSummeryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_meal_summery is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWMEALREQUEST: {
          if ("layout/activity_new_meal_request_0".equals(tag)) {
            return new FormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_meal_request is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMAPPROVERATT: {
          if ("layout/list_item_approver_att_0".equals(tag)) {
            return new LabelItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_approver_att is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMCOVERINGPERSONATT: {
          if ("layout/list_item_covering_person_att_0".equals(tag)) {
            return new TextItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_covering_person_att is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMMEAL: {
          if ("layout/list_item_meal_0".equals(tag)) {
            // mapBindings fills an array of 4 slots, with the root view at index 0 and the
            // children at 1 to 3. The constructor takes the children in a different order: image
            // from 1, detail from 3, title from 2. Each index and cast must match the layout, or
            // the cast throws ClassCastException.
            Object[] bindings = AvatarItemBinding.mapBindings(view, 4, AvatarItemBinding.viewIndices);
            TextView detailText = (TextView) bindings[3];
            ImageView image = (ImageView) bindings[1];
            TextView titleText = (TextView) bindings[2];
            AvatarItemBinding binding = new AvatarItemBinding(view, image, detailText, titleText, component);
            // dirtyFlags holds -1L (every bit set) while the root's tag is cleared and the binding tag is set, and
            // only afterwards is narrowed to 1L. Keep this order when adding cases.
            binding.dirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            // The binding is stored on the root under the dataBinding key of com.obladex.hcmv3.R,
            // not the meal module's R, after the root's own tag has been cleared.
            view.setTag(com.obladex.hcmv3.R.id.dataBinding, binding);
            // The narrowing write is made while holding the binding's monitor, and invalidateAll is called
            // only after the monitor is released.
            synchronized (binding) {
              binding.dirtyFlags = 1L;
            }
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for list_item_meal is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMMEALDAY: {
          if ("layout/list_item_meal_day_0".equals(tag)) {
            // This layout uses three slots: the root at 0, the RelativeLayout container at 1 and
            // the label at 2. The container and the label are passed to the constructor in that
            // order.
            Object[] bindings = RowBinding.mapBindings(view, 3, RowBinding.viewIndices);
            RelativeLayout container = (RelativeLayout) bindings[1];
            TextView label = (TextView) bindings[2];
            RowBinding binding = new RowBinding(component, view, container, label);
            binding.dirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            view.setTag(com.obladex.hcmv3.R.id.dataBinding, binding);
            synchronized (binding) {
              binding.dirtyFlags = 1L;
            }
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for list_item_meal_day is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMMEALREQUEST: {
          if ("layout/list_item_meal_request_0".equals(tag)) {
            // This layout uses 16 slots, indices 0 to 15, with the RelativeLayout root at 0. The
            // count must cover the highest index read here, which is 15 for remarkImage.
            Object[] bindings = IconGridBinding.mapBindings(view, 16, IconGridBinding.viewIndices);
            ImageView leadingImage = (ImageView) bindings[2];
            TextView titleText = (TextView) bindings[3];
            ImageView statusImage = (ImageView) bindings[6];
            ImageView actionImage = (ImageView) bindings[5];
            LinearLayout headerLayout = (LinearLayout) bindings[1];
            TextView sessionValueText = (TextView) bindings[12];
            ImageView sessionImage = (ImageView) bindings[10];
            TextView sessionText = (TextView) bindings[11];
            TextView dateValueText = (TextView) bindings[9];
            ImageView dateImage = (ImageView) bindings[7];
            TextView dateText = (TextView) bindings[8];
            TextView subtitleText = (TextView) bindings[4];
            TextView remarkValueText = (TextView) bindings[14];
            ImageView remarkImage = (ImageView) bindings[15];
            TextView remarkText = (TextView) bindings[13];
            IconGridBinding binding = new IconGridBinding(component, view, statusImage, actionImage, headerLayout);
            binding.dirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            view.setTag(com.obladex.hcmv3.R.id.dataBinding, binding);
            synchronized (binding) {
              binding.dirtyFlags = 1L;
            }
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for list_item_meal_request is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMMEALSESSION: {
          if ("layout/list_item_meal_session_0".equals(tag)) {
            // This layout uses five slots: the root at 0, then header, icon, label and content at
            // 1 to 4, which are handed to the constructor in index order.
            Object[] bindings = CardBinding.mapBindings(view, 5, CardBinding.viewIndices);
            RelativeLayout header = (RelativeLayout) bindings[1];
            ImageView icon = (ImageView) bindings[2];
            TextView label = (TextView) bindings[3];
            RelativeLayout content = (RelativeLayout) bindings[4];
            CardBinding binding = new CardBinding(component, view, header, icon, label, content);
            binding.dirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            view.setTag(com.obladex.hcmv3.R.id.dataBinding, binding);
            synchronized (binding) {
              binding.dirtyFlags = 1L;
            }
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for list_item_meal_session is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before the lookup is read. For a mapped layout only the first
    // view's tag is checked, and a null tag throws. Every path that does not throw ends in null,
    // so no binding is ever built from several root views.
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
    // A new list is built on each call, sized for exactly three entries: the base adapters mapper
    // from the data binding library and the mappers of the auth and common modules.
    ArrayList<DataBinderMapper> result= new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.obladex.hcmv3.auth.DataBinderMapperImpl());
    result.add(new com.obladex.hcmv3.common.DataBinderMapperImpl());
    return result;
  }

  // No tag lookup is kept: the app never binds a view by its layout tag (DataBindingUtil.bind).
  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for every tag string, null included.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for every id, so no id is turned into a name here.
    return null;
  }
}
