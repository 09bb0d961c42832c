package com.obladex.hcmv3.thingstodo.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.common.utils.getYYYYMMddddTHH
import com.obladex.hcmv3.thingstodo.R
import com.obladex.hcmv3.thingstodo.ui.model.LeaveWhoElseModel
import com.squareup.picasso.Picasso

import de.hdodenhof.circleimageview.CircleImageView

import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class LeaveWhoElseRecyclerAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware{

    private var listOfLeaveWhoElse = ArrayList<LeaveWhoElseModel>()
    override val di by closestDI(context)

    private val authDataHandler  : AuthDataHandler by instance()

    // inflates the cell layout from list_item_leave_who_else.xml
    // and returns the viewHolder to the caller
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.list_item_leave_who_else, parent, false)
        return LeaveAttachmentViewHolder(v)
    }

    override fun getItemCount(): Int {
        return listOfLeaveWhoElse.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {

        (viewHolder as LeaveAttachmentViewHolder).bindView(listOfLeaveWhoElse[position])

        // The image address joins the content provider base, the item's imgUrl, a slash and the
        // schema code as plain strings. The same profile drawable shows while loading and on
        // failure.
        Picasso.get().load(authDataHandler.getContentProvider() + listOfLeaveWhoElse[position].imgUrl + "/" + authDataHandler.getDBSchemaCode())
            .placeholder(R.drawable.nav_profiile)
            .error(R.drawable.nav_profiile).fit()
            .into(viewHolder.itemView.findViewById<CircleImageView>(R.id.profileImg))

        // Color.parseColor throws if the stored custom colour is not a valid colour string, so a
        // bad value fails on every bind.
        viewHolder.itemView.findViewById<TextView>(R.id.type).setTextColor(Color.parseColor(authDataHandler.getCustomColor2()))

    }

    fun setLeaveWhoElseList(listOfLeaveWhoElse: ArrayList<LeaveWhoElseModel>, context:Context) {
        // The given list is kept by reference, not copied, so later changes to it show only after
        // another refresh.
        this.listOfLeaveWhoElse = listOfLeaveWhoElse
        this.context = context
        notifyDataSetChanged()
    }

    private var context = context

    class LeaveAttachmentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * A null model passes null to each text field and to the date formatter.
         */
        fun bindView(leaveWhoElseModel: LeaveWhoElseModel?) {

            val empName = itemView.findViewById<TextView>(R.id.empName)
            empName.text = leaveWhoElseModel?.empName

            val requestDate = itemView.findViewById<TextView>(R.id.requestDate)
            requestDate.text = getYYYYMMddddTHH(leaveWhoElseModel?.requestDate)

            val type = itemView.findViewById<TextView>(R.id.type)
            type.text = leaveWhoElseModel?.requestType

        }
    }
}
