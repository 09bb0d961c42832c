/*
 * Shows a list of Approver entries as cards, each titled with the entry's name and with its icon
 * and title colored from color strings held in AppPreferences. Kodein resolves the preferences
 * from the DI container closest to the context given at construction. Callers replace the whole
 * list through updateList or save, which swap the list reference and redraw every row.
 * onBindViewHolder stores each entry on its holder, so the click listener built from that holder
 * can reach the bound entry.
 */
package app.ui.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.prefs.AppPreferences
import app.requisition.Approver
import app.ui.binding4.CardBaseBinding
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import java.util.ArrayList

class AttachmentAdapter4(private var context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {

    override val di: DI by closestDI(context)

    /**
     * updateList replaces this reference with the caller's list rather than copying it, so later
     * changes the caller makes appear only after another notify call.
     */
    var items = ArrayList<Approver>()

    private val authDataHandler by instance<AppPreferences>()

    // Return the size of your data set (invoked by the layout manager)
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The cast holds because onCreateViewHolder only ever creates AttachmentViewHolder
        // instances.
        val attachmentViewHolder = holder as AttachmentViewHolder
        val cardBaseBinding = attachmentViewHolder.binding

        cardBaseBinding.title.text = items[position]?.name

        attachmentViewHolder.item = items[position]

        // Color.parseColor throws IllegalArgumentException when the stored color string is not a
        // form it accepts, such as #RRGGBB, so both preference colors must hold valid values
        // before any row binds.
        ImageViewCompat.setImageTintList(cardBaseBinding.icon, ColorStateList.valueOf(Color.parseColor(authDataHandler.secondaryColor)))
        cardBaseBinding.container.setOnClickListener(PromotionAttachmentOrFeedClickListener(attachmentViewHolder))
        cardBaseBinding.title.setTextColor(Color.parseColor(authDataHandler.primaryColor))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val cardBaseBinding = CardBaseBinding.inflate(inflater, parent, false)
        return AttachmentViewHolder(cardBaseBinding)
    }

    fun updateList(context: Context, listOfAttachments: ArrayList<Approver>) {
        this.items = listOfAttachments
        this.context = context
        // Without this full refresh RecyclerView would keep showing rows laid out from the old
        // list and its old size.
        notifyDataSetChanged()
    }

    interface AttachmentItemListener {
        fun onItemClick(addressItem: Approver)
    }

    class AttachmentViewHolder(val binding: CardBaseBinding) : RecyclerView.ViewHolder(binding.root) {
        @JvmField
        var item: Approver? = null
    }

    /**
     * Held per adapter instance, so setting it on one adapter does not affect any other.
     */
    @JvmField
    var listener: AttachmentItemListener? = null

    /** The name the attachment loader hands the uploaded documents by. */
    fun save(context: Context, listOfAttachments: ArrayList<Approver>) = updateList(context, listOfAttachments)
}
