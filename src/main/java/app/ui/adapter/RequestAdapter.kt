/*
 * Binds the outer list of pending request groups, where each row carries its own nested
 * RecyclerView of requests. On every bind, the group's nodeId and parentId pick a branch that
 * turns each JSON object of childArray into that group's row type. The branch then creates a fresh
 * nested adapter, attaches a touch guard and an ItemTouchHelper swipe callback, and wires an
 * anonymous listener. That listener adds the outer row's current position and forwards to this
 * adapter's Listener as a Select or an Edit call. Which row shows its nested list is read from
 * selectedPosition and showSelection on each bind, and setItems or populate replace the groups and
 * rebind all rows.
 */
package app.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.R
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
import app.requisition.ReimbursementRecord
import app.requisition.TransferRequest
import app.requisition.ShiftExchangeDetail
import app.requisition.ShortLeaveDetail
import app.requisition.TravelRequestItem
import app.ui.binding4.ListItemBinding
import com.obladex.hcmv3.common.data.AuthDataHandler
import java.text.DecimalFormat
import org.json.JSONObject
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import ui.swipe.ItemSwipeCallbackPrimary
import ui.swipe.SwipeBackgroundCallbackB

/**
 * The things-to-do list: one row per pending request group (an ApprovalNode: nodeId = moduleId,
 * parentId = objectId, employeeCode = pending count, childArray = the group's requests, expanded =
 * last batch reached, level = next batch). Tapping a row's title opens its nested list; leave
 * (2/20) and reimbursement (14/192) requests show there, a tap opens the request and a swipe
 * left approves or right returns it through the adapter's listener; every other group the code names
 * (2/21, 22, 24, 25, 44, 45, 46; 4/106, 107; 11/147; 14/202) the same way with its own row adapter and swipe callback.
 */
class RequestAdapter(var context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {
    /**
     * The container comes from the context given at construction. authDataHandler is looked up
     * from it when first read.
     */
    override val di by closestDI(context)
    private val authDataHandler: AuthDataHandler by instance()

    /**
     * A public field, so other classes can read or replace it directly. setItems stores the
     * caller's list object rather than a copy.
     */
    @JvmField var items = ArrayList<ApprovalNode>()
    /** The row whose nested list is open; showSelection true means it was closed by a second tap. */
    @JvmField var selectedPosition = -1
    /**
     * With selectedPosition at -1, no row is open whatever this flag holds.
     */
    @JvmField var showSelection = false

    /** Held per adapter instance. */
    @JvmField var listener: Listener? = null

    /**
     * Counts groups, not the requests nested inside them.
     */
    override fun getItemCount(): Int = items.size

    /**
     * There is a single view type: every row inflates list_item_things_to_do wrapped in
     * ListItemBinding. This is why the cast to ViewHolder in onBindViewHolder holds for each
     * holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ViewHolder(ListItemBinding(null, LayoutInflater.from(parent.context).inflate(R.layout.list_item_things_to_do, parent, false)))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each bind installs its own nested adapter, so a row view is not handed to another row.
        holder.setIsRecyclable(false)
        val viewHolder = holder as ViewHolder
        val node = items[position]
        val binding = viewHolder.binding
        // Kept on the holder so code that has the ViewHolder can reach the group it currently
        // shows.
        viewHolder.selectedItem = node
        binding.subtitleText.text = node.name
        // The pending count is zero-padded to at least two digits: 5 shows as 05, 12 as 12 and 120
        // as 120.
        binding.valueText.text = DecimalFormat("00").format(node.employeeCode)
        // Color.parseColor throws IllegalArgumentException if the stored custom color is not a
        // parseable color string.
        binding.subtitleText.setTextColor(Color.parseColor(authDataHandler.getCustomColor1()))
        binding.titleText.setTextColor(Color.parseColor(authDataHandler.getCustomColor1()))
        // Both click listeners are created on each bind with the bind-time position;
        // ThingsToDoClickListener also receives this holder.
        binding.subtitleText.setOnClickListener(SelectionToggleClickListener(this, position))
        binding.titleText.setOnClickListener(ThingsToDoClickListener(viewHolder, this, position))

        // Example: selectedPosition 3 with showSelection false opens only row 3. Once
        // showSelection is true, row 3 closes as well.
        val open = position == selectedPosition && !showSelection
        binding.recyclerView.visibility = if (open) View.VISIBLE else View.GONE
        // titleText appears only on the open row, and only while node.expanded is false; once
        // expanded is true it stays hidden even there.
        binding.titleText.visibility = if (open && !node.expanded) View.VISIBLE else View.GONE
        // A new layout manager is set on every bind, matching the new nested adapter set in each
        // branch below.
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context, RecyclerView.VERTICAL, false)
        // Branches match the exact (nodeId, parentId) pair. A pair with no branch gets no nested
        // adapter, touch guard or swipe helper from this bind, though its visibility is still set
        // above.
        when {
            node.nodeId == 2 && node.parentId == 20 -> {
                // The leave guard asks the outer list not to intercept touches that start on the
                // nested list, so vertical drags and swipes stay inside it. It returns false so
                // the nested list still handles the event itself.
                binding.recyclerView.setOnTouchListener(LeaveRequestListTouchGuard())
                val leaves = ArrayList<LeaveItem?>()
                for (x in 0 until node.childArray.length()) {
                    // getInt, getString, getJSONArray and getBoolean throw JSONException when a
                    // key is missing or has the wrong type, so one malformed request stops the
                    // bind. nextLevelApprovers is kept as its JSON text.
                    val c = node.childArray.getJSONObject(x)
                    leaves.add(LeaveItem(c.getInt("requestId"), c.getInt("requestQDetailId"), c.getString("requestedDate"),
                        c.getString("displayName"), c.getString("imageUrl"), c.getString("requestForm"),
                        c.getJSONArray("nextLevelApprovers").toString(), c.getBoolean("skipped"), c.getInt("levelAfterSkipped")))
                }
                // A new LeaveDetailsAdapter is made on every bind, so its data and listener are
                // rebuilt each time the row is bound.
                val adapter = LeaveDetailsAdapter(context)
                binding.recyclerView.adapter = adapter
                // The swipe callback is given the nested adapter so swipes act on its rows, and a
                // new helper is attached on each bind.
                ItemTouchHelper(ItemSwipeCallbackPrimary(adapter)).attachToRecyclerView(binding.recyclerView)
                adapter.setAttachments(context, leaves)
                adapter.listener = object : LeaveDetailsAdapter.AttachmentListener {
                    override fun onAttachmentClick(attachmentInfo: LeaveItem, position: Int, op: Int) {
                        // viewHolder.adapterPosition is read when the callback fires, not at bind
                        // time, so it follows the group if rows have shifted; it is -1
                        // (NO_POSITION) once the holder is no longer bound. Every Edit call in
                        // this adapter passes, in order, the nested row position, this group
                        // position and the nested adapter's third value. These land in Listener's
                        // requestType, itemIndex and childIndex.
                        listener?.onLeaveEdit(attachmentInfo, position, viewHolder.adapterPosition, op)
                    }

                    override fun onAttachmentDelete(attachmentInfo: LeaveItem, position: Int) {
                        // Every Select call passes the group position second and the nested row
                        // position third, the reverse of the Edit calls. In this branch, the
                        // nested adapter's delete callback is what reaches Select.
                        listener?.onLeaveSelect(attachmentInfo, viewHolder.adapterPosition, position)
                    }
                }
            }
            // Reimbursement rows build ExpenseItem, which takes employeeCode and approvalLevel in
            // addition to the leave branch's fields.
            node.nodeId == 14 && node.parentId == 192 -> {
                binding.recyclerView.setOnTouchListener(ReimbursementRequestListTouchGuard())
                val expenses = ArrayList<ExpenseItem?>()
                for (x in 0 until node.childArray.length()) {
                    val c: JSONObject = node.childArray.getJSONObject(x)
                    // employeeCode is required here, while approvalLevel is read with optInt and
                    // becomes 0 when absent.
                    expenses.add(ExpenseItem(c.getInt("requestId"), c.getInt("requestQDetailId"), c.getString("requestedDate"),
                        c.getString("displayName"), c.getString("imageUrl"), c.getString("requestForm"),
                        c.getJSONArray("nextLevelApprovers").toString(), c.getBoolean("skipped"), c.getInt("levelAfterSkipped"),
                        c.getInt("employeeCode"), c.optInt("approvalLevel")))
                }
                val adapter = ExpenseAdapter2(context)
                binding.recyclerView.adapter = adapter
                // Each branch pairs its own nested adapter with its own swipe callback class; here
                // ExpenseAdapter2 is paired with SwipeBackgroundCallbackB.
                ItemTouchHelper(SwipeBackgroundCallbackB(adapter)).attachToRecyclerView(binding.recyclerView)
                adapter.setItems(context, expenses)
                adapter.listener = object : ExpenseAdapter2.ExpenseActionListener {
                    override fun onItemClick(MemberIndex: ExpenseItem, position: Int, id: Int) {
                        listener?.onReimbursementEdit(MemberIndex, position, viewHolder.adapterPosition, id)
                    }

                    override fun onItemAction(MemberIndex: ExpenseItem?, position: Int) {
                        // The !! throws NullPointerException if ExpenseAdapter2 reports a null
                        // item.
                        listener?.onReimbursementSelect(MemberIndex!!, viewHolder.adapterPosition, position)
                    }
                }
            }
            // This branch and the ones after it set the touch guard, nested adapter and swipe
            // helper in the same order as the leave branch.
            node.nodeId == 14 && node.parentId == 202 -> {
                binding.recyclerView.setOnTouchListener(TravelRequestListTouchGuard())
                val adapter = AttachmentAdapter(context)
                binding.recyclerView.adapter = adapter
                ItemTouchHelper(swipe.AttachmentSwipeCallback(adapter)).attachToRecyclerView(binding.recyclerView)
                // From here on, rows() builds the list. Each lambda lists the JSON values in the
                // constructor order of its own row type, and that order differs between types.
                adapter.updateAttachments(context, rows(node) { c -> ApprovalItem(c.getInt("requestId"), c.getInt("requestQDetailId"), c.getString("requestedDate"),
                    c.getString("displayName"), c.getString("requestForm"), c.getJSONArray("nextLevelApprovers").toString(), c.getBoolean("skipped"),
                    c.getInt("levelAfterSkipped"), c.getString("imageUrl")) })
                adapter.listener = object : AttachmentAdapter.AttachmentListener {
                    // For AttachmentAdapter, onItemClick reaches the Select call and onItemAction
                    // reaches the Edit call.
                    override fun onItemClick(item: ApprovalItem, position: Int) { listener?.onTravelSelect(item, viewHolder.adapterPosition, position) }
                    override fun onItemAction(item: ApprovalItem, position: Int, i: Int) { listener?.onTravelEdit(item, position, viewHolder.adapterPosition, i) }
                }
            }
            node.nodeId == 2 && node.parentId == 46 -> {
                binding.recyclerView.setOnTouchListener(PostOTRequestListTouchGuard())
                val adapter = OvertimeAdapter(context)
                binding.recyclerView.adapter = adapter
                ItemTouchHelper(ui.swipe.ItemSwipeCallbackTertiary(adapter)).attachToRecyclerView(binding.recyclerView)
                // TravelRequestItem takes levelAfterSkipped and approvalLevel before the date and
                // text fields, unlike the leave and reimbursement rows.
                adapter.updateData(context, rows(node) { c -> TravelRequestItem(c.getInt("requestId"), c.getInt("requestQDetailId"), c.getInt("levelAfterSkipped"),
                    c.optInt("approvalLevel"), c.getString("requestedDate"), c.getString("displayName"), c.getString("requestForm"),
                    c.getJSONArray("nextLevelApprovers").toString(), c.getString("imageUrl"), c.getBoolean("skipped")) })
                adapter.listener = object : OvertimeAdapter.OnItemClickListener {
                    // onItemClick maps to Select and onItemChildClick to Edit. The !! throws if
                    // OvertimeAdapter passes null.
                    override fun onItemClick(item: TravelRequestItem?, position: Int) { listener?.onPostOTSelect(item!!, viewHolder.adapterPosition, position) }
                    override fun onItemChildClick(item: TravelRequestItem?, position: Int, id: Int) { listener?.onPostOTEdit(item!!, position, viewHolder.adapterPosition, id) }
                }
            }
            node.nodeId == 4 && node.parentId == 106 -> {
                binding.recyclerView.setOnTouchListener(TransferRequestListTouchGuard())
                val adapter = RequestSummaryAdapter(context)
                binding.recyclerView.adapter = adapter
                ItemTouchHelper(swipe.RequestSummarySwipeCallback(adapter)).attachToRecyclerView(binding.recyclerView)
                // optString and optInt keep a missing employeeCode or approvalLevel from throwing.
                // employeeCode is passed by name as employeeId.
                adapter.updateSummaries(context, rows(node) { c -> TransferRequest(c.getInt("requestId"), c.getInt("requestQDetailId"), c.getString("requestedDate"),
                    c.getString("displayName"), c.getString("imageUrl"), c.getString("requestForm"), c.getJSONArray("nextLevelApprovers").toString(),
                    c.getBoolean("skipped"), c.getInt("levelAfterSkipped"), c.optInt("approvalLevel"), employeeId = c.optString("employeeCode")) })
                adapter.listener = object : RequestSummaryAdapter.OnSummaryActionListener {
                    // onSecondaryAction is the Select path, and onPrimaryAction is the Edit path
                    // with approvalState as its last argument.
                    override fun onSecondaryAction(summary: TransferRequest, position: Int) { listener?.onTransferSelect(summary, viewHolder.adapterPosition, position) }
                    override fun onPrimaryAction(summary: TransferRequest, position: Int, approvalState: Int) { listener?.onTransferEdit(summary, position, viewHolder.adapterPosition, approvalState) }
                }
            }
            node.nodeId == 4 && node.parentId == 107 -> {
                binding.recyclerView.setOnTouchListener(PromotionRequestListTouchGuard())
                val adapter = RequestListAdapter(context)
                binding.recyclerView.adapter = adapter
                ItemTouchHelper(ui.swipe.ItemSwipeCallbackQuinary(adapter)).attachToRecyclerView(binding.recyclerView)
                // Uses the same keys as the transfer branch, built into PromotionRequest.
                adapter.updateRequests(context, rows(node) { c -> PromotionRequest(c.getInt("requestId"), c.getInt("requestQDetailId"), c.getString("requestedDate"),
                    c.getString("displayName"), c.getString("imageUrl"), c.getString("requestForm"), c.getJSONArray("nextLevelApprovers").toString(),
                    c.getBoolean("skipped"), c.getInt("levelAfterSkipped"), c.optInt("approvalLevel"), employeeId = c.optString("employeeCode")) })
                adapter.listener = object : RequestListAdapter.OnRequestActionListener {
                    override fun onSecondaryAction(request: PromotionRequest, position: Int) { listener?.onPromotionSelect(request, viewHolder.adapterPosition, position) }
                    override fun onPrimaryAction(request: PromotionRequest, position: Int, approvalState: Int) { listener?.onPromotionEdit(request, position, viewHolder.adapterPosition, approvalState) }
                }
            }

            node.nodeId == 2 && node.parentId == 21 -> {
                binding.recyclerView.setOnTouchListener(ShortLeaveRequestListTouchGuard())
                val adapter = LeaveRequestAdapter(context)
                binding.recyclerView.adapter = adapter
                ItemTouchHelper(ui.swipe.SwipeBackgroundCallbackE(adapter)).attachToRecyclerView(binding.recyclerView)
                // ShortLeaveDetail takes displayName and requestForm before requestedDate.
                adapter.updateItems(context, rows(node) { c -> ShortLeaveDetail(c.getInt("requestId"), c.getInt("requestQDetailId"), c.getString("displayName"), c.getString("requestForm"), c.getString("requestedDate"), c.getString("imageUrl"), c.getBoolean("skipped"), c.getInt("levelAfterSkipped"), c.getJSONArray("nextLevelApprovers").toString()) })
                adapter.listener = object : LeaveRequestAdapter.ItemClickListener {
                    override fun onItemClick(item: ShortLeaveDetail, position: Int) { listener?.onShortLeaveSelect(item!!, viewHolder.adapterPosition, position) }
                    override fun onItemAction(item: ShortLeaveDetail, position: Int, i: Int) { listener?.onShortLeaveEdit(item!!, position, viewHolder.adapterPosition, i) }
                }
            }
            node.nodeId == 2 && node.parentId == 22 -> {
                binding.recyclerView.setOnTouchListener(CancelLeaveRequestListTouchGuard())
                val adapter = LeaveRecordAdapter(context)
                binding.recyclerView.adapter = adapter
                ItemTouchHelper(ui.swipe.ItemSwipeCallbackSecondary(adapter)).attachToRecyclerView(binding.recyclerView)
                adapter.updateItems(context, rows(node) { c -> ApprovalRequest(c.getInt("requestId"), c.getInt("requestQDetailId"), c.getString("requestedDate"), c.getString("displayName"), c.getString("imageUrl"), c.getString("requestForm"), c.getBoolean("skipped"), c.getInt("levelAfterSkipped"), c.getJSONArray("nextLevelApprovers").toString()) })
                adapter.listener = object : LeaveRecordAdapter.OnItemClickListener {
                    override fun onItemClick(item: ApprovalRequest, position: Int) { listener?.onCancelLeaveSelect(item!!, viewHolder.adapterPosition, position) }
                    override fun onItemAction(item: ApprovalRequest, position: Int, i: Int) { listener?.onCancelLeaveEdit(item!!, position, viewHolder.adapterPosition, i) }
                }
            }
            node.nodeId == 2 && node.parentId == 24 -> {
                binding.recyclerView.setOnTouchListener(ShiftChangeRequestListTouchGuard())
                val adapter = ShiftRequestAdapter(context)
                binding.recyclerView.adapter = adapter
                ItemTouchHelper(ui.swipe.SwipeBackgroundCallbackC(adapter)).attachToRecyclerView(binding.recyclerView)
                adapter.setItems(context, rows(node) { c -> PromotionRecord(c.getInt("requestId"), c.getInt("requestQDetailId"), c.getString("requestedDate"), c.getString("displayName"), c.getString("imageUrl"), c.getJSONArray("nextLevelApprovers").toString(), c.getBoolean("skipped"), c.getInt("levelAfterSkipped"), c.getString("requestForm")) })
                adapter.listener = object : ShiftRequestAdapter.ShiftRequestActionListener {
                    // For this adapter the names run the other way: onItemAction goes to Select
                    // and onItemClick goes to Edit.
                    override fun onItemAction(item: PromotionRecord?, position: Int) { listener?.onShiftChangeSelect(item!!, viewHolder.adapterPosition, position) }
                    override fun onItemClick(item: PromotionRecord, position: Int, i: Int) { listener?.onShiftChangeEdit(item!!, position, viewHolder.adapterPosition, i) }
                }
            }
            node.nodeId == 2 && node.parentId == 25 -> {
                binding.recyclerView.setOnTouchListener(ShiftExchangeRequestListTouchGuard())
                val adapter = ShiftChangeAdapter(context)
                binding.recyclerView.adapter = adapter
                ItemTouchHelper(ui.swipe.SwipeBackgroundCallbackD(adapter)).attachToRecyclerView(binding.recyclerView)
                adapter.setItems(context, rows(node) { c -> ApprovalRequestItem(c.getInt("requestId"), c.getInt("requestQDetailId"), c.getString("requestedDate"), c.getString("displayName"), c.getString("requestForm"), c.getJSONArray("nextLevelApprovers").toString(), c.getBoolean("skipped"), c.getInt("levelAfterSkipped"), c.getString("imageUrl")) })
                adapter.listener = object : ShiftChangeAdapter.ShiftChangeActionListener {
                    // ShiftChangeAdapter uses the same naming: onItemAction selects and
                    // onItemClick edits.
                    override fun onItemAction(item: ApprovalRequestItem?, position: Int) { listener?.onShiftExchangeSelect(item!!, viewHolder.adapterPosition, position) }
                    override fun onItemClick(item: ApprovalRequestItem, position: Int, i: Int) { listener?.onShiftExchangeEdit(item!!, position, viewHolder.adapterPosition, i) }
                }
            }
            node.nodeId == 2 && node.parentId == 44 -> {
                binding.recyclerView.setOnTouchListener(TimeChangeRequestListTouchGuard())
                val adapter = ShiftAdapter(context)
                binding.recyclerView.adapter = adapter
                ItemTouchHelper(swipe.ShiftSwipeCallback(adapter)).attachToRecyclerView(binding.recyclerView)
                // updateList takes non-null elements, so the list from rows() is copied through
                // !!. The lambda always returns a newly constructed ApprovalRecord2, so no element
                // is null.
                adapter.updateList(context, rows(node) { c -> ApprovalRecord2(c.getInt("requestId"), c.getInt("requestQDetailId"), c.getString("requestForm"), c.getString("displayName"), c.getString("requestedDate"), c.getJSONArray("nextLevelApprovers").toString(), c.getBoolean("skipped"), c.getInt("levelAfterSkipped"), c.getString("imageUrl")) }.mapTo(ArrayList()) { it!! })
                adapter.listener = object : ShiftAdapter.ShiftItemListener {
                    // onItemLongClick is the Select path and onItemClick is the Edit path.
                    override fun onItemLongClick(item: ApprovalRecord2, position: Int) { listener?.onTimeChangeSelect(item!!, viewHolder.adapterPosition, position) }
                    override fun onItemClick(item: ApprovalRecord2, position: Int, i: Int) { listener?.onTimeChangeEdit(item!!, position, viewHolder.adapterPosition, i) }
                }
            }
            node.nodeId == 2 && node.parentId == 45 -> {
                binding.recyclerView.setOnTouchListener(PriorOTRequestListTouchGuard())
                val adapter = RequestAdapter2(context)
                binding.recyclerView.adapter = adapter
                ItemTouchHelper(ui.swipe.ItemSwipeCallbackQuaternary(adapter)).attachToRecyclerView(binding.recyclerView)
                // Makes the same copy to non-null elements as the time change branch, here for
                // ReimbursementRecord.
                adapter.updateList(context, rows(node) { c -> ReimbursementRecord(c.getInt("requestId"), c.getInt("requestQDetailId"), c.optInt("approvalLevel"), c.getInt("levelAfterSkipped"), c.getString("displayName"), c.getString("imageUrl"), c.getString("requestedDate"), c.getString("requestForm"), c.getJSONArray("nextLevelApprovers").toString(), c.getBoolean("skipped")) }.mapTo(ArrayList()) { it!! })
                adapter.listener = object : RequestAdapter2.RequestItemListener {
                    override fun onItemLongClick(item: ReimbursementRecord, position: Int) { listener?.onPriorOTSelect(item!!, viewHolder.adapterPosition, position) }
                    override fun onItemClick(item: ReimbursementRecord, position: Int, i: Int) { listener?.onPriorOTEdit(item!!, position, viewHolder.adapterPosition, i) }
                }
            }
            node.nodeId == 11 && node.parentId == 147 -> {
                binding.recyclerView.setOnTouchListener(RecruitmentRequisitionListTouchGuard())
                val adapter = VacancyAdapter(context)
                binding.recyclerView.adapter = adapter
                ItemTouchHelper(ui.swipe.SwipeBackgroundCallback(adapter)).attachToRecyclerView(binding.recyclerView)
                adapter.updateVacancies(context, rows(node) { c -> ShiftExchangeDetail(c.getInt("requestId"), c.getInt("requestQDetailId"), c.getInt("levelAfterSkipped"), c.optInt("approvalLevel"), c.getString("imageUrl"), c.getString("displayName"), c.getString("requestedDate"), c.getJSONArray("nextLevelApprovers").toString(), c.getString("requestForm"), c.getBoolean("skipped")) })
                adapter.listener = object : VacancyAdapter.VacancyListener {
                    // As in most branches, onItemClick selects and onItemAction edits.
                    override fun onItemClick(item: ShiftExchangeDetail, position: Int) { listener?.onRequisitionSelect(item!!, viewHolder.adapterPosition, position) }
                    override fun onItemAction(item: ShiftExchangeDetail, position: Int, i: Int) { listener?.onRequisitionEdit(item!!, position, viewHolder.adapterPosition, i) }
                }
            }        }
    }

    /** The group's requests as the row type [make] builds from each (the stand-in's and the server's request item). */
    private fun <T> rows(node: ApprovalNode, make: (JSONObject) -> T): ArrayList<T?> =
        ArrayList<T?>().apply { for (x in 0 until node.childArray.length()) add(make(node.childArray.getJSONObject(x))) }

    /**
     * Stores the caller's list object without copying, and swaps the context handed to nested
     * adapters created on later binds; every row is then rebound. selectedPosition and
     * showSelection are left unchanged, so after the swap they can point at a different group.
     */
    fun setItems(context: Context, groups: ArrayList<ApprovalNode>) {
        items = groups
        this.context = context
        notifyDataSetChanged()
    }

    fun populate(context: Context, groups: ArrayList<ApprovalNode>) = setItems(context, groups)

    /**
     * Rebinds every row, which rebuilds each row's nested adapter, swipe helper and listeners.
     */
    fun refresh() = notifyDataSetChanged()

    class ViewHolder(val binding: ListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        // Set to the row's group on each bind, and null only before the holder's first bind.
        @JvmField var selectedItem: ApprovalNode? = null
    }

    /**
     * Select: a request row was tapped (group position, row position). Edit: a request row
     * was swiped (direction 4, left, approves; 8, right, returns; group position, row position).
     */
    interface Listener {
        fun onLeaveSelect(item: LeaveItem, position: Int, positionChild: Int)
        fun onReimbursementSelect(item: ExpenseItem, position: Int, positionChild: Int)
        fun onShiftExchangeSelect(item: ApprovalRequestItem, position: Int, positionChild: Int)
        fun onTravelSelect(item: ApprovalItem, position: Int, positionChild: Int)
        fun onPostOTSelect(item: TravelRequestItem, position: Int, positionChild: Int)
        fun onShiftChangeSelect(item: PromotionRecord, position: Int, positionChild: Int)
        fun onTimeChangeSelect(item: ApprovalRecord2, position: Int, positionChild: Int)
        fun onPriorOTSelect(item: ReimbursementRecord, position: Int, positionChild: Int)
        fun onTransferSelect(item: TransferRequest, position: Int, positionChild: Int)
        fun onCancelLeaveSelect(item: ApprovalRequest, position: Int, positionChild: Int)
        fun onRequisitionSelect(item: ShiftExchangeDetail, position: Int, positionChild: Int)
        fun onPromotionSelect(item: PromotionRequest, position: Int, positionChild: Int)
        fun onShortLeaveSelect(item: ShortLeaveDetail, position: Int, positionChild: Int)
        fun onTimeChangeEdit(item: ApprovalRecord2, requestType: Int, itemIndex: Int, childIndex: Int)
        fun onTravelEdit(item: ApprovalItem, requestType: Int, itemIndex: Int, childIndex: Int)
        fun onPostOTEdit(item: TravelRequestItem, requestType: Int, itemIndex: Int, childIndex: Int)
        fun onPriorOTEdit(item: ReimbursementRecord, requestType: Int, itemIndex: Int, childIndex: Int)
        fun onShiftExchangeEdit(item: ApprovalRequestItem, requestType: Int, itemIndex: Int, childIndex: Int)
        fun onShortLeaveEdit(item: ShortLeaveDetail, requestType: Int, itemIndex: Int, childIndex: Int)
        fun onTransferEdit(item: TransferRequest, requestType: Int, itemIndex: Int, childIndex: Int)
        fun onShiftChangeEdit(item: PromotionRecord, requestType: Int, itemIndex: Int, childIndex: Int)
        fun onPromotionEdit(item: PromotionRequest, requestType: Int, itemIndex: Int, childIndex: Int)
        fun onLeaveEdit(item: LeaveItem, requestType: Int, itemIndex: Int, childIndex: Int)
        fun onReimbursementEdit(item: ExpenseItem, requestType: Int, itemIndex: Int, childIndex: Int)
        fun onRequisitionEdit(item: ShiftExchangeDetail, requestType: Int, itemIndex: Int, childIndex: Int)
        fun onCancelLeaveEdit(item: ApprovalRequest, requestType: Int, itemIndex: Int, childIndex: Int)
        fun onReimbursementClick(item: LevelItem?)
        fun onItemSelect(item: ApprovalNode?, index: Int, typeIndex: Int)
    }
}
