/*
 * A RecyclerView adapter that shows a list of strings as selectable rows and restyles each row
 * from a single selectedIndex. A value of -1 means nothing is selected; in that state the last row
 * gets the highlighted outline. Clicks go to YearViewClickListener, which receives the adapter,
 * the position and the holder. The options and selectedPosition properties are aliases over items
 * and selectedIndex.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.util.colorWithAlpha
import androidx.recyclerview.widget.RecyclerView
import app.prefs.AuthDataHandler
import app.databinding2.ItemSimpleBinding
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import app.adapter2.TextStyler
import theme.ThemeText
import ui.BackgroundStyler
import utils.CanvasShapes

class StringListAdapter(var context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    DIAware {
    var items = listOf<String>()
    /**
     * Set to -1 when nothing is selected; any other value is read as a row position.
     */
    @JvmField
    var selectedIndex = -1
    override val di by closestDI(context)
 private  val authDataHandler by instance<AuthDataHandler>()

    fun interface OnStringSelectedListener {
        fun onItemSelected(value: String)
    }

    /** The names the leave summary screen gives [items] and [selectedIndex]. */
    var options: List<String>
        get() = items
        set(value) { items = value }
    /**
     * Reads and writes selectedIndex directly, so changes made through either name stay in sync.
     */
    var selectedPosition: Int
        get() = selectedIndex
        set(value) { selectedIndex = value }

    /** Held per adapter instance, so setting it on one adapter does not affect any other. */
    @JvmField
    public var onStringSelectedListener: OnStringSelectedListener? = null


    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var item = items[position]
        (holder as StringViewHolder).binding.run {
            titleView.text = item
            holder.value = items[position]
          root.setOnClickListener(YearViewClickListener(this@StringListAdapter, position, holder))
            // The card colour comes from authDataHandler with a factor of 0.1F and is shared by
            // the selected styles.
            val cardColor = colorWithAlpha(authDataHandler, 0.1F)
            // For example, with 4 items and selectedIndex -1, row 3 gets the black outline and
            // rows 0 to 2 stay white. With selectedIndex 1, row 1 gets the card colour and every
            // other row stays white.
            if (selectedIndex == -1) {
                if (position == items.size.minus(1)) {
                    itemLayout.background = CanvasShapes.shapeRoundedOutlinedColor(
                        cardColor, ContextCompat.getColor(context, R.color.black)
                    )
                    ThemeText.applyTextTheme(authDataHandler, titleView, 2, 14F, R.style.MediumFontMin)
                } else {
                    val idleColor = ContextCompat.getColor(context, R.color.white)
                    BackgroundStyler.applyBackground(context, R.color.white, idleColor, itemLayout)
                    TextStyler.applyTextStyle(context, R.color.total_text_color, titleView, 2, 12F)
                    titleView.setTextAppearance(R.style.RegularFontMin)
                }
            } else if (selectedIndex == position) {
            // Both the fill and the outline use cardColor here, unlike the black outline in the
            // unselected case.
            itemLayout.background =CanvasShapes.shapeRoundedOutlinedColor(cardColor, cardColor)
                ThemeText.applyTextTheme(authDataHandler, titleView, 2, 14F, R.style.MediumFontMin)
            } else {
                // Every branch sets both the background and the text style, so a recycled row
                // never keeps styling from the item it showed before.
                val idleColor = ContextCompat.getColor(context, R.color.white)
                BackgroundStyler.applyBackground(context, R.color.white, idleColor, itemLayout)
                TextStyler.applyTextStyle(context, R.color.total_text_color, titleView, 2, 12F)
                titleView.setTextAppearance(R.style.RegularFontMin)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemSimpleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StringViewHolder(binding)
    }

    class StringViewHolder(val binding: ItemSimpleBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Holds the string bound to this row, so click handling can read it from the holder.
         */
        @JvmField
        var value: String? = null
    }

}
