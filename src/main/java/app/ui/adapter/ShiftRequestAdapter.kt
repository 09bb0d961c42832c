/*
 * Lists shift requests held as PromotionRecord items in circle-avatar rows. Each bind tints the
 * badge with the stored primary colour and loads the avatar through Picasso from the stored
 * content provider, the item's imageId and the schema code. The new and current shift names are
 * read from detailsJson, with "-" shown when either is absent or null. Unlike the shift-change
 * list, the date shown here comes from the Date key inside detailsJson rather than from an item
 * field. Preferences and the formatter come lazily from the Kodein DI nearest the constructor's
 * context, and setItems swaps the list and redraws every row.
 */
package app.ui.adapter

import com.squareup.picasso.RequestCreator
import com.squareup.picasso.Picasso
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.prefs.AppPreferences
import app.requisition.PromotionRecord
import app.support.SdkVersionProvider
import app.ui.binding4.AbstractCircleAvatarBinding
import app.util.DateFormatter
import app.util.FormatSelector
import androidx.core.widget.ImageViewCompat
import org.json.JSONObject
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class ShiftRequestAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {
     /**
      * Entries may be null in type, but binding asserts non-null with !!, so every entry must be
      * set before its row is shown.
      */
     var items: ArrayList<PromotionRecord?> = ArrayList<PromotionRecord?>()
    var context: Context = context
    override val di: DI by closestDI(context)
    private val authDataHandler: AppPreferences by instance()
    val dateFormatAdapter: FormatSelector by instance()
    /**
     * -1 equals RecyclerView.NO_ID, so rows carry no stable id.
     */
    override fun getItemId(position: Int): Long {
        return -1
    }

    /**
     * A single view type lets any holder be reused for any position.
     */
    override fun getItemViewType(i: Int): Int {
        return 0
    }



    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val layoutInflater: LayoutInflater = LayoutInflater.from(parent.getContext())
        val binding: AbstractCircleAvatarBinding = AbstractCircleAvatarBinding.inflate(layoutInflater, parent, false)
        return ShiftRequestViewHolder(binding)
    }

    override fun onBindViewHolder(font: RecyclerView.ViewHolder, position: Int) {
        val holder: ShiftRequestViewHolder = font as ShiftRequestViewHolder
        val attachmentHolder: PromotionRecord? = items.get(position)
        val group: AbstractCircleAvatarBinding = holder.binding
        // Color.parseColor throws IllegalArgumentException if the stored primary colour string is
        // not a recognised colour.
        ImageViewCompat.setImageTintList(group.badgeImage, ColorStateList.valueOf(Color.parseColor(authDataHandler.primaryColor)))
        // The address is the content-provider prefix, then imageId, a slash, the schema code and a
        // fixed query string; the same loader drawable is passed twice.
        val p: RequestCreator = SdkVersionProvider.buildRequest(Picasso.get(), authDataHandler.getContentProvider() + attachmentHolder!!.imageId + "/" + authDataHandler.getDBSchemaCode() + "?zf=3x", R.drawable.anim_loader, R.drawable.anim_loader)
        p.noFade()
        p.into(group.avatarImage)
        val s = attachmentHolder.detailsJson
        // detailsJson must be JSON object text, or the constructor throws JSONException.
        val jsonObjectNew = JSONObject(s)
        val value = attachmentHolder.title
        group.subtitleText.text = value
        // isNull is true both when the key is absent and when it maps to JSON null; for example,
        // {"NewShiftName":"Day"} shows Day, while a missing key shows "-".
        if (jsonObjectNew.isNull("NewShiftName")) {
            group.dateText.text = "-"
        } else {
            group.dateText.text = jsonObjectNew.getString("NewShiftName")
        }
        // The same rule applies to the current shift independently of the new one.
        if (jsonObjectNew.isNull("CurrentShiftName")) {
            group.nameText.text = "-"
        } else {
            group.nameText.text = jsonObjectNew.getString("CurrentShiftName")
        }
        // Kept on the holder, which is handed to the badge click listener below together with the
        // position.
        holder.item = attachmentHolder
        holder.binding.badgeImage.setOnClickListener(ShiftChangeClickListener(holder, position))
        // Colours are read from preferences on every bind, so a changed value applies the next
        // time each row is bound.
        group.subtitleText.setTextColor(Color.parseColor(authDataHandler.primaryColor))
        val txtColor: String = authDataHandler.secondaryColor
        group.countText.setTextColor(Color.parseColor(txtColor))

        // The shared FormatSelector must already hold a dateFormatter, or !! throws here.
        val dateFormatter: DateFormatter = dateFormatAdapter.dateFormatter!!
        // Date has no isNull check like the shift names, so getString throws JSONException if
        // detailsJson lacks that key.
        group.typeText.text = dateFormatter.formatIsoToUk(jsonObjectNew.getString("Date"))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Keeps the caller's list itself rather than a copy; later edits to it appear only after
     * another notify call.
     */
    fun setItems(context: Context, listOfRequests: ArrayList<PromotionRecord?>) {
        items = listOfRequests
        this.context = context
        notifyDataSetChanged()
    }

    interface ShiftRequestActionListener {
        fun onItemClick(MemberIndex: PromotionRecord, position: Int, id: Int)
        fun onItemAction(MemberIndex: PromotionRecord?, position: Int)
    }


    class ShiftRequestViewHolder(binding: AbstractCircleAvatarBinding) : RecyclerView.ViewHolder(binding.root) {
        val binding: AbstractCircleAvatarBinding
        @JvmField var item: PromotionRecord? = null

        init {
            this.binding = binding
        }
    }

    /**
     * Held per adapter instance, so setting it on one adapter does not affect any other.
     */
    @JvmField var listener: ShiftRequestActionListener? = null
}
