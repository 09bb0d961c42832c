/*
 * Resolves Android data-binding objects for the leave module's layouts. A static table turns each
 * layout resource id into a small index from 1 to 39, and getDataBinder switches on that index,
 * checks that the root view's tag names the expected layout, and then builds the matching binding.
 * Most cases hand the component and view straight to a binding constructor. Four cases instead map
 * the view tree here, pass the views in, store the binding on the root view and schedule its first
 * rebind. Unknown layouts yield null, collectDependencies lists three further mappers, and the
 * View[] overload, getLayoutId and convertBrIdToString resolve nothing.
 */
package com.obladex.hcmv3.leave;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.ItemStatusBindingImpl;
import app.databinding2.ItemTitleBindingImpl;
import app.databinding2.FragmentChartBindingImpl;
import app.databinding2.FragmentTabsBindingImpl;
import app.databinding2.ItemDetailBindingImpl;
import app.databinding2.ContentFrameBindingImpl;
import app.databinding2.ItemImageBindingImpl;
import app.databinding2.SimpleItemBinding;
import app.databinding2.FullDetailBinding;
import app.databinding2.ImageRowItemBinding;
import app.databinding2.HeaderItemBinding;
import app.databinding2.CheckableItemBinding;
import app.databinding2.FullProfileBinding;
import app.databinding2.FormFragmentBinding;
import app.ui.binding4.DetailBinding3;
import app.databinding2.UserItemBinding;
import app.databinding2.ShortLeaveHistoryItemBindingImpl;
import app.databinding2.ShortLeaveFormBindingImpl;
import app.databinding2.DetailContentBindingImpl;
import app.databinding2.RequestDetailBinding;
import app.databinding2.ItemRowBindingImpl;
import app.databinding2.MainBindingImpl;
import app.databinding2.ItemFooterBindingImpl;
import app.databinding2.LeaveRequestBinding;
import app.databinding2.ReasonWatcher;
import app.databinding2.RemarksWatcher;
import app.databinding2.HourStringWatcher;
import app.databinding2.FromDateWatcher;
import app.databinding2.ToDateWatcher;
import app.databinding2.DaysWatcher;
import app.databinding2.FromTimeWatcher;
import app.databinding2.ToTimeWatcher;
import app.databinding2.LeaveDayItemBinding;
import app.databinding2.RequestDetailBinding2;
import app.databinding2.NotificationItemBinding;
import com.obladex.hcmv3.leave.databinding.ActivityLeaveCalenderBindingImpl;
import app.databinding2.ItemHeaderBinding;
import app.databinding2.LeaveDashboardBinding;
import app.databinding2.ItemProfileDetailBinding;
import app.databinding2.ApprovalChainItem;
import app.databinding2.ItemProfileFullBinding;
import app.databinding2.LeaveSummaryBinding;
import app.databinding2.SimpleContainerBinding;
import app.databinding2.ChartContainerBinding;
import app.databinding2.EmptyBinding;
import app.databinding2.ListWithHeaderBinding;

import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indices start at 1 because SparseIntArray.get returns 0 for a key it does not hold, and
   * getDataBinder treats any value not above 0 as a layout this mapper does not know. An index of
   * 0 would therefore be indistinguishable from a miss.
   */
  private static final int LAYOUT_ACTIVITYAPPLYLEAVE = 1;

  private static final int LAYOUT_ACTIVITYAPPLYLEAVEWORKFLOW = 2;

  private static final int LAYOUT_ACTIVITYAPPLYSHORTLEAVE = 3;

  private static final int LAYOUT_ACTIVITYAPPLYSHORTLEAVEWORKFLOW = 4;

  private static final int LAYOUT_ACTIVITYCANCELLEAVE = 5;

  private static final int LAYOUT_ACTIVITYCANCELLEAVEDETAIL = 6;

  private static final int LAYOUT_ACTIVITYCANCELLEAVEWORKFLOW = 7;

  /**
   * The calender layout and the calender_expanl layout are separate resources with separate
   * indices (8 and 39), and each has its own case and binding class.
   */
  private static final int LAYOUT_ACTIVITYLEAVECALENDER = 8;

  private static final int LAYOUT_ACTIVITYLEAVEDASHBOARD = 9;

  private static final int LAYOUT_ACTIVITYLEAVESUMMERY = 10;

  private static final int LAYOUT_ACTIVITYMODIFYLEAVETIME = 11;

  private static final int LAYOUT_ACTIVITYTEAMLEAVESUMMARYLISTDETAIL = 12;

  private static final int LAYOUT_FRAGMENTCANCELLEAVELIST = 13;

  private static final int LAYOUT_FRAGMENTLEAVECALENDERLISTVIEW = 14;

  private static final int LAYOUT_FRAGMENTLEAVESUMMARYLIST = 15;

  private static final int LAYOUT_FRAGMENTMYLEAVESUMMARY = 16;

  private static final int LAYOUT_FRAGMENTTEAMLEAVESUMMARY = 17;

  private static final int LAYOUT_FRAGMENTTEAMLEAVESUMMARYDETAILLIST = 18;

  private static final int LAYOUT_FRAGMENTTEAMLEAVESUMMARYLIST = 19;

  private static final int LAYOUT_LISTITEMAPPLYLEAVEATTACHMENT = 20;

  private static final int LAYOUT_LISTITEMAPPLYLEAVETYPE = 21;

  private static final int LAYOUT_LISTITEMCANCELLEAVE = 22;

  private static final int LAYOUT_LISTITEMCANCELLEAVEDETAIL = 23;

  private static final int LAYOUT_LISTITEMCOVERINGPERSONLEAVE = 24;

  private static final int LAYOUT_LISTITEMDAYOFFLEAVE = 25;

  private static final int LAYOUT_LISTITEMHRCANCELLEAVE = 26;

  private static final int LAYOUT_LISTITEMLEAVECALENDAR = 27;

  private static final int LAYOUT_LISTITEMLEAVECALENDARLIST = 28;

  private static final int LAYOUT_LISTITEMLEAVESUMMARY = 29;

  private static final int LAYOUT_LISTITEMLEAVESUMMARYDETAIL = 30;

  private static final int LAYOUT_LISTITEMLEAVETYPETEXT = 31;

  private static final int LAYOUT_LISTITEMLIEULEAVE = 32;

  private static final int LAYOUT_LISTITEMMODIFYLEAVETIME = 33;

  private static final int LAYOUT_LISTITEMMONTHTEXTLEAVE = 34;

  private static final int LAYOUT_LISTITEMTEAMLEAVESUMMARY = 35;

  private static final int LAYOUT_LISTITEMTEAMLEAVESUMMARYLIST = 36;

  private static final int LAYOUT_LISTITEMYEARTEXTLEAVE = 37;

  /**
   * Each index from 1 to 38 is unique, and 39 follows below. Any new layout needs an unused index,
   * a put in the static block and a case in getDataBinder, or its lookups fall through to null.
   */
  private static final int LAYOUT_MAINLISTITEMLEAVECALENDARLIST = 38;

  // LeaveCalenderActivity's layout (its AbstractMainBinding)
  private static final int LAYOUT_ACTIVITYLEAVECALENDEREXPANL = 39;

  // Maps layout resource ids to the local indices used in getDataBinder.
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(38);

  static {
    // Runs once when the class loads. Each put pairs a generated R.layout id with its index. A
    // second put for the same layout id would replace the first index rather than add a row.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_apply_leave, LAYOUT_ACTIVITYAPPLYLEAVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_apply_leave_work_flow, LAYOUT_ACTIVITYAPPLYLEAVEWORKFLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_apply_short_leave, LAYOUT_ACTIVITYAPPLYSHORTLEAVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_apply_short_leave_work_flow, LAYOUT_ACTIVITYAPPLYSHORTLEAVEWORKFLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cancel_leave, LAYOUT_ACTIVITYCANCELLEAVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cancel_leave_detail, LAYOUT_ACTIVITYCANCELLEAVEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cancel_leave_workflow, LAYOUT_ACTIVITYCANCELLEAVEWORKFLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_leave_calender, LAYOUT_ACTIVITYLEAVECALENDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_leave_dashboard, LAYOUT_ACTIVITYLEAVEDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_leave_summery, LAYOUT_ACTIVITYLEAVESUMMERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modify_leave_time, LAYOUT_ACTIVITYMODIFYLEAVETIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_team_leave_summary_list_detail, LAYOUT_ACTIVITYTEAMLEAVESUMMARYLISTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cancel_leave_list, LAYOUT_FRAGMENTCANCELLEAVELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_leave_calender_list_view, LAYOUT_FRAGMENTLEAVECALENDERLISTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_leave_summary_list, LAYOUT_FRAGMENTLEAVESUMMARYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_leave_summary, LAYOUT_FRAGMENTMYLEAVESUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_team_leave_summary, LAYOUT_FRAGMENTTEAMLEAVESUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_team_leave_summary_detail_list, LAYOUT_FRAGMENTTEAMLEAVESUMMARYDETAILLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_team_leave_summary_list, LAYOUT_FRAGMENTTEAMLEAVESUMMARYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_apply_leave_attachment, LAYOUT_LISTITEMAPPLYLEAVEATTACHMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_apply_leave_type, LAYOUT_LISTITEMAPPLYLEAVETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_cancel_leave, LAYOUT_LISTITEMCANCELLEAVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_cancel_leave_detail, LAYOUT_LISTITEMCANCELLEAVEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_covering_person_leave, LAYOUT_LISTITEMCOVERINGPERSONLEAVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_day_off_leave, LAYOUT_LISTITEMDAYOFFLEAVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_hr_cancel_leave, LAYOUT_LISTITEMHRCANCELLEAVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_leave_calendar, LAYOUT_LISTITEMLEAVECALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_leave_calendar_list, LAYOUT_LISTITEMLEAVECALENDARLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_leave_summary, LAYOUT_LISTITEMLEAVESUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_leave_summary_detail, LAYOUT_LISTITEMLEAVESUMMARYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_leave_type_text, LAYOUT_LISTITEMLEAVETYPETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_lieu_leave, LAYOUT_LISTITEMLIEULEAVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_modify_leave_time, LAYOUT_LISTITEMMODIFYLEAVETIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_month_text_leave, LAYOUT_LISTITEMMONTHTEXTLEAVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_team_leave_summary, LAYOUT_LISTITEMTEAMLEAVESUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_team_leave_summary_list, LAYOUT_LISTITEMTEAMLEAVESUMMARYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_year_text_leave, LAYOUT_LISTITEMYEARTEXTLEAVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_list_item_leave_calendar_list, LAYOUT_MAINLISTITEMLEAVECALENDARLIST);
    // Added last with the highest index, 39. A SparseIntArray grows past its initial capacity, so
    // the table holds every entry put here.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_leave_calender_expanl, LAYOUT_ACTIVITYLEAVECALENDEREXPANL);
  }

  /**
   * Returns a new list on each call, naming the other mappers whose layouts are not handled in
   * this class: the androidx base-adapters mapper and the mappers of the auth and common packages.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The initial capacity matches the three adds below, so the list never has to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.obladex.hcmv3.auth.DataBinderMapperImpl());
    result.add(new com.obladex.hcmv3.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Turns a layout id plus its inflated root view into a binding. The result is null for layouts
   * outside the table. A known layout whose root view has no tag, or a tag other than the expected
   * one, throws instead of returning.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Worked example: for R.layout.list_item_leave_type_text the lookup yields 31, which selects
    // the LAYOUT_LISTITEMLEAVETYPETEXT case. For a layout id never put in the table it yields 0,
    // and the method skips to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so an untagged view of an unknown layout
      // returns null rather than throwing.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every index from 1 to 39 has a case here, and each case either returns a binding or
      // throws. The order of the cases has no effect, as the expanl case placed before index 8
      // shows.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAPPLYLEAVE: {
          // equals is called on the literal, so a tag that is not a String, or a String for
          // another layout or another suffix such as _1, fails the match without a
          // NullPointerException and reaches the throw below.
          if ("layout/activity_apply_leave_0".equals(tag)) {
            // In the plain cases the binding's constructor receives only the component and root
            // view. Any mapping of child views and tag clearing is left to that class.
            return new FormFragmentBinding(component, view);
          }
          // The message embeds the received tag through string concatenation, so a non-String tag
          // appears via its toString.
          throw new IllegalArgumentException("The tag for activity_apply_leave is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPLYLEAVEWORKFLOW: {
          if ("layout/activity_apply_leave_work_flow_0".equals(tag)) {
            return new app.databinding2.DetailScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_apply_leave_work_flow is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPLYSHORTLEAVE: {
          if ("layout/activity_apply_short_leave_0".equals(tag)) {
            return new ShortLeaveFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_apply_short_leave is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPLYSHORTLEAVEWORKFLOW: {
          if ("layout/activity_apply_short_leave_work_flow_0".equals(tag)) {
            return new RequestDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_apply_short_leave_work_flow is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCANCELLEAVE: {
          if ("layout/activity_cancel_leave_0".equals(tag)) {
            return new MainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cancel_leave is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCANCELLEAVEDETAIL: {
          if ("layout/activity_cancel_leave_detail_0".equals(tag)) {
            // The binding is assembled here from the mapped views of the layout.
            Object[] bindings = LeaveRequestBinding.mapBindings(view, 30, LeaveRequestBinding.viewsWithIds);
            // Each slot of the mapped array is cast to the view type the layout has at that index.
            // If the view at a slot changes type in the layout, this cast throws
            // ClassCastException before any binding exists.
            AppBarLayout appBarLayout14 = (AppBarLayout) bindings[14];
            ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
            ConstraintLayout layout28 = (ConstraintLayout) bindings[28];
            TextView textView29 = (TextView) bindings[29];
            EditText editText12 = (EditText) bindings[12];
            ConstraintLayout layout18 = (ConstraintLayout) bindings[18];
            TextView textView5 = (TextView) bindings[5];
            TextView textView26 = (TextView) bindings[26];
            TextView textView6 = (TextView) bindings[6];
            TextView textView2 = (TextView) bindings[2];
            TextView textView22 = (TextView) bindings[22];
            TextView textView7 = (TextView) bindings[7];
            Guideline guideline19 = (Guideline) bindings[19];
            Guideline guideline20 = (Guideline) bindings[20];
            RecyclerView recyclerView9 = (RecyclerView) bindings[9];
            TextView textView1 = (TextView) bindings[1];
            TextView textView21 = (TextView) bindings[21];
            TextView textView4 = (TextView) bindings[4];
            TextView textView25 = (TextView) bindings[25];
            ScrollView scrollView17 = (ScrollView) bindings[17];
            TextView textView8 = (TextView) bindings[8];
            Button button13 = (Button) bindings[13];
            TextView textView16 = (TextView) bindings[16];
            TextView textView3 = (TextView) bindings[3];
            TextView textView23 = (TextView) bindings[23];
            Toolbar toolbar15 = (Toolbar) bindings[15];
            TextView textView11 = (TextView) bindings[11];
            TextView textView10 = (TextView) bindings[10];
            View view27 = (View) bindings[27];
            View view24 = (View) bindings[24];
            // The arguments follow the constructor's parameter order, not the slot numbers. For
            // example, slot 12 (an EditText) comes second and slot 9 (the RecyclerView) ninth, so
            // reordering them would hand views to the wrong fields or fail to compile where types
            // differ.
            LeaveRequestBinding binding = new LeaveRequestBinding(component, view, layout0, editText12, layout18,
                textView5, textView6, textView2, textView7, recyclerView9, textView1, textView4, scrollView17,
                textView8, button13, textView3, toolbar15, textView11, textView10, view27, view24);
            // The eight watcher objects each get a reference back to the binding and are stored on
            // it before the first invalidateAll. Any code reached from that call which reads these
            // fields therefore finds them set rather than null.
            binding.reasonWatcher = new ReasonWatcher(binding);
            binding.remarksWatcher = new RemarksWatcher(binding);
            binding.hourStringWatcher = new HourStringWatcher(binding);
            binding.fromDateWatcher = new FromDateWatcher(binding);
            binding.toDateWatcher = new ToDateWatcher(binding);
            binding.daysWatcher = new DaysWatcher(binding);
            binding.fromTimeWatcher = new FromTimeWatcher(binding);
            binding.toTimeWatcher = new ToTimeWatcher(binding);
            // -1L sets every bit of the 64-bit mask while the tags are cleared and the binding is
            // registered. It is replaced with a single bit below, before the rebind is requested.
            binding.dirtyFlags = -1L;
            // Clears the plain tags of the bound views after mapping, so that from here on their
            // tags no longer hold the markers that mapping relied on.
            binding.c_rootLayout.setTag(null);
            binding.reasonEditText.setTag(null);
            binding.daysText.setTag(null);
            binding.fromDateText.setTag(null);
            binding.fromTimeText.setTag(null);
            binding.hourStringText.setTag(null);
            binding.hourlyList.setTag(null);
            binding.hourlyTitle.setTag(null);
            binding.remarksText.setTag(null);
            binding.hourlyHeader.setTag(null);
            binding.submitButton.setTag(null);
            binding.toDateText.setTag(null);
            binding.toTimeText.setTag(null);
            binding.hourlyHint.setTag(null);
            // setTag with an int key stores the binding alongside the view's plain tag without
            // replacing it. Any lookup under the same key then finds this binding on the root
            // view.
            view.setTag(2131362323, binding);
            // The mask is written while holding the binding's own monitor, so code that reads it
            // under the same lock sees 4096 rather than the earlier -1.
            synchronized (binding) {
              binding.dirtyFlags = 4096L;
            }
            // Called last, once the views, watchers, tags and mask are all in place, so the first
            // rebind works on a fully set-up binding.
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_cancel_leave_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCANCELLEAVEWORKFLOW: {
          if ("layout/activity_cancel_leave_workflow_0".equals(tag)) {
            return new RequestDetailBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cancel_leave_workflow is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLEAVECALENDEREXPANL: {
          if ("layout/activity_leave_calender_expanl_0".equals(tag)) {
            return new app.databinding2.LeaveCalenderMainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_leave_calender_expanl is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLEAVECALENDER: {
          if ("layout/activity_leave_calender_0".equals(tag)) {
            return new ActivityLeaveCalenderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_leave_calender is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLEAVEDASHBOARD: {
          if ("layout/activity_leave_dashboard_0".equals(tag)) {
            return new LeaveDashboardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_leave_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLEAVESUMMERY: {
          if ("layout/activity_leave_summery_0".equals(tag)) {
            return new ApprovalChainItem(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_leave_summery is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODIFYLEAVETIME: {
          if ("layout/activity_modify_leave_time_0".equals(tag)) {
            return new LeaveSummaryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_modify_leave_time is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEAMLEAVESUMMARYLISTDETAIL: {
          if ("layout/activity_team_leave_summary_list_detail_0".equals(tag)) {
            return new ChartContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_team_leave_summary_list_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCANCELLEAVELIST: {
          if ("layout/fragment_cancel_leave_list_0".equals(tag)) {
            return new ListWithHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cancel_leave_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLEAVECALENDERLISTVIEW: {
          if ("layout/fragment_leave_calender_list_view_0".equals(tag)) {
            // The 4 is the size of the returned array, one slot per mapped view. Slots 0 to 3 are
            // read below.
            Object[] bindings = ItemStatusBindingImpl.mapBindings(view, 4, ItemStatusBindingImpl.sViewsWithIds);
            RecyclerView recyclerView3 = (RecyclerView) bindings[3];
            LinearLayout layout2 = (LinearLayout) bindings[2];
            RelativeLayout layout0 = (RelativeLayout) bindings[0];
            TextView textView1 = (TextView) bindings[1];
            // Constructor order is slot 3, 2, 0, 1: the RecyclerView, LinearLayout, RelativeLayout
            // root and TextView.
            ItemStatusBindingImpl binding = new ItemStatusBindingImpl(component, view, recyclerView3, layout2, layout0, textView1);
            // Same sequence as the cancel-leave-detail case: all bits set first, tags cleared,
            // binding stored under the same int key, then a single-bit mask (8L) written under the
            // lock before invalidateAll.
            binding.mDirtyFlags = -1L;
            // Only the root layout and the status text have their tags cleared. The RecyclerView
            // and LinearLayout passed in keep whatever tags they carried.
            binding.rootLayout.setTag(null);
            binding.statusText.setTag(null);
            view.setTag(2131362323, binding);
            synchronized (binding) {
              binding.mDirtyFlags = 8L;
            }
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_leave_calender_list_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLEAVESUMMARYLIST: {
          if ("layout/fragment_leave_summary_list_0".equals(tag)) {
            return new ItemTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_leave_summary_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYLEAVESUMMARY: {
          if ("layout/fragment_my_leave_summary_0".equals(tag)) {
            return new FragmentChartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_leave_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEAMLEAVESUMMARY: {
          if ("layout/fragment_team_leave_summary_0".equals(tag)) {
            return new FragmentTabsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_team_leave_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEAMLEAVESUMMARYDETAILLIST: {
          if ("layout/fragment_team_leave_summary_detail_list_0".equals(tag)) {
            return new ItemDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_team_leave_summary_detail_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEAMLEAVESUMMARYLIST: {
          if ("layout/fragment_team_leave_summary_list_0".equals(tag)) {
            return new ContentFrameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_team_leave_summary_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMAPPLYLEAVEATTACHMENT: {
          if ("layout/list_item_apply_leave_attachment_0".equals(tag)) {
            return new ItemImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_apply_leave_attachment is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMAPPLYLEAVETYPE: {
          if ("layout/list_item_apply_leave_type_0".equals(tag)) {
            return new SimpleItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_apply_leave_type is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMCANCELLEAVE: {
          if ("layout/list_item_cancel_leave_0".equals(tag)) {
            return new FullDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_cancel_leave is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMCANCELLEAVEDETAIL: {
          if ("layout/list_item_cancel_leave_detail_0".equals(tag)) {
            return new ImageRowItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_cancel_leave_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMCOVERINGPERSONLEAVE: {
          if ("layout/list_item_covering_person_leave_0".equals(tag)) {
            return new HeaderItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_covering_person_leave is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMDAYOFFLEAVE: {
          if ("layout/list_item_day_off_leave_0".equals(tag)) {
            return new CheckableItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_day_off_leave is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMHRCANCELLEAVE: {
          if ("layout/list_item_hr_cancel_leave_0".equals(tag)) {
            return new FullProfileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_hr_cancel_leave is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMLEAVECALENDAR: {
          if ("layout/list_item_leave_calendar_0".equals(tag)) {
            return new UserItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_leave_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMLEAVECALENDARLIST: {
          if ("layout/list_item_leave_calendar_list_0".equals(tag)) {
            return new ShortLeaveHistoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_leave_calendar_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMLEAVESUMMARY: {
          if ("layout/list_item_leave_summary_0".equals(tag)) {
            return new DetailContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_leave_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMLEAVESUMMARYDETAIL: {
          if ("layout/list_item_leave_summary_detail_0".equals(tag)) {
            return new ItemRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_leave_summary_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMLEAVETYPETEXT: {
          if ("layout/list_item_leave_type_text_0".equals(tag)) {
            // Worked example: with a slot count of 3, slot 0 is the LinearLayout root, slot 1 the
            // TextView and slot 2 a plain View. They are passed to the constructor in the order 0,
            // 2, 1.
            Object[] bindings = ItemFooterBindingImpl.mapBindings(view, 3, ItemFooterBindingImpl.sViewsWithIds);
            LinearLayout layout0 = (LinearLayout) bindings[0];
            View view2 = (View) bindings[2];
            TextView textView1 = (TextView) bindings[1];
            ItemFooterBindingImpl binding = new ItemFooterBindingImpl(component, view, layout0, view2, textView1);
            // Follows the same setup order as the other hand-built cases, ending with a mask of 1L
            // written under the lock before invalidateAll.
            binding.mDirtyFlags = -1L;
            // Only the container's tag is cleared. The View in slot 2 and the TextView in slot 1
            // keep theirs.
            binding.container.setTag(null);
            view.setTag(2131362323, binding);
            synchronized (binding) {
              binding.mDirtyFlags = 1L;
            }
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for list_item_leave_type_text is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMLIEULEAVE: {
          if ("layout/list_item_lieu_leave_0".equals(tag)) {
            return new LeaveDayItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_lieu_leave is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMMODIFYLEAVETIME: {
          if ("layout/list_item_modify_leave_time_0".equals(tag)) {
            return new NotificationItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_modify_leave_time is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMMONTHTEXTLEAVE: {
          if ("layout/list_item_month_text_leave_0".equals(tag)) {
            return new ItemHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_month_text_leave is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMTEAMLEAVESUMMARY: {
          if ("layout/list_item_team_leave_summary_0".equals(tag)) {
            return new ItemProfileDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_team_leave_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMTEAMLEAVESUMMARYLIST: {
          if ("layout/list_item_team_leave_summary_list_0".equals(tag)) {
            return new ItemProfileFullBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_team_leave_summary_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMYEARTEXTLEAVE: {
          if ("layout/list_item_year_text_leave_0".equals(tag)) {
            return new SimpleContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_year_text_leave is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINLISTITEMLEAVECALENDARLIST: {
          if ("layout/main_list_item_leave_calendar_list_0".equals(tag)) {
            // The slot count of 3 covers the LinearLayout root in slot 0, a TextView in slot 1 and
            // a RecyclerView in slot 2.
            Object[] bindings = EmptyBinding.mapBindings(view, 3, EmptyBinding.viewsWithIds);
            TextView textView1 = (TextView) bindings[1];
            RecyclerView recyclerView2 = (RecyclerView) bindings[2];
            // This constructor takes an int first, then the view, then the component, unlike the
            // (component, view, ...) order used by the other hand-built bindings. None of the
            // mapped child views are passed in.
            EmptyBinding binding = new EmptyBinding(0, view, component);
            // All bits are set, the root LinearLayout's tag is cleared, and then the mask is
            // narrowed to 1L under the lock before invalidateAll, matching the other hand-built
            // cases.
            binding.dirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            // The key here is written as com.obladex.hcmv3.R.id.dataBinding instead of the int
            // literal used in the other three hand-built cases.
            view.setTag(com.obladex.hcmv3.R.id.dataBinding, binding);
            synchronized (binding) {
              binding.dirtyFlags = 1L;
            }
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for main_list_item_leave_calendar_list is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gives 0, since every index from 1 to 39 returns or throws
    // inside the switch. Null tells the caller that this mapper does not handle the layout.
    return null;
  }

  /**
   * The multi-root variant has no case that builds a binding. It returns null for an empty array,
   * for an unknown layout, and for a known layout whose first view carries a tag.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // An empty array returns null before the lookup, so views[0] is never read out of bounds.
    if(views.length == 0) {
      return null;
    }
    // The same table as the single-view overload, so the same layouts count as known.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. For a known layout, a null tag there throws, while
      // the other views' tags are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // A known layout with a tagged first view still ends here, because no branch constructs a
    // binding in this overload.
    return null;
  }

  // No tag lookup is kept: the app never binds a view by its layout tag (DataBindingUtil.bind).
  @Override
  public int getLayoutId(String tag) {
    // Every tag, including null, yields 0. That is the same value the table gives for a miss, and
    // no case in getDataBinder matches it.
    return 0;
  }

  /**
   * Returns null for every id, so no id is ever turned into a name here.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
