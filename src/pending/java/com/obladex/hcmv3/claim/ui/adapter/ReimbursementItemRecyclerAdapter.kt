/*
 * Shows reimbursement claim items as rows, each with a detail section that can expand. Edit taps
 * and approveRejectItem requests are forwarded to a listener. At most one row is expanded at a
 * time: a dropdown tap stores the tapped position in selectedPosition and redraws the list, and
 * onBindViewHolder shows the bottom section only on the matching row. Exchange rate and currency
 * text are colored from AuthDataHandler. Callbacks fire only after setOnItemClickListener has
 * supplied a listener.
 */
package com.obladex.hcmv3.claim.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obladex.hcmv3.claim.R
import com.obladex.hcmv3.claim.ui.model.ReimbursementModel
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.common.utils.getYYYYMMddddTHH
import kotlinx.android.synthetic.main.list_item_claim_history.view.*
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class ReimbursementItemRecyclerAdapter(context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    DIAware {
    override val di: DI by closestDI(context)
    private var context: Context = context
    private val authDataHandler: AuthDataHandler by instance()
    private var listReimbursementItem: ArrayList<ReimbursementModel> = arrayListOf()
    // Position of the row whose details are expanded; -1 keeps every row collapsed
    private var selectedPosition = -1

    /**
     * Held per adapter instance, so setting it on one adapter does not affect any other.
     */
    private var mOnItemClickListener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(
                R.layout.list_item_claim_history,
                parent,
                false
            )
        return ReimbursementItemViewHolder(
            view
        )
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // While this flag is set, RecyclerView keeps the holder out of its recycled-view pool.
        viewHolder.setIsRecyclable(false)
        val itemViewHolder: ReimbursementItemViewHolder =
            viewHolder as ReimbursementItemViewHolder
        itemViewHolder.bindView(listReimbursementItem[position])
        itemViewHolder.mCurrentPojo = listReimbursementItem[position]
        // customColor2 must be a string that Color.parseColor accepts, such as "#RRGGBB". Any
        // other value makes it throw IllegalArgumentException and the bind fails.
        itemViewHolder.itemView.findViewById<TextView>(R.id.itemExchangeRate)
            .setTextColor(Color.parseColor(authDataHandler.customColor2))
        itemViewHolder.itemView.findViewById<TextView>(R.id.itemCurrency)
            .setTextColor(Color.parseColor(authDataHandler.customColor2))
        // Example: with selectedPosition 2, only row 2 shows bottomLay and every other row hides
        // it; with -1, all rows hide it. Every branch sets visibility, so no row keeps a state
        // left over from an earlier bind.
        if (selectedPosition == -1) {
            itemViewHolder.itemView.findViewById<LinearLayout>(R.id.bottomLay).visibility =
                View.GONE
        } else {
            if (selectedPosition == position) {
                itemViewHolder.itemView.findViewById<LinearLayout>(R.id.bottomLay).visibility =
                    View.VISIBLE
            } else {
                itemViewHolder.itemView.findViewById<LinearLayout>(R.id.bottomLay).visibility =
                    View.GONE
            }
        }

        itemViewHolder.itemView.findViewById<RelativeLayout>(R.id.editbtn).setOnClickListener {
            if (mOnItemClickListener != null && itemViewHolder.mCurrentPojo != null) {
                mOnItemClickListener!!.onReimbursementItemClick(itemViewHolder.mCurrentPojo)
            }
        }
        itemViewHolder.itemView.findViewById<RelativeLayout>(R.id.dropdownbtn).setOnClickListener {
            // Stores the position captured at bind time, then rebinds every row so the row
            // expanded before collapses. Tapping the row that is already expanded keeps it
            // expanded, because nothing here sets the value back to -1.
            selectedPosition = position
            notifyDataSetChanged()
        }


    }

    override fun getItemCount(): Int {
        return listReimbursementItem.size
    }

    fun setReimbursementList(
        listReimbursementItem: ArrayList<ReimbursementModel>,
        context: Context
    ) {
        // The caller's list is kept by reference and selectedPosition is left as it was, so an
        // expanded index carries over to the new data.
        this.listReimbursementItem = listReimbursementItem
        this.context = context
        notifyDataSetChanged()
    }
    /**
     * position must index the current list, or get throws IndexOutOfBoundsException. With no
     * listener set, the call does nothing.
     */
    fun approveRejectItem(position: Int){
        if(mOnItemClickListener != null){
            mOnItemClickListener!!.onItemSwipeClick(listReimbursementItem.get(position))
        }
    }

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        mOnItemClickListener = onItemClickListener
    }

    class ReimbursementItemViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var mCurrentPojo: ReimbursementModel? = null

        /**
         * A null model or a null currency throws NullPointerException. Currency is trimmed and
         * joined to the amount with no separator: currency " USD " and total 12.5 give "USD12.5".
         */
        fun bindView(reimbursementItemModel: ReimbursementModel?) {
            itemView.itemType.text = reimbursementItemModel!!.claimType
            itemView.itemDate.text = getYYYYMMddddTHH(reimbursementItemModel!!.claimDate)
            var totalAmount =
                reimbursementItemModel!!.currency!!.trim() + reimbursementItemModel!!.total
            itemView.itemTotalAmount.text = totalAmount
            itemView.itemReceiptNum.text = reimbursementItemModel!!.receiptNumber
            var billAmount = reimbursementItemModel!!.currency!!.trim() + reimbursementItemModel!!.billAmount
            itemView.itemBillAmount.text = billAmount
            itemView.itemExchangeRate.text = reimbursementItemModel!!.exchangeRate.toString()
            itemView.itemCurrency.text = reimbursementItemModel!!.currency
        }

    }

    interface OnItemClickListener {
        fun onReimbursementItemClick(pojo: ReimbursementModel?)
        fun onItemSwipeClick(pojo: ReimbursementModel?)
    }
}
