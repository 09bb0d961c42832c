/*
 * Shows a list of work sheet requests in a RecyclerView, one row per WorkSheetRequestModel. The
 * caller supplies the list and a context through setWorkSheetRequestList, which replaces the
 * backing list and redraws every row. onBindViewHolder fills each row's texts through the view
 * holder, colours them from AuthDataHandler's colour strings, and picks a status label from
 * requestStatus. Edit and delete taps go to the listener registered with setOnItemClickListener,
 * along with the row's model. Rows whose headerId is above zero hide both buttons; the other rows
 * show them and a new status label.
 */
package com.obladex.hcmv3.worksheet.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.worksheet.R
import com.obladex.hcmv3.worksheet.ui.model.WorkSheetRequestModel

import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class WorkSheetRequestRecycleAdapter(private var context: Context) :
   RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {


    /**
     * di is resolved from the closest DI container of the constructor's context, and
     * authDataHandler is resolved from it on first use, so a later context passed to
     * setWorkSheetRequestList does not change it.
     */
    override val di by closestDI(context)
    private val authDataHandler: AuthDataHandler by instance()
    /**
     * Starts empty, so getItemCount returns 0 until setWorkSheetRequestList is called; the
     * caller's list object itself is kept, not a copy.
     */
    private var listOfWorkSheetRequest: ArrayList<WorkSheetRequestModel> = ArrayList()

    // Held per adapter instance, so setting it on one adapter does not affect any other.
    private var mOnItemClickListener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so the layout params resolve. Every viewType gets this same layout.
        val v: View = LayoutInflater.from(parent.context).inflate(R.layout.list_item_work_sheet_list, parent, false)
        return WorkSheetRequestViewHolder(v)
    }

    override fun getItemCount(): Int {
        return listOfWorkSheetRequest.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates WorkSheetRequestViewHolder.
        val workSheetRequestViewHolder = viewHolder as WorkSheetRequestViewHolder
        workSheetRequestViewHolder.bindView(listOfWorkSheetRequest[position])
        // Storing the model on the holder lets the click lambdas read the model bound at tap time,
        // and a recycled holder gets the new model on each rebind.
        workSheetRequestViewHolder.mCurrentPojo = listOfWorkSheetRequest[position]

        // A fresh listener replaces the old one on every bind, so a recycled row never reports its
        // previous item.
        workSheetRequestViewHolder.itemView.findViewById<ImageView>(R.id.editBtn).setOnClickListener {

            notifyDataSetChanged()

            // Taps are ignored while no listener is registered.
            if (null != mOnItemClickListener && null != workSheetRequestViewHolder.mCurrentPojo) {

                mOnItemClickListener!!.onItemEditClick(
                    workSheetRequestViewHolder.itemView.findViewById<ImageView>(R.id.editBtn),
                    workSheetRequestViewHolder.mCurrentPojo
                )
            }
        }

        workSheetRequestViewHolder.itemView.findViewById<ImageView>(R.id.deleteBtn).setOnClickListener {

            notifyDataSetChanged()

            if (null != mOnItemClickListener && null != workSheetRequestViewHolder.mCurrentPojo) {
                mOnItemClickListener!!.onItemDeleteClick(
                    workSheetRequestViewHolder.itemView.findViewById<ImageView>(R.id.deleteBtn),
                    workSheetRequestViewHolder.mCurrentPojo
                )
            }
        }
        // Color.parseColor throws IllegalArgumentException if a colour string cannot be parsed, so
        // the customColor values must be valid colour strings such as #RRGGBB.
        workSheetRequestViewHolder.itemView.findViewById<TextView>(R.id.descriptionTitle)
            .setTextColor(Color.parseColor(authDataHandler.customColor1))
        workSheetRequestViewHolder.itemView.findViewById<TextView>(R.id.category)
            .setTextColor(Color.parseColor(authDataHandler.customColor1))
        workSheetRequestViewHolder.itemView.findViewById<TextView>(R.id.hourText)
            .setTextColor(Color.parseColor(authDataHandler.customColor1))

        // Each listed code sets the label, colour, icon and padding. For example, "R" shows
        // work_sheet_reject in customColor6, and "H" shows work_sheet_half_approve in
        // customColor10.
        when(listOfWorkSheetRequest[position].requestStatus){
            "P"-> {
                workSheetRequestViewHolder.itemView.findViewById<TextView>(R.id.status).text =
                    context.resources.getString(R.string.work_sheet_pending)
                workSheetRequestViewHolder.itemView.findViewById<TextView>(R.id.status)
                    .setTextColor(Color.parseColor(authDataHandler.customColor10))
                workSheetRequestViewHolder.itemView.findViewById<TextView>(R.id.status)
                    .setCompoundDrawablesWithIntrinsicBounds(R.drawable.pending_icon,0,0,0)
                workSheetRequestViewHolder.itemView.findViewById<TextView>(R.id.status)
                    .compoundDrawablePadding = context.resources.getDimensionPixelSize(R.dimen.drawable_padding)
            }
            "R"-> {
                workSheetRequestViewHolder.itemView.findViewById<TextView>(R.id.status).text =
                    context.resources.getString(R.string.work_sheet_reject)
                workSheetRequestViewHolder.itemView.findViewById<TextView>(R.id.status)
                    .setTextColor(Color.parseColor(authDataHandler.customColor6))
                workSheetRequestViewHolder.itemView.findViewById<TextView>(R.id.status)
                    .setCompoundDrawablesWithIntrinsicBounds(R.drawable.pending_icon,0,0,0)
                workSheetRequestViewHolder.itemView.findViewById<TextView>(R.id.status)
                    .compoundDrawablePadding = context.resources.getDimensionPixelSize(R.dimen.drawable_padding)
            }
            "C"-> {
                workSheetRequestViewHolder.itemView.findViewById<TextView>(R.id.status).text =
                    context.resources.getString(R.string.work_sheet_approve)
                workSheetRequestViewHolder.itemView.findViewById<TextView>(R.id.status)
                    .setTextColor(Color.parseColor(authDataHandler.customColor14))
                workSheetRequestViewHolder.itemView.findViewById<TextView>(R.id.status)
                    .setCompoundDrawablesWithIntrinsicBounds(R.drawable.pending_icon,0,0,0)
                workSheetRequestViewHolder.itemView.findViewById<TextView>(R.id.status)
                    .compoundDrawablePadding = context.resources.getDimensionPixelSize(R.dimen.drawable_padding)
            }
            "H"-> {
                workSheetRequestViewHolder.itemView.findViewById<TextView>(R.id.status).text =
                    context.resources.getString(R.string.work_sheet_half_approve)
                workSheetRequestViewHolder.itemView.findViewById<TextView>(R.id.status)
                    .setTextColor(Color.parseColor(authDataHandler.customColor10))
                workSheetRequestViewHolder.itemView.findViewById<TextView>(R.id.status)
                    .setCompoundDrawablesWithIntrinsicBounds(R.drawable.pending_icon,0,0,0)
                workSheetRequestViewHolder.itemView.findViewById<TextView>(R.id.status)
                    .compoundDrawablePadding = context.resources.getDimensionPixelSize(R.dimen.drawable_padding)
            }
        }
        // This check runs after the status block, so the else branch overrides it. For example,
        // headerId 0 with requestStatus "P" ends up showing work_sheet_new in customColor14, not
        // the pending label.
        if(listOfWorkSheetRequest[position].headerId > 0) {

            // Both branches set visibility explicitly because a recycled row keeps whatever
            // visibility its last bind gave it.
            workSheetRequestViewHolder.itemView.findViewById<ImageView>(R.id.deleteBtn).visibility =
                View.GONE
            workSheetRequestViewHolder.itemView.findViewById<ImageView>(R.id.editBtn).visibility =
                View.GONE
        }
        else{

            workSheetRequestViewHolder.itemView.findViewById<ImageView>(R.id.deleteBtn).visibility =
                View.VISIBLE
            workSheetRequestViewHolder.itemView.findViewById<ImageView>(R.id.editBtn).visibility =
                View.VISIBLE

            workSheetRequestViewHolder.itemView.findViewById<TextView>(R.id.status).text =
                context.resources.getString(R.string.work_sheet_new)
            workSheetRequestViewHolder.itemView.findViewById<TextView>(R.id.status)
                .setTextColor(Color.parseColor(authDataHandler.customColor14))
            workSheetRequestViewHolder.itemView.findViewById<TextView>(R.id.status)
                .setCompoundDrawablesWithIntrinsicBounds(R.drawable.pending_icon,0,0,0)
            workSheetRequestViewHolder.itemView.findViewById<TextView>(R.id.status)
                .compoundDrawablePadding = context.resources.getDimensionPixelSize(R.dimen.drawable_padding)

        }
    }

    /**
     * The context replaced here is used for the string and dimension lookups in onBindViewHolder.
     * notifyDataSetChanged rebinds all visible rows against the new list.
     */
    fun setWorkSheetRequestList(listOfWorkSheetRequest: ArrayList<WorkSheetRequestModel>,context:Context) {
        this.listOfWorkSheetRequest = listOfWorkSheetRequest
        this.context = context
        notifyDataSetChanged()
    }

    /**
     * Passing null clears the listener, and edit and delete taps then do nothing.
     */
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        mOnItemClickListener = onItemClickListener
    }

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    /**
     * The adapter calls these only when the bound model is non-null, and passes the tapped button
     * as view.
     */
    interface OnItemClickListener {
        fun onItemEditClick(
            view: View,
            pojo: WorkSheetRequestModel?
        )

        fun onItemDeleteClick(
            view: View,
            pojo: WorkSheetRequestModel?
        )
    }

    class WorkSheetRequestViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {


        /**
         * Set by onBindViewHolder right after bindView, and read by the click listeners.
         */
        var mCurrentPojo: WorkSheetRequestModel? = null

        /**
         * Fills only the description, category and hours texts; the adapter sets colours and
         * status. The !! throws NullPointerException on a null model.
         */
        fun bindView(workSheetRequestModel: WorkSheetRequestModel?) {

            itemView.findViewById<TextView>(R.id.textDescription).text = workSheetRequestModel!!.description
            itemView.findViewById<TextView>(R.id.category).text = workSheetRequestModel.categoryName
            itemView.findViewById<TextView>(R.id.hourText).text = workSheetRequestModel.hoursSpent

        }

    }

}
