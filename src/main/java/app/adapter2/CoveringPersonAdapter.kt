/*
 * Shows a list of ShiftSummary entries in a RecyclerView as title-cased labels, each drawn in the
 * secondary color and made clickable. Callers replace the list through updateItems, which also
 * swaps the context used for color lookups and then rebinds every row. Binding stores the entry on
 * its ViewHolder and passes the adapter and holder to CoveringPersonClickListener, while the
 * listener field gives each adapter its own OnItemSelectedListener slot.
 */
package app.adapter2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.approval.ListItemCoveringPersonAttBinding
import app.overtime.ShiftSummary
import app.prefs.AppPreferences
import app.util.TextFormatter
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class CoveringPersonAdapter(var context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware  {

        override val di: DI by closestDI(context)

        /**
         * The entries are typed as nullable, but onBindViewHolder needs each entry and its label
         * to be non-null, or the !! throws.
         */
        var coveringPersons: List<ShiftSummary?> = emptyList()

        private val authDataHandler: AppPreferences by instance()
        /** Held per adapter instance, so setting it on one adapter does not affect any other. */
        @JvmField var listener: OnItemSelectedListener? = null

        /**
         * Replaces the whole list and the context, then notifyDataSetChanged makes every visible
         * row rebind, with no per-item diff.
         */
        fun updateItems(context: Context, listOfCoveringPerson: ArrayList<ShiftSummary>) {
            this.coveringPersons = listOfCoveringPerson
            this.context = context
            notifyDataSetChanged()
        }

        class ViewHolder(val binding: ListItemCoveringPersonAttBinding) : RecyclerView.ViewHolder(binding.root) {
            @JvmField var item: ShiftSummary? = null
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = ListItemCoveringPersonAttBinding.inflate(inflater, parent, false)
            return ViewHolder(binding)
        }

        override fun getItemCount(): Int {
            return coveringPersons.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val vh = holder as ViewHolder
            val item = coveringPersons[position]
            vh.binding.timePeriod.text = TextFormatter.toTitleCase(item?.label!!)
            vh.item = coveringPersons[position]

            val textColor = ContextCompat.getColor(context, R.color.tfm_secondary)
            vh.binding.timePeriod.setTextColor(textColor)
            vh.binding.root.setOnClickListener(CoveringPersonClickListener(this, vh))
        }

        interface OnItemSelectedListener {
            fun onItemSelected(item: ShiftSummary?)
        }
}
