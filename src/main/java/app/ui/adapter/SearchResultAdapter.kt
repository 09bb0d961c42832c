/*
 * Shows employee search results, one name per row, from AbstractSingleTextBinding. The list starts
 * empty and is replaced by reference through updateEmployees, either directly or via setItems, and
 * each replacement triggers a full rebind. Every bound element must be non-null. Each row's click
 * listener is given both this adapter and the row's holder.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.requisition.ReportingPersonCandidate
import app.ui.binding4.AbstractSingleTextBinding

/**
 * Shows the employees found by a search.
 */
class SearchResultAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts as an immutable empty list, so before the first update getItemCount returns 0 and
     * nothing is bound.
     */
    private var employees = emptyList<ReportingPersonCandidate?>()

    override fun getItemCount() = this.employees.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vt = holder as SearchViewHolder
        val item = employees[position]
        val binding = vt.binding

        // Throws NullPointerException if the list holds a null element at this position.
        binding.valueText.text = item!!.name
        vt.item = employees[position]
        // The listener is built per bind with the adapter and holder, not a captured position.
        val viewClickListener = SearchEmptyClickListener(this, vt)

        binding.root.setOnClickListener(viewClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflate = LayoutInflater.from(parent.context)
        return SearchViewHolder(
            AbstractSingleTextBinding.inflate(
                layoutInflate,
                parent,
                false
            )
        )
    }

    class SearchViewHolder(val binding: AbstractSingleTextBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @JvmField var item: ReportingPersonCandidate? = null
    }

    interface SearchListener {
        fun onItemClick(item: ReportingPersonCandidate?)
    }

    /**
     * The cast is unchecked and erased at runtime, so the same list object is passed on unchanged.
     */
    @Suppress("UNCHECKED_CAST")
    fun setItems(context: Context, list: ArrayList<ReportingPersonCandidate>) = updateEmployees(context, list as ArrayList<ReportingPersonCandidate?>)

    /**
     * Keeps the caller's list reference and rebinds every row, since no per-item change is
     * reported.
     */
    fun updateEmployees(context: Context, listOfSearchEmp: ArrayList<ReportingPersonCandidate?>) {
        this.employees = listOfSearchEmp
        this.notifyDataSetChanged()
    }

    /**
     * Held per adapter instance, so setting it on one adapter does not affect any other.
     */
    @JvmField var listener: SearchListener? = null

}
