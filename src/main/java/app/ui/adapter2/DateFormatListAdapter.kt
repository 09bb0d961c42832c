/*
 * Shows a list of StringTriple entries as rows of two texts and highlights the one row whose index
 * matches the stored selection. The caller passes the list, a Context and the selected index
 * together to updateDateFormats, which replaces all three and redraws every row. Tapping a row
 * hands that row's item to the listener. The highlight colours come from colour strings held by
 * AuthDataHandler and are parsed with Color.parseColor on each bind.
 */
package app.ui.adapter2

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.AbstractRelativeTextBinding
import app.handlers.JsonTextHelper
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.AuthDataHandler
import app.util.topCornersThickOutlined
import dashboard.StringTriple
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import java.util.ArrayList

class DateFormatListAdapter(context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {

    /**
     * Resolved from the nearest DI container of the constructor context; authDataHandler is looked
     * up from it lazily on first use.
     */
    override val di: DI by closestDI(context)

    // Held per adapter instance, so setting it on one adapter does not affect any other.
    var listener: OnDateClickListener? = null
    /**
     * Used to resolve colour resources while binding, and replaced on every updateDateFormats
     * call.
     */
    private var context: Context

    private val authDataHandler: AuthDataHandler by instance()
    private var items: List<StringTriple> = emptyList()
    /**
     * Starts at -1 so that no row is highlighted before the first update, since row positions
     * start at 0.
     */
    private var selectedPosition = -1

    init {
        this.context = context

    }

    class DateFormatViewHolder(val binding: AbstractRelativeTextBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Holds the triple last bound to this holder.
         */
        var boundItem: StringTriple? = null

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val inflater = LayoutInflater.from(parent.context)

        val binding = AbstractRelativeTextBinding.inflate(inflater,
            parent,
            false)
        return DateFormatViewHolder(binding)
    }

    override fun getItemCount() = items.size
    /**
     * The triple's first value goes to valueText and its second to titleText.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as DateFormatViewHolder).apply {
            val item = items[position]
            binding.valueText.text = item?.first
            binding.titleText.text = item?.second
            boundItem = items[position]
            // A new click listener is set on every bind, replacing the old one; the adapter's
            // listener is read only when the tap happens, so a listener set after binding still
            // receives it.
            itemView.setOnClickListener {

                listener?.onItemClick(items[position])

            }

            val currentPosition = selectedPosition
            val textView = binding.valueText
            val view = binding.container
            // The selected row gets a secondary-colour outline and primary-colour text. Every
            // other row gets an outline drawn twice in the same resource colour, and its text
            // colour comes from JsonTextHelper. Color.parseColor throws IllegalArgumentException
            // if a stored colour string cannot be parsed.
            if (currentPosition == position) {
                view.background = topCornersThickOutlined(
                    ContextCompat.getColor(context, R.color.icon_color_selected),
                    Color.parseColor(authDataHandler.getSecondaryColor())
                )
                textView.setTextColor(Color.parseColor(authDataHandler.getPrimaryColor()))


            } else {
                view.background = topCornersThickOutlined(
                    ContextCompat.getColor(context, R.color.icon_color_selected),
                    ContextCompat.getColor(context, R.color.icon_color_selected)
                )

                JsonTextHelper.applyTextColor(authDataHandler, textView)
            }

        }
    }


    /**
     * For example, passing adapterPosition 2 highlights the third row, and -1 highlights none;
     * notifyDataSetChanged rebinds every row so the highlight moves.
     */
    fun updateDateFormats(
        listOfDateFormat: ArrayList<StringTriple>,
        context: Context,
        adapterPosition: Int
    ) {
        items = listOfDateFormat
        this.context = context
        selectedPosition = adapterPosition
        notifyDataSetChanged()
    }

    interface OnDateClickListener {
        fun onItemClick(message: StringTriple)

    }


}
