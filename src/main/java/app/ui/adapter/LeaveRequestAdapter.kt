/*
 * Lists short leave requests as rows with the employee's photo and name, the leave date and a
 * from/to time pair, coloured from AuthDataHandler. updateItems swaps in a new list and redraws
 * all rows. onBindViewHolder parses each item's leaveType JSON, formats the date with
 * dateFormatter and both times with clockFormatter, both taken from DateFormatAdapter. The icon in
 * each row gets a ShortLeaveClickListener built from that row's holder and position.
 */
package app.ui.adapter

import com.squareup.picasso.Picasso
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.prefs.AuthDataHandler
import app.requisition.ShortLeaveDetail
import app.ui.binding4.ItemHeaderBinding2
import androidx.core.widget.ImageViewCompat
import app.util.DateFormatAdapter
import org.json.JSONObject
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.DIContext
import org.kodein.di.DITrigger
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class LeaveRequestAdapter(context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {

    var context: Context = context

    var items = ArrayList<ShortLeaveDetail?>()

    /**
     * Bound to the constructor's context, so the context that updateItems stores later does not
     * change which container is used.
     */
    override val di: DI by closestDI(context)

    private val authDataHandler: AuthDataHandler by instance()

    private val dateFormatAdapter: DateFormatAdapter by instance()


    override val diTrigger: DITrigger? get() = null

    interface ItemClickListener {
        fun onItemClick(detail: ShortLeaveDetail, position: Int)
        fun onItemAction(detail: ShortLeaveDetail, position: Int, action: Int)
    }

    /**
     * Held per adapter instance, so setting it on one adapter does not affect any other.
     */
    @JvmField var listener: ItemClickListener? = null

    class RequestViewHolder(val binding: ItemHeaderBinding2) :
        RecyclerView.ViewHolder(binding.root) {
        @JvmField var item: ShortLeaveDetail? = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemHeaderBinding2.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return RequestViewHolder(binding)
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
        // Only RequestViewHolder is ever created, so this cast holds. The !! reads of
        // items[position] below throw NullPointerException on a null entry.
        holder as RequestViewHolder

        val binding = holder.binding

        // Color.parseColor throws IllegalArgumentException unless getPrimaryColor, and
        // getSecondaryColor below, return strings it accepts, such as "#RRGGBB".
        ImageViewCompat.setImageTintList(binding.mIconView, ColorStateList.valueOf(
            android.graphics.Color.parseColor(authDataHandler.getPrimaryColor())))

        // Employee photo: base URL + employee key + "/" + suffix
        Picasso.get()
            .load("${authDataHandler.getContentProvider()}${items[position]!!.comment}/${authDataHandler.getDBSchemaCode()}?zf=3x")
            .placeholder(R.drawable.avatar_generic2).error(R.drawable.avatar_generic2)
            .into(binding.mAvatarView)


        // The JSONObject constructor throws JSONException unless `leaveType` (the request form) is the text of a JSON
        // object.
        val leaveTypeObj = JSONObject(items[position]!!.leaveType)
        val leaveDetailObj = JSONObject(items[position]!!.leaveType)
        val title = items[position]!!.employeeName

        binding.mTitleText.text = title

        // Kept on the holder so the ShortLeaveClickListener, built from that holder, can reach the
        // bound item. A recycled holder has it replaced on its next bind.
        holder.item = items[position]

        // The position passed here is the one at bind time.
        binding.mIconView.setOnClickListener(ShortLeaveClickListener(holder, position))

        binding.mTitleText.setTextColor(
            android.graphics.Color.parseColor(
                authDataHandler.getPrimaryColor()
            )
        )
        binding.mDateText.setTextColor(
            android.graphics.Color.parseColor(
                authDataHandler.getSecondaryColor()
            )
        )
        binding.mCountText.setTextColor(
            android.graphics.Color.parseColor(
                authDataHandler.getSecondaryColor()
            )
        )

        // The JSON held in `leaveType` must contain "Date", "FromTimeString" and "ToTimeString", or
        // getString throws JSONException. Both dateFormatter and clockFormatter must already be
        // set, or `!!` throws.
        binding.mSubtitleText.text = dateFormatAdapter.dateFormatter!!.formatIsoToUk(leaveTypeObj.getString("Date"))
        binding.mDateText.text = dateFormatAdapter.clockFormatter!!.toAmPm(leaveTypeObj.getString("FromTimeString"))
        binding.mCountText.text = dateFormatAdapter.clockFormatter!!.toAmPm(leaveTypeObj.getString("ToTimeString"))

    }


    /**
     * Assigns the caller's list by reference, so later edits to that list show up on the next
     * bind. notifyDataSetChanged rebinds every visible row because no per-item change is known,
     * and the annotation silences the lint warning about that.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(context: Context, listOfRequests: ArrayList<ShortLeaveDetail?>) {
        items = listOfRequests
        this.context = context
        notifyDataSetChanged()
    }
}
