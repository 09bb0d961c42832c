/*
 * Shows LeaveType titles as chips, at most one of them drawn as chosen. selectedPosition decides
 * which chip gets the primary background and white text, and every other chip gets the chip
 * background and primary-colored text. setItemList replaces the list and context and rebinds all
 * rows, and each bind attaches a click listener built from the adapter, the position and the
 * holder.
 */
package adapters

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.prefs.AuthDataHandler
import app.databinding2.ItemContainerBinding
import app.leave.viewmodel.LeaveType
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import app.util.allCornersOutlined

class SingleSelectAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {
    var items: List<LeaveType> = emptyList()
    @JvmField
    var selectedPosition: Int = RecyclerView.NO_POSITION
    var context = context
    override val di by closestDI(context)
    private val authDataHandler by instance<AuthDataHandler>()

    // Held per adapter instance, so setting it on one adapter does not affect any other.
    @JvmField
    var clickListener: OnItemClickListener? = null

    // Define a ViewHolder class to hold the views for each item
    class ItemViewHolder(val binding: ItemContainerBinding) : RecyclerView.ViewHolder(binding.root) {
        @JvmField
        var item:LeaveType?=null
    }

    interface OnItemClickListener {
        fun onItemClick(item: LeaveType)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ItemViewHolder
        val item = items[position]

        val binding = viewHolder.binding
        binding.titleText.text = item?.title
        viewHolder.item  = items[position]
        val listener = LeaveTypeClickListener(this,position,viewHolder)

        binding.root.setOnClickListener(listener)

        // Example: with selectedPosition -1 and three items, row 0 gets the chosen look and rows 1
        // and 2 the plain one; with selectedPosition 2, only row 2 is chosen.
        val indexChecked = selectedPosition
        val textView: TextView = binding.titleText
        val linearLayout: View = binding.container
        // Without a selection the first item is shown as selected
        if(indexChecked ==-1){
            if(position==0)
            {
                // Each branch sets both the background and the text color, so a holder reused from
                // another position keeps none of its old styling.
                linearLayout.background = allCornersOutlined(Color.parseColor(authDataHandler.primaryBackgroundColor))
                textView.setTextColor(ContextCompat.getColor(context,R.color.white))
            }
            else{
                // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so
                // the color values from authDataHandler must be valid color strings.
                linearLayout.background = allCornersOutlined(Color.parseColor(authDataHandler.chipBackground))
                textView.setTextColor(Color.parseColor(authDataHandler.primaryBackgroundColor))
            }
        }else{
            if(indexChecked==position){
                linearLayout.background = allCornersOutlined(Color.parseColor(authDataHandler.primaryBackgroundColor))
                textView.setTextColor(ContextCompat.getColor(context,R.color.white))
            }
            else{
                linearLayout.background = allCornersOutlined(Color.parseColor(authDataHandler.chipBackground))
                textView.setTextColor(Color.parseColor(authDataHandler.primaryBackgroundColor))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val ib = ItemContainerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(ib)
    }

    fun setItemList(items: List<LeaveType>, context: Context) {
        // Keeps the caller's list itself, not a copy; the white text color is looked up through
        // the new context.
        this.items = items
        this.context = context
        notifyDataSetChanged()
    }
}
