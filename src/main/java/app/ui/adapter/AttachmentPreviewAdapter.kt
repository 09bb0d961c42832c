/*
 * Renders ErrorDetail entries, which may be null, as AbstractTextRowBinding rows showing each
 * entry's message. save and updateAttachments replace the list and the stored context together and
 * rebind every row. On each bind the row's container gets a drawable from topCornersThickOutlined,
 * with the surface colour as both receiver and argument. The label takes the custom colour from
 * AppPreferences, and a click on the row goes to a ContactClickListener given 0 and the holder.
 */
package app.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.prefs.AppPreferences
import app.requisition.ErrorDetail
import app.ui.binding4.AbstractTextRowBinding
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import app.util.topCornersThickOutlined

class AttachmentPreviewAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {

    private var attachments = arrayListOf<ErrorDetail?>()
    override val di: DI by closestDI(context)
    private val authDataHandler: AppPreferences by instance()
    private var context = context

    interface AttachmentPreviewClickListener {
        fun onAttachmentClick(attachment: ErrorDetail?)
    }

    /**
     * Held per adapter instance, so setting it on one adapter does not affect any other.
     */
    @JvmField
    var clickListener: AttachmentPreviewClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: AbstractTextRowBinding = AbstractTextRowBinding.inflate(inflater, parent, false)
        return AttachmentPreviewViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return attachments.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val attachmentViewHolder = holder as AttachmentPreviewViewHolder
        val attachment = attachments[position]
        val binding = attachmentViewHolder.binding

        // For a null entry the label is set to null text.
        binding.labelText.text = attachment?.message
        attachmentViewHolder.attachment = attachments[position]
        val drawable = ContextCompat.getColor(context, R.color.color_surface)
            .topCornersThickOutlined(ContextCompat.getColor(context, R.color.color_surface))
        binding.container.background = drawable
        binding.root.setOnClickListener(ContactClickListener(0, attachmentViewHolder))
        // Color.parseColor runs on each bind and throws IllegalArgumentException when the stored
        // string is not a recognised colour.
        binding.labelText.setTextColor(Color.parseColor(authDataHandler.getCustomColor1()))
    }

    /**
     * The unchecked cast is erased at runtime, so the caller's own list is passed on, not a copy.
     */
    @Suppress("UNCHECKED_CAST")
    fun save(context: Context, list: ArrayList<ErrorDetail>) = updateAttachments(context, list as ArrayList<ErrorDetail?>)

    fun updateAttachments(context: Context, listOfAttachments: ArrayList<ErrorDetail?>) {
        this.attachments = listOfAttachments
        this.context = context
        notifyDataSetChanged()
    }

    class AttachmentPreviewViewHolder(val binding: AbstractTextRowBinding) : RecyclerView.ViewHolder(binding.root) {
        @JvmField
        var attachment: ErrorDetail? = null
    }
}
