/*
 * Shows a list of RequestStatusModel rows in a RecyclerView, one inflated list_item_request_status
 * view per row. setRequestStatusList swaps in the whole list and calls notifyDataSetChanged so
 * every row is rebound. onBindViewHolder hands the row model to the holder and then repaints two
 * backgrounds from colour strings held by an AuthDataHandler, which is looked up through Kodein
 * from the context given to the constructor.
 */
package com.obladex.hcmv3.requeststatus.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.common.utils.getBackTopLeftRoundCornerDrawablePlain
import com.obladex.hcmv3.common.utils.getColorWithAlpha
import com.obladex.hcmv3.common.utils.getItemBackBotLeftRoundCornerDrawablePlain
import com.obladex.hcmv3.requeststatus.R
import com.obladex.hcmv3.requeststatus.ui.model.RequestStatusModel

import java.util.ArrayList

import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class RequestStatusRecycleAdapter constructor(private var context: Context): RecyclerView.Adapter<RecyclerView.ViewHolder>(),DIAware {
    /**
     * The context argument is read when the adapter is built, so the context that
     * setRequestStatusList stores later does not change which DI container is used.
     */
    override val di: DI by closestDI(context)
    private val authDataHandler : AuthDataHandler by instance<AuthDataHandler>()
    private var listOfRequestStatus = arrayListOf<RequestStatusModel>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_request_status, parent, false)
        return RequestStatusViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return listOfRequestStatus.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates RequestStatusViewHolder.
        val requestStatusViewHolder = viewHolder as RequestStatusViewHolder
        requestStatusViewHolder.bindView(listOfRequestStatus[position])

        // Both colours are rebuilt on every bind; Color.parseColor throws IllegalArgumentException
        // if customColor4 or customColor10 is not a colour string such as "#RRGGBB", and the
        // factors 0.5f and 0.8f go to getColorWithAlpha.
        val dateColorBack = getColorWithAlpha(Color.parseColor(authDataHandler.customColor4),0.5f)
        val itemBGColor = getColorWithAlpha(Color.parseColor(authDataHandler.customColor10),0.8f)

        requestStatusViewHolder.itemView.findViewById<RelativeLayout>(R.id.dateBack).background = getBackTopLeftRoundCornerDrawablePlain(dateColorBack)
        // The same colour is passed twice, so the status area uses a single colour.
        requestStatusViewHolder.itemView.findViewById<RelativeLayout>(R.id.statusBack).background = getItemBackBotLeftRoundCornerDrawablePlain(itemBGColor,itemBGColor)
    }

    fun setRequestStatusList(listOfRequestStatus: ArrayList<RequestStatusModel>, context: Context) {
        // The caller's list is kept by reference, so the adapter and the caller share one list
        // object.
        this.listOfRequestStatus = listOfRequestStatus
        this.context = context
        notifyDataSetChanged()
    }

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }
    class RequestStatusViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindView(requestStatusModel: RequestStatusModel?) {
        }
    }
}
