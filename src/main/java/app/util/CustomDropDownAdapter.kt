/*
 * Feeds a list of strings to an adapter view and shows each string in the itemText view of a
 * row_spinner row. The adapter keeps the list it is handed. updateItems and its five aliases
 * replace that list and trigger a redraw through notifyDataSetChanged. getView reuses rows handed
 * back to it and keeps each row's text view in the row's tag.
 */
package app.util

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

class CustomDropDownAdapter(context: Context, private var items: ArrayList<String>) : BaseAdapter() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * The list reference is stored rather than copied, so later changes the caller makes to it
     * appear on the next redraw.
     */
    fun updateItems(context: Context, listItemsTxt: ArrayList<String>) {
        this.items = listItemsTxt
        notifyDataSetChanged()
    }

    fun setItems(context: Context, listItemsTxt: ArrayList<String>) = updateItems(context, listItemsTxt)
    fun setData(context: Context, listItemsTxt: ArrayList<String>) = updateItems(context, listItemsTxt)
    fun populate(context: Context, listItemsTxt: ArrayList<String>) = updateItems(context, listItemsTxt)
    fun updateLabels(context: Context, listItemsTxt: ArrayList<String>) = updateItems(context, listItemsTxt)
    fun updateAttachments(context: Context, listItemsTxt: ArrayList<String>) = updateItems(context, listItemsTxt)
    override fun getCount(): Int = items.size
    /**
     * Item lookups and ids return null and 0 for every position, so selection handlers must index
     * their own copy of the list.
     */
    override fun getItem(position: Int): Any? = null
    override fun getItemId(position: Int): Long = 0

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view: View
        val holder: ItemRowHolder

        if (convertView == null) {
            view = inflater.inflate(R.layout.row_spinner, parent, false)
            holder = ItemRowHolder(view)
            view.tag = holder
        } else {
            view = convertView
            // The cast holds only because every row this adapter creates gets an ItemRowHolder tag
            // in the branch above.
            holder = convertView.tag as ItemRowHolder
        }

        // position must lie in 0 until getCount(), or an IndexOutOfBoundsException is thrown.
        holder.itemText.text = items[position]

        return view
    }

    class ItemRowHolder(view: View) {
        val itemText: TextView = view.findViewById<View>(R.id.itemText) as TextView
    }
}
