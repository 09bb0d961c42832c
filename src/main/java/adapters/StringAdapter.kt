/*
 * Shows strings as tappable rows: one row gets a highlighted style (outlined pill, larger text)
 * and the others a muted style. selectedPosition decides which row is highlighted. At -1 the last
 * row gets the highlight; otherwise the last tapped row does. A tap records the position, rebinds
 * every row, and then reports the row's string to the listener. Colours come from the injected
 * preferences and resources on each bind.
 */
package adapters

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.util.colorWithAlpha
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.adapter2.applyTextStyle
import app.databinding2.ItemSimpleBinding
import app.handlers2.DashBoardHelper
import app.prefs.AppPreferences
import app.util.pillOutlined
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class StringAdapter(var context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {

    override val di by closestDI(context)
    private val authDataHandler: AppPreferences by instance()
    /**
     * Assigning this does not notify the adapter, so the caller must trigger a rebind afterwards.
     */
    var items: List<String> = emptyList()
    /**
     * -1 means no row has been tapped; any other value is compared with each bound position to
     * pick the style.
     */
    var selectedPosition = -1

    interface OnStringSelectedListener {
        fun onSelect(item: String)
    }

    class StringViewHolder(val binding: ItemSimpleBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Set on every bind before its click handler can run, so the lateinit is filled by the
         * time a tap reads it.
         */
        lateinit var item: String
    }

    /** Held per adapter instance. */
    var listener: OnStringSelectedListener? = null

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val binding = (holder as StringViewHolder).binding

        binding.titleView.text = item
        holder.item = items[position]

        // Click listener
        binding.root.setOnClickListener {
            // Uses the position captured at bind time, not the holder's live position.
            selectedPosition = position
            // The full rebind lets the old row return to the muted style. For example, after
            // tapping row 2 and then row 0, selectedPosition becomes 0, so row 2 is restyled muted
            // and row 0 highlighted.
            notifyDataSetChanged()
            listener?.onSelect(holder.item)
        }

        // A faint tint from the preferences colour at alpha 0.1. The default row pairs it with a
        // medium grey, while the selected row passes it for both pill colours.
        val backgroundColor = colorWithAlpha(authDataHandler, 0.1f)
        val isSelected = selectedPosition == position

        if (selectedPosition == -1) { // default
            // With nothing selected, the last row gets the highlight; with four items, that is
            // position 3.
            if (position == items.size - 1) {
                binding.container.background = pillOutlined(
                    backgroundColor, ContextCompat.getColor(context, R.color.medium_grey_bg)
                )
                binding.titleView.setTextColor(Color.parseColor(authDataHandler.observeTextColor()))
                binding.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                // setTextAppearance runs last, so any text colour or size the style defines
                // overrides the values set just before it.
                binding.titleView.setTextAppearance(R.style.L_Value_Large)
            } else {
                // Every branch resets both background and text style, so a reused holder never
                // keeps a stale highlight from another position.
                DashBoardHelper.applyBackground(
                    context,
                    R.color.very_light_bg,
                    ContextCompat.getColor(context, R.color.very_light_bg),
                    binding.container
                )
                applyTextStyle(context, R.color.label_text_color, binding.titleView, TypedValue.COMPLEX_UNIT_SP, 12f)
                binding.titleView.setTextAppearance(R.style.L_Label)
            }
        } else if (isSelected) {
            binding.container.background = pillOutlined(backgroundColor, backgroundColor)
            binding.titleView.setTextColor(Color.parseColor(authDataHandler.observeTextColor()))
            binding.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            binding.titleView.setTextAppearance(R.style.L_Value_Large)
        } else {
            DashBoardHelper.applyBackground(
                context,
                R.color.very_light_bg,
                ContextCompat.getColor(context, R.color.very_light_bg),
                binding.container
            )
            applyTextStyle(context, R.color.label_text_color, binding.titleView, TypedValue.COMPLEX_UNIT_SP, 12f)
            binding.titleView.setTextAppearance(R.style.L_Label)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemSimpleBinding.inflate(inflater, parent, false)
        return StringViewHolder(binding)
    }
}
