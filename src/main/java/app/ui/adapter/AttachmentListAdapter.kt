/*
 * Displays a list of RequestRef entries, possibly null, each as an AbstractTextLayoutBinding row
 * showing its requestType. populate or updateAttachments swap in a new list and context and redraw
 * all rows. Each bind gives the row's container a background built from the surface colour and
 * tints the label with the custom colour read from AppPreferences. The context field supplies
 * those colours, not the row's own view, so each bind uses the latest context passed to
 * updateAttachments.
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
import app.requisition.RequestRef
import app.ui.binding4.AbstractTextLayoutBinding
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import app.util.topCornersThickOutlined

class AttachmentListAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {

    private var attachments = arrayListOf<RequestRef?>()
    override val di: DI by closestDI(context)
    private val authDataHandler: AppPreferences by instance()
    private var context = context

    interface OnAttachmentClickListener {
        fun onAttachmentClick(attachment: RequestRef?)
    }

    /**
     * Held per adapter instance.
     */
    @JvmField
    var clickListener: OnAttachmentClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: AbstractTextLayoutBinding = AbstractTextLayoutBinding.inflate(inflater, parent, false)
        return AttachmentViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return attachments.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val attachmentViewHolder = holder as AttachmentViewHolder
        val attachment = attachments[position]
        val binding = attachmentViewHolder.binding

        // A null entry leaves the label with null text rather than failing.
        binding.labelText.text = attachment?.requestType
        attachmentViewHolder.attachment = attachments[position]
        val drawable = ContextCompat.getColor(context, R.color.color_surface)
            .topCornersThickOutlined(ContextCompat.getColor(context, R.color.color_surface))
        binding.container.background = drawable
        binding.root.setOnClickListener(AttachmentClickListener(attachmentViewHolder))
        // The preference string is parsed on every bind, and Color.parseColor throws
        // IllegalArgumentException if it is not a colour it recognises.
        binding.labelText.setTextColor(Color.parseColor(authDataHandler.getCustomColor1()))
    }

    /**
     * The cast only changes the element type the compiler sees; generics are erased, so the same
     * list object is stored.
     */
    @Suppress("UNCHECKED_CAST")
    fun populate(context: Context, list: ArrayList<RequestRef>) = updateAttachments(context, list as ArrayList<RequestRef?>)

    fun updateAttachments(context: Context, listOfAttachments: ArrayList<RequestRef?>) {
        this.attachments = listOfAttachments
        this.context = context
        notifyDataSetChanged()
    }

    class AttachmentViewHolder(val binding: AbstractTextLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
        @JvmField
        var attachment: RequestRef? = null
    }
}
