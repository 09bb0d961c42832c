/*
 * Shows post-overtime request items as rows with in and out times and a checkbox, and keeps the
 * checkboxes in step with the view model's listPostOTSubmit collection. setPostOTList swaps in a
 * new list and redraws every row. onBindViewHolder reads each row's checked state from membership
 * in the submit list, so a selection survives row recycling. Clicks add or remove the bound item.
 */
package com.obladex.hcmv3.attendance.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.obladex.hcmv3.attendance.R
import com.obladex.hcmv3.attendance.ui.model.PostOTRequestsItem
import com.obladex.hcmv3.attendance.ui.model.PostOverTimeViewModel

import java.util.ArrayList

class PostOTAdapter (
    private var context: Context,
    var viewModel: PostOverTimeViewModel
): RecyclerView.Adapter<PostOTAdapter.PostOTViewHolder>() {

    /**
     * Empty until setPostOTList is called, so the list shows no rows before then.
     */
    private var listPostOT: ArrayList<PostOTRequestsItem> = arrayListOf()

    inner class PostOTViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        var potCheck: CheckBox = itemView.findViewById(R.id.pot_check_box)
        var inTimeTextView: TextView = itemView.findViewById(R.id.pot_in_time)
        var outTimeTextView: TextView = itemView.findViewById(R.id.pot_out_time)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PostOTViewHolder {
        val itemHolder = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.post_ot_item, parent, false)
        return PostOTViewHolder(itemHolder)
    }

    override fun getItemCount(): Int {
        return listPostOT.size
    }

    /**
     * The checkbox's checked state is set here from the submit list, and only clicks change it.
     */
    override fun onBindViewHolder(holder: PostOTViewHolder, position: Int) {
        val postOT = listPostOT[position]
        holder.inTimeTextView.text = postOT.inTimeString
        holder.outTimeTextView.text = postOT.outTimeString
        // Membership is found by contains, so it relies on PostOTRequestsItem's equality, not on
        // row position.
        holder.potCheck.isChecked = viewModel.listPostOTSubmit.contains(postOT)
        // The listener is set again on every bind, so a recycled row acts on the item bound now,
        // not on an earlier one.
        holder.potCheck.setOnClickListener { view->
            if ((view as CompoundButton).isChecked){
                viewModel.listPostOTSubmit.add(postOT)
            }else{
                viewModel.listPostOTSubmit.remove(postOT)
            }
        }
    }

    fun setPostOTList(listOfAttachments: ArrayList<PostOTRequestsItem>, context: Context) {
        // Holds the caller's list by reference, so later changes to it show only after another
        // notify call.
        listPostOT = listOfAttachments
        this.context = context
        // Rebinds every row, which also reloads each checkbox from the submit list.
        notifyDataSetChanged()
    }

}
