/*
 * Binds RecordModel entries to ItemRowBinding rows, switching between a detail layout and a count
 * layout for each item. onBindViewHolder sets texts and visibility from the model's isDetail flag
 * and tints two text views with the primary and secondary colours from AuthDataHandler. It formats
 * dates and times through DateFormatAdapter and hides the divider under the final row. Both
 * helpers are resolved lazily from the closest Kodein DI of the given context, so they must be
 * bound there before the first bind.
 */
package adapters

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ItemRowBinding
import app.leave.viewmodel.RecordModel
import app.prefs.AuthDataHandler
import app.util.DateFormatAdapter
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.DIContext
import org.kodein.di.DITrigger
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import java.util.ArrayList

class RecordListAdapter(var context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {

    /**
     * Every entry must be non-null when bound, because onBindViewHolder dereferences it with !!,
     * which throws NullPointerException on a null slot.
     */
    var reports = ArrayList<RecordModel?>()

    override val di: DI by closestDI(context)


    override val diTrigger: DITrigger?
        get() = null

    private val authDataHandler: AuthDataHandler by instance()

    private val dateFormatAdapter: DateFormatAdapter by instance()

    override fun getItemCount(): Int {
        return reports.size
    }

    /**
     * Returns -1 for every position, the same value as RecyclerView.NO_ID.
     */
    override fun getItemId(position: Int): Long {
        return -1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = (holder as ItemRowViewHolder)
        val item = reports[position]!!

        // Detail rows show detailText with the price and tag views visible, keeping the header in
        // place but invisible. Count rows show count and remove price and tag from the layout with
        // GONE. Both branches set all three views, since holders are reused across item kinds.
        if (item.isDetail) {
            holder.binding.detailText.text = item.detailText
            holder.binding.priceText.visibility = View.VISIBLE
            holder.binding.tagLayout.visibility = View.VISIBLE
            holder.binding.headerLayout.visibility = View.INVISIBLE
        } else {
            holder.binding.amountText.text = item.count.toString()
            holder.binding.priceText.visibility = View.GONE
            holder.binding.tagLayout.visibility = View.GONE
            holder.binding.headerLayout.visibility = View.VISIBLE
        }

        holder.binding.nameText.text = item.title

        // An empty subtitle is shown as a dash instead of blank text.
        if (item.subtitle == "") {
            holder.binding.titleText.text = "-"
        } else {
            holder.binding.titleText.text = item.subtitle
        }

        val item2 = reports[position]
        holder.binding.noteText.setTextColor(Color.parseColor(authDataHandler.getPrimaryColor()))
        holder.binding.subtitleText.setTextColor(Color.parseColor(authDataHandler.getSecondaryColor()))

        // Only the last row hides its divider, using INVISIBLE so row height stays the same; with
        // 3 items, only position 2 hides it.
        if (position == reports.size - 1) {
            holder.binding.divider.visibility = View.INVISIBLE
        } else {
            holder.binding.divider.visibility = View.VISIBLE
        }

        val d = reports[position]!!.isDetail
        // dateFormatter and clockFormatter are dereferenced with !!, so DateFormatAdapter must
        // hold them before binding. Detail rows use the detail date range plus start and end
        // times; other rows use fromDate and toDate.
        if (d) {
            holder.binding.noteText.text =
                dateFormatAdapter.dateFormatter!!.formatIsoToUk(reports[position]!!.detailFromDate)
            holder.binding.subtitleText.text =
                dateFormatAdapter.dateFormatter!!.formatIsoToUk(reports[position]!!.detailToDate)

            holder.binding.dateText.text =
                dateFormatAdapter.clockFormatter!!.toAmPm(reports[position]!!.startTime)
            holder.binding.statusText.text =
                dateFormatAdapter.clockFormatter!!.toAmPm(reports[position]!!.endTime)
        } else {
            holder.binding.noteText.text =
                dateFormatAdapter.dateFormatter!!.formatIsoToUk(reports[position]!!.fromDate)
            holder.binding.subtitleText.text =
                dateFormatAdapter.dateFormatter!!.formatIsoToUk(reports[position]!!.toDate)
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ItemRowViewHolder(binding)
    }

    class ItemRowViewHolder(val binding: ItemRowBinding) : RecyclerView.ViewHolder(binding.root)
}
