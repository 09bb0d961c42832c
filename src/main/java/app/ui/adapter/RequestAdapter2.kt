/*
 * Shows ReimbursementRecord rows with a name, a photo loaded through Picasso, an hour text read
 * from the record's JSON details and a formatted date. Each bind parses detailsJson, builds the
 * photo URL from preference values and the record's photoId, and tints the icon and texts with the
 * preferred colors. The list is replaced as a whole through updateList, and every row uses one
 * view type with no stable ID.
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
import app.requisition.ReimbursementRecord
import app.support.SdkVersionProvider
import app.ui.binding4.UserHeaderBinding
import app.util.FormatSelector
import org.json.JSONObject
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import java.util.ArrayList

class RequestAdapter2(var context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {

    override val di: DI by closestDI(context)

    var items = ArrayList<ReimbursementRecord>()

    private val authDataHandler by instance<AppPreferences>()
    private val dateFormatAdapter by instance<FormatSelector>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The cast holds because onCreateViewHolder only creates RequestViewHolder instances.
        val requestViewHolder = holder as RequestViewHolder
        // Throws on a malformed payload before the row is bound
        JSONObject(items[position].detailsJson)
        val cardLeaveBinding = requestViewHolder.binding

        ImageViewCompat.setImageTintList(cardLeaveBinding.iconImage, ColorStateList.valueOf(Color.parseColor(authDataHandler.primaryColor)))

        // The URL is the content provider prefix, then photoId, a slash, the schema code and a
        // fixed query; with prefix P, photoId 42 and code S it reads P42/S?zf=3x. The same default
        // profile drawable is passed for both drawable arguments.
        SdkVersionProvider.buildRequest(Picasso.get(), StringBuilder().append(authDataHandler.getContentProvider()).append(items[position].photoId).append("/").append(authDataHandler.getDBSchemaCode()).append("?zf=3x").toString(), R.drawable.ic_profile_default_2, R.drawable.ic_profile_default_2).into(cardLeaveBinding.imageView)

        val jsonObject = JSONObject(items[position].detailsJson)

        cardLeaveBinding.titleText.text = items[position].name
        // getString throws JSONException when HourString is absent, so every record's details must
        // carry it.
        cardLeaveBinding.subtitleText.text = jsonObject.getString("HourString")

        requestViewHolder.item = items[position]

        // Only the icon takes clicks, not the whole row; the listener receives the holder and the
        // position bound here.
        cardLeaveBinding.iconImage.setOnClickListener(PriorOTRequestClickListener(requestViewHolder, position))

        cardLeaveBinding.titleText.setTextColor(Color.parseColor(authDataHandler.primaryColor))
        cardLeaveBinding.subtitleText.setTextColor(Color.parseColor(authDataHandler.secondaryColor))

        // dateFormatter is nullable and asserted with !!, so it must be set on FormatSelector
        // before any row binds or this throws.
        cardLeaveBinding.nameText.text = dateFormatAdapter.dateFormatter!!.formatIsoToUk(items[position].date)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val inflater = LayoutInflater.from(parent.context)

        val cardLeaveBinding = UserHeaderBinding.inflate(inflater, parent, false)

        return RequestViewHolder(cardLeaveBinding)
    }

    override fun getItemId(position: Int): Long {
        // Returns -1, the value of RecyclerView.NO_ID, for every position, so rows carry no stable
        // IDs.
        return -1L
    }

    override fun getItemViewType(position: Int): Int {
        // Every row has view type 0, so onCreateViewHolder can ignore viewType and always inflate
        // one layout.
        return 0
    }

    fun updateList(context: Context, listOfRequests: ArrayList<ReimbursementRecord>) {
        // The caller's list is kept by reference, not copied; notifyDataSetChanged then rebinds
        // every visible row.
        this.items = listOfRequests
        this.context = context
        notifyDataSetChanged()
    }

    interface RequestItemListener {
        fun onItemClick(addressItem: ReimbursementRecord, position: Int, clickType: Int)

        fun onItemLongClick(addressItem: ReimbursementRecord, position: Int)
    }

    class RequestViewHolder(val binding: UserHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        @JvmField var item: ReimbursementRecord? = null
    }

    /**
     * Held per adapter instance, so setting it on one adapter does not affect any other.
     */
    @JvmField var listener: RequestItemListener? = null

}
