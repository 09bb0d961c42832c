/*
 * Shows approvers one name per row and passes the tapped approver to a single optional listener.
 * setApproverList replaces the whole list and context, then redraws every row. Each bind writes
 * the row's model into its view holder, so the click handler reports whatever that recycled holder
 * was last bound to.
 */
package com.obladex.hcmv3.attendance.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obladex.hcmv3.attendance.R
import com.obladex.hcmv3.attendance.ui.model.ApproverModel
import com.obladex.hcmv3.common.utils.capitalizeString
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI

class ApproverRecyclerAdapter(private var context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
        DIAware {

    /**
     * Empty until setApproverList is called, so getItemCount returns 0 and no rows are shown.
     */
    private var listOfApprovers = listOf<ApproverModel>()
    override val di by closestDI(context)

    // Held per adapter instance, so setting it on one adapter does not affect any other.
    private var mOnItemClickListener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.list_item_covering_person, parent, false)
        return ApproverViewHolder(v)
    }

    override fun getItemCount(): Int {
        return listOfApprovers.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        var approverViewHolder = viewHolder as ApproverViewHolder
        approverViewHolder.bindView(this.listOfApprovers[position])
        // Stored alongside the bound text so the click lambda reads the holder's current model
        // when the tap happens.
        approverViewHolder.mCurrentPojo = listOfApprovers.get(position)

        approverViewHolder.itemView.setOnClickListener {
            // Every tap rebinds all rows before the listener is called, even though this adapter
            // keeps no selection state.
            notifyDataSetChanged()
            if (mOnItemClickListener != null && approverViewHolder.mCurrentPojo != null) {
                mOnItemClickListener!!.onItemClick(approverViewHolder.mCurrentPojo)
            }
        }
    }

    fun setApproverList(listOfApprovers: List<ApproverModel>, context: Context) {
        this.listOfApprovers = listOfApprovers
        this.context = context
        notifyDataSetChanged()
    }

    public fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        mOnItemClickListener = onItemClickListener
    }

    interface OnItemClickListener {
        fun onItemClick(pojo: ApproverModel?)
    }

    class ApproverViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mCurrentPojo: ApproverModel? = null

        public fun bindView(approverModel: ApproverModel?) {
            // The non-null assertion throws when either the model or its displayName is null, so
            // the list passed to setApproverList must hold neither.
            itemView.findViewById<TextView?>(R.id.txtRCoverPerson).text = approverModel?.displayName!!.capitalizeString()
        }
    }
}
