/*
 * Shows expense items as cards in a RecyclerView with a single view type, each row filled in by
 * onBindViewHolder from a data-bound layout. The theme colour, content-provider prefix and schema
 * code come from AppPreferences, and the date formatter comes from FormatSelector. Both are pulled
 * lazily through the Kodein DI nearest the constructor's context. Callers replace the whole list
 * through setItems, which redraws every row. Each bind stores the item on its ExpenseViewHolder
 * and attaches a new icon click listener built from the position and the holder.
 */
package app.ui.adapter

import com.squareup.picasso.RequestCreator
import com.squareup.picasso.Picasso
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.handlers.JsonTextHelper
import app.prefs.AppPreferences
import app.requisition.ExpenseItem
import app.support.SdkVersionProvider
import app.ui.binding4.UserCardBinding
import app.util.DateFormatter
import app.util.FormatSelector
import app.util.NumberHelper
import androidx.core.widget.ImageViewCompat
import org.json.JSONObject
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class ExpenseAdapter2(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {
     /**
      * Entries may be null in type, but onBindViewHolder asserts non-null with !!, so every entry
      * must be non-null by the time its row is bound.
      */
     var items: ArrayList<ExpenseItem?> = ArrayList<ExpenseItem?>()
    var context: Context = context
    /**
     * Resolved lazily from the constructor's context, so the two instance() properties below are
     * looked up only on first use.
     */
    override val di: DI by closestDI(context)
    private val authDataHandler: AppPreferences by instance()
    val dateFormatAdapter: FormatSelector by instance()
    /**
     * Every row reports view type 0, so any created holder can be reused for any position.
     */
    override fun getItemViewType(i: Int): Int {
        return 0
    }

    /**
     * -1 equals RecyclerView.NO_ID, so rows carry no stable id.
     */
    override fun getItemId(position: Int): Long {
        return -1
    }


    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val layoutInflater: LayoutInflater = LayoutInflater.from(parent.getContext())
        val binding: UserCardBinding = DataBindingUtil.inflate(layoutInflater, R.layout.list_item_common_reimbursement_request, parent, false)
        return ExpenseViewHolder(binding)
    }

    override fun onBindViewHolder(font: RecyclerView.ViewHolder, i: Int) {
        val holder: ExpenseViewHolder = font as ExpenseViewHolder
        val attachmentHolder: ExpenseItem? = items.get(i)
        val group: UserCardBinding = holder.binding
        // The stored primary colour string is parsed on every bind, and Color.parseColor throws
        // IllegalArgumentException if it is not a colour it recognises, such as "#RRGGBB".
        ImageViewCompat.setImageTintList(group.iconImage, ColorStateList.valueOf(Color.parseColor(authDataHandler.primaryColor)))
        // The address is the content-provider prefix, the item's imageId, a slash and the schema
        // code, followed by a fixed query string; the same loader drawable is passed twice.
        val p: RequestCreator = SdkVersionProvider.buildRequest(Picasso.get(), authDataHandler.getContentProvider() + attachmentHolder!!.imageId + "/" + authDataHandler.getDBSchemaCode() + "?zf=3x", R.drawable.anim_loader, R.drawable.anim_loader)
        // Picasso shows the loaded image at once instead of fading it in.
        p.noFade()
        p.into(group.avatarImage)
        // detailsJson must be a JSON object text holding TotalRequestAmount; getDouble throws
        // JSONException when that key is missing or cannot be read as a number.
        val jsonObject = JSONObject(attachmentHolder.detailsJson)
        group.titleText.setText(attachmentHolder.title)
        val curr: String? = NumberHelper.getGroupedCurrencyFormat().format(jsonObject.getDouble("TotalRequestAmount"))
        group.subtitleText.setText(curr)
        // Kept on the holder, which is handed to the click listener below together with the
        // position.
        holder.item = attachmentHolder
        // A new listener is set on each bind, replacing whatever listener the reused view carried
        // from its previous row.
        holder.binding.iconImage.setOnClickListener(ReimbursementItemClickListener(i, 0, holder))
        JsonTextHelper.applyTextColor(authDataHandler, group.titleText)
        // The shared FormatSelector must already hold a dateFormatter, or !! throws here.
        val dateFormatter: DateFormatter = dateFormatAdapter.dateFormatter!!
        val date = attachmentHolder.date
        group.nameText.setText(dateFormatter.formatIsoToUk(date))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Keeps the caller's list itself rather than a copy; later edits to that list appear only
     * after another notify call.
     */
    fun setItems(context: Context, listOfAttachments: ArrayList<ExpenseItem?>) {
        items = listOfAttachments
        this.context = context
        notifyDataSetChanged()
    }

    interface ExpenseActionListener {
        fun onItemClick(MemberIndex: ExpenseItem, position: Int, id: Int)
        fun onItemAction(MemberIndex: ExpenseItem?, position: Int)
    }


    class ExpenseViewHolder(binding: UserCardBinding) : RecyclerView.ViewHolder(binding.root) {
        val binding: UserCardBinding
        @JvmField var item: ExpenseItem? = null

        init {
            this.binding = binding
        }
    }

    /**
     * Held per adapter instance, so setting it on one adapter does not affect any other.
     */
    @JvmField var listener: ExpenseActionListener? = null
}
