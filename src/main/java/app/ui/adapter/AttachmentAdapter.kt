/*
 * Shows a list of ApprovalItem entries as rows inflated from ItemHeaderBinding3, all of a single
 * view type. AuthDataHandler and DateFormatAdapter are resolved lazily through Kodein from the DI
 * nearest to the constructor context. Callers swap in a whole new list through updateAttachments,
 * which forces a full rebind. Each bind then reads the item at its position to tint the icon, load
 * the avatar with Picasso, parse requestDescription as JSON for the amount line, and format
 * requestTitle as a date. Every bound element must be non-null, since each read uses !!.
 */
package app.ui.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.prefs.AuthDataHandler
import app.requisition.ApprovalItem
import app.ui.binding4.ItemHeaderBinding3
import app.handlers.JsonTextHelper.applyTextColor
import app.util.DateFormatAdapter
import app.util.NumberHelper
import com.squareup.picasso.Picasso
import org.json.JSONObject
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class AttachmentAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {

    override val di: DI by closestDI(context)
    private val authDataHandler: AuthDataHandler by instance()
    private val dateFormatAdapter: DateFormatAdapter by instance()

    /**
     * Assigning this public list directly skips notifyDataSetChanged, so the visible rows only
     * refresh through updateAttachments.
     */
    var attachments = ArrayList<ApprovalItem?>()

    var context: Context = context

    override fun getItemCount() = this.attachments.size

    /**
     * -1 is RecyclerView.NO_ID, which matches the adapter never enabling stable ids.
     */
    override fun getItemId(position: Int): Long {
        // Items have no stable ids
        return -1
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val vt = holder as AttachmentViewHolder
        val binding = vt.binding

        // Color.parseColor throws IllegalArgumentException if the stored primary colour is not a
        // parsable string such as "#1E88E5".
        ImageViewCompat.setImageTintList(
            binding.iconImage,
            ColorStateList.valueOf(
                Color.parseColor(
                    authDataHandler.getPrimaryColor()
                )
            )
        )

        // With content provider P, approverName N and schema code S, the URL is "PN/S?zf=3x".
        // jd_icon is shown while the image loads and again if the load fails.
        Picasso.get()
            .load("${authDataHandler.getContentProvider()}${attachments[position]!!.approverName}/${authDataHandler.getDBSchemaCode()}?zf=3x")
            .placeholder(R.drawable.jd_icon)
            .error(R.drawable.jd_icon)
            .noFade()
            .into(binding.avatarImage)

        // The JSONObject constructor throws JSONException when requestDescription is not JSON
        // object text. A null requestDescription also fails here.
        val info = JSONObject(attachments[position]!!.requestDescription)


        binding.subtitleText.text = attachments[position]!!.requestStatus
        // isNull is true both when the key is absent and when its value is JSON null, and both
        // cases show "-". For example,
        // {"RequestFormDetails":{"TotalAmount":{"Currency":"GBP","Amount":1234.5}}} shows "GBP "
        // followed by 1234.5 in NumberHelper's grouped currency format.
        if (!info.isNull("RequestFormDetails")) {
            val totalAmount = info.getJSONObject("RequestFormDetails").getJSONObject("TotalAmount")
            binding.dateText.text = "${totalAmount.getString("Currency")} ${
                NumberHelper.getGroupedCurrencyFormat().format(totalAmount.getDouble("Amount"))
            }"
        } else {
            binding.dateText.text = "-"
        }
        // Records the bound item on the holder, which the click listener below is built with.
        vt.item = attachments[position]
        // A fresh listener is built on every bind, capturing the position as it was at bind time.
        val requestItemClickListener = TravelRequestClickListener(vt, position)
        binding.iconImage.setOnClickListener(requestItemClickListener)
        applyTextColor(authDataHandler, binding.subtitleText)

        // dateFormatter is nullable, and the !! throws if it has not been set.
        binding.titleText.text =
            dateFormatAdapter.dateFormatter!!.formatIsoToUk(attachments[position]!!.requestTitle)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflate = LayoutInflater.from(parent.context)
        return AttachmentViewHolder(
            ItemHeaderBinding3.inflate(
                layoutInflate,
                parent,
                false
            )
        )
    }

    /**
     * Stores the caller's list reference without copying it, so later changes to that list show up
     * on the next rebind.
     */
    fun updateAttachments(context: Context, listOfAttachments: ArrayList<ApprovalItem?>) {
        this.attachments = listOfAttachments
        this.context = context
        this.notifyDataSetChanged()
    }

    class AttachmentViewHolder(val binding: ItemHeaderBinding3) :
        RecyclerView.ViewHolder(binding.root) {
        @JvmField
        var item: ApprovalItem? = null
    }

    /**
     * Held per adapter instance, so setting it on one adapter does not affect any other.
     */
    @JvmField
    var listener: AttachmentListener? = null

    interface AttachmentListener {
        fun onItemClick(item: ApprovalItem, position: Int)
        fun onItemAction(item: ApprovalItem, position: Int, i: Int)
    }

}
