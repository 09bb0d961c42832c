/*
 * Shows positions as outlined pills. Each row gets the position name and a background from
 * pillOutlined, built from a fixed blue-grey resource colour and the primary colour held by
 * AuthDataHandler. setItems replaces the list and the context and redraws every row, and
 * updateItems lets callers holding a list of non-null PositionInfo reach setItems. Each bind also
 * records the item on its holder and wires a new RRFPositionsClickListener with the adapter, the
 * position and the holder.
 */
package app.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.approval.ui.ContainerLabelBinding
import app.recruitment.requisition.PositionInfo
import app.util.pillOutlined
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.AuthDataHandler
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class RrfPositionAdapter(
    private var context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {
    override val di by closestDI(context)

    /**
     * Entries must be non-null when bound, since onBindViewHolder dereferences them with !!.
     */
    @JvmField var items = arrayListOf<PositionInfo?>()

    private val authDataHandler: AuthDataHandler by instance()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val binding = (holder as RrfPositionViewHolder).binding
        val item = items[i]

        binding.label.text = item!!.positionName
        holder.item = items[i]

        val color1 = ContextCompat.getColor(context, R.color.material_blue_grey_950)
        // The primary colour string must be readable by Color.parseColor, or binding throws
        // IllegalArgumentException.
        val background = pillOutlined(color1, Color.parseColor(authDataHandler.getPrimaryColor()))
        binding.container.background = background

        binding.root.setOnClickListener(RRFPositionsClickListener(this, i, holder))
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ContainerLabelBinding>(
            LayoutInflater.from(parent.context),
            R.layout.list_item_a_positions,
            parent,
            false
        )
        return RrfPositionViewHolder(binding)
    }

    class RrfPositionViewHolder(val binding: ContainerLabelBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @JvmField var item: PositionInfo? = null
    }

    interface RrfPositionClickListener {
        fun onItemClick(item: PositionInfo?)
    }

    fun setItems(context: Context, listOfRRFPositions: ArrayList<PositionInfo?>) {
        // The caller's list object itself is kept, not a copy, so later changes to it show only
        // after a notify call.
        this.items = listOfRRFPositions
        this.context = context
        notifyDataSetChanged()
    }

    /**
     * Held per adapter instance, so setting it on one adapter does not affect any other.
     */
    @JvmField var clickListener: RrfPositionClickListener? = null
    /**
     * The cast is unchecked and generic types are erased, so at run time the same list object
     * passes through unchanged.
     */
    @Suppress("UNCHECKED_CAST")
    fun updateItems(context: Context, listOfRRFPositions: ArrayList<PositionInfo>) = setItems(context, listOfRRFPositions as ArrayList<PositionInfo?>)
}
