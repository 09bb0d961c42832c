/*
 * Turns row callbacks from the things-to-do request list into navigation and view-model calls on
 * the wrapped ThingsToDoCommonActivity. Each select handler builds an intent to a detail screen
 * fixed per handler and attaches the item with its position pair. It then starts that screen
 * through activity.resultLauncher, so the outcome returns to the activity's registered result
 * callback. Each edit handler passes the item to viewModel.showTypePicker, anchored on
 * binding.itemList. onReimbursementClick replaces this screen with a reimbursement summary, and
 * onItemSelect starts an authSettings fetch. The class keeps no state of its own and reaches
 * everything through the activity.
 */
package app.handlers

import android.content.Intent
import com.obladex.hcmv3.claim.ClaimController
import app.requisition.ApprovalItem
import app.requisition.ApprovalNode
import app.requisition.ApprovalRecord2
import app.requisition.ApprovalRequest
import app.requisition.ApprovalRequestItem
import app.requisition.ExpenseItem
import app.requisition.LeaveItem
import app.requisition.LevelItem
import app.requisition.PromotionRecord
import app.requisition.PromotionRequest
import app.requisition.TransferRequest
import app.requisition.ReimbursementRecord
import app.requisition.ShiftExchangeDetail
import app.requisition.ShortLeaveDetail
import app.requisition.ThingsToDoFetchCallback
import app.requisition.TravelRequestItem
import app.ui.adapter.RequestAdapter
import com.obladex.hcmv3.claim.ui.activity.ReimbursementRequestSummaryActivity
import com.obladex.hcmv3.thingstodo.ui.activity.CancelLeaveRequestDetailActivity
import com.obladex.hcmv3.thingstodo.ui.activity.LeaveRequestDetailActivity
import com.obladex.hcmv3.thingstodo.ui.activity.PostOTRequestDetailActivity
import com.obladex.hcmv3.thingstodo.ui.activity.PriorOTRequestDetailActivity
import com.obladex.hcmv3.thingstodo.ui.activity.PromotionRequestDetailActivity
import com.obladex.hcmv3.thingstodo.ui.activity.RecruitmentRequisitionDActivity
import com.obladex.hcmv3.thingstodo.ui.activity.ReimbursementRequestDetailActivity
import com.obladex.hcmv3.thingstodo.ui.activity.ShiftChangeRequestDetailActivity
import com.obladex.hcmv3.thingstodo.ui.activity.ShiftExchangeRequestDetailActivity
import com.obladex.hcmv3.thingstodo.ui.activity.ShortLeaveRequestDetailActivity
import com.obladex.hcmv3.thingstodo.ui.activity.ThingsToDoCommonActivity
import com.obladex.hcmv3.thingstodo.ui.activity.TimeChangeRequestDetailActivity
import com.obladex.hcmv3.thingstodo.ui.activity.TransferRequestDetailActivity
import com.obladex.hcmv3.thingstodo.ui.activity.TravelRequestDetailActivity

class ThingsToDoAdapterListener(private val activity: ThingsToDoCommonActivity) :
    RequestAdapter.Listener {
    /**
     * The keys dataObj, position and positionChild are spelled the same way in every select
     * handler below, so renaming one means renaming it in each handler.
     */
    override fun onLeaveSelect(item: LeaveItem, position: Int, positionChild: Int) {
        // Uses resultLauncher rather than startActivity so that a result from the detail screen
        // reaches the activity. onReimbursementClick, further down, uses plain startActivity
        // instead.
        activity.resultLauncher.launch(
            Intent(
                activity, LeaveRequestDetailActivity::class.java
            ).apply {
                // This call compiles only because LeaveItem matches one of putExtra's typed
                // overloads, such as Parcelable or Serializable. The same holds for every item
                // type passed as dataObj below.
                putExtra("dataObj", item)
                putExtra("position", position)
                putExtra("positionChild", positionChild)
            })
    }

    /**
     * Same three extras as onLeaveSelect; only the item type and target screen differ.
     */
    override fun onReimbursementSelect(item: ExpenseItem, position: Int, positionChild: Int) {
        activity.resultLauncher.launch(
            Intent(
                activity, ReimbursementRequestDetailActivity::class.java
            ).apply {
                putExtra("dataObj", item)
                putExtra("position", position)
                putExtra("positionChild", positionChild)
            })
    }

    /**
     * The target screen is chosen by the handler, not by inspecting the item. The item type each
     * handler receives is fixed by RequestAdapter.Listener and is forwarded unchanged.
     */
    override fun onShiftExchangeSelect(item: ApprovalRequestItem, position: Int, positionChild: Int) {
        activity.resultLauncher.launch(
            Intent(
                activity, ShiftExchangeRequestDetailActivity::class.java
            ).apply {
                putExtra("dataObj", item)
                putExtra("position", position)
                putExtra("positionChild", positionChild)
            })
    }

    override fun onTravelSelect(item: ApprovalItem, position: Int, positionChild: Int) {
        activity.resultLauncher.launch(
            Intent(
                activity, TravelRequestDetailActivity::class.java
            ).apply {
                putExtra("dataObj", item)
                putExtra("position", position)
                putExtra("positionChild", positionChild)
            })
    }

    /**
     * The TravelRequestItem goes to the post-OT screen exactly as the adapter supplied it.
     */
    override fun onPostOTSelect(item: TravelRequestItem, position: Int, positionChild: Int) {
        activity.resultLauncher.launch(
            Intent(
                activity, PostOTRequestDetailActivity::class.java
            ).apply {
                putExtra("dataObj", item)
                putExtra("position", position)
                putExtra("positionChild", positionChild)
            })
    }

    override fun onShiftChangeSelect(item: PromotionRecord, position: Int, positionChild: Int) {
        activity.resultLauncher.launch(
            Intent(
                activity, ShiftChangeRequestDetailActivity::class.java
            ).apply {
                putExtra("dataObj", item)
                putExtra("position", position)
                putExtra("positionChild", positionChild)
            })
    }

    override fun onTimeChangeSelect(item: ApprovalRecord2, position: Int, positionChild: Int) {
        activity.resultLauncher.launch(
            Intent(
                activity, TimeChangeRequestDetailActivity::class.java
            ).apply {
                putExtra("dataObj", item)
                putExtra("position", position)
                putExtra("positionChild", positionChild)
            })
    }

    override fun onPriorOTSelect(item: ReimbursementRecord, position: Int, positionChild: Int) {
        activity.resultLauncher.launch(
            Intent(
                activity, PriorOTRequestDetailActivity::class.java
            ).apply {
                putExtra("dataObj", item)
                putExtra("position", position)
                putExtra("positionChild", positionChild)
            })
    }

    override fun onTransferSelect(item: TransferRequest, position: Int, positionChild: Int) {
        activity.resultLauncher.launch(
            Intent(
                activity, TransferRequestDetailActivity::class.java
            ).apply {
                putExtra("dataObj", item)
                putExtra("position", position)
                putExtra("positionChild", positionChild)
            })
    }

    override fun onCancelLeaveSelect(item: ApprovalRequest, position: Int, positionChild: Int) {
        activity.resultLauncher.launch(
            Intent(
                activity, CancelLeaveRequestDetailActivity::class.java
            ).apply {
                putExtra("dataObj", item)
                putExtra("position", position)
                putExtra("positionChild", positionChild)
            })
    }

    /**
     * The ShiftExchangeDetail item goes to RecruitmentRequisitionDActivity under the same dataObj
     * key as every other handler.
     */
    override fun onRequisitionSelect(item: ShiftExchangeDetail, position: Int, positionChild: Int) {
        activity.resultLauncher.launch(
            Intent(
                activity, RecruitmentRequisitionDActivity::class.java
            ).apply {
                putExtra("dataObj", item)
                putExtra("position", position)
                putExtra("positionChild", positionChild)
            })
    }

    override fun onPromotionSelect(item: PromotionRequest, position: Int, positionChild: Int) {
        activity.resultLauncher.launch(
            Intent(
                activity, PromotionRequestDetailActivity::class.java
            ).apply {
                putExtra("dataObj", item)
                putExtra("position", position)
                putExtra("positionChild", positionChild)
            })
    }

    override fun onShortLeaveSelect(item: ShortLeaveDetail, position: Int, positionChild: Int) {
        activity.resultLauncher.launch(
            Intent(
                activity, ShortLeaveRequestDetailActivity::class.java
            ).apply {
                putExtra("dataObj", item)
                putExtra("position", position)
                putExtra("positionChild", positionChild)
            })
    }

    override fun onTimeChangeEdit(
        item: ApprovalRecord2, requestType: Int, itemIndex: Int, childIndex: Int
    ) {
        // showTypePicker takes thirteen nullable item slots, and exactly one is filled per call.
        // Slot order: LeaveItem, ExpenseItem, ApprovalRecord2, TravelRequestItem,
        // ShortLeaveDetail, ApprovalRequest, PromotionRecord, ApprovalRequestItem,
        // TransferRequest, PromotionRequest, ReimbursementRecord, ApprovalItem,
        // ShiftExchangeDetail. The two constants after the slots differ per handler, and the last
        // three arguments pass through unchanged.
        activity.viewModel.showTypePicker(
            activity.binding.itemList,
            null, null, item, null, null, null, null, null, null, null, null, null, null,
            2, 44, requestType, itemIndex, childIndex
        )
    }

    /**
     * Travel and reimbursement edits share the first constant 14. The second constant, 202 here
     * and 192 in onReimbursementEdit, is what separates them.
     */
    override fun onTravelEdit(item: ApprovalItem, requestType: Int, itemIndex: Int, childIndex: Int) {
        activity.viewModel.showTypePicker(
            activity.binding.itemList,
            null, null, null, null, null, null, null, null, null, null, null, item, null,
            14, 202, requestType, itemIndex, childIndex
        )
    }

    /**
     * Fills the fourth slot and uses 2 with 46. The prior OT, shift exchange, short leave, shift
     * change, leave, cancel leave and time change handlers also pass 2, each with its own second
     * constant between 20 and 46.
     */
    override fun onPostOTEdit(
        item: TravelRequestItem, requestType: Int, itemIndex: Int, childIndex: Int
    ) {
        activity.viewModel.showTypePicker(
            activity.binding.itemList,
            null, null, null, item, null, null, null, null, null, null, null, null, null,
            2, 46, requestType, itemIndex, childIndex
        )
    }

    /**
     * ReimbursementRecord goes in the eleventh slot. The second slot is reserved for ExpenseItem,
     * which only onReimbursementEdit fills.
     */
    override fun onPriorOTEdit(
        item: ReimbursementRecord, requestType: Int, itemIndex: Int, childIndex: Int
    ) {
        activity.viewModel.showTypePicker(
            activity.binding.itemList,
            null, null, null, null, null, null, null, null, null, null, item, null, null,
            2, 45, requestType, itemIndex, childIndex
        )
    }

    /**
     * Fills the eighth slot, ApprovalRequestItem, with constants 2 and 25.
     */
    override fun onShiftExchangeEdit(
        item: ApprovalRequestItem, requestType: Int, itemIndex: Int, childIndex: Int
    ) {
        activity.viewModel.showTypePicker(
            activity.binding.itemList,
            null, null, null, null, null, null, null, item, null, null, null, null, null,
            2, 25, requestType, itemIndex, childIndex
        )
    }

    /**
     * The two Int constants are not tied to the filled slot by type, so a handler's pair must be
     * kept in step by hand. Here the pair is 2 and 21 for the fifth slot.
     */
    override fun onShortLeaveEdit(item: ShortLeaveDetail, requestType: Int, itemIndex: Int, childIndex: Int) {
        activity.viewModel.showTypePicker(
            activity.binding.itemList,
            null, null, null, null, item, null, null, null, null, null, null, null, null,
            2, 21, requestType, itemIndex, childIndex
        )
    }

    override fun onTransferEdit(
        item: TransferRequest, requestType: Int, itemIndex: Int, childIndex: Int
    ) {
        // Transfer and promotion edits share the first constant 4. The second is 106 here and 107
        // in onPromotionEdit.
        activity.viewModel.showTypePicker(
            activity.binding.itemList,
            null, null, null, null, null, null, null, null, item, null, null, null, null,
            4, 106, requestType, itemIndex, childIndex
        )
    }

    override fun onShiftChangeEdit(
        item: PromotionRecord, requestType: Int, itemIndex: Int, childIndex: Int
    ) {
        // PromotionRecord fills the seventh slot, and this shift-change handler is the only one
        // that uses it.
        activity.viewModel.showTypePicker(
            activity.binding.itemList,
            null, null, null, null, null, null, item, null, null, null, null, null, null,
            2, 24, requestType, itemIndex, childIndex
        )
    }

    override fun onPromotionEdit(
        item: PromotionRequest, requestType: Int, itemIndex: Int, childIndex: Int
    ) {
        activity.viewModel.showTypePicker(
            activity.binding.itemList,
            null, null, null, null, null, null, null, null, null, item, null, null, null,
            4, 107, requestType, itemIndex, childIndex
        )
    }

    /**
     * Opens the type picker like the other edit handlers, filling the LeaveItem slot.
     */
    override fun onLeaveEdit(item: LeaveItem, requestType: Int, itemIndex: Int, childIndex: Int) {
        activity.viewModel.showTypePicker(
            activity.binding.itemList,
            item, null, null, null, null, null, null, null, null, null, null, null, null,
            2, 20, requestType, itemIndex, childIndex
        )
    }

    /**
     * Opens the type picker, filling the ExpenseItem slot.
     */
    override fun onReimbursementEdit(
        item: ExpenseItem, requestType: Int, itemIndex: Int, childIndex: Int
    ) {
        activity.viewModel.showTypePicker(
            activity.binding.itemList,
            null, item, null, null, null, null, null, null, null, null, null, null, null,
            14, 192, requestType, itemIndex, childIndex
        )
    }

    override fun onRequisitionEdit(
        item: ShiftExchangeDetail, requestType: Int, itemIndex: Int, childIndex: Int
    ) {
        // Fills the last slot. This is the only handler passing 11 and 147.
        activity.viewModel.showTypePicker(
            activity.binding.itemList,
            null, null, null, null, null, null, null, null, null, null, null, null, item,
            11, 147, requestType, itemIndex, childIndex
        )
    }

    override fun onCancelLeaveEdit(
        item: ApprovalRequest, requestType: Int, itemIndex: Int, childIndex: Int
    ) {
        // Fills the sixth slot, ApprovalRequest, with 2 and 22.
        activity.viewModel.showTypePicker(
            activity.binding.itemList,
            null, null, null, null, null, item, null, null, null, null, null, null, null,
            2, 22, requestType, itemIndex, childIndex
        )
    }

    /**
     * Requires a ClaimController instance. Without one, the method throws a RuntimeException
     * before any navigation happens.
     */
    override fun onReimbursementClick(item: LevelItem?) {
        val controller = ClaimController.getInstance()
            ?: throw RuntimeException("ClaimController isn't initialized.")
        // description must hold an integer string, so 42 as text yields 42. A null item or
        // description throws NullPointerException, and text such as 4a throws
        // NumberFormatException.
        val reimbursementId = item!!.description!!.toInt()
        // controller.context is used only to build the component. The launch itself goes through
        // activity.startActivity.
        val intent = Intent(
            controller.context,
            ReimbursementRequestSummaryActivity::class.java
        ).apply {
            putExtra("reimbursementId", reimbursementId)
        }
        activity.startActivity(intent)
        // finish() runs after startActivity so that this screen leaves the back stack and pressing
        // back from the summary does not return here.
        activity.finish()
    }

    override fun onItemSelect(item: ApprovalNode?, index: Int, typeIndex: Int) {
        // A null node is ignored and nothing is fetched.
        if (item != null) {
            val viewModel = activity.viewModel
            // The fetch runs through viewModel.authSettings. Its callback gets the view model, the
            // node's parentId and both indices, which is all the context it holds when the fetch
            // completes.
            viewModel.authSettings.fetch(
                ThingsToDoFetchCallback(
                    viewModel, item.parentId, index, typeIndex
                )
            )
        }
    }
}
