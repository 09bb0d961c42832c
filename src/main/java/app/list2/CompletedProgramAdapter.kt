/*
 * Binds ProgramData entries into list_item_training_program cards held by ItemViewHolder. The
 * caller fills items and notifies the adapter. Each bind writes the item's names, split date, time
 * range and attended header, then tints views with colors read from AuthDataHandler.
 * AuthDataHandler and DateFormatAdapter are resolved lazily from the Kodein container that
 * closestDI finds through the given context. Each card's click goes to CompletedItemClickListener
 * along with this adapter and the holder.
 */
package app.list2

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.obladex.hcmv3.R
import app.attendance.ProgramData
import app.binding.list.ProfileCardBinding
import app.prefs.AuthDataHandler
import app.util.ColorVariant
import app.util.DateFormatAdapter
import app.util.DateHelper
import app.util.leftCornersRounded
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class CompletedProgramAdapter(
    context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {
    var context: Context = context

    override val di: org.kodein.di.DI by closestDI(context)

    private val authDataHandler: AuthDataHandler by instance()

    private val dateFormatAdapter: DateFormatAdapter by instance()

    interface OnItemClickListener {
        fun onItemClick(item: ProgramData?)
    }

    /** Held per adapter instance, so setting it on one list does not affect any other. */
    @JvmField
    var listener: OnItemClickListener? = null

    class ItemViewHolder(
        val binding: ProfileCardBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        @JvmField
        var item: ProgramData? = null
    }

    var items = arrayListOf<ProgramData?>()
    override fun getItemCount() = items.count()

    /**
     * Every position reports -1, RecyclerView's NO_ID, so the adapter offers no stable ids.
     */
    override fun getItemId(position: Int) = -1L

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var holder = holder as ItemViewHolder
        var item = items[position]

        val binding = holder.binding
        // A null entry in items throws here. The fields are placed as they stand: trainingName
        // goes in priceText and instituteName in titleText.
        binding.priceText.text = item!!.trainingName
        binding.titleText.text = item.instituteName
        // The date goes through monthDayYearToIso once for each of the two fields, giving a month
        // abbreviation in detailText and the day of month in subtitleText.
        binding.detailText.text = DateHelper.toMonthAbbrev(
            DateHelper.monthDayYearToIso(item.date)
        )
        binding.subtitleText.text =
            DateHelper.toDayOfMonth(
                DateHelper.monthDayYearToIso(item.date)
            )
        holder.item = items[position]
        // The badge reads "start - end", both formatted by clockFormatter, which must be set or
        // the bind throws.
        binding.badgeText.text = "${
            dateFormatAdapter.clockFormatter!!.toDisplayTime(item.time)
        } - ${
            dateFormatAdapter
                .clockFormatter!!
                .toDisplayTime(item.endTime)
        }"

        // Color.parseColor throws IllegalArgumentException if the stored custom color 2 string
        // can't be parsed. The scaled color fills both the divider and the footer.
        val dividerColor = ColorVariant.scaleAlpha(
            Color.parseColor(authDataHandler.getCustomColor2()),
            0.1f
        )
        // Both branches are needed because holders are recycled: without the else, a card reused
        // from an attended item would keep its header visible.
        if(item.attended) {
            binding.headerLayout.visibility = View.VISIBLE
        }
        else {
            binding.headerLayout.visibility = View.GONE
        }
        binding.imageView.setImageTintList(
            ColorStateList.valueOf(Color.parseColor(authDataHandler.getCustomColor2()))
        )
        binding.dividerView.setBackgroundColor(dividerColor)
        binding.priceText.setTextColor(Color.parseColor(authDataHandler.getCustomColor2()))
        binding.footerLayout.background = leftCornersRounded(
            dividerColor
        )
        binding.root.setOnClickListener(CompletedItemClickListener(
            this@CompletedProgramAdapter,
            holder,
            0
        ))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding: ProfileCardBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.list_item_training_program,
            parent, false
        )
        return ItemViewHolder(
            binding
        )
    }
}
