/*
 * Turns layout ids into ViewDataBinding objects for the layouts of this module, acting as one
 * mapper inside the androidx data-binding runtime. A static SparseIntArray converts each incoming
 * layout id into a local index from 1 to 58, and getDataBinder uses that index to choose a case.
 * Each case checks that the root view's tag equals one expected string and then builds the
 * matching binding, throwing when the tag differs. Most cases leave all setup to the binding's
 * constructor, while four cases map child views, store the binding on the root view and request a
 * rebind inline. collectDependencies hands back the mappers of the base adapters library and four
 * other app modules.
 */
package com.obladex.hcmv3.thingstodo;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding4.ItemCardBinding;
import app.ui.binding4.ItemCheckBinding;
import app.ui.binding4.FormBinding;
import app.ui.binding4.ListRowBinding;
import app.ui.binding4.ToolbarScreenBinding;
import app.ui.binding4.CardIconBinding;
import app.ui.binding4.DetailBindingImpl;
import app.ui.binding4.ItemBinding;
import app.ui.binding4.DetailBinding;
import app.ui.binding4.StepItemBinding;
import app.ui.binding4.RecipeDetailBinding;
import app.ui.binding4.TwoTextRowBinding;
import app.ui.binding4.FormBinding2;
import app.ui.binding4.ImageRowBinding;
import app.ui.binding4.TimeFieldBinding;
import app.ui.binding4.ItemCheckBoxDetailBinding;
import app.ui.binding4.ItemTwoTextBinding;
import app.ui.binding4.ItemRecyclerTextBinding;
import app.ui.binding4.ItemCardProfileBinding;
import app.ui.binding4.ItemSingleTextBinding;
import app.ui.binding4.ItemThreeTextBinding;
import app.ui.binding4.ItemTextLayoutBinding;
import app.ui.binding4.ItemTextRowBinding;
import app.ui.binding4.ItemAvatarRowBinding;
import app.ui.binding4.ItemAvatarInfoBinding;
import app.ui.binding4.ItemAvatarCompactBinding;
import app.ui.binding4.ItemImageTextBinding;
import app.ui.binding4.ListItemBinding;
import app.ui.binding4.ProfileDetailsBinding;
import app.ui.binding4.ProfileHeaderItemBinding;
import app.ui.binding4.ItemHeaderBinding;
import app.ui.binding4.UserDetailBinding;
import app.ui.binding4.ItemDetailBinding;
import app.ui.binding4.ItemCardBinding2;
import app.ui.binding4.FormBinding3;
import app.ui.binding4.ItemRowBinding;
import app.ui.binding4.ActivityProfileBindingImpl;
import app.ui.binding4.ItemSummaryBindingImpl;
import app.ui.binding4.ItemFooterBindingImpl;
import app.ui.binding4.ContactItemBinding;
import app.ui.binding4.DualTextDialogBinding;
import app.ui.binding4.FormActivityBinding;
import app.ui.binding4.ItemViewBinding;
import app.ui.binding4.ActivityPromotionRequestDetailBinding;
import app.ui.binding4.ItemHeaderBinding4;
import app.ui.binding4.DetailBinding2;
import app.ui.binding4.TextPairBindingImpl;
import app.ui.binding4.ListScreenBindingImpl;
import app.ui.binding4.SingleTextBindingImpl;
import app.ui.binding4.DetailBinding3;
import app.ui.binding4.TextButtonBindingImpl;
import app.ui.binding4.TravelDetailBinding;
import app.ui.binding4.ListItemBinding2;
import app.ui.binding4.DetailBinding4;
import app.ui.binding4.ItemCardBinding3;
import app.ui.binding4.ProfileDetailBinding;
import app.ui.binding4.RequisitionDetailBinding;
import app.ui.binding4.ActivityEditBindingImpl;

/**
 * Holds no instance fields, so every method depends only on its arguments and on the static table,
 * which the static initializer fills once when the class loads. Adding a layout takes three
 * matching edits: a new index constant, a put in the static block, and a case in the switch for
 * that index's group in getDataBinder.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  
  /**
   * The local indexes run without gaps from 1 to 58, and the switches in getDataBinder key on
   * them. Index 0 is never assigned, because SparseIntArray.get returns 0 for a key it does not
   * hold, and getDataBinder reads 0 as "not a layout of this mapper".
   */
  private static final int LAYOUT_ACTIVITYCANCELLEAVEREQUESTDETAIL = 1;

  private static final int LAYOUT_ACTIVITYDRECRUITMENTREQUISITION = 2;

  private static final int LAYOUT_ACTIVITYLEAVEREQUESTDETAIL = 3;

  private static final int LAYOUT_ACTIVITYMEALREQUESTDETAIL = 4;

  private static final int LAYOUT_ACTIVITYPOSTOTDETAIL = 5;

  private static final int LAYOUT_ACTIVITYPRIOROTDETAIL = 6;

  private static final int LAYOUT_ACTIVITYPROMOTIONREQUESTDETAIL = 7;

  private static final int LAYOUT_ACTIVITYRECRUITMENTREQUISITIONDETAIL = 8;

  private static final int LAYOUT_ACTIVITYREIMBURSEMENTLINKEDTRAVELREQUEST = 9;

  private static final int LAYOUT_ACTIVITYREIMBURSEMENTOTHERITEMDETAIL = 10;

  private static final int LAYOUT_ACTIVITYREIMBURSEMENTREQUESTDETAIL = 11;

  private static final int LAYOUT_ACTIVITYSHIFTCHANGEREQUESTDETAIL = 12;

  private static final int LAYOUT_ACTIVITYSHIFTEXCHANGEREQUESTDETAIL = 13;

  private static final int LAYOUT_ACTIVITYSHORTLEAVEREQUESTDETAIL = 14;

  private static final int LAYOUT_ACTIVITYTHINGSTODOCOMMON = 15;

  private static final int LAYOUT_ACTIVITYTIMECHANGEREQUESTDETAIL = 16;

  private static final int LAYOUT_ACTIVITYTRANSFERREQUESTDETAIL = 17;

  private static final int LAYOUT_ACTIVITYTRAVELREQUESTDESTINATION = 18;

  private static final int LAYOUT_ACTIVITYTRAVELREQUESTDETAIL = 19;

  private static final int LAYOUT_DIALOGPOSTOTARATEITEM = 20;

  private static final int LAYOUT_DIALOGPOSTOTRATEITEM = 21;

  private static final int LAYOUT_LISTITEMACCOMMODATION = 22;

  private static final int LAYOUT_LISTITEMCANCELLEAVEREQUEST = 23;

  private static final int LAYOUT_LISTITEMCLAIMATTACHMENT = 24;

  private static final int LAYOUT_LISTITEMCOMMONCANCELLEAVEREQUEST = 25;

  private static final int LAYOUT_LISTITEMCOMMONNSREIMREQUEST = 26;

  private static final int LAYOUT_LISTITEMCOMMONPOSTOTREQUEST = 27;

  private static final int LAYOUT_LISTITEMCOMMONPRIOROTREQUEST = 28;

  private static final int LAYOUT_LISTITEMCOMMONREIMBURSEMENTREQUEST = 29;

  private static final int LAYOUT_LISTITEMCOMMONRRFREQUEST = 30;

  private static final int LAYOUT_LISTITEMCOMMONSHORTLEAVEREQUEST = 31;

  private static final int LAYOUT_LISTITEMCOMMONTIMECHANGEREQUEST = 32;

  private static final int LAYOUT_LISTITEMCOMMONTRAVELREQUEST = 33;

  private static final int LAYOUT_LISTITEMCUSTOMFIELDLIST = 34;

  private static final int LAYOUT_LISTITEMEMPRRF = 35;

  private static final int LAYOUT_LISTITEMLEAVEATTACHMENT = 36;

  private static final int LAYOUT_LISTITEMLEAVEREQUEST = 37;

  private static final int LAYOUT_LISTITEMLEAVEWHOELSE = 38;

  private static final int LAYOUT_LISTITEMLINKEDTRAVEL = 39;

  private static final int LAYOUT_LISTITEMMEALREQUESTA = 40;

  private static final int LAYOUT_LISTITEMPOSTOTREQUEST = 41;

  private static final int LAYOUT_LISTITEMPROMOTIONREQUEST = 42;

  private static final int LAYOUT_LISTITEMPROMOTIONREQUESTATTACHMENT = 43;

  private static final int LAYOUT_LISTITEMPROMOTIONREQUESTRATTACHMENT = 44;

  private static final int LAYOUT_LISTITEMPROMOTIONSTATUS = 45;

  private static final int LAYOUT_LISTITEMREIMBURSEMENTREQUEST = 46;

  private static final int LAYOUT_LISTITEMREIMBURSEMENTREQUESTATTACHMENT = 47;

  private static final int LAYOUT_LISTITEMREIMBURSEMENTREQUESTCATTACHMENT = 48;

  private static final int LAYOUT_LISTITEMREPLACEEMPRRF = 49;

  /**
   * Highest index of the first group: (50 - 1) / 50 = 0, so this layout is handled by the first
   * switch in getDataBinder.
   */
  private static final int LAYOUT_LISTITEMRRFATTACHMENT = 50;

  /**
   * Lowest index of the second group: (51 - 1) / 50 = 1, so this layout and every index after it
   * are handled by the second switch in getDataBinder.
   */
  private static final int LAYOUT_LISTITEMSHIFTCHANGEREQUEST = 51;

  private static final int LAYOUT_LISTITEMSHIFTEXCHANGEREQUEST = 52;

  private static final int LAYOUT_LISTITEMTHINGSTODO = 53;

  private static final int LAYOUT_LISTITEMTRANSFERREQUEST = 54;

  private static final int LAYOUT_LISTITEMTRANSFERREQUESTATTACHMENT = 55;

  private static final int LAYOUT_LISTITEMTRANSFERREQUESTRATTACHMENT = 56;

  private static final int LAYOUT_LISTITEMTRANSFERSTATUS = 57;

  /**
   * Highest index in use; a new constant would take 59 and also belong to the second group,
   * because (59 - 1) / 50 = 1.
   */
  private static final int LAYOUT_RATELISTITEMPOSTOT = 58;

  /**
   * Initial capacity 58 matches the 58 entries put below, so the table does not grow while it is
   * filled. The field is public, static and mutable, and both getDataBinder overloads read it.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(58);

  static {
    // Each put maps one layout id, the same int callers pass as layoutId, to its local index. All
    // 58 keys are distinct and appear here in ascending order; a repeated key would silently
    // replace the earlier index.
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558438, LAYOUT_ACTIVITYCANCELLEAVEREQUESTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558441, LAYOUT_ACTIVITYDRECRUITMENTREQUISITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558451, LAYOUT_ACTIVITYLEAVEREQUESTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558455, LAYOUT_ACTIVITYMEALREQUESTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558464, LAYOUT_ACTIVITYPOSTOTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558467, LAYOUT_ACTIVITYPRIOROTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558471, LAYOUT_ACTIVITYPROMOTIONREQUESTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558477, LAYOUT_ACTIVITYRECRUITMENTREQUISITIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558479, LAYOUT_ACTIVITYREIMBURSEMENTLINKEDTRAVELREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558480, LAYOUT_ACTIVITYREIMBURSEMENTOTHERITEMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558482, LAYOUT_ACTIVITYREIMBURSEMENTREQUESTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558495, LAYOUT_ACTIVITYSHIFTCHANGEREQUESTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558498, LAYOUT_ACTIVITYSHIFTEXCHANGEREQUESTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558500, LAYOUT_ACTIVITYSHORTLEAVEREQUESTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558507, LAYOUT_ACTIVITYTHINGSTODOCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558509, LAYOUT_ACTIVITYTIMECHANGEREQUESTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558515, LAYOUT_ACTIVITYTRANSFERREQUESTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558518, LAYOUT_ACTIVITYTRAVELREQUESTDESTINATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558519, LAYOUT_ACTIVITYTRAVELREQUESTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558586, LAYOUT_DIALOGPOSTOTARATEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558589, LAYOUT_DIALOGPOSTOTRATEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558633, LAYOUT_LISTITEMACCOMMODATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558648, LAYOUT_LISTITEMCANCELLEAVEREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558650, LAYOUT_LISTITEMCLAIMATTACHMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558654, LAYOUT_LISTITEMCOMMONCANCELLEAVEREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558655, LAYOUT_LISTITEMCOMMONNSREIMREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558656, LAYOUT_LISTITEMCOMMONPOSTOTREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558657, LAYOUT_LISTITEMCOMMONPRIOROTREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558658, LAYOUT_LISTITEMCOMMONREIMBURSEMENTREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558659, LAYOUT_LISTITEMCOMMONRRFREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558660, LAYOUT_LISTITEMCOMMONSHORTLEAVEREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558661, LAYOUT_LISTITEMCOMMONTIMECHANGEREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558662, LAYOUT_LISTITEMCOMMONTRAVELREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558667, LAYOUT_LISTITEMCUSTOMFIELDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558674, LAYOUT_LISTITEMEMPRRF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558683, LAYOUT_LISTITEMLEAVEATTACHMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558686, LAYOUT_LISTITEMLEAVEREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558690, LAYOUT_LISTITEMLEAVEWHOELSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558693, LAYOUT_LISTITEMLINKEDTRAVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558697, LAYOUT_LISTITEMMEALREQUESTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558710, LAYOUT_LISTITEMPOSTOTREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558712, LAYOUT_LISTITEMPROMOTIONREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558713, LAYOUT_LISTITEMPROMOTIONREQUESTATTACHMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558714, LAYOUT_LISTITEMPROMOTIONREQUESTRATTACHMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558715, LAYOUT_LISTITEMPROMOTIONSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558722, LAYOUT_LISTITEMREIMBURSEMENTREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558723, LAYOUT_LISTITEMREIMBURSEMENTREQUESTATTACHMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558724, LAYOUT_LISTITEMREIMBURSEMENTREQUESTCATTACHMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558726, LAYOUT_LISTITEMREPLACEEMPRRF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558728, LAYOUT_LISTITEMRRFATTACHMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558732, LAYOUT_LISTITEMSHIFTCHANGEREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558733, LAYOUT_LISTITEMSHIFTEXCHANGEREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558738, LAYOUT_LISTITEMTHINGSTODO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558743, LAYOUT_LISTITEMTRANSFERREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558744, LAYOUT_LISTITEMTRANSFERREQUESTATTACHMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558745, LAYOUT_LISTITEMTRANSFERREQUESTRATTACHMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558746, LAYOUT_LISTITEMTRANSFERSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558850, LAYOUT_RATELISTITEMPOSTOT);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 5 matches the five mappers added below. The method builds a new list and new mapper
    // objects on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // The base adapters mapper comes from the androidx data-binding library; the other four come
    // from the app's auth, claim, common and team packages.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.obladex.hcmv3.auth.DataBinderMapperImpl());
    result.add(new com.obladex.hcmv3.claim.DataBinderMapperImpl());
    result.add(new com.obladex.hcmv3.common.DataBinderMapperImpl());
    result.add(new com.obladex.hcmv3.team.DataBinderMapperImpl());
    // Only these five mappers are returned as dependencies, and a layout id that is in none of
    // their tables gets no binding from them.
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold, so a layout id from another module
    // gives 0, the check below fails, and the method returns null without touching the view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Read once and shared by every case below; each case compares it against exactly one
      // expected string.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag fails before any case is tried, so even a correct layout id cannot be
        // bound to a view without a tag.
        throw new RuntimeException("view must have a tag");
      }
      // layouts are handled in groups of 50, numbered from 1
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Example: list_item_claim_attachment has index 24, and (24 - 1) / 50 = 0 selects this
      // switch; rate_list_item_post_ot has index 58, and (58 - 1) / 50 = 1 selects the second one.
      if(methodIndex == 0) {
        switch(localizedLayoutId) {
          // Every case follows the same pattern: the tag must equal "layout/" plus the layout name
          // plus "_0", or an IllegalArgumentException names the layout and the tag it got. The
          // binding class built for a layout does not follow the layout's name; here a leave
          // request detail becomes a ProfileDetailsBinding, so a change must start from the pair
          // written in the case.
          case  LAYOUT_ACTIVITYCANCELLEAVEREQUESTDETAIL: {
            if("layout/activity_cancel_leave_request_detail_0".equals(tag)) {
              return new ProfileDetailsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_cancel_leave_request_detail is invalid. Received: " + tag);
          }
          // The tag string must match character for character; equals is called on the literal, so
          // a non-String tag just fails the comparison and reaches the throw.
          case  LAYOUT_ACTIVITYDRECRUITMENTREQUISITION: {
            if("layout/activity_d_recruitment_requisition_0".equals(tag)) {
              return new RequisitionDetailBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_d_recruitment_requisition is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYLEAVEREQUESTDETAIL: {
            if("layout/activity_leave_request_detail_0".equals(tag)) {
              return new FormBinding3(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_leave_request_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYMEALREQUESTDETAIL: {
            if("layout/activity_meal_request_detail_0".equals(tag)) {
              return new ActivityProfileBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_meal_request_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYPOSTOTDETAIL: {
            if("layout/activity_post_o_t_detail_0".equals(tag)) {
              return new ActivityEditBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_post_o_t_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYPRIOROTDETAIL: {
            if("layout/activity_prior_o_t_detail_0".equals(tag)) {
              return new FormActivityBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_prior_o_t_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYPROMOTIONREQUESTDETAIL: {
            if("layout/activity_promotion_request_detail_0".equals(tag)) {
              return new ActivityPromotionRequestDetailBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_promotion_request_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYRECRUITMENTREQUISITIONDETAIL: {
            if("layout/activity_recruitment_requisition_detail_0".equals(tag)) {
              return new DetailBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_recruitment_requisition_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYREIMBURSEMENTLINKEDTRAVELREQUEST: {
            if("layout/activity_reimbursement_linked_travel_request_0".equals(tag)) {
              return new ListScreenBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_reimbursement_linked_travel_request is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYREIMBURSEMENTOTHERITEMDETAIL: {
            if("layout/activity_reimbursement_other_item_detail_0".equals(tag)) {
              return new DetailBinding3(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_reimbursement_other_item_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYREIMBURSEMENTREQUESTDETAIL: {
            if("layout/activity_reimbursement_request_detail_0".equals(tag)) {
              return new TravelDetailBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_reimbursement_request_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSHIFTCHANGEREQUESTDETAIL: {
            if("layout/activity_shift_change_request_detail_0".equals(tag)) {
              return new DetailBinding4(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_shift_change_request_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSHIFTEXCHANGEREQUESTDETAIL: {
            if("layout/activity_shift_exchange_request_detail_0".equals(tag)) {
              return new ProfileDetailBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_shift_exchange_request_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSHORTLEAVEREQUESTDETAIL: {
            if("layout/activity_short_leave_request_detail_0".equals(tag)) {
              return new FormBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_short_leave_request_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYTHINGSTODOCOMMON: {
            if("layout/activity_things_to_do_common_0".equals(tag)) {
              return new ToolbarScreenBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_things_to_do_common is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYTIMECHANGEREQUESTDETAIL: {
            if("layout/activity_time_change_request_detail_0".equals(tag)) {
              return new DetailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_time_change_request_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYTRANSFERREQUESTDETAIL: {
            if("layout/activity_transfer_request_detail_0".equals(tag)) {
              return new DetailBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_transfer_request_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYTRAVELREQUESTDESTINATION: {
            if("layout/activity_travel_request_destination_0".equals(tag)) {
              return new RecipeDetailBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_travel_request_destination is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYTRAVELREQUESTDETAIL: {
            if("layout/activity_travel_request_detail_0".equals(tag)) {
              return new FormBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_travel_request_detail is invalid. Received: " + tag);
          }
          // The two dialog layouts are told apart only by their ids and tags; their bindings,
          // TimeFieldBinding and ItemTwoTextBinding, are separate classes.
          case  LAYOUT_DIALOGPOSTOTARATEITEM: {
            if("layout/dialog_post_ot_a_rate_item_0".equals(tag)) {
              return new TimeFieldBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_post_ot_a_rate_item is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGPOSTOTRATEITEM: {
            if("layout/dialog_post_ot_rate_item_0".equals(tag)) {
              return new ItemTwoTextBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_post_ot_rate_item is invalid. Received: " + tag);
          }
          // From here to index 50 the cases cover the list_item layouts of the first group, in the
          // same order as their index constants.
          case  LAYOUT_LISTITEMACCOMMODATION: {
            if("layout/list_item_accommodation_0".equals(tag)) {
              return new ItemCardProfileBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_accommodation is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMCANCELLEAVEREQUEST: {
            if("layout/list_item_cancel_leave_request_0".equals(tag)) {
              return new ItemThreeTextBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_cancel_leave_request is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMCLAIMATTACHMENT: {
            if("layout/list_item_claim_attachment_0".equals(tag)) {
              // binds the child views and marks every binding as dirty
              Object[] bindings = ItemTextRowBinding.mapBindings(view, 3, ItemTextRowBinding.sViewIndexes);
              ImageView imageView = (ImageView) bindings[1];
              TextView textView = (TextView) bindings[2];
              LinearLayout layout = (LinearLayout) bindings[0];
              // The constructor is given the TextView and the LinearLayout; the root view is
              // passed as the view argument.
              ItemTextRowBinding binding = new ItemTextRowBinding(component, view, textView, layout);
              // -1L sets all 64 bits of the flag field in two's complement, so every binding
              // counts as dirty while setup runs.
              binding.mDirtyFlags = -1L;
              // Clears the tag on the LinearLayout held in rootLayout now that mapBindings has
              // read it, so the view no longer carries that tag.
              binding.rootLayout.setTag(null);
              // Stores the binding on the root view under a tag key, so code holding only the view
              // can get its binding back from it.
              view.setTag(2131362323, binding);
              // The flags are narrowed from -1L to 1L while holding the binding's monitor, and
              // this happens before invalidateAll so the rebind it asks for starts from that
              // single bit.
              synchronized (binding) {
                binding.mDirtyFlags = 1L;
              }
              // Schedules the first rebind, so the binding's views are filled only after the
              // binding has been stored on the root view.
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException("The tag for list_item_claim_attachment is invalid. Received: " + tag);
          }
          // The list_item_common layouts come next, one per request type, each with its own
          // binding class.
          case  LAYOUT_LISTITEMCOMMONCANCELLEAVEREQUEST: {
            if("layout/list_item_common_cancel_leave_request_0".equals(tag)) {
              return new ItemAvatarInfoBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_common_cancel_leave_request is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMCOMMONNSREIMREQUEST: {
            if("layout/list_item_common_n_s_reim_request_0".equals(tag)) {
              return new ItemImageTextBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_common_n_s_reim_request is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMCOMMONPOSTOTREQUEST: {
            if("layout/list_item_common_post_ot_request_0".equals(tag)) {
              return new ProfileHeaderItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_common_post_ot_request is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMCOMMONPRIOROTREQUEST: {
            if("layout/list_item_common_prior_ot_request_0".equals(tag)) {
              return new UserDetailBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_common_prior_ot_request is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMCOMMONREIMBURSEMENTREQUEST: {
            if("layout/list_item_common_reimbursement_request_0".equals(tag)) {
              return new ItemDetailBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_common_reimbursement_request is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMCOMMONRRFREQUEST: {
            if("layout/list_item_common_rrf_request_0".equals(tag)) {
              return new ItemSummaryBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_common_rrf_request is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMCOMMONSHORTLEAVEREQUEST: {
            if("layout/list_item_common_short_leave_request_0".equals(tag)) {
              return new ContactItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_common_short_leave_request is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMCOMMONTIMECHANGEREQUEST: {
            if("layout/list_item_common_time_change_request_0".equals(tag)) {
              return new ItemViewBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_common_time_change_request is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMCOMMONTRAVELREQUEST: {
            if("layout/list_item_common_travel_request_0".equals(tag)) {
              return new ItemHeaderBinding4(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_common_travel_request is invalid. Received: " + tag);
          }
          // Indexes 34 to 37 use binding classes whose names end in Impl, but they are created
          // through their constructors the same way as the rest.
          case  LAYOUT_LISTITEMCUSTOMFIELDLIST: {
            if("layout/list_item_custom_field_list_0".equals(tag)) {
              return new TextPairBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_custom_field_list is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMEMPRRF: {
            if("layout/list_item_emp_rrf_0".equals(tag)) {
              return new SingleTextBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_emp_rrf is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMLEAVEATTACHMENT: {
            if("layout/list_item_leave_attachment_0".equals(tag)) {
              return new TextButtonBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_leave_attachment is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMLEAVEREQUEST: {
            if("layout/list_item_leave_request_0".equals(tag)) {
              return new ListItemBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_leave_request is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMLEAVEWHOELSE: {
            if("layout/list_item_leave_who_else_0".equals(tag)) {
              return new ItemCardBinding3(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_leave_who_else is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMLINKEDTRAVEL: {
            if("layout/list_item_linked_travel_0".equals(tag)) {
              return new ItemCardBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_linked_travel is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMMEALREQUESTA: {
            if("layout/list_item_meal_request_a_0".equals(tag)) {
              return new ItemCheckBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_meal_request_a is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMPOSTOTREQUEST: {
            if("layout/list_item_post_ot_request_0".equals(tag)) {
              return new ListRowBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_post_ot_request is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMPROMOTIONREQUEST: {
            if("layout/list_item_promotion_request_0".equals(tag)) {
              return new ItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_promotion_request is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMPROMOTIONREQUESTATTACHMENT: {
            if("layout/list_item_promotion_request_attachment_0".equals(tag)) {
              return new CardIconBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_promotion_request_attachment is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMPROMOTIONREQUESTRATTACHMENT: {
            if("layout/list_item_promotion_request_r_attachment_0".equals(tag)) {
              return new StepItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_promotion_request_r_attachment is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMPROMOTIONSTATUS: {
            if("layout/list_item_promotion_status_0".equals(tag)) {
              return new TwoTextRowBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_promotion_status is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMREIMBURSEMENTREQUEST: {
            if("layout/list_item_reimbursement_request_0".equals(tag)) {
              return new ItemCheckBoxDetailBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_reimbursement_request is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMREIMBURSEMENTREQUESTATTACHMENT: {
            if("layout/list_item_reimbursement_request_attachment_0".equals(tag)) {
              return new ImageRowBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_reimbursement_request_attachment is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMREIMBURSEMENTREQUESTCATTACHMENT: {
            if("layout/list_item_reimbursement_request_c_attachment_0".equals(tag)) {
              return new ItemRecyclerTextBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_reimbursement_request_c_attachment is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMREPLACEEMPRRF: {
            if("layout/list_item_replace_emp_rrf_0".equals(tag)) {
              return new ItemSingleTextBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_replace_emp_rrf is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMRRFATTACHMENT: {
            if("layout/list_item_rrf_attachment_0".equals(tag)) {
              // Same setup as list_item_claim_attachment: 3 slots from mapBindings with
              // ItemTextLayoutBinding.sViewIndexes, the LinearLayout in slot 0, the ImageView in
              // slot 1 and the TextView in slot 2.
              Object[] bindings = ItemTextLayoutBinding.mapBindings(view, 3, ItemTextLayoutBinding.sViewIndexes);
              ImageView imageView = (ImageView) bindings[1];
              TextView textView = (TextView) bindings[2];
              LinearLayout layout = (LinearLayout) bindings[0];
              // The constructor takes the TextView and the LinearLayout, and the LinearLayout is
              // then reached through the binding's container field.
              ItemTextLayoutBinding binding = new ItemTextLayoutBinding(component, view, textView, layout);
              // All flags are set before setup and narrowed to 1L below, the same order as in
              // list_item_claim_attachment.
              binding.mDirtyFlags = -1L;
              binding.container.setTag(null);
              // Stored under the same numeric key that list_item_claim_attachment uses, before the
              // rebind is requested.
              view.setTag(2131362323, binding);
              synchronized (binding) {
                binding.mDirtyFlags = 1L;
              }
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException("The tag for list_item_rrf_attachment is invalid. Received: " + tag);
          }
        }
        // Reached only for an index from 1 to 50 that has no case; each index from 1 to 50 now has
        // one. A new constant in that range with no case here makes getDataBinder return null
        // instead of throwing.
        return null;
      }
      // The second group covers indexes 51 to 100, of which only 51 to 58 are assigned.
      if(methodIndex == 1) {
        switch(localizedLayoutId) {
          case  LAYOUT_LISTITEMSHIFTCHANGEREQUEST: {
            if("layout/list_item_shift_change_request_0".equals(tag)) {
              return new ItemAvatarRowBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_shift_change_request is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMSHIFTEXCHANGEREQUEST: {
            if("layout/list_item_shift_exchange_request_0".equals(tag)) {
              return new ItemAvatarCompactBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_shift_exchange_request is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMTHINGSTODO: {
            if("layout/list_item_things_to_do_0".equals(tag)) {
              return new ListItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_things_to_do is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMTRANSFERREQUEST: {
            if("layout/list_item_transfer_request_0".equals(tag)) {
              return new ItemCardBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_transfer_request is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMTRANSFERREQUESTATTACHMENT: {
            if("layout/list_item_transfer_request_attachment_0".equals(tag)) {
              return new ItemHeaderBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_transfer_request_attachment is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMTRANSFERREQUESTRATTACHMENT: {
            if("layout/list_item_transfer_request_r_attachment_0".equals(tag)) {
              return new ItemRowBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_transfer_request_r_attachment is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMTRANSFERSTATUS: {
            if("layout/list_item_transfer_status_0".equals(tag)) {
              // This binding keeps its slot table in sViewIdIndexes. Slot 0 is read as the
              // LinearLayout root, and slots 1 and 2 are passed to the constructor as the first
              // and second TextView, in that order.
              Object[] bindings = ItemFooterBindingImpl.mapBindings(view, 3, ItemFooterBindingImpl.sViewIdIndexes);
              TextView firstText = (TextView) bindings[1];
              TextView secondText = (TextView) bindings[2];
              ItemFooterBindingImpl binding = new ItemFooterBindingImpl(component, view, firstText, secondText);
              // -1L marks every flag bit dirty during setup, and the flags are narrowed to 1L
              // under the binding's monitor once the binding has been stored on the view.
              binding.mDirtyFlags = -1L;
              ((LinearLayout) bindings[0]).setTag(null);
              // This case attaches the binding under the data-binding key, as setRootTag would. The
              // rebind is still requested only after this call.
              view.setTag(com.obladex.hcmv3.R.id.dataBinding, binding);
              synchronized (binding) {
                binding.mDirtyFlags = 1L;
              }
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException("The tag for list_item_transfer_status is invalid. Received: " + tag);
          }
          case  LAYOUT_RATELISTITEMPOSTOT: {
            if("layout/rate_list_item_post_ot_0".equals(tag)) {
              // DualTextDialogBinding keeps its slot table in viewIdMap. The slot order is the
              // reverse of list_item_transfer_status: slot 2 becomes the first TextView and slot 1
              // the second, so swapping them would bind each value to the other text.
              Object[] bindings = DualTextDialogBinding.mapBindings(view, 3, DualTextDialogBinding.viewIdMap);
              TextView firstText = (TextView) bindings[2];
              TextView secondText = (TextView) bindings[1];
              DualTextDialogBinding binding = new DualTextDialogBinding(component, view, firstText, secondText);
              // This class names its flag field dirtyFlags rather than mDirtyFlags, but it gets
              // the same -1L then 1L sequence.
              binding.dirtyFlags = -1L;
              ((RelativeLayout) bindings[0]).setTag(null);
              // Uses the same R.id.dataBinding key as list_item_transfer_status, and is set before
              // invalidateAll.
              view.setTag(com.obladex.hcmv3.R.id.dataBinding, binding);
              synchronized (binding) {
                binding.dirtyFlags = 1L;
              }
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException("The tag for rate_list_item_post_ot is invalid. Received: " + tag);
          }
        }
        // Fallback for an index from 51 to 100 with no case; each of 51 to 58 has one, so this is
        // reached only if a new index is added without a case.
        return null;
      }
    }
    // Reached when the layout id is not in the table, or when the index falls outside both groups,
    // which none of the 58 current indexes do.
    return null;
  }

  /**
   * The view-array overload returns null for an empty array, throws RuntimeException when the id
   * is known and the first view has no tag, and returns null in every other case. It never builds
   * a binding, whatever ids or tags it gets.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views.length == 0) {
      return null;
    }
    // The same lookup as the single-view overload: an unknown id yields 0 and skips the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the tags of any other views in the array are never read.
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

  /**
   * Returns null for every localId; this mapper keeps no table of names for BR ids.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
