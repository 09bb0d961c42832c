/*
 * Shows a list of overtime rate cards. Each card's primary line is a rate value and its secondary
 * line is postOverTimeRateText. The owner assigns the items list and context and then calls
 * notifyDataSetChanged, since nothing here signals changes itself. Views are inflated through data
 * binding into DetailViewHolder.
 */
package app.adapter2

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.approval.CardHeaderBaseBinding
import app.overtime.PostOtRequestItemRate
import app.prefs.AuthDataHandler
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class PostOtDetailAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {

    override val di: DI by closestDI(context)

    private val authDataHandler: AuthDataHandler by instance()
    var context: Context = context
    var items: ArrayList<PostOtRequestItemRate?> = arrayListOf()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<CardHeaderBaseBinding>(LayoutInflater.from(parent.context), R.layout.rate_list_item_post_ot_att, parent, false)
        return DetailViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        val itemViewHolder = holder as DetailViewHolder
        val item = items[position]
        val binding = itemViewHolder.binding

        // The requested rate is shown when the rate was changed, and the posted rate otherwise.
        // The entry and its changed flag must both be non-null here, because the flag is unwrapped
        // with !!.
        if (item?.overtimeRateChanged!!) {
            binding.primaryText.text = item?.overtimeRateRequested
        } else {
            binding.primaryText.text = item?.postOverTimeRate
        }
        binding.secondaryText.text = (item?.postOverTimeRateText)

        // textColor is parsed again on every bind, so it must be a string that Color.parseColor
        // accepts, such as "#RRGGBB". Otherwise parseColor throws IllegalArgumentException.
        binding.primaryText.setTextColor(Color.parseColor(authDataHandler.textColor))
    }

    class DetailViewHolder(
        val binding: CardHeaderBaseBinding,
    ) : RecyclerView.ViewHolder(binding.root)
}
