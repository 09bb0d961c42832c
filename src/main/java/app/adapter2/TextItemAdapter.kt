/*
 * Lists StringPairHolder entries by their second value, title-cased and drawn in the secondary
 * color, and makes each row clickable through ShiftExchangeClickListener. The items list is
 * assigned directly, so callers must call a notify method themselves for changes to appear.
 */
package app.adapter2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.approval.ListItemExchangePersonBinding
import app.overtime.StringPairHolder
import app.prefs.AppPreferences
import app.util.TextFormatter
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class TextItemAdapter(var context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware  {

        override val di: DI by closestDI(context)
        /**
         * Each entry and its second value must be non-null when bound, because onBindViewHolder
         * dereferences them with !!.
         */
        var items: List<StringPairHolder?> = emptyList()

        private val authDataHandler: AppPreferences by instance()
        // Held per adapter instance, so setting it on one adapter does not affect any other.
        @JvmField var listener: OnItemSelectedListener? = null

        class ViewHolder(val binding: ListItemExchangePersonBinding) : RecyclerView.ViewHolder(binding.root) {
            @JvmField var item: StringPairHolder? = null
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = ListItemExchangePersonBinding.inflate(inflater, parent, false)
            return ViewHolder(binding)
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val vh = holder as ViewHolder
            val item = items[position]
            vh.binding.timePeriod.text = TextFormatter.toTitleCase(item?.second!!)
            // Keeps the entry on the holder, so code that is given the holder, such as the click
            // listener built below, can reach the bound entry.
            vh.item = items[position]

            val textColor = ContextCompat.getColor(context, R.color.tfm_secondary)
            vh.binding.timePeriod.setTextColor(textColor)
            // A new listener object is made on every bind, so a recycled row always points at its
            // current holder and adapter.
            vh.binding.root.setOnClickListener(ShiftExchangeClickListener(this, vh))
        }

        interface OnItemSelectedListener {
            fun onItemSelected(item: StringPairHolder)
        }
}
