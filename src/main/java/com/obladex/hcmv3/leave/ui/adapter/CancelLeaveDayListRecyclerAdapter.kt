/*
 * Shows one row per leave day that can be cancelled, each with a date and two tappable halves
 * whose on or off state lives in the CancelLeaveSessionModel itself. The screen hands a list to
 * setLeaveAlocationList, which stores it and triggers a full rebind. onBindViewHolder then styles
 * each half from fhState and shState and wires click handlers that flip the flag, repaint the half
 * and pass the model to the registered OnItemClickListener. Halves that are on use the two custom
 * colors from AuthDataHandler, and halves that are off use a gray resource. Models are changed in
 * place, so the caller's list sees each toggle.
 */
package com.obladex.hcmv3.leave.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.common.utils.getButtonBackDrawablePlain
import com.obladex.hcmv3.common.utils.getYYYYMMddddTHH
import com.obladex.hcmv3.leave.R
import com.obladex.hcmv3.leave.ui.model.CancelLeaveSessionModel

import java.util.ArrayList


import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class CancelLeaveDayListRecyclerAdapter(context: Context): RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    DIAware {

    /**
     * Replaced by setLeaveAlocationList and used for the gray color lookups, while the DI
     * container stays tied to the context given to the constructor.
     */
    private var context = context
    override val di: DI by closestDI(context)
    /**
     * Supplies customColor1 and customColor2, the fills for halves that are on; Color.parseColor
     * throws if either string is not a valid color.
     */
    private val authDataHandler by instance<AuthDataHandler>()


    /**
     * Holds the caller's list itself rather than a copy, so the flag changes made by clicks land
     * in the caller's models too. It stays empty until setLeaveAlocationList is called, which
     * gives zero rows.
     */
    private var listOfLeaveAlocations: ArrayList<CancelLeaveSessionModel> =
        ArrayList<CancelLeaveSessionModel>()

    /**
     * There is one row type, so viewType is ignored; attachToRoot is false because RecyclerView
     * attaches the row itself.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return LeaveAlocationsViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_cancel_leave_detail, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return listOfLeaveAlocations.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val leaveAlocationsViewHolder = viewHolder as LeaveAlocationsViewHolder
        // bindView writes the raw leaveDate, and the formatted date set at the end of this method
        // replaces it.
        leaveAlocationsViewHolder.bindView(listOfLeaveAlocations[position])
        leaveAlocationsViewHolder.mCurrentPojo = listOfLeaveAlocations[position]
        leaveAlocationsViewHolder.itemView
            .imagefstHalf
            .setOnClickListener {
            // The flag is flipped on the model before the listener is called, so the listener sees
            // the new value. Example: a half that was on at bind is tapped, fhState becomes false
            // and the half turns gray but stays enabled until the next bind, so a second tap turns
            // it back on.
            if (listOfLeaveAlocations[position].fhState){
                listOfLeaveAlocations[position].fhState = false
                leaveAlocationsViewHolder.itemView.imagefstHalf.background =
                    getButtonBackDrawablePlain(
                        ContextCompat.getColor(context, R.color.text_color_gray),
                        ContextCompat.getColor(context, R.color.text_color_gray)
                    )
            } else {
                listOfLeaveAlocations[position].fhState = true
                leaveAlocationsViewHolder.itemView.imagefstHalf.background =
                    getButtonBackDrawablePlain(
                        Color.parseColor(authDataHandler.customColor2),
                        Color.parseColor(authDataHandler.customColor2)
                    )
            }

            // The listener receives the model held by the holder and the position captured when
            // this row was bound.
            if (mOnItemClickListener != null) {
                if (leaveAlocationsViewHolder.mCurrentPojo != null) {

                    mOnItemClickListener!!.onItemClick(
                        leaveAlocationsViewHolder.mCurrentPojo,
                        position
                    )
                }
            }
        }
        leaveAlocationsViewHolder.itemView
            .imagesndHalf
            .setOnClickListener {
                // Mirrors the first-half handler, but it flips shState and uses customColor1 for
                // the on state.
                if (listOfLeaveAlocations[position].shState) {
                    listOfLeaveAlocations[position].shState = false
                    leaveAlocationsViewHolder.itemView.imagesndHalf.background =
                        getButtonBackDrawablePlain(
                            ContextCompat.getColor(context, R.color.text_color_gray),
                            ContextCompat.getColor(context, R.color.text_color_gray)
                        )
                } else {
                    listOfLeaveAlocations[position].shState = true
                    leaveAlocationsViewHolder.itemView.imagesndHalf.background =
                        getButtonBackDrawablePlain(
                            Color.parseColor(authDataHandler.customColor1),
                            Color.parseColor(authDataHandler.customColor1)
                        )
                }

                if (mOnItemClickListener != null) {
                    if (leaveAlocationsViewHolder.mCurrentPojo != null) {

                        mOnItemClickListener!!.onItemClick(
                            leaveAlocationsViewHolder.mCurrentPojo,
                            position
                        )
                    }
                }
            }


        // Bind-time styling follows the model state: a half that is off here is also disabled, so
        // only halves that are on at bind can be toggled, and a half that is on is enabled again
        // when its holder is reused.
        if(listOfLeaveAlocations[position].fhState){
            leaveAlocationsViewHolder.itemView.imagefstHalf.isEnabled = true
            leaveAlocationsViewHolder.itemView.imagefstHalf.background =
                getButtonBackDrawablePlain(
                    Color.parseColor(authDataHandler.customColor2),
                    Color.parseColor(authDataHandler.customColor2)
                )
        }else {
            leaveAlocationsViewHolder.itemView.imagefstHalf.background =
                getButtonBackDrawablePlain(
                    ContextCompat.getColor(context, R.color.text_color_gray),
                    ContextCompat.getColor(context, R.color.text_color_gray)
                )
            leaveAlocationsViewHolder.itemView.imagefstHalf.isEnabled = false
        }

        if(listOfLeaveAlocations[position].shState){
            leaveAlocationsViewHolder.itemView.imagesndHalf.isEnabled = true
            leaveAlocationsViewHolder.itemView.imagesndHalf.background =
                getButtonBackDrawablePlain(
                    Color.parseColor(authDataHandler.customColor1),
                    Color.parseColor(authDataHandler.customColor1)
                )

        }else{
            leaveAlocationsViewHolder.itemView.imagesndHalf.background =
                getButtonBackDrawablePlain(
                    ContextCompat.getColor(context, R.color.text_color_gray),
                    ContextCompat.getColor(context, R.color.text_color_gray)
                )
            leaveAlocationsViewHolder.itemView.imagesndHalf.isEnabled = false
        }

        // Runs last so the formatted date overwrites the raw text written by bindView.
        leaveAlocationsViewHolder.itemView.dateText.text = getYYYYMMddddTHH(listOfLeaveAlocations[position].leaveDate)

    }

    fun setLeaveAlocationList(listOfLeaveAlocations: ArrayList<CancelLeaveSessionModel>,context: Context) {
        // Stores the reference and forces a full rebind, which also recomputes the enabled flag of
        // every half from the current model state.
        this.listOfLeaveAlocations = listOfLeaveAlocations
        this.context = context
        notifyDataSetChanged()
    }

    /**
     * Keeps the model last bound to it so the click handlers can pass that model on.
     */
    class LeaveAlocationsViewHolder(v: View) : RecyclerView.ViewHolder(v) {

        var mCurrentPojo: CancelLeaveSessionModel? = null

        fun bindView(leaveHalfAlocationModel: CancelLeaveSessionModel?) {
            itemView.dateText.text = leaveHalfAlocationModel?.leaveDate

        }
    }

    /**
     * Called after a half has been toggled, with the updated model and the adapter position it was
     * bound at.
     */
    interface OnItemClickListener {
        fun onItemClick(pojo: CancelLeaveSessionModel?, position: Int)
    }

    /**
     * Held per adapter instance, so setting it on one adapter does not affect any other.
     */
    private var mOnItemClickListener: OnItemClickListener? = null

    /**
     * Passing null stops notifications, but clicks still toggle the state and the styling.
     */
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        mOnItemClickListener = onItemClickListener
    }
}

// The views of list_item_cancel_leave_detail this adapter reaches from a row's view, looked up by id.
private val View.imagefstHalf: android.widget.ImageView get() = findViewById(R.id.imagefstHalf)
private val View.imagesndHalf: android.widget.ImageView get() = findViewById(R.id.imagesndHalf)
private val View.dateText: android.widget.TextView get() = findViewById(R.id.dateText)
