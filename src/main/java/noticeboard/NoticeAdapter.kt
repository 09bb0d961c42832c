/*
 * Lists notices as rows, each with a title, a tinted attachment-count badge, a repeating
 * background color and a nested list of that notice's attachments. updateNotices swaps in the list
 * and the context. onBindViewHolder then lets NoticeViewHolder fill the row, sets the background
 * color and the visibility of the attachment list, and attaches a click listener built from this
 * adapter and the position. The public fields selectedPosition and expanded are shared state that
 * decides which single row may show its attachments, and they only take effect when rows are bound
 * again.
 */
package noticeboard

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.handlers.JsonTextHelper
import app.noticeboard.pdfviewer.NoticeboardViewModel
import app.prefs.AuthDataHandler
import app.util.allCornersOutlined
import app.util.circleOutlined
import com.obladex.hcmv3.noticeboard.ui.model.Notice
import com.obladex.hcmv3.noticeboard.ui.model.NoticeDocument
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import java.util.ArrayList

class NoticeAdapter(
    private var context: Context,
    private val viewModel: NoticeboardViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {

    /**
     * closestDI receives the constructor context when the adapter is created, so later
     * updateNotices calls do not change which container supplies authDataHandler.
     */
    override val di: DI by closestDI(context)

    private val authDataHandler: AuthDataHandler by instance()

    private var notices: ArrayList<Notice> = ArrayList()
    /**
     * Indexed by position % 3. For position 4 the index is 1, which gives "#F2F8FF".
     */
    private val colors: List<String> = listOf(
        "#F2FEFD", "#F2F8FF", "#FFF7F2"
    )

    override fun getItemCount(): Int = notices.size
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only returns NoticeViewHolder.
        val viewHolder: BaseNoticeViewHolder<Notice> = holder as BaseNoticeViewHolder<Notice>
        viewHolder.bind(notices[position])
        // bind has already given this list a fresh adapter. The list is looked up again here only
        // to set its visibility.
        val attachRecyclerView: RecyclerView = viewHolder.itemView.findViewById(R.id.bind_recycler_view)

        // Rows cycle through the three background colors
        val colorPosition = position % 3
        val backgroundColor = Color.parseColor(colors[colorPosition])
        val gradientDrawable = allCornersOutlined(backgroundColor)
        viewHolder.itemView.background = gradientDrawable

        // Only the selected, not collapsed row shows its attachments
        if (selectedPosition == -1) {
            attachRecyclerView.visibility = View.GONE
        } else {
            // With selectedPosition 2 and expanded false, row 2 shows its list and every other row
            // hides it. With expanded true, row 2 hides it too, and -1 hides it on every row.
            if (selectedPosition == position) {
                if (expanded) {
                    attachRecyclerView.visibility = View.GONE
                } else {
                    attachRecyclerView.visibility = View.VISIBLE
                }
            } else {
                attachRecyclerView.visibility = View.GONE
            }
        }
        // Each bind replaces the listener with one that holds this row's position.
        viewHolder.itemView.setOnClickListener(NoticeClickListener(this, position))
    }
    /**
     * Read only during binding, so a change to either field shows only on rows that are bound
     * again.
     */
    var expanded: Boolean = false
    var selectedPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.attachment_view, parent, false)
        return NoticeViewHolder(itemView)
    }

    /**
     * The type parameter is not used by bind, which always takes a Notice.
     */
    abstract class BaseNoticeViewHolder<in T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(notice: Notice)
    }

    private inner class NoticeViewHolder(itemView: View) : BaseNoticeViewHolder<Notice>(itemView) {

        override fun bind(notice: Notice) {
            val title: TextView = itemView.findViewById(R.id.title_layout)
            val idBtnAttachmentCount: TextView = itemView.findViewById(R.id.idBtnAttachmentCount)
            val bindRecyclerView: RecyclerView = itemView.findViewById(R.id.bind_recycler_view)

            // Each bind builds a new AttachmentAdapter, so a recycled row never shows attachments
            // from the notice it held before.
            val adapter = AttachmentAdapter(context, viewModel)
            adapter.apply {
                // The cast throws ClassCastException unless noticeDocuments is an ArrayList. The
                // nested adapter keeps the same list object, not a copy.
                documents = notice.noticeDocuments as ArrayList<NoticeDocument>
                context = this@NoticeAdapter.context
                notifyDataSetChanged()
            }

            bindRecyclerView.layoutManager = LinearLayoutManager(
                context, LinearLayoutManager.VERTICAL, false
            )
            bindRecyclerView.setHasFixedSize(true)
            bindRecyclerView.adapter = adapter
            title.text = notice.noticeDocumentTypeName

            // Shows the number of documents, so a notice without attachments shows "0".
            idBtnAttachmentCount.text = "${notice.noticeDocuments.size}"

            val authData = authDataHandler
            // Badge fill and outline both use customColor1, matching the attachment icons' tint.
            idBtnAttachmentCount.background =
                circleOutlined(Color.parseColor(authData.customColor1),
                    Color.parseColor(authData.customColor1))
            JsonTextHelper.applyTextColor(authData, title)
        }
    }

    /**
     * Keeps the caller's list object itself, so later changes to it appear only after another
     * notifyDataSetChanged. The new context is used by later binds for the nested adapters and
     * layout managers.
     */
    fun updateNotices(context: Context, listOfAttachments: ArrayList<Notice>) {
        notices = listOfAttachments
        this.context = context
        notifyDataSetChanged()
    }
}
