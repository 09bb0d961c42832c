/*
 * Shows a row of employee avatars in a RecyclerView, each image loaded through Picasso into a
 * circular view. setEmployees hands over the list, a context and the selected position, then
 * redraws every row. onCreateViewHolder inflates the item binding, and onBindViewHolder loads the
 * image, sizes the avatar, colours its border by selectedPosition and attaches a new click
 * listener. The context field is shared state: setEmployees replaces it, and each bind reads it to
 * convert dp to pixels.
 */
package app.adapters

import app.support.SdkVersionProvider
import com.squareup.picasso.Picasso
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import app.util.colorWithAlpha
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.prefs.AuthDataHandler
import app.util.FormatSelector as DateFormatAdapter
import app.feedback.ImageInfo
import app.ui.binding2.ListItemProfileBinding as EmployeeListItemBinding
import de.hdodenhof.circleimageview.CircleImageView
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

@SuppressLint("NotifyDataSetChanged")
class EmployeeListAdapter(
        context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {
    /**
     * Starts as the constructor context, but setEmployees replaces it, so later binds use the
     * newest context for dpToPx.
     */
    var context: Context = context
    interface OnEmployeeClickListener {
        fun onEmployeeClick(employee: ImageInfo, position: Int)
    }

    /**
     * The DI container is found from the constructor context, not from any context passed later to
     * setEmployees.
     */
    override val di: DI by closestDI(context)
    private val authDataHandler by instance<AuthDataHandler>()
    private val dateFormatAdapter by instance<DateFormatAdapter>()

    /**
     * Holds the caller's list by reference, so changes the caller makes to that list show up only
     * after setEmployees runs again or the adapter is notified some other way.
     */
    private var employees: ArrayList<ImageInfo> = ArrayList()
    /**
     * -1 means nothing is selected, and in that case onBindViewHolder highlights position 0
     * instead.
     */
    private var selectedPosition: Int = -1
    /**
     * Replaces the list, context and selection at once and redraws every row, so each row is
     * rebound under the new selection.
     */
    fun setEmployees(listOfEmployees: ArrayList<ImageInfo>, context: Context, selectedPosition: Int) {
        this.employees = listOfEmployees
        this.context = context
        this.selectedPosition = selectedPosition
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return employees.size
    }

    /**
     * Every row reports NO_ID, so RecyclerView gets no item ids from this adapter.
     */
    override fun getItemId(position: Int): Long {
        return RecyclerView.NO_ID
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates EmployeeViewHolder; any other
        // holder type would throw ClassCastException.
        val employeeHolder = holder as EmployeeViewHolder
        val employeeData = employees[position]
        val binding = employeeHolder.binding
        val imageView: CircleImageView = binding.avatarView
        val request = SdkVersionProvider.buildRequest(Picasso.get(), employeeData.imagePath, R.drawable.outeventblob1, R.drawable.outeventblob1)
        request.resize(600, 0)
        request.centerCrop()
        request.into(imageView)
        // Keeps the bound item on the recycled holder, so the holder always carries the employee
        // it currently shows.
        employeeHolder.employee = employees[position]
        // Faded border colour for rows that are not highlighted.
        val primaryAmber = colorWithAlpha(authDataHandler, 0.1f)
        // Example: with selectedPosition -1, row 0 gets 80 dp and the full primary border, and row
        // 1 gets 70 dp and the faded border; with selectedPosition 3, only row 3 gets 80 dp. Every
        // branch sets both size and colour, because a recycled view would otherwise keep the last
        // row's look.
        when {
            selectedPosition == -1 -> {
                if (position == 0) {
                    val params = imageView.layoutParams as RelativeLayout.LayoutParams
                    params.width = dpToPx(context, 80)
                    params.height = dpToPx(context, 80)
                    imageView.layoutParams = params
                    // Color.parseColor throws IllegalArgumentException if the stored primary
                    // colour string cannot be parsed.
                    imageView.setBorderColor(Color.parseColor(authDataHandler.getPrimaryColor()))
                } else {
                    val params = imageView.layoutParams as RelativeLayout.LayoutParams
                    params.width = dpToPx(context, 70)
                    params.height = dpToPx(context, 70)
                    imageView.layoutParams = params
                    imageView.setBorderColor(primaryAmber)
                }
            }
            selectedPosition == position -> {
                val params = imageView.layoutParams as RelativeLayout.LayoutParams
                params.width = dpToPx(context, 80)
                params.height = dpToPx(context, 80)
                imageView.layoutParams = params
                imageView.setBorderColor(Color.parseColor(authDataHandler.getPrimaryColor()))
            }
            else -> {
                val params = imageView.layoutParams as RelativeLayout.LayoutParams
                params.width = dpToPx(context, 70)
                params.height = dpToPx(context, 70)
                imageView.layoutParams = params
                imageView.setBorderColor(primaryAmber)
            }
        }

        // A new listener built from this holder and position replaces the old one on every bind,
        // so a recycled view never reports its previous row.
        val listener = EmployeeClickListener(employeeHolder, position, this)
        // Set the listener to the relevant view in your layout
        binding.root.setOnClickListener(listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = EmployeeListItemBinding.inflate(inflater, parent, false)
        return EmployeeViewHolder(binding)
    }

    class EmployeeViewHolder(val binding: EmployeeListItemBinding) :
            RecyclerView.ViewHolder(binding.root) {
        /**
         * Null until the holder is first bound.
         */
        var employee: ImageInfo? = null
    }

    /**
     * Held per adapter instance, so setting it on one adapter does not affect any other.
     */
    var listener: OnEmployeeClickListener? = null

    companion object {
        /**
         * Rounds dp times screen density to whole pixels; for example, 70 dp at density 2.75 is
         * 192.5, which Math.round makes 193.
         */
        fun dpToPx(context: Context, dp: Int): Int {
            val density = context.resources.displayMetrics.density
            return Math.round(dp.toFloat() * density)
        }
    }
}
