/*
 * Shows travel attachments as rows of an icon and a title. The icon is tinted with the theme
 * colour and the title uses the text colour, both read through the injected AuthDataHandler.
 * Clicking a row hands its position and this adapter to RemoveTravelAttachmentClickListener.
 * refresh rebinds every row, so the positions captured in those handlers match the list again.
 */
package app.adapter3

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding4.ImageTextBindingBase
import app.ui.adapter.RemoveTravelAttachmentClickListener
import claim.viewmodel.TripRecord
import app.prefs.AuthDataHandler
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.DIContext
import org.kodein.di.DITrigger
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class TravelAttachmentAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {
    override val di: DI by closestDI(context)
    override val diTrigger: DITrigger?
        get() = null
    private val authDataHandler: AuthDataHandler by instance()

    @JvmField var items = ArrayList<TripRecord?>()
    var context: Context = context

    class TravelAttachmentViewHolder(val binding: ImageTextBindingBase) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = androidx.databinding.DataBindingUtil.inflate<ImageTextBindingBase>(inflater, com.obladex.hcmv3.R.layout.list_item_travel_attachment, parent, false)
        return TravelAttachmentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = (holder as TravelAttachmentViewHolder)
        val item = items[position]

        val binding = holder.binding
        with(binding) {
            // A null entry gives a null title, which the TextView shows as empty.
            titleText.text = item?.name

            // Color.parseColor throws IllegalArgumentException if either stored colour string
            // cannot be parsed.
            val tint = ColorStateList.valueOf(Color.parseColor(authDataHandler.getThemeColor()))
            ImageViewCompat.setImageTintList(imageView, tint)

            // The position is captured at bind time and stays stale after rows shift until they
            // are bound again.
            container.setOnClickListener(RemoveTravelAttachmentClickListener(position, this@TravelAttachmentAdapter))
            titleText.setTextColor(Color.parseColor(authDataHandler.getTextColor()))
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /** Redraws the rows after one was removed. */
    fun refresh() = notifyDataSetChanged()
}
