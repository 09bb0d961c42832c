/*
 * Shows a list of FeedbackRecord items as attachment rows, one row per item, with the item's body
 * as the label. setRequests replaces the whole list and redraws it. Each row's click goes to the
 * listener together with the item and its position.
 */
package app.documents

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ImageTextRowBinding
import app.rating.FeedbackRecord
import com.obladex.hcmv3.R

/** The attachments of one inquiry response (list_item_reach_hr_list_attachment rows). */
class ListItemAdapter(var context: Context) : RecyclerView.Adapter<ListItemAdapter.ViewHolder>() {
    /**
     * setRequests replaces this reference with the caller's list, so later changes to that list
     * show after the next notify.
     */
    var items: ArrayList<FeedbackRecord> = ArrayList()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.list_item_reach_hr_list_attachment, parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.labelText.text = item.body
        // The listener is read at click time, so a listener set after binding still receives the
        // click; with none set, the click does nothing. The position passed on is the one from
        // binding time.
        holder.binding.root.setOnClickListener { listener?.onListItemClick(item, position) }
    }

    fun setRequests(list: ArrayList<FeedbackRecord>, context: Context) {
        this.items = list
        this.context = context
        notifyDataSetChanged()
    }

    class ViewHolder(val binding: ImageTextRowBinding) : RecyclerView.ViewHolder(binding.root)

    interface OnListItemClickListener {
        fun onListItemClick(item: FeedbackRecord?, position: Int)
    }

    /** Held per adapter instance, so setting it on one adapter does not affect any other. */
    var listener: OnListItemClickListener? = null
}
