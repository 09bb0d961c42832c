/*
 * Shows tags as rounded buttons whose background comes from roundedButtonStates, using a colour
 * read from AuthDataHandler's preferences. setItems replaces the list and the context and redraws
 * all rows. Each bind also puts the tag on its holder and wires a new RRFTagsClickListener with
 * the adapter, the position and the holder.
 */
package app.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.approval.ui.ContainerLabelRowBinding
import app.recruitment.requisition.TagInfo
import app.util.roundedButtonStates
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.AuthDataHandler
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class RrfTagAdapter(
    private var context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {
    override val di by closestDI(context)

    /**
     * Each entry must be non-null when bound, since onBindViewHolder applies !! to it.
     */
    @JvmField var items = arrayListOf<TagInfo?>()

    private val authDataHandler: AuthDataHandler by instance()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val binding = (holder as RrfTagViewHolder).binding
        val item = items[i]

        binding.label.text = item!!.tagName
        holder.item = items[i]

        // The string resource is the key under which the colour is stored
        val colorStr = authDataHandler.context.getString(R.string.color_material_green_A300)
        // The colour is read again for each row. A stored value that Color.parseColor cannot read
        // makes binding throw IllegalArgumentException.
        val colorHex = Color.parseColor(authDataHandler.preferences.getString(colorStr))
        val background = roundedButtonStates(colorHex)
        binding.container.background = background

        // The listener receives the position as bound, which matches the data only until items
        // change and rows are rebound.
        binding.root.setOnClickListener(RRFTagsClickListener(this, i, holder))
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ContainerLabelRowBinding>(
            LayoutInflater.from(parent.context),
            R.layout.list_item_a_tags,
            parent,
            false
        )
        return RrfTagViewHolder(binding)
    }

    class RrfTagViewHolder(val binding: ContainerLabelRowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @JvmField var item: TagInfo? = null
    }

    interface RrfTagClickListener {
        fun onItemClick(item: TagInfo?)
    }

    fun setItems(context: Context, listOfRRFTags: ArrayList<TagInfo?>) {
        // The caller's list object is kept rather than a copy, and notifyDataSetChanged then
        // rebinds every visible row.
        this.items = listOfRRFTags
        this.context = context
        notifyDataSetChanged()
    }

    /**
     * Held per adapter instance, so setting it on one adapter does not affect any other.
     */
    @JvmField var clickListener: RrfTagClickListener? = null
}
