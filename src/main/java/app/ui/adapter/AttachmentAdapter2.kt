/*
 * Shows a list of DocumentItem rows, each with a label and an icon tinted with the font colour
 * from the injected AppPreferences. setItems swaps in the backing list and rebinds every row. Each
 * bind fills an AttachmentViewHolder, stores the item on it, and attaches a fresh click listener
 * that holds that holder and its position. A tap is forwarded to the adapter's listener only when
 * both the listener and the holder's item are set.
 */
package app.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.prefs.AppPreferences
import app.requisition.ApprovalRecord as DocumentItem
import app.ui.binding4.ImageRowBindingBase
import java.util.ArrayList
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

/**
 * Lists DocumentItem labels and reports a tapped row through its own listener.
 */
class AttachmentAdapter2(@SuppressLint("StaticFieldLeak") var context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {

    private var items: ArrayList<DocumentItem> = ArrayList()
    /**
     * The DI container is looked up from the context passed to the constructor, so later setItems
     * calls that replace context do not change where authDataHandler comes from.
     */
    override val di: org.kodein.di.DI by closestDI(context)
    private val authDataHandler: AppPreferences by instance()

    // Held per adapter instance, so setting it on one adapter does not affect any other.
    @JvmField
    var listener: OnAttachmentClickListener? = null

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val imageVersionListBinding =
            ImageRowBindingBase.inflate(LayoutInflater.from(parent.context), parent, false)

        return AttachmentViewHolder(imageVersionListBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val item: DocumentItem? = items[i]

        when (holder) {
            is AttachmentViewHolder -> with(holder) {

                binding.titleView.text = item?.label
                // The click listener reads the item from the holder at click time, so it must be
                // stored here on each bind; holders are reused for other positions.
                holder.item = items[i]

                var theme = authDataHandler

                // Color.parseColor throws if fontColor is not a colour string it accepts, which
                // would fail the bind.
                ImageViewCompat.setImageTintList(
                    binding.iconView,
                    ColorStateList.valueOf(Color.parseColor(theme.fontColor))
                )

                // A new listener is created on every bind and captures this bind's index; after
                // list changes, the index is only refreshed when the row is rebound.
                binding.rowLayout.setOnClickListener(
                    ReimbursementAttachmentClickListener(
                        holder,
                        i
                    )
                )

                binding.titleView.setTextColor(Color.parseColor(authDataHandler.fontColor))

            }

        }
    }

    inner class ReimbursementAttachmentClickListener(
        private val holder: AttachmentViewHolder,
        private val position: Int
    ) :
        View.OnClickListener {
        override fun onClick(v: View) {
            listener?.let {
                // Only a non-null holder item reaches onAttachmentClick, so implementers of the
                // interface are in practice never handed null from here.
                holder.item?.let { item ->
                    listener!!.onAttachmentClick(holder.item!!, position)
                }
            }
        }
    }

    /**
     * The caller's list object is kept as is, not copied, so later changes the caller makes show
     * only after another notify; notifyDataSetChanged rebinds every row.
     */
    fun setItems(context: Context,listOfAttachments: ArrayList<DocumentItem>) {
        this.items = listOfAttachments
        this.context=context
        notifyDataSetChanged()
    }

    class AttachmentViewHolder(val binding: ImageRowBindingBase) : RecyclerView.ViewHolder(
        binding.root
    ) {
        @JvmField
        var item: DocumentItem? = null
    }

    interface OnAttachmentClickListener {
        fun onAttachmentClick(item: DocumentItem?, position: Int)
    }


}
