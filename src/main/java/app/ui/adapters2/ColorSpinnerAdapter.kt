/*
 * Supplies string rows to a spinner whose closed look depends on the type given at construction.
 * "color" inflates spinner_color_default and any other value inflates spinner_text_item, while the
 * open list always uses spinner_text_item_drop_down. Each row caches an ItemRowHolder in its tag,
 * so a recycled view reuses its TextView lookup. updateItems replaces the list by reference and
 * asks the spinner to redraw.
 */
package app.ui.adapters2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import java.util.ArrayList

class ColorSpinnerAdapter(
    type: String,
    context: Context,
    listItemsTxt: ArrayList<String>
) :
    BaseAdapter() {
    private val type: String
    private var items: ArrayList<String>
    private val inflater: LayoutInflater


    fun updateItems(context: Context, listItemsTxt: ArrayList<String>) {
        items = listItemsTxt
        notifyDataSetChanged()
    }

    init {
        inflater = LayoutInflater.from(context)
        this.items = listItemsTxt
        this.type = type
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): Any? {
        // Always null, and ids are always 0, so callers read the chosen text from their own list
        // by position.
        return null
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View? {

        var holder: ItemRowHolder
        var rowview = convertView

        if (rowview == null) {

            rowview = inflater.inflate(R.layout.spinner_text_item_drop_down, parent, false)
            holder = ItemRowHolder(rowview)
            rowview.tag = holder
        } else {
            holder = rowview.tag as ItemRowHolder
        }
        holder.textView.text = items[position]
        return rowview
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        var rowview = convertView
        val holder: ItemRowHolder
        if (rowview == null) {

            // The layout is chosen only when inflating, and a recycled view is reused as it is;
            // this holds together because type is a val and never changes.
            rowview = if (type == "color") inflater.inflate(
                R.layout.spinner_color_default,
                parent,
                false
            ) else inflater.inflate(R.layout.spinner_text_item, parent, false)
            holder = ItemRowHolder(rowview)
            rowview.tag = holder
        } else {
            holder = rowview.tag as ItemRowHolder
        }
        holder.textView.text = items[position]
        return rowview
    }

    internal class ItemRowHolder(row: View) {
        val textView: TextView

        init {
            // Every inflated layout, spinner_color_default included, needs a TextView with id
            // textView, or this cast fails.
            textView = row.findViewById<View>(R.id.textView) as TextView
        }
    }
}
