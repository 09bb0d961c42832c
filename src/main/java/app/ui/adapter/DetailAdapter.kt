/*
 * Shows a list of rate entries, one two-text row each; OvertimeRequestAdapter builds one of these
 * per overtime row and sets its items and context. onCreateViewHolder inflates a DualTextBinding
 * row, and onBindViewHolder writes the entry's figure and label into it, tinting the figure with
 * the text color read from AuthDataHandler.
 */
package app.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.prefs.AuthDataHandler
import app.requisition.PostOtRequestRateItem
import app.ui.binding4.DualTextBinding
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class DetailAdapter(
    context: Context,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {

    var items: ArrayList<PostOtRequestRateItem?> = arrayListOf()
    var context = context
    private val authDataHandler: AuthDataHandler by instance()
    /**
     * Resolves DI from the closest container of the constructor context; authDataHandler above is
     * fetched through it when first read on bind.
     */
    override val di by closestDI(context)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = (holder as DetailAdapter.DetailViewHolder)
        val item = items[position]
        var isChanged = item?.isChanged!!
        // tvKey shows newValue when the entry is marked changed, otherwise the original value;
        // e.g. value "1.5", newValue "2.0", isChanged true shows "2.0".
        viewHolder.binding.tvKey.text = if (isChanged) item?.newValue else item?.value
        viewHolder.binding.tvValue.text = item?.label
        viewHolder.binding.tvKey.setTextColor(Color.parseColor(authDataHandler.textColor()))

    }

    class DetailViewHolder(val binding: DualTextBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        val binding = DualTextBinding.inflate(
            inflater,
            parent,
            false
        )

        return DetailViewHolder(
            binding
        )
    }


    override fun getItemCount() = items.size


}
