/*
 * Shows cancellable leave entries in two row layouts, one for day-based leave and one for hourly
 * leave, chosen per row by isHourly. getItemViewType maps isHourly to type 0x01 or 0x02.
 * onCreateViewHolder then inflates the matching layout and fills only that holder's binding, and
 * onBindViewHolder branches on the same flag to read it. Each bind stores the entry on the holder
 * and attaches fresh click listeners that receive the adapter and the holder. Colors come from
 * AuthDataHandler and date and time text from DateFormatAdapter, both pulled from the Kodein
 * container.
 */
package adapters

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.databinding2.DetailBinding as ListItemCancelLeaveBinding
import app.databinding2.ProfileBinding as ListItemHrCancelLeaveBinding
import app.leave.viewmodel.LeaveTypeItem
import app.prefs.AuthDataHandler
import app.ui.listeners.ToggleClickListener
import app.util.DateFormatAdapter
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

/**
 * LeaveCancelAdapter — RecyclerView adapter for cancellable leave items, shown with one of two layouts.
 */
class LeaveCancelAdapter(
        // The dependencies section
        var context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {
    // The state section
    override val di: DI by closestDI(context)
    /**
     * Read by index in getItemViewType and onBindViewHolder. Replacing or editing this list does
     * not refresh the rows by itself; a notify call on the adapter is needed.
     */
    var items = ArrayList<LeaveTypeItem>()

    // DI-injected auth data handler and date formatter, accessed lazily.
    val authDataHandler: AuthDataHandler by instance()
    val dateFormatAdapter: DateFormatAdapter by instance()

    /**
     * Callbacks for row actions. The edit and cancel callbacks also pass the RelativeLayout
     * involved, and onDetailClick is the only one whose item parameter is non-null.
     */
    interface OnLeaveActionListener {

        fun onEditClick(item: LeaveTypeItem?, view: RelativeLayout)
        fun onCancelClick(item: LeaveTypeItem?, view: RelativeLayout)
        fun onItemClick(item: LeaveTypeItem?)
        fun onDetailClick(item: LeaveTypeItem)
    }

    /**
     * One holder class serves both layouts, which is why it carries both bindings.
     */
    class LeaveCancelHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * onCreateViewHolder sets only one of these two per holder, matching the view type.
         * Reading the other one throws UninitializedPropertyAccessException.
         */
        lateinit var bindingA: ListItemCancelLeaveBinding
        lateinit var bindingB: ListItemHrCancelLeaveBinding

        /**
         * Alias for leave: reading or writing item reads or writes that same field.
         */
        var item: LeaveTypeItem? get() = leave; set(value) { leave = value }

        /** The bound leave, as the row's click listeners read it. */
        @JvmField
        var leave: LeaveTypeItem? = null
    }

    override fun getItemCount(): Int {

        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val h = holder as LeaveCancelHolder
        val v = items[position]
        // Set on every bind, so a recycled holder always points at the entry it now shows. The
        // click listeners built below are given the holder, not the entry.
        h.item = items[position]

        // This branch must match getItemViewType (not hourly → 0x01 → bindingA). If the two tests
        // diverge, the wrong lateinit binding is read.
        if (!v.isHourly) {
            val b = h.bindingA

            // New listener objects replace the old ones on each bind. The trailing integer is 0
            // here and 1 for the hourly layout's header listener.
            b.thumbnailImage.setOnClickListener(
                    CancelOrSearchClickListener(
                            this,
                            h,
                            0
                    )
            )
            b.actionLayout.setOnClickListener(
                    CancelDeleteClickListener(
                            this,
                            h
                    )
            )

            // The comparison is exact and case-sensitive. Record type "P" shows the action layout,
            // disables the thumbnail and hides the overlay and footer. Every other record type gets
            // the opposite.
            if (v.recordType == "P") {
                b.actionLayout.visibility = android.view.View.VISIBLE
                b.thumbnailImage.isEnabled = false
                b.overlayLayout.visibility = android.view.View.GONE
                b.footerLayout.visibility = android.view.View.GONE
            } else {
                b.actionLayout.visibility = android.view.View.GONE
                b.thumbnailImage.isEnabled = true
                b.overlayLayout.visibility = android.view.View.VISIBLE
                b.footerLayout.visibility = android.view.View.VISIBLE
            }

            // For every day-based row, headerLayout is shown and contentLayout hidden, whatever
            // the record type.
            b.subtitleText.text = v.noOfDays
            b.headerLayout.visibility = android.view.View.VISIBLE
            b.contentLayout.visibility = android.view.View.GONE

            b.ratingText.text = v.leaveTypeName

            // Only the empty string maps to "-". A null coveringPersonName fails this test, and its null is
            // assigned as the text.
            if (v.coveringPersonName == "") {
                b.titleText.text = "-"
            } else {
                b.titleText.text = v.coveringPersonName
            }

            // The `!!` throws NullPointerException if dateFormatter is unset. startDate and endDate
            // are passed to the date formatter as they stand.
            b.viewCountText.text = dateFormatAdapter.dateFormatter!!.formatIsoToUk(v.startDate)
            b.likeCountText.text = dateFormatAdapter.dateFormatter!!.formatIsoToUk(v.endDate)

            // Each Color.parseColor throws IllegalArgumentException on a color string it cannot
            // parse.
            b.durationText.setTextColor(Color.parseColor(authDataHandler.getSecondaryColor()))
            b.subtitleText.setTextColor(Color.parseColor(authDataHandler.getPrimaryColor()))

            b.dateText.setTextColor(Color.parseColor(authDataHandler.getSecondaryColor()))
            b.authorText.setTextColor(Color.parseColor(authDataHandler.getPrimaryColor()))
            b.ratingText.setTextColor(Color.parseColor(authDataHandler.getTextColor()))

            // Only the final row hides its divider. With 5 items, position 4 gets INVISIBLE, which
            // keeps the divider's space, and positions 0 to 3 show it.
            if (position == items.size - 1) {
                b.dividerView.visibility = android.view.View.INVISIBLE
            } else {
                b.dividerView.visibility = android.view.View.VISIBLE
            }
        } else {
            val b2 = h.bindingB

            // The hourly layout wires a cancel listener to the avatar and a toggle listener to the
            // header, in place of the thumbnail and action layout used by day-based rows.
            b2.avatarImage.setOnClickListener(CancelClickListener(this, h))
            b2.headerLayout.setOnClickListener(
                    ToggleClickListener(
                            this,
                            h,
                            1
                    )
            )

            // This is the same exact "P" test as in the day-based branch. "P" shows the header,
            // disables the avatar and hides the bottom and actions layouts; every other type gets
            // the reverse.
            if (v.recordType == "P") {
                b2.headerLayout.visibility = android.view.View.VISIBLE
                b2.avatarImage.isEnabled = false
                b2.bottomLayout.visibility = android.view.View.GONE
                b2.actionsLayout.visibility = android.view.View.GONE
            } else {
                b2.headerLayout.visibility = android.view.View.GONE
                b2.avatarImage.isEnabled = true
                b2.bottomLayout.visibility = android.view.View.VISIBLE
                b2.actionsLayout.visibility = android.view.View.VISIBLE
            }

            // Unlike the layouts above, these two are made visible on every hourly bind.
            b2.bannerLayout.visibility = android.view.View.VISIBLE
            b2.followingText.visibility = android.view.View.VISIBLE

            // Hourly rows format hourlyFromDate and hourlyToDate rather than startDate and
            // endDate. Each !! throws NullPointerException if that formatter is unset.
            b2.joinedText.text = dateFormatAdapter.dateFormatter!!.formatIsoToUk(v.hourlyFromDate)
            b2.websiteText.text = dateFormatAdapter.dateFormatter!!.formatIsoToUk(v.hourlyToDate)

            if (v.coveringPersonName == "") {
                b2.nameText.text = "-"
            } else {
                b2.nameText.text = v.coveringPersonName
            }

            // The from and to times go through clockFormatter, and hourString is shown as it
            // stands.
            b2.bioText.text = dateFormatAdapter.clockFormatter!!.toAmPm(v.fromTime)
            b2.locationText.text = dateFormatAdapter.clockFormatter!!.toAmPm(v.toTime)
            b2.followersText.text = v.hourString
            b2.followingText.setTextColor(Color.parseColor(authDataHandler.getSecondaryColor()))

            if (position == items.size - 1) {
                b2.statusView.visibility = android.view.View.INVISIBLE
            } else {
                b2.statusView.visibility = android.view.View.VISIBLE
            }
        }
    }

    /**
     * This must agree with the isHourly test in onBindViewHolder. For example, an entry with
     * isHourly false yields 0x01 and gets list_item_cancel_leave with bindingA.
     */
    override fun getItemViewType(position: Int): Int {

        val v = items[position]

        return if (!v.isHourly) {

            0x01
        } else 0x02
    }

    /**
     * Always NO_ID, so rows carry no stable ids for RecyclerView to track.
     */
    override fun getItemId(position: Int): Long {

        return RecyclerView.NO_ID
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        var holder: LeaveCancelHolder

        // Any view type other than 0x01 falls through to the hourly layout.
        if (viewType == 0x01) {

            val binding: ListItemCancelLeaveBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.list_item_cancel_leave,
                    parent,
                    false
            )

            // With attachToRoot false, adding the root view to the list is left to RecyclerView.
            holder = LeaveCancelHolder(binding.root)

            holder.bindingA = binding
        } else {

            val binding: ListItemHrCancelLeaveBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.list_item_hr_cancel_leave,
                    parent,
                    false
            )

            holder = LeaveCancelHolder(binding.root)

            holder.bindingB = binding
        }

        return holder
    }

    /**
     * Held per adapter instance, so setting it on one adapter does not affect any other.
     */
    @JvmField
    var listener: OnLeaveActionListener? = null
}
