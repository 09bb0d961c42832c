/*
 * Maps a layout id plus the tag on an inflated root view to the data-binding object for that
 * layout. A static table turns each known layout id into a code from 1 to 24. getDataBinder
 * switches on that code, checks the root view's tag against the single string that code accepts,
 * and builds the matching binding class. A wrong tag throws. Twenty cases just call the binding's
 * constructor, while codes 2, 21, 22 and 23 gather child views with mapBindings, pass them in,
 * clear tags, attach the binding to the root view and call invalidateAll before returning it.
 */
package com.obladex.hcmv3.attendance;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import com.obladex.hcmv3.attendance.databinding.ActivityTimeSheetWorkflowBindingImpl;
import app.approval.ApprovalDetailBinding2;
import app.approval.ApprovalDetailBinding3;
import app.approval.ApprovalBinding;
import app.approval.CardHeaderBinding;
import app.approval.CounterFormBinding;
import app.approval.TitleCallback;
import app.approval.YearCallback;
import app.approval.DialogPostOtRrateItemBinding;
import app.approval.DialogTitleBinding;
import app.approval.EditorFormBinding;
import app.approval.ListItemApproverAttBinding;
import app.approval.ListItemAttendenceDashboardBinding;
import app.approval.ListItemCoveringPersonAttBinding;
import app.approval.ListItemExchangePersonBinding;
import app.approval.ListItemMonthTextAttBinding;
import app.approval.MainContentBinding;
import app.approval.OvertimeRequestBinding;
import app.approval.RequestDetailBinding;
import app.approval.RowItemAltBinding;
import app.approval.RowItemAltImplBinding;
import app.approval.RowItemBinding;
import app.approval.ShiftExchangeBinding;
import app.approval.ShiftRequestFormBinding;
import app.approval.SummaryListBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The constructor holds no state; all lookup data lives in the static layoutCodes table, so
   * instances are interchangeable.
   */
  public DataBinderMapperImpl() {
  }

  /**
   * Keys are layout ids as passed to getDataBinder (the last entry uses an R.layout constant), and
   * values are the case labels 1 to 24 in the switch below.
   */
  public static final SparseIntArray layoutCodes;
  static {
    // The capacity of 23 is only an initial size; SparseIntArray grows as needed, so the 24th put
    // still succeeds.
    layoutCodes = new SparseIntArray(23);
    // Example: getDataBinder called with layoutId 2131558465 reads code 2 from this table and
    // enters case 2.
    layoutCodes.put(2131558435, 1);
    layoutCodes.put(2131558465, 2);
    layoutCodes.put(2131558466, 3);
    layoutCodes.put(2131558468, 4);
    layoutCodes.put(2131558469, 5);
    layoutCodes.put(2131558494, 6);
    layoutCodes.put(2131558496, 7);
    layoutCodes.put(2131558497, 8);
    layoutCodes.put(2131558499, 9);
    layoutCodes.put(2131558508, 10);
    layoutCodes.put(2131558511, 11);
    layoutCodes.put(2131558512, 12);
    layoutCodes.put(2131558590, 13);
    layoutCodes.put(2131558641, 14);
    layoutCodes.put(2131558643, 15);
    layoutCodes.put(2131558663, 16);
    layoutCodes.put(2131558676, 17);
    layoutCodes.put(2131558701, 18);
    layoutCodes.put(2131558709, 19);
    layoutCodes.put(2131558740, 20);
    layoutCodes.put(2131558749, 21);
    layoutCodes.put(2131558751, 22);
    layoutCodes.put(2131558851, 23);
    // Unlike the entries above, this key comes from the base module's R class, and its code 24
    // selects the last switch case.
    layoutCodes.put(com.obladex.hcmv3.R.layout.activity_time_change, 24);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, and no code in the table is 0, so 0 here
    // means the id is not one of the layouts this mapper knows.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Checked once, before the switch, so every known layout needs a tagged root view; a missing
      // tag raises a plain RuntimeException rather than the IllegalArgumentException used for a
      // wrong tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every value the table holds, 1 to 24, has a case, and each case either returns or throws,
      // so the final return null is reached only when the if above is false.
      switch(localizedLayoutId) {
        case  1: {
          // The tag must equal this exact string; calling equals on the literal also returns false
          // for a non-String tag, which then reaches the throw with the tag's string form in the
          // message.
          if ("layout/activity_attendence_dashboard_0".equals(tag)) {
            return new MainContentBinding(component, view);
          }
          // Example: a root tagged "layout/activity_attendence_dashboard_1" fails the equals above
          // and lands here with that tag in the message.
          throw new IllegalArgumentException("The tag for activity_attendence_dashboard is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_post_over_time_request_0".equals(tag)) {
            // mapBindings gets the root view, a slot count of 21 and
            // CounterFormBinding.idIndexMap, and returns the array indexed below; each cast
            // assumes the layout puts that view type in that slot, and any other type would throw
            // ClassCastException.
            Object[] bindings = CounterFormBinding.mapBindings(view, 21, CounterFormBinding.idIndexMap);
            AppBarLayout appBarLayout = (AppBarLayout) bindings[9];
            ConstraintLayout contentLayout = (ConstraintLayout) bindings[18];
            Button actionButton = (Button) bindings[7];
            Guideline startGuideline = (Guideline) bindings[13];
            Guideline endGuideline = (Guideline) bindings[14];
            // Slot 0 is the root view itself, so this cast requires the layout's root to be a
            // ConstraintLayout.
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            ImageView secondRowStartIcon = (ImageView) bindings[4];
            ImageView secondRowEndIcon = (ImageView) bindings[6];
            TextView listTitleText = (TextView) bindings[16];
            RecyclerView recyclerView = (RecyclerView) bindings[20];
            TextView toolbarTitleText = (TextView) bindings[11];
            TextView secondRowText = (TextView) bindings[5];
            TextView firstRowText = (TextView) bindings[2];
            Toolbar toolbar = (Toolbar) bindings[10];
            RelativeLayout listContainer = (RelativeLayout) bindings[19];
            TextView bottomText = (TextView) bindings[8];
            View firstDivider = (View) bindings[15];
            View secondDivider = (View) bindings[17];
            ImageView firstRowStartIcon = (ImageView) bindings[1];
            ImageView firstRowEndIcon = (ImageView) bindings[3];
            TextView headerText = (TextView) bindings[12];
            // Arguments follow the constructor's parameter order, not slot order: actionButton
            // from slot 7 comes right after component and view, ahead of rootLayout from slot 0.
            CounterFormBinding binding = new CounterFormBinding(component, view, actionButton, rootLayout,
                secondRowStartIcon, secondRowEndIcon, listTitleText, recyclerView, secondRowText, firstRowText,
                toolbar, listContainer, bottomText, firstDivider, secondDivider, firstRowStartIcon,
                firstRowEndIcon, headerText);
            // The callbacks take the finished binding, so they can only be built after the
            // constructor returns and before invalidateAll() runs.
            binding.titleCallback = new TitleCallback(binding);
            binding.yearCallback = new YearCallback(binding);
            // Set every bit before the tags are cleared; the synchronized block below narrows it
            // again before invalidateAll() runs.
            binding.dirtyFlags = -1L;
            // Each of these calls dereferences a field set by the constructor, so a null field
            // would throw NullPointerException before the binding is attached to the view.
            binding.actionButton.setTag(null);
            binding.rootLayout.setTag(null);
            binding.closeIcon.setTag(null);
            binding.logoImage.setTag(null);
            binding.emptyText.setTag(null);
            binding.loadingText.setTag(null);
            binding.captionText.setTag(null);
            binding.sideIcon.setTag(null);
            binding.extraIcon.setTag(null);
            // attach the binding to its root view
            view.setTag(2131362323, binding);
            synchronized (binding) {
              // 128L is 1 << 7, so only the eighth bit stays dirty when invalidateAll runs;
              // writing it while holding the binding's monitor orders it with any code that
              // synchronizes on the same binding.
              binding.dirtyFlags = 128L;
            }
            // Runs last, after callbacks, tags, the view's binding tag and flags are in place, so
            // invalidateAll acts on a fully set-up binding.
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_post_over_time_request is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_post_over_time_request_workflow_0".equals(tag)) {
            // In cases like this one the whole root view goes to the binding's constructor; the
            // mapper's only job here is the tag check.
            return new ApprovalBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_post_over_time_request_workflow is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_prior_over_time_request_0".equals(tag)) {
            return new OvertimeRequestBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_prior_over_time_request is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_prior_over_time_request_workflow_0".equals(tag)) {
            return new ApprovalDetailBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_prior_over_time_request_workflow is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/activity_shift_change_0".equals(tag)) {
            return new ShiftRequestFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shift_change is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/activity_shift_change_request_workflow_0".equals(tag)) {
            return new ApprovalDetailBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shift_change_request_workflow is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/activity_shift_exchange_0".equals(tag)) {
            return new ShiftExchangeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shift_exchange is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/activity_shift_exchange_request_workflow_0".equals(tag)) {
            return new RequestDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shift_exchange_request_workflow is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/activity_time_change_request_0".equals(tag)) {
            return new EditorFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_time_change_request is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/activity_time_sheet_0".equals(tag)) {
            return new SummaryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_time_sheet is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/activity_time_sheet_workflow_0".equals(tag)) {
            // Unlike the other bindings, this class comes from this module's own databinding
            // package.
            return new ActivityTimeSheetWorkflowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_time_sheet_workflow is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/dialog_post_ot_rrate_item_0".equals(tag)) {
            return new DialogPostOtRrateItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_post_ot_rrate_item is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/list_item_approver_att_0".equals(tag)) {
            return new ListItemApproverAttBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_approver_att is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/list_item_attendence_dashboard_0".equals(tag)) {
            return new ListItemAttendenceDashboardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_attendence_dashboard is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/list_item_covering_person_att_0".equals(tag)) {
            return new ListItemCoveringPersonAttBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_covering_person_att is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/list_item_exchange_person_0".equals(tag)) {
            return new ListItemExchangePersonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_exchange_person is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/list_item_month_text_att_0".equals(tag)) {
            return new ListItemMonthTextAttBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_month_text_att is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/list_item_post_ot_0".equals(tag)) {
            return new RowItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_post_ot is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/list_item_time_sheet_0".equals(tag)) {
            return new RowItemAltBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_time_sheet is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/list_item_with_location_time_sheet_0".equals(tag)) {
            // Same pattern as case 2 but with 42 slots: slot 0 is the root RelativeLayout whose
            // tag is cleared below, and slots 1 to 41 hold the children cast here.
            Object[] bindings = RowItemAltImplBinding.mapBindings(view, 42, RowItemAltImplBinding.viewIndexes);
            ImageView firstStatusIcon = (ImageView) bindings[5];
            ImageView secondStatusIcon = (ImageView) bindings[6];
            ImageView thirdStatusIcon = (ImageView) bindings[7];
            ImageView fourthStatusIcon = (ImageView) bindings[8];
            LinearLayout statusIconRow = (LinearLayout) bindings[4];
            ImageView sixthStatusIcon = (ImageView) bindings[10];
            TextView upperNoteText = (TextView) bindings[23];
            ImageView upperStartIcon = (ImageView) bindings[14];
            TextView upperStartText = (TextView) bindings[16];
            TextView upperStartSubText = (TextView) bindings[17];
            TextView upperStartLabel = (TextView) bindings[15];
            TextView upperNoteLabel = (TextView) bindings[22];
            LinearLayout upperRow = (LinearLayout) bindings[13];
            TextView upperExtraText = (TextView) bindings[25];
            ImageView upperEndIcon = (ImageView) bindings[18];
            TextView upperEndText = (TextView) bindings[20];
            TextView upperEndSubText = (TextView) bindings[21];
            TextView upperEndLabel = (TextView) bindings[19];
            TextView upperExtraLabel = (TextView) bindings[24];
            ImageView fifthStatusIcon = (ImageView) bindings[9];
            RelativeLayout headerLayout = (RelativeLayout) bindings[1];
            RelativeLayout upperSection = (RelativeLayout) bindings[12];
            TextView headerSubtitleText = (TextView) bindings[3];
            TextView headerTitleText = (TextView) bindings[2];
            TextView lowerNoteText = (TextView) bindings[37];
            ImageView lowerStartIcon = (ImageView) bindings[28];
            TextView lowerStartText = (TextView) bindings[30];
            TextView lowerStartSubText = (TextView) bindings[31];
            TextView lowerStartLabel = (TextView) bindings[29];
            TextView lowerNoteLabel = (TextView) bindings[36];
            LinearLayout lowerRow = (LinearLayout) bindings[27];
            TextView lowerExtraText = (TextView) bindings[39];
            ImageView lowerEndIcon = (ImageView) bindings[32];
            TextView lowerEndText = (TextView) bindings[34];
            TextView lowerEndSubText = (TextView) bindings[35];
            TextView lowerEndLabel = (TextView) bindings[33];
            TextView lowerExtraLabel = (TextView) bindings[38];
            ImageView footerIcon = (ImageView) bindings[41];
            RelativeLayout footerLayout = (RelativeLayout) bindings[40];
            View divider = (View) bindings[11];
            RelativeLayout lowerSection = (RelativeLayout) bindings[26];
            // As in case 2, the argument list follows the constructor's parameter order rather
            // than slot order, so reordering the locals does not change which field gets which
            // view.
            RowItemAltImplBinding binding = new RowItemAltImplBinding(component, view, firstStatusIcon,
                secondStatusIcon, thirdStatusIcon, fourthStatusIcon, sixthStatusIcon, upperNoteText,
                upperStartIcon, upperStartText, upperStartSubText, upperExtraText, upperEndIcon, upperEndText,
                upperEndSubText, fifthStatusIcon, headerLayout, upperSection, headerSubtitleText,
                headerTitleText, lowerNoteText, lowerStartIcon, lowerStartText, lowerStartSubText, lowerRow,
                lowerExtraText, lowerEndIcon, lowerEndText, lowerEndSubText, footerLayout, divider,
                lowerSection);
            // Every bit is set before the root tag is cleared and the binding tag is set, then narrowed
            // to 1 inside the lock before invalidateAll() runs.
            binding.dirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            // This binding is stored under R.id.dataBinding from the base module's R class, so
            // code that reads the binding back from the view must use that same key.
            view.setTag(com.obladex.hcmv3.R.id.dataBinding, binding);
            synchronized (binding) {
              binding.dirtyFlags = 1L;
            }
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for list_item_with_location_time_sheet is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/list_item_year_text_att_0".equals(tag)) {
            // Three slots: 0 is the root RelativeLayout, 1 is the container and 2 is yearText,
            // matching the two views the constructor takes after component and view.
            Object[] bindings = DialogTitleBinding.mapBindings(view, 3, DialogTitleBinding.viewIndexes);
            RelativeLayout containerLayout = (RelativeLayout) bindings[1];
            TextView yearText = (TextView) bindings[2];
            DialogTitleBinding binding = new DialogTitleBinding(component, view, containerLayout, yearText);
            // This follows the same order as the other cases: all bits, clear the root tag,
            // the binding tag, then 1 under the lock before invalidateAll().
            binding.dirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            view.setTag(com.obladex.hcmv3.R.id.dataBinding, binding);
            synchronized (binding) {
              binding.dirtyFlags = 1L;
            }
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for list_item_year_text_att is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/rate_list_item_post_ot_att_0".equals(tag)) {
            // Also three slots, but the constructor takes slot 2 before slot 1, so the argument
            // position, not the index, decides which field receives each TextView.
            Object[] bindings = CardHeaderBinding.mapBindings(view, 3, CardHeaderBinding.viewIndexes);
            TextView rateValueText = (TextView) bindings[2];
            TextView rateLabelText = (TextView) bindings[1];
            CardHeaderBinding binding = new CardHeaderBinding(component, view, rateValueText, rateLabelText);
            // This follows the same order as the other cases: all bits, clear the root tag,
            // the binding tag, then 1 under the lock before invalidateAll().
            binding.dirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            view.setTag(com.obladex.hcmv3.R.id.dataBinding, binding);
            synchronized (binding) {
              binding.dirtyFlags = 1L;
            }
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for rate_list_item_post_ot_att is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/activity_time_change_0".equals(tag)) {
            // This binding class is referenced by its full name instead of through an import.
            return new app.approval.ActivityTimeChangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_time_change is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in layoutCodes; a null result tells the caller that this
    // mapper has no binding for the id.
    return null;
  }

  /**
   * Overload for bindings built from several root views; it shares the layoutCodes lookup with the
   * single-view version.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // An empty array returns null before any lookup, so views[0] below is never out of range.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; for a known layout a null tag throws, and otherwise the
      // method falls through.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned for every input that does not throw: an empty array, an unknown id, or a known id
    // whose first view has a tag.
    return null;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // Each entry is a new instance, and the order of adds sets the list order the caller receives.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.obladex.hcmv3.auth.DataBinderMapperImpl());
    result.add(new com.obladex.hcmv3.common.DataBinderMapperImpl());
    return result;
  }

  // No tag lookup is kept: the app never binds a view by its layout tag (DataBindingUtil.bind).
  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for every input, null included, because the tag is never read.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for every id, so this mapper gives no name to any binding id.
    return null;
  }
}
