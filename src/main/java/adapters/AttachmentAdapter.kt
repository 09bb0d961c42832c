/*
 * Shows attachment entries as rows, each with a title and an icon that removes that row when
 * tapped. Text and icon colours are read from the injected preferences on every bind. updateItems
 * and saveAttachments replace the whole list and rebind all rows. The adapter keeps the list
 * object it is given, so a removal also changes the caller's list.
 */
package adapters

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ItemImageBinding
import androidx.core.widget.ImageViewCompat
import app.leave.viewmodel.StringTriple
import app.prefs.AppPreferences
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import java.util.ArrayList

class AttachmentAdapter(private var context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() , DIAware {
    override val di by closestDI(context)
    private val authDataHandler: AppPreferences by instance()
    /**
     * Null entries are allowed here; such a row binds with an empty title because item?.name
     * yields null.
     */
    @JvmField var items:ArrayList<StringTriple?> = ArrayList()

    class AttachmentViewHolder(val binding: ItemImageBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val h = holder as AttachmentViewHolder
        val itemBinding = h.binding
        itemBinding.titleView.text = item?.name
        itemBinding.root.setOnClickListener { }

        // Color.parseColor throws IllegalArgumentException when the stored colour string is not a
        // valid colour, so a bad preference value fails the bind.
        val tintList = ColorStateList.valueOf(Color.parseColor(authDataHandler.observeIconColor()))
        ImageViewCompat.setImageTintList(itemBinding.imageView, tintList)

        // Removes the attachment at this position
        itemBinding.imageView.setOnClickListener {
            // The holder's live position is read at tap time, because earlier removals shift rows
            // away from the position they were bound at. After notifyDataSetChanged the holder
            // reports NO_POSITION until the next layout pass, so a quick second tap is ignored
            // rather than removing the wrong entry.
            val currentPosition = h.adapterPosition
            if (currentPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            items.removeAt(currentPosition)
            // Rebinds every row after the removal.
            notifyDataSetChanged()
        }

        val tvTextColor = Color.parseColor(authDataHandler.observeTextColor())
        itemBinding.titleView.setTextColor(tvTextColor)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemImageBinding.inflate(inflater, parent, false)
        return AttachmentViewHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(context: Context, listOfAttachments: ArrayList<StringTriple?>){
        // The list is kept as given, not copied, and every row is rebound. The context replaces
        // the constructor's, but DI stays bound to the constructor's context.
        this.items = listOfAttachments
        this.context = context
        notifyDataSetChanged()
    }


    /** The uploaded attachments of the leave form (kept, not copied), as the upload task hands them over. */
    @Suppress("UNCHECKED_CAST")
    fun saveAttachments(context: Context, listOfAttachments: ArrayList<StringTriple>) =
        updateItems(context, listOfAttachments as ArrayList<StringTriple?>)
}
