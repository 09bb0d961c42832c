/*
 * Shows reimbursement request items as rows in which at most one row's bottom section is expanded,
 * tracked by selectedPosition. Each bind colours the exchange rate and currency labels from
 * AuthDataHandler, sets the bottom section's visibility from selectedPosition, and wires the
 * dropdown button to select that row and redraw the whole list. A caller registers an
 * OnItemClickListener, and approveRejectItem passes the item at a given position to
 * onItemSwipeClick. setReimbursementRequestList swaps in a new list and redraws.
 */
package com.obladex.hcmv3.thingstodo.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.thingstodo.R
import com.obladex.hcmv3.thingstodo.ui.model.ReimbursementRequestItemModel

import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class ReimbursementRequestItemRecyclerAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() ,DIAware{

    private var listReimbursementRequestItem = ArrayList<ReimbursementRequestItemModel>()
    override val di by closestDI(context)

    private val authDataHandler : AuthDataHandler by instance()

    // -1 means no item is expanded
    private var selectedPosition: Int = -1

    // inflates the cell layout from list_item_reimbursement_request.xml
    // and returns the viewHolder to the caller
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.list_item_reimbursement_request, parent, false)
        return ReimbursementRequestItemViewHolder(v)
    }

    override fun getItemCount(): Int {
        return listReimbursementRequestItem.size
    }

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    override fun setHasStableIds(hasStableIds: Boolean) {
        super.setHasStableIds(hasStableIds)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {

        // While this flag is false, RecyclerView keeps the holder out of its recycle pool and does
        // not reuse its view for another position.
        viewHolder.setIsRecyclable(false)

        (viewHolder as ReimbursementRequestItemViewHolder).bindView(listReimbursementRequestItem[position])
        viewHolder.mCurrentPojo = listReimbursementRequestItem[position]

        viewHolder.itemView.findViewById<TextView>(R.id.itemExchangeRate).setTextColor(Color.parseColor(authDataHandler.getCustomColor6()))
        viewHolder.itemView.findViewById<TextView>(R.id.itemCurrency).setTextColor(Color.parseColor(authDataHandler.getCustomColor6()))

        // Only the row whose index equals selectedPosition shows bottomLayout; when the value is
        // -1 or any other index, the section is hidden.
        if (selectedPosition == -1) {
            viewHolder.itemView.findViewById<LinearLayout>(R.id.bottomLayout).visibility = View.GONE
        } else if (selectedPosition == position) {
            viewHolder.itemView.findViewById<LinearLayout>(R.id.bottomLayout).visibility = View.VISIBLE
        } else {
            viewHolder.itemView.findViewById<LinearLayout>(R.id.bottomLayout).visibility = View.GONE
        }

        // The listener captures position at bind time. Tapping row 2 sets selectedPosition to 2
        // and rebinds every row, so row 2 opens and any previously open row closes. Tapping an
        // open row again leaves it open.
        viewHolder.itemView.findViewById<RelativeLayout>(R.id.dropdownbtn).setOnClickListener {

            selectedPosition = position
            notifyDataSetChanged()

        }
    }

    /**
     * Stores the list reference without copying it and leaves selectedPosition unchanged. An
     * expanded index therefore carries over to the new list and may open a different item, or none
     * if it is past the end.
     */
    fun setReimbursementRequestList(listReimbursementRequestItem: ArrayList<ReimbursementRequestItemModel>, context:Context) {
        this.listReimbursementRequestItem = listReimbursementRequestItem
        this.context = context
        notifyDataSetChanged()
    }

    class ReimbursementRequestItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Set in onBindViewHolder to the item currently bound to this holder.
         */
        var mCurrentPojo: ReimbursementRequestItemModel? = null

        fun bindView(reimbursementRequestItemModel: ReimbursementRequestItemModel?) {

        }
    }

    /**
     * Held per adapter instance, so setting it on one adapter does not affect any other.
     */
    private var mOnItemClickListener: OnItemClickListener? = null

    /**
     * Does nothing when no listener is set. The position must be a valid index into the current
     * list, or the list access throws.
     */
    fun approveRejectItem(position: Int) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener!!.onItemSwipeClick(listReimbursementRequestItem[position])
        }
    }

    interface OnItemClickListener {
        fun onItemSwipeClick(pojo: ReimbursementRequestItemModel?)
        fun onReimbursementRequestItemClick(pojo: ReimbursementRequestItemModel?)
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        mOnItemClickListener = onItemClickListener
    }

    private var context = context

}
