/*
 * Displays team leave summaries as rows with an avatar, a coloured pill subtitle, dates, and
 * either a count or a detail block. onCreateViewHolder inflates ItemProfileSummaryBinding, and
 * onBindViewHolder fills it from TeamLeaveSummaryModel, choosing views and date fields by
 * isDetail. Colours and the avatar address come from AuthDataHandler, and formatting comes from
 * DateFormatAdapter. Both are injected lazily from the closest Kodein DI of the context. The
 * avatar is requested through Picasso into avatarView on each bind.
 */
package adapters

import app.support.SdkVersionProvider
import com.squareup.picasso.Picasso
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ItemProfileSummaryBinding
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

class TeamLeaveCalendarAdapter(var context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {

    /**
     * Backing list for the rows; entries must be non-null at bind time, since report!! and
     * reports[position]!! throw on null.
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

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = (holder as ReportViewHolder)
        val report = reports[position]
        holder.binding.roleView.text = report?.title
        holder.binding.emailView.text = report?.subtitle

        // Detail items show detailText and keep the count area laid out but invisible; count items
        // remove the details block with GONE. Each branch sets both visibilities, because a reused
        // holder may carry the other state.
        if (report!!.isDetail) {
            holder.binding.statusView.text = report.detailText
            holder.binding.detailsLayout.visibility = View.VISIBLE
            holder.binding.countLayout.visibility = View.INVISIBLE
        } else {
            holder.binding.countView.text = report.count.toString()
            holder.binding.detailsLayout.visibility = View.GONE
            holder.binding.countLayout.visibility = View.VISIBLE
        }

        // The primary colour serves as both fill and outline of emailView's pill; Color.parseColor
        // throws IllegalArgumentException if the stored string is not a colour it can parse.
        holder.binding.emailView.background = pillOutlined(
            Color.parseColor(authDataHandler.getPrimaryColor()),
            Color.parseColor(authDataHandler.getPrimaryColor())
        )

        val placeholderResId = R.drawable.ic_goal_placeholder
        // The avatar address is the content provider prefix, the employee id, a slash, the schema
        // code and a fixed query; for example, prefix P, id 42 and code S give P42/S?zf=3x. The
        // same placeholder drawable is passed for both drawable arguments.
        SdkVersionProvider.buildRequest(
            Picasso.get(),
            "${authDataHandler.getContentProvider()}${reports[position]!!.employeeId}/${authDataHandler.getDBSchemaCode()}?zf=3x",
            placeholderResId,
            placeholderResId
        ).apply {
            // the avatar view (CircleImageView) draws it round
        }
            .into(holder.binding.avatarView)

        // The secondary colour string is parsed on every bind, so an unparseable value throws here
        // as well.
        holder.binding.roleView.setTextColor(Color.parseColor(authDataHandler.getSecondaryColor()))

        // Only the final row hides its divider, and INVISIBLE keeps its space, so all rows stay
        // the same height.
        if (position == reports.size - 1) {
            holder.binding.divider.visibility = View.INVISIBLE
        } else {
            holder.binding.divider.visibility = View.VISIBLE
        }

        val d = reports[position]!!.isDetail
        // Detail rows take the detail dates and the start and end times; count rows take badgeDate
        // and subtitleDate. Both formatters are dereferenced with !!, so they must exist before
        // binding.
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

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemProfileSummaryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ReportViewHolder(binding)
    }

    class ReportViewHolder(val binding: ItemProfileSummaryBinding) :
        RecyclerView.ViewHolder(binding.getRoot())
}
