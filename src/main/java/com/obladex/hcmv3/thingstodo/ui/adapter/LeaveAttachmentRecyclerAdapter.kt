/*
 * Lists leave attachment documents in a RecyclerView, one row per item, each showing the document
 * name and a view button. The owner supplies the list through setLeaveTypeList and receives button
 * taps through the OnItemClickListener it registers. Row text and button colors come from the
 * injected AuthDataHandler's customColor1, applied on every bind.
 */
package com.obladex.hcmv3.thingstodo.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.common.utils.getButtonBackDrawablePlain
import com.obladex.hcmv3.thingstodo.R
import com.obladex.hcmv3.thingstodo.ui.model.LeaveDocumentModel
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class LeaveAttachmentRecyclerAdapter (
    private var context: Context)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {

    private var listOfLeaveAttachment: ArrayList<LeaveDocumentModel> = ArrayList()
    /**
     * Resolved from the context passed at construction; reassigning context in setLeaveTypeList
     * does not change which container is used.
     */
    override val di: DI by closestDI(context)
    /**
     * Fetched lazily from di on first access, which happens during the first bind.
     */
    private val authDataHandler: AuthDataHandler by instance()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.list_item_leave_attachment, parent, false)
        return LeaveAttachmentViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return listOfLeaveAttachment.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as LeaveAttachmentViewHolder).bindView(listOfLeaveAttachment[position])
        // The click listener below reads this at tap time, so it acts on the item currently bound
        // to this holder.
        viewHolder.mCurrentPojo = listOfLeaveAttachment[position]
        var view = viewHolder.itemView
        view.findViewById<Button>(R.id.viewBtn).setOnClickListener {
            // Taps made before a listener is registered are ignored.
            if (mOnItemClickListener != null && viewHolder.mCurrentPojo != null)
                mOnItemClickListener!!.onItemClick(viewHolder.mCurrentPojo)
        }

        // Both colors are customColor1; Color.parseColor throws IllegalArgumentException if that
        // string is not a valid color.
        view.findViewById<Button>(R.id.viewBtn).background = getButtonBackDrawablePlain(
            Color.parseColor(authDataHandler.customColor1), Color.parseColor(authDataHandler.customColor1)
        )

        view.findViewById<TextView>(R.id.itemName).setTextColor(Color.parseColor(authDataHandler.customColor1))

    }

    class LeaveAttachmentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var mCurrentPojo: LeaveDocumentModel? = null

        fun bindView(leaveAttachmentModel: LeaveDocumentModel?) {
            // A null model gives null text, so the name shows empty.
            itemView.findViewById<TextView>(R.id.itemName).text = leaveAttachmentModel?.documentName
        }

    }

    interface OnItemClickListener {
        fun onItemClick(pojo: LeaveDocumentModel?)
    }

    fun setLeaveTypeList(listOfAttachments: ArrayList<LeaveDocumentModel>, context: Context) {
        // Keeps the caller's list itself rather than a copy, so later edits to it appear only
        // after another notify.
        listOfLeaveAttachment = listOfAttachments
        this.context = context
        // Rebinds every row, since the whole list may differ.
        notifyDataSetChanged()
    }

    // Held per adapter instance, so setting it on one adapter does not affect any other.
    private var mOnItemClickListener: OnItemClickListener? = null

    /**
     * Setting it replaces the listener for this adapter only.
     */
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        this.mOnItemClickListener = onItemClickListener
    }

}
