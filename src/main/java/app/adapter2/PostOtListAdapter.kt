/*
 * Binds one card per posted overtime record, showing date, shift, up to two in/out pairs, remarks,
 * a selection checkbox and an edit button. Every bind also builds a new horizontal
 * PostOtDetailAdapter for that record's rate list. The number of rates shown comes from a stored
 * count. Every color comes from the injected AuthDataHandler. Callers replace the data through
 * setItems, which also swaps the context used for string lookups and nested adapters.
 */
package app.adapter2

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.approval.ItemBindingBase
import app.overtime.PostOtRequestItemModel
import app.overtime.PostOtRequestItemRate
import app.prefs.AuthDataHandler
import app.util.ColorVariant
import app.util.DateFormatAdapter
import app.util.DateHelper
import app.util.bottomLeftRounded
import app.util.bottomRightRounded
import app.util.topLeftRounded
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class PostOtListAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {

    override val di: DI by closestDI(context)

    val authDataHandler: AuthDataHandler by instance()

    private val dateFormatAdapter: DateFormatAdapter by instance()

    var context: Context = context
    var items: ArrayList<PostOtRequestItemModel?> = arrayListOf()

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Always NO_ID, so rows carry no stable identity. RecyclerView matches them by position only.
     */
    override fun getItemId(position: Int): Long {
        return RecyclerView.NO_ID
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val binding = ItemBindingBase.inflate(LayoutInflater.from(parent.context), parent, false)

        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // Marking the holder non-recyclable on each bind keeps RecyclerView from reusing it for
        // another position while the flag stays false.
        holder.setIsRecyclable(false)

        val itemViewHolder = holder as ItemViewHolder
        val item = items[position]
        val binding = itemViewHolder.binding

        binding.shiftNameText.text = item?.shiftName
        val dayText = DateHelper.toWeekdayAbbrev(item?.date)
        val day = binding.dayText
        day.text = dayText

        val dayofmonth = binding.dayOfMonthText
        dayofmonth.text = DateHelper.toDayOfMonth(item?.date)
        // Remarks are hidden only for an empty string or the literal text "null". A real null
        // fails both comparisons, so it takes the else branch and shows the remarks row with null
        // text.
        if (item?.remarks == "" || item?.remarks == "null") {
            binding.remarksText.visibility = View.GONE
            binding.remarksDivider.visibility = View.GONE
        } else {
            binding.remarksText.text = item?.remarks

            binding.remarksText.visibility = View.VISIBLE
            binding.remarksDivider.visibility = View.VISIBLE
        }

        // The entry must be non-null from here on. Both branches leave the checkbox enabled, so
        // the model's selected flag alone decides the checked state.
        if (item!!.selected) {
            binding.selectCheckBox.isEnabled = true
            binding.selectCheckBox.isChecked = true
        } else {
            item.selected = false
            binding.selectCheckBox.isEnabled = true
            binding.selectCheckBox.isChecked = false
        }

        // The holder keeps the current model so the listeners built from it below can read and
        // change that record.
        itemViewHolder.item = items[position]

        // clockFormatter must be non-null. Each of the four times is an ISO string turned into
        // hour and minute text.
        binding.inTimeText.text = dateFormatAdapter.clockFormatter!!.isoToHourMinute(items[position]!!.inTime)

        binding.outTimeText.text = dateFormatAdapter.clockFormatter!!.isoToHourMinute(items[position]!!.outTime)

        binding.inTime2Text.text = dateFormatAdapter.clockFormatter!!.isoToHourMinute(items[position]!!.inTime2)

        binding.outTime2Text.text = dateFormatAdapter.clockFormatter!!.isoToHourMinute(items[position]!!.outTime2)

        dayofmonth.setTextColor(Color.parseColor(authDataHandler.textColor))
        day.setTextColor(Color.parseColor(authDataHandler.textColor))
        binding.shiftNameText.setTextColor(Color.parseColor(authDataHandler.textColor))

        binding.inTimeText.setTextColor(Color.parseColor(authDataHandler.textColor))
        binding.outTimeText.setTextColor(Color.parseColor(authDataHandler.textColor))
        binding.inTime2Label.setTextColor(Color.parseColor(authDataHandler.secondaryColor))
        binding.outTime2Label.setTextColor(Color.parseColor(authDataHandler.secondaryColor))
        binding.inTime2Text.setTextColor(Color.parseColor(authDataHandler.textColor))
        binding.outTime2Text.setTextColor(Color.parseColor(authDataHandler.textColor))
        binding.timeLabel.setTextColor(Color.parseColor(authDataHandler.secondaryColor))
        binding.divider.setBackgroundColor(Color.parseColor(authDataHandler.secondaryColor))
        binding.remarksText.setTextColor(Color.parseColor(authDataHandler.textColor))

        // The date box takes the theme color. The two lower panels take the accent and theme
        // colors with their alpha scaled by 0.1, giving faint tints.
        binding.dateBox.setBackground(
            topLeftRounded(Color.parseColor(authDataHandler.themeColor)),
        )

        binding.leftPanel.setBackground(
            bottomLeftRounded(ColorVariant.scaleAlpha(Color.parseColor(authDataHandler.accentColor), 0.1f)),
        )
        binding.rightPanel.setBackground(
            bottomRightRounded(ColorVariant.scaleAlpha(Color.parseColor(authDataHandler.themeColor), 0.1f)),
        )

        // The second in/out pair is hidden only when both times hold the empty placeholder date
        if (items[position]!!.inTime2 == "1901-01-01T00:00:00") {
            // If inTime2 is the placeholder but outTime2 is not, the second pair's labels and
            // divider stay visible.
            if (items[position]!!.outTime2 == "1901-01-01T00:00:00") {
                binding.inTime2Label.visibility = View.GONE
                binding.outTime2Label.visibility = View.GONE
                binding.secondShiftDivider.visibility = View.GONE
            } else {
                binding.inTime2Label.visibility = View.VISIBLE
                binding.outTime2Label.visibility = View.VISIBLE
                binding.secondShiftDivider.visibility = View.VISIBLE
            }
        } else {
            binding.inTime2Label.visibility = View.VISIBLE
            binding.outTime2Label.visibility = View.VISIBLE
            binding.secondShiftDivider.visibility = View.VISIBLE
        }

        // Listeners are attached only after the checked state has been set. This way the listener
        // created in this bind does not react to that setup.
        binding.selectCheckBox.setOnCheckedChangeListener(PostOtCheckListener(itemViewHolder))
        // The click listener captures the position at bind time, so a later change to the list
        // needs a rebind for the position to stay right.
        val listener = PostOtEditClickListener(itemViewHolder, position)
        binding.editButton.setOnClickListener(listener)

        // A new nested adapter and rate list are built on every bind, so no rate state carries
        // over between rows.
        val listDetails = arrayListOf<PostOtRequestItemRate?>()
        val adapter = PostOtDetailAdapter(context)
        val recyclerView = binding.rateList

        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = adapter

        // The count is read from storage under a key taken from a string resource, with 0 as the
        // default. Indices 0 to 8 map to rates 1 to 9, and index 9 maps to rate 10 under the
        // estimate label. Indices beyond 9 add null entries. For example, a count of 12 gives ten
        // rates and two nulls.
        if (authDataHandler.storage.getInt(context.getString(R.string.visible_ot_rate_count), 0) > 0) {
            for (i in 0 until authDataHandler.storage.getInt(context.getString(R.string.visible_ot_rate_count), 0)) {
                when (i) {
                    0 -> listDetails.add(PostOtRequestItemRate(context.getString(R.string.overtime_request), item.overtimeRate1, item.overtimeRate1Requested, item.overtimeRate1Changed))
                    1 -> listDetails.add(PostOtRequestItemRate(context.getString(R.string.overtime_request_2), item.overtimeRate2, item.overtimeRate2Requested, item.overtimeRate2Changed))
                    2 -> listDetails.add(PostOtRequestItemRate(context.getString(R.string.overtime_request_3), item.overtimeRate3, item.overtimeRate3Requested, item.overtimeRate3Changed))
                    3 -> listDetails.add(PostOtRequestItemRate(context.getString(R.string.overtime_request_4), item.overtimeRate4, item.overtimeRate4Requested, item.overtimeRate4Changed))
                    4 -> listDetails.add(PostOtRequestItemRate(context.getString(R.string.overtime_request_5), item.overtimeRate5, item.overtimeRate5Requested, item.overtimeRate5Changed))
                    5 -> listDetails.add(PostOtRequestItemRate(context.getString(R.string.overtime_request_6), item.overtimeRate6, item.overtimeRate6Requested, item.overtimeRate6Changed))
                    6 -> listDetails.add(PostOtRequestItemRate(context.getString(R.string.overtime_request_7), item.overtimeRate7, item.overtimeRate7Requested, item.overtimeRate7Changed))
                    7 -> listDetails.add(PostOtRequestItemRate(context.getString(R.string.overtime_request_8), item.overtimeRate8, item.overtimeRate8Requested, item.overtimeRate8Changed))
                    8 -> listDetails.add(PostOtRequestItemRate(context.getString(R.string.overtime_request_9), item.overtimeRate9, item.overtimeRate9Requested, item.overtimeRate9Changed))
                    9 -> listDetails.add(PostOtRequestItemRate(context.getString(R.string.overtime_request_estimate), item.overtimeRate10, item.overtimeRate10Requested, item.overtimeRate10Changed))
                    else -> listDetails.add(null)
                }
            }
        } else {
            // With no stored count, or a count of zero or less, the first four rates are shown.
            for (i in 0 until 4) {
                if (i == 0) {
                    listDetails.add(PostOtRequestItemRate(context.getString(R.string.overtime_request), item.overtimeRate1, item.overtimeRate1Requested, item.overtimeRate1Changed))
                } else if (i == 1) {
                    listDetails.add(PostOtRequestItemRate(context.getString(R.string.overtime_request_2), item.overtimeRate2, item.overtimeRate2Requested, item.overtimeRate2Changed))
                } else if (i == 2) {
                    listDetails.add(PostOtRequestItemRate(context.getString(R.string.overtime_request_3), item.overtimeRate3, item.overtimeRate3Requested, item.overtimeRate3Changed))
                } else if (i == 3) {
                    listDetails.add(PostOtRequestItemRate(context.getString(R.string.overtime_request_4), item.overtimeRate4, item.overtimeRate4Requested, item.overtimeRate4Changed))
                }
            }
        }

        // The nested adapter gets the built list and this adapter's context, then redraws all its
        // entries.
        adapter.items = listDetails
        adapter.context = context
        adapter.notifyDataSetChanged()
    }

    /**
     * Held per adapter instance, so setting it on one adapter does not affect any other.
     */
    @JvmField var listener: OnImageClickListener? = null

    /**
     * The given list replaces the current one as-is, and the context is replaced as well. A full
     * redraw follows, so every row is bound again.
     */
    fun setItems(
        context: Context,
        listPostOTRequestsItemModel: ArrayList<PostOtRequestItemModel?>,
    ) {
        items = listPostOTRequestsItemModel
        this.context = context
        notifyDataSetChanged()
    }

    /**
     * item is set in onBindViewHolder and is null until the first bind.
     */
    class ItemViewHolder(
        val binding: ItemBindingBase,
    ) : RecyclerView.ViewHolder(binding.root) {

        @JvmField var item: PostOtRequestItemModel? = null
    }

    /**
     * Callback carrying a position and the image view that was tapped.
     */
    interface OnImageClickListener {
        fun onImageClick(
            pos: Int,
            aImageView: ImageView,
        )
    }
}
