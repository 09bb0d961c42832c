/*
 * Builds data bindings for the claim module's layouts when the data binding runtime inflates or
 * binds one of them. A static table turns each R.layout ID into a local constant from 1 to 14, and
 * getDataBinder switches on that constant. For a matching layout, the root view's tag must equal
 * that layout's "_0" tag string, and the method then returns a binding. Ten layouts construct
 * their binding class directly. Four list-item layouts map their child views and wire the binding
 * by hand. Layout IDs missing from the table give null, so the library's merged mapper can ask the
 * mappers that collectDependencies lists.
 */
package com.obladex.hcmv3.claim;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding4.ActivityReimbursementRequestBinding;
import app.databinding4.DashboardBinding;
import app.databinding4.FooterBindingImpl;
import app.databinding4.HeaderBindingImpl;
import app.databinding4.ImageTextBinding;
import app.databinding4.IntroBinding;
import app.databinding4.ListBindingImpl;
import app.databinding4.ReimbursementFormBinding;
import app.databinding4.RequestDetailBinding;
import app.databinding4.RequestDetailBinding2;
import app.databinding4.RowBindingImpl;
import app.databinding4.ScreenBindingImpl;
import app.databinding4.TravelFormBinding;
import app.databinding4.TravelTicketBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local IDs start at 1 because SparseIntArray.get returns 0 for an absent key, and
     * getDataBinder treats 0 as "not a layout of this module". A new layout needs a fresh positive
     * value here, an entry in the static block and a case in the switch.
     */
    private static final int LAYOUT_ACTIVITYCLAIMDASHBOARD = 1;
    private static final int LAYOUT_ACTIVITYREIMBURSEMENTREQUEST = 2;
    private static final int LAYOUT_ACTIVITYREIMBURSEMENTREQUESTSUMMARY = 3;
    private static final int LAYOUT_ACTIVITYREIMBURSEMENTREQUESTWORKFLOW = 4;
    private static final int LAYOUT_ACTIVITYSCANCLAIM = 5;
    private static final int LAYOUT_ACTIVITYTRAVELREQUEST = 6;
    private static final int LAYOUT_ACTIVITYTRAVELREQUESTCHANGE = 7;
    private static final int LAYOUT_ACTIVITYTRAVELREQUESTWORKFLOW = 8;
    private static final int LAYOUT_LISTITEMAPPROVERCLAIM = 9;
    private static final int LAYOUT_LISTITEMCLAIMHISTORY = 10;
    private static final int LAYOUT_LISTITEMCLAIMRATTACHMENT = 11;
    private static final int LAYOUT_LISTITEMCLAIMRCATTACHMENT = 12;
    private static final int LAYOUT_LISTITEMCOVERINGPERSONCLAIM = 13;
    private static final int LAYOUT_LISTITEMTRAVELATTACHMENT = 14;

    /**
     * The capacity of 14 matches the fourteen entries put in the static block. It is only an
     * initial size, and the array grows if more entries are added.
     */
    public static final SparseIntArray layoutTypes = new SparseIntArray(14);

    static {
        // Filled once during class initialization, before any getDataBinder call can read the
        // table. Each R.layout ID must appear only once, because a second put for the same key
        // replaces the first mapping.
        layoutTypes.put(R.layout.activity_claim_dash_board, LAYOUT_ACTIVITYCLAIMDASHBOARD);
        layoutTypes.put(R.layout.activity_reimbursement_request, LAYOUT_ACTIVITYREIMBURSEMENTREQUEST);
        layoutTypes.put(R.layout.activity_reimbursement_request_summary, LAYOUT_ACTIVITYREIMBURSEMENTREQUESTSUMMARY);
        layoutTypes.put(R.layout.activity_reimbursement_request_work_flow, LAYOUT_ACTIVITYREIMBURSEMENTREQUESTWORKFLOW);
        layoutTypes.put(R.layout.activity_scan_claim, LAYOUT_ACTIVITYSCANCLAIM);
        layoutTypes.put(R.layout.activity_travel_request, LAYOUT_ACTIVITYTRAVELREQUEST);
        layoutTypes.put(R.layout.activity_travel_request_change, LAYOUT_ACTIVITYTRAVELREQUESTCHANGE);
        layoutTypes.put(R.layout.activity_travel_request_work_flow, LAYOUT_ACTIVITYTRAVELREQUESTWORKFLOW);
        layoutTypes.put(R.layout.list_item_approver_claim, LAYOUT_LISTITEMAPPROVERCLAIM);
        layoutTypes.put(R.layout.list_item_claim_history, LAYOUT_LISTITEMCLAIMHISTORY);
        layoutTypes.put(R.layout.list_item_claim_r_attachment, LAYOUT_LISTITEMCLAIMRATTACHMENT);
        layoutTypes.put(R.layout.list_item_claim_r_c_attachment, LAYOUT_LISTITEMCLAIMRCATTACHMENT);
        layoutTypes.put(R.layout.list_item_covering_person_claim, LAYOUT_LISTITEMCOVERINGPERSONCLAIM);
        layoutTypes.put(R.layout.list_item_travel_attachment, LAYOUT_LISTITEMTRAVELATTACHMENT);
    }

    /**
     * Resolves one root view. For example, R.layout.activity_travel_request maps to 6, the tag
     * must be "layout/activity_travel_request_0", and a TravelFormBinding comes back. A known
     * layout with any other tag throws IllegalArgumentException rather than returning null.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view,
            int layoutId) {
        // An ID not in the table reads as 0, which skips the whole switch and reaches the final
        // null return.
        int localizedLayoutId = layoutTypes.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // The tag is what picks the layout variant, so a registered layout whose root has no
            // tag fails hard here instead of falling through to null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every case either returns a binding or throws, so control never falls from one case
            // into the next or reaches the final return.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYCLAIMDASHBOARD: {
                    // equals is called on the string literal, so a tag that is not a String fails
                    // the comparison and ends at the throw below, not with a ClassCastException.
                    if ("layout/activity_claim_dash_board_0".equals(tag)) {
                        return new DashboardBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_claim_dash_board is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYREIMBURSEMENTREQUEST: {
                    if ("layout/activity_reimbursement_request_0".equals(tag)) {
                        return new ActivityReimbursementRequestBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_reimbursement_request is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYREIMBURSEMENTREQUESTSUMMARY: {
                    if ("layout/activity_reimbursement_request_summary_0".equals(tag)) {
                        return new ReimbursementFormBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_reimbursement_request_summary is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYREIMBURSEMENTREQUESTWORKFLOW: {
                    if ("layout/activity_reimbursement_request_work_flow_0".equals(tag)) {
                        return new RequestDetailBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_reimbursement_request_work_flow is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSCANCLAIM: {
                    if ("layout/activity_scan_claim_0".equals(tag)) {
                        return new IntroBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_scan_claim is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYTRAVELREQUEST: {
                    if ("layout/activity_travel_request_0".equals(tag)) {
                        return new TravelFormBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_travel_request is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYTRAVELREQUESTCHANGE: {
                    if ("layout/activity_travel_request_change_0".equals(tag)) {
                        return new TravelTicketBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_travel_request_change is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYTRAVELREQUESTWORKFLOW: {
                    if ("layout/activity_travel_request_work_flow_0".equals(tag)) {
                        return new RequestDetailBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_travel_request_work_flow is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMAPPROVERCLAIM: {
                    if ("layout/list_item_approver_claim_0".equals(tag)) {
                        return new HeaderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_approver_claim is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMCLAIMHISTORY: {
                    if ("layout/list_item_claim_history_0".equals(tag)) {
                        return new ScreenBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_claim_history is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMCLAIMRATTACHMENT: {
                    if ("layout/list_item_claim_r_attachment_0".equals(tag)) {
                        // Map the child views by index, then mark every field dirty and schedule a rebind
                        Object[] bindings = RowBindingImpl.mapBindings(view, 5, RowBindingImpl.sViewsWithIds);
                        ImageView imageView = (ImageView) bindings[4];
                        RelativeLayout container = (RelativeLayout) bindings[3];
                        ImageView secondImageView = (ImageView) bindings[1];
                        TextView textView = (TextView) bindings[2];
                        // The binding receives the root view first and the component last, the
                        // reverse of the other constructors in this switch.
                        RowBindingImpl binding = new RowBindingImpl(view, imageView, container, textView, component);
                        // -1L sets every bit of the dirty mask before the binding is attached to
                        // its view.
                        binding.mDirtyFlags = -1L;
                        ((LinearLayout) bindings[0]).setTag(null);
                        // Storing the binding under R.id.dataBinding lets the data binding runtime
                        // find it again from the view. The root's plain tag was cleared just
                        // before, because it was only needed for the tag check above.
                        view.setTag(com.obladex.hcmv3.R.id.dataBinding, binding);
                        // The flag write takes the binding's monitor, so it is ordered with any
                        // other code that locks the same binding object.
                        synchronized (binding) {
                            binding.mDirtyFlags = 1L;
                        }
                        // invalidateAll requests a rebind, so the views are filled from the
                        // binding's variables on a later frame rather than during this call.
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for list_item_claim_r_attachment is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMCLAIMRCATTACHMENT: {
                    if ("layout/list_item_claim_r_c_attachment_0".equals(tag)) {
                        // Three slots hold the root LinearLayout at 0, a TextView at 1 and a
                        // RecyclerView at 2.
                        Object[] bindings = ListBindingImpl.mapBindings(view, 3, ListBindingImpl.sViewsWithIds);
                        RecyclerView recyclerView = (RecyclerView) bindings[2];
                        TextView textView = (TextView) bindings[1];
                        ListBindingImpl binding = new ListBindingImpl(component, view, recyclerView, textView);
                        // Same attach sequence as the attachment row above: full mask, clear the
                        // root tag, store under R.id.dataBinding, set the flag under lock, then
                        // invalidateAll.
                        binding.mDirtyFlags = -1L;
                        ((LinearLayout) bindings[0]).setTag(null);
                        view.setTag(com.obladex.hcmv3.R.id.dataBinding, binding);
                        synchronized (binding) {
                            binding.mDirtyFlags = 1L;
                        }
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for list_item_claim_r_c_attachment is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMCOVERINGPERSONCLAIM: {
                    if ("layout/list_item_covering_person_claim_0".equals(tag)) {
                        // Two slots hold the root LinearLayout at 0 and a single TextView at 1.
                        Object[] bindings = FooterBindingImpl.mapBindings(view, 2, FooterBindingImpl.sViewsWithIds);
                        TextView textView = (TextView) bindings[1];
                        FooterBindingImpl binding = new FooterBindingImpl(component, view, textView);
                        binding.mDirtyFlags = -1L;
                        ((LinearLayout) bindings[0]).setTag(null);
                        view.setTag(com.obladex.hcmv3.R.id.dataBinding, binding);
                        synchronized (binding) {
                            binding.mDirtyFlags = 1L;
                        }
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for list_item_covering_person_claim is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMTRAVELATTACHMENT: {
                    if ("layout/list_item_travel_attachment_0".equals(tag)) {
                        // The slot positions and view types match list_item_claim_r_attachment:
                        // images at 1 and 4, a TextView at 2, a RelativeLayout at 3, and the root
                        // at 0.
                        Object[] bindings = ImageTextBinding.mapBindings(view, 5, ImageTextBinding.sViewsWithIds);
                        ImageView imageView = (ImageView) bindings[4];
                        RelativeLayout container = (RelativeLayout) bindings[3];
                        ImageView secondImageView = (ImageView) bindings[1];
                        TextView textView = (TextView) bindings[2];
                        ImageTextBinding binding = new ImageTextBinding(view, imageView, container, textView, component);
                        // The attach steps follow the same order as the other hand-built cases, so
                        // the binding is registered on the view before its rebind is requested.
                        binding.mDirtyFlags = -1L;
                        ((LinearLayout) bindings[0]).setTag(null);
                        view.setTag(com.obladex.hcmv3.R.id.dataBinding, binding);
                        synchronized (binding) {
                            binding.mDirtyFlags = 1L;
                        }
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for list_item_travel_attachment is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layout IDs this module does not register, which tells the caller to
        // look elsewhere.
        return null;
    }

    /**
     * Multi-root overload. An empty array returns null before views[0] is read. A registered
     * layout whose first view has no tag throws. Every other input returns null, including a
     * registered layout with a tag, because no case builds a binding here.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
            int layoutId) {
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutTypes.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Names the mappers for the androidx base adapters library and the auth and common modules, so
     * their layouts can still be bound when this mapper returns null. Each call creates new
     * instances.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.obladex.hcmv3.auth.DataBinderMapperImpl());
        result.add(new com.obladex.hcmv3.common.DataBinderMapperImpl());
        return result;
    }

    // No tag lookup is kept: the app never binds a view by its layout tag (DataBindingUtil.bind).
    @Override
    public int getLayoutId(String tag) {
        // Zero is the value that means no layout was found for the tag.
        return 0;
    }

    /**
     * Returns null for every BR id, so no variable name can be resolved through this mapper.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
