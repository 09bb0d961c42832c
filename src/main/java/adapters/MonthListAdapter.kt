/*
 * Shows a list of month names as pill-shaped chips and highlights one of them. onCreateViewHolder
 * inflates an AbstractEmptyStateBinding row. onBindViewHolder fills that row from months, attaches
 * a MonthViewClickListener built from this adapter, the position and the holder, and picks a style
 * from selectedPosition. While selectedPosition is -1, the row whose position equals the current
 * calendar month gets the outlined, theme-tinted style; otherwise only the selected row does.
 * AuthDataHandler is resolved lazily from the closest Kodein DI of the supplied context.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.util.colorWithAlpha
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.TextStyler
import app.databinding2.AbstractEmptyStateBinding
import app.handlers2.DashBoardHelper
import app.image.TextAppearanceHelper
import app.prefs.AuthDataHandler
import app.util.pillOutlined
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.DIContext
import org.kodein.di.DITrigger
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import java.util.Calendar

class MonthListAdapter(var context: Context)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {

    /**
     * Row labels in display order; the item count and each row's text come straight from this
     * list, so replacing it changes nothing on screen until the adapter is notified.
     */
    var months = listOf<String>()

    /**
     * Index of the highlighted row, or -1 when nothing is selected; it is compared directly
     * against adapter positions in onBindViewHolder.
     */
    @JvmField
    var selectedPosition = -1

    override val di: DI by closestDI(context)


    override val diTrigger: DITrigger?
        get() = null

    private val authDataHandler: AuthDataHandler by instance()

    /**
     * Zero-based month from Calendar (January is 0), read once when the adapter is created.
     * Because it is compared with positions, it picks the right row only when months starts with
     * January; in May it is 4 and highlights the fifth row.
     */
    val currentMonth: Int = Calendar.getInstance().get(Calendar.MONTH)

    override fun getItemCount(): Int {
        return months.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = (holder as MonthViewHolder)

        val month = months[position]
        holder.binding.emptyText.text = month
        holder.month = months[position]

        // A new listener is set on every bind, so a recycled row never keeps the position of the
        // item it showed before.
        holder.binding.root.setOnClickListener(MonthViewClickListener(this, position, holder))

        // Fill colour for both highlighted styles, derived from authDataHandler with an alpha
        // argument of 0.1F.
        val themePrimaryColor = colorWithAlpha(authDataHandler, 0.1F)

        // With nothing selected, the current month is highlighted
        when (selectedPosition) {
            -1 -> when (position) {

                // Current month with no selection: tinted fill, a black outline, and text size
                // argument 14.0f with the medium style.
                currentMonth -> {
                    holder.binding.emptyContainer.background =
                        pillOutlined(themePrimaryColor, ContextCompat.getColor(context, R.color.black))
                    TextAppearanceHelper.applyAppearance(authDataHandler, holder.binding.emptyText, 2, 14.0f, R.style.MediumFontMin)
                }

                else -> {
                    // Any other row resets to a white background and regular text at 12.0f. Both
                    // plain branches must set all of these, since a recycled holder may still
                    // carry a highlighted style.
                    val backgroundColor = ContextCompat.getColor(context, R.color.white)
                    DashBoardHelper.applyBackground(context, R.color.white, backgroundColor, holder.binding.emptyContainer)
                    TextStyler.textStyle(context, R.color.total_text_color, holder.binding.emptyText, 2, 12.0f)
                    holder.binding.emptyText.setTextAppearance(R.style.RegularFontMin)
                }
            }
            // Selected row: the tinted colour serves as both fill and outline, so unlike the
            // current-month style it has no black border. For example, selectedPosition 2 styles
            // only row 2, and the current month then looks plain.
            position -> {
                holder.binding.emptyContainer.background = pillOutlined(
                    themePrimaryColor, themePrimaryColor)
                TextAppearanceHelper.applyAppearance(authDataHandler, holder.binding.emptyText, 2, 14.0f, R.style.MediumFontMin)
            }
            else -> {
                val backgroundColor = ContextCompat.getColor(context, R.color.white)
                DashBoardHelper.applyBackground(context, R.color.white, backgroundColor, holder.binding.emptyContainer)
                TextStyler.textStyle(context, R.color.total_text_color, holder.binding.emptyText, 2, 12.0f)
                holder.binding.emptyText.setTextAppearance(R.style.RegularFontMin)

            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = AbstractEmptyStateBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MonthViewHolder(binding)
    }

    interface MonthSelectionListener {
        fun onMonthSelected(position: Int, month: String)
    }

    class MonthViewHolder(val binding: AbstractEmptyStateBinding) : RecyclerView.ViewHolder(binding.root) {
        lateinit var month: String
    }

    /** Held per adapter instance, so setting it on one adapter does not affect any other. */
    @JvmField
    var listener: MonthSelectionListener? = null
}
