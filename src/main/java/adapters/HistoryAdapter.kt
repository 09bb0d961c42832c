/*
 * Binds CalenderLeaveModel entries to rows inflated from UserBinding. Each row has a title, a
 * subtitle, a remote avatar and a date range. The showDetail flag of each entry picks one of two
 * row shapes, and onBindViewHolder tests it twice: first for the layouts and the count or detail
 * text, then for which dates and times to format. Colors and the avatar URL parts come from
 * AuthDataHandler, and date and time text comes from DateFormatAdapter; both are resolved through
 * the Kodein container nearest the context. setItems swaps in a new list and rebinds every row.
 */
package adapters

import app.support.SdkVersionProvider
import com.squareup.picasso.Picasso
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.databinding2.UserBinding
import app.leave.viewmodel.CalenderLeaveModel
import app.prefs.AuthDataHandler
import app.util.DateFormatAdapter
import app.util.pillOutlined
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

/**
 * HistoryAdapter — RecyclerView adapter for leave history items.
 */
class HistoryAdapter(var context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {

    override val di: DI by closestDI(context)

    /**
     * Backing list read by getItemCount and onBindViewHolder. setItems replaces the reference
     * rather than editing it.
     */
    var items = ArrayList<CalenderLeaveModel>()

    // DI-injected auth data handler and date formatter, accessed lazily.
    private val authDataHandler: AuthDataHandler by instance()
    val dateFormatAdapter: DateFormatAdapter by instance()

    /**
     * This is the only holder type onCreateViewHolder creates, so onBindViewHolder can cast
     * without checking the view type.
     */
    class HistoryHolder(val binding: UserBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as HistoryHolder
        val v = items[position]
        val b = h.binding

        b.nameText.text = v.title
        b.genderText.text = v.subtitle

        // When true, the header is made INVISIBLE rather than GONE, so it keeps its space while
        // the details layout shows. When false, the details layout is removed from the layout
        // entirely.
        val isGrouped = v.showDetail
        b.detailsLayout.visibility = if (isGrouped) android.view.View.VISIBLE else android.view.View.GONE
        b.headerLayout.visibility = if (isGrouped) android.view.View.INVISIBLE else android.view.View.VISIBLE

        if (isGrouped) {
            b.phoneText.text = v.detailText
        } else {
            b.cityText.text = v.count.toString()
        }

        // Color.parseColor throws IllegalArgumentException if the stored secondary color string
        // cannot be parsed, which fails the whole bind. The same color is passed for both
        // arguments.
        b.genderText.background =
                pillOutlined(
                        Color.parseColor(authDataHandler.getSecondaryColor()),
                        Color.parseColor(authDataHandler.getSecondaryColor())
                )

        // The URL is the content provider prefix, then the photo id, a slash, the schema code and
        // a fixed query. For example, prefix P, id 42 and code S give P42/S?zf=3x. The same
        // drawable is passed for both resource arguments.
        val request = SdkVersionProvider.buildRequest(
                Picasso.get(),
                "${authDataHandler.getContentProvider()}${items[position].photoId}/${authDataHandler.getDBSchemaCode()}?zf=3x",
                R.drawable.ic_app_icon_lite,
                R.drawable.ic_app_icon_lite
        )
        request.noFade()
        request.into(b.avatarImage)

        b.nameText.setTextColor(Color.parseColor(authDataHandler.getPrimaryColor()))

        // Detail rows show start and end dates plus start and end times. Other rows show only
        // fromDate and toDate. Each !! throws NullPointerException if that formatter is unset.
        if (items[position].showDetail) {
            b.badgeText.text = dateFormatAdapter.dateFormatter!!.formatIsoToUk(items[position].startDate)
            b.titleText.text = dateFormatAdapter.dateFormatter!!.formatIsoToUk(items[position].endDate)
            b.emailText.text = dateFormatAdapter.clockFormatter!!.toAmPm(items[position].startTime)
            b.ageText.text = dateFormatAdapter.clockFormatter!!.toAmPm(items[position].endTime)
        } else {
            b.badgeText.text = dateFormatAdapter.dateFormatter!!.formatIsoToUk(items[position].fromDate)
            b.titleText.text = dateFormatAdapter.dateFormatter!!.formatIsoToUk(items[position].toDate)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        val binding: UserBinding = UserBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HistoryHolder(binding)
    }

    /** Shows the day's leaves (kept, not copied) and rebinds every row. */
    @Suppress("UNCHECKED_CAST")
    fun setItems(items: ArrayList<CalenderLeaveModel?>, context: Context) {
        // The caller and the adapter share this list afterwards, so the caller's later edits show
        // on the next count or bind.
        this.items = items as ArrayList<CalenderLeaveModel>
        this.context = context
        notifyDataSetChanged()
    }
}
