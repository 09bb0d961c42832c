/*
 * Lists notice documents in a RecyclerView, giving each row the document name and an icon picked
 * from the attachment's type suffix. Tapping a row asks the shared NoticeboardViewModel to fetch
 * that document's attachments. The adapter is also an ApiResultListener: it shows a progress
 * dialog when a request starts and dismisses it on success or failure. setNoticesDocList swaps in
 * a new list and context and redraws every row.
 */
package com.obladex.hcmv3.noticeboard.ui.adapter

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obladex.hcmv3.common.ui.ApiResultListener
import com.obladex.hcmv3.common.utils.HCMProgressDialog
import com.obladex.hcmv3.noticeboard.R
import com.obladex.hcmv3.noticeboard.ui.model.NoticeDocument
import com.obladex.hcmv3.noticeboard.ui.model.NoticeboardViewModel
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI

class NoticeAdapter(private var context: Context, var noticeboardViewModel: NoticeboardViewModel)
    :RecyclerView.Adapter<NoticeAdapter.NoticeViewHolder>(), DIAware, ApiResultListener {

    override val di by closestDI(context)
    private var pDialog: Dialog? = null

    /**
     * Starts empty, so no rows appear until setNoticesDocList supplies data.
     */
    private var listNoticeDocuments :ArrayList<NoticeDocument> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : NoticeViewHolder {
        val itemHolder = LayoutInflater.from(parent.context).inflate(R.layout.notice_item_layout, parent, false)
        return NoticeViewHolder(itemHolder)
    }

    override fun onBindViewHolder(holder: NoticeViewHolder, position: Int) {
        val noticeDoc :NoticeDocument = listNoticeDocuments[position]
        holder.filename.setText(noticeDoc.documentName)
        // The file type is the last ':'-separated part, stripped of non-alphanumeric characters
        val strArray = noticeDoc.attachedDocument.split(":")
        val re = Regex("[^A-Za-z0-9 ]")
        val answer = re.replace(strArray.last(), "")


        // For example "a:b:pdf" splits to ["a","b","pdf"] and gives "pdf"; text with no ':' is
        // used whole, and any unmatched type, empty included, falls back to the jpg icon.
        when(answer) {
            "jpg" -> holder.icon.setImageResource(R.drawable.file_jpg)
            "pdf" -> holder.icon.setImageResource(R.drawable.file_pdf)
            "png" -> holder.icon.setImageResource(R.drawable.file_png)
            "word" -> holder.icon.setImageResource(R.drawable.file_word)
            "excel" -> holder.icon.setImageResource(R.drawable.file_excel)
            else  -> holder.icon.setImageResource(R.drawable.file_jpg)
        }

        // The listener captures this row's document and is set again on every bind, so a recycled
        // view fetches by its current documentCode.
        holder.itemView.setOnClickListener {
            noticeboardViewModel.fetchAttachments(noticeDoc.documentCode)
        }
    }

    override fun getItemCount(): Int {
        return listNoticeDocuments.size
    }

    /**
     * The list is kept by reference, and the context stored here is the one that later progress
     * dialogs are created on.
     */
    fun setNoticesDocList(listOfAttachments: ArrayList<NoticeDocument>, context: Context) {
        listNoticeDocuments = listOfAttachments
        this.context = context
        notifyDataSetChanged()
    }

    inner class NoticeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var icon: ImageView = itemView.findViewById(R.id.file_type_icon)
        var filename: TextView = itemView.findViewById(R.id.file_name)
    }

    override fun onStarted() {
        // Each start dismisses any previous dialog, then creates a new one and replaces the reference.
        pDialog?.dismiss()
        pDialog = HCMProgressDialog.creator(context)
        pDialog!!.show()
    }

    override fun onSuccess(data: Map<String, String>) {
        // The dismiss callbacks expect onStarted to have run first, or the !! throws.
        pDialog!!.dismiss()
    }

    override fun onFailure(display: Boolean, message: String) {
        pDialog!!.dismiss()
    }

    override fun onFailureWithUpdate(data: Map<String, String>) {
        pDialog!!.dismiss()
    }

}
