/*
 * Turns the inflated root view of one of this module's eight layouts into its data binding object
 * for the androidx data binding runtime. layoutIds maps an app-wide layout resource id to a case
 * number from 1 to 8. getDataBinder requires the root's exact layout tag, then either hands the
 * root straight to a binding constructor or maps the tagged views with mapBindings, builds the
 * binding, clears the root tag, stores the binding on the root and resets its dirty flags before
 * invalidateAll. collectDependencies names three other mappers for layouts outside this table. The
 * View[] overload, getLayoutId and convertBrIdToString return only null or 0.
 */
package com.obladex.hcmv3.syvetec;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding2.FeedbackFormBinding;
import app.binding2.ItemStatusBinding;
import app.binding2.ReviewDetailBinding;
import app.binding2.SimpleTextBindingImpl;
import app.binding2.ImageRowBindingImpl;
import app.binding2.ImageTextRowBindingImpl;
import app.binding2.ListScreenBindingImpl;
import app.binding2.CircleItemBindingImpl;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Key is an R.layout id, value a case number for getDataBinder; SparseIntArray.get gives 0 for
     * any id never put here.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(8);

    static {
        layoutIds.put(R.layout.activity_reach_h_r, 1);
        layoutIds.put(R.layout.activity_reach_hrrequest_list, 2);
        layoutIds.put(R.layout.activity_reach_hrresponse, 3);
        layoutIds.put(R.layout.list_item_inquire_type, 4);
        layoutIds.put(R.layout.list_item_reach_hr_attachment, 5);
        layoutIds.put(R.layout.list_item_reach_hr_list_attachment, 6);
        layoutIds.put(R.layout.list_item_reach_hr_request, 7);
        layoutIds.put(R.layout.list_item_reach_hr_response, 8);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // These are the base adapters, auth and common mappers; the runtime also consults them for
        // layout ids this table lacks.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.obladex.hcmv3.auth.DataBinderMapperImpl());
        result.add(new com.obladex.hcmv3.common.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, R.layout.list_item_reach_hr_response gives 8; an unknown id gives 0, skips
        // the switch and returns null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Every case compares this tag with one exact string, so an untagged view is rejected
            // before the switch.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                    if ("layout/activity_reach_h_r_0".equals(tag)) {
                        // Cases 1, 2, 3 and 7 build their binding from the root view alone once
                        // the tag matches.
                        return new FeedbackFormBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_reach_h_r is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/activity_reach_hrrequest_list_0".equals(tag)) {
                        return new ItemStatusBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_reach_hrrequest_list is invalid. Received: " + tag);
                }
                case  3: {
                    if ("layout/activity_reach_hrresponse_0".equals(tag)) {
                        return new ReviewDetailBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_reach_hrresponse is invalid. Received: " + tag);
                }
                case  4: {
                    if ("layout/list_item_inquire_type_0".equals(tag)) {
                        Object viewsWithIds = SimpleTextBindingImpl.VIEW_IDS;
                        // The bindings in this module expose their id table as VIEW_IDS. There are
                        // 2 slots: the root LinearLayout at 0 and the TextView at 1.
                        Object[] boundViews = SimpleTextBindingImpl.mapBindings(view, 2, SimpleTextBindingImpl.VIEW_IDS);
                        TextView textView = (TextView) boundViews[1];
                        SimpleTextBindingImpl binding = new SimpleTextBindingImpl(component, view, textView);
                        binding.dirtyFlags = -1L;
                        ((LinearLayout) boundViews[0]).setTag(null);
                        view.setTag(com.obladex.hcmv3.R.id.dataBinding, binding);
                        synchronized (binding) {
                            binding.dirtyFlags = 1L;
                        }
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for list_item_inquire_type is invalid. Received: " + tag);
                }
                case  5: {
                    if ("layout/list_item_reach_hr_attachment_0".equals(tag)) {
                        Object viewsWithIds = ImageRowBindingImpl.VIEW_IDS;
                        // 5 slots, with the root LinearLayout at 0 and bound views at 1 to 4.
                        Object[] boundViews = ImageRowBindingImpl.mapBindings(view, 5, ImageRowBindingImpl.VIEW_IDS);
                        ImageView imageView = (ImageView) boundViews[4];
                        RelativeLayout relativeLayout = (RelativeLayout) boundViews[3];
                        ImageView leadingImageView = (ImageView) boundViews[1];
                        TextView textView = (TextView) boundViews[2];
                        // This constructor takes the root view first and the component last, with
                        // the ImageView from slot 4, the RelativeLayout from slot 3 and the
                        // TextView from slot 2 between them.
                        ImageRowBindingImpl binding = new ImageRowBindingImpl(view, imageView, relativeLayout, textView, component);
                        binding.dirtyFlags = -1L;
                        ((LinearLayout) boundViews[0]).setTag(null);
                        view.setTag(com.obladex.hcmv3.R.id.dataBinding, binding);
                        synchronized (binding) {
                            binding.dirtyFlags = 1L;
                        }
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for list_item_reach_hr_attachment is invalid. Received: " + tag);
                }
                case  6: {
                    if ("layout/list_item_reach_hr_list_attachment_0".equals(tag)) {
                        Object viewsWithIds = ImageTextRowBindingImpl.VIEW_IDS;
                        // 6 slots with a RelativeLayout root at 0; compared with case 5, the
                        // leading image view and text view each sit one slot later.
                        Object[] boundViews = ImageTextRowBindingImpl.mapBindings(view, 6, ImageTextRowBindingImpl.VIEW_IDS);
                        ImageView leadingImageView = (ImageView) boundViews[2];
                        TextView textView = (TextView) boundViews[3];
                        LinearLayout linearLayout = (LinearLayout) boundViews[1];
                        ImageView imageView = (ImageView) boundViews[5];
                        RelativeLayout relativeLayout = (RelativeLayout) boundViews[4];
                        // Same parameter order as ImageRowBindingImpl: root view, then the
                        // ImageView from slot 5, the RelativeLayout from slot 4 and the TextView
                        // from slot 3, with the component last.
                        ImageTextRowBindingImpl binding = new ImageTextRowBindingImpl(view, imageView, relativeLayout, textView, component);
                        binding.dirtyFlags = -1L;
                        ((RelativeLayout) boundViews[0]).setTag(null);
                        view.setTag(com.obladex.hcmv3.R.id.dataBinding, binding);
                        synchronized (binding) {
                            binding.dirtyFlags = 1L;
                        }
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for list_item_reach_hr_list_attachment is invalid. Received: " + tag);
                }
                case  7: {
                    if ("layout/list_item_reach_hr_request_0".equals(tag)) {
                        return new ListScreenBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_reach_hr_request is invalid. Received: " + tag);
                }
                case  8: {
                    if ("layout/list_item_reach_hr_response_0".equals(tag)) {
                        Object viewsWithIds = CircleItemBindingImpl.VIEW_IDS;
                        // 9 slots: the root RelativeLayout at 0 and eight bound views at 1 to 8,
                        // among them a RecyclerView at 7.
                        Object[] boundViews = CircleItemBindingImpl.mapBindings(view, 9, CircleItemBindingImpl.VIEW_IDS);
                        RecyclerView recyclerView = (RecyclerView) boundViews[7];
                        TextView textView1 = (TextView) boundViews[3];
                        View plainView1 = (View) boundViews[8];
                        CircleImageView circleImageView = (CircleImageView) boundViews[1];
                        TextView textView2 = (TextView) boundViews[6];
                        TextView textView3 = (TextView) boundViews[2];
                        TextView textView4 = (TextView) boundViews[5];
                        View plainView2 = (View) boundViews[4];
                        // Arguments do not follow slot order: the RecyclerView from slot 7 comes
                        // first, then slots 3, 8, 1, 6, 2, 5 and 4.
                        CircleItemBindingImpl binding = new CircleItemBindingImpl(component, view, recyclerView, textView1, plainView1, circleImageView, textView2, textView3, textView4, plainView2);
                        binding.dirtyFlags = -1L;
                        ((RelativeLayout) boundViews[0]).setTag(null);
                        // The root's layout tag was cleared just before; the binding now sits
                        // under R.id.dataBinding, where DataBindingUtil.getBinding looks for it.
                        view.setTag(com.obladex.hcmv3.R.id.dataBinding, binding);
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
                    throw new IllegalArgumentException("The tag for list_item_reach_hr_response is invalid. Received: " + tag);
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
