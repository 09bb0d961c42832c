/*
 * Shows scheduled training programs as cards. onCreateViewHolder inflates the card binding, and
 * onBindViewHolder fills it from the ProgramData at that position in items. Colours come from
 * AuthDataHandler and times from DateFormatAdapter, both resolved from the Kodein DI closest to
 * the constructor's context. Each bind also attaches a ScheduledItemClickListener that holds the
 * adapter and the holder.
 */
package app.list2

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.util.colorWithAlpha
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.obladex.hcmv3.R
import app.attendance.ProgramData
import app.binding.list.ProfileCardBinding
import app.prefs.AuthDataHandler
import app.util.DateFormatAdapter
import app.util.DateHelper
import app.util.leftCornersRounded
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

/**
 * Uses the same card layout as CompletedProgramAdapter, but the header is always hidden, the price
 * uses a different stored colour, and clicks go to ScheduledItemClickListener.
 */
class ScheduledProgramAdapter(
	context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {

	var context: Context = context

	/**
	 * closestDI and instance() are lazy delegates, so no dependency is looked up until the first
	 * bind reads one.
	 */
	override val di: org.kodein.di.DI by closestDI(context)

	private val authDataHandler: AuthDataHandler by instance()

	interface OnItemClickListener {
		fun onItemClick(item: ProgramData?)
	}

	/** Held per adapter instance, separate from CompletedProgramAdapter.listener. */
	@JvmField
	var listener: OnItemClickListener? = null

	class ItemViewHolder(
		val binding: ProfileCardBinding,
	) : RecyclerView.ViewHolder(binding.root) {
		@JvmField
		var item: ProgramData? = null
	}

	var items = arrayListOf<ProgramData?>()

	private val dateFormatAdapter: DateFormatAdapter by instance()

	override fun getItemCount() = items.count()

	/**
	 * Every row returns -1, which is RecyclerView's NO_ID, so rows have no stable ids.
	 */
	override fun getItemId(position: Int) = -1L

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		var holder = holder as ItemViewHolder
		var item = items[position]

		val binding = holder.binding
		// A null entry in items throws NullPointerException here, before any view is filled.
		binding.priceText.text = item!!.trainingName
		binding.titleText.text = item.instituteName
		// item.date is converted to ISO form first. detailText gets the month abbreviation and
		// subtitleText gets the day of month, both from that converted value.
		binding.detailText.text = DateHelper.toMonthAbbrev(
			DateHelper.monthDayYearToIso(item.date)
		)
		binding.subtitleText.text =
			DateHelper.toDayOfMonth(
				DateHelper.monthDayYearToIso(item.date)
			)
		// The click listener set below reads the row's item from here.
		holder.item = items[position]
		// clockFormatter must be non-null. If the start time displays as A and the end time as B,
		// the badge reads "A - B".
		binding.badgeText.text = "${dateFormatAdapter.clockFormatter!!.toDisplayTime(item.time)} - ${
			dateFormatAdapter
				.clockFormatter!!
				.toDisplayTime(item.endTime)
		}"

		val dividerColor = colorWithAlpha(
			authDataHandler,
			0.1f
		)
		// This is set on every bind so a recycled holder never keeps a visible header.
		binding.headerLayout.visibility = View.GONE
		binding.dividerView.setBackgroundColor(dividerColor)
		binding.priceText.setTextColor(Color.parseColor(authDataHandler.getSubtextColor()))
		binding.footerLayout.background = leftCornersRounded(
			dividerColor
		)
		binding.root.setOnClickListener(
			ScheduledItemClickListener(
				this@ScheduledProgramAdapter,
				holder
			)
		)
	}

	override fun onCreateViewHolder(
		parent: ViewGroup,
		viewType: Int
	): RecyclerView.ViewHolder {
		// attachToRoot is false because RecyclerView adds the row itself. viewType is ignored, so
		// every row uses this one layout.
		val binding: ProfileCardBinding = DataBindingUtil.inflate(
			LayoutInflater.from(parent.context), R.layout.list_item_training_program,
			parent, false
		)
		return ItemViewHolder(
			binding
		)
	}
}
