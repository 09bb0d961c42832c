/*
 * Shows a list of CancelLeaveModel entries in a RecyclerView, using one of two row layouts chosen
 * by each entry's isHourly flag. getItemViewType maps non-hourly entries to type 1 and hourly ones
 * to type 2, onCreateViewHolder inflates the layout for that type, and onBindViewHolder fills it;
 * the isHourly branch in binding must agree with the type so that every view id it looks up
 * exists. Text colours come from an AuthDataHandler resolved through Kodein from
 * closestDI(context). Taps on the detail and delete controls go to an OnItemClickListener set
 * through setOnItemClickListener, and setCancelLeaveList replaces the whole list and refreshes
 * every row.
 */
package com.obladex.hcmv3.leave.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.common.utils.getTimeFormahhMMAM
import com.obladex.hcmv3.common.utils.getYYYYMMddddTHH
import com.obladex.hcmv3.leave.R
import com.obladex.hcmv3.leave.ui.model.CancelLeaveModel
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class CancelLeaveListRecyclerAdapter(private var context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    DIAware {
    /**
     * Built from the constructor's context when the adapter is created, so a later context passed
     * to setCancelLeaveList does not change which DI container is used.
     */
    override val di by closestDI(context)
    /**
     * Starts empty, so getItemCount returns 0 until setCancelLeaveList is called.
     */
    private var listOfCancelLeave: ArrayList<CancelLeaveModel> = arrayListOf()
    /**
     * Resolved lazily on first access, which happens when the first row is bound.
     */
    private val authDataHandler by instance<AuthDataHandler>()

    /**
     * viewType 1 inflates list_item_cancel_leave; any other value, in practice 2 from
     * getItemViewType, inflates list_item_hr_cancel_leave, and both are wrapped in the same holder
     * class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder

        if (viewType == 1) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_cancel_leave, parent, false) as View
            holder = CancelLeaveViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_hr_cancel_leave, parent, false) as View
            holder = CancelLeaveViewHolder(view)
        }

        return holder
    }




    override fun getItemCount(): Int = listOfCancelLeave.size

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only CancelLeaveViewHolder instances.
        val cancelLeaveViewHolder: CancelLeaveViewHolder = viewHolder as CancelLeaveViewHolder
        // bindView has an empty body, so all view filling is done here in the adapter.
        cancelLeaveViewHolder.bindView(listOfCancelLeave.get(position))
        // Stored on the holder so that click listeners read the model bound at click time instead
        // of capturing position.
        cancelLeaveViewHolder.mCurrentPojo = listOfCancelLeave.get(position)

        // Non-hourly rows use the ids from list_item_cancel_leave; this branch agrees with
        // getItemViewType, and if they disagreed, findViewById would find no view and the calls on
        // its result would throw.
        if(!listOfCancelLeave[position].isHourly) {

            // A view holds only one OnClickListener, so setting the listener on every bind
            // replaces the one left on a recycled row.
            cancelLeaveViewHolder.itemView.findViewById<ImageView>(R.id.viewDetail)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(it: View) {
                        // Every visible row is rebound before the listener is called.
                        notifyDataSetChanged()
                        if (mOnItemClickListener != null && cancelLeaveViewHolder.mCurrentPojo != null) {
                            mOnItemClickListener!!.onItemDetailClick(
                                cancelLeaveViewHolder.mCurrentPojo
                            )
                        }

                    }

                })

            cancelLeaveViewHolder.itemView.findViewById<RelativeLayout>(R.id.deleteLay)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(it: View) {
                        notifyDataSetChanged()
                        if (mOnItemClickListener != null && cancelLeaveViewHolder.mCurrentPojo != null) {
                            // The delete layout itself is passed along with the model so the
                            // callback can use the tapped view.
                            mOnItemClickListener!!.onItemDeleteClick(
                                cancelLeaveViewHolder.mCurrentPojo,
                                cancelLeaveViewHolder.itemView.findViewById<RelativeLayout>(R.id.deleteLay)
                            )
                        }

                    }

                })

            // Both branches set all four views because holders are recycled; for example, a row
            // first bound with requestStates "P" and then reused for another state would otherwise
            // keep its delete control visible.
            if (listOfCancelLeave[position].requestStates == "P") {
                cancelLeaveViewHolder.itemView.findViewById<RelativeLayout>(R.id.deleteLay).visibility =
                    View.VISIBLE
                cancelLeaveViewHolder.itemView.findViewById<ImageView>(R.id.viewDetail).isEnabled = false
                cancelLeaveViewHolder.itemView.findViewById<RelativeLayout>(R.id.viewLay).visibility = View.GONE
                cancelLeaveViewHolder.itemView.findViewById<RelativeLayout>(R.id.viewDetailLay).visibility = View.GONE
            } else {
                cancelLeaveViewHolder.itemView.findViewById<RelativeLayout>(R.id.deleteLay).visibility = View.GONE
                cancelLeaveViewHolder.itemView.findViewById<ImageView>(R.id.viewDetail).isEnabled = true
                cancelLeaveViewHolder.itemView.findViewById<RelativeLayout>(R.id.viewLay).visibility = View.VISIBLE
                cancelLeaveViewHolder.itemView.findViewById<RelativeLayout>(R.id.viewDetailLay).visibility =
                    View.VISIBLE
            }


            // The non-hourly layout always shows dayCountLay and always hides rDayCountLay here,
            // although both count labels are coloured below.
            cancelLeaveViewHolder.itemView.findViewById<TextView>(R.id.daysCount).text = listOfCancelLeave[position].days
            cancelLeaveViewHolder.itemView.findViewById<RelativeLayout>(R.id.dayCountLay).visibility = View.VISIBLE
            cancelLeaveViewHolder.itemView.findViewById<RelativeLayout>(R.id.rDayCountLay).visibility = View.GONE

            cancelLeaveViewHolder.itemView.findViewById<TextView>(R.id.leaveType).text = listOfCancelLeave[position].leaveTypeName
            // An empty covering person is shown as "-".
            if (listOfCancelLeave[position].coveringPerson==""){
                cancelLeaveViewHolder.itemView.findViewById<TextView>(R.id.coveringPerson).text = "-"
            }else {
                cancelLeaveViewHolder.itemView.findViewById<TextView>(R.id.coveringPerson).text =
                    listOfCancelLeave[position].coveringPerson
            }
            cancelLeaveViewHolder.itemView.findViewById<TextView>(R.id.startingDate).text = getYYYYMMddddTHH(listOfCancelLeave[position].fromDate)
            cancelLeaveViewHolder.itemView.findViewById<TextView>(R.id.toDate).text = getYYYYMMddddTHH(listOfCancelLeave[position].toDate)



            // Color.parseColor throws IllegalArgumentException if a stored colour string cannot be
            // parsed; customColor1 is used for the labels, customColor2 for the counts and
            // customColor12 for the leave type.
            cancelLeaveViewHolder.itemView.findViewById<TextView>(R.id.daysTxt).setTextColor(Color.parseColor(authDataHandler.customColor1))
            cancelLeaveViewHolder.itemView.findViewById<TextView>(R.id.daysCount).setTextColor(Color.parseColor(authDataHandler.customColor2))
            cancelLeaveViewHolder.itemView.findViewById<TextView>(R.id.rDaysTxt).setTextColor(Color.parseColor(authDataHandler.customColor1))
            cancelLeaveViewHolder.itemView.findViewById<TextView>(R.id.rDaysCount).setTextColor(Color.parseColor(authDataHandler.customColor2))

            cancelLeaveViewHolder.itemView.findViewById<TextView>(R.id.leaveType).setTextColor(
                Color.parseColor(
                    authDataHandler.customColor12))

            // Only the last row hides its divider; recycled rows must show it again
            if (position==itemCount-1){
                cancelLeaveViewHolder.itemView.findViewById<View>(R.id.mDividerView).visibility = View.INVISIBLE
            } else {
                cancelLeaveViewHolder.itemView.findViewById<View>(R.id.mDividerView).visibility = View.VISIBLE
            }
        }else{
            // Hourly rows use the hr ids from list_item_hr_cancel_leave and report taps through
            // the onHr callbacks instead of the plain ones.
            cancelLeaveViewHolder.itemView.findViewById<ImageView>(R.id.hrViewDetail)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(it: View) {
                        notifyDataSetChanged()
                        if (mOnItemClickListener != null && cancelLeaveViewHolder.mCurrentPojo != null) {
                            mOnItemClickListener!!.onHrItemDetailClick(
                                cancelLeaveViewHolder.mCurrentPojo
                            )
                        }

                    }

                })

            cancelLeaveViewHolder.itemView.findViewById<RelativeLayout>(R.id.hrDeleteLay)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(it: View) {
                        notifyDataSetChanged()
                        if (mOnItemClickListener != null && cancelLeaveViewHolder.mCurrentPojo != null) {
                            mOnItemClickListener!!.onHrItemDeleteClick(
                                cancelLeaveViewHolder.mCurrentPojo,
                                cancelLeaveViewHolder.itemView.findViewById<RelativeLayout>(R.id.hrDeleteLay)
                            )
                        }

                    }

                })

            // Same visibility rule as the non-hourly branch: requestStates "P" shows the delete
            // control and hides the detail views, and every other value does the reverse.
            if (listOfCancelLeave[position].requestStates == "P") {
                cancelLeaveViewHolder.itemView.findViewById<RelativeLayout>(R.id.hrDeleteLay).visibility =
                    View.VISIBLE
                cancelLeaveViewHolder.itemView.findViewById<ImageView>(R.id.hrViewDetail).isEnabled = false
                cancelLeaveViewHolder.itemView.findViewById<RelativeLayout>(R.id.hrViewLay).visibility = View.GONE
                cancelLeaveViewHolder.itemView.findViewById<RelativeLayout>(R.id.hrViewDetailLay).visibility =
                    View.GONE
            } else {
                cancelLeaveViewHolder.itemView.findViewById<RelativeLayout>(R.id.hrDeleteLay).visibility = View.GONE
                cancelLeaveViewHolder.itemView.findViewById<ImageView>(R.id.hrViewDetail).isEnabled = true
                cancelLeaveViewHolder.itemView.findViewById<RelativeLayout>(R.id.hrViewLay).visibility = View.VISIBLE
                cancelLeaveViewHolder.itemView.findViewById<RelativeLayout>(R.id.hrViewDetailLay).visibility = View.VISIBLE
            }


            cancelLeaveViewHolder.itemView.findViewById<RelativeLayout>(R.id.hrLeaveTypeLay).visibility = View.VISIBLE
            cancelLeaveViewHolder.itemView.findViewById<TextView>(R.id.hrLeaveType).visibility = View.VISIBLE
            // Hourly rows show hourlyFromDate as their only date, times from fromTime and toTime
            // through getTimeFormahhMMAM, and hoursString unchanged; this branch does not touch
            // the divider.
            cancelLeaveViewHolder.itemView.findViewById<TextView>(R.id.hrStartingDate).text = getYYYYMMddddTHH(listOfCancelLeave[position].hourlyFromDate)
            if (listOfCancelLeave[position].coveringPerson==""){
                cancelLeaveViewHolder.itemView.findViewById<TextView>(R.id.hrCoveringPerson).text = "-"
            }else {
                cancelLeaveViewHolder.itemView.findViewById<TextView>(R.id.hrCoveringPerson).text =
                    listOfCancelLeave[position].coveringPerson
            }
            cancelLeaveViewHolder.itemView.findViewById<TextView>(R.id.hrFrom).text = getTimeFormahhMMAM(listOfCancelLeave[position].fromTime)
            cancelLeaveViewHolder.itemView.findViewById<TextView>(R.id.hrTo).text = getTimeFormahhMMAM(listOfCancelLeave[position].toTime)
            cancelLeaveViewHolder.itemView.findViewById<TextView>(R.id.hrHours).text = listOfCancelLeave[position].hoursString

            cancelLeaveViewHolder.itemView.findViewById<TextView>(R.id.hrLeaveType).setTextColor(
                Color.parseColor(
                    authDataHandler.customColor1))
        }
    }

    /**
     * Keeps a reference to the caller's list rather than a copy, so later changes the caller makes
     * to that list appear only after another notify call.
     */
    fun setCancelLeaveList(
        listOfCancelLeave: ArrayList<CancelLeaveModel>,
        context: Context
    ) {
        this.listOfCancelLeave = listOfCancelLeave
        this.context = context
        notifyDataSetChanged()
    }

    /**
     * Views are not cached here; onBindViewHolder looks each one up with findViewById on every
     * bind.
     */
    class CancelLeaveViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Set on every bind and read by the click listeners; it stays null only before the first
         * bind.
         */
        var mCurrentPojo: CancelLeaveModel? = null

        fun bindView(cancelLeaveModel: CancelLeaveModel?) {
        }
}

    /**
     * Passing null removes the callback, so taps then only trigger notifyDataSetChanged.
     */
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        mOnItemClickListener = onItemClickListener
    }

      /**
       * Two callbacks serve each layout: the plain pair for non-hourly rows and the Hr pair for
       * hourly rows.
       */
      interface OnItemClickListener {
          fun onHrItemDeleteClick(pojo: CancelLeaveModel?, view: View)
          fun onHrItemDetailClick(pojo: CancelLeaveModel?)
          fun onItemDeleteClick(pojo: CancelLeaveModel?, view: View)
          fun onItemDetailClick(pojo: CancelLeaveModel?)
    }



    /**
     * Defers to the base adapter, which returns RecyclerView.NO_ID, so rows have no stable ids.
     */
    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    /**
     * For a list of [non-hourly, hourly], positions 0 and 1 get types 1 and 2, which select the
     * two layouts in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        if(!listOfCancelLeave[position].isHourly){
            return 1
        }else{
            return 2
        }
    }

    // Held per adapter instance, so setting it on one adapter does not affect any other.
    private var mOnItemClickListener: OnItemClickListener? = null
}
