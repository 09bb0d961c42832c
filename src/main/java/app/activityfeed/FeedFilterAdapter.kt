/*
 * Binds each ActivityFilterEntry to a pill row, showing its filterValue as the label and colouring
 * it by whether its position equals selectedPosition. The setters only store values; nothing is
 * redrawn until setItemsStatus or refreshItems calls notifyDataSetChanged, so a caller changes
 * data or selection and then calls one of those. Each bound row gets a FeedTypeClickListener built
 * from this adapter, the row's position and its holder.
 */
package app.activityfeed

import activityfeed.model.ActivityFilterEntry
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.prefs.AppPreferences
import com.obladex.hcmv3.R
import databinding.ListItemActivityFeedTypeBinding
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

/**
 * The activity feed's filter pills (status, idea, suggestion): the selected pill's label takes the
 * primary colour, the others primary_text; a tap selects it and tells clickListener.
 */
class FeedFilterAdapter(private var context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {
    /**
     * The DI container comes from the context given to the constructor, so a later setContext does
     * not change where authDataHandler is resolved from.
     */
    override val di: DI by closestDI(context)
    private val authDataHandler: AppPreferences by instance()

    var items: List<ActivityFilterEntry> = emptyList()
    /**
     * Index into items of the highlighted pill; 0 highlights the first, and a value outside 0 to
     * items.size - 1 highlights none, since no bound position matches it.
     */
    @JvmField var selectedPosition = 0

    /**
     * Replaces the list without notifying, so rows on screen keep the old entries until a refresh
     * call.
     */
    fun setData(items: List<ActivityFilterEntry>) { this.items = items }
    fun setContext(context: Context) { this.context = context }
    fun setSelectedPosition(position: Int) { selectedPosition = position }
    fun setItemsStatus() = notifyDataSetChanged()
    fun refreshItems() = notifyDataSetChanged()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ItemViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.list_item_activity_feed_type, parent, false))

    /**
     * With selectedPosition 1 and three entries, only the second label gets the parsed primary
     * colour and the other two get primary_text; Color.parseColor throws IllegalArgumentException
     * if the stored colour string cannot be parsed.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemViewHolder = holder as ItemViewHolder
        itemViewHolder.item = items[position]
        itemViewHolder.binding.textView1.text = items[position].filterValue
        itemViewHolder.binding.textView1.setTextColor(
            if (position == selectedPosition) Color.parseColor(authDataHandler.getPrimaryColor())
            else ContextCompat.getColor(context, R.color.primary_text))
        // The position is fixed at bind time, so after the list changes the rows must be rebound
        // for the listener's position to match its entry.
        itemViewHolder.itemView.setOnClickListener(FeedTypeClickListener(this, position, itemViewHolder))
    }

    class ItemViewHolder(val binding: ListItemActivityFeedTypeBinding) : RecyclerView.ViewHolder(binding.root) {
        @JvmField var item: ActivityFilterEntry? = null
    }

    interface OnItemClickListener {
        fun onItemClick(entry: ActivityFilterEntry?)
    }

    /** Held per adapter instance, so setting it on one adapter does not affect any other. */
    @JvmField var clickListener: OnItemClickListener? = null
}
