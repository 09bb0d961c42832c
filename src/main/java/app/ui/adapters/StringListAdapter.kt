/*
 * Shows a list of strings as selectable chips and, until the user taps one, highlights the last
 * entry. A tap reports the text to listener, stores the index in selectedPosition and redraws all
 * rows, so the previous highlight is cleared. Data can arrive through setItems, which redraws, or
 * through the strings, selectedIndex and clickListener aliases, which only write the backing
 * fields. The highlight colour comes from AuthDataHandler, resolved through the Kodein container
 * closest to the constructor's context.
 */
package app.ui.adapters

import org.kodein.di.android.closestDI
import org.kodein.di.instance
import android.content.Context
import app.util.colorWithAlpha
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.TextStyler
import app.prefs.AuthDataHandler
import payslipbinding.ListItemYearTextPPdfBinding
import com.obladex.hcmv3.R
import android.view.LayoutInflater
import android.view.ViewGroup
import app.handlers2.DashBoardHelper
import app.image.SelectedLabelStyler
import androidx.core.content.ContextCompat
import app.util.pillOutlined
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.DIContext
import org.kodein.di.DITrigger
import androidx.databinding.DataBindingUtil

// ---- Adapter for String List RecyclerView ----

class StringListAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {
    override val di: DI by closestDI(context)
    override val diTrigger: DITrigger? get() = null


    private var items = listOf<String>()
    private var selectedPosition = -1
    var context = context
    private val authDataHandler: AuthDataHandler by instance()

    class StringViewHolder(val binding: ListItemYearTextPPdfBinding) : RecyclerView.ViewHolder(binding.root) {
        var text: String? = null
    }

    interface OnStringClickListener {
        fun onItemClick(item: String)
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ListItemYearTextPPdfBinding>(inflater, R.layout.list_item_year_text_p_pdf, parent, false)
        return StringViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as StringViewHolder
        h.binding.label.text = items[position]
        h.text = items[position]

        // Captures the position from this bind; the full redraw below rebinds every row, so each
        // handler gets its current index.
        h.binding.root.setOnClickListener {
            listener?.onItemClick(items[position])
            selectedPosition = position
            notifyDataSetChanged()
        }
        val authData = authDataHandler
        // Recomputed on each bind so the default highlight follows the end of the list: with five
        // entries it is 4, and the row at index 4 gets the outlined pill.
        val lastPosition = items.size - 1
        val color = colorWithAlpha(authData, 0.1f)

        // -1 puts the default highlight on the last row, with primeum as the second pill colour.
        // Any other value highlights that row with the tinted colour for both pill colours; a
        // value beyond the list highlights no row.
        if (selectedPosition == -1) {
            if (position == lastPosition) {
                h.binding.container.background = pillOutlined(color, ContextCompat.getColor(context, R.color.primeum))
                SelectedLabelStyler.styleText(authData, h.binding.label, 2, 14f, R.style.MediumFontMin)
            } else {
                DashBoardHelper.applyBackground(context, R.color.card_back, ContextCompat.getColor(context, R.color.card_back), h.binding.container)
                TextStyler.applyTextStyle(context, R.color.regular, h.binding.label, 2, 12f)
                h.binding.label.setTextAppearance(R.style.RegularFontMin)
            }
        } else {
            if (selectedPosition == position) {
                h.binding.container.background = pillOutlined(color, color)
                SelectedLabelStyler.styleText(authData, h.binding.label, 2, 14f, R.style.MediumFontMin)
            } else {
                DashBoardHelper.applyBackground(context, R.color.card_back, ContextCompat.getColor(context, R.color.card_back), h.binding.container)
                TextStyler.applyTextStyle(context, R.color.regular, h.binding.label, 2, 12f)
                h.binding.label.setTextAppearance(R.style.RegularFontMin)
            }
        }
    }

    /** The entries, the context for colours and the selected row (-1: the last one is highlighted). */
    /** The names InfoActivity sets them by: the years shown, the selected one and the click listener. */
    var strings: List<String> get() = items
        set(value) { items = value }
    /**
     * These setters call no notifyDataSetChanged, so after setting them the list shows the change
     * only once something else triggers a redraw.
     */
    var selectedIndex: Int get() = selectedPosition
        set(value) { selectedPosition = value }
    var clickListener: OnStringClickListener? get() = listener
        set(value) { listener = value }

    /**
     * Replaces all three values together and redraws once, unlike assigning strings and
     * selectedIndex one by one.
     */
    fun setItems(items: List<String>, context: Context, selectedPosition: Int) {
        this.items = items
        this.context = context
        this.selectedPosition = selectedPosition
        notifyDataSetChanged()
    }

    /** Held per adapter instance, so setting it on one adapter does not affect any other. */
    var listener: OnStringClickListener? = null
}
