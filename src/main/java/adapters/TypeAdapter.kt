/*
 * Lists LeaveFilter entries, imported under the alias TravelRequest, as rows with a caption and a
 * divider line, and highlights one of them. updateItems loads a list and sets selectedPosition to
 * 0, so the first row is highlighted until another is tapped. A tap stores the position, rebinds
 * every row, and passes the row's entry to the listener. Background, divider and text colours are
 * read from the injected preferences on each bind.
 */
package adapters

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.util.colorWithAlpha
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.adapter2.applyTextStyle
import app.databinding2.ItemFooterBinding
import app.leave.viewmodel.LeaveFilter as TravelRequest
import app.prefs.AppPreferences
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import java.util.ArrayList

class TypeAdapter(private var context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() , DIAware {
    override val di by closestDI(context)
    private val authDataHandler: AppPreferences by instance()
    /**
     * Assigned only through updateItems. Entries are typed nullable, but the bind forces them with
     * !!, so a null entry throws.
     */
    private var types:List<TravelRequest?> = emptyList()
    private var selectedPosition = -1
    /**
     * Called only with the holder's non-null entry, after the rows have been rebound.
     */
    interface OnTypeSelectedListener{ fun onSelect(item: TravelRequest?) }

    class TypeViewHolder(val binding: ItemFooterBinding) : RecyclerView.ViewHolder(binding.root) {
        var item: TravelRequest? = null
    }

    /** Held per adapter instance, set on it as the cancel-leave screen does. */
    var listener: OnTypeSelectedListener? = null

    override fun getItemCount(): Int {
        return types.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = types[position]
        val h = holder as TypeViewHolder
        val itemBinding = h.binding
        itemBinding.captionText.text = item!!.name
        h.item = types[position]

        itemBinding.root.setOnClickListener {
            // Stores the position captured at bind time, not the holder's live position.
            selectedPosition = position
            // Moves the highlight by rebinding every row. For example, after loading three types,
            // tapping row 2 changes selectedPosition from 0 to 2: row 0 loses its divider and
            // large text, and row 2 gains them.
            notifyDataSetChanged()
            h.item?.let { selected -> listener?.onSelect(selected) }
        }

        val backgroundColor = colorWithAlpha(authDataHandler, 0.1f)
        // Every row gets the same faint tint, so only the divider and caption style mark the
        // highlighted row.
        itemBinding.container.setBackgroundColor(backgroundColor)

        // Color.parseColor throws IllegalArgumentException if the stored line colour is not a
        // valid colour string.
        val bottomLineColor = Color.parseColor(authDataHandler.observeAuthLineColor())
        val isSelected = selectedPosition== position

        // The divider colour is always set and visibility decides whether it shows. INVISIBLE
        // keeps the line's space, so row height stays the same whether or not a row is
        // highlighted.
        itemBinding.dividerLine.setBackgroundColor(bottomLineColor)
        if (selectedPosition == -1) { //default
            if (position == (types.size - 1)) {
                itemBinding.dividerLine.visibility = View.VISIBLE //if last item than visible.
                itemBinding.captionText.setTextColor(Color.parseColor(authDataHandler.observeTextColor()))
                itemBinding.captionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                // The text appearance is applied after the colour and size, so whatever the style
                // defines takes precedence.
                itemBinding.captionText.setTextAppearance(R.style.L_Value_Large)
            } else {
                itemBinding.dividerLine.visibility = View.INVISIBLE //hide line for rest items.
                applyTextStyle(context, R.color.label_text_color, itemBinding.captionText, TypedValue.COMPLEX_UNIT_SP, 12f)
            itemBinding.captionText.setTextAppearance(R.style.L_Label)
            }

        } else if (isSelected) {
            // Each branch sets the divider's visibility and the caption style, so a reused holder
            // never keeps a stale highlight.
            itemBinding.dividerLine.visibility = View.VISIBLE //if selected than visible.
            itemBinding.captionText.setTextColor(Color.parseColor(authDataHandler.observeTextColor()))
            itemBinding.captionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            itemBinding.captionText.setTextAppearance(R.style.L_Value_Large)
        } else {
            itemBinding.dividerLine.visibility = View.INVISIBLE //hide line for rest items.
            applyTextStyle(context,R.color.label_text_color, itemBinding.captionText, TypedValue.COMPLEX_UNIT_SP, 12f)
            itemBinding.captionText.setTextAppearance(R.style.L_Label)

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemFooterBinding.inflate(inflater, parent, false)
        return TypeViewHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(context: Context,listOfTypes: ArrayList<TravelRequest>){
        // The list is stored by reference, not copied.
        this.types = listOfTypes
        this.context = context
        // Every load moves the highlight back to the first row, even if another row was tapped
        // before. The listener is not called for this default.
        selectedPosition = 0 // default first item
        notifyDataSetChanged()
    }

}
