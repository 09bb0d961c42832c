/*
 * Shows AttachmentInfo cards. updateItems replaces both the list and the context, then redraws
 * every row. On bind, each card gets its item and then a MealCardClickListener that holds this
 * adapter and that holder.
 */
package app.timeline

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.meal.workflow.AttachmentInfo
import app.timelog.MealCardClickListener
import app.ui.form.BaseIconPairBinding
import com.obladex.hcmv3.R

/** The meal summary's cards; a tap goes to this adapter's selectionListener (MealCardClickListener). */
class MealCardAdapter(var context: Context) : RecyclerView.Adapter<MealCardAdapter.MealCardViewHolder>() {

    /**
     * The list starts empty, so no cards show until updateItems supplies one.
     */
    var items: List<AttachmentInfo> = emptyList()

    /** Held per adapter instance, so setting it on one adapter does not affect any other. */
    @JvmField
    var selectionListener: ItemActionListener? = null

    interface ItemActionListener {
        fun onEditClick()
        fun onDeleteClick()
    }

    fun updateItems(items: List<AttachmentInfo>, context: Context) {
        this.items = items
        this.context = context
        // notifyDataSetChanged rebinds every row, with no diffing between the old and new lists.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = MealCardViewHolder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.list_item_meal_request, parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: MealCardViewHolder, position: Int) {
        // The item is stored on the holder before the listener is attached, so the click listener
        // can read the bound item from the holder.
        holder.item = items[position]
        holder.binding.root.setOnClickListener(MealCardClickListener(this, holder))
    }

    /**
     * item stays null until the holder's first bind.
     */
    class MealCardViewHolder(val binding: BaseIconPairBinding) : RecyclerView.ViewHolder(binding.root) {
        @JvmField
        var item: AttachmentInfo? = null
    }
}
