package app.adapter2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.util.colorWithAlpha
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.approval.ListItemMonthTextAttBinding
import app.prefs.AuthDataHandler
import app.handlers2.DashBoardHelper
import app.util.pillOutlined
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.DIContext
import org.kodein.di.DITrigger
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import java.util.Calendar

/**
 * RecyclerView.Adapter for displaying a list of month names.
 *
 * Integrates with Kodein for dependency injection and supports click-based delegation to a listener.
 */
class MonthAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {

    override val di: DI by closestDI(context)



    private val authDataHandler: AuthDataHandler by instance()

    // Callback interface
    interface MonthClickListener {
        fun onMonthClick(position: Int, month: String)
    }

    /** Held per adapter instance, so setting it on one adapter does not affect any other. */
    var clickListener: MonthClickListener? = null

    var context: Context

    /**
     * Assigning items or selectedPosition triggers no refresh here; the caller must notify.
     */
    var items = listOf<String>()

    /**
     * -1 means no selection; in that state the current month is highlighted instead.
     */
    var selectedPosition = -1

    // Month of the year (0-based) at the time the adapter was created
    val currentMonthIndex = Calendar.getInstance().get(Calendar.MONTH)

    /**
     * No DI trigger is used.
     */
    override val diTrigger: DITrigger? get() = null



    init {
        this.context = context
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val binding = DataBindingUtil.inflate<ListItemMonthTextAttBinding>(
            LayoutInflater.from(parent.context), // Use parent's context for the inflater
            R.layout.list_item_month_text_att,
            parent,
            false
        )

        return MonthViewHolder(binding)
    }

    class MonthViewHolder(val binding: ListItemMonthTextAttBinding) : RecyclerView.ViewHolder(binding.root) {
        var item: String? = null
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val monthViewHolder = holder as MonthViewHolder
        val month = items[position]
        val binding = monthViewHolder.binding
        binding.monthName.text = month


        monthViewHolder.item = items[position]

        // Set click listener to notify parent container
        monthViewHolder.itemView.setOnClickListener {
            // Reports the position captured at bind time; the adapter itself never changes
            // selectedPosition.
            clickListener?.onMonthClick(position, month)
        }
        // Computed for every row and used by both highlighted branches.
        val idPrimaryFaded = colorWithAlpha(authDataHandler, 0.1f)

        // Setup the month view
        binding.apply {
            val viewCardContainer = monthContainer
            val viewMonth = monthName
            // Without a selection, highlight the current month and keep the rest normal
            if (selectedPosition == -1) {
                if (position == currentMonthIndex) {
                    // Current month: faded fill with an indigo outline and bold text.
                    viewCardContainer.background = pillOutlined(idPrimaryFaded, ContextCompat.getColor(context, R.color.indigo))
                    TextStyler.applyThemedTextStyle(authDataHandler, viewMonth, 2, 14f, R.style.TextViewBold)
                } else {
                    // Every non-highlighted row restyles background and text so a recycled row
                    // loses earlier highlighting.
                    val idReward = ContextCompat.getColor(context, R.color.calendarContainer)
                    DashBoardHelper.applyBackground(context, R.color.calendarContainer, idReward, viewCardContainer)

                    TextStyler.applyTextStyle(context, R.color.grey, viewMonth, 2, 12f)
                    viewMonth.setTextAppearance(R.style.TextViewSemiBold)
                }
            } else {
                if (selectedPosition == position) {
                    // Selected month: fill and outline use the same faded colour, so no separate
                    // border shows.
                    viewCardContainer.background = pillOutlined(idPrimaryFaded, idPrimaryFaded)
                    TextStyler.applyThemedTextStyle(authDataHandler, viewMonth, 2, 14f, R.style.TextViewBold)
                } else {
                    val idReward = ContextCompat.getColor(context, R.color.calendarContainer)
                    DashBoardHelper.applyBackground(context, R.color.calendarContainer, idReward, viewCardContainer)

                    TextStyler.applyTextStyle(context, R.color.grey, viewMonth, 2, 12f)
                    viewMonth.setTextAppearance(R.style.TextViewSemiBold)
                }
            }

        }


    }

    override fun getItemCount(): Int {
        return items.size
    }

}
