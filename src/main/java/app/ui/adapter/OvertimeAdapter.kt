/*
 * Fills overtime request rows in a RecyclerView from a list of TravelRequestItem entries, reading
 * the overtime details from a JSON string held in each entry's travelDate. Row colors come from
 * authDataHandler's primary and secondary colors. The icon is loaded with Picasso from an address
 * built from the entry's remarks. The title is the entry's fromCity run through the injected date
 * formatter. updateData swaps in a new list and redraws every row, and onBindViewHolder requires
 * that the entry at each bound position is non-null.
 */
package app.ui.adapter

import app.support.SdkVersionProvider
import com.squareup.picasso.Picasso
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.requisition.TravelRequestItem
import app.ui.binding4.ProfileHeaderBinding
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.AuthDataHandler
import app.util.DateFormatAdapter
import org.json.JSONObject
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class OvertimeAdapter(context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    DIAware {

    /**
     * The Kodein container comes from the nearest DI holder of the given context; the two injected
     * handlers below resolve from it lazily, on first access.
     */
    override val di by closestDI(context)
    private val authDataHandler: AuthDataHandler by instance()

    private val dateFormatAdapter: DateFormatAdapter by instance()

    var entries = ArrayList<TravelRequestItem?>()
    var context: Context = context


    /**
     * Every row uses the same view type, so onCreateViewHolder ignores viewType and all holders
     * share one layout.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val mlist = holder as OvertimeViewHolder

        // Parsed up front so malformed details fail before the row is filled
        val otnObject = JSONObject(entries[position]!!.travelDate)

        // Color.parseColor throws IllegalArgumentException when the stored primary color string is
        // not a form it accepts, such as "#RRGGBB", so a bad color setting stops the bind here.
        androidx.core.widget.ImageViewCompat.setImageTintList(
            mlist.binding.mainLayout,
            ColorStateList.valueOf(Color.parseColor(authDataHandler.primaryColor))
        )

        // The address is content provider, then remarks, then "/", then schema code, then
        // "?zf=3x"; for example provider "p/", remarks "42" and schema "S1" give "p/42/S1?zf=3x",
        // and othersicon is passed for both drawable slots.
        val request = SdkVersionProvider.buildRequest(
            Picasso.get(),
            "${authDataHandler.getContentProvider()}${entries[position]!!.remarks}/${authDataHandler.getDBSchemaCode()}?zf=3x",
            R.drawable.othersicon,
            R.drawable.othersicon
        )
        // noFade makes Picasso show the loaded image at once, without its fade-in animation.
        request.noFade()
        request.into(mlist.binding.iconImage)

        val entry = entries[position]!!
        val dateTime = entry.travelDate

        // getString throws JSONException when a key is absent, so travelDate must hold both
        // "TotalOvertime" and "ShiftName".
        val overtimeJson = JSONObject(dateTime)
        val toCity = entry.toCity

        mlist.binding.subtitleView.text = toCity



        mlist.binding.countView.text = overtimeJson.getString("TotalOvertime")
        mlist.binding.detailView.text = overtimeJson.getString("ShiftName")
        mlist.item = entries[position]
        mlist.binding.mainLayout.setOnClickListener(
            PostOTRequestClickListener(
                mlist,
                position
            )
        )

        mlist.binding.subtitleView.setTextColor(
            Color.parseColor(
                authDataHandler.primaryColor
            )
        )
        mlist.binding.extraView.setTextColor(Color.parseColor(authDataHandler.secondaryColor))
        mlist.binding.countView.setTextColor(
            Color.parseColor(
                authDataHandler.secondaryColor
            )
        )


        // fromCity is passed to formatIsoToUk, so it is read as a date string; dateFormatter must
        // be set, or the !! throws.
        val saveFormatForm: String =
            dateFormatAdapter.dateFormatter!!.formatIsoToUk(entries[position]!!.fromCity)
        mlist.binding.titleView.text = saveFormatForm


    }

    /**
     * Every row reports -1, which is RecyclerView.NO_ID, so the adapter offers no stable IDs.
     */
    override fun getItemId(position: Int): Long = -1

    override fun getItemCount(): Int = entries.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return OvertimeViewHolder(
            ProfileHeaderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    /**
     * The caller's list is kept by reference, not copied, so later changes to it show on the next
     * bind; notifyDataSetChanged rebinds every visible row.
     */
    fun updateData(context: Context, listOfRequests: ArrayList<TravelRequestItem?>) {
        this.context = context
        this.entries = listOfRequests
        notifyDataSetChanged()
    }


    class OvertimeViewHolder(val binding: ProfileHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        var item: TravelRequestItem? = null
    }

    interface OnItemClickListener {

        fun onItemChildClick(item: TravelRequestItem?, position: Int, id: Int)

        fun onItemClick(item: TravelRequestItem?, position: Int)
    }


    /**
     * Held per adapter instance, so setting it on one adapter does not affect any other.
     */
    var listener: OnItemClickListener? = null

}
