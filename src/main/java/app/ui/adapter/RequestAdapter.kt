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
import app.requisition.RequestSummary2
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
 * approves (right) or returns (left) it through the shared listener.
 */
class RequestAdapter(var context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {
    override val di by closestDI(context)
    private val authDataHandler: AuthDataHandler by instance()

    @JvmField var items = ArrayList<ApprovalNode>()
    /** The row whose nested list is open; showSelection true means it was closed by a second tap. */
    @JvmField var selectedPosition = -1
    @JvmField var showSelection = false

    /** The listener is shared by every instance (it lives in the companion object). */
    var listener: Listener?
        get() = Companion.listener
        set(value) { Companion.listener = value }

    companion object {
        @JvmField var listener: Listener? = null
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ViewHolder(ListItemBinding(null, LayoutInflater.from(parent.context).inflate(R.layout.list_item_things_to_do, parent, false)))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each bind installs its own nested adapter, so a row view is not handed to another row.
        holder.setIsRecyclable(false)
        val viewHolder = holder as ViewHolder
        val node = items[position]
        val binding = viewHolder.binding
        viewHolder.selectedItem = node
        binding.subtitleText.text = node.name
        binding.valueText.text = DecimalFormat("00").format(node.employeeCode)
        binding.subtitleText.setTextColor(Color.parseColor(authDataHandler.getCustomColor1()))
        binding.titleText.setTextColor(Color.parseColor(authDataHandler.getCustomColor1()))
        binding.subtitleText.setOnClickListener(SelectionToggleClickListener(this, position))
        binding.titleText.setOnClickListener(ThingsToDoClickListener(viewHolder, this, position))

        val open = position == selectedPosition && !showSelection
        binding.recyclerView.visibility = if (open) View.VISIBLE else View.GONE
        binding.titleText.visibility = if (open && !node.expanded) View.VISIBLE else View.GONE
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context, RecyclerView.VERTICAL, false)
        when {
            node.nodeId == 2 && node.parentId == 20 -> {
                binding.recyclerView.setOnTouchListener(ParentTouchGuard1())
                val leaves = ArrayList<LeaveItem?>()
                for (x in 0 until node.childArray.length()) {
                    val c = node.childArray.getJSONObject(x)
                    leaves.add(LeaveItem(c.getInt("requestId"), c.getInt("requestQDetailId"), c.getString("requestedDate"),
                        c.getString("displayName"), c.getString("imageUrl"), c.getString("requestForm"),
                        c.getJSONArray("nextLevelApprovers").toString(), c.getBoolean("skipped"), c.getInt("levelAfterSkipped")))
                }
                val adapter = LeaveDetailsAdapter(context)
                binding.recyclerView.adapter = adapter
                ItemTouchHelper(ItemSwipeCallbackPrimary(adapter)).attachToRecyclerView(binding.recyclerView)
                adapter.setAttachments(context, leaves)
                LeaveDetailsAdapter.listener = object : LeaveDetailsAdapter.AttachmentListener {
                    override fun onAttachmentClick(attachmentInfo: LeaveItem, position: Int, op: Int) {
                        listener?.onResignClick(attachmentInfo, position, viewHolder.adapterPosition, op)
                    }

                    override fun onAttachmentDelete(attachmentInfo: LeaveItem, position: Int) {
                        listener?.onResignSelect(attachmentInfo, viewHolder.adapterPosition, position)
                    }
                }
            }
            node.nodeId == 14 && node.parentId == 192 -> {
                binding.recyclerView.setOnTouchListener(ParentTouchGuard2())
                val expenses = ArrayList<ExpenseItem?>()
                for (x in 0 until node.childArray.length()) {
                    val c: JSONObject = node.childArray.getJSONObject(x)
                    expenses.add(ExpenseItem(c.getInt("requestId"), c.getInt("requestQDetailId"), c.getString("requestedDate"),
                        c.getString("displayName"), c.getString("imageUrl"), c.getString("requestForm"),
                        c.getJSONArray("nextLevelApprovers").toString(), c.getBoolean("skipped"), c.getInt("levelAfterSkipped"),
                        c.getInt("employeeCode"), c.optInt("approvalLevel")))
                }
                val adapter = ExpenseAdapter2(context)
                binding.recyclerView.adapter = adapter
                ItemTouchHelper(SwipeBackgroundCallbackB(adapter)).attachToRecyclerView(binding.recyclerView)
                adapter.setItems(context, expenses)
                ExpenseAdapter2.listener = object : ExpenseAdapter2.ExpenseActionListener {
                    override fun onItemClick(MemberIndex: ExpenseItem, position: Int, id: Int) {
                        listener?.onSalaryClick(MemberIndex, position, viewHolder.adapterPosition, id)
                    }

                    override fun onItemAction(MemberIndex: ExpenseItem?, position: Int) {
                        listener?.onSalarySelect(MemberIndex!!, viewHolder.adapterPosition, position)
                    }
                }
            }
        }
    }

    fun setItems(context: Context, groups: ArrayList<ApprovalNode>) {
        items = groups
        this.context = context
        notifyDataSetChanged()
    }

    fun populate(context: Context, groups: ArrayList<ApprovalNode>) = setItems(context, groups)

    fun refresh() = notifyDataSetChanged()

    class ViewHolder(val binding: ListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        @JvmField var selectedItem: ApprovalNode? = null
    }

    /**
     * Select: a request row was tapped (group position, row position). Edit/Click: a request row
     * was swiped (direction 4 returns, 8 approves; group position, row position).
     */
    interface Listener {
        fun onResignSelect(item: LeaveItem, position: Int, positionChild: Int)
        fun onSalarySelect(item: ExpenseItem, position: Int, positionChild: Int)
        fun onLeaveSelect(item: ApprovalRequestItem, position: Int, positionChild: Int)
        fun onLoanSelect(item: ApprovalItem, position: Int, positionChild: Int)
        fun onTravelSelect(item: TravelRequestItem, position: Int, positionChild: Int)
        fun onExpenseSelect(item: PromotionRecord, position: Int, positionChild: Int)
        fun onOvertimeSelect(item: ApprovalRecord2, position: Int, positionChild: Int)
        fun onClaimClick(item: ReimbursementRecord, position: Int, positionChild: Int)
        fun onAdminSelect(item: RequestSummary2, position: Int, positionChild: Int)
        fun onApprovalSelect(item: ApprovalRequest, position: Int, positionChild: Int)
        fun onTransferSelect(item: ShiftExchangeDetail, position: Int, positionChild: Int)
        fun onPurchaseSelect(item: PromotionRequest, position: Int, positionChild: Int)
        fun onWfhSelect(item: ShortLeaveDetail, position: Int, positionChild: Int)
        fun onOvertimeEdit(item: ApprovalRecord2, requestType: Int, itemIndex: Int, childIndex: Int)
        fun onLoanEdit(item: ApprovalItem, requestType: Int, itemIndex: Int, childIndex: Int)
        fun onTravelEdit(item: TravelRequestItem, requestType: Int, itemIndex: Int, childIndex: Int)
        fun onClaimEdit(item: ReimbursementRecord, requestType: Int, itemIndex: Int, childIndex: Int)
        fun onLeaveEdit(item: ApprovalRequestItem, requestType: Int, itemIndex: Int, childIndex: Int)
        fun onWfhEdit(item: ShortLeaveDetail, requestType: Int, itemIndex: Int, childIndex: Int)
        fun onAdminEdit(item: RequestSummary2, requestType: Int, itemIndex: Int, childIndex: Int)
        fun onExpenseEdit(item: PromotionRecord, requestType: Int, itemIndex: Int, childIndex: Int)
        fun onPurchaseEdit(item: PromotionRequest, requestType: Int, itemIndex: Int, childIndex: Int)
        fun onResignClick(item: LeaveItem, requestType: Int, itemIndex: Int, childIndex: Int)
        fun onSalaryClick(item: ExpenseItem, requestType: Int, itemIndex: Int, childIndex: Int)
        fun onTransferEdit(item: ShiftExchangeDetail, requestType: Int, itemIndex: Int, childIndex: Int)
        fun onApprovalEdit(item: ApprovalRequest, requestType: Int, itemIndex: Int, childIndex: Int)
        fun onReimbursementClick(item: LevelItem?)
        fun onItemSelect(item: ApprovalNode?, index: Int, typeIndex: Int)
    }
}
