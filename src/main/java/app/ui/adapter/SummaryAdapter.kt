/*
 * Lists ReportItem entries as rows from AbstractProfileDetailBinding, showing phone, email and
 * name along with two ISO dates reformatted by DateFormatAdapter. The data arrives through
 * updateItems, or through setData, which forwards to it. Each call replaces the list by reference,
 * stores the context and rebinds every row. Every bound element must be non-null, and the date
 * formatter must already be set.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.requisition.ReportItem
import app.ui.binding4.AbstractProfileDetailBinding
import app.util.DateFormatAdapter
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class SummaryAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {

    override val di: DI by closestDI(context)
    private val dateFormatAdapter: DateFormatAdapter by instance()

    private var items = ArrayList<ReportItem?>()
    private var context: Context = context

    override fun getItemCount(): Int {
        return this.items.size
    }

    /**
     * -1 is RecyclerView.NO_ID, so rows carry no stable identity between updates.
     */
    override fun getItemId(position: Int): Long {
        // Items have no stable ids
        return -1
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    /**
     * The !! on item throws for a null element. Because of it, item is smart-cast to non-null for
     * the phone, email and name lines that follow.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = this.items[position]
        val vt = holder as SummaryViewHolder
        val binding = vt.binding
        binding.phoneText.text = item!!.phone
        binding.emailText.text = item.email
        binding.nameText.text = item.name
        // typeText receives the formatted startDate and addressText the formatted endDate. Both go
        // through the nullable dateFormatter, which throws if it is unset.
        binding.typeText.text =
            dateFormatAdapter.dateFormatter!!.formatIsoToUk(items[position]!!.startDate)
        binding.addressText.text =
            dateFormatAdapter.dateFormatter!!.formatIsoToUk(items[position]!!.endDate)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflate = LayoutInflater.from(parent.context)
        return SummaryViewHolder(
            AbstractProfileDetailBinding.inflate(
                layoutInflate,
                parent,
                false
            )
        )
    }

    /**
     * Keeps the caller's list without copying it and notifies a full data change.
     */
    fun updateItems(context: Context, listOfItems: ArrayList<ReportItem?>) {
        this.items = listOfItems
        this.context = context
        this.notifyDataSetChanged()
    }

    /** The accommodations of a linked travel request, as its state callback hands them over. */
    @Suppress("UNCHECKED_CAST")
    fun setData(context: Context, listOfItems: ArrayList<ReportItem>) = updateItems(context, listOfItems as ArrayList<ReportItem?>)

    /**
     * Unlike the other holders here, this one keeps no item reference, because the rows have no
     * click handling.
     */
    class SummaryViewHolder(val binding: AbstractProfileDetailBinding) :
        RecyclerView.ViewHolder(binding.root)
}
