/*
 * Shows leave requests in a RecyclerView, one row per LeaveRequestItemModel, whose requestForm
 * field holds a JSON object as a string. The adapter inflates each row, tints its views with
 * colors from AuthDataHandler, loads the profile picture with Picasso, and passes text filling to
 * the view holder's bindView. Both the adapter and the holder parse the same JSON to count
 * attachments: the adapter uses the count to show or hide the badge, and the holder writes it as
 * the badge text. setLeaveTypeList replaces the list and redraws it, and taps and swipe actions go
 * to a registered OnItemClickListener.
 */
package com.obladex.hcmv3.thingstodo.ui.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.common.utils.getYYYYMMddddTHH
import com.obladex.hcmv3.common.utils.getButtonBackDrawableCircle
import com.obladex.hcmv3.thingstodo.R
import com.obladex.hcmv3.thingstodo.ui.model.LeaveRequestItemModel
import com.squareup.picasso.Picasso

import de.hdodenhof.circleimageview.CircleImageView

import java.text.DecimalFormat

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class LeaveRequestItemRecyclerAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    DIAware {

    /**
     * Kodein finds the DI container starting from the constructor context, and authDataHandler is
     * injected from it, so that context must lead to a container that binds AuthDataHandler.
     */
    override val di: DI by closestDI(context)
    private val authDataHandler : AuthDataHandler by instance()
    private var context = context
    /**
     * Starts empty, so getItemCount returns 0 until setLeaveTypeList supplies a list.
     */
    private var listLeaveRequestItem: ArrayList<LeaveRequestItemModel> = ArrayList()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_leave_request, parent, false)
        return LeaveRequestItemViewHolder(view)
    }

    override fun getItemCount(): Int {
        return listLeaveRequestItem.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The cast holds because onCreateViewHolder only creates LeaveRequestItemViewHolder; the
        // JSONObject constructor throws JSONException if requestForm is not a JSON object.
        val leaveRequestItemViewHolder: LeaveRequestItemViewHolder = holder as LeaveRequestItemViewHolder
        val PendingrequestForm= listLeaveRequestItem[position].requestForm
        var PendingRequestFormData: JSONObject = JSONObject(PendingrequestForm)
        var noAttachment = 0
        ImageViewCompat.setImageTintList(
            holder.itemView.findViewById(R.id.viewDetail),
            ColorStateList.valueOf(Color.parseColor(authDataHandler.getCustomColor1()))
        )

            Picasso.get()
                .load(
                    authDataHandler.contentProvider +
                            listLeaveRequestItem[position].imageUrl +
                            "/" + authDataHandler.getDBSchemaCode()
                )
                .placeholder(R.drawable.nav_profiile)
                .error(R.drawable.nav_profiile)
                .fit()
                .into(holder.itemView.findViewById<CircleImageView>(R.id.profileImg))


        // A missing key, a JSON null, an empty string or the text "null" all count as zero
        // attachments; any other value is parsed as a JSON array, so "[{},{}]" gives 2, and a
        // value that is not an array throws.
        if (PendingRequestFormData.isNull("AttachedDocument") || PendingRequestFormData.getString("AttachedDocument") == "" || PendingRequestFormData.getString("AttachedDocument") == "null") {
            noAttachment = 0
        } else {

            val AttachedDocument = PendingRequestFormData.getString("AttachedDocument")
            val jsonPendingData = JSONArray(AttachedDocument)
            noAttachment = jsonPendingData.length()
        }
        // bindView fills the text fields, then mCurrentPojo records the item so the click handler
        // can pass it on.
        holder.bindView(listLeaveRequestItem[position])
        holder.mCurrentPojo = listLeaveRequestItem[position]
        // A new listener replaces the old one on every bind, and it captures the position given to
        // this bind call.
        holder.itemView.findViewById<ImageView>(R.id.viewDetail).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(it: View) {
                if (mOnItemClickListener != null) {
                    if (holder.mCurrentPojo != null) {
                        mOnItemClickListener!!.onItemClick(holder.mCurrentPojo, position)
                    }
                }
            }
        })
        holder.itemView.findViewById<TextView>(R.id.type).setTextColor(Color.parseColor(authDataHandler.getCustomColor2()))
        holder.itemView.findViewById<TextView>(R.id.from).setTextColor(Color.parseColor(authDataHandler.getCustomColor2()))
        holder.itemView.findViewById<TextView>(R.id.to).setTextColor(Color.parseColor(authDataHandler.getCustomColor2()))
        // The badge is a circle that uses custom color 4 for both arguments; GONE removes it from
        // layout entirely when there are no attachments.
        if (noAttachment > 0) {
            holder.itemView.findViewById<TextView>(R.id.attCount).background =
                getButtonBackDrawableCircle(
                    Color.parseColor(authDataHandler.getCustomColor4()),
                    Color.parseColor(authDataHandler.getCustomColor4())
                ) as Drawable

            holder.itemView.findViewById<TextView>(R.id.attCount).visibility = View.VISIBLE

        } else {
            holder.itemView.findViewById<TextView>(R.id.attCount).visibility = View.GONE
        }
    }

    /**
     * Stores the caller's list reference itself, not a copy, and notifyDataSetChanged makes every
     * visible row rebind.
     */
    fun setLeaveTypeList(listOfAttachments: ArrayList<LeaveRequestItemModel>, context: Context){
        this.listLeaveRequestItem= listOfAttachments
          this.context = context
        notifyDataSetChanged()
    }

    class LeaveRequestItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mCurrentPojo: LeaveRequestItemModel? = null
        /**
         * A null model throws at the !! below, and JSON errors are passed up to onBindViewHolder.
         */
        @Throws(JSONException::class)
        fun bindView(thingsToDoItemModel: LeaveRequestItemModel?) {
            val requestForm= thingsToDoItemModel!!.requestForm
            var requestFormData: JSONObject = JSONObject(requestForm)
            var noAttachment = 0
            if (requestFormData.isNull("AttachedDocument") || requestFormData.getString("AttachedDocument") == "" || requestFormData.getString("AttachedDocument") == "null") {
                 noAttachment = 0
            } else {

                val AttachedDocument = requestFormData.getString("AttachedDocument")
                val jsonPendingData = JSONArray(AttachedDocument)
                 noAttachment = jsonPendingData.length()
            }
            itemView.findViewById<TextView>(R.id.empName).setText(thingsToDoItemModel.displayName)

            // A missing or null LeaveTypeName is shown as "-".
            if (requestFormData.isNull("LeaveTypeName")){
                itemView.findViewById<TextView>(R.id.type).setText("-")

            }else {
                itemView.findViewById<TextView>(R.id.type).setText(requestFormData.getString("LeaveTypeName"))
            }
            itemView.findViewById<TextView>(R.id.requestDate).setText(getYYYYMMddddTHH(thingsToDoItemModel.requestedDate))

            // IsHourly must be present, because getBoolean throws without it; hourly requests show
            // HourlyFromDate and HourlyToDate, and all others show StartDate and EndDate, each
            // formatted by getYYYYMMddddTHH.
            if (requestFormData.getBoolean("IsHourly")){
                itemView.findViewById<TextView>(R.id.from).setText(
                    getYYYYMMddddTHH(
                    requestFormData.getString("HourlyFromDate")))

                itemView.findViewById<TextView>(R.id.to).setText(getYYYYMMddddTHH(
                    requestFormData.getString("HourlyToDate")))
            } else {
                itemView.findViewById<TextView>(R.id.from).setText(getYYYYMMddddTHH(requestFormData.getString("StartDate")))

                itemView.findViewById<TextView>(R.id.to).setText(getYYYYMMddddTHH(requestFormData.getString("EndDate")))

            }

            // The "00" pattern pads to at least two digits: 3 becomes "03", 12 stays "12", and 0
            // becomes "00", though the adapter hides the badge in that case.
            val df = DecimalFormat("00")
            val cc = df.format(noAttachment)
            itemView.findViewById<TextView>(R.id.attCount).setText(cc.toString())

        }
    }
    /**
     * Held per adapter instance, so setting it on one adapter does not affect any other.
     */
    private var mOnItemClickListener: OnItemClickListener? = null
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        mOnItemClickListener = onItemClickListener
    }
    /**
     * Returns the constructor context, or the one from the latest setLeaveTypeList call.
     */
    fun getContext(): Context {
        return context
    }
    /**
     * Passes the item at position and the unchanged direction to onItemSwipeClick; it does nothing
     * when no listener is set, and a position outside the list throws IndexOutOfBoundsException.
     */
    fun approveRejectItem(position: Int, direction: Int) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener!!.onItemSwipeClick(listLeaveRequestItem[position], direction, position)
        }
    }

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    /**
     * onItemClick receives the row item when its detail icon is tapped; onItemSwipeClick receives
     * the item and direction from approveRejectItem.
     */
    interface OnItemClickListener {
        fun onItemClick(pojo: LeaveRequestItemModel?, positionChild: Int)
        fun onItemSwipeClick(pojo: LeaveRequestItemModel?,direction: Int, positionChild: Int)
    }
}
