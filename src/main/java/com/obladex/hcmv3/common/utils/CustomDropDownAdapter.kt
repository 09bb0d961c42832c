/*
 * Supplies a spinner with one inflated row per string in listItemsTxt, reusing rows through a
 * holder kept in each view's tag. setSpinnerDropDownList swaps the list and context and asks the
 * attached view to redraw.
 */
package com.obladex.hcmv3.common.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.obladex.hcmv3.common.R

class CustomDropDownAdapter(var context: Context, var listItemsTxt: ArrayList<String>) :
    BaseAdapter() {
    val mInflater: LayoutInflater = LayoutInflater.from(context)
    override fun getCount(): Int {
        return listItemsTxt.size
    }

    /**
     * getItem and getItemId carry no data: they return null and 0 for every position.
     */
    override fun getItem(position: Int): Any? {
        return null
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val vh: ItemRowHolder
        var view: View
        // A reused convertView must have been inflated by this adapter, since its tag is cast to
        // ItemRowHolder.
        if (convertView == null) {
            view = mInflater.inflate(R.layout.spinner_dropdown_item, parent, false)
            vh = ItemRowHolder(view)
            view.tag = vh
        } else {
            view = convertView
            vh = convertView.tag as ItemRowHolder
        }
        // setting single row values
        vh.label.text = listItemsTxt[position]
        return view
    }

    private class ItemRowHolder(row: View?) {
        val label: TextView

        init {
            label = row?.findViewById<View>(R.id.txtDropDownLabel) as TextView
        }
    }

    fun setSpinnerDropDownList(context: Context, listItemsTxt: ArrayList<String>) {
        this.listItemsTxt = listItemsTxt
        this.context = context
        // Makes the attached view call getCount and getView again against the new list.
        notifyDataSetChanged()
    }

}
