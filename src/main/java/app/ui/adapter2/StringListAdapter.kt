/*
 * Shows a list of strings and styles each row by position. When selected is -1 the last row gets
 * the highlighted look. Otherwise only the row at selected is highlighted, and every other row
 * gets a white background with grey 12f text. A tap passes the row's string to clickListener.
 * Colours come from the AuthDataHandler found through Kodein and from the stored context.
 */
package app.ui.adapter2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.TextStyler
import app.binding.ItemStringBinding
import app.handlers2.DashBoardHelper
import app.image.ThemedTextStyle
import app.util.colorWithAlpha
import app.util.optionBackground
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.AuthDataHandler
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class StringListAdapter(context: Context): RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    DIAware {

    override val di by closestDI(context)

    // Held per adapter instance. It must be assigned before any row can be clicked.
    lateinit var clickListener: OnStringClickListener

    private var strings = listOf<String>()
    private val authDataHandler: AuthDataHandler by instance()
    /**
     * -1 means no row is chosen, and that switches on the last-row highlight in onBindViewHolder.
     */
    private var selected = -1
    private var context: Context = context


    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun getItemCount(): Int {
        return strings.size
    }

    override fun getItemId(position: Int): Long {
        return RecyclerView.NO_ID
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        val binding = ItemStringBinding.inflate(inflater, parent, false)
        return StringViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        holder as StringViewHolder
        val item = strings[position]

        with(holder){
            binding.titleText.text = item
            holder.binding.apply {
                // Stored on the holder so the click listener reads the string that is bound now.
                holder.item = strings[position]
                // clickListener is lateinit, so a tap before it is assigned throws
                // UninitializedPropertyAccessException.
                root.setOnClickListener { clickListener.onItemClick(holder.item) }
            }

            // The value named cornerRadius comes from colorWithAlpha with a 0.1f alpha and is
            // passed to optionBackground.
            val cornerRadius = colorWithAlpha(authDataHandler, 0.1f)

            if(selected == -1) {
                // With 4 strings and selected at -1, row 3 gets the colorPrimary background and
                // the 14f medium text, and rows 0 to 2 fall to the plain branch.
                if(position == strings.size - 1){
                    binding.container.background = optionBackground(cornerRadius, ContextCompat.getColor(context,
                        R.color.colorPrimary))
                    ThemedTextStyle.applyTo(authDataHandler, binding.titleText, 2, 14f, R.style.MediumFontMin)
                }else{
                    val color = ContextCompat.getColor(context, R.color.white)
                    DashBoardHelper.applyBackground(context, R.color.white, color, binding.container)
                    TextStyler.setTextScale(context, R.color.colorGrey, binding.titleText, 2, 12f)
                    binding.titleText.setTextAppearance(R.style.RegularFontMin)
                }
            }else{
                // With selected at 2, only row 2 is highlighted, and here both arguments to
                // optionBackground are the alpha colour.
                if(selected == position){
                    binding.container.background = optionBackground(cornerRadius, cornerRadius)
                    ThemedTextStyle.applyTo(authDataHandler, binding.titleText, 2, 14f, R.style.MediumFontMin)

                }else{
                    // Each branch sets both the background and the text style, so a recycled view
                    // never keeps a previous highlight.
                    val color = ContextCompat.getColor(context, R.color.white)
                    DashBoardHelper.applyBackground(context, R.color.white, color, binding.container)
                    TextStyler.setTextScale(context, R.color.colorGrey, binding.titleText, 2, 12f)
                    binding.titleText.setTextAppearance(R.style.RegularFontMin)
                }
            }
        }
    }

    class StringViewHolder(val binding: ItemStringBinding): RecyclerView.ViewHolder(binding.root){
        /**
         * Set on every bind before the click listener can read it.
         */
        lateinit var item: String
    }

    interface OnStringClickListener{
        fun onItemClick(item: String)
    }
}
