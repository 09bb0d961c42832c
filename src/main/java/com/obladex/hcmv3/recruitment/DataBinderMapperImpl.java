/*
 * Builds data-binding objects for fifteen requisition, approval and list-item layouts, for the
 * Android data binding library. A static SparseIntArray turns each R.layout id into a local
 * constant. getDataBinder switches on that constant, checks that the root view's tag equals
 * "layout/<name>_0" and then creates the binding. Eleven cases pass the root view straight to a
 * constructor. Four cases map the child views into an array first, build the binding, attach it to
 * the root and request a full rebind. Unknown layouts return null, and collectDependencies adds
 * the same three further mappers as the performance module's mapper.
 */
package com.obladex.hcmv3.recruitment;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.approval.ui.DashboardBindingImpl;
import app.approval.ui.FilterPanelBinding;
import app.approval.ui.ApprovalDetailBinding;
import app.approval.ui.SpinnerFormBindingImpl;
import app.approval.ui.ContainerLabelRowBindingImpl;
import app.approval.ui.DualInputBindingImpl;
import app.approval.ui.ListItemCoveringPersonRrfBinding;
import app.approval.ui.ListItemDialogReplaceEmpBinding;
import app.approval.ui.ListItemPositionsBinding;
import app.approval.ui.ListItemReplaceEmpBinding;
import app.approval.ui.ListItemRrfCategotyTypeBinding;
import app.approval.ui.ListItemRrfRAttachmentBinding;
import app.approval.ui.ImageTitleItemBinding;
import app.approval.ui.ContainerLabelItemBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance state; every answer comes from the static table and the switch below.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local ids run from 1 to 15 without gaps. Value 0 is left unused because SparseIntArray.get
     * returns 0 for a missing key.
     */
    private static final int LAYOUT_ACTIVITYRECRUITMENTDASHBOARD = 1;
    private static final int LAYOUT_ACTIVITYRECRUITMENTREQUISITION = 2;
    private static final int LAYOUT_ACTIVITYRECRUITMENTREQUISITIONWORKFLOW = 3;
    private static final int LAYOUT_ACTIVITYREQUISITIONHRPLAN = 4;
    private static final int LAYOUT_LISTITEMAPOSITIONS = 5;
    private static final int LAYOUT_LISTITEMATAGS = 6;
    private static final int LAYOUT_LISTITEMADDNEWCATEGORY = 7;
    private static final int LAYOUT_LISTITEMCOVERINGPERSONRRF = 8;
    private static final int LAYOUT_LISTITEMDIALOGREPLACEEMP = 9;
    private static final int LAYOUT_LISTITEMPOSITIONS = 10;
    private static final int LAYOUT_LISTITEMREPLACEEMP = 11;
    private static final int LAYOUT_LISTITEMRRFCATEGOTYTYPE = 12;
    private static final int LAYOUT_LISTITEMRRFRATTACHMENT = 13;
    private static final int LAYOUT_LISTITEMTAGS = 14;
    private static final int LAYOUT_COLOREDTEXTITEM = 15;

    /**
     * 14 is only the initial capacity. The static block puts fifteen keys, and SparseIntArray
     * grows as needed to hold them.
     */
    public static final android.util.SparseIntArray INTEGER_TO_LAYOUT_ID = new android.util.SparseIntArray(14);

    static {
        // Example: R.layout.activity_requisition_hrplan maps to 4, so a view inflated from it is
        // handled by the SpinnerFormBindingImpl case.
        INTEGER_TO_LAYOUT_ID.put(R.layout.activity_recruitment_dashboard, LAYOUT_ACTIVITYRECRUITMENTDASHBOARD);
        INTEGER_TO_LAYOUT_ID.put(R.layout.activity_recruitment_requisition, LAYOUT_ACTIVITYRECRUITMENTREQUISITION);
        INTEGER_TO_LAYOUT_ID.put(R.layout.activity_recruitment_requisition_workflow, LAYOUT_ACTIVITYRECRUITMENTREQUISITIONWORKFLOW);
        INTEGER_TO_LAYOUT_ID.put(R.layout.activity_requisition_hrplan, LAYOUT_ACTIVITYREQUISITIONHRPLAN);
        INTEGER_TO_LAYOUT_ID.put(R.layout.list_item_a_positions, LAYOUT_LISTITEMAPOSITIONS);
        INTEGER_TO_LAYOUT_ID.put(R.layout.list_item_a_tags, LAYOUT_LISTITEMATAGS);
        INTEGER_TO_LAYOUT_ID.put(R.layout.list_item_add_new_category, LAYOUT_LISTITEMADDNEWCATEGORY);
        INTEGER_TO_LAYOUT_ID.put(R.layout.list_item_covering_person_rrf, LAYOUT_LISTITEMCOVERINGPERSONRRF);
        INTEGER_TO_LAYOUT_ID.put(R.layout.list_item_dialog_replace_emp, LAYOUT_LISTITEMDIALOGREPLACEEMP);
        INTEGER_TO_LAYOUT_ID.put(R.layout.list_item_positions, LAYOUT_LISTITEMPOSITIONS);
        INTEGER_TO_LAYOUT_ID.put(R.layout.list_item_replace_emp, LAYOUT_LISTITEMREPLACEEMP);
        INTEGER_TO_LAYOUT_ID.put(R.layout.list_item_rrf_categoty_type, LAYOUT_LISTITEMRRFCATEGOTYTYPE);
        INTEGER_TO_LAYOUT_ID.put(R.layout.list_item_rrf_r_attachment, LAYOUT_LISTITEMRRFRATTACHMENT);
        INTEGER_TO_LAYOUT_ID.put(R.layout.list_item_tags, LAYOUT_LISTITEMTAGS);
        // colored_text_item is added last with local id 15, and its case is the last one in the
        // switch.
        INTEGER_TO_LAYOUT_ID.put(R.layout.colored_text_item, LAYOUT_COLOREDTEXTITEM);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // New instances are created on every call; capacity 3 matches the three entries.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.obladex.hcmv3.auth.DataBinderMapperImpl());
        result.add(new com.obladex.hcmv3.common.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // A missing key reads as 0, skips the whole block and ends in return null, which lets the
        // library ask another mapper.
        int localizedLayoutId = INTEGER_TO_LAYOUT_ID.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only known layouts read the tag. A null tag throws RuntimeException before the
            // switch, and a wrong non-null tag throws IllegalArgumentException in its case.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYRECRUITMENTDASHBOARD: {
                    // The string must match exactly, including the "_0" suffix; a tag that is not
                    // a String never matches.
                    if("layout/activity_recruitment_dashboard_0".equals(tag)) {
                        // Plain cases hand the component and root view to the binding's
                        // constructor and return the result unchanged.
                        return new DashboardBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_recruitment_dashboard is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYRECRUITMENTREQUISITION: {
                    if("layout/activity_recruitment_requisition_0".equals(tag)) {
                        return new FilterPanelBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_recruitment_requisition is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYRECRUITMENTREQUISITIONWORKFLOW: {
                    if("layout/activity_recruitment_requisition_workflow_0".equals(tag)) {
                        return new ApprovalDetailBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_recruitment_requisition_workflow is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYREQUISITIONHRPLAN: {
                    if("layout/activity_requisition_hrplan_0".equals(tag)) {
                        return new SpinnerFormBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_requisition_hrplan is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMAPOSITIONS: {
                    if("layout/list_item_a_positions_0".equals(tag)) {
                        return new ContainerLabelItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_a_positions is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMATAGS: {
                    if("layout/list_item_a_tags_0".equals(tag)) {
                        return new ContainerLabelRowBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_a_tags is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMADDNEWCATEGORY: {
                    if("layout/list_item_add_new_category_0".equals(tag)) {
                        return new DualInputBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_add_new_category is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMCOVERINGPERSONRRF: {
                    if("layout/list_item_covering_person_rrf_0".equals(tag)) {
                        return new ListItemCoveringPersonRrfBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_covering_person_rrf is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMDIALOGREPLACEEMP: {
                    if("layout/list_item_dialog_replace_emp_0".equals(tag)) {
                        return new ListItemDialogReplaceEmpBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_dialog_replace_emp is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMPOSITIONS: {
                    if("layout/list_item_positions_0".equals(tag)) {
                        return new ListItemPositionsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_positions is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMREPLACEEMP: {
                    if("layout/list_item_replace_emp_0".equals(tag)) {
                        // collect the bound views of the layout
                        Object[] bindings = ListItemReplaceEmpBinding.mapBindings(view, 3, ListItemReplaceEmpBinding.sViewsWithIds);
                        // Three slots: the root RelativeLayout at 0, a text view at 1 and an image
                        // view at 2. The constructor takes slot 2 before slot 1.
                        ImageView imageView2 = (ImageView) bindings[2];
                        TextView textView1 = (TextView) bindings[1];
                        ListItemReplaceEmpBinding binding = new ListItemReplaceEmpBinding(bindingComponent, view, imageView2, textView1);
                        // All dirty bits are set while the tags are updated, then set again to 1
                        // under the binding's lock.
                        binding.mDirtyFlags = -1L;
                        ((RelativeLayout) bindings[0]).setTag(null);
                        // Attaching the binding under R.id.dataBinding keeps it on the root view
                        // for later lookups of the binding for this view.
                        view.setTag(com.obladex.hcmv3.R.id.dataBinding, binding);
                        synchronized (binding) {
                            binding.mDirtyFlags = 1L;
                        }
                        // invalidateAll marks every expression stale, so the first binding pass
                        // writes all bound views.
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for list_item_replace_emp is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMRRFCATEGOTYTYPE: {
                    if("layout/list_item_rrf_categoty_type_0".equals(tag)) {
                        // A single slot: the TextView at index 0 is the root itself. The null map
                        // means no views are found by id alone.
                        TextView textView0 = (TextView) ListItemRrfCategotyTypeBinding.mapBindings(view, 1, null)[0];
                        ListItemRrfCategotyTypeBinding binding = new ListItemRrfCategotyTypeBinding(bindingComponent, view, textView0);
                        binding.mDirtyFlags = -1L;
                        // The plain tag is cleared through the binding's textView field rather
                        // than through a slot of a mapped array, as the other inline cases do.
                        binding.textView.setTag(null);
                        // tag the root view with its binding
                        view.setTag(2131362323, binding);
                        // The flag write and invalidateAll follow the same order as in the other
                        // inline cases, even though the binding above was stored under a literal
                        // key.
                        synchronized (binding) {
                            binding.mDirtyFlags = 1L;
                        }
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for list_item_rrf_categoty_type is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMRRFRATTACHMENT: {
                    if("layout/list_item_rrf_r_attachment_0".equals(tag)) {
                        // collect the bound views of the layout
                        Object[] bindings = ListItemRrfRAttachmentBinding.mapBindings(view, 5, ListItemRrfRAttachmentBinding.sViewsWithIds);
                        // Five slots: the root LinearLayout at 0, image views at 1 and 4, a text
                        // view at 2, and a RelativeLayout at 3.
                        ImageView imageView4 = (ImageView) bindings[4];
                        RelativeLayout relativeLayout3 = (RelativeLayout) bindings[3];
                        ImageView imageView1 = (ImageView) bindings[1];
                        TextView textView2 = (TextView) bindings[2];
                        // This constructor takes the root view first and the binding component
                        // last, like ImageTitleItemBinding below; its view arguments are slots 4,
                        // 3 and 2.
                        ListItemRrfRAttachmentBinding binding = new ListItemRrfRAttachmentBinding(view, imageView4, relativeLayout3, textView2, bindingComponent);
                        binding.mDirtyFlags = -1L;
                        ((LinearLayout) bindings[0]).setTag(null);
                        view.setTag(com.obladex.hcmv3.R.id.dataBinding, binding);
                        synchronized (binding) {
                            binding.mDirtyFlags = 1L;
                        }
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for list_item_rrf_r_attachment is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMTAGS: {
                    if("layout/list_item_tags_0".equals(tag)) {
                        // collect the bound views of the layout
                        Object[] bindings = ImageTitleItemBinding.mapBindings(view, 4, ImageTitleItemBinding.viewIdMap);
                        // Four slots, looked up through this binding's viewIdMap table: the root
                        // RelativeLayout at 0, a RelativeLayout at 1, a text view at 2 and an
                        // image view at 3.
                        ImageView imageView3 = (ImageView) bindings[3];
                        RelativeLayout relativeLayout1 = (RelativeLayout) bindings[1];
                        TextView textView2 = (TextView) bindings[2];
                        // Arguments are passed in the constructor's order: the root view, then
                        // slots 3, 1 and 2, then the component.
                        ImageTitleItemBinding binding = new ImageTitleItemBinding(view, imageView3, relativeLayout1, textView2, bindingComponent);
                        binding.mDirtyFlags = -1L;
                        ((RelativeLayout) bindings[0]).setTag(null);
                        view.setTag(com.obladex.hcmv3.R.id.dataBinding, binding);
                        synchronized (binding) {
                            binding.mDirtyFlags = 1L;
                        }
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for list_item_tags is invalid. Received: " + tag);
                }
                case  LAYOUT_COLOREDTEXTITEM: {
                    if("layout/colored_text_item_0".equals(tag)) {
                        // The class is named in full because it is not among the imports.
                        return new app.approval.ui.ColoredTextItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for colored_text_item is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layout ids missing from the table; each of the fifteen cases returns or
        // throws.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // An empty array returns null before any lookup.
        if(views.length == 0) {
            return null;
        }
        // For a known layout, a null tag on the first view throws. Otherwise every path returns
        // null, so no binding is ever built from a view array here.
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
        // Returns null for any id; this mapper resolves no BR field names.
        return null;
    }
}
