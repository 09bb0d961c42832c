/*
 * Shows a list of leave attachments as rows, each with the document name and a close button.
 * setLeaveTypeList hands in the list and redraws every row. Each bind writes the item into its
 * holder, so a row tap reports whatever that holder currently shows. The close button removes the
 * item from that same list and redraws. Both colours are parsed from AuthDataHandler values on
 * every bind.
 */
package com.obladex.hcmv3.leave.ui.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.leave.R
import com.obladex.hcmv3.leave.ui.model.LeaveDocumentModel

import java.util.ArrayList

import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class LeaveAttachmentRecyclerAdapter (context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {

    //**********************
    // Global variable
    //**********************
    override val di: DI by closestDI(context)
    private val authDataHandler by instance<AuthDataHandler>()

    /**
     * Starts empty, so getItemCount returns 0 until setLeaveTypeList runs. After that it is the
     * caller's own list, not a copy, so close-button removals also change the caller's list.
     */
    private var listOfLeaveAttachment = ArrayList<LeaveDocumentModel>()
    private var context = context

    /**
     * Held per adapter instance, so setting it on one adapter does not affect any other.
     */
    private var mOnItemClickListener: OnItemClickListener? = null
    //***********************
    // Methods
    //**********************
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; attaching here would
        // add it twice.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_apply_leave_attachment, parent, false)
        return LeaveAttachmentViewHolder(view)
    }

    override fun getItemCount(): Int {
        return listOfLeaveAttachment.size
    }

    class LeaveAttachmentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Reassigned on every bind, so the click handler reads the model the holder shows now, not
         * the one it showed when the handler was set.
         */
        var mCurrentPojo: LeaveDocumentModel? = null

        fun bindView(leaveAttachmentModel: LeaveDocumentModel?) {
            val name = itemView.findViewById<TextView>(R.id.itemName)
            name.text = leaveAttachmentModel?.documentName
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates LeaveAttachmentViewHolder.
        val holder = viewHolder as LeaveAttachmentViewHolder

        holder.bindView(listOfLeaveAttachment[position])
        holder.mCurrentPojo = listOfLeaveAttachment[position]

        holder.itemView.setOnClickListener {
            notifyDataSetChanged()

            // Item click event
            if (mOnItemClickListener != null) {
                // The listener is only called with a non-null model.
                if (holder.mCurrentPojo != null) {
                    mOnItemClickListener!!.onItemClick(holder.mCurrentPojo)
                }
            }
        }

        // Color.parseColor throws if customColor2 is not a colour string it accepts, so a bad
        // value fails the bind.
        ImageViewCompat.setImageTintList(holder.itemView.findViewById<ImageView>(R.id.closeBtn), ColorStateList.valueOf(
            Color.parseColor(authDataHandler.customColor2)))

        holder.itemView.findViewById<ImageView>(R.id.closeBtn).setOnClickListener {
            // The position is read at click time because earlier removals shift rows. With 3
            // items, removing index 0 moves the last item from index 2 to index 1. NO_POSITION
            // means the holder has no current position, so nothing is removed.
            val currentPosition = holder.adapterPosition
            if (currentPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            listOfLeaveAttachment.removeAt(currentPosition)
            notifyDataSetChanged()
        }

        holder.itemView.findViewById<TextView>(R.id.itemName).setTextColor(Color.parseColor(authDataHandler.customColor1))

    }

    /**
     * Replaces the whole list by reference instead of merging, then redraws all rows.
     */
    fun setLeaveTypeList(listOfAttachments: ArrayList<LeaveDocumentModel>, context: Context) {
        this.listOfLeaveAttachment = listOfAttachments

        this.context = context

        notifyDataSetChanged()

    }

    // For item click event
    interface OnItemClickListener {
        fun onItemClick(pojo: LeaveDocumentModel?)
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        mOnItemClickListener = onItemClickListener
    }

}
