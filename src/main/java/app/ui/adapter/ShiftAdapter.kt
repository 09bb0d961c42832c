/*
 * Shows ApprovalRecord2 rows for shift changes: a name, a photo loaded through Picasso, a shift
 * name, a formatted date and new in and out times, all read from the record's JSON details. Each
 * bind parses detailsJson, builds the photo URL from preference values and the record's photoId,
 * and colors the icon and texts from AppPreferences. Dates and times go through the formatters
 * held by FormatSelector. The list is replaced as a whole through updateList, and every row shares
 * one view type with no stable ID.
 */
package app.ui.adapter

import com.squareup.picasso.Picasso
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.prefs.AppPreferences
import app.requisition.ApprovalRecord2
import app.support.SdkVersionProvider
import app.ui.binding4.ProfileHeaderBinding2
import app.util.FormatSelector
import org.json.JSONObject
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import java.util.ArrayList

class ShiftAdapter(var context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {

    override val di: DI by closestDI(context)

    var items = ArrayList<ApprovalRecord2>()

    val authDataHandler by instance<AppPreferences>()
    private val dateFormatAdapter by instance<FormatSelector>()

    // Return the size of your data set (invoked by the layout manager)
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The cast holds because onCreateViewHolder only creates ShiftViewHolder instances.
        val onDutyViewHolder = holder as ShiftViewHolder
        val cardLeaveBinding = onDutyViewHolder.binding

        ImageViewCompat.setImageTintList(cardLeaveBinding.iconImage, ColorStateList.valueOf(Color.parseColor(authDataHandler.primaryColor)))

        // The URL is the content provider prefix, then photoId, a slash, the schema code and a
        // fixed query; with prefix P, photoId 7 and code S it reads P7/S?zf=3x.
        SdkVersionProvider.buildRequest(Picasso.get(), StringBuilder().append(authDataHandler.getContentProvider()).append(items[position].photoId).append("/").append(authDataHandler.getDBSchemaCode()).append("?zf=3x").toString(), R.drawable.ic_profile_default_2, R.drawable.ic_profile_default_2).into(cardLeaveBinding.avatarImage)

        // Both objects parse the same string: jsonObject supplies Date, NewInTime and NewOutTime,
        // jsonObject2 the shift name. A malformed payload throws JSONException here.
        val jsonObject = JSONObject(items[position].detailsJson)
        val jsonObject2 = JSONObject(items[position].detailsJson)

        cardLeaveBinding.titleText.text = items[position].name

        // isNull is true both when ShiftName is missing and when it holds JSON null, and either
        // case shows a dash instead of throwing.
        if (!jsonObject2.isNull("ShiftName")) {
            cardLeaveBinding.countText.text = jsonObject2.getString("ShiftName")
        } else {
            cardLeaveBinding.countText.text = "-"
        }

        onDutyViewHolder.item = items[position]

        // Only the icon takes clicks; the listener receives the bound position, a fixed 0 and the
        // holder.
        cardLeaveBinding.iconImage.setOnClickListener(TimeChangeOrRemoveClickListener(position, 0, onDutyViewHolder))

        cardLeaveBinding.titleText.setTextColor(Color.parseColor(authDataHandler.primaryColor))
        // labelText only gets its color here; its text comes from the layout.
        cardLeaveBinding.labelText.setTextColor(Color.parseColor(authDataHandler.secondaryColor))
        cardLeaveBinding.dateText.setTextColor(Color.parseColor(authDataHandler.secondaryColor))
        cardLeaveBinding.statusText.setTextColor(Color.parseColor(authDataHandler.secondaryColor))

        // Unlike ShiftName, Date, NewInTime and NewOutTime are read with getString and throw
        // JSONException when missing; dateFormatter and clockFormatter must be set, or the !!
        // assertions throw.
        cardLeaveBinding.nameText.text = dateFormatAdapter.dateFormatter!!.formatIsoToUk(jsonObject.getString("Date"))
        // NewInTime fills dateText and NewOutTime fills statusText, each converted by toAmPm.
        cardLeaveBinding.dateText.text = dateFormatAdapter.clockFormatter!!.toAmPm(jsonObject.getString("NewInTime"))
        cardLeaveBinding.statusText.text = dateFormatAdapter.clockFormatter!!.toAmPm(jsonObject.getString("NewOutTime"))

    }

    // Create new views (invoked by the layout manager)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val inflater = LayoutInflater.from(parent.context)
        val cardLeaveBinding = ProfileHeaderBinding2.inflate(inflater, parent, false)

        return ShiftViewHolder(cardLeaveBinding)
    }

    override fun getItemId(position: Int): Long {
        // Returns -1, the value of RecyclerView.NO_ID, for every position, so rows carry no stable
        // IDs.
        return -1L
    }

    override fun getItemViewType(position: Int): Int {
        // Every row has view type 0, so onCreateViewHolder always inflates the same layout.
        return 0
    }

    fun updateList(context: Context, listOfRequests: ArrayList<ApprovalRecord2>) {
        // The caller's list is kept by reference, not copied; notifyDataSetChanged then rebinds
        // all visible rows.
        this.items = listOfRequests
        this.context = context
        notifyDataSetChanged()
    }

    interface ShiftItemListener {
        fun onItemClick(addressItem: ApprovalRecord2, position: Int, clickType: Int)

        fun onItemLongClick(addressItem: ApprovalRecord2, position: Int)
    }

    class ShiftViewHolder(val binding: ProfileHeaderBinding2) : RecyclerView.ViewHolder(binding.root) {
        @JvmField var item: ApprovalRecord2? = null
    }

    /**
     * Held per adapter instance, so setting it on one adapter does not affect any other.
     */
    @JvmField var listener: ShiftItemListener? = null

}
