/*
 * Lists attachments, each row showing a name, a formatted date and an action icon tinted with the
 * primary colour. A caller passes the list through setAttachments, which triggers a full rebind.
 * onBindViewHolder stores each row's item on its holder and attaches a RecordClickListener, built
 * from that holder and position, to the icon. Colours and the date formatter come lazily from the
 * DI container found through the constructor context.
 */
package app.ui.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.prefs.AuthDataHandler
import app.util.DateFormatAdapter
import app.handlers.JsonTextHelper
import app.requisition.LevelItem
import app.ui.binding4.AbstractImageTextBinding
import androidx.core.widget.ImageViewCompat
import java.util.ArrayList
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class AttachmentAdapter3(private var context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {
    /**
     * Rows have no stable ids and share the single view type 0. onCreateViewHolder only ever
     * creates AttachmentViewHolder, so the cast in onBindViewHolder always holds.
     */
    override fun getItemId(position: Int): Long {
        return RecyclerView.NO_ID
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    /**
     * Held per adapter instance, so setting it on one adapter does not affect any other.
     */
    @JvmField
    var listener: AttachmentCallback? = null

    private val authDataHandler: AuthDataHandler by instance()
    private val dateFormatAdapter: DateFormatAdapter by instance()

    override val di: DI by closestDI(context)
    private var attachments: ArrayList<LevelItem?> = ArrayList()

    override fun getItemCount(): Int {
        return attachments.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as AttachmentViewHolder
        val binding = viewHolder.binding

        ImageViewCompat.setImageTintList(
            binding.actionIcon, ColorStateList.valueOf(
                Color.parseColor(
                    authDataHandler.primaryColor()
                )
            )
        )

        val name =
            (attachments[position]!!.name)

        binding.nameText.text = name

        // The item is stored before the listener is attached, so the holder passed to
        // RecordClickListener already carries this row's item.
        viewHolder.attachment = attachments[position]
        binding.actionIcon.setOnClickListener(
            RecordClickListener(
                viewHolder,
                position,
                0
            )
        )
        JsonTextHelper.applyTextColor(authDataHandler, binding.nameText)
        // This line and the name above both dereference the entry with !!, so a null entry or a
        // null formatter throws during binding.
        binding.dateText.text = (dateFormatAdapter.dateFormatter!!.format((attachments[position]!!.date)))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding =
            AbstractImageTextBinding.inflate(inflater, parent, false)
        return AttachmentViewHolder(binding)
    }

    class AttachmentViewHolder(val binding: AbstractImageTextBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @JvmField
        var attachment: LevelItem? = null
    }

    interface AttachmentCallback {
        fun onAttachmentClick(
            attachmentInfo: LevelItem,
            position: Int
        )

    }

    /**
     * The given list itself is kept, not a copy, so later changes to it appear only after another
     * notify call. The di delegate was created with the constructor context, so replacing context
     * here does not change where dependencies come from.
     */
    fun setAttachments(context: Context, listOfAttachments: ArrayList<LevelItem?>) {
        this.attachments = listOfAttachments
        this.context = context
        notifyDataSetChanged()
    }
}
