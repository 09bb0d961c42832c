/*
 * Lists team leave summaries in CoverPerson rows and lets a caller react when a row's icon is
 * tapped. onBindViewHolder fills the row from TeamLeaveSummaryModel and chooses the detail or
 * count block by isDetail. It styles the email pill and title from AuthDataHandler colours, loads
 * the avatar with Picasso and formats dates through DateFormatAdapter. Each holder keeps the model
 * it last bound in its report field, and the icon's click handler reads that field when tapped and
 * passes it to clickListener. Dependencies are resolved lazily from the closest Kodein DI of the
 * given context.
 */
package adapters

import app.support.SdkVersionProvider
import com.squareup.picasso.Picasso
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.StateListDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.CoverPerson as ItemProfileBinding
import app.leave.viewmodel.TeamLeaveSummaryModel
import app.prefs.AuthDataHandler
import app.util.DateFormatAdapter
import app.util.pillOutlined
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.DIContext
import org.kodein.di.DITrigger
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import java.util.ArrayList

/**
 * Same model and layout logic as TeamLeaveCalendarAdapter, plus a click target on iconView that reports
 * the bound model.
 */
class TeamLeaveSummaryAdapter(var context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {

    /**
     * Row models; each entry must be non-null when bound, since report!! and reports[position]!!
     * throw NullPointerException.
     */
    var reports = ArrayList<TeamLeaveSummaryModel?>()

    override val di: DI by closestDI(context)


    override val diTrigger: DITrigger?
        get() = null

    private val authDataHandler: AuthDataHandler by instance()

    private val dateFormatAdapter: DateFormatAdapter by instance()

    override fun getItemCount(): Int {
        return reports.size
    }

    /**
     * Every position reports -1, which equals RecyclerView.NO_ID.
     */
    override fun getItemId(position: Int): Long {
        return -1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = (holder as LeaveRowViewHolder)
        val report = reports[position]

        // Detail items show detailText with the count area invisible; count items drop the details
        // block with GONE. Both branches set both views because holders are recycled across item
        // kinds.
        if (report!!.isDetail) {
            holder.binding.statusView.text = report.detailText
            holder.binding.detailsLayout.visibility = View.VISIBLE
            holder.binding.countLayout.visibility = View.INVISIBLE
        } else {
            holder.binding.countView.text = report.count.toString()
            holder.binding.detailsLayout.visibility = View.GONE
            holder.binding.countLayout.visibility = View.VISIBLE
        }

        holder.binding.emailView.text = report.subtitle
        holder.binding.titleView.text = report.title

        // Stored on the holder so that the icon handler, which reads holder.report at click time
        // instead of capturing a value, reports the model the row currently shows.
        holder.report = reports[position]

        // The same primary colour is used for fill and outline; Color.parseColor throws
        // IllegalArgumentException on a colour string it cannot parse.
        val drawable: StateListDrawable = pillOutlined(
            Color.parseColor(authDataHandler.getPrimaryColor()),
            Color.parseColor(authDataHandler.getPrimaryColor())
        )
        holder.binding.emailView.background = drawable
        holder.binding.titleView.setTextColor(Color.parseColor(authDataHandler.getSecondaryColor()))

        // The avatar address is the content provider prefix, the employee id, a slash, the schema
        // code and a fixed query; for prefix P, id 7 and code S it becomes P7/S?zf=3x. The
        // placeholder drawable fills both drawable arguments.
        SdkVersionProvider.buildRequest(
            Picasso.get(),
            "${authDataHandler.getContentProvider()}${reports[position]!!.employeeId}/${authDataHandler.getDBSchemaCode()}?zf=3x",
            R.drawable.ic_goal_placeholder,
            R.drawable.ic_goal_placeholder
        ).apply {
            // the avatar view (CircleImageView) draws it round
        }
            .into(holder.binding.avatarView)

        // clickListener is read at click time, so while it is null a click does nothing.
        holder.binding.iconView.setOnClickListener {
            clickListener?.onItemClick(holder.report)
        }

        // Only the last row hides its separator, and INVISIBLE keeps its space; with 5 items, only
        // position 4 is hidden.
        if (position == reports.size - 1) {
            holder.binding.separator.visibility = View.INVISIBLE
        } else {
            holder.binding.separator.visibility = View.VISIBLE
        }

        val d = reports[position]!!.isDetail
        // Detail rows format badgeDetailDate, subtitleDetailDate and the start and end times;
        // count rows format badgeDate and subtitleDate. dateFormatter and clockFormatter are
        // dereferenced with !!, so DateFormatAdapter must hold them before binding.
        if (d) {
            holder.binding.badgeView.text =
                dateFormatAdapter.dateFormatter!!.formatIsoToUk(reports[position]!!.badgeDetailDate)
            holder.binding.subtitleView.text =
                dateFormatAdapter.dateFormatter!!.formatIsoToUk(reports[position]!!.subtitleDetailDate)

            holder.binding.dateView.text =
                dateFormatAdapter.clockFormatter!!.toAmPm(reports[position]!!.startTime)
            holder.binding.nameView.text =
                dateFormatAdapter.clockFormatter!!.toAmPm(reports[position]!!.endTime)
        } else {
            holder.binding.badgeView.text =
                dateFormatAdapter.dateFormatter!!.formatIsoToUk(reports[position]!!.badgeDate)
            holder.binding.subtitleView.text =
                dateFormatAdapter.dateFormatter!!.formatIsoToUk(reports[position]!!.subtitleDate)
        }

    }

    /**
     * Callback for icon taps; its parameter is nullable to match the holder's report field that is
     * passed to it.
     */
    interface OnItemClickListener {
        fun onItemClick(model: TeamLeaveSummaryModel?)
    }

    /** Held per adapter instance, so setting it on one adapter does not affect any other. */
    var clickListener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemProfileBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return LeaveRowViewHolder(binding)
    }

    /**
     * report starts as null and is replaced on every bind, before the click handler can read it.
     */
    class LeaveRowViewHolder(val binding: ItemProfileBinding) : RecyclerView.ViewHolder(binding.getRoot()) {
        var report: TeamLeaveSummaryModel? = null
    }

}
