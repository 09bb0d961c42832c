/*
 * Renders strings as single-choice rows with the same styling rules as SelectableListAdapter, but
 * reports taps through its own OnSimpleItemClickListener type. Tapping a row notifies the optional
 * listener, then records the row in selectedPosition and calls notifyDataSetChanged, so every row
 * is restyled against the new selection. While selectedPosition is -1, the final row is drawn as
 * the default choice. AppPreferences supplies the highlight colour and text style and is resolved
 * lazily through the DI container from closestDI.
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

class SimpleSelectableListAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {
    var context: Context
    var items: List<String>
    // Separate from SelectableListAdapter's, and held per adapter instance.
    @JvmField
    var clickListener: OnSimpleItemClickListener? = null
    /**
     * Either an index into items or -1. Here it is only ever set from a tap, never cleared, and it
     * stays as it is when items is replaced.
     */
    var selectedPosition = -1
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val stringViewHolder = holder as SimpleStringViewHolder
        val item = items[position]
        stringViewHolder.binding.itemText.text = item
        stringViewHolder.item = items[position]
        // The listener runs first, while selectedPosition still holds the previous choice; a null
        // listener skips the call, but the selection still moves.
        stringViewHolder.binding.root.setOnClickListener {
            clickListener?.onItemClick(stringViewHolder.item)
            selectedPosition = position
            notifyDataSetChanged()
        }

        val authData: AppPreferences = authDataHandler
        // One colour from colorWithAlpha with factor 0.1f serves as the stroke in both highlighted
        // cases and as the fill for a picked row.
        val secondaryColorStroke: Int = colorWithAlpha(authData, 0.1f)
        val textViewStatus = holder.binding.itemText
        // Until an item is picked, the last one is shown as selected
        if(selectedPosition==-1){
            // Example: with two items and no tap yet, only position 1 is highlighted; after a tap
            // on position 0, only position 0 is highlighted.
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
                // Called last, so the style's own attributes win over the colour and size that
                // TextStyler set.
                textViewStatus.setTextAppearance(R.style.TextStyle_Label)
            }
        }else {
            if (selectedPosition == position) {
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

    class SimpleStringViewHolder(v: ItemSimpleBinding) :
        RecyclerView.ViewHolder(v.root) {
        /**
         * The string bound to this holder, read by the click handler when tapped.
         */
        var item: String? = null
        val binding: ItemSimpleBinding

        init {
            binding = v
        }
    }

    interface OnSimpleItemClickListener {
        fun onItemClick(item: String?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, itemViewType: Int): RecyclerView.ViewHolder {

        val v = ItemSimpleBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SimpleStringViewHolder(v)

    }

    init {
        items = emptyList<String>()
        this.context = context
    }

    override val di: DI by closestDI(context)
    /**
     * Injected lazily because diTrigger is null; the first read happens in onBindViewHolder.
     */
    private val authDataHandler: AppPreferences by instance()
    override val diTrigger: DITrigger?
        get() = null
}
