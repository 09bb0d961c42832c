/*
 * Shows overtime rate rows in a RecyclerView, each with a label and an hour-and-minute field, and
 * writes edits back into the entries. onBindViewHolder splits each entry's
 * overtimeRateApprovedChange from "HH:MM" into the hour and minutes of the arate field. A
 * TextWatcher then stores the field's hour and minutes back into the same entry as a zero-padded
 * "HH:MM" string after every change. Edits land in the public entries list in place, so callers
 * read the changed values from that list.
 */
package app.ui.adapter

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.requisition.PostOtRequestRateItem
import app.ui.binding4.TimeFieldBindingBase
import com.obladex.hcmv3.common.data.AuthDataHandler
import java.util.Locale
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class TimeEntryAdapter(context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    DIAware {

    var context: Context = context
    override val di by closestDI(context)
    private val authDataHandler: AuthDataHandler by instance()

    var entries = ArrayList<PostOtRequestRateItem?>()


    /**
     * Returning the position makes each row its own view type, so RecyclerView never hands one
     * row's holder to another row.
     */
    override fun getItemViewType(position: Int): Int = position


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // With recycling turned off, a holder and the watcher added below stay tied to one
        // position, so the position captured in the watcher keeps naming the right entry.
        holder.setIsRecyclable(false)
        val viewHolder = holder as TimeEntryViewHolder
        val item = entries[position]!!

        // Stored as "HH:MM"
        val time = item.overtimeRateApprovedChange
        // "07:30" splits into "07" and "30", giving hour 7 and minutes 30; a value without ":"
        // makes space[1] throw IndexOutOfBoundsException, and parts that are not digits throw
        // NumberFormatException.
        val space = listOf(*time.split(":").toTypedArray())
        viewHolder.binding.arate.hour = space[0].toInt()

        viewHolder.binding.arate.minutes = space[1].toInt()

        viewHolder.binding.labelView.text = item.postOverTimeRateText

        viewHolder.binding.arate.setTextColor(Color.parseColor(authDataHandler.primaryColor))

        viewHolder.binding.arate.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            // With hour 7 and minutes 5 this stores "07:05"; Locale.ENGLISH keeps the digits ASCII
            // whatever the device locale.
            override fun afterTextChanged(editable: Editable?) {
                entries[position]!!.overtimeRateApprovedChange =  SpannableString(String.format(
                    Locale.ENGLISH,
                    "%02d:%02d",
                    viewHolder.binding.arate.hour,
                    viewHolder.binding.arate.minutes)).toString()
            }
        })

    }

    /**
     * Every row reports -1, which is RecyclerView.NO_ID, so the adapter offers no stable IDs.
     */
    override fun getItemId(position: Int): Long = -1

    override fun getItemCount(): Int = entries.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TimeEntryViewHolder(
            TimeFieldBindingBase.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    class TimeEntryViewHolder(val binding: TimeFieldBindingBase) :
        RecyclerView.ViewHolder(binding.root)

}
