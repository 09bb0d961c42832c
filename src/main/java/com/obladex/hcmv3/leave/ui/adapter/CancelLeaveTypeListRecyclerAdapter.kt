/*
 * Shows leave types for cancellation as a list in which at most one row is highlighted with bold
 * 14sp text and a visible tab marker. setLeaveTypeList supplies the items, the context and the
 * starting selection, then redraws every row. For each row, onBindViewHolder sets the name,
 * applies theme colors from AuthDataHandler and picks highlighted or plain styling from the stored
 * index. A tap saves that row's position, redraws all rows so the old highlight clears, and passes
 * the row's model to the registered OnItemClickListener.
 */
package com.obladex.hcmv3.leave.ui.adapter

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.common.utils.getColorWithAlpha
import com.obladex.hcmv3.leave.R
import com.obladex.hcmv3.leave.ui.model.CancelLeaveTypeModel

import org.kodein.di.DIAware
import org.kodein.di.instance
import org.kodein.di.android.closestDI

class CancelLeaveTypeListRecyclerAdapter(private var context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {

    /**
     * The Kodein container found from the constructor context resolves authDataHandler lazily, so
     * it must provide an AuthDataHandler by the first bind.
     */
    override val di by closestDI(context)

    // Authentication data
    private val authDataHandler: AuthDataHandler by instance()

    /**
     * Entries may be null in the type, but bindView dereferences each one with !!, so every entry
     * shown must be non-null.
     */
    private var listOfType: List<CancelLeaveTypeModel?> = emptyList()

    // Selected position; -1 highlights the last item
    private var index = -1


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_leave_type_text, parent, false)

        return TypeViewHolder(view)
    }

    override fun getItemCount(): Int {
        return listOfType.size
    }

    /**
     * Each bind rebuilds the click listener and restyles the row from scratch, because recycled
     * views keep the styling of whatever row they showed before.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val typeViewHolder = viewHolder as TypeViewHolder
        typeViewHolder.bindView(listOfType[position])
        typeViewHolder.mCurrentPojo = listOfType[position]
        viewHolder.itemView.setOnClickListener{
            index = position
            // Rebinding every row is what clears the previous highlight; a rebind of only the
            // tapped row would leave two rows highlighted.
            notifyDataSetChanged()
            if (mOnItemClickListener != null && typeViewHolder.mCurrentPojo != null) {
                mOnItemClickListener!!.onItemClick(typeViewHolder.mCurrentPojo)
            }
        }
        // Color.parseColor throws IllegalArgumentException on text it cannot parse, so
        // customColor10 and customColor6 must hold valid color strings.
        val shadowColor = Color.parseColor(authDataHandler.customColor10).getColorWithAlpha(0.1f)
        viewHolder.itemView.findViewById<LinearLayout>(R.id.mainLayout)
                .setBackgroundColor(shadowColor)
        viewHolder.itemView.findViewById<View>(R.id.tabSelector)
                .setBackgroundColor(Color.parseColor(authDataHandler.customColor6))

        // With 3 items and index -1, position 2 (itemCount-1) gets bold 14sp text in customColor1
        // with the tab visible, and positions 0 and 1 get regular 12sp primary_text. If index is
        // set to a value outside 0..itemCount-1 other than -1, no row matches and none is
        // highlighted.
        if(index==-1){
            if(position == itemCount-1){
                viewHolder.itemView.findViewById<View>(R.id.tabSelector).visibility = View.VISIBLE
                viewHolder.itemView.findViewById<TextView>(R.id.textLeaveTypeTxt).setTextColor(Color.parseColor(authDataHandler.customColor1))
                viewHolder.itemView.findViewById<TextView>(R.id.textLeaveTypeTxt).setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                val typeface = ResourcesCompat.getFont(context, R.font.bariol_bold)
                viewHolder.itemView.findViewById<TextView>(R.id.textLeaveTypeTxt).typeface = typeface
            }else{
                viewHolder.itemView.findViewById<View>(R.id.tabSelector).visibility = View.INVISIBLE
                viewHolder.itemView.findViewById<TextView>(R.id.textLeaveTypeTxt).setTextColor(ContextCompat.getColor(context,R.color.primary_text))
                viewHolder.itemView.findViewById<TextView>(R.id.textLeaveTypeTxt).setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                val typeface = ResourcesCompat.getFont(context, R.font.bariol_regular)
                viewHolder.itemView.findViewById<TextView>(R.id.textLeaveTypeTxt).typeface = typeface
            }
        }else if (index == position) {
            viewHolder.itemView.findViewById<View>(R.id.tabSelector).visibility = View.VISIBLE
            viewHolder.itemView.findViewById<TextView>(R.id.textLeaveTypeTxt).setTextColor(Color.parseColor(authDataHandler.customColor1))
            viewHolder.itemView.findViewById<TextView>(R.id.textLeaveTypeTxt).setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            val typeface = ResourcesCompat.getFont(context, R.font.bariol_bold)
            viewHolder.itemView.findViewById<TextView>(R.id.textLeaveTypeTxt).typeface = typeface
        } else {
            viewHolder.itemView.findViewById<View>(R.id.tabSelector).visibility = View.INVISIBLE
            viewHolder.itemView.findViewById<TextView>(R.id.textLeaveTypeTxt).setTextColor(ContextCompat.getColor(context,R.color.primary_text))
            viewHolder.itemView.findViewById<TextView>(R.id.textLeaveTypeTxt).setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            val typeface = ResourcesCompat.getFont(context, R.font.bariol_regular)
            viewHolder.itemView.findViewById<TextView>(R.id.textLeaveTypeTxt).typeface = typeface
        }
    }

    interface OnItemClickListener {
        fun onItemClick(pojo: CancelLeaveTypeModel?)
    }

    /**
     * Replaces the list, the context used for fonts and colors, and the selection in one step;
     * passing -1 falls back to highlighting the last item.
     */
    fun setLeaveTypeList(listOfTypes: List<CancelLeaveTypeModel?>,context:Context, selectPosition: Int) {
        this.listOfType = listOfTypes
        this.context = context
        this.index = selectPosition
        notifyDataSetChanged()
    }

    /**
     * Passing null removes the listener; taps still move the highlight but report nothing.
     */
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        mOnItemClickListener = onItemClickListener
    }

    class TypeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Holds the model bound to this row so the click handler can hand it to the listener.
         */
        var mCurrentPojo: CancelLeaveTypeModel? = null

        fun bindView(type: CancelLeaveTypeModel?) {
            itemView.findViewById<TextView>(R.id.textLeaveTypeTxt).text = type!!.leaveTypeName }
    }

    /**
     * Held per adapter instance, so calling setOnItemClickListener on one adapter does not affect
     * any other.
     */
    private var mOnItemClickListener: OnItemClickListener? = null
}
