/*
 * Draws a horizontal set of MealHistoryTab titles in which exactly one row is highlighted.
 * selectedPosition drives the look: -1 means nothing has been tapped yet, and row 0 is then shown
 * as selected. A tap stores the row's position and redraws every row, so the old and the new
 * highlight both repaint. The highlight color comes from authDataHandler.getCustomColor2, and the
 * other colors come from app color resources.
 */
package app.timeline

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.meal.workflow.MealHistoryTab
import app.ui.form.BaseRowBinding
import app.util.roundedButtonStates
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.AuthDataHandler
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class MealHistoryTabAdapter(var context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {

    override val di by closestDI(context)

    private val authDataHandler: AuthDataHandler by instance()

    var items: List<MealHistoryTab> = emptyList()

    /**
     * Holds -1 until the first tap, and after that the index of the tapped row. For example, a
     * value of 2 highlights only the third row, and row 0 is then painted as unselected.
     */
    var selectedPosition: Int = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding: BaseRowBinding = DataBindingUtil.inflate(
            layoutInflater, R.layout.list_item_meal_day, parent, false)
        return MealHistoryTabViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val myHolder = holder as MealHistoryTabViewHolder
        myHolder.binding.label.text = items[position]?.title

        // listener
        myHolder.binding.root.setOnClickListener {
            // The listener keeps the position from bind time, which stays accurate because each
            // tap rebinds every row and so refreshes every listener.
            this.selectedPosition = position
            // A full refresh is needed because the previously highlighted row must also repaint to
            // the unselected look, not just the tapped row.
            notifyDataSetChanged()
        }

        // bg color
        val selectedPosition = selectedPosition
        // Both branches paint the same two looks. The selected row gets a fill in the
        // getCustomColor2 color and a colorBackground label. Every other row gets a colorTint fill
        // and a label in the getCustomColor2 color.
        if (selectedPosition == -1) {
            // Before any tap, the first row takes the selected look, so the strip never shows
            // without a highlight.
            if (position == 0) {
                // getCustomColor2 must return a string that Color.parseColor accepts, such as
                // #RRGGBB or #AARRGGBB. Anything else throws IllegalArgumentException.
                val circleDraw = roundedButtonStates(
                    Color.parseColor(
                        authDataHandler.getCustomColor2()
                    ))
                myHolder.binding.container.setBackground(circleDraw)
                myHolder.binding.label.setTextColor(ContextCompat.getColor(
                    context, R.color.colorBackground))
            } else {
                // An unselected row gets the colorTint fill, which is built through the same
                // roundedButtonStates helper as the selected fill.
                val circleDraw = roundedButtonStates(ContextCompat.getColor(
                context, R.color.colorTint))
                myHolder.binding.container.setBackground(circleDraw)
                myHolder.binding.label.setTextColor(
                    Color.parseColor(
                        authDataHandler.getCustomColor2()
                    ))
            }
        } else {
            // After a tap on row 3, only the holder bound at position 3 matches, and every other
            // row falls to the unselected branch.
            if (selectedPosition == position) {
                val circleDraw = roundedButtonStates(
                    Color.parseColor(
                        authDataHandler.getCustomColor2()
                    ))
                myHolder.binding.container.setBackground(circleDraw)
                myHolder.binding.label.setTextColor(ContextCompat.getColor(
                    context, R.color.colorBackground))
            } else {
                val circleDraw = roundedButtonStates(ContextCompat.getColor(
                    context, R.color.colorTint))
                myHolder.binding.container.setBackground(circleDraw)
                myHolder.binding.label.setTextColor(
                    Color.parseColor(
                        authDataHandler.getCustomColor2()
                ))
            }
        }
    }

    class MealHistoryTabViewHolder(val binding: BaseRowBinding)
        : RecyclerView.ViewHolder(binding.root) {

    }

}
