/*
 * Renders a list of strings as pill-shaped rows and highlights at most one of them.
 * selectedPosition decides the styling: -1 highlights the last row, and any valid index highlights
 * that row. Every other row gets a white background with smaller text in the secondary color. Each
 * bind also attaches a YearClickListener that carries the adapter, the position and the holder. A
 * change to selectedPosition or items shows only after the affected rows are bound again.
 */
package app.adapter2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.util.colorWithAlpha
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.approval.DialogTitleBinding
import app.handlers2.DashBoardHelper
import app.prefs.AppPreferences
import app.util.pillOutlined
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class StringSelectAdapter(var context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware  {

        override val di: DI by closestDI(context)

        var items: List<String> = emptyList()
        /**
         * -1 means nothing is selected. Any other value is compared with the bound position, so a
         * value at or past items.size highlights no row.
         */
        @JvmField var selectedPosition = -1
        private val authDataHandler: AppPreferences by instance()
        // Held per adapter instance, so setting it on one adapter does not affect any other.
        @JvmField var listener: OnItemSelectedListener? = null

        /**
         * All rows share one layout, so holders are reused across positions and onBindViewHolder
         * must restyle each one fully.
         */
        override fun getItemViewType(position: Int) = 0

        override fun getItemId(position: Int) = -1L

        class ViewHolder(val binding: DialogTitleBinding) : RecyclerView.ViewHolder(binding.root) {
            @JvmField var text: String? = null
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = DataBindingUtil.inflate<DialogTitleBinding>(inflater, R.layout.list_item_year_text_att, parent, false)
            return ViewHolder(binding)
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val vh = holder as ViewHolder
            vh.binding.headerText.text = items[position]
            vh.text = items[position]

            vh.binding.root.setOnClickListener(YearClickListener(this,position,vh))

            // A color built from the stored preferences with an alpha of 0.1f, used by both
            // highlighted styles below.
            val secondaryColor = colorWithAlpha(authDataHandler, 0.1f)

            val mark = vh.binding.rootLayout
            val colorTfm = vh.binding.headerText
            // Each branch sets both the background and the text style, so a recycled holder never
            // keeps an earlier row's highlight. Example with items A, B, C: at -1 only C is
            // highlighted, and at 0 only A is, while B and C get the plain style.
            if (selectedPosition == -1) {
                // With nothing selected, the last item is shown highlighted
                if (position == items.size - 1) {
                    mark.background = pillOutlined(
                        secondaryColor,
                        ContextCompat.getColor(context, R.color.primary)
                    )
                    TextStyler.applyThemedTextStyle(
                        authDataHandler,
                        colorTfm,
                        2,
                        14f,
                        R.style.Bold
                    )
                } else {
                    val whiteColor = ContextCompat.getColor(context, R.color.white)
                    DashBoardHelper.applyBackground(
                        context,
                        R.color.white,
                        whiteColor,
                        mark
                    )
                    TextStyler.applyTextStyle(
                        context, R.color.tfm_secondary,
                        colorTfm,
                        2,
                        12f
                    )
                    colorTfm.setTextAppearance(R.style.SemiBold)
                }
            } else if (selectedPosition == position) {
                // An explicit selection draws the pill with secondaryColor for both arguments. The
                // default highlight on the last row instead passes the primary color as the second
                // argument.
                mark.background = pillOutlined(secondaryColor, secondaryColor)
                TextStyler.applyThemedTextStyle(
                    authDataHandler,
                    colorTfm,
                    2,
                    14f,
                    R.style.Bold
                )
            } else {
                val whiteColor = ContextCompat.getColor(context, R.color.white)
                DashBoardHelper.applyBackground(
                    context,
                    R.color.white,
                    whiteColor,
                    mark
                )
                TextStyler.applyTextStyle(
                    context, R.color.tfm_secondary,
                    colorTfm,
                    2,
                    12f
                )
                colorTfm.setTextAppearance(R.style.SemiBold)
            }
        }

        interface OnItemSelectedListener {
            fun onItemSelected(item: String)
        }
    }
