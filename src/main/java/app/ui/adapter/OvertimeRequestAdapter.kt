/*
 * Renders overtime request rows, each with a date header, clock and break times, and a horizontal
 * strip of rate entries. A host fills the list through updateItems, which swaps the backing list
 * and context and refreshes everything. On bind, each row is recolored from the color strings in
 * AuthDataHandler, and its break labels are hidden or shown depending on the break times. Its rate
 * fields are then turned into PostOtRequestRateItem entries and handed to a fresh nested
 * DetailAdapter. The number of rate entries follows the rate count from AuthDataHandler, or four
 * when that count is not positive.
 */
package app.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.prefs.AuthDataHandler
import app.requisition.OvertimeRequestItem
import app.requisition.PostOtRequestRateItem
import app.ui.binding4.ItemOvertimeRequestBinding
import app.util.ColorVariant
import app.util.DateFormatAdapter
import app.util.DateHelper
import app.util.bottomLeftRounded
import app.util.bottomRightRounded
import app.util.topLeftRounded
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class OvertimeRequestAdapter(context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {

    /**
     * Callback a host can set through listener to receive an adapter position and the tapped
     * ImageView.
     */
    interface OnImageClickListener {
        fun onImageClick(position: Int, imageView: ImageView)
    }

    /** Held per adapter instance, as the detail screen sets it on its adapter. */
    var listener: OnImageClickListener? = null

    /**
     * Backing list, replaced by reference in updateItems; getItemCount and every bind read it
     * directly.
     */
    var items: ArrayList<OvertimeRequestItem> = arrayListOf()
    /**
     * Used for rate label strings and passed to each nested DetailAdapter; updateItems can swap
     * it, while di stays bound to the context given at construction.
     */
    var context = context
    override val di by closestDI(context)

    /**
     * Resolved lazily from di; it supplies every color string used in binding and the rate count
     * that sizes the rate strip.
     */
    val authDataHandler: AuthDataHandler by instance()
    private val dateFormatAdapter: DateFormatAdapter by instance()


    override fun getItemCount() = items.size

    override fun getItemId(position: Int): Long {
        return -1
    }

    /**
     * Binds in a fixed order: header text and times, then colors and backgrounds, then break label
     * visibility, the edit click, and finally a rebuilt rate strip.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Marks the holder as not recyclable, so RecyclerView does not hand this view to another
        // position while the flag stays false.
        holder.setIsRecyclable(false)

        val viewHolder = (holder as ItemViewHolder)
        val item = items[position]
        viewHolder.binding.tvTitle.text = item?.title
        // The day number and weekday abbreviation both come from the same date string through
        // DateHelper.
        viewHolder.binding.tvDay.text = DateHelper.toDayOfMonth(item?.date)
        viewHolder.binding.tvDate.text = DateHelper.toWeekdayAbbrev(item?.date)
        viewHolder.item = items[position]

        // Each of the four ISO time strings is formatted to hour and minute through the impl12
        // formatter of the date adapter.
        viewHolder.binding.tvClockInTime.text = dateFormatAdapter.impl12!!.isoToHourMinute(items[position]!!.clockIn)
        viewHolder.binding.tvClockOutTime.text = dateFormatAdapter.impl12!!.isoToHourMinute(items[position]!!.clockOut)
        viewHolder.binding.tvBreakInTime.text = dateFormatAdapter.impl12!!.isoToHourMinute(items[position]!!.breakIn)
        viewHolder.binding.tvBreakOutTime.text = dateFormatAdapter.impl12!!.isoToHourMinute(items[position]!!.breakOut)



        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so each
        // color string from AuthDataHandler must be a valid color.
        viewHolder.binding.tvDay.setTextColor(Color.parseColor(authDataHandler.textColor()))
        viewHolder.binding.tvDate.setTextColor(Color.parseColor(authDataHandler.textColor()))
        viewHolder.binding.tvTitle.setTextColor(Color.parseColor(authDataHandler.textColor()))
        viewHolder.binding.tvClockInTime.setTextColor(Color.parseColor(authDataHandler.textColor()))
        viewHolder.binding.tvClockOutTime.setTextColor(Color.parseColor(authDataHandler.textColor()))
        viewHolder.binding.tvLblClockIn.setTextColor(Color.parseColor(authDataHandler.secondaryColor()))
        viewHolder.binding.tvLblClockOut.setTextColor(Color.parseColor(authDataHandler.secondaryColor()))
        viewHolder.binding.tvBreakInTime.setTextColor(Color.parseColor(authDataHandler.textColor()))
        viewHolder.binding.tvBreakOutTime.setTextColor(Color.parseColor(authDataHandler.textColor()))
        viewHolder.binding.tvLblBreakInTime.setTextColor(Color.parseColor(authDataHandler.secondaryColor()))
        viewHolder.binding.topbar.setBackgroundColor(Color.parseColor(authDataHandler.secondaryColor()))
        // The header takes a top-left rounded shape in the primary color; the two location panels
        // below get bottom-left and bottom-right shapes from the accent and primary colors, each
        // passed with 0.1f to ColorVariant.scaleAlpha.
        viewHolder.binding.cvHeader.background = topLeftRounded(Color.parseColor(authDataHandler.primaryColor()))
        viewHolder.binding.llStartLocation.background =
            bottomLeftRounded(
                ColorVariant.scaleAlpha(Color.parseColor(authDataHandler.accentColor()), 0.1f)
            )
        viewHolder.binding.llEndLocation.background =
            bottomRightRounded(
                ColorVariant.scaleAlpha(
                    Color.parseColor(authDataHandler.primaryColor()),
                    0.1f
                )
            )
        // "1901-01-01T00:00:00" stands for an empty break time
        if (items[position]!!.breakIn == "1901-01-01T00:00:00") {
            // The labels and border are hidden only when both break times hold the sentinel; e.g.
            // breakIn sentinel with breakOut "2024-05-01T12:30:00" keeps them visible. A real
            // breakIn shows them regardless of breakOut.
            if (items[position]!!.breakOut == "1901-01-01T00:00:00") {
                viewHolder.binding.tvLblClockIn.visibility = View.GONE
                viewHolder.binding.tvLblClockOut.visibility = View.GONE
                viewHolder.binding.border.visibility = View.GONE
            } else {
                viewHolder.binding.tvLblClockIn.visibility = View.VISIBLE
                viewHolder.binding.tvLblClockOut.visibility = View.VISIBLE
                viewHolder.binding.border.visibility = View.VISIBLE
            }
        } else {
            viewHolder.binding.tvLblClockIn.visibility = View.VISIBLE
            viewHolder.binding.tvLblClockOut.visibility = View.VISIBLE
            viewHolder.binding.border.visibility = View.VISIBLE
        }
        // A new listener is made on each bind, capturing this holder and the position as it was at
        // bind time.
        viewHolder.binding.tvEdit.setOnClickListener(PostOTItemEditClickListener(viewHolder, position))
        val list = ArrayList<PostOtRequestRateItem?>()
        // Rate slots follow a fixed order: off day, push, rd, ph, special, ph on hs, ph on rd, ph
        // swd hs, sdeot phdwh, normal. A rate count of n takes the first n; e.g. n = 3 yields off
        // day, push and rd. A count above ten adds a null entry for each index past 9.
        if (authDataHandler.rateCount() > 0) {
            for (i in 0 until authDataHandler.rateCount()) {
                // Each entry takes its arguments in the order label, original value, new value,
                // detail, changed flag, all read from the same overtime item.
                val rateItem = when (i) {
                    0 -> PostOtRequestRateItem(
                        context.getString(R.string.offday),
                        items[position]!!.offDayValue,
                        items[position]!!.offDayNewValue,
                        items[position]!!.offDayDetail,
                        items[position]!!.offDayChanged
                    )
                    1 -> PostOtRequestRateItem(
                        context.getString(R.string.push),
                        items[position]!!.pushValue,
                        items[position]!!.pushNewValue,
                        items[position]!!.pushDetail,
                        items[position]!!.pushChanged
                    )
                    2 -> PostOtRequestRateItem(
                        context.getString(R.string.rd),
                        items[position]!!.rdValue,
                        items[position]!!.rdNewValue,
                        items[position]!!.rdDetail,
                        items[position]!!.rdChanged
                    )
                    3 -> PostOtRequestRateItem(
                        context.getString(R.string.ph),
                        items[position]!!.phValue,
                        items[position]!!.phNewValue,
                        items[position]!!.phDetail,
                        items[position]!!.phChanged
                    )
                    4 -> PostOtRequestRateItem(
                        context.getString(R.string.special),
                        items[position]!!.specialValue,
                        items[position]!!.specialNewValue,
                        items[position]!!.specialDetail,
                        items[position]!!.specialChanged
                    )
                    5 -> PostOtRequestRateItem(
                        context.getString(R.string.phonhs),
                        items[position]!!.phOnHsValue,
                        items[position]!!.phOnHsNewValue,
                        items[position]!!.phOnHsDetail,
                        items[position]!!.phOnHsChanged
                    )
                    6 -> PostOtRequestRateItem(
                        context.getString(R.string.phonrd),
                        items[position]!!.phOnRdValue,
                        items[position]!!.phOnRdNewValue,
                        items[position]!!.phOnRdDetail,
                        items[position]!!.phOnRdChanged
                    )
                    7 -> PostOtRequestRateItem(
                        context.getString(R.string.phswdhs),
                        items[position]!!.phSwdHsValue,
                        items[position]!!.phSwdHsNewValue,
                        items[position]!!.phSwdHsDetail,
                        items[position]!!.phSwdHsChanged
                    )
                    8 -> PostOtRequestRateItem(
                        context.getString(R.string.sdeotphdwh),
                        items[position]!!.sdeotPhdwhValue,
                        items[position]!!.sdeotPhdwhNewValue,
                        items[position]!!.sdeotPhdwhDetail,
                        items[position]!!.sdeotPhdwhChanged
                    )
                    9 -> PostOtRequestRateItem(
                        context.getString(R.string.normal),
                        items[position]!!.normalValue,
                        items[position]!!.normalNewValue,
                        items[position]!!.normalDetail,
                        items[position]!!.normalChanged

                    )
                    else -> null
                }
                list.add(rateItem)
            }
        } else {
            // Without a rate count, the first four rate types are shown
            for (i in 0 until 4) {
                // Same mapping as the first four slots above, so a non-positive count yields off
                // day, push, rd and ph.
                val rateItem = when (i) {
                    0 -> PostOtRequestRateItem(
                        context.getString(R.string.offday),
                        items[position]!!.offDayValue,
                        items[position]!!.offDayNewValue,
                        items[position]!!.offDayDetail,
                        items[position]!!.offDayChanged
                    )
                    1 -> PostOtRequestRateItem(
                        context.getString(R.string.push),
                        items[position]!!.pushValue,
                        items[position]!!.pushNewValue,
                        items[position]!!.pushDetail,
                        items[position]!!.pushChanged
                    )
                    2 -> PostOtRequestRateItem(
                        context.getString(R.string.rd),
                        items[position]!!.rdValue,
                        items[position]!!.rdNewValue,
                        items[position]!!.rdDetail,
                        items[position]!!.rdChanged
                    )
                    3 -> PostOtRequestRateItem(
                        context.getString(R.string.ph),
                        items[position]!!.phValue,
                        items[position]!!.phNewValue,
                        items[position]!!.phDetail,
                        items[position]!!.phChanged
                    )
                    else -> null
                }
                list.add(rateItem)
            }
        }
        // A new nested adapter and horizontal layout manager are created on every bind, so the
        // strip never keeps entries from an earlier bind.
        val adapter =  DetailAdapter(context)
        val layoutManager = LinearLayoutManager(
            viewHolder.binding.rvRate.context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        viewHolder.binding.rvRate.layoutManager = layoutManager
        // Tells the nested RecyclerView that its own size does not depend on its adapter's
        // contents.
        viewHolder.binding.rvRate.setHasFixedSize(true)
        viewHolder.binding.rvRate.adapter = adapter
        // The list is set after the adapter is attached, so the notifyDataSetChanged call below is
        // what makes the strip show it.
        adapter.items = list
        adapter.context = context
        adapter.notifyDataSetChanged()
    }

    /**
     * Holds the row binding; item is reassigned to the bound overtime item on every bind.
     */
    class ItemViewHolder(val binding: ItemOvertimeRequestBinding) :
        RecyclerView.ViewHolder(binding.root) {

        var item: OvertimeRequestItem? = null
    }

    /**
     * Inflates a row without attaching it to the parent, as RecyclerView attaches it itself.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        val binding = ItemOvertimeRequestBinding.inflate(inflater, parent, false)

        return ItemViewHolder(
            binding
        )
    }

    /**
     * Replaces the list and the context, then refreshes every row; later binds use the new context
     * for rate labels and nested adapters.
     */
    fun updateItems(context: Context, listPostOTRequestsItemModel: ArrayList<OvertimeRequestItem>) {
        this.items = listPostOTRequestsItemModel
        this.context = context
        notifyDataSetChanged()
    }
}
