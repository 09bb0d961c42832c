/*
 * Builds data-binding objects for this module's layouts, for the Android data binding library. A
 * static SparseIntArray turns each R.layout id into a small local constant. getDataBinder switches
 * on that constant, checks the root view's tag against the exact "layout/<name>_0" string and
 * creates the matching binding class. Seven cases hand the root view straight to the binding's
 * constructor. The four list-item cases instead map the child views into an array, build the
 * binding, store it on the root and request a full rebind. Layouts missing from the table yield
 * null, and collectDependencies names three further mappers that the library consults alongside
 * this one.
 */
package com.obladex.hcmv3.performance;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding2.CardItemBinding;
import app.ui.binding2.CircleProgressItemBinding;
import app.ui.binding2.GoalFeedbackBinding;
import app.ui.binding2.ItemDetailBinding;
import app.ui.binding2.ListHeaderBinding;
import app.ui.binding2.ListItemFeedBackCommentBinding;
import app.ui.binding2.ListItemGoalSummaryBinding;
import app.ui.binding2.ListItemProfileBinding;
import app.ui.binding2.ReplyBinding;
import app.ui.binding2.TabPagerBinding;
import app.ui.binding2.TitledTabPagerBinding;


import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Instances hold no fields of their own; all lookup state is the static table, so every instance
 * answers the same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local ids run from 1 to 11 with no gaps. They start at 1 because SparseIntArray.get returns
     * 0 for a missing key, so 0 can only mean the layout is not in this table.
     */
    private static final int LAYOUT_ACTIVITYFEEDCOMMENT = 1;
    private static final int LAYOUT_ACTIVITYGOALDETAIL = 2;
    private static final int LAYOUT_ACTIVITYGOALSSUMMERY = 3;
    private static final int LAYOUT_FRAGMENTFEEDBACK = 4;
    private static final int LAYOUT_FRAGMENTGOALDETAIL = 5;
    private static final int LAYOUT_FRAGMENTMYGOALSUMMARY = 6;
    private static final int LAYOUT_FRAGMENTTEAMGOALSUMMARY = 7;
    private static final int LAYOUT_LISTITEMFEEDBACK = 8;
    private static final int LAYOUT_LISTITEMFEEDBACKCOMMENT = 9;
    private static final int LAYOUT_LISTITEMGOALSUMMARY = 10;
    private static final int LAYOUT_LISTITEMPROFILE = 11;

    /**
     * Keyed by R.layout resource id and valued by the local constants above. It is filled once in
     * the static block when the class loads, and 11 is only its initial capacity.
     */
    public static final android.util.SparseIntArray INTEGER_TO_LAYOUT_ID = new android.util.SparseIntArray(11);

    static {
        // Example: a call with R.layout.list_item_profile reads 11 from this table and lands in
        // the LAYOUT_LISTITEMPROFILE case.
        INTEGER_TO_LAYOUT_ID.put(R.layout.activity_feed_comment, LAYOUT_ACTIVITYFEEDCOMMENT);
        INTEGER_TO_LAYOUT_ID.put(R.layout.activity_goal_detail, LAYOUT_ACTIVITYGOALDETAIL);
        INTEGER_TO_LAYOUT_ID.put(R.layout.activity_goals_summery, LAYOUT_ACTIVITYGOALSSUMMERY);
        INTEGER_TO_LAYOUT_ID.put(R.layout.fragment_feed_back, LAYOUT_FRAGMENTFEEDBACK);
        INTEGER_TO_LAYOUT_ID.put(R.layout.fragment_goal_detail, LAYOUT_FRAGMENTGOALDETAIL);
        INTEGER_TO_LAYOUT_ID.put(R.layout.fragment_my_goal_summary, LAYOUT_FRAGMENTMYGOALSUMMARY);
        INTEGER_TO_LAYOUT_ID.put(R.layout.fragment_team_goal_summary, LAYOUT_FRAGMENTTEAMGOALSUMMARY);
        INTEGER_TO_LAYOUT_ID.put(R.layout.list_item_feed_back, LAYOUT_LISTITEMFEEDBACK);
        INTEGER_TO_LAYOUT_ID.put(R.layout.list_item_feed_back_comment, LAYOUT_LISTITEMFEEDBACKCOMMENT);
        INTEGER_TO_LAYOUT_ID.put(R.layout.list_item_goal_summary, LAYOUT_LISTITEMGOALSUMMARY);
        INTEGER_TO_LAYOUT_ID.put(R.layout.list_item_profile, LAYOUT_LISTITEMPROFILE);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Capacity 3 fits the three mappers added below. Each call creates new instances, so
        // callers should not expect the same objects back.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.obladex.hcmv3.auth.DataBinderMapperImpl());
        result.add(new com.obladex.hcmv3.common.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // A layout id absent from the table reads as 0 and fails the > 0 test. It then falls
        // through to return null, which tells the caller this mapper does not handle that layout.
        int localizedLayoutId = INTEGER_TO_LAYOUT_ID.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only for layouts in the table. A null tag throws before the switch
            // is reached, while a non-null tag that is not the expected string throws
            // IllegalArgumentException inside its case.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYFEEDCOMMENT: {
                    // The check uses String.equals, so a tag of another type, or any other
                    // spelling or suffix, goes to the throw below.
                    if("layout/activity_feed_comment_0".equals(tag)) {
                        // Plain cases pass only the component and the root view to the binding's
                        // constructor and return the new binding directly.
                        return new GoalFeedbackBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_feed_comment is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYGOALDETAIL: {
                    if("layout/activity_goal_detail_0".equals(tag)) {
                        return new TitledTabPagerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_goal_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYGOALSSUMMERY: {
                    if("layout/activity_goals_summery_0".equals(tag)) {
                        return new TabPagerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_goals_summery is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTFEEDBACK: {
                    if("layout/fragment_feed_back_0".equals(tag)) {
                        return new ReplyBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_feed_back is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTGOALDETAIL: {
                    if("layout/fragment_goal_detail_0".equals(tag)) {
                        return new ItemDetailBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_goal_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMYGOALSUMMARY: {
                    if("layout/fragment_my_goal_summary_0".equals(tag)) {
                        return new CircleProgressItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_my_goal_summary is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTTEAMGOALSUMMARY: {
                    if("layout/fragment_team_goal_summary_0".equals(tag)) {
                        return new ListHeaderBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_team_goal_summary is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMFEEDBACK: {
                    if("layout/list_item_feed_back_0".equals(tag)) {
                        // collect the bound views of the layout
                        Object[] bindings = CardItemBinding.mapBindings(view, 8, CardItemBinding.viewIdMap);
                        // mapBindings returns 8 slots for this layout: slot 0 is the root element
                        // and slots 1 to 7 hold the bound child views. Each slot is cast to the
                        // widget type declared there, so a layout whose view at an index has
                        // another type fails here with ClassCastException.
                        ImageView imageView6 = (ImageView) bindings[6];
                        LinearLayout linearLayout5 = (LinearLayout) bindings[5];
                        TextView textView3 = (TextView) bindings[3];
                        TextView textView2 = (TextView) bindings[2];
                        CircleImageView circleImageView1 = (CircleImageView) bindings[1];
                        TextView textView7 = (TextView) bindings[7];
                        TextView textView4 = (TextView) bindings[4];
                        // Arguments follow the constructor's own order, not slot order. For
                        // example, slot 6 is passed before slots 5, 3 and 2, and slot 1 comes
                        // fifth.
                        CardItemBinding binding = new CardItemBinding(bindingComponent, view, imageView6, linearLayout5, textView3, textView2, circleImageView1, textView7, textView4);
                        // All dirty bits are set while the root's plain tag is cleared and the
                        // binding is attached to the view. The flags are set again to 1 under the
                        // lock below.
                        binding.dirtyFlags = -1L;
                        ((LinearLayout) bindings[0]).setTag(null);
                        // Storing the binding under R.id.dataBinding keeps it on the root view, so
                        // later lookups of the binding for this view can find it.
                        view.setTag(com.obladex.hcmv3.R.id.dataBinding, binding);
                        // The write is made under the binding's own monitor, the same lock that
                        // synchronized code on this binding uses. This ordering comes before
                        // invalidateAll runs.
                        synchronized (binding) {
                            binding.dirtyFlags = 1L;
                        }
                        // invalidateAll marks every binding expression stale, so the first binding
                        // pass fills every bound view rather than only the changed ones.
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for list_item_feed_back is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMFEEDBACKCOMMENT: {
                    if("layout/list_item_feed_back_comment_0".equals(tag)) {
                        // collect the bound views of the layout
                        Object[] bindings = ListItemFeedBackCommentBinding.mapBindings(view, 4, ListItemFeedBackCommentBinding.sViewsWithIds);
                        // Four slots: the root LinearLayout at 0, text views at 1 and 3, and the
                        // CircleImageView at 2. The constructor takes them in slot order.
                        TextView textView1 = (TextView) bindings[1];
                        CircleImageView circleImageView2 = (CircleImageView) bindings[2];
                        TextView textView3 = (TextView) bindings[3];
                        ListItemFeedBackCommentBinding binding = new ListItemFeedBackCommentBinding(bindingComponent, view, textView1, circleImageView2, textView3);
                        // This binding names its flag field mDirtyFlags, where CardItemBinding
                        // uses dirtyFlags. The remaining steps match the list_item_feed_back case
                        // one for one.
                        binding.mDirtyFlags = -1L;
                        ((LinearLayout) bindings[0]).setTag(null);
                        view.setTag(com.obladex.hcmv3.R.id.dataBinding, binding);
                        synchronized (binding) {
                            binding.mDirtyFlags = 1L;
                        }
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for list_item_feed_back_comment is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMGOALSUMMARY: {
                    if("layout/list_item_goal_summary_0".equals(tag)) {
                        // collect the bound views of the layout
                        Object[] bindings = ListItemGoalSummaryBinding.mapBindings(view, 14, ListItemGoalSummaryBinding.sViewsWithIds);
                        // Fourteen slots: the root RelativeLayout at 0 and thirteen child views at
                        // 1 to 13, with progress bars at slots 4 and 7 and image views at 8 and
                        // 11.
                        ProgressBar progressBar4 = (ProgressBar) bindings[4];
                        TextView textView3 = (TextView) bindings[3];
                        TextView textView2 = (TextView) bindings[2];
                        ProgressBar progressBar7 = (ProgressBar) bindings[7];
                        TextView textView6 = (TextView) bindings[6];
                        TextView textView5 = (TextView) bindings[5];
                        ImageView imageView8 = (ImageView) bindings[8];
                        TextView textView9 = (TextView) bindings[9];
                        TextView textView1 = (TextView) bindings[1];
                        ImageView imageView11 = (ImageView) bindings[11];
                        TextView textView12 = (TextView) bindings[12];
                        TextView textView13 = (TextView) bindings[13];
                        TextView textView10 = (TextView) bindings[10];
                        // The constructor takes eight of the views in its own order, starting with
                        // slots 4, 3 and 7.
                        ListItemGoalSummaryBinding binding = new ListItemGoalSummaryBinding(bindingComponent, view, progressBar4, textView3, progressBar7, textView6, textView1, textView12, textView13, textView10);
                        binding.mDirtyFlags = -1L;
                        ((RelativeLayout) bindings[0]).setTag(null);
                        view.setTag(com.obladex.hcmv3.R.id.dataBinding, binding);
                        synchronized (binding) {
                            binding.mDirtyFlags = 1L;
                        }
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for list_item_goal_summary is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMPROFILE: {
                    if("layout/list_item_profile_0".equals(tag)) {
                        // collect the bound views of the layout
                        Object[] bindings = ListItemProfileBinding.mapBindings(view, 2, ListItemProfileBinding.sViewsWithIds);
                        // Two slots: the root RelativeLayout at 0 and the single CircleImageView
                        // at 1.
                        CircleImageView circleImageView1 = (CircleImageView) bindings[1];
                        ListItemProfileBinding binding = new ListItemProfileBinding(bindingComponent, view, circleImageView1);
                        binding.mDirtyFlags = -1L;
                        ((RelativeLayout) bindings[0]).setTag(null);
                        view.setTag(com.obladex.hcmv3.R.id.dataBinding, binding);
                        synchronized (binding) {
                            binding.mDirtyFlags = 1L;
                        }
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for list_item_profile is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layouts missing from the table, because every one of the eleven cases
        // either returns a binding or throws.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // An empty array returns null before the table or any tag is read.
        if(views.length == 0) {
            return null;
        }
        // For a known layout, the first view's tag is still checked and null throws. Every path
        // then returns null, so no layout here is built from several root views.
        int localizedLayoutId = INTEGER_TO_LAYOUT_ID.get(layoutId);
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
        // Returns null for every id, so this mapper never resolves a BR field name.
        return null;
    }
}
