package app.adapter2

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.ImageViewCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.approval.ListItemAttendenceDashboardBinding
import app.prefs.AuthDataHandler
import app.overtime.RoleRight
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.DIContext
import org.kodein.di.DITrigger
import org.kodein.di.android.closestDI
import org.kodein.di.instance

/**
 * RecyclerView adapter for displaying a list of attendance types.
 *
 * Binds data from [RoleRight] items and forwards clicks to [clickListener].
 */
class AttendanceTypeAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {

    override val di: DI by closestDI(context)

    /**
     * Assigned only by the trailing init block and by updateAttendanceTypes.
     */
    private var context: Context
    /**
     * No DI trigger is used.
     */
    override val diTrigger: DITrigger? get() = null

    /**
     * Listener interface for handling clicks on attendance types.
     */
    interface AttendanceClickListener {
        fun onAttendanceTypeClick(attendance: RoleRight?)
    }

    /**
     * Listener held per adapter instance, notified when an attendance type is clicked.
     */
    var clickListener: AttendanceClickListener? = null


    /**
     * Resolved from DI on first use; it supplies the primary, secondary and tertiary colour
     * strings used in binding.
     */
    val authDataHandler: AuthDataHandler by instance()

    /** Internal list of attendance types for display */
    private var attendanceTypes = arrayListOf<RoleRight>()

    /**
     * ViewHolder class for individual attendance type items.
     *
     * @property binding Data-bound view for the item layout.
     * @property attendance Reference to the current bound attendance type.
     */
    inner class AttendanceViewHolder(val binding: ListItemAttendenceDashboardBinding) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        var attendance: RoleRight? = null

        // Kept per holder, so each row debounces on its own and a recycled holder keeps its last
        // click time.
        private var lastClickTime: Long = 0


        /**
         * Handles clicks with basic debounce (1 second) to avoid rapid repeated actions.
         */
        override fun onClick(view: View?) {

            // elapsedRealtime is monotonic, so wall-clock changes cannot defeat the window.
            // Example: a click at 5000 ms, the next at 5800 ms is dropped, one at 6000 ms passes.
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return
            // Updated only on accepted clicks, so dropped taps do not extend the window.
            lastClickTime = SystemClock.elapsedRealtime()
            // Reads the item bound at click time; with no listener set nothing happens.
            attendance?.let { it1 -> clickListener?.onAttendanceTypeClick(it1) }
        }
    }

    /**
     * Called by RecyclerView to create a new ViewHolder when needed.
     *
     * @param parent Parent ViewGroup.
     * @param viewType Type of the view (not used here).
     * @return A new [AttendanceViewHolder] instance.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val binding = DataBindingUtil.inflate<ListItemAttendenceDashboardBinding>(
            LayoutInflater.from(parent.context), // Use parent's context for the inflater
            R.layout.list_item_attendence_dashboard,
            parent,
            false
        )

        return AttendanceViewHolder(binding)
    }

    /**
     * Binds the data for a specific item in the list.
     *
     * @param holder The ViewHolder to update.
     * @param position The position of the item in the list.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val attendanceViewHolder = holder as AttendanceViewHolder
        val attendance = attendanceTypes[position]

        // Bind the data to the binding layout
        val binding = attendanceViewHolder.binding
        with(binding) {
            // The holder itself handles the click, so it must carry the current item.
            attendanceCard.setOnClickListener(attendanceViewHolder)
            // Set on every bind so a recycled holder reports this row's item, not its previous
            // one.
            attendanceViewHolder.attendance = attendanceTypes[position]

            val id = attendanceTypes[position].objectId
            // Only these objectIds restyle the row; any other id leaves title, label, icon and
            // colours as they were.
            when (id) {

                12 -> {
                    MessageHelper.setTextFromResource(context, R.string.in_text, attendanceTitle)
                    attendanceLabel.apply {
                        // Qualified so the adapter's context is used, the one last passed to
                        // updateAttendanceTypes.
                        text = this@AttendanceTypeAdapter.context.resources.getString(R.string.collectattendance)
                        attendanceIcon.setImageResource(R.drawable.alt_signin)
                        // Label text and icon tint share the primary colour; parseColor throws
                        // IllegalArgumentException on an unparseable colour string.
                        setTextColor(Color.parseColor(authDataHandler.getPrimaryColor()))
                        ImageViewCompat.setImageTintList(attendanceIcon,
                            ColorStateList.valueOf(Color.parseColor(authDataHandler.getPrimaryColor()))
                        )
                    }
                }

                // Same layout as 12 but with the sign-out icon and the secondary colour.
                13 -> {
                    MessageHelper.setTextFromResource(context, R.string.out_text, attendanceTitle)
                    attendanceLabel.apply {
                        text = this@AttendanceTypeAdapter.context.resources.getString(R.string.returnattendance)
                        attendanceIcon.setImageResource(R.drawable.alt_signout)
                        setTextColor(Color.parseColor(authDataHandler.getSecondaryColor()))
                        ImageViewCompat.setImageTintList(attendanceIcon,
                            ColorStateList.valueOf(Color.parseColor(authDataHandler.getSecondaryColor()))
                        )
                    }
                }

                // Uses the accent colour, the only branch that does.
                15 -> {
                    MessageHelper.setTextFromResource(context, R.string.out_text, attendanceTitle)
                    attendanceLabel.apply {
                        text = this@AttendanceTypeAdapter.context.resources.getString(R.string.voidattendance)
                        attendanceIcon.setImageResource(R.drawable.alt_sign_out_off_filled)
                        setTextColor(Color.parseColor(authDataHandler.getAccentColor()))
                        ImageViewCompat.setImageTintList(attendanceIcon,
                            ColorStateList.valueOf(Color.parseColor(authDataHandler.getAccentColor()))
                        )
                    }
                }

                // 24 and 25 share the out title and primary colour; only label text and icon
                // differ.
                24 -> {
                    MessageHelper.setTextFromResource(context, R.string.out_text, attendanceTitle)
                    attendanceLabel.apply {
                        text = this@AttendanceTypeAdapter.context.resources.getString(R.string.halfdayin)
                        attendanceIcon.setImageResource(R.drawable.in_out)

                        setTextColor(Color.parseColor(authDataHandler.getPrimaryColor()))
                        ImageViewCompat.setImageTintList(attendanceIcon,
                            ColorStateList.valueOf(Color.parseColor(authDataHandler.getPrimaryColor()))
                        )
                    }
                }
                25 -> {
                    MessageHelper.setTextFromResource(context, R.string.out_text, attendanceTitle)
                    attendanceLabel.apply {
                        text = this@AttendanceTypeAdapter.context.resources.getString(R.string.halfdayout)
                        attendanceIcon.setImageResource(R.drawable.out_in)
                        setTextColor(Color.parseColor(authDataHandler.getPrimaryColor()))
                        ImageViewCompat.setImageTintList(attendanceIcon,
                            ColorStateList.valueOf(Color.parseColor(authDataHandler.getPrimaryColor()))
                        )
                    }
                }

            }

        }

    }

    /** Returns the total number of attendance items to display. */
    override fun getItemCount(): Int {
        return attendanceTypes.size
    }

    /**
     * Replaces the current attendance list with a new set of items.
     *
     * @param listOfAttendanceTypes The new list of attendance types to display.
     */
    fun updateAttendanceTypes(context: Context, listOfAttendanceTypes: ArrayList<RoleRight>) {
        // The caller's list is kept by reference, not copied, so later edits to it appear only
        // after another notify.
        this.attendanceTypes = listOfAttendanceTypes
        // Also replaces the context used for resources in onBindViewHolder.
        this.context = context
        notifyDataSetChanged() // Refresh the RecyclerView
    }

    /**
     * Every position reports NO_ID, so items carry no stable identity.
     */
    override fun getItemId(position: Int): Long {
        return RecyclerView.NO_ID
    }

    init {
        this.context = context
    }

}
