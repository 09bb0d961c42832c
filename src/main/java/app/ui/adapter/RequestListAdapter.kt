/*
 * Lists PromotionRequest entries as rows with a photo, name, subtitle, date and an action icon
 * tinted in the theme colour. The theme colour and photo URL parts come from AuthDataHandler and
 * the date formatter from DateFormatAdapter, both injected lazily through Kodein from the
 * constructor's context. updateRequests replaces the list and rebinds everything. Each bind stores
 * the row's request in its RequestViewHolder before building the action icon's click listener from
 * that holder. OnRequestActionListener declares the primary and secondary row callbacks, and the
 * primary one also takes an approval state.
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
import app.requisition.PromotionRequest
import app.util.DateFormatAdapter
import com.squareup.picasso.Picasso
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import java.util.ArrayList
import app.ui.binding4.DetailViewsBase

class RequestListAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {

    interface OnRequestActionListener {
        fun onPrimaryAction(request: PromotionRequest, position: Int, approvalState: Int)
        fun onSecondaryAction(request: PromotionRequest, position: Int)
    }

    var context: Context = context
    /**
     * Every entry is dereferenced with !! while binding, so a null entry throws
     * NullPointerException as soon as its row is shown.
     */
    var requests: ArrayList<PromotionRequest?> = arrayListOf()

    // Held per adapter instance, so setting it on one adapter does not affect any other.
    @JvmField
    var listener: OnRequestActionListener? = null

    override fun getItemCount(): Int = requests.size

    override fun getItemId(position: Int): Long = RecyclerView.NO_ID

    /**
     * With a single view type, every row uses the one layout inflated in onCreateViewHolder, which
     * ignores viewType.
     */
    override fun getItemViewType(position: Int): Int = 0

    override val di: DI by closestDI(context)

    private val authDataHandler: AuthDataHandler by instance()
    private val dateFormatAdapter: DateFormatAdapter by instance()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)
    {
        // onCreateViewHolder only returns RequestViewHolder, so this cast holds. A holder of any
        // other type would throw ClassCastException.
        val castedHolder = holder as RequestViewHolder
        castedHolder.binding.apply {
            ImageViewCompat.setImageTintList(
                actionIcon,
                ColorStateList.valueOf(Color.parseColor(authDataHandler.getThemeColor())))
            // Photo URL: base URL, request photo id, image segment and fixed query
            Picasso.get().load("${authDataHandler.getContentProvider()}${requests[position]!!.photoId}/${authDataHandler.getDBSchemaCode()}?zf=3x").placeholder(R.drawable.ic_goal_placeholder).error(R.drawable.ic_goal_placeholder).apply {
                noFade()
            }.into(photoImage)
            nameText.text = requests[position]!!.name

            val subtitle = requests[position]!!.subtitle
            // Both an empty subtitle and the literal text "null" show as "-". For example, "null"
            // becomes "-" and "Regional sales" stays as it is.
            if (subtitle == "null" || subtitle == "")
                subtitleText.text = "-"
            else
                subtitleText.text = subtitle

            // The request is set before the listener is built from this holder, so the holder
            // carries the row just bound. The position passed with it is the bind-time one, which
            // the full rebind in updateRequests keeps current.
            castedHolder.request = requests[position]
            actionIcon.setOnClickListener(PromotionRequestOrFeedClickListener(castedHolder, position, 0))
            JsonTextHelper.applyTheme(authDataHandler, nameText)
            // formatter is asserted non-null, so binding throws if DateFormatAdapter has no
            // formatter at that moment.
            dateText.text = dateFormatAdapter.formatter!!.format(requests[position]!!.date)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemBinding = DataBindingUtil.inflate<DetailViewsBase>(inflater, R.layout.list_item_promotion_request, parent, false)
        return RequestViewHolder(itemBinding)
}

    class RequestViewHolder(val binding: DetailViewsBase) : RecyclerView.ViewHolder(binding.root) {

        @JvmField
        var request: PromotionRequest? = null

    }

    /**
     * Keeps the caller's list by reference rather than copying it, and sets the context, which the
     * DI lookup does not use, before rebinding every row.
     */
    fun updateRequests(context: Context, listOfRequests: ArrayList<PromotionRequest?>) {
        requests = listOfRequests
        this.context = context
        notifyDataSetChanged()
    }
}
