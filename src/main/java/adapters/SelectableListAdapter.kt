/*
 * Shows a list of strings with single selection. A tap calls clickListener if one is set, stores
 * the tapped position in selectedPosition and rebinds every row, which clears the previous
 * highlight. Each row is styled from that position alone: the highlighted row gets an outlined
 * pill and the body text style, and every other row gets a secondary-colour background and the
 * label text style. Colours come from AppPreferences, injected through closestDI on the
 * constructor context.
 */
package adapters

import org.kodein.di.instance
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.util.colorWithAlpha
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ItemSimpleBinding
import app.handlers2.DashBoardHelper
import app.image.TextAppearanceStyler
import app.prefs.AppPreferences
import app.adapter2.TextStyler
import app.util.DateHelper
import app.util.pillOutlined
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.DIContext
import org.kodein.di.DITrigger
import org.kodein.di.android.closestDI
import org.kodein.type.generic

class SelectableListAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {
    var context: Context
    var items: List<String>
    /** Held per adapter instance, set on it as the team summary detail screen does. */
    var clickListener: OnItemClickListener? = null
    /**
     * -1 means nothing has been picked yet. Assigning items leaves it unchanged.
     */
    var selectedPosition = -1
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val stringViewHolder = holder as StringViewHolder
        val item = items[position]
        stringViewHolder.binding.itemText.text = item
        stringViewHolder.item = items[position]
        // The lambda captures this bind's position. The listener is called before selectedPosition
        // changes, so reading selectedPosition from inside it gives the previous choice.
        stringViewHolder.binding.root.setOnClickListener {
            clickListener?.onItemClick(stringViewHolder.item)
            selectedPosition = position
            notifyDataSetChanged()
        }

        val authData: AppPreferences = authDataHandler
        val secondaryColorStroke: Int =
            colorWithAlpha(authData, 0.1f)
        val textViewStatus = holder.binding.itemText
        // Until an item is picked, the last one is shown as selected
        if(selectedPosition==-1){
            // With three items and nothing picked, position 2 gets the pill filled with
            // colorContrast, and positions 0 and 1 get the plain style; an empty list binds no
            // rows.
            if(position== items.size-1){
                val drawable = pillOutlined(
                    secondaryColorStroke,
                    ContextCompat.getColor(context, R.color.colorContrast)
                )
                holder.binding.itemLayout.background= (drawable)
                TextAppearanceStyler.applyTextStyle(
                    authData,
                    textViewStatus,
                    2,
                    14f,
                    R.style.TextStyle_Body
                )
            }else {

                val color = ContextCompat.getColor(context, R.color.textColorSecondary)
                DashBoardHelper.applyBackgroundColor(
                    context,
                    R.color.textColorSecondary,
                    color,
                    holder.binding.itemLayout
                )
                TextStyler.applyTextColor(
                    context, R.color.textColorPrimary, textViewStatus, 2, 12f
                )
                // Applied after TextStyler, so any text colour or size that TextStyle_Label
                // defines replaces what TextStyler just set.
                textViewStatus.setTextAppearance(R.style.TextStyle_Label)
            }
        }else {
            if (selectedPosition == position) {
                // Here stroke and fill share one colour, unlike the default pill above, which
                // fills with colorContrast.
                holder.binding.itemLayout.background= (pillOutlined(secondaryColorStroke, secondaryColorStroke))
                TextAppearanceStyler.applyTextStyle(
                    authData,
                    textViewStatus,
                    2,
                    14f,
                    R.style.TextStyle_Body
                )
            } else {
                val color =
                    ContextCompat.getColor(context, R.color.textColorSecondary)
                DashBoardHelper.applyBackgroundColor(
                    context,
                    R.color.textColorSecondary,
                    color,
                    holder.binding.itemLayout
                )
                TextStyler.applyTextColor(
                    context, R.color.textColorPrimary, textViewStatus, 2, 12f
                )
                textViewStatus.setTextAppearance(R.style.TextStyle_Label)
            }
        }
    }

    class StringViewHolder(v: ItemSimpleBinding) :
        RecyclerView.ViewHolder(v.root) {
        /**
         * Holds the string last bound to this holder; the click handler reads it at tap time.
         */
        var item: String? = null
        val binding: ItemSimpleBinding

        init {
            binding = v
        }
    }

    interface OnItemClickListener {
        fun onItemClick(item: String?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, itemViewType: Int): RecyclerView.ViewHolder {

        val v = ItemSimpleBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return StringViewHolder(v)

    }

    init {
        items = emptyList<String>()
        this.context = context
    }

    override val di: DI by closestDI(context)
    /**
     * Resolved from di on first read, which is the first bind.
     */
    private val authDataHandler: AppPreferences by instance()
    override val diTrigger: DITrigger?
        get() = null
}
