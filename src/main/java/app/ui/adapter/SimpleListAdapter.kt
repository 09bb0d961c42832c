/*
 * Renders LabeledIndex items as rows with a label and an icon, and tints both in the theme colour
 * from AuthDataHandler. Kodein resolves AuthDataHandler lazily from the constructor's context.
 * Each bind saves the item on its SimpleViewHolder and then sets a
 * TransferRAttachmentOrSkillClickListener, built from 0 and that holder, on the row layout. The
 * items list is a public var, and the shown code has no update method that notifies the
 * RecyclerView.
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
import app.prefs.AuthDataHandler
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import app.requisition.LabeledIndex
import app.ui.binding4.ItemBannerBinding

class SimpleListAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {

    interface OnSimpleItemClickListener {
        fun onSimpleItemClick(index: LabeledIndex)
    }

    var context: Context = context
    /**
     * Entries may be null. A null entry binds with an empty label, and the holder stores null.
     */
    var items: ArrayList<LabeledIndex?> = arrayListOf()

    // Held per adapter instance, so setting it on one adapter does not affect any other.
    @JvmField
    var listener: OnSimpleItemClickListener? = null

    override fun getItemCount(): Int = items.size

    override val di: DI by closestDI(context)

    private val authDataHandler: AuthDataHandler by instance()

    /**
     * The theme colour is parsed twice per bind, once for the icon tint and once for the label.
     * Either call throws IllegalArgumentException if the stored string is not a valid colour.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)
    {
        val castedHolder = holder as SimpleViewHolder
        val item = items[position]
        castedHolder.binding.apply {
            titleText.text = item?.label
            // The holder gets its item before the click listener is built from it, so the holder
            // carries the row that was just bound.
            castedHolder.item = items[position]
            ImageViewCompat.setImageTintList(
                iconImage,
                ColorStateList.valueOf(Color.parseColor(authDataHandler.getThemeColor()))

            )
            itemLayout.setOnClickListener(TransferRAttachmentOrSkillClickListener(0, castedHolder))
            titleText.setTextColor(Color.parseColor(authDataHandler.getThemeColor()))
        }
    }

    /**
     * The row comes from list_item_transfer_request_r_attachment, and all positions share it
     * because getItemViewType is not overridden.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemBinding = DataBindingUtil.inflate<ItemBannerBinding>(inflater, R.layout.list_item_transfer_request_r_attachment, parent, false)
        return SimpleViewHolder(itemBinding)
}

    class SimpleViewHolder(val binding: ItemBannerBinding) : RecyclerView.ViewHolder(binding.root) {

        @JvmField
        var item: LabeledIndex? = null

    }

}
