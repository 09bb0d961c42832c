/*
 * Binds each leave request to one history row: employee name, date label, either a short-leave
 * duration or a day count, an avatar loaded with Picasso, and from/to dates, plus start/end times
 * for short leave. AppPreferences and FormatSelector come from the DI container that closestDI
 * finds on the constructor context. Every bind reads them for colours, the image URL and date
 * formatting. setItems replaces the list and redraws all rows.
 */
package adapters

import com.squareup.picasso.RequestCreator
import com.squareup.picasso.Picasso
import org.kodein.di.instance
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ShortLeaveHistoryItemBinding
import app.prefs.AppPreferences
import app.support.SdkVersionProvider
import app.util.DateHelper
import app.util.FormatSelector
import app.util.pillOutlined
import app.leave.viewmodel.CalenderLeaveModel
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.DIContext
import org.kodein.di.DITrigger
import org.kodein.di.android.closestDI
import org.kodein.type.generic

class RequestListAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {
    var context: Context
    var items: ArrayList<CalenderLeaveModel>
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val requestViewHolder = holder as RequestViewHolder
        val request = items[position]

        holder.binding.employeeNameText.text = request?.employeeName
        val dateText = request?.dateLabel
        requestViewHolder.binding.dateLabelText.text = dateText

        // Both branches set the visibility of both layouts, so a recycled holder never keeps the
        // previous row's mix; INVISIBLE keeps the day-count space, while GONE collapses the
        // short-leave layout.
        if (request!!.isShortLeave){
            val time = request.shortLeaveDuration
            holder.binding.durationText.text = time
            holder.binding.shortLeaveLayout.visibility = View.VISIBLE
            holder.binding.dayCountLayout.visibility = View.INVISIBLE
        }else {
            val item = request.dayCount.toString()
            holder.binding.dayCountText.text = item
            holder.binding.shortLeaveLayout.visibility = View.GONE
            holder.binding.dayCountLayout.visibility = View.VISIBLE
        }

        val authData: AppPreferences = authDataHandler
        // Color.parseColor throws IllegalArgumentException unless the stored string is a colour it
        // accepts, such as #RRGGBB or a named colour.
        val primaryColor: Int  = Color.parseColor(authData.primaryColor)

         requestViewHolder.binding.dateLabelText.background= (
                pillOutlined(primaryColor, primaryColor))
        val imageLoader = Picasso.get()
        // Built by plain concatenation: prefix "base/", employeeId 42 and schema code "s1" give
        // "base/42/s1?zf=3x". No separator is added after the prefix.
        val imageUrl: String =
            "${authData.getContentProvider()}${items[position]!!.employeeId}/${authData.getDBSchemaCode()}?zf=3x"
        val imageView = holder.binding.avatarImage

        val requestBuilder: RequestCreator = SdkVersionProvider.buildRequest(
            imageLoader,
            imageUrl,
            R.drawable.avatar,
            R.drawable.avatar
        )
        // fit() resizes the image to the ImageView's measured size and waits for layout if needed;
        // into() then starts the load and cancels any earlier request on that view.
        requestBuilder.fit()

        requestBuilder.into(imageView)
        val messageText: Int  = Color.parseColor(authData.textColor)
        holder.binding.employeeNameText.setTextColor(messageText)
        // Only the last row hides its divider; the else branch restores it on recycled holders.
        if (position == items.size - 1) {
            holder.binding.divider.visibility = View.INVISIBLE
        } else {
            holder.binding.divider.visibility = View.VISIBLE
        }
        // Full-day leave shows fromDate and toDate; short leave shows its own date pair plus start
        // and end times through clockFormatter. Both formatters are nullable and asserted with !!.
        if (!items[position]!!.isShortLeave) {
            holder.binding.fromDateText.text = dateFormatAdapter.dateFormatter!!.formatIsoToUk(
                items[position]!!.fromDate
            )
            holder.binding.toDateText.text = dateFormatAdapter.dateFormatter!!.formatIsoToUk(
                items[position]!!.toDate
            )
        }else {
            holder.binding.fromDateText.text = dateFormatAdapter.dateFormatter!!.formatIsoToUk(
                items[position]!!.shortLeaveFromDate
            )
            holder.binding.toDateText.text = dateFormatAdapter.dateFormatter!!.formatIsoToUk(
                items[position]!!.shortLeaveToDate
            )
            holder.binding.startTimeText.text = dateFormatAdapter.clockFormatter!!.toAmPm(items[position]!!.startTime)
            holder.binding.endTimeText.text = dateFormatAdapter.clockFormatter!!.toAmPm(items[position]!!.endTime)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, itemViewType: Int): RecyclerView.ViewHolder {

            val v = ShortLeaveHistoryItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return RequestViewHolder(v)

    }

    class RequestViewHolder(d: ShortLeaveHistoryItemBinding) :
        RecyclerView.ViewHolder(d.root) {
        val binding: ShortLeaveHistoryItemBinding

        init {
            binding = d
        }
    }


    init {
        items = ArrayList()
        this.context = context
    }

    /**
     * No trigger is set, so the injected properties below resolve lazily on first read, which
     * happens during the first bind.
     */
    override val di: DI by closestDI(context)
    private val authDataHandler: AppPreferences by instance()
    val dateFormatAdapter: FormatSelector by instance()
    override val diTrigger: DITrigger?
        get() = null

    /** Shows [items] (kept, not copied) and rebinds every row. */
    fun setItems(items: ArrayList<CalenderLeaveModel>, context: Context) {
        this.items = items
        this.context = context
        notifyDataSetChanged()
    }
}
