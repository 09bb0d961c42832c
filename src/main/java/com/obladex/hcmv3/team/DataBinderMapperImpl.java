/*
 * Maps the team module's layout resource ids to their ViewDataBinding classes for the data binding
 * library. The static block fills INTERNAL_LAYOUT_ID_LOOKUP, turning each R.layout id into a local
 * constant from 1 to 13. getDataBinder looks the id up, checks the root view's tag against the one
 * string expected for that layout, and then builds the binding. Layouts with child views are
 * resolved through mapBindings into an Object array whose slots feed the constructor, after which
 * the flags are reset and invalidateAll is called; the others are built from the root alone. Ids
 * not in the table yield null, and collectDependencies supplies the other package mappers.
 */
package com.obladex.hcmv3.team;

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
import com.google.android.material.tabs.TabLayout;
import com.obladex.hcmv3.common.utils.views.NonSwipeableViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import app.databinding3.ActivityTeamAttendanceBinding;
import app.databinding3.ActivityTeamAttendanceBinding.ActivityTeamAttendanceCheckedListener;
import app.databinding3.ActivityTeamAttendanceBinding.ActivityTeamAttendanceClickListener;
import app.databinding3.DualButtonBinding;
import app.databinding3.DualButtonDialogBinding;
import app.databinding3.ItemBinding;
import app.databinding3.ProfileDetailsBinding;
import app.databinding3.ProfileFullBinding;
import app.databinding3.ProfileTabsBinding;
import app.databinding3.SingleButtonDialogBinding;
import app.databinding3.TeamDashboardBinding;
import app.databinding3.TeamEduationalInfoLayoutBinding;
import app.databinding3.TeamPersonalInfoLayoutBinding;
import app.databinding3.TextOnlyBinding;
import app.databinding3.WhatsappLayoutBinding;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 keeps the
   * meaning that a layout does not belong to this mapper.
   */
  private static final int LAYOUT_ACTIVITYTEAMATTENDANCE = 1;

  private static final int LAYOUT_ACTIVITYTEAMCONTACT = 2;

  private static final int LAYOUT_ACTIVITYTEAMDASHBOARD = 3;

  private static final int LAYOUT_ACTIVITYTEAMPROFILE = 4;

  private static final int LAYOUT_EMAILLAYOUT = 5;

  private static final int LAYOUT_LISTITEMDAYLIST = 6;

  private static final int LAYOUT_LISTITEMLEVELS = 7;

  private static final int LAYOUT_LISTITEMTEAMATTENDANCELIST = 8;

  private static final int LAYOUT_MESSENGERLAYOUT = 9;

  private static final int LAYOUT_SKYPELAYOUT = 10;

  private static final int LAYOUT_TEAMEDUATIONALINFOLAYOUT = 11;

  private static final int LAYOUT_TEAMPERSONALINFOLAYOUT = 12;

  private static final int LAYOUT_WHATSAPPLAYOUT = 13;

  /**
   * The capacity of 13 matches the puts in the static block below; keys are R.layout ids and
   * values are the local constants above.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obladex.hcmv3.R.layout.activity_team_attendance, LAYOUT_ACTIVITYTEAMATTENDANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obladex.hcmv3.R.layout.activity_team_contact, LAYOUT_ACTIVITYTEAMCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obladex.hcmv3.R.layout.activity_team_dashboard, LAYOUT_ACTIVITYTEAMDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obladex.hcmv3.R.layout.activity_team_profile, LAYOUT_ACTIVITYTEAMPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obladex.hcmv3.R.layout.email_layout, LAYOUT_EMAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obladex.hcmv3.R.layout.list_item_day_list, LAYOUT_LISTITEMDAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obladex.hcmv3.R.layout.list_item_levels, LAYOUT_LISTITEMLEVELS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obladex.hcmv3.R.layout.list_item_team_attendance_list, LAYOUT_LISTITEMTEAMATTENDANCELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obladex.hcmv3.R.layout.messenger_layout, LAYOUT_MESSENGERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obladex.hcmv3.R.layout.skype_layout, LAYOUT_SKYPELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obladex.hcmv3.R.layout.team_eduational_info_layout, LAYOUT_TEAMEDUATIONALINFOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obladex.hcmv3.R.layout.team_personal_info_layout, LAYOUT_TEAMPERSONALINFOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obladex.hcmv3.R.layout.whatsapp_layout, LAYOUT_WHATSAPPLAYOUT);
  }

  /**
   * Builds the binding for one inflated root view. For example, R.layout.list_item_levels maps to
   * 7, the tag must equal "layout/list_item_levels_0", and an ItemBinding is returned; the same id
   * with any other tag throws IllegalArgumentException naming the received tag. An id absent from
   * the table gives 0, so the method returns null without reading the tag.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // For a known layout a null tag is an error, not a miss: the view cannot be matched to its
      // layout string, so a RuntimeException is thrown instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYTEAMATTENDANCE: {
          if ("layout/activity_team_attendance_0".equals(tag)) {
            // mapBindings fills a 24-slot array in which index 0 is the root ConstraintLayout.
            // Each cast below must match the view type at that slot, or a ClassCastException is
            // thrown.
            Object[] bindings = ActivityTeamAttendanceBinding.mapBindings(view, 24, ActivityTeamAttendanceBinding.sViewsWithIds);
            AppBarLayout appBar = (AppBarLayout) bindings[10];
            ConstraintLayout contentLayout = (ConstraintLayout) bindings[20];
            RecyclerView firstList = (RecyclerView) bindings[19];
            Guideline firstGuideline = (Guideline) bindings[14];
            Guideline secondGuideline = (Guideline) bindings[15];
            Guideline thirdGuideline = (Guideline) bindings[23];
            RecyclerView secondList = (RecyclerView) bindings[22];
            Button firstButton = (Button) bindings[8];
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            Button secondButton = (Button) bindings[9];
            ImageView thirdImage = (ImageView) bindings[4];
            ImageView fourthImage = (ImageView) bindings[6];
            TextView sixthText = (TextView) bindings[17];
            TextView fourthText = (TextView) bindings[12];
            TextView secondText = (TextView) bindings[5];
            TextView firstText = (TextView) bindings[2];
            Toolbar toolbar = (Toolbar) bindings[11];
            RelativeLayout relativeLayout = (RelativeLayout) bindings[21];
            TextView thirdText = (TextView) bindings[7];
            View firstView = (View) bindings[16];
            View secondView = (View) bindings[18];
            ImageView firstImage = (ImageView) bindings[1];
            ImageView secondImage = (ImageView) bindings[3];
            TextView fifthText = (TextView) bindings[13];
            // Only some of the slots read above reach the constructor, and they are passed in the
            // constructor's parameter order rather than by slot index; swapping two arguments of
            // the same type would still compile but would wire the wrong views.
            ActivityTeamAttendanceBinding binding = new ActivityTeamAttendanceBinding(component, view, firstList,
                secondList, firstButton, rootLayout, secondButton, thirdImage, fourthImage, sixthText, secondText,
                firstText, toolbar, relativeLayout, thirdText, firstView, secondView, firstImage, secondImage,
                fifthText);
            // The listeners are created only after the constructor, because each one takes the
            // finished binding as its argument.
            binding.checkedListener = new ActivityTeamAttendanceCheckedListener(binding);
            binding.clickListener = new ActivityTeamAttendanceClickListener(binding);
            // -1L sets all 64 flag bits while the views are wired up; it is replaced with 32L
            // (only bit 5 set) before invalidateAll is called.
            binding.dirtyFlags = -1L;
            // Tags are cleared only on the ten views the binding keeps as fields, after
            // mapBindings has already read them; the binding itself is then stored on the root
            // under its own key, R.id.dataBinding.
            binding.firstButton.setTag(null);
            binding.rootLayout.setTag(null);
            binding.secondButton.setTag(null);
            binding.thirdImage.setTag(null);
            binding.fourthImage.setTag(null);
            binding.secondText.setTag(null);
            binding.firstText.setTag(null);
            binding.thirdText.setTag(null);
            binding.firstImage.setTag(null);
            binding.secondImage.setTag(null);
            // Storing the binding on the root under R.id.dataBinding lets the data binding library
            // return this same instance when the view is looked up again.
            view.setTag(com.obladex.hcmv3.R.id.dataBinding, binding);
            // Mark all bindings dirty and schedule the first rebind
            synchronized (binding) {
              binding.dirtyFlags = 32L;
            }
            binding.invalidateAll();
            return binding;
          }
          // Reached when the layout id is known but the tag is some other string; the message
          // quotes the tag it received.
          throw new IllegalArgumentException("The tag for activity_team_attendance is invalid. Received: " + tag);
        }
        // Layouts with no mapped child views are built straight from the root, and the returned
        // class need not share the layout's name: activity_team_contact yields a
        // ProfileDetailsBinding.
        case  LAYOUT_ACTIVITYTEAMCONTACT: {
          if ("layout/activity_team_contact_0".equals(tag)) {
            return new ProfileDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_team_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEAMDASHBOARD: {
          if ("layout/activity_team_dashboard_0".equals(tag)) {
            return new TeamDashboardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_team_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEAMPROFILE: {
          if ("layout/activity_team_profile_0".equals(tag)) {
            // Follows the same steps as the attendance case, but with a 10-slot array and a final
            // flag value of 2L (bit 1) instead of 32L.
            Object[] bindings = ProfileTabsBinding.mapBindings(view, 10, ProfileTabsBinding.sViewsWithIds);
            AppBarLayout appBar = (AppBarLayout) bindings[1];
            TextView thirdText = (TextView) bindings[7];
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            TextView secondText = (TextView) bindings[6];
            CircleImageView circleImage = (CircleImageView) bindings[5];
            TabLayout tabLayout = (TabLayout) bindings[9];
            NonSwipeableViewPager viewPager = (NonSwipeableViewPager) bindings[8];
            LinearLayout linearLayout = (LinearLayout) bindings[4];
            TextView firstText = (TextView) bindings[3];
            Toolbar toolbar = (Toolbar) bindings[2];
            ProfileTabsBinding binding = new ProfileTabsBinding(component, view, thirdText, rootLayout, secondText,
                circleImage, tabLayout, viewPager, linearLayout, toolbar);
            // Each binding class names its own flag field, mDirtyFlags here and dirtyFlags for the
            // attendance binding, so code copied between cases must use the field of the class it
            // builds.
            binding.mDirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            view.setTag(com.obladex.hcmv3.R.id.dataBinding, binding);
            synchronized (binding) {
              binding.mDirtyFlags = 2L;
            }
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_team_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_EMAILLAYOUT: {
          if ("layout/email_layout_0".equals(tag)) {
            return new SingleButtonDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for email_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMDAYLIST: {
          if ("layout/list_item_day_list_0".equals(tag)) {
            // With one slot and no id table, slot 0 is the root, which is the TextView itself; the
            // same view is passed as textView and has its tag cleared below.
            TextView textView = (TextView) TextOnlyBinding.mapBindings(view, 1, null)[0];
            TextOnlyBinding binding = new TextOnlyBinding(component, view, textView);
            binding.mDirtyFlags = -1L;
            binding.textView.setTag(null);
            view.setTag(com.obladex.hcmv3.R.id.dataBinding, binding);
            synchronized (binding) {
              binding.mDirtyFlags = 1L;
            }
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for list_item_day_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMLEVELS: {
          if ("layout/list_item_levels_0".equals(tag)) {
            return new ItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_levels is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMTEAMATTENDANCELIST: {
          if ("layout/list_item_team_attendance_list_0".equals(tag)) {
            return new ProfileFullBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_team_attendance_list is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSENGERLAYOUT: {
          if ("layout/messenger_layout_0".equals(tag)) {
            return new DualButtonDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for messenger_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SKYPELAYOUT: {
          if ("layout/skype_layout_0".equals(tag)) {
            return new DualButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for skype_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_TEAMEDUATIONALINFOLAYOUT: {
          if ("layout/team_eduational_info_layout_0".equals(tag)) {
            return new TeamEduationalInfoLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for team_eduational_info_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_TEAMPERSONALINFOLAYOUT: {
          if ("layout/team_personal_info_layout_0".equals(tag)) {
            return new TeamPersonalInfoLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for team_personal_info_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_WHATSAPPLAYOUT: {
          if ("layout/whatsapp_layout_0".equals(tag)) {
            // Of the five slots, 0 is the LinearLayout root, 1 and 2 are TextViews that are read
            // but not passed, and 3 and 4 are the buttons given to the constructor.
            Object[] bindings = WhatsappLayoutBinding.mapBindings(view, 5, WhatsappLayoutBinding.sViewsWithIds);
            Button firstButton = (Button) bindings[3];
            Button secondButton = (Button) bindings[4];
            TextView secondText = (TextView) bindings[2];
            TextView firstText = (TextView) bindings[1];
            WhatsappLayoutBinding binding = new WhatsappLayoutBinding(component, view, firstButton, secondButton);
            // The binding has no field for the root, so its tag is cleared through bindings[0] on
            // the next line.
            binding.dirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            view.setTag(com.obladex.hcmv3.R.id.dataBinding, binding);
            synchronized (binding) {
              binding.dirtyFlags = 1L;
            }
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for whatsapp_layout is invalid. Received: " + tag);
        }
      }
    }
    // Every case in the switch returns or throws, so only ids absent from the table (lookup result
    // 0) reach this line.
    return null;
  }

  /**
   * Returns null for every input in the multi-root form. An empty array returns before the lookup,
   * and for a known id only the first view's tag is checked, throwing if it is null.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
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

  /**
   * Returns the mappers of the base adapters library and of the auth and common packages, so their
   * layouts resolve alongside this module's; the capacity of 3 matches the three adds.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.obladex.hcmv3.auth.DataBinderMapperImpl());
    result.add(new com.obladex.hcmv3.common.DataBinderMapperImpl());
    return result;
  }

  // No tag lookup is kept: the app never binds a view by its layout tag (DataBindingUtil.bind).
  @Override
  public int getLayoutId(String tag) {
    // Returning 0 reports every tag string as unknown to this mapper.
    return 0;
  }

  /**
   * Always returns null, so this mapper turns no BR id into a name.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
