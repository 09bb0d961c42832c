/*
 * Lists leave requests in one row layout that shows two buttons and a formatted leave date. For
 * each row, firstHalf decides whether the icon button is enabled and drawn in the primary color,
 * and isHourly does the same for the arrow button in the secondary color. A false flag disables
 * that button and paints it with R.color.qf. Both buttons get click listeners built from the
 * adapter, the row position and the holder.
 */
package adapters

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.databinding2.ImageRowBinding as ItemDataBinding
import app.documents.DocumentClickListener
import app.leave.viewmodel.LeaveRequestInfo
import app.prefs.AuthDataHandler
import app.ui.adapters.ListItemClickListener
import app.util.DateFormatAdapter
import app.util.pillOutlined
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

/**
 * LeaveRequestAdapter — RecyclerView adapter for leave request items with two action buttons.
 */
class LeaveRequestAdapter(
        // The dependencies section
        var context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {
    // The state section
    override val di: DI by closestDI(context)
    /**
     * Read by index in onBindViewHolder. Replacing or editing it needs a notify call on the
     * adapter before rows change.
     */
    var items = ArrayList<LeaveRequestInfo>()

    // DI-injected auth data handler and date formatter, accessed lazily.
    val authDataHandler: AuthDataHandler by instance()
    private val dateFormatAdapter: DateFormatAdapter by instance()

    interface OnItemClickListener {

        fun onItemClick(item: LeaveRequestInfo?, state: Int)
    }

    class LeaveRequestHolder(val binding: ItemDataBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Set on each bind, so listeners that hold the holder can read the entry the row currently
         * shows.
         */
        var item: LeaveRequestInfo? = null
    }

    override fun getItemCount(): Int {

        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val h = holder as LeaveRequestHolder
        val v = items[position]
        h.item = items[position]
        val b = h.binding

        // The position passed here is the one at bind time. It stays fixed in the listener until
        // the row is bound again.
        b.iconImage.setOnClickListener(
                DocumentClickListener(
                        this,
                        position,
                        h
                )
        )
        b.arrowImage.setOnClickListener(
                ListItemClickListener(
                        this,
                        position,
                        h,
                        1
                )
        )

        // Both branches set the background and the enabled state, so a recycled row never keeps
        // the previous entry's button state.
        if (items[position].firstHalf) {
            b.iconImage.background =
                    pillOutlined(
                            Color.parseColor(authDataHandler.getPrimaryColor()),
                            Color.parseColor(authDataHandler.getPrimaryColor())
                    )
            b.iconImage.isEnabled = true
        } else {
            // R.color.qf is read through ContextCompat using the adapter's context. The enabled
            // colors are instead parsed from AuthDataHandler strings.
            b.iconImage.background =
                    pillOutlined(
                            ContextCompat.getColor(context, R.color.qf),
                            ContextCompat.getColor(context, R.color.qf)
                    )
            b.iconImage.isEnabled = false
        }

        // The arrow button follows the same pattern, driven by isHourly and the secondary color.
        // With firstHalf true and isHourly false, only the icon button is enabled.
        if (items[position].isHourly) {
            b.arrowImage.background =
                    pillOutlined(
                            Color.parseColor(authDataHandler.getSecondaryColor()),
                            Color.parseColor(authDataHandler.getSecondaryColor())
                    )
            b.arrowImage.isEnabled = true
        } else {
            b.arrowImage.background =
                    pillOutlined(
                            ContextCompat.getColor(context, R.color.qf),
                            ContextCompat.getColor(context, R.color.qf)
                    )
            b.arrowImage.isEnabled = false
        }

        // The !! throws NullPointerException if dateFormatter is unset.
        b.labelText.text = dateFormatAdapter.dateFormatter!!.formatIsoToUk(items[position].leaveDate)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // There is only one layout, so viewType is not read.
        val binding: ItemDataBinding = ItemDataBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
        )

        return LeaveRequestHolder(
                binding
        )
    }

    /**
     * Held per adapter instance, so assigning it on one adapter does not affect any other.
     */
    var listener: OnItemClickListener? = null
}
