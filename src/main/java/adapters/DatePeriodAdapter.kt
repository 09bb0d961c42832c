/*
 * A RecyclerView adapter that lists HourlyLeaveDay entries, one row per item, each showing the
 * start time, the end time and the date. It tints every row with colours from AuthDataHandler.
 * Tapping the start or end time opens a DateTimePickerDialog. The dialog's listener writes the
 * picked value back into the shared items list as an ISO-style string and then reports the row
 * through onItemClickListener. Before binding, items must be filled and the formatters on
 * dateFormatAdapter must be non-null.
 */
package adapters

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import calendar.DateTimePickerDialog
import app.prefs.AuthDataHandler
import app.databinding2.AbstractNotificationBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import app.leave.viewmodel.HourlyLeaveDay
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import app.util.DateFormatAdapter
import app.util.DateHelper
import androidx.core.widget.ImageViewCompat

/**
 * Both collaborators are resolved lazily from the DI container that closestDI finds for the given
 * context.
 */
class DatePeriodAdapter(var context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {
    var items = arrayListOf<HourlyLeaveDay?>()
    override val di by closestDI(context)
    /**
     * Supplies colour strings that Color.parseColor turns into tints; a string it cannot parse
     * throws when the row binds.
     */
    private val authDataHandler by instance<AuthDataHandler>()
    val dateFormatAdapter by instance<DateFormatAdapter>()
    interface OnItemClickListener {
        fun onItemClick(model: HourlyLeaveDay, position: Int)
    }


    /** Held per adapter instance, so setting it on one adapter does not affect any other. */
    public var onItemClickListener: OnItemClickListener? = null

    override fun getItemViewType(position: Int) = 0
    /**
     * Every row reports RecyclerView.NO_ID, so the adapter has no stable ids.
     */
    override fun getItemId(position: Int) = -1L
    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as DateViewHolder).binding.run {
            ImageViewCompat.setImageTintList(iconImage, ColorStateList.valueOf(Color.parseColor(authDataHandler.getIconColor())))
            ImageViewCompat.setImageTintList(badgeImage, ColorStateList.valueOf(Color.parseColor(authDataHandler.getSecondaryIconColor())))
            titleText.setTextColor(Color.parseColor(authDataHandler.getTextColor()))
            messageText.setTextColor(Color.parseColor(authDataHandler.getTextColor()))
            // Only the first row's start time and only the last row's end time can be tapped; with
            // a single item, both can.
            titleText.setEnabled(position == 0)
            messageText.setEnabled(position == items.size - 1)
            // For example, with 3 items row 0 shows only the top divider, row 2 only the bottom
            // one and row 1 neither; a lone row shows both.
            if (items.size > 1) {
                when {
                    position == 0 -> {
                        topDivider.visibility = View.VISIBLE
                        bottomDivider.visibility = View.GONE
                    }
                    position == items.size - 1 -> {
                        topDivider.visibility = View.GONE
                        bottomDivider.visibility = View.VISIBLE
                    }
                    else -> {
                        topDivider.visibility = View.GONE
                        bottomDivider.visibility = View.GONE
                    }
                }
            } else {
                topDivider.visibility = View.VISIBLE
                bottomDivider.visibility = View.VISIBLE
            }

            var mp = items?.get(position)

            // Stored so a picker listener can report the item later without looking it up again.
            holder.boundItem = items?.get(position)
            // The !! operators mean a null entry or a null formatter throws a NullPointerException
            // during binding.
            titleText.setText(dateFormatAdapter.clockFormatter!!.isoToHourMinute(items?.get(position)!!.startTime))
            messageText.setText(dateFormatAdapter.clockFormatter!!.isoToHourMinute(items?.get(position)!!.endTime))
            var formatedDate = dateFormatAdapter.dateFormatter!!.formatIsoToUk(items?.get(position)!!.date)!!
            timeText.setText(formatedDate)

            // Set the initial date and time in the DateTimePickerDialog
            val startDate: Calendar = Calendar.getInstance()
            // The picker opens on the stored times, parsed with the same ISO format that the
            // listeners write back.
            startDate.setTime(DateHelper.getIsoFormat().parse(items.get(position)!!.startTime)!!)
            val endDate: Calendar = Calendar.getInstance()
            endDate.setTime(DateHelper.getIsoFormat().parse(items.get(position)!!.endTime)!!)

            // The position is captured at bind time and passed to the listener, which uses it to
            // pick the entry to update.
            titleText.setOnClickListener {
                DateTimePickerDialog(context, StartDateListener(holder, this@DatePeriodAdapter, position)).apply { selectedDate = startDate }.show()
            }

            messageText.setOnClickListener {
                DateTimePickerDialog(context, EndDateListener(holder, this@DatePeriodAdapter, position)).apply { selectedDate = endDate }.show()
            }


        }
    }

    class EndDateListener(
        private val holder: DateViewHolder,
        private val owner: DatePeriodAdapter,
        private val position: Int
    ) : DateTimePickerDialog.OnDateTimeSetListener {
        /**
         * Updates the visible label first, then overwrites endTime on the shared item, and only
         * then notifies. If boundItem is null, the early return skips the callback, but the item
         * has already changed.
         */
        override fun onDateTimeSet(date: Calendar, hourOfDay: Int, minute: Int) {
            holder.binding.messageText.text = owner.dateFormatAdapter.clockFormatter!!.toAmPm(
                DateHelper.formatTime(hourOfDay, minute)
            )
            // Builds the stored value from the picked calendar day, a literal T, the time from
            // DateHelper.formatTime and a fixed ":00" for seconds.
            owner.items.get(position)!!.endTime = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                .format(date!!.getTime()) + "T" +
                DateHelper.formatTime(hourOfDay, minute) + ":" + "00"
            owner.onItemClickListener?.onItemClick(holder.boundItem ?: return, position)
        }
    }

    class StartDateListener(
        private val holder: DateViewHolder,
        private val owner: DatePeriodAdapter,
        private val position: Int
    ) : DateTimePickerDialog.OnDateTimeSetListener {
        /**
         * Mirrors EndDateListener, but updates titleText and startTime.
         */
        override fun onDateTimeSet(date: Calendar, hourOfDay: Int, minute: Int) {
            holder.binding.titleText.text = owner.dateFormatAdapter.clockFormatter!!.toAmPm(
                DateHelper.formatTime(hourOfDay, minute)
            )
            owner.items.get(position)!!.startTime = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                .format(date!!.getTime()) + "T" +
                DateHelper.formatTime(hourOfDay, minute) + ":" + "00"
            owner.onItemClickListener?.onItemClick(holder.boundItem ?: return, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The row is inflated without attaching it to the parent, because RecyclerView adds it
        // itself.
        val binding = AbstractNotificationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DateViewHolder(binding)
    }

    class DateViewHolder(val binding: AbstractNotificationBinding) : RecyclerView.ViewHolder(binding.root) {
        var boundItem: HourlyLeaveDay? = null
    }

}
