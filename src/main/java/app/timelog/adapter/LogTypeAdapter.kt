package app.timelog.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.timelog.LogTypeOption
import com.obladex.hcmv3.R

/**
 * The capture type picker's rows (list_item_capture_type): a tap selects the row and reports its
 * option to the listener set on the adapter.
 */
class LogTypeAdapter(var context: Context) : RecyclerView.Adapter<LogTypeAdapter.ViewHolder>() {

    interface OnItemSelectedListener {
        fun onItemSelected(option: LogTypeOption?)
    }

    // Held per adapter instance, so setting it on one adapter does not affect any other.
    var itemSelectedListener: OnItemSelectedListener? = null

    var options: List<LogTypeOption?> = emptyList()
    var selectedPosition = -1

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_capture_type, parent, false))

    override fun getItemCount() = options.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.textCaptureType).text = options[position]?.name
        holder.itemView.isSelected = position == selectedPosition
        holder.itemView.setOnClickListener {
            selectedPosition = holder.bindingAdapterPosition
            refresh()
            itemSelectedListener?.onItemSelected(options[selectedPosition])
        }
    }

    fun refresh() = notifyDataSetChanged()
}
