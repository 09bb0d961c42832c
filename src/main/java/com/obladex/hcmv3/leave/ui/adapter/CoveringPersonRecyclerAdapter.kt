package com.obladex.hcmv3.leave.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.common.utils.capitalizeString
import com.obladex.hcmv3.leave.R
import com.obladex.hcmv3.leave.ui.model.CoveringPersonModel


import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class CoveringPersonRecyclerAdapter(private var context : Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),DIAware {
    override val di by closestDI(context)
    private val authDataHandler: AuthDataHandler by instance()
    private var listOfCoveringPerson : List<CoveringPersonModel> = emptyList()

    /**
     * Held per adapter instance, so setting it on one adapter does not affect any other.
     */
    // Keep a reference to the OnItemClickListener
    private var mOnItemClickListener: OnItemClickListener? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_covering_person, parent, false)
        return LeaveTypeViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return listOfCoveringPerson.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as LeaveTypeViewHolder).bindView(listOfCoveringPerson[position])
        viewHolder.mCurrentPojo = listOfCoveringPerson[position]
        (viewHolder as LeaveTypeViewHolder).itemView.setOnClickListener(View.OnClickListener {
            // Rebinds every row before the callback; no selection state is kept here.
            notifyDataSetChanged()
            if (mOnItemClickListener != null) {
                if (viewHolder.mCurrentPojo != null) {
                    mOnItemClickListener!!.onItemClick(viewHolder.mCurrentPojo)
                }
            }
        })
    }

    /**
     * Replaces the list and the context, then rebinds every row.
     */
    fun setLeaveTypeList(listOfCoveringPerson: List<CoveringPersonModel>, context: Context) {
        this.listOfCoveringPerson = listOfCoveringPerson
        this.context = context
        notifyDataSetChanged()
    }

    class LeaveTypeViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * Person last bound to this holder, read by the click listener.
         */
        var mCurrentPojo: CoveringPersonModel? = null
        fun bindView(coveringPersonModel: CoveringPersonModel?) {
            // Both the model and its displayName must be non-null; otherwise the !! throws
            // NullPointerException during binding.
            itemView.findViewById<android.widget.TextView>(R.id.txtRCoverPerson).text= coveringPersonModel?.displayName!!.capitalizeString()
        }
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        mOnItemClickListener = onItemClickListener
    }

    /**
     * Interface definition for a callback to be invoked when an item in this
     * RecyclerView has been clicked.
     */
    interface OnItemClickListener {

        /**
         * Callback method to be invoked when an item in this RecyclerView has
         * been clicked.
         *
         * @param pojo the covering person of the clicked item
         */
        fun onItemClick(pojo: CoveringPersonModel?)
    }
}
