/*
 * Lists TravelRequestDetails attachments, with each row showing the item's fromDate. The row's
 * icon tint and text color come from color strings held by AuthDataHandler, which Kodein supplies
 * from the closest DI container of the given Context. The owner assigns attachments directly and
 * then calls notifyDataSetChanged. A click on a row passes that row's attachment and its bind-time
 * position to the listener. authDataHandler is resolved by Kodein's delegate on first use, so the
 * container must be reachable from the Context before the first bind.
 */
package app.adapter3

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.prefs.AuthDataHandler
import app.databinding4.RowBinding
import claim.viewmodel.TravelRequestDetails
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class AttachmentAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {
    var context: Context
    /**
     * Starts empty. ItemAdapter replaces it wholesale with a document's attachment list.
     */
    var attachments: java.util.ArrayList<TravelRequestDetails?>
    override val di by closestDI(context)

    // Held per adapter instance. ItemAdapter sets it on each row's own nested adapter.
    var listener: AttachmentClickListener? = null

    class AttachmentViewHolder(val binding: RowBinding) : RecyclerView.ViewHolder(binding.getRoot()) {
        var attachment: TravelRequestDetails? = null
    }

    init {
        this.context = context
        this.attachments = ArrayList<TravelRequestDetails?>()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder: AttachmentViewHolder = holder as AttachmentViewHolder
        val attachment = this.attachments.get(position)

        val binding = viewHolder.binding

        binding.rowText.setText(attachment?.fromDate)
        viewHolder.attachment = this.attachments.get(position)

        // Color.parseColor throws IllegalArgumentException on a string that is not a valid color
        // such as "#RRGGBB", so the stored primary and text colors must be well-formed.
        val primaryColor = Color.parseColor(authDataHandler.primaryColor)

        var primaryColorList = ColorStateList.valueOf(primaryColor)
        androidx.core.widget.ImageViewCompat.setImageTintList(binding.iconImage, primaryColorList)

        // Captures the position at bind time. The listener receives that number, not the holder's
        // current adapter position.
        binding.rowLayout.setOnClickListener(AttachmentRowClickListener(viewHolder, position))

        binding.rowText.setTextColor(Color.parseColor(authDataHandler.textColor))
    }

    inner class AttachmentRowClickListener(private val holder: AttachmentViewHolder, private val position: Int) :
        View.OnClickListener {
        override fun onClick(view: View) {
            listener?.let {
                val position = this.position
                val attachment = this.holder.attachment
                // A row whose attachment is null never reaches the listener, even though the
                // interface accepts null.
                if (attachment != null) {
                    listener?.onAttachmentClick(attachment, position)
                }
            }
        }
    }

    val authDataHandler: AuthDataHandler by instance()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: RowBinding = androidx.databinding.DataBindingUtil.inflate(
            inflater, com.obladex.hcmv3.R.layout.list_item_claim_r_attachment,
            parent,
            false
        )
        val viewHolder = AttachmentViewHolder(binding)

        return viewHolder
    }

    override fun getItemCount(): Int {
        return this.attachments.size
    }


    interface AttachmentClickListener {
        fun onAttachmentClick(attachment: TravelRequestDetails?, position: Int)
    }
}
