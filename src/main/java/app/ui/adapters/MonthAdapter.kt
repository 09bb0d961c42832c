/*
 * Shows month names as selectable chips and, until the user taps one, highlights the chip whose
 * index equals the current calendar month. A tap reports the index and text to listener, stores
 * the index in selectedPosition and redraws every chip. As a result only the tapped chip gets the
 * pill background and the larger medium label. setItems replaces the names, context and selection
 * at once and redraws through refreshItems. The highlight colour comes from AuthDataHandler,
 * fetched from the Kodein container closest to the constructor's context.
 */
package app.ui.adapters

import org.kodein.di.android.closestDI
import org.kodein.di.instance
import android.content.Context
import app.util.colorWithAlpha
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.TextStyler
import app.prefs.AuthDataHandler
import payslipbinding.ListItemMonthTextPPdfBinding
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
import java.util.Calendar
import androidx.databinding.DataBindingUtil

// ---- Adapter for Month Chips RecyclerView ----



class MonthAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {
    override val di: DI by closestDI(context)
    override val diTrigger: DITrigger? get() = null


    var items = listOf<String>()
    var selectedPosition = -1
    var context = context
    /**
     * Read once at construction from Calendar.MONTH, which counts from 0, so in March it is 2 and
     * the chip at index 2 gets the default highlight. An adapter kept across a month change keeps
     * the old value.
     */
    private val currentMonth = Calendar.getInstance().get(Calendar.MONTH)
    private val authDataHandler: AuthDataHandler by instance()

    class MonthViewHolder(val binding: ListItemMonthTextPPdfBinding) : RecyclerView.ViewHolder(binding.root) {
        var text: String? = null
    }

    interface OnItemSelectedListener {
        fun onItemSelected(position: Int, item: String)
    }


    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ListItemMonthTextPPdfBinding>(inflater, R.layout.list_item_month_text_p_pdf, parent, false)
        return MonthViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as MonthViewHolder
        h.binding.label.text = items[position]
        h.text = items[position]

        // The handler captures the bind-time position; since notifyDataSetChanged rebinds every
        // row, the captured index stays in step with the list.
        h.binding.root.setOnClickListener {
            listener?.onItemSelected(position, items[position])
            selectedPosition = position
            notifyDataSetChanged()
        }
        val authData = authDataHandler
        val color = colorWithAlpha(authData, 0.1f)

        // -1 means no tap yet: the current-month chip gets pillOutlined with primeum as its second
        // colour. After a tap, the tapped chip gets the tinted colour for both pill colours.
        if (selectedPosition == -1) {
            if (position == currentMonth) {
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

    /** The month names, the context for colours and the selected chip (-1: none clicked yet). */
    fun setItems(items: List<String>, context: Context, selectedPosition: Int) {
        this.items = items
        this.context = context
        this.selectedPosition = selectedPosition
        refreshItems()
    }

    /**
     * Redraws all chips, for callers that changed items or selectedPosition directly through their
     * public setters.
     */
    fun refreshItems() = notifyDataSetChanged()

    /** Held per adapter instance, so setting it on one adapter does not affect any other. */
    var listener: OnItemSelectedListener? = null
}
