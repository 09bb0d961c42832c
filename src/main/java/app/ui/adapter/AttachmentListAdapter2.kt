/*
 * Shows a list of LabeledIndex entries as rows, each with the entry's label as its text and with
 * the image and label colored from color strings in AppPreferences. The preferences come from the
 * Kodein container closest to the construction context. updateList swaps in a new list and redraws
 * everything. Each bind stores the entry on its holder so the row's click listener, built from
 * that holder, can reach it.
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
import app.requisition.LabeledIndex
import app.ui.binding4.ItemBaseBinding
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import java.util.ArrayList

class AttachmentListAdapter2(private var context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {

    override val di: DI by closestDI(context)

    var items = ArrayList<LabeledIndex>()

    private val authDataHandler by instance<AppPreferences>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates AttachmentListViewHolder
        // instances.
        val baseViewHolder = holder as AttachmentListViewHolder
        val baseBinding = baseViewHolder.binding

        baseBinding.labelView.text = items[position]?.label

        // Stored so the TransferAttachmentClickListener built from this holder below can read the
        // entry bound to the row.
        baseViewHolder.item = items[position]

        // Color.parseColor throws IllegalArgumentException on a color string it cannot parse, so
        // the stored secondary and primary colors must both be valid.
        ImageViewCompat.setImageTintList(baseBinding.imageView, ColorStateList.valueOf(Color.parseColor(authDataHandler.secondaryColor)))
        baseBinding.rootLayout.setOnClickListener(TransferAttachmentClickListener(baseViewHolder))
        baseBinding.labelView.setTextColor(Color.parseColor(authDataHandler.primaryColor))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val baseBinding = ItemBaseBinding.inflate(inflater, parent, false)
        return AttachmentListViewHolder(baseBinding)
    }

    fun updateList(context: Context, listOfAttachments: ArrayList<LabeledIndex>) {
        // The caller's list is kept by reference, not copied.
        this.items = listOfAttachments
        this.context = context
        // A full refresh is needed because both the contents and the size of the list may change.
        notifyDataSetChanged()
    }

    interface AttachmentListItemListener {
        fun onItemClick(item: LabeledIndex)
    }

    class AttachmentListViewHolder(val binding: ItemBaseBinding) : RecyclerView.ViewHolder(binding.root) {
        @JvmField
        var item: LabeledIndex? = null
    }

    /**
     * Held per adapter instance, so setting it on one adapter does not affect any other.
     */
    @JvmField
    var listener: AttachmentListItemListener? = null
}
