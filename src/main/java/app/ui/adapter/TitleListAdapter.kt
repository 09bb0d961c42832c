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
import app.requisition.Approver
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import java.util.ArrayList
import app.ui.binding4.HeaderBinding

/**
 * Shows Approver items as rows with a name and an icon, both coloured with the theme colour from
 * AuthDataHandler. That dependency is resolved lazily through Kodein from the constructor's
 * context. Each bind writes the Approver to the TitleViewHolder and then sets an
 * ApproverItemClickListener built from that holder on the row layout. The items list is a public
 * var with no notifying update method in the shown code, so whoever replaces it must also notify
 * the adapter.
 */
class TitleListAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {

    interface OnTitleClickListener {
        fun onTitleClick(item: Approver)
    }

    var context: Context = context
    /**
     * A null entry is allowed. It binds as a row with no name, and its holder stores null.
     */
    var items: ArrayList<Approver?> = arrayListOf()

    // Held per adapter instance, so setting it on one adapter does not affect any other.
    @JvmField
    var listener: OnTitleClickListener? = null

    override fun getItemCount(): Int = items.size

    override val di: DI by closestDI(context)

    private val authDataHandler: AuthDataHandler by instance()

    /**
     * Color.parseColor runs twice on every bind, for the icon tint and for the name colour, and
     * throws if the stored colour string cannot be parsed.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)
    {
        val castedHolder = holder as TitleViewHolder
        val item = items[position]
        castedHolder.binding.apply {
            titleText.text = item?.name
            // The Approver is stored before the listener is built from the holder, so the holder
            // carries the row just bound.
            castedHolder.item = items[position]
            ImageViewCompat.setImageTintList(
                iconImage,
                ColorStateList.valueOf(Color.parseColor(authDataHandler.getThemeColor()))
            )
            itemLayout.setOnClickListener(ApproverItemClickListener(castedHolder))
            titleText.setTextColor(Color.parseColor(authDataHandler.getThemeColor()))
        }
    }

    /**
     * Every row inflates list_item_promotion_request_r_attachment, because viewType is never
     * varied.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemBinding = DataBindingUtil.inflate<HeaderBinding>(inflater, R.layout.list_item_promotion_request_r_attachment, parent, false)
        return TitleViewHolder(itemBinding)
    }

    class TitleViewHolder(val binding: HeaderBinding) : RecyclerView.ViewHolder(binding.root) {

        @JvmField
        var item: Approver? = null

    }
}
