/*
 * Shows TagInfo rows as a title on a background from roundedButtonStates colored from
 * AppPreferences. Each row's image is wired to an RRFTagsRemoveListener given this adapter, the
 * bind-time index and the holder. updateItems and its alias setItems both take the caller's list
 * as it is and redraw all rows.
 */
package app.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.approval.ui.ImageTitleBinding
import app.prefs.AppPreferences
import app.recruitment.requisition.TagInfo
import app.util.roundedButtonStates
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class RrfTagAdapter2(
    var context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {
    override val di by closestDI(context)
    private val authDataHandler: AppPreferences by instance()


    class RrfTagViewHolder(
        val binding: ImageTitleBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        @JvmField var item: TagInfo? = null
    }

    @JvmField var items: ArrayList<TagInfo> = ArrayList()

    /**
     * Held per adapter instance, so setting it on one adapter does not affect any other.
     */
    @JvmField var listener: RrfTagListener? = null

    interface RrfTagListener {
        fun onItemSelected(item: TagInfo)
    }



    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val current = items[position]
        val viewHolder = holder as RrfTagViewHolder
        with(viewHolder) {
            binding.title.text = current.tagName
            this.item = items[position]

            // Built on every bind from the stored color string. A string Color.parseColor cannot
            // read throws IllegalArgumentException.
            binding.container.background =
                roundedButtonStates(Color.parseColor(authDataHandler.getCustomColor2() ))

            // The index given is the one at bind time. It stays in step with the row because every
            // list change through updateItems rebinds all rows.
            binding.image.setOnClickListener(RRFTagsRemoveListener(
                this@RrfTagAdapter2,
                position,
                viewHolder
            ))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = DataBindingUtil.inflate<ImageTitleBinding>(
            LayoutInflater.from(parent.context),
            R.layout.list_item_tags,
            parent,
            false
        )
        return RrfTagViewHolder(view)
    }

    fun updateItems(context: Context, listOfRRFTags: ArrayList<TagInfo>) {
        items = listOfRRFTags
        this.context = context
        notifyDataSetChanged()
    }

    /**
     * Forwards unchanged, so both names behave the same.
     */
    fun setItems(context: Context, listOfRRFTags: ArrayList<TagInfo>) = updateItems(context, listOfRRFTags)
}
