/*
 * Shows leave type names as a list of selectable rows, one highlighted at a time, with colours
 * taken from the injected AuthDataHandler. Callers supply the list and the starting selection
 * through setLeaveTypeList. A tap stores the tapped position as the selection, rebinds every row
 * so the highlight moves, and then passes the row's model to the registered listener. While the
 * selection index is -1, row 0 is drawn as selected.
 */
package com.obladex.hcmv3.leave.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.common.utils.getRoundedCornerBackDrawablePlain
import com.obladex.hcmv3.leave.R
import com.obladex.hcmv3.leave.ui.model.LeaveTypeModel
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class LeaveTypeListRecyclerAdapter(private var context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {

    /**
     * The Kodein container is found from the constructor context, and authDataHandler is resolved
     * from it on first use.
     */
    override val di: DI by closestDI(context)

    private val authDataHandler: AuthDataHandler by instance()

    /**
     * Replaced as a whole by setLeaveTypeList; it starts empty, so the list shows no rows until
     * data arrives.
     */
    private var listOfLeaveType: List<LeaveTypeModel> = emptyList()

    /**
     * Position of the highlighted row, or -1 when nothing is chosen yet; nothing checks it against
     * the list size.
     */
    private var index: Int = -1

    /**
     * Held per adapter instance, so setting it on one adapter does not affect any other.
     */
    private var mOnItemClickListener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_apply_leave_type, parent, false)
        return LeaveTypeViewHolder(view)
    }

    override fun getItemCount(): Int {
        return listOfLeaveType.size
    }

    /**
     * Binds the name and the model, sets up the click handler, then colours the row. Example:
     * after setLeaveTypeList(list, ctx, 2), row 2 gets a customColor2 background with white text,
     * and every other row gets a customColor9 background with customColor2 text.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as LeaveTypeViewHolder).bindView(listOfLeaveType[position])
        viewHolder.mCurrentPojo = listOfLeaveType[position]
        viewHolder.itemView.setOnClickListener {

            // The selection is stored first so that the full rebind from notifyDataSetChanged
            // redraws only this row as highlighted.
            index = position

            notifyDataSetChanged()

            // The callback runs only when both a listener and a bound model are present.
            if (mOnItemClickListener != null) {
                if (viewHolder.mCurrentPojo != null)
                    mOnItemClickListener!!.onItemClick(viewHolder.mCurrentPojo)
            }

        }

        // With no selection yet, the first item is shown as selected
        if (index == -1) {
            // With index at -1, row 0 uses the highlighted colours and all other rows use the
            // plain ones.
            if (position == 0) {
                val drawable =
                    getRoundedCornerBackDrawablePlain(Color.parseColor(authDataHandler.customColor2))
                viewHolder.itemView.findViewById<RelativeLayout>(R.id.mainLayout).background =
                    drawable
                viewHolder.itemView.findViewById<TextView>(R.id.textLeaveType)
                    .setTextColor(ContextCompat.getColor(context, R.color.text_color_white))
            } else {
                val drawable =
                    getRoundedCornerBackDrawablePlain(Color.parseColor(authDataHandler.customColor9))
                viewHolder.itemView.findViewById<RelativeLayout>(R.id.mainLayout).background =
                    drawable
                viewHolder.itemView.findViewById<TextView>(R.id.textLeaveType)
                    .setTextColor(Color.parseColor(authDataHandler.customColor2))
            }
        } else {
            if (index == position) {
                val drawable =
                    getRoundedCornerBackDrawablePlain(Color.parseColor(authDataHandler.customColor2))
                viewHolder.itemView.findViewById<RelativeLayout>(R.id.mainLayout).background =
                    drawable
                viewHolder.itemView.findViewById<TextView>(R.id.textLeaveType)
                    .setTextColor(ContextCompat.getColor(context, R.color.text_color_white))
            } else {
                val drawable =
                    getRoundedCornerBackDrawablePlain(Color.parseColor(authDataHandler.customColor9))
                viewHolder.itemView.findViewById<RelativeLayout>(R.id.mainLayout).background =
                    drawable
                viewHolder.itemView.findViewById<TextView>(R.id.textLeaveType)
                    .setTextColor(Color.parseColor(authDataHandler.customColor2))

            }
        }
    }


    /**
     * selectPosition becomes the highlighted index as given, so passing -1 falls back to
     * highlighting row 0. The context is swapped for the white text colour lookup.
     */
    fun setLeaveTypeList(leaveTypes: List<LeaveTypeModel>, context: Context, selectPosition: Int) {
        this.listOfLeaveType = leaveTypes
        this.context = context
        index = selectPosition
        notifyDataSetChanged()
    }


    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        mOnItemClickListener = onItemClickListener
    }


    interface OnItemClickListener {
        fun onItemClick(pojo: LeaveTypeModel?)
    }

    class LeaveTypeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Holds the model this holder last displayed, so the click handler reports the current
         * row's item.
         */
        var mCurrentPojo: LeaveTypeModel? = null

        fun bindView(leaveTypeModel: LeaveTypeModel?) {
            // A null model leaves the name text empty.
            itemView.findViewById<TextView>(R.id.textLeaveType).text =
                leaveTypeModel?.leaveTypeName
        }

    }
}
