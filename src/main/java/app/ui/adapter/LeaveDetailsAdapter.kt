/*
 * Lists leave requests. Each row is built from the item's title, image id, date and a JSON string
 * of request details. onBindViewHolder parses that JSON to get the leave type, start and end dates
 * and number of attached documents. It loads the row image through Picasso from a URL built from
 * AuthDataHandler values and applies the stored theme colours. Rows inflate
 * list_item_leave_request through data binding, and the details button forwards to a
 * LeaveRequestItemClickListener.
 */
package app.ui.adapter

import app.support.SdkVersionProvider
import com.squareup.picasso.Picasso
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.prefs.AuthDataHandler
import app.util.DateFormatAdapter
import app.util.circleOutlined as roundedBackground
import app.requisition.LeaveItem
import app.ui.binding4.ProfileHeaderBinding3 as HeaderItemBinding
import androidx.core.widget.ImageViewCompat
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.ArrayList
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class LeaveDetailsAdapter(var context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {
    /**
     * Rows have no stable ids and share one view type, so every holder is a DetailsViewHolder.
     */
    override fun getItemId(position: Int): Long = RecyclerView.NO_ID

    override fun getItemViewType(position: Int): Int = 0

    /**
     * Held per adapter instance, so setting it on one adapter does not affect any other.
     */
    @JvmField var listener: AttachmentListener? = null

    override val di: DI by closestDI(context)
    private val authDataHandler: AuthDataHandler by instance()
    private val dateFormatAdapter: DateFormatAdapter by instance()
    var attachments: ArrayList<LeaveItem?> = ArrayList()

    override fun getItemCount(): Int {
        return attachments.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as DetailsViewHolder
        // A null entry throws at the !!, and details text that is not a JSON object makes the
        // constructor throw JSONException.
        val jsonObjectDetails = JSONObject(attachments[position]!!.detailsJson)
        val binding = viewHolder.binding

        ImageViewCompat.setImageTintList(
            binding.detailsButton,
            ColorStateList.valueOf(Color.parseColor(authDataHandler.primaryColor()))
        )

        val documentCount: Int


        // The URL joins, in order: the content provider string, the image id, a slash, the schema
        // code and a fixed query suffix. The same drawable is passed for both drawable arguments.
        val request = SdkVersionProvider.buildRequest(
            Picasso.get(),
            authDataHandler.getContentProvider() + attachments[position]!!.imageId + "/" + authDataHandler.getDBSchemaCode() + "?zf=3x",
            R.drawable.round_checkbox_blank_circle_24,
            R.drawable.round_checkbox_blank_circle_24
        )
        // fit() sizes the image to the target view's measured bounds, so Picasso waits until the
        // view has been laid out before loading.
        request.fit()
        request.into(binding.profileImage)

        // A count is taken only when the value is present, non-empty and not the literal text
        // null. The text is then re-parsed as a JSON array, so [{...},{...}] gives 2, and text
        // that is not an array throws JSONException.
        if (!jsonObjectDetails.isNull("AttachedDocument") && jsonObjectDetails.getString("AttachedDocument") != "" && jsonObjectDetails.getString(
                "AttachedDocument"
            ) != "null"
        ) {
            val list = JSONArray(jsonObjectDetails.getString("AttachedDocument"))
            documentCount = list.length()
        } else
            documentCount = 0


        // This parses the same detailsJson again, so documentCounts always equals documentCount.
        // documentCounts feeds the label text, and documentCount decides its visibility.
        val jsonObjectDetails1 = JSONObject(attachments[position]!!.detailsJson)
        val documentCounts: Int

        if (!jsonObjectDetails1.isNull("AttachedDocument") && jsonObjectDetails1.getString("AttachedDocument") != "" && jsonObjectDetails1.getString(
                "AttachedDocument"
            ) != "null"
        ) {
            val list = JSONArray(jsonObjectDetails1.getString("AttachedDocument"))
            documentCounts = list.length()
        } else
            documentCounts = 0

        binding.titleText.text = attachments[position]!!.title
        if (jsonObjectDetails1.isNull("LeaveTypeName"))
            binding.leaveTypeText.text = "-"
        else
            binding.leaveTypeText.text = jsonObjectDetails1.getString("LeaveTypeName")
        // Two-digit zero padding with English symbols keeps ASCII digits under any device locale:
        // 3 shows as 03 and 12 as 12.
        binding.attachmentCountText.text =
            (DecimalFormat("00", DecimalFormatSymbols(Locale.ENGLISH)).format(documentCounts))


        viewHolder.attachment = attachments[position]
        binding.detailsButton.setOnClickListener(LeaveRequestItemClickListener(viewHolder, position))

        binding.titleText.setTextColor(Color.parseColor(authDataHandler.primaryColor()))
        binding.leaveTypeText.setTextColor(Color.parseColor(authDataHandler.secondaryColor()))
        binding.startDateText.setTextColor(Color.parseColor(authDataHandler.secondaryColor()))
        binding.endDateText.setTextColor(Color.parseColor(authDataHandler.secondaryColor()))

        // With no documents, the count label is hidden and takes no layout space. Otherwise it
        // gets a round background built from the accent colour, passed for both colour arguments.
        if (documentCount > 0) {
            binding.attachmentCountText.background =
                roundedBackground(
                    Color.parseColor(authDataHandler.accentColor()),
                    Color.parseColor(authDataHandler.accentColor())
                )
            binding.attachmentCountText.visibility = View.VISIBLE
        } else {
            binding.attachmentCountText.visibility = View.GONE
        }

        binding.requestDateText.text = dateFormatAdapter.dateFormatter!!.format((attachments[position]!!.date))
        // A missing or null IsHourly uses StartDate and EndDate, and so does false. Only true
        // switches to HourlyFromDate and HourlyToDate. getBoolean throws JSONException if the
        // value cannot be read as a boolean.
        if (jsonObjectDetails.isNull("IsHourly")) {
            binding.startDateText.text = dateFormatAdapter.dateFormatter!!.format(jsonObjectDetails.getString("StartDate"))
            binding.endDateText.text = dateFormatAdapter.dateFormatter!!.format(jsonObjectDetails.getString("EndDate"))
        } else {
            if (jsonObjectDetails.getBoolean("IsHourly")) {
                binding.startDateText.text = dateFormatAdapter.dateFormatter!!.format(jsonObjectDetails.getString("HourlyFromDate"))
                binding.endDateText.text = dateFormatAdapter.dateFormatter!!.format(jsonObjectDetails.getString("HourlyToDate"))
            } else {
                binding.startDateText.text = dateFormatAdapter.dateFormatter!!.format(jsonObjectDetails.getString("StartDate"))
                binding.endDateText.text = dateFormatAdapter.dateFormatter!!.format(jsonObjectDetails.getString("EndDate"))
            }

        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding =
            DataBindingUtil.inflate<HeaderItemBinding>(inflater, R.layout.list_item_leave_request, parent, false)
        return DetailsViewHolder(binding)
    }

    class DetailsViewHolder(val binding: HeaderItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @JvmField var attachment: LeaveItem? = null
    }


    interface AttachmentListener {
        fun onAttachmentClick(
            attachmentInfo: LeaveItem, position: Int, op: Int
        )

        fun onAttachmentDelete(attachmentInfo: LeaveItem, position: Int)
    }

    /**
     * The given list itself is stored and every row rebinds. The di delegate keeps the constructor
     * context, so the new context does not change dependency lookup.
     */
    fun setAttachments(context: Context, listOfAttachments: ArrayList<LeaveItem?>) {
        this.attachments = listOfAttachments
        this.context = context
        notifyDataSetChanged()
    }
}
