/*
 * Shows ApprovalSummary entries as two-text rows: a title and a value, with the title coloured in
 * the theme colour that AuthDataHandler returns on each bind. Callers pass a new list through
 * updatePromotionStatuses or save. The adapter keeps that list by reference and redraws every row.
 * AuthDataHandler is looked up lazily through Kodein from the container closest to the
 * constructor's context. Each row registers a click listener whose handler does nothing.
 */
package app.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.prefs.AuthDataHandler
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import app.requisition.ApprovalSummary
import app.ui.binding4.TwoTextBindingBase

class PromotionStatusAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {

    /**
     * This field is replaced on each update, but the DI lookup keeps the context given to the
     * constructor, so changing it does not change where dependencies come from.
     */
    var context: Context = context
    /**
     * Entries may be null; a null entry binds as a row with empty title and value text instead of
     * failing.
     */
    var statuses: ArrayList<ApprovalSummary?> = arrayListOf()

    override fun getItemCount(): Int = statuses.size

    override fun getItemId(position: Int): Long = RecyclerView.NO_ID

    override val di: DI by closestDI(context)

    private val authDataHandler: AuthDataHandler by instance()

    /**
     * Color.parseColor throws IllegalArgumentException if the stored theme colour is not a
     * parsable colour string such as "#1E88E5", so one bad preference value breaks every row.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)
    {
        val castedHolder = holder as PromotionViewHolder
        val status = statuses[position]
        castedHolder.binding.apply {
            titleText.text = status?.title
            valueText.text = status?.value
            root.setOnClickListener(castedHolder)

            val position = statuses[position]
            titleText.setTextColor(Color.parseColor(authDataHandler.getThemeColor()))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemBinding = DataBindingUtil.inflate<TwoTextBindingBase>(inflater, R.layout.list_item_promotion_status, parent, false)
        return PromotionViewHolder(itemBinding)
    }

    class PromotionViewHolder(val binding: TwoTextBindingBase) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        override fun onClick(v: View?) {
            // Status rows have no click action
        }
    }

    /**
     * Swaps in the caller's list without copying it, then notifyDataSetChanged rebinds all visible
     * rows without animating individual changes.
     */
    fun updatePromotionStatuses(context: Context, listOfPromotionStatus: ArrayList<ApprovalSummary?>) {
        statuses = listOfPromotionStatus
        this.context = context
        notifyDataSetChanged()
    }

    /** The name the organisation levels loader hands the levels by; the list is kept by reference. */
    @Suppress("UNCHECKED_CAST")
    fun save(context: Context, levels: ArrayList<ApprovalSummary>) =
        updatePromotionStatuses(context, levels as ArrayList<ApprovalSummary?>)
}
