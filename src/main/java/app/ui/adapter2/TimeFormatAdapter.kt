/*
 * Shows a list of time formats with one highlighted row. setTimeFormats replaces the list, the
 * context and the selected position together, then redraws every row. onBindViewHolder compares
 * each position with selected to choose the highlight, and it reads the customColor1 and
 * customColor2 colours from the AuthDataHandler found through Kodein. A tap passes the row's entry
 * to clickListener.
 */
package app.ui.adapter2

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.TimeFormatItemBinding
import app.binding.titleText
import app.theme.ThemeTextColors
import app.util.itemBackground
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.AuthDataHandler
import dashboard.ReportingEntry
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class TimeFormatAdapter(context: Context): RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    DIAware {

    override val di by closestDI(context)

    // Held per adapter instance. It must be set before the first click, or the click throws
    // UninitializedPropertyAccessException.
    lateinit var clickListener: OnTimeFormatClickListener

    private var timeFormats = listOf<ReportingEntry?>()
    private val authDataHandler: AuthDataHandler by instance()
    /**
     * A row position; since positions start at 0, the default -1 matches no row and nothing is
     * highlighted.
     */
    private var selected = -1
    /**
     * Replaced by setTimeFormats, and used for the white colour lookups when binding.
     */
    private var context: Context = context

    override fun getItemCount(): Int {
        return timeFormats.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        val binding = TimeFormatItemBinding.inflate(inflater, parent, false)
            return TimeFormatViewHolder(binding)

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as TimeFormatViewHolder

        val item = timeFormats[position]

        with(holder) {
            // A null entry shows no title text.
            binding.titleText.text = item?.title
            holder.binding.apply {
                // Kept on the holder so the click passes the entry that is bound now, and null
                // when the entry itself is null.
                holder.item = timeFormats[position]
                root.setOnClickListener { clickListener.onItemClick(holder.item) }
            }

            // Both branches set the background and the text colour, so a recycled view never keeps
            // a previous row's highlight. Only the selected row uses the customColor1 and
            // customColor2 colours.
            if(selected == position){
                binding.container.background = itemBackground(
                    ContextCompat.getColor(context, R.color.white),
                    Color.parseColor(authDataHandler.customColor1)
                )
                binding.titleText.setTextColor(Color.parseColor(authDataHandler.customColor2))
            } else{
                binding.container.background = itemBackground(
                    ContextCompat.getColor(context, R.color.white),
                    ContextCompat.getColor(context, R.color.white)
                )
                ThemeTextColors.applyDefault(authDataHandler, binding.titleText)
            }
        }
    }

    /**
     * For example, selected at 1 highlights the second row and leaves all the others plain. The
     * list reference is kept without copying, and notifyDataSetChanged rebinds every row.
     */
    fun setTimeFormats(listOfTimeFormat: ArrayList<ReportingEntry?>, context: Context, selected: Int){
        this.timeFormats = listOfTimeFormat
        this.context = context
        this.selected = selected
        notifyDataSetChanged()
    }

    class TimeFormatViewHolder(val binding: TimeFormatItemBinding): RecyclerView.ViewHolder(binding.root){
        var item: ReportingEntry? = null
    }

    interface OnTimeFormatClickListener{
        fun onItemClick(item: ReportingEntry?)
    }
}
