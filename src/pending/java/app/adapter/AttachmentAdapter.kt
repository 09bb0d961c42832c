package app.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.ImageViewCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.approval.ui.AttachmentItemBinding
import app.recruitment.requisition.LabeledValue
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.AuthDataHandler
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class AttachmentAdapter(
    private var context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {
    /**
     * Dependencies resolve from the constructor context. Replacing context in setItems does not
     * change this.
     */
    override val di by closestDI(context)
    
    private val authDataHandler: AuthDataHandler by instance()

    @JvmField var items: List<LabeledValue?> = arrayListOf()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val binding = (holder as AttachmentViewHolder).binding
        val item = items[i]

        // A null entry leaves the name blank instead of throwing.
        binding.nameText.text = item?.detail

        // Both theme colours are parsed on every bind. Color.parseColor throws on a string it
        // cannot read as a colour.
        val list = ColorStateList.valueOf(Color.parseColor(authDataHandler.getPrimaryColor()))
        ImageViewCompat.setImageTintList(binding.icon, list)

        // Removal is keyed by the bind-time position. After a removal the rows must be rebound, or
        // later rows pass old positions.
        binding.removeButton.setOnClickListener(RemoveItemClickListener(this, i))

        binding.nameText.setTextColor(Color.parseColor(authDataHandler.getTextColor()))
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<AttachmentItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.list_item_rrf_r_attachment,
            parent,
            false
        )
        return AttachmentViewHolder(binding)
    }

    /**
     * This holder keeps no item, so removal works by position alone.
     */
    class AttachmentViewHolder(val binding: AttachmentItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Replaces both the list and the stored context, then redraws every row.
     */
    fun setItems(context: Context, listOfAttachments: List<LabeledValue?>) {
        this.items = listOfAttachments
        this.context = context
        notifyDataSetChanged()
    }
}
