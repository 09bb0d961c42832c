/*
 * Adapts a list of strings for a spinner, drawing the closed selection from
 * spinner_text_item_quarter and each open row from spinner_text_item_drop_down. Both paths store
 * an ItemRowHolder in the row's tag, so a recycled view reuses its TextView lookup instead of
 * searching again. setItems only forwards to updateItems, which swaps the list reference and asks
 * the spinner to redraw.
 */
package app.ui.adapters2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import java.util.ArrayList

class TravelDropDownAdapter(
        context: Context,
        listItemsTxt: ArrayList<String>
) :
        BaseAdapter() {
    /**
     * Same list object the caller passed, so its later edits show after notifyDataSetChanged.
     */
    private var items: ArrayList<String>
    private val inflater: LayoutInflater


    fun updateItems(context: Context, listItemsTxt: ArrayList<String>) {
        items = listItemsTxt
        notifyDataSetChanged()
    }



    fun setItems(context: Context, listItemsTxt: ArrayList<String>) = updateItems(context, listItemsTxt)

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): Any? {
        return null
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        var rowview = convertView
        val holder: ItemRowHolder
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
            rowview = inflater.inflate(R.layout.spinner_text_item_quarter, parent, false)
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
            textView = row.findViewById<View>(R.id.textView) as TextView
        }
    }

    /**
     * Runs after the property declarations above, so both non-null fields are set before the
     * spinner can call getView.
     */
    init {
        inflater = LayoutInflater.from(context)
        items = listItemsTxt
    }
}
