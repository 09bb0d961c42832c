/*
 * Turns the inflated root view of one of this module's seven layouts into its data binding object
 * for the androidx data binding runtime. layoutIds maps an app-wide layout resource id to a case
 * number from 1 to 7. getDataBinder requires the root's exact layout tag, then either passes the
 * root straight to a binding constructor or collects the tagged views with mapBindings, builds the
 * binding, clears the root tag, stores the binding on the root and resets its dirty flags before
 * invalidateAll. collectDependencies names four other mappers for layouts outside this table. The
 * View[] overload, getLayoutId and convertBrIdToString return only null or 0.
 */
package com.obladex.hcmv3.requeststatus;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding3.DetailsBindingImpl;
import app.ui.binding3.EditRecordBindingImpl;
import app.ui.binding3.ItemRowBindingImpl;
import app.ui.binding3.ListScreenBindingImpl;
import app.ui.binding3.SummaryBindingImpl;
import app.ui.binding3.ProfileBindingImpl;
import app.ui.binding3.ListItemRequestStatusBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Key is an R.layout id, value a case number for getDataBinder; SparseIntArray.get gives 0 for
     * any id never put here.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(7);

    static {
        layoutIds.put(R.layout.activity_reimbursement_rview, 1);
        layoutIds.put(R.layout.activity_request_approval_view, 2);
        layoutIds.put(R.layout.activity_request_status, 3);
        layoutIds.put(R.layout.list_item_module_type, 4);
        layoutIds.put(R.layout.list_item_r_reimbursement_request, 5);
        layoutIds.put(R.layout.list_item_r_s_approval, 6);
        layoutIds.put(R.layout.list_item_request_status, 7);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Besides the base adapters, auth and common mappers, this list adds the thingstodo
        // module's mapper, so its layouts resolve too.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.obladex.hcmv3.auth.DataBinderMapperImpl());
        result.add(new com.obladex.hcmv3.common.DataBinderMapperImpl());
        result.add(new com.obladex.hcmv3.thingstodo.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, R.layout.list_item_request_status gives 7; an id not put in layoutIds gives
        // 0, skips the switch and returns null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Each case compares this tag with one exact string, so an untagged view is rejected
            // before the switch.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                    if ("layout/activity_reimbursement_rview_0".equals(tag)) {
                        // Built from the root view alone once the tag matches; the binding
                        // constructor receives no mapped views here.
                        return new DetailsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_reimbursement_rview is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/activity_request_approval_view_0".equals(tag)) {
                        // app.ui.binding3's ListScreenBindingImpl, the one RequestApprovalViewActivity's
                        // binding type declares.
                        return new ListScreenBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_request_approval_view is invalid. Received: " + tag);
                }
                case  3: {
                    if ("layout/activity_request_status_0".equals(tag)) {
                        // Like case 1, this binding takes only the component and the root view.
                        return new EditRecordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_request_status is invalid. Received: " + tag);
                }
                case  4: {
                    if ("layout/list_item_module_type_0".equals(tag)) {
                        Object viewsWithIds = ItemRowBindingImpl.viewsWithIds;
                        // 3 slots with the root LinearLayout at 0. Here the root itself is the
                        // constructor's first view argument, followed by the plain View from slot
                        // 2 and the TextView from slot 1.
                        Object[] boundViews = ItemRowBindingImpl.mapBindings(view, 3, ItemRowBindingImpl.viewsWithIds);
                        LinearLayout linearLayout = (LinearLayout) boundViews[0];
                        View plainView = (View) boundViews[2];
                        TextView textView = (TextView) boundViews[1];
                        ItemRowBindingImpl binding = new ItemRowBindingImpl(component, view, linearLayout, plainView, textView);
                        // Sets all 64 flag bits. This case clears the tag through
                        // binding.container and stores the binding with setTag directly instead
                        // of setRootTag.
                        binding.dirtyFlags = -1L;
                        binding.container.setTag(null);
                        // stores the binding on its root view under the data binding tag id
                        view.setTag(2131362323, binding);
                        synchronized (binding) {
                            // Set under the binding's monitor, so code that also locks the binding
                            // sees 1L rather than the interim -1L.
                            binding.dirtyFlags = 1L;
                        }
                        // Runs only once the binding is stored on the root, so whatever it
                        // triggers finds the binding attached.
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for list_item_module_type is invalid. Received: " + tag);
                }
                case  5: {
                    if ("layout/list_item_r_reimbursement_request_0".equals(tag)) {
                        Object viewsWithIds = SummaryBindingImpl.viewsWithIds;
                        // 11 slots, root RelativeLayout at 0. Constructor arguments do not follow
                        // slot order: text views come from slots 8, 10, 3 and 4, then the
                        // RelativeLayout from slot 5, so a layout change must update both the
                        // index and the argument position.
                        Object[] boundViews = SummaryBindingImpl.mapBindings(view, 11, SummaryBindingImpl.viewsWithIds);
                        LinearLayout linearLayout1 = (LinearLayout) boundViews[6];
                        TextView textView1 = (TextView) boundViews[8];
                        TextView textView2 = (TextView) boundViews[10];
                        TextView textView3 = (TextView) boundViews[3];
                        LinearLayout linearLayout2 = (LinearLayout) boundViews[1];
                        TextView textView4 = (TextView) boundViews[7];
                        TextView textView5 = (TextView) boundViews[4];
                        TextView textView6 = (TextView) boundViews[9];
                        TextView textView7 = (TextView) boundViews[2];
                        RelativeLayout relativeLayout = (RelativeLayout) boundViews[5];
                        SummaryBindingImpl binding = new SummaryBindingImpl(component, view, textView1, textView2, textView3, textView5, relativeLayout);
                        binding.dirtyFlags = -1L;
                        ((RelativeLayout) boundViews[0]).setTag(null);
                        // The root's layout tag was cleared just before; the binding now sits
                        // under R.id.dataBinding, where DataBindingUtil.getBinding looks for it.
                        view.setTag(com.obladex.hcmv3.R.id.dataBinding, binding);
                        synchronized (binding) {
                            binding.dirtyFlags = 1L;
                        }
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for list_item_r_reimbursement_request is invalid. Received: " + tag);
                }
                case  6: {
                    if ("layout/list_item_r_s_approval_0".equals(tag)) {
                        Object viewsWithIds = ProfileBindingImpl.viewsWithIds;
                        // 10 slots, root RelativeLayout at 0. The constructor takes text views
                        // from slots 5, 3, 8, 9 and 2, then the CircleImageView from slot 1, the
                        // ImageView from slot 7 and the plain View from slot 6.
                        Object[] boundViews = ProfileBindingImpl.mapBindings(view, 10, ProfileBindingImpl.viewsWithIds);
                        TextView textView1 = (TextView) boundViews[5];
                        TextView textView2 = (TextView) boundViews[4];
                        TextView textView3 = (TextView) boundViews[3];
                        TextView textView4 = (TextView) boundViews[8];
                        TextView textView5 = (TextView) boundViews[9];
                        TextView textView6 = (TextView) boundViews[2];
                        // CircleImageView comes from the de.hdodenhof library; the cast fails if
                        // the layout uses another image view class at slot 1.
                        CircleImageView circleImageView = (CircleImageView) boundViews[1];
                        ImageView imageView = (ImageView) boundViews[7];
                        View plainView = (View) boundViews[6];
                        ProfileBindingImpl binding = new ProfileBindingImpl(component, view, textView1, textView3, textView4, textView5, textView6, circleImageView, imageView, plainView);
                        binding.dirtyFlags = -1L;
                        ((RelativeLayout) boundViews[0]).setTag(null);
                        view.setTag(com.obladex.hcmv3.R.id.dataBinding, binding);
                        synchronized (binding) {
                            binding.dirtyFlags = 1L;
                        }
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for list_item_r_s_approval is invalid. Received: " + tag);
                }
                case  7: {
                    if ("layout/list_item_request_status_0".equals(tag)) {
                        Object viewsWithIds = ListItemRequestStatusBinding.viewsWithIds;
                        // 17 slots: the root RelativeLayout at 0 and sixteen bound views at 1 to
                        // 16. Each cast fixes a view type to an index, and a mismatch after a
                        // layout edit throws ClassCastException.
                        Object[] boundViews = ListItemRequestStatusBinding.mapBindings(view, 17, ListItemRequestStatusBinding.viewsWithIds);
                        RelativeLayout relativeLayout1 = (RelativeLayout) boundViews[10];
                        TextView textView1 = (TextView) boundViews[2];
                        RelativeLayout relativeLayout2 = (RelativeLayout) boundViews[1];
                        TextView textView2 = (TextView) boundViews[9];
                        TextView textView3 = (TextView) boundViews[8];
                        TextView textView4 = (TextView) boundViews[3];
                        TextView textView5 = (TextView) boundViews[12];
                        TextView textView6 = (TextView) boundViews[11];
                        RelativeLayout relativeLayout3 = (RelativeLayout) boundViews[4];
                        ImageView imageView1 = (ImageView) boundViews[5];
                        TextView textView7 = (TextView) boundViews[6];
                        ImageView imageView2 = (ImageView) boundViews[7];
                        TextView textView8 = (TextView) boundViews[14];
                        RelativeLayout relativeLayout4 = (RelativeLayout) boundViews[13];
                        TextView textView9 = (TextView) boundViews[16];
                        RelativeLayout relativeLayout5 = (RelativeLayout) boundViews[15];
                        // The constructor's twelve view arguments follow neither slot order nor
                        // the order of the casts above; slot 2 comes first and slot 15 last.
                        ListItemRequestStatusBinding binding = new ListItemRequestStatusBinding(component, view, textView1, relativeLayout2, textView2, textView4, textView5,
                                relativeLayout3, imageView1, textView7, imageView2, textView8, relativeLayout4, relativeLayout5);
                        binding.dirtyFlags = -1L;
                        ((RelativeLayout) boundViews[0]).setTag(null);
                        view.setTag(com.obladex.hcmv3.R.id.dataBinding, binding);
                        synchronized (binding) {
                            binding.dirtyFlags = 1L;
                        }
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for list_item_request_status is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for a layout id not in layoutIds; null lets the runtime try the dependency
        // mappers.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // An empty array gives null before any lookup. For a known layout the first view must
        // still carry a tag, yet each path that does not throw returns null.
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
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
        // Returns null for every id.
        return null;
    }
}
