/*
 * Lists CoveringPersonModel entries by their capitalized display name and reports a tapped entry
 * to a listener. setLeaveTypeList replaces the list and context and then redraws. Each bind stores
 * the model on the holder, so the click handler can pass that model on. No selection state is
 * kept, so every row binds the same way, and a tap only redraws and notifies.
 */
package com.obladex.hcmv3.attendance.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obladex.hcmv3.attendance.R
import com.obladex.hcmv3.attendance.ui.model.CoveringPersonModel
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.common.utils.capitalizeString
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class CoveringPersonRecyclerAdapter(
        context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {

    private var context: Context = context
    private var listOfCoveringPerson = emptyList<CoveringPersonModel>()
    override val di: DI by closestDI(context)
    private val authDataHandler: AuthDataHandler by instance()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_covering_person, parent, false)
        return LeaveTypeViewHolder(view)
    }

    override fun getItemCount(): Int {
        return listOfCoveringPerson.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val coveringPersonViewHolder = viewHolder as LeaveTypeViewHolder
        coveringPersonViewHolder.bindView(listOfCoveringPerson[position])
        coveringPersonViewHolder.mCurrentPojo = listOfCoveringPerson[position]
        coveringPersonViewHolder.itemView.setOnClickListener {
            // All rows rebind before the listener is called, and the call happens only when a
            // listener is set and the holder has a model.
            notifyDataSetChanged()
            if (mOnItemClickListener != null && coveringPersonViewHolder.mCurrentPojo != null) {
                mOnItemClickListener!!.onItemClick(coveringPersonViewHolder.mCurrentPojo)
            }
        }

    }

    /**
     * Replaces the whole list in one step; an empty list shows no rows.
     */
    fun setLeaveTypeList(listOfCoveringPerson: List<CoveringPersonModel>, context: Context) {
        this.listOfCoveringPerson = listOfCoveringPerson
        this.context = context
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(onItemClickListener: CoveringPersonRecyclerAdapter.OnItemClickListener?) {
        mOnItemClickListener = onItemClickListener
    }

    interface OnItemClickListener {
        fun onItemClick(pojo: CoveringPersonModel?)
    }


    /**
     * mCurrentPojo holds the model from the latest bind so the click handler can pass it on.
     */
    class LeaveTypeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mCurrentPojo: CoveringPersonModel? = null
        fun bindView(coveringPersonModel: CoveringPersonModel?) {
            // The !! throws NullPointerException when the model or its displayName is null, so
            // every entry needs a displayName before binding.
            itemView.findViewById<android.widget.TextView>(R.id.txtRCoverPerson).text = capitalizeString(coveringPersonModel?.displayName!!)
        }
    }
    // Held per adapter instance, so setting it on one adapter does not affect any other.
    private var mOnItemClickListener: OnItemClickListener? = null


}
