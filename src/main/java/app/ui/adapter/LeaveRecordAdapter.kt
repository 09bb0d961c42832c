/*
 * Lists leave requests as rows showing the employee's photo and name, the leave type and a from/to
 * date pair, coloured from AuthDataHandler. updateItems swaps in a new list and redraws every row.
 * onBindViewHolder then parses each request's leaveDetails JSON and formats its dates through
 * DateFormatAdapter.dateFormatter. Each row's badge image gets a CancelLeaveRequestClickListener
 * built from the holder and the bound position.
 */
package app.ui.adapter

import com.squareup.picasso.Picasso
import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.prefs.AuthDataHandler
import app.requisition.ApprovalRequest
import app.ui.binding4.AbstractAvatarDetailBinding
import androidx.core.widget.ImageViewCompat
import app.util.DateFormatAdapter
import org.json.JSONObject
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.DIContext
import org.kodein.di.DITrigger
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class LeaveRecordAdapter(context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {
    var context: Context = context

    var items = ArrayList<ApprovalRequest?>()

    /**
     * Bound to the context passed to the constructor, so the context that updateItems stores later
     * does not change which container is used.
     */
    override val di: DI by closestDI(context)

    private val authDataHandler: AuthDataHandler by instance()

    private val dateFormatAdapter: DateFormatAdapter by instance()


    override val diTrigger: DITrigger? get() = null

    interface OnItemClickListener {
        fun onItemClick(request: ApprovalRequest, position: Int)
        fun onItemAction(request: ApprovalRequest, position: Int, action: Int)
    }

    /**
     * Held per adapter instance, so setting it on one adapter does not affect any other.
     */
    @JvmField var listener: OnItemClickListener? = null

    /**
     * Keeps the caller's list by reference, not a copy, so later edits to it show up on the next
     * bind. notifyDataSetChanged then rebinds every visible row, since no per-item change is
     * known.
     */
    fun updateItems(context: Context, listOfRequests: ArrayList<ApprovalRequest?>) {
        items = listOfRequests
        this@LeaveRecordAdapter.context = context
        notifyDataSetChanged()
    }

    class LeaveRecordViewHolder(val binding: AbstractAvatarDetailBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @JvmField var item: ApprovalRequest? = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = AbstractAvatarDetailBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return LeaveRecordViewHolder(binding)
    }

    override fun getItemCount() = items.size

    /**
     * All rows share one view type, so onCreateViewHolder ignores viewType.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun getItemId(position: Int): Long = -1


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every items[position] read below uses !!, so a null entry in items throws
        // NullPointerException during the bind.
        holder as LeaveRecordViewHolder

        val binding = holder.binding


        // getPrimaryColor, and getSecondaryColor below, must return strings that Color.parseColor
        // accepts, or the bind throws IllegalArgumentException.
        ImageViewCompat.setImageTintList(binding.badgeImage, ColorStateList.valueOf(
            android.graphics.Color.parseColor(authDataHandler.getPrimaryColor())))


        // Employee photo: base URL + employee key + "/" + suffix
        Picasso.get()
            .load("${authDataHandler.getContentProvider()}${items[position]!!.employeeId}/${authDataHandler.getDBSchemaCode()}?zf=3x")
            .placeholder(R.drawable.avatar_generic2).error(R.drawable.avatar_generic2)
            .into(binding.avatarImage)


        // leaveDetails must be the text of a JSON object, or the JSONObject constructor throws
        // JSONException.
        val leaveTypeObj = JSONObject(items[position]!!.leaveDetails)
        val leaveDetailObj = JSONObject(items[position]!!.leaveDetails)

        val title = items[position]!!.employeeName

        binding.typeText.text = title
        // isNull is true both when the key is missing and when it holds JSON null. In both cases
        // the row shows a dash rather than throwing.
        if (leaveDetailObj.isNull("LeaveTypeName")) {
            binding.countText.text = "-"
        } else {
            binding.countText.text = leaveDetailObj.getString("LeaveTypeName")
        }


        holder.item = items[position]

        // The position is captured when the row is bound and handed to the listener together with
        // the holder.
        binding.badgeImage.setOnClickListener(CancelLeaveRequestClickListener(holder, position))

        binding.typeText.setTextColor(
            android.graphics.Color.parseColor(
                authDataHandler.getPrimaryColor()
            )
        )
        binding.countText.setTextColor(
            android.graphics.Color.parseColor(
                authDataHandler.getSecondaryColor()
            )
        )
        binding.subtitleText.setTextColor(
            android.graphics.Color.parseColor(
                authDataHandler.getSecondaryColor()
            )
        )
        binding.dateText.setTextColor(
            android.graphics.Color.parseColor(
                authDataHandler.getSecondaryColor()
            )
        )

        // dateFormatter must be set before the first bind, or this and each later !! on it throws
        // NullPointerException.
        binding.nameText.text = dateFormatAdapter.dateFormatter!!.formatIsoToUk(items[position]!!.requesterName)



        // Hourly leaves carry their range in separate fields
        if (leaveTypeObj.isNull("IsHourly")) {

            binding.subtitleText.text = dateFormatAdapter.dateFormatter!!.formatIsoToUk(leaveTypeObj.getString("FromDate"))
            binding.dateText.text = dateFormatAdapter.dateFormatter!!.formatIsoToUk(leaveTypeObj.getString("ToDate"))
        } else {
            // There are three cases. If IsHourly is missing, null or false, the row reads FromDate
            // and ToDate. If it is true, the row reads HourlyFromDate and HourlyToDate, so
            // {"IsHourly":true,...} shows the hourly range. getBoolean also accepts the strings
            // "true" and "false" but throws JSONException for any other value, and each chosen
            // date key must exist or getString throws.
            if (leaveTypeObj.getBoolean("IsHourly")) {
                binding.subtitleText.text = dateFormatAdapter.dateFormatter!!.formatIsoToUk(leaveTypeObj.getString("HourlyFromDate"))
                binding.dateText.text = dateFormatAdapter.dateFormatter!!.formatIsoToUk(leaveTypeObj.getString("HourlyToDate"))
            } else {
                binding.subtitleText.text = dateFormatAdapter.dateFormatter!!.formatIsoToUk(leaveTypeObj.getString("FromDate"))
                binding.dateText.text = dateFormatAdapter.dateFormatter!!.formatIsoToUk(leaveTypeObj.getString("ToDate"))
            }
        }
    }

}
