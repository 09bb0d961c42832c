/*
 * Shows dashboard menu rows in a RecyclerView, each with a label, an icon taken from the item's
 * index, and a tint built from the customColor1 value of AuthDataHandler. setMenuItems replaces
 * the row list and both badge counts together, then redraws every row. onBindViewHolder reads
 * those counts for the rows with ids 10102 and 10101. A tap on a row hands that row's item to
 * clickListener. AuthDataHandler is found through the Kodein container closest to the
 * constructor's context.
 */
package app.ui.adapter2

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.DataBindingUtil
import app.binding.AbstractRelativeBinding
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.AuthDataHandler
import dashboard.IndexedLabel
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class DashboardMenuAdapter(context: Context): RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    DIAware {

    /**
     * Held per adapter instance. It must be assigned before any row
     * is clicked, or the click throws UninitializedPropertyAccessException.
     */
    lateinit var clickListener: OnMenuClickListener

    /**
     * Looks up the Kodein container closest to the given context, and authDataHandler is resolved
     * from it.
     */
    override val di by closestDI(context)

    private var items = listOf<IndexedLabel?>()

    private val authDataHandler: AuthDataHandler by instance()
    /**
     * Both counts stay null until setMenuItems, which also fills items. Rows indexed 10102 or 10101 can
     * therefore only bind after the counts are set.
     */
    private var noticeBoardCount: Int? = null
    private var toDoCount: Int? = null
    var enabled: Boolean? = true


    /**
     * Every row shares one view type, so onCreateViewHolder ignores viewType.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Rows have no stable ids.
     */
    override fun getItemId(position: Int): Long {
        return RecyclerView.NO_ID
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // attachToParent is false because RecyclerView adds the row view itself.
        val binding: AbstractRelativeBinding = DataBindingUtil.inflate(inflater, R.layout.list_item_dashboard, parent, false)
        return MenuViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // onCreateViewHolder only ever returns MenuViewHolder, so this cast holds for every holder
        // this adapter gets.
        holder as MenuViewHolder
        val item = items[position]

        with(holder){
            binding.valueText.text = item?.label
            // The index is used as a drawable resource id.
            item?.index?.let { binding.iconImage.setImageResource(it) }

            // Storing the item on the holder lets the click listener read the row that is bound
            // now rather than a captured position.
            holder.item = items[position]
            // Color.parseColor throws IllegalArgumentException when customColor1 is not a colour
            // string it can parse.
            ImageViewCompat.setImageTintList(
                binding.iconImage,
                ColorStateList.valueOf(Color.parseColor(authDataHandler.customColor1))
            )
            // Only rows indexed 10102 and 10101 show a badge with their count from setMenuItems, and only
            // when that count is above zero.
            if(items[position]!!.id == 10102) {
                if(noticeBoardCount!! > 0){
                    binding.container.visibility = View.VISIBLE
                    binding.titleText.text = noticeBoardCount!!.toString()
                }else{
                    binding.container.visibility = View.GONE
                }
            }else if(items[position]!!.id == 10101){
                if (toDoCount!! > 0){
                    binding.container.visibility = View.VISIBLE
                    binding.titleText.text = toDoCount!!.toString()
                }else{
                    binding.container.visibility = View.GONE
                }
            }else{
                // Hiding the badge here stops a recycled view from keeping another row's count.
                binding.container.visibility = View.GONE
            }

            // The listener is set again on each bind and reads holder.item at click time.
            binding.root.setOnClickListener {
                clickListener.onItemClick(holder.item)
            }
        }
    }

    /**
     * The list passed in is kept as it is, not copied, and notifyDataSetChanged rebinds every
     * visible row with the new counts.
     */
    fun setMenuItems(menuItems: ArrayList<IndexedLabel?>, noticeBoardCount: Int, toDoCount: Int) {
        this.items = menuItems
        this.noticeBoardCount = noticeBoardCount
        this.toDoCount = toDoCount
        notifyDataSetChanged()
    }

    interface OnMenuClickListener {
        fun onItemClick(item: IndexedLabel?)
    }

    /**
     * item is filled in onBindViewHolder and stays null until the first bind.
     */
    class MenuViewHolder(val binding: AbstractRelativeBinding) : RecyclerView.ViewHolder(binding.root){
        var item: IndexedLabel? = null
    }
}
