/*
 * Feeds a spinner from a list of strings whose first entry acts as a hint. Position 0 is disabled
 * and drawn in blackFontColor in the open list, while the other rows use startRange. Both the
 * closed view and the open rows inflate spinner_text_item_drop_down and cache an ItemRowHolder in
 * the view's tag, so a recycled row reuses its TextView lookup. updateItems swaps in a new list
 * and context and asks the spinner to redraw.
 */
package app.ui.adapters2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import java.util.ArrayList

class ClaimDropDownAdapter(private var context: Context, listItemsTxt: ArrayList<String>) :
    BaseAdapter() {
    /**
     * Held by reference, not copied, so the caller's later edits to the list show after the next
     * notifyDataSetChanged.
     */
    private var items: ArrayList<String>
    private val inflater: LayoutInflater


    fun setItems(context: Context, listItemsTxt: ArrayList<String>) = updateItems(context, listItemsTxt)

    fun updateItems(context: Context, listItemsTxt: ArrayList<String>) {
        // Replaced here because getDropDownView resolves its colors from this context; the
        // inflater stays bound to the constructor's context.
        this.context = context
        items = listItemsTxt
        notifyDataSetChanged()
    }

    // the first entry is a hint and cannot be selected
    override fun isEnabled(position: Int): Boolean {
        return position != 0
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

        val textViewParent = rowview as TextView
        // Color is set on every bind because a recycled row keeps the color of whatever position
        // it showed before.
        if (position == 0) {
            textViewParent.setTextColor(ContextCompat.getColor(context, R.color.blackFontColor))
        } else {
            textViewParent.setTextColor(ContextCompat.getColor(context, R.color.startRange))
        }
        holder.textView.text = items[position]
        return rowview
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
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

    internal class ItemRowHolder(row: View) {
        val textView: TextView

        init {
            textView = row.findViewById<View>(R.id.textView) as TextView
        }
    }

    init {

        inflater = LayoutInflater.from(context)
        this.items = listItemsTxt
    }
}
