/*
 * Lists MealOption titles as rounded chips and keeps one selected position. The chip at that
 * position is filled with AuthDataHandler's custom color 2 and shows its title in the background
 * color, while the others are tinted and show their title in custom color 2. A tap stores the
 * tapped row's position and rebinds all rows.
 */
package app.timeline

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.meal.workflow.MealOption
import app.ui.form.BaseCardBinding
import app.util.roundedButtonStates
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.AuthDataHandler
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

/** Meal options (request types, meal sessions) as chips; the selected one is filled. */
class MealOptionAdapter(var context: Context) : RecyclerView.Adapter<MealOptionAdapter.MealOptionViewHolder>(), DIAware {

    override val di by closestDI(context)

    private val authDataHandler: AuthDataHandler by instance()

    var items: List<MealOption> = emptyList()

    /**
     * Stays -1 until a row is tapped. updateItems keeps the value, so it can point past a shorter
     * list.
     */
    var selectedPosition: Int = -1

    /**
     * Uses getOrNull, so -1 or an index beyond items gives null rather than throwing.
     */
    val selectedMeal: MealOption?
        get() = items.getOrNull(selectedPosition)

    fun updateItems(items: List<MealOption>, context: Context) {
        this.items = items
        this.context = context
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = MealOptionViewHolder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.list_item_meal_session, parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: MealOptionViewHolder, position: Int) {
        holder.binding.title.text = items[position].title
        holder.binding.root.setOnClickListener {
            selectedPosition = holder.adapterPosition
            notifyDataSetChanged()
        }
        // maxOf makes -1 count as 0, so row 0 is drawn selected before any tap. After tapping row
        // 3, selectedPosition is 3 and only row 3 is drawn selected.
        val selected = position == maxOf(selectedPosition, 0)
        holder.binding.container.background = roundedButtonStates(if (selected)
            Color.parseColor(authDataHandler.getCustomColor2()) else ContextCompat.getColor(context, R.color.colorTint))
        holder.binding.title.setTextColor(if (selected) ContextCompat.getColor(context, R.color.colorBackground)
            else Color.parseColor(authDataHandler.getCustomColor2()))
    }

    class MealOptionViewHolder(val binding: BaseCardBinding) : RecyclerView.ViewHolder(binding.root)
}
