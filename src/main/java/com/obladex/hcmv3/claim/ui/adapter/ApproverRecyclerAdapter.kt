/*
 * Shows a list of approvers, one row per entry with the capitalized display name, and reports taps
 * to a single listener. setApproverList replaces the whole list and the context, then refreshes
 * every row. Each bind records the row's model on its view holder, so the click handler reports
 * the item that row currently shows.
 */
package com.obladex.hcmv3.claim.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.obladex.hcmv3.claim.R
import com.obladex.hcmv3.claim.ui.model.ApproverModel
import com.obladex.hcmv3.common.utils.capitalizeString

import org.kodein.di.DIAware
import org.kodein.di.android.closestDI

class ApproverRecyclerAdapter(
    private var context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {

    private var listOfApprovers = listOf<ApproverModel?>()
    override val di by closestDI(context)


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        val row: View = LayoutInflater.from(parent.context).inflate(R.layout.list_item_covering_person, parent, false)
        return ApproverViewHolder(row)
    }

    override fun getItemCount(): Int {
        return listOfApprovers.size
    }

    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Only ApproverViewHolder is created by onCreateViewHolder, so this cast holds for every
        // row.
        var approverViewHolder = viewHolder as ApproverViewHolder

        approverViewHolder.bindView(listOfApprovers[position])

        approverViewHolder.mCurrentPojo = listOfApprovers[position]
        // Each tap refreshes all rows before notifying the listener. The listener is skipped when
        // none is set or the row's model is null.
        approverViewHolder.itemView.setOnClickListener{
            notifyDataSetChanged()
            if (mOnItemClickListener != null && approverViewHolder.mCurrentPojo != null) {
                mOnItemClickListener!!.onItemClick(approverViewHolder.mCurrentPojo)
            }
        }
    }

    fun setApproverList(listOfApprovers: List<ApproverModel?>,context: Context) {
        this.listOfApprovers = listOfApprovers
        this.context = context
        notifyDataSetChanged()
    }

    /**
     * Held per adapter instance, so setting it on one adapter does not affect any other.
     */
    private var mOnItemClickListener: OnItemClickListener? = null

    class ApproverViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var mCurrentPojo : ApproverModel? = null
        fun bindView(approverModel: ApproverModel?){
            val txtTitle: TextView = itemView.findViewById(R.id.txtRCoverPerson)
            // displayName is forced non-null, so a null model or a null name throws when the row
            // is bound, even though the list accepts null entries.
            txtTitle.text = approverModel?.displayName!!.capitalizeString()
        }
    }
    interface OnItemClickListener {
        fun onItemClick(pojo: ApproverModel?)
    }


    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        mOnItemClickListener = onItemClickListener
    }
}
