/*
 * Shows a list of attachment rows, each with an icon, a subtitle and a label, taken from
 * AttachmentInfo objects in items. Setting items does not refresh the list, so the caller must
 * notify the adapter afterwards.
 */
package app.timeline

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.obladex.hcmv3.R
import app.ui.form.BaseAvatarItemBinding
import app.meal.workflow.AttachmentInfo
import com.obladex.hcmv3.common.data.AuthDataHandler
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class IconItemAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {

    override val di by closestDI(context)

    private val authDataHandler: AuthDataHandler by instance()

    var items: List<AttachmentInfo> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // The row is inflated with attachToRoot false because RecyclerView attaches the view to
        // the parent itself.
        val binding: BaseAvatarItemBinding = DataBindingUtil.inflate(
            layoutInflater, R.layout.list_item_meal, parent, false)
        return IconItemViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast always succeeds, since onCreateViewHolder only ever returns IconItemViewHolder.
        val myHolder = holder as IconItemViewHolder
        // The size field is passed as a drawable resource id, and a null value there throws
        // NullPointerException.
        myHolder.binding.icon.setImageResource(items[position]?.size!!)
        myHolder.binding.subtitle.text = items[position].fileName
        myHolder.binding.label.text = items[position].mimeType
    }

    class IconItemViewHolder(val binding: BaseAvatarItemBinding)
        : RecyclerView.ViewHolder(binding.root) {

    }

}
