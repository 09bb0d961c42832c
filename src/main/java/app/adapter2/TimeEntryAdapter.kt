/*
 * Shows overtime rate times, one row per PostOtRequestItemRate, and writes edits straight back
 * into timeEntries. onBindViewHolder splits each stored "HH:mm" value into the hour and minutes of
 * the drate view. A TimeTextWatcher on that view then formats them back into "HH:mm" after every
 * text change. Each position is its own view type and every holder is marked not recyclable, so a
 * watcher's captured position stays tied to its row.
 */
package app.adapter2

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.DataBindingUtil
import app.approval.DialogPostOtRrateItemBinding
import app.overtime.PostOtRequestItemRate
import app.prefs.AppPreferences
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import java.util.Locale

class TimeEntryAdapter(var context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware  {

    override val di: DI by closestDI(context)

    var timeEntries: ArrayList<PostOtRequestItemRate?> = ArrayList()
    /** False shows the rates read-only. */
    var isEditable = true
    private val authDataHandler: AppPreferences by instance()

    override fun getItemViewType(position: Int) = position

    override fun getItemId(position: Int) = -1L

    class TimeTextWatcher(
        private val holder: ViewHolder,
        private val adapter: TimeEntryAdapter,
        private val position: Int
    ) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // No action needed before text changes.
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // No action needed while text changes.
        }

        /**
         * Reads the current hour and minutes from drate rather than from the edited text, so the
         * stored value has the fixed form: hour 7 and minutes 5 give "07:05". Locale.ENGLISH keeps
         * the digits ASCII, so the split in onBindViewHolder can parse them.
         */
        override fun afterTextChanged(s: Editable?) {
            // Update the timeEntries list with the formatted time.
            val formattedTime = "%02d:%02d".format(
                Locale.ENGLISH,
                holder.binding.drate.hour,
                holder.binding.drate.minutes
            )

            // Convert the string to a SpannableString
            val spannableTimeText = SpannableString(formattedTime)

            // Update the timeEntries list with the SpannableString
            adapter.timeEntries[position]!!.postOverTimeRate = spannableTimeText.toString()
        }
    }

    class ViewHolder(val binding: DialogPostOtRrateItemBinding) : RecyclerView.ViewHolder(binding.root) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<DialogPostOtRrateItemBinding>(inflater, R.layout.dialog_post_ot_rrate_item, parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return timeEntries.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.setIsRecyclable(false)
        val vh = holder as ViewHolder

        // Entries must be non-null, and postOverTimeRate must hold a colon with an integer on each
        // side, or the !!, the index or toInt throws.
        val positionTimeRaw = timeEntries[position]!!
        // Stored as "HH:mm"
        val timeExplode = positionTimeRaw.postOverTimeRate.split(":")

        vh.binding.drate.hour = timeExplode[0].toInt()
        vh.binding.drate.minutes = timeExplode[1].toInt()
        vh.binding.timePeriod.setText(positionTimeRaw.postOverTimeRateText)
        // isEditable is read only here, so changing it affects rows on screen only after they are
        // bound again.
        vh.binding.drate.isEnabled = isEditable

        val textColor = timeEntries[position]
        vh.binding.drate.setTextColor(Color.parseColor(authDataHandler.getThemeColor()))
        vh.binding.drate.addTextChangedListener(TimeTextWatcher(vh,this,position))
    }
}
