/*
 * Shows TransferRequest summaries as rows with a photo, name, subtitle, formatted date and a
 * theme-tinted action icon. AuthDataHandler supplies the theme colour and the photo URL pieces,
 * and DateFormatAdapter supplies the formatter. Both resolve lazily through Kodein from the
 * context given at construction. updateSummaries swaps the list and redraws all rows. Binding
 * records each row's TransferRequest on its SummaryViewHolder, then attaches a
 * TransferRequestClickListener built from that holder and position. OnSummaryActionListener
 * declares the primary callback, which takes an approval state, and the secondary callback.
 */
package app.ui.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.ImageViewCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.handlers.JsonTextHelper
import app.prefs.AuthDataHandler
import app.requisition.TransferRequest
import app.util.DateFormatAdapter
import com.squareup.picasso.Picasso
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import java.util.ArrayList
import app.ui.binding4.UserSummaryBinding

class RequestSummaryAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {

    interface OnSummaryActionListener {
        fun onPrimaryAction(summary: TransferRequest, position: Int, approvalState: Int)
        fun onSecondaryAction(summary: TransferRequest, position: Int)
    }

    var context: Context = context
    /**
     * Null entries are not tolerated. Binding uses !! on each entry, so a null at any shown
     * position throws NullPointerException.
     */
    var summaries: ArrayList<TransferRequest?> = arrayListOf()

    // Held per adapter instance, so setting it on one adapter does not affect any other.
    @JvmField
    var listener: OnSummaryActionListener? = null

    override fun getItemCount(): Int = summaries.size

    override fun getItemId(position: Int): Long = RecyclerView.NO_ID

    /**
     * Every position reports type 0, so one layout serves all rows and onCreateViewHolder never
     * branches on viewType.
     */
    override fun getItemViewType(position: Int): Int = 0

    override val di: DI by closestDI(context)

    private val authDataHandler: AuthDataHandler by instance()
    private val dateFormatAdapter: DateFormatAdapter by instance()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)
    {
        // The cast relies on onCreateViewHolder, which produces only SummaryViewHolder. A
        // different holder type would raise ClassCastException here.
        val castedHolder = holder as SummaryViewHolder
        castedHolder.binding.apply {
            ImageViewCompat.setImageTintList(
                actionIcon,
                ColorStateList.valueOf(Color.parseColor(authDataHandler.getThemeColor())))
            // Photo URL: base URL, request photo id, image segment and fixed query
            Picasso.get().load("${authDataHandler.getContentProvider()}${summaries[position]!!.photoId}/${authDataHandler.getDBSchemaCode()}?zf=3x").placeholder(R.drawable.ic_goal_placeholder).error(R.drawable.ic_goal_placeholder).apply {
                noFade()
            }.into(photoImage)
            nameText.text = summaries[position]!!.name

            val subtitle = summaries[position]!!.subtitle
            // A subtitle that is empty or the four-character text "null" shows as "-". "Warehouse"
            // is shown unchanged.
            if (subtitle == "null" || subtitle == "")
                subtitleText.text = "-"
            else
                subtitleText.text = subtitle

            // The holder takes the current summary before the listener is created from it. The
            // bind-time position given to the listener matches the list, because updateSummaries
            // rebinds every row.
            castedHolder.summary = summaries[position]
            actionIcon.setOnClickListener(TransferRequestClickListener(castedHolder, position))
            JsonTextHelper.applyTheme(authDataHandler, nameText)
            // If DateFormatAdapter has no formatter yet, the !! throws NullPointerException during
            // binding.
            dateText.text = dateFormatAdapter.formatter!!.format(summaries[position]!!.date)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemBinding = DataBindingUtil.inflate<UserSummaryBinding>(inflater, R.layout.list_item_transfer_request, parent, false)
        return SummaryViewHolder(itemBinding)
    }

    class SummaryViewHolder(val binding: UserSummaryBinding) : RecyclerView.ViewHolder(binding.root) {

        @JvmField
        var summary: TransferRequest? = null

    }

    /**
     * Stores the given list itself, not a copy, so later changes by the caller show up on the next
     * bind. notifyDataSetChanged then redraws every row.
     */
    fun updateSummaries(context: Context, listOfRequests: ArrayList<TransferRequest?>) {
        summaries = listOfRequests
        this.context = context
        notifyDataSetChanged()
    }
}
