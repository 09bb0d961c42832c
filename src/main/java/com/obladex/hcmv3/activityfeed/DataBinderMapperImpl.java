/*
 * Turns an inflated view into its data binding object for seven layouts of the app's resource set.
 * getDataBinder translates the resource id through INTERNAL_LAYOUT_ID_LOOKUP, demands a non-null
 * view tag and compares it with the one string expected for that layout. It then builds the
 * matching binding, and a mismatch throws instead of returning null. Three layouts are built by a
 * plain constructor call, while three others are assembled inline: child views are mapped into an
 * array, the binding is filled and stored on the view, and a rebind is requested.
 * collectDependencies names further mappers, and the multi-view overload never produces a binding.
 */
package com.obladex.hcmv3.activityfeed;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obladex.hcmv3.activityfeed.databinding.ActivityFeedBindingImpl;
import databinding.ListItemActivityFeedBinding2;
import databinding.ListItemActivityFeedCommentBinding;
import databinding.ListItemActivityFeedTypeBinding;
import databinding.ListItemBirthdayBinding;
import databinding.ListItemBirthdayCelebrationBinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds the seven activity feed layouts. Any other layout id gets null from the single-view
 * overload.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes 1 to 7, one per handled layout; they are the case labels of the switch in
   * getDataBinder and must stay distinct and above zero.
   */
  private static final int LAYOUT_ACTIVITYFEED = 1;

  private static final int LAYOUT_LISTITEMACTIVITYFEED = 2;

  private static final int LAYOUT_LISTITEMACTIVITYFEEDCOMMENT = 3;

  private static final int LAYOUT_LISTITEMACTIVITYFEEDTYPE = 4;

  private static final int LAYOUT_LISTITEMBIRTHDAY = 5;

  private static final int LAYOUT_LISTITEMBIRTHDAYCELEBRATION = 6;

  private static final int LAYOUT_ACTIVITYACTIVITYFEED = 7;

  /**
   * Values start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 means the
   * layout is not handled here. The size of 6 is only the initial capacity.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  // Maps layout resource ids to the layout constants handled by this mapper.
  static {
    // Each put ties one R.layout id to its local code; a layout left out here falls through to
    // null in getDataBinder even if a case for it exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obladex.hcmv3.R.layout.activity_feed, LAYOUT_ACTIVITYFEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obladex.hcmv3.R.layout.list_item_activity_feed, LAYOUT_LISTITEMACTIVITYFEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obladex.hcmv3.R.layout.list_item_activity_feed_comment, LAYOUT_LISTITEMACTIVITYFEEDCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obladex.hcmv3.R.layout.list_item_activity_feed_type, LAYOUT_LISTITEMACTIVITYFEEDTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obladex.hcmv3.R.layout.list_item_birthday, LAYOUT_LISTITEMBIRTHDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obladex.hcmv3.R.layout.list_item_birthday_celebration, LAYOUT_LISTITEMBIRTHDAYCELEBRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obladex.hcmv3.R.layout.activity_activity_feed, LAYOUT_ACTIVITYACTIVITYFEED);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, an id never put in the table reads back as 0, fails the test below and the
    // method returns null, while activity_feed reads back as 1 and reaches the first case.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the plain tag is read; a null tag on a handled layout throws RuntimeException before
      // any tag string is compared.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFEED: {
          // The literal comes first so a tag of any type can be compared; anything but this exact
          // string, String or not, ends in the IllegalArgumentException below with the tag's text
          // in the message.
          if ("layout/activity_feed_0".equals(tag)) {
            return new ActivityFeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feed is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMACTIVITYFEED: {
          if ("layout/list_item_activity_feed_0".equals(tag)) {
            return new ListItemActivityFeedBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_activity_feed is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMACTIVITYFEEDCOMMENT: {
          if ("layout/list_item_activity_feed_comment_0".equals(tag)) {
            // mapBindings returns an array of 9 entries, indexes 0 to 8, and each cast below
            // assumes the view type at its index; a layout whose views differ at an index fails
            // here with ClassCastException.
            Object[] bindings = ListItemActivityFeedCommentBinding.mapBindings(view, 9, ListItemActivityFeedCommentBinding.sViewsWithIds);
            ImageView imageView6 = (ImageView) bindings[6];
            RelativeLayout relativeLayout5 = (RelativeLayout) bindings[5];
            TextView textView3 = (TextView) bindings[3];
            View view8 = (View) bindings[8];
            CircleImageView circleImageView2 = (CircleImageView) bindings[2];
            TextView textView7 = (TextView) bindings[7];
            TextView textView4 = (TextView) bindings[4];
            LinearLayout linearLayout1 = (LinearLayout) bindings[1];
            ListItemActivityFeedCommentBinding binding = new ListItemActivityFeedCommentBinding(component, view,
                imageView6, textView3, view8, textView7);
            // Every bit of the 64-bit flag word is set while the binding is being wired to its
            // views.
            binding.mDirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            // Stores the binding on the root view under the R.id.dataBinding key, a slot separate
            // from the plain tag cleared on the index-0 entry just before.
            view.setTag(com.obladex.hcmv3.R.id.dataBinding, binding);
            // The flag word is cut back to 1L while holding the binding's monitor, and
            // invalidateAll runs only after the binding has been stored on the view.
            synchronized (binding) {
              binding.mDirtyFlags = 1L;
            }
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for list_item_activity_feed_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMACTIVITYFEEDTYPE: {
          if ("layout/list_item_activity_feed_type_0".equals(tag)) {
            // Same sequence as the comment layout with an array of 2 entries: index 0 is cast to
            // RelativeLayout and index 1 is the only view handed to the binding.
            Object[] bindings = ListItemActivityFeedTypeBinding.mapBindings(view, 2, ListItemActivityFeedTypeBinding.sViewsWithIds);
            TextView textView1 = (TextView) bindings[1];
            ListItemActivityFeedTypeBinding binding = new ListItemActivityFeedTypeBinding(component, view, textView1);
            binding.mDirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            view.setTag(com.obladex.hcmv3.R.id.dataBinding, binding);
            synchronized (binding) {
              binding.mDirtyFlags = 1L;
            }
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for list_item_activity_feed_type is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMBIRTHDAY: {
          if ("layout/list_item_birthday_0".equals(tag)) {
            // Array of 6 entries; indexes are passed to the constructor in the order 3, 1, 2, 5,
            // 4, so the argument order must match the constructor, not the index order.
            Object[] bindings = ListItemBirthdayBinding.mapBindings(view, 6, ListItemBirthdayBinding.sViewsWithIds);
            TextView textView3 = (TextView) bindings[3];
            ImageView imageView1 = (ImageView) bindings[1];
            View view2 = (View) bindings[2];
            TextView textView5 = (TextView) bindings[5];
            TextView textView4 = (TextView) bindings[4];
            ListItemBirthdayBinding binding = new ListItemBirthdayBinding(component, view, textView3, imageView1,
                view2, textView5, textView4);
            binding.mDirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            view.setTag(com.obladex.hcmv3.R.id.dataBinding, binding);
            synchronized (binding) {
              binding.mDirtyFlags = 1L;
            }
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for list_item_birthday is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMBIRTHDAYCELEBRATION: {
          if ("layout/list_item_birthday_celebration_0".equals(tag)) {
            // 18 entries, indexes 0 to 17; constructor arguments follow the constructor's own
            // order, beginning with index 17.
            Object[] bindings = ListItemBirthdayCelebrationBinding2.mapBindings(view, 18, ListItemBirthdayCelebrationBinding2.sViewsWithIds);
            RelativeLayout relativeLayout11 = (RelativeLayout) bindings[11];
            ImageView imageView17 = (ImageView) bindings[17];
            RelativeLayout relativeLayout4 = (RelativeLayout) bindings[4];
            RecyclerView recyclerView3 = (RecyclerView) bindings[3];
            TextView textView2 = (TextView) bindings[2];
            RecyclerView recyclerView12 = (RecyclerView) bindings[12];
            TextView textView14 = (TextView) bindings[14];
            LinearLayout linearLayout13 = (LinearLayout) bindings[13];
            ImageView imageView15 = (ImageView) bindings[15];
            TextView textView8 = (TextView) bindings[8];
            EditText editText16 = (EditText) bindings[16];
            ImageView imageView6 = (ImageView) bindings[6];
            View view7 = (View) bindings[7];
            TextView textView10 = (TextView) bindings[10];
            TextView textView9 = (TextView) bindings[9];
            RelativeLayout relativeLayout5 = (RelativeLayout) bindings[5];
            TextView textView1 = (TextView) bindings[1];
            ListItemBirthdayCelebrationBinding2 binding = new ListItemBirthdayCelebrationBinding2(component, view,
                imageView17, relativeLayout4, recyclerView3, textView2, recyclerView12, textView14, imageView15,
                textView8, editText16, imageView6, view7, textView10, textView9, textView1);
            binding.mDirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            view.setTag(com.obladex.hcmv3.R.id.dataBinding, binding);
            synchronized (binding) {
              binding.mDirtyFlags = 1L;
            }
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for list_item_birthday_celebration is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACTIVITYFEED: {
          if ("layout/activity_activity_feed_0".equals(tag)) {
            // No import covers databinding.ActivityFeedBinding, so it is named with its package;
            // it is a different class from the ActivityFeedBindingImpl built for activity_feed.
            return new databinding.ActivityFeedBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_activity_feed is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for unknown layout ids; every handled id either returns a binding or throws
    // inside its case.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns null in every path: an empty array ends here, and for a handled layout the only
    // effect is the RuntimeException when views[0] has no tag. Views after index 0 are never read.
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
    // Capacity 3 matches the three mappers added; the common mapper is listed here and again by
    // the auth mapper's own collectDependencies.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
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
    // Returns null for every id, so this mapper gives no BR id a name.
    return null;
  }
}
