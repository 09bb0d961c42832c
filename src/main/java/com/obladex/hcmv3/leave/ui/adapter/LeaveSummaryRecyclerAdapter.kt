/*
 * Shows a leave summary list, one row per leave. Each row has a start date and an end date
 * formatted by getYYYYMMddddTHH, a leave type name, and a covering person. setLeavesList replaces
 * the list and redraws every row. Each bind colours the two dates with AuthDataHandler colours and
 * hides the divider on the last row only.
 */
package com.obladex.hcmv3.leave.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.common.utils.getYYYYMMddddTHH
import com.obladex.hcmv3.leave.R
import com.obladex.hcmv3.leave.ui.model.MyLeaveSummaryModel

import java.util.ArrayList

import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class LeaveSummaryRecyclerAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),DIAware {

    //**********************
    // Global variable
    //**********************
    override val di: DI by closestDI(context)
    private val authDataHandler by instance<AuthDataHandler>()

    /**
     * Empty until setLeavesList supplies the caller's list, which is kept by reference.
     */
    private var listOfMyLeaveSummary = ArrayList<MyLeaveSummaryModel>()
    private var context = context
    /**
     * Held per adapter instance, so setting it on one adapter does not affect any other.
     */
    private var mOnItemClickListener: OnItemClickListener? = null

    //***********************
    // Methods
    //**********************
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_leave_summary, parent, false)
        return MyLeaveSummaryViewHolder(view)
    }

    override fun getItemCount(): Int {
        return listOfMyLeaveSummary.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as MyLeaveSummaryViewHolder

        // bindView dereferences its argument with !!, so a null model throws; the list's element
        // type is non-null, so items from it pass.
        holder.bindView(listOfMyLeaveSummary[position])
        holder.mCurrentPojo = listOfMyLeaveSummary[position]

        // Color.parseColor throws on a value it cannot parse, so both colour settings must be
        // valid colour strings.
        holder.itemView.findViewById<TextView>(R.id.startDate).setTextColor(Color.parseColor(authDataHandler.customColor1))
        holder.itemView.findViewById<TextView>(R.id.endDate).setTextColor(Color.parseColor(authDataHandler.customColor2))

        // With 4 items, position 3 hides the divider and positions 0 to 2 show it. Both branches
        // are needed because holders are recycled. A holder bound last and later reused for a
        // middle row would otherwise keep its divider hidden.
        if(position == itemCount-1){
            holder.itemView.findViewById<View>(R.id.mDividerView).visibility = View.INVISIBLE
        } else {
            holder.itemView.findViewById<View>(R.id.mDividerView).visibility = View.VISIBLE
        }


    }

    /**
     * Every row is rebound afterwards, so the divider rule is recomputed against the new size.
     */
    fun setLeavesList(listOfMyLeaveSummary: ArrayList<MyLeaveSummaryModel>, context: Context) {
        this.listOfMyLeaveSummary = listOfMyLeaveSummary

        this.context = context

        notifyDataSetChanged()

    }

    // For item click event
    interface OnItemClickListener {
        fun onItemClick(pojo: MyLeaveSummaryModel?)
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        mOnItemClickListener = onItemClickListener
    }

    /**
     * Defers to RecyclerView's default, which gives RecyclerView.NO_ID for every position.
     */
    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    class MyLeaveSummaryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var mCurrentPojo: MyLeaveSummaryModel? = null

        fun bindView(myLeaveSummaryModel: MyLeaveSummaryModel?) {

            // Throws a NullPointerException if bind is given null.
            val model = myLeaveSummaryModel!!

            val startDate = itemView.findViewById<TextView>(R.id.startDate)
            startDate.text = getYYYYMMddddTHH(model.startDate)

            val endDate = itemView.findViewById<TextView>(R.id.endDate)
            endDate.text = getYYYYMMddddTHH(model.endDate)

            val leaveTypeName = itemView.findViewById<TextView>(R.id.leaveTypeName)
            leaveTypeName.text = model.leaveTypeName

            // Only an exact empty string shows "-". Whitespace-only text is shown as it is.
            if(model.coveringPerson.equals("")){
                val coveringPerson = itemView.findViewById<TextView>(R.id.coveringPerson)
                coveringPerson.text = "-"
            }else{
                val coveringPerson = itemView.findViewById<TextView>(R.id.coveringPerson)
                coveringPerson.text = model.coveringPerson
            }

        }
    }

}
