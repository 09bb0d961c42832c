/*
 * Shows a list of CachedItem entries as rows, each with a label and an action button tinted with
 * the primary colour from AuthDataHandler. Callers fill the public items list directly, and
 * getItemCount and onBindViewHolder read it by position. Each bind also gives the button a new
 * HolidayClickListener built from that row's holder.
 */
package app.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.prefs.AuthDataHandler
import app.requisition.CachedItem
import app.ui.binding4.TextButtonBinding
import app.util.pillOutlined
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.DIContext
import org.kodein.di.DITrigger
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class HolidayAdapter(context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {
    var context: Context = context


    var items = ArrayList<CachedItem?>()

    /**
     * Found from the constructor's context, so later assignments to the context field do not
     * change which container is used.
     */
    override val di: DI by closestDI(context)

    private val authDataHandler: AuthDataHandler by instance()


    override val diTrigger: DITrigger? get() = null


    interface OnItemClickListener {
        fun onItemClick(item: CachedItem)
    }

    /**
     * Held per adapter instance, so setting it on one adapter does not affect any other.
     */
    @JvmField
    var listener: OnItemClickListener? = null

    class HolidayViewHolder(val binding: TextButtonBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @JvmField
        var item: CachedItem? = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = TextButtonBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return HolidayViewHolder(binding)
    }


    override fun getItemCount() = items.size


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only builds HolidayViewHolder, so this cast holds. A null entry in
        // items leaves the label with no text instead of throwing.
        holder as HolidayViewHolder
        val item = items[position]
        val binding = holder.binding

        binding.label.text = item?.label
        // Stored on the holder so the HolidayClickListener, which is built from the holder, can
        // reach the bound item. A recycled holder gets this overwritten on its next bind.
        holder.item = items[position]

        binding.actionButton.setOnClickListener(HolidayClickListener(holder))
        // getPrimaryColor must return a string that Color.parseColor accepts, such as "#RRGGBB",
        // or the bind throws IllegalArgumentException.
        binding.actionButton.background =
            pillOutlined(Color.parseColor(authDataHandler.getPrimaryColor()), Color.parseColor(authDataHandler.getPrimaryColor()))
        binding.label.setTextColor(Color.parseColor(authDataHandler.getPrimaryColor()))
    }
}
