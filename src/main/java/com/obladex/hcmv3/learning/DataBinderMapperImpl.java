/*
 * Maps the app's layout resource ids to binding objects for Android data binding. A static table
 * turns each of ten layout ids into a local case number from 1 to 10. getDataBinder uses that
 * number to pick a binding class, after checking the root view's tag against the expected
 * "layout/<name>_0" string. Four layouts are bound in visible steps: map the child views, store
 * the binding on the root, then mark it dirty. The other six are handed straight to their binding
 * class constructor, unknown layouts yield null, and collectDependencies names three further
 * mappers.
 */
package com.obladex.hcmv3.learning;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.list.CameraBinding;
import app.binding.list.ProgramDetailBinding;
import app.binding.list.TabLayoutBinding;
import app.binding.list.ScanDetailBinding;
import app.binding.list.ItemRecyclerBinding;
import app.binding.list.TabPagerViewBinding;
import app.binding.list.RecyclerTextViewBinding;
import app.binding.list.AvatarRowViewBinding;
import app.binding.list.ThreeTextViewBinding;
import app.binding.list.ProfileCardViewBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local case numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * stands for a layout this mapper does not know.
   */
  private static final int LAYOUT_ACTIVITYSCANANDMARKATTENDANCE = 1;

  private static final int LAYOUT_ACTIVITYSCANDASHBOARD = 2;

  private static final int LAYOUT_ACTIVITYTRAININGPROGRAM = 3;

  private static final int LAYOUT_ACTIVITYTRAININGPROGRAMSDETAILS = 4;

  private static final int LAYOUT_FRAGMENTCOMPLETED = 5;

  private static final int LAYOUT_FRAGMENTONGOING = 6;

  private static final int LAYOUT_FRAGMENTSCHEDULED = 7;

  private static final int LAYOUT_LISTITEMEMPLOYEE = 8;

  private static final int LAYOUT_LISTITEMSCHEDULE = 9;

  private static final int LAYOUT_LISTITEMTRAININGPROGRAM = 10;

  /**
   * Filled once in the static block below; the capacity of 10 matches the ten entries put there.
   * Keys are R.layout ids and values are the local numbers above.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    // For example, looking up R.layout.activity_scan_and_mark_attendance returns 1, which selects
    // the first case in getDataBinder. Each layout id must appear only once, since a second put
    // for the same key replaces the earlier value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_and_mark_attendance, LAYOUT_ACTIVITYSCANANDMARKATTENDANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_dashboard, LAYOUT_ACTIVITYSCANDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_training_program, LAYOUT_ACTIVITYTRAININGPROGRAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_training_programs_details, LAYOUT_ACTIVITYTRAININGPROGRAMSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_completed, LAYOUT_FRAGMENTCOMPLETED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ongoing, LAYOUT_FRAGMENTONGOING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scheduled, LAYOUT_FRAGMENTSCHEDULED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_employee, LAYOUT_LISTITEMEMPLOYEE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_schedule, LAYOUT_LISTITEMSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_training_program, LAYOUT_LISTITEMTRAININGPROGRAM);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 3 matches the three mappers added below, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.obladex.hcmv3.auth.DataBinderMapperImpl());
    result.add(new com.obladex.hcmv3.common.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(final DataBindingComponent bindingComponent, final View view,
      final int layoutId) {
    // Yields 0 for a layout id not in the table, which skips the switch and reaches the final
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Every known layout needs a tag on its root view; an untagged view throws here before any
      // case is tried.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYSCANANDMARKATTENDANCE: {
          // Matching is exact string equality, so any other tag, such as
          // "layout/activity_scan_and_mark_attendance_1", falls through to the
          // IllegalArgumentException that reports the received value.
          if ("layout/activity_scan_and_mark_attendance_0".equals(tag)) {
            return new CameraBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan_and_mark_attendance is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCANDASHBOARD: {
          if ("layout/activity_scan_dashboard_0".equals(tag)) {
            return new ProgramDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRAININGPROGRAM: {
          if ("layout/activity_training_program_0".equals(tag)) {
            return new TabLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_training_program is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRAININGPROGRAMSDETAILS: {
          if ("layout/activity_training_programs_details_0".equals(tag)) {
            return new ScanDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_training_programs_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPLETED: {
          if ("layout/fragment_completed_0".equals(tag)) {
            return new ItemRecyclerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_completed is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONGOING: {
          if ("layout/fragment_ongoing_0".equals(tag)) {
            return new TabPagerViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ongoing is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCHEDULED: {
          if ("layout/fragment_scheduled_0".equals(tag)) {
            // mapBindings returns an array of 3 views indexed by binding index, with slot 0 the
            // root. Each cast throws ClassCastException if the inflated view in that slot has a
            // different type.
            Object[] bindings = RecyclerTextViewBinding.mapBindings(view, 3, RecyclerTextViewBinding.viewIds);
            RecyclerView recyclerView = (RecyclerView) bindings[1];
            TextView textView2 = (TextView) bindings[2];
            RecyclerTextViewBinding binding = new RecyclerTextViewBinding(bindingComponent, view, recyclerView, textView2);
            binding.mDirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            // Stores the binding on the root under the dataBinding id, so later lookups for this
            // view find this same binding instead of building another.
            view.setTag(com.obladex.hcmv3.R.id.dataBinding, binding);
            // The final flag value of 1 is written while holding the binding's own monitor,
            // replacing the -1 set a few lines earlier.
            synchronized (binding) {
              binding.mDirtyFlags = 1L;
            }
            // invalidateAll marks every binding expression dirty and schedules a rebind, so the
            // views receive their bound values on the next pass.
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_scheduled is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMEMPLOYEE: {
          if ("layout/list_item_employee_0".equals(tag)) {
            // Same steps as the fragment_scheduled case, with four slots: 1 is a CircleImageView,
            // 2 a TextView and 3 an ImageView.
            Object[] bindings = AvatarRowViewBinding.mapBindings(view, 4, AvatarRowViewBinding.viewIds);
            TextView textView2 = (TextView) bindings[2];
            ImageView imageView3 = (ImageView) bindings[3];
            CircleImageView circleImageView1 = (CircleImageView) bindings[1];
            AvatarRowViewBinding binding = new AvatarRowViewBinding(bindingComponent, view, textView2, imageView3, circleImageView1);
            binding.mDirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            view.setTag(com.obladex.hcmv3.R.id.dataBinding, binding);
            synchronized (binding) {
              binding.mDirtyFlags = 1L;
            }
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for list_item_employee is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMSCHEDULE: {
          if ("layout/list_item_schedule_0".equals(tag)) {
            // Six slots: the constructor receives them in the order 1, 5, 2, 3, and slot 4 is only
            // cast.
            Object[] bindings = ThreeTextViewBinding.mapBindings(view, 6, ThreeTextViewBinding.viewIds);
            ImageView imageView1 = (ImageView) bindings[1];
            TextView textView5 = (TextView) bindings[5];
            // Cast only to verify the view type; the binding does not keep it.
            TextView textView4 = (TextView) bindings[4];
            TextView textView2 = (TextView) bindings[2];
            TextView textView3 = (TextView) bindings[3];
            ThreeTextViewBinding binding = new ThreeTextViewBinding(bindingComponent, view, imageView1, textView5, textView2, textView3);
            binding.mDirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            view.setTag(com.obladex.hcmv3.R.id.dataBinding, binding);
            synchronized (binding) {
              binding.mDirtyFlags = 1L;
            }
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for list_item_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMTRAININGPROGRAM: {
          if ("layout/list_item_training_program_0".equals(tag)) {
            // Thirteen slots, numbered 0 to 12. The constructor takes slots 2, 3, 10, 5, 4, 6, 12,
            // 1 and 8 in that order. Slots 7, 9 and 11 are only cast.
            Object[] bindings = ProfileCardViewBinding.mapBindings(view, 13, ProfileCardViewBinding.viewIds);
            RelativeLayout layout2 = (RelativeLayout) bindings[2];
            ImageView imageView3 = (ImageView) bindings[3];
            // Casts only to verify the view types; the binding does not keep them.
            TextView textView9 = (TextView) bindings[9];
            TextView textView10 = (TextView) bindings[10];
            TextView textView5 = (TextView) bindings[5];
            TextView textView4 = (TextView) bindings[4];
            TextView textView6 = (TextView) bindings[6];
            TextView textView12 = (TextView) bindings[12];
            RelativeLayout layout1 = (RelativeLayout) bindings[1];
            TextView textView11 = (TextView) bindings[11];
            TextView textView7 = (TextView) bindings[7];
            // Slot 8 is cast only to View, so a view of any type is accepted there.
            View view8 = (View) bindings[8];
            ProfileCardViewBinding binding = new ProfileCardViewBinding(bindingComponent, view, layout2, imageView3, textView10, textView5, textView4, textView6, textView12, layout1, view8);
            binding.mDirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            view.setTag(com.obladex.hcmv3.R.id.dataBinding, binding);
            synchronized (binding) {
              binding.mDirtyFlags = 1L;
            }
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for list_item_training_program is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from the table; every known layout either returns a
    // binding or throws.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(final DataBindingComponent bindingComponent, final View[] views,
      final int layoutId) {
    // An empty array returns null before views[0] is read, so no ArrayIndexOutOfBoundsException
    // can occur.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout only the first view's tag is checked. A tagged first view still ends at
    // return null, so this mapper builds no binding from several root views.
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
    // Returns null for every id, so this mapper supplies no name for any BR field id.
    return null;
  }
}
