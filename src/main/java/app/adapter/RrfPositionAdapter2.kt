/*
 * Shows PositionInfo rows as a name on a pillFilled background colored from AppPreferences. Each
 * row's select button is wired to an RRFPositionsRemoveListener that gets this adapter, the
 * bind-time index and the holder. updateItems replaces the list with the caller's and redraws
 * every row. items starts empty, so no rows show until then.
 */
package app.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.approval.ui.RrfPositionItemBinding
import app.prefs.AppPreferences
import app.recruitment.requisition.PositionInfo
import app.util.pillFilled
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class RrfPositionAdapter2(
    var context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {
    override val di by closestDI(context)
    private val authDataHandler: AppPreferences by instance()


    class RrfPositionViewHolder(
        val binding: RrfPositionItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        @JvmField var item: PositionInfo? = null
    }

    @JvmField var items: ArrayList<PositionInfo> = ArrayList()

    /**
     * Held per adapter instance, so setting it on one adapter does not affect any other.
     */
    @JvmField var listener: RrfPositionListener? = null

    interface RrfPositionListener {
        fun onItemSelected(item: PositionInfo)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val current = items[position]
        val viewHolder = holder as RrfPositionViewHolder
        with(viewHolder) {
            binding.positionName.text = current.positionName
            this.item = items[position]

            // The background is rebuilt on each bind from the stored color string, so a changed
            // preference shows on rows as they are rebound. A string Color.parseColor cannot read
            // makes it throw.
            binding.container.background =
                pillFilled(Color.parseColor(authDataHandler.getCustomColor2() ))

            binding.selectButton.setOnClickListener(
                RRFPositionsRemoveListener(
                    this@RrfPositionAdapter2,
                    position,
                    viewHolder
                )
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = DataBindingUtil.inflate<RrfPositionItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.list_item_positions,
            parent,
            false
        )
        return RrfPositionViewHolder(view)
    }

    fun updateItems(context: Context, listOfRRFPositions: ArrayList<PositionInfo>) {
        items = listOfRRFPositions
        this.context = context
        notifyDataSetChanged()
    }

}
