/*
 * Shows notice groups in a RecyclerView: position 0 uses the header layout, and every later
 * position is a card with the group's type name, its document count and a nested vertical list of
 * its documents. setNoticesList replaces the list and the Context, then triggers a full rebind.
 * onBindViewHolder reads the Notice at the same index for both kinds of holder. Each card builds
 * its nested NoticeAdapter from this adapter's Context and view model, while the header takes its
 * colour from the injected AuthDataHandler.
 */
package com.obladex.hcmv3.noticeboard.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.noticeboard.R
import com.obladex.hcmv3.noticeboard.ui.model.Notice
import com.obladex.hcmv3.noticeboard.ui.model.NoticeDocument
import com.obladex.hcmv3.noticeboard.ui.model.NoticeboardViewModel

import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class NoticeGroupAdapter (
    private var context: Context,
    var noticeboardViewModel: NoticeboardViewModel
):RecyclerView.Adapter<NoticeGroupAdapter.BaseViewHolder<*>>(),DIAware{

    /**
     * The DI container comes from the constructor's Context; authDataHandler is resolved lazily
     * from it, the first time a header is bound.
     */
    override val di: DI by closestDI(context)

    private val authDataHandler: AuthDataHandler by instance()


    companion object {
        private const val HEADER = 0
        private const val LIST = 1
    }

    private var notices : ArrayList<Notice> = ArrayList()
    private val colors = listOf("#F2FEFD","#F2F8FF","#FFF7F2")
    /**
     * Only index 0 is a header, so a non-empty list always shows its first row in the header
     * layout.
     */
    fun isHeader(position: Int): Boolean {
        return position == 0
    }

    override fun getItemViewType(position: Int): Int {
        return if (isHeader(position)) {
            HEADER
        } else {
            LIST
        }
    }
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<*> {
        // Both layouts are inflated on every call, but only the one matching viewType is returned.
        val headerView= LayoutInflater.from(parent.context).inflate(R.layout.notice_group_header, parent, false)
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.notice_group_item, parent, false)
        return when (viewType) {
            HEADER -> HeaderViewHolder(headerView)
            LIST -> NoticeGroupViewHolder(itemView)
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        // The header row also reads notices[0], which HeaderViewHolder ignores.
        val notice = notices[position]
        if (holder is NoticeGroupViewHolder) {
            // Colours repeat every three rows: position 4 gives 4 % 3 = 1, the second colour.
            holder.itemView.setBackgroundColor(Color.parseColor(colors[(position%3)]))
            holder as NoticeGroupViewHolder
            holder.bind(notice)
        }else if(holder is HeaderViewHolder){
            holder as HeaderViewHolder
            holder.bind(notice)
        }
    }



    override fun getItemCount(): Int = notices.size

    fun setNoticesList(listOfAttachments: ArrayList<Notice>, context: Context) {
        this.notices = listOfAttachments
        // Later binds use this Context for the nested adapters, but di keeps the Context passed at
        // construction.
        this.context = context
        notifyDataSetChanged()

    }

    inner class HeaderViewHolder(itemView: View):BaseViewHolder<Notice>(itemView){
        override fun bind(item: Notice) {
            val latestNoticeLabel: TextView = itemView.findViewById(R.id.latest_notice_label)
            latestNoticeLabel.setTextColor(Color.parseColor(authDataHandler.customColor1))
        }
    }

    inner class NoticeGroupViewHolder(itemView: View) : BaseViewHolder<Notice>(itemView) {

        override fun bind(item: Notice) {

            val noticeType: TextView = itemView.findViewById(R.id.notice_group_name)
            val noticeCount:TextView = itemView.findViewById(R.id.notice_count)
            val noticeRecyclerView:RecyclerView = itemView.findViewById(R.id.notice_recylcle_view)
            // A new nested adapter is made on each bind, so a recycled card never keeps the
            // previous group's documents.
            val noticeAdapter = NoticeAdapter(context, noticeboardViewModel)
            // This cast needs noticeDocuments to be an ArrayList at runtime; otherwise it throws
            // ClassCastException.
            noticeAdapter.setNoticesDocList(item.noticeDocuments as ArrayList<NoticeDocument>, context)
            noticeRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            noticeRecyclerView.setHasFixedSize(true)
            noticeRecyclerView.adapter = noticeAdapter

            noticeType.text = item.noticeDocumentTypeName
            noticeCount.text = item.noticeDocuments.size.toString()
        }

    }


    abstract class BaseViewHolder<in T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: T)
    }

}
