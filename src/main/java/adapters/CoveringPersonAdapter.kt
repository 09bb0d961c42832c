/*
 * Lists covering-person entries by their label in title case and reports a tapped entry to an
 * optional listener. Each holder keeps the entry it was last bound to, and its click handler
 * reports that entry. updateItems replaces the list and rebinds every row. The label colour comes
 * from a colour resource through the stored context.
 */
package adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.databinding2.HeaderBinding
import app.leave.viewmodel.LeaveDetail
import app.prefs.AppPreferences
import app.util.TextFormatter
import androidx.databinding.DataBindingUtil
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import java.util.ArrayList

class CoveringPersonAdapter(private var context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {
    override val di by closestDI(context)
    private val authDataHandler: AppPreferences by instance()
    /**
     * Starts empty, so no rows show until updateItems is called.
     */
    private var items:List<LeaveDetail?> = emptyList()

    interface OnPersonSelectedListener{ fun onSelect(item: LeaveDetail?) }

    class PersonViewHolder(val binding: HeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        var item: LeaveDetail? = null
    }

    /**
     * Held per adapter instance, so setting it on one adapter does not affect any other.
     */
    var listener: OnPersonSelectedListener? = null

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val h = holder as PersonViewHolder
        val itemBinding = h.binding
        // The !! throws a NullPointerException when an entry or its label is null, so every entry
        // must carry a label.
        itemBinding.labelText.text = TextFormatter.toTitleCase(item?.label!!)
        // The row's click handler reads the entry from the holder, so it reports the entry this
        // row currently shows.
        h.item = items[position]
        itemBinding.labelText.setTextColor(ContextCompat.getColor(context, R.color.label_text_color))
        itemBinding.root.setOnClickListener {
            // Nothing is reported when no listener is set or the holder has no entry, so onSelect
            // only ever receives a non-null entry.
            h.item?.let { selected -> listener?.onSelect(selected) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The explicit layout must generate HeaderBinding; otherwise the assignment fails with a
        // ClassCastException at runtime.
        val binding: HeaderBinding = DataBindingUtil.inflate(inflater, R.layout.list_item_covering_person_leave, parent, false)
        return PersonViewHolder(binding)
    }


    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(context: Context,listOfCoveringPerson: ArrayList<LeaveDetail>){
        // The caller's list is stored by reference; later changes to it show only after the next
        // notify.
        this.items = listOfCoveringPerson
        this.context = context
        notifyDataSetChanged()
    }
}
