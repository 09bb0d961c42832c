/*
 * Shows a list of LeaveTimeEntry rows, each with a formatted date label, a status line and a check
 * box. setItems swaps in the caller's list and context and rebinds every row. onBindViewHolder
 * styles each row from its entry's selected and edited flags and attaches new click and check
 * listeners that are given the row's holder.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.prefs.AuthDataHandler
import app.databinding2.ItemCheckBinding
import app.handlers.JsonTextHelper
import app.adapter2.MessageHelper
import app.leave.viewmodel.LeaveTimeEntry
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import app.util.DateFormatAdapter

class CheckableAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {
    @JvmField
    var context = context
    override val di by closestDI(context)
    private val authDataHandler by instance<AuthDataHandler>()
    private val dateFormatAdapter by instance<DateFormatAdapter>()
    @JvmField
    var items = ArrayList<LeaveTimeEntry>()

    // Held per adapter instance, so setting it on one adapter does not affect any other.
    @JvmField
    var clickListener: OnItemClickListener? = null

    class ItemViewHolder(@JvmField val binding: ItemCheckBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Second name for entry: reading or writing item always reads or writes that same field.
         */
        var item: LeaveTimeEntry? get() = entry; set(value) { entry = value }

        /** The bound entry, as the row's click and check listeners read it. */
        @JvmField
        var entry: LeaveTimeEntry? = null
    }

    interface OnItemClickListener {
        fun onItemClick(item: LeaveTimeEntry)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        // Returns the same value as RecyclerView.NO_ID for every position, so rows carry no stable
        // ids.
        return -1L
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Marks the bound holder not recyclable, so RecyclerView does not return it to its pool
        // for reuse at another position.
        holder.setIsRecyclable(false)
        val viewHolder = holder as ItemViewHolder
        val item = items[position]
        viewHolder.item = items[position]

        val binding = viewHolder.binding

        JsonTextHelper.applyTextColor(authDataHandler, binding.labelText)
        with(items[position]) {
            // dateFormatter must be set before any row is bound; the !! throws if it is null.
            val dateFormatter =dateFormatAdapter.dateFormatter!!
            binding.labelText.text = dateFormatter.formatIsoToUk(name)
        }

        // selected picks both the status text and the icon: true gives desc1 with ic_timer, false
        // gives desc0 with ic_timer_disabled.
        if(items[position].selected) {
            MessageHelper.setTextFromResource(context, R.string.desc1, binding.detailText)
            binding.detailText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_timer, 0, 0, 0)
        }
        else {
            MessageHelper.setTextFromResource(context, R.string.desc0, binding.detailText)
            binding.detailText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_timer_disabled, 0, 0, 0)
        }

        val listener = LieuClickListener(this,position,viewHolder)
        binding.rowLayout.setOnClickListener(listener)

        with(items[position]){
            val checkBox = binding.checkBox
            // The check state is set before the new listener is attached, so this call does not
            // reach the listener created below.
            checkBox.setChecked(this.edited)
            val listener2 = LieuCheckListener(viewHolder)
            checkBox.setOnCheckedChangeListener(listener2)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val ib = ItemCheckBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(ib)
    }

    fun setItems(context:Context,listLieuLeaveItemItemItem: ArrayList<LeaveTimeEntry>) {
        // Keeps the caller's list itself, not a copy, and later string lookups use the new
        // context.
        this.items = listLieuLeaveItemItemItem
        this.context = context
        notifyDataSetChanged()
    }
}
