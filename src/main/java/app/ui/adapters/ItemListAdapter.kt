/*
 * Shows a list of PayslipType entries as text rows and highlights the one the user picked.
 * onBindViewHolder writes each row's label and installs a click handler. That handler reports the
 * item to listener, stores its position in selectedPosition and redraws the whole list, so the old
 * row loses its highlight and the new one gains it. setItems replaces the list, context and
 * selection together and also redraws. Row colours come from AuthDataHandler, resolved through the
 * Kodein container closest to the constructor's context.
 */
package app.ui.adapters

import org.kodein.di.android.closestDI
import org.kodein.di.instance
import android.content.Context
import app.util.colorWithAlpha
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.TextStyler
import app.prefs.AuthDataHandler
import payslipbinding.ListItemTypeTextBinding
import com.obladex.hcmv3.R
import android.view.LayoutInflater
import android.view.ViewGroup
import app.handlers2.DashBoardHelper
import app.image.SelectedLabelStyler
import app.payslip.PayslipType
import androidx.core.content.ContextCompat
import app.util.pillOutlined
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.DIContext
import org.kodein.di.DITrigger
import java.util.ArrayList
import androidx.databinding.DataBindingUtil

// ---- Adapter for Item List RecyclerView ----

class ItemListAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {
    override val di: DI by closestDI(context)
    override val diTrigger: DITrigger? get() = null


    /**
     * Holds the caller's own list from setItems rather than a copy, so later changes made to that
     * list appear at the next bind.
     */
    private var items = arrayListOf<PayslipType>()
    private var selectedPosition = -1
    private var context = context
    private val authDataHandler: AuthDataHandler by instance()

    interface OnItemClickListener {
        fun onItemClick(item: PayslipType)
    }

    /** Held per adapter instance, so setting it on one adapter does not affect any other. */
    var listener: OnItemClickListener? = null

    class ItemViewHolder(val binding: ListItemTypeTextBinding) : RecyclerView.ViewHolder(binding.root) {
        var item: PayslipType? = null
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ListItemTypeTextBinding>(inflater, R.layout.list_item_type_text, parent, false)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as ItemViewHolder
        h.binding.label.text = items[position].typeName
        h.item = items[position]

        // position is fixed when the row is bound; notifyDataSetChanged rebinds every row, so each
        // fresh handler captures the current index.
        h.binding.root.setOnClickListener {
            listener?.onItemClick(items[position])
            selectedPosition = position
            notifyDataSetChanged()
        }
        val authData = authDataHandler
        val color = colorWithAlpha(authData, 0.1f)

        
        // With selectedPosition at -1 neither branch runs, so the row keeps whatever background
        // and text style its reused view already carried.
        if (selectedPosition != -1) {
            if (selectedPosition == position) {
                h.binding.container.background = pillOutlined(color, color)
              SelectedLabelStyler.styleText(authDataHandler, h.binding.label, 2,14f, R.style.MediumFontMin)
            } else {
                DashBoardHelper.applyBackground(context, R.color.card_back, ContextCompat.getColor(context, R.color.card_back), h.binding.container)
                TextStyler.applyTextStyle(context, R.color.regular, h.binding.label, 2,12f)
                h.binding.label.setTextAppearance( R.style.RegularFontMin)
            }
        }
    }

    /**
     * The selection is set before the redraw, so passing -1 leaves every row without styling from
     * this adapter.
     */
    fun setItems(listOfType: ArrayList<PayslipType>, context: Context,selectedPosition: Int) {
        this.selectedPosition = selectedPosition
        this.items = listOfType
        this.context = context
        notifyDataSetChanged()
    }

}
