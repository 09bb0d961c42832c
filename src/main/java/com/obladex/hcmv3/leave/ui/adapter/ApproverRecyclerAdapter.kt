/*
 * Shows approvers as rows of capitalized display names and reports a tapped row's ApproverModel to
 * an optional listener. setApproverList replaces the list and redraws; each bind stores the row's
 * model in its view holder, and the click handler reads it back from there.
 */
package com.obladex.hcmv3.leave.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obladex.hcmv3.common.utils.capitalizeString
import com.obladex.hcmv3.leave.R
import com.obladex.hcmv3.leave.ui.model.ApproverModel
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI

/**
 * The individual list items in the Covering person dialog.
 *
 */
class ApproverRecyclerAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {
    private var context: Context = context
    private var listOfApprovers: List<ApproverModel> = emptyList()
    /**
     * The DI container is taken from the context given to the constructor; the context later
     * passed to setApproverList does not change it.
     */
    override val di by closestDI(this.context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_covering_person, parent, false)
        return ApproverViewHolder(view)
    }

    override fun getItemCount(): Int {
        return listOfApprovers.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as ApproverViewHolder).bindView(listOfApprovers[position])
        // The click handler reads this field rather than a captured position, so a recycled holder
        // reports whichever model it was last bound to.
        viewHolder.mCurrentPojo = listOfApprovers[position]

        viewHolder.itemView.setOnClickListener {
            // Every row is rebound before the listener runs, and this redraw happens even when no
            // listener is set.
            notifyDataSetChanged()
            if (mOnItemClickListener != null && viewHolder.mCurrentPojo != null) {
                mOnItemClickListener!!.onItemClick(viewHolder.mCurrentPojo)
            }

        }
    }

    fun setApproverList(listOfApprovers: List<ApproverModel>, context: Context) {
        this.listOfApprovers = listOfApprovers
        this.context = context
        this.notifyDataSetChanged()
    }

    class ApproverViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var mCurrentPojo: ApproverModel? = null
        fun bindView(approverModel: ApproverModel?) {
            // The !! requires both the model and its displayName to be non-null; if either is
            // null, binding throws NullPointerException.
            itemView.findViewById<TextView>(R.id.txtRCoverPerson).text = approverModel?.displayName!!.capitalizeString()
        }
    }

    fun setOnItemClickListener(onItemClickListener: ApproverRecyclerAdapter.OnItemClickListener?) {
        mOnItemClickListener = onItemClickListener
    }

    interface OnItemClickListener {
        fun onItemClick(pojo: ApproverModel?)
    }

    /**
     * Held per adapter instance, so setting it on one adapter does not affect any other.
     */
    private var mOnItemClickListener: ApproverRecyclerAdapter.OnItemClickListener? = null
}
