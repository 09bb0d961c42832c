/*
 * Lists LabeledValue search results as SingleTextBinding rows, each showing the result's name. The
 * rows come from the list last passed to populate or updateSearchResults, and each of those calls
 * triggers a full rebind.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.requisition.LabeledValue
import app.ui.binding4.SingleTextBinding

class EmployeeSearchAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Unset until updateSearchResults runs, and getItemCount reports no rows before then.
     */
    private lateinit var searchResults: List<LabeledValue?>

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = SingleTextBinding.inflate(inflater, parent, false)
        return SearchViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return if (::searchResults.isInitialized) searchResults.size else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val searchViewHolder = holder as SearchViewHolder
        val searchResult = searchResults[position]
        // A null entry makes the !! throw NullPointerException, so any position that gets bound
        // must hold a non-null result.
        searchViewHolder.binding.label.text = searchResult!!.name
        val searchResult1 = searchResults[position]
    }

    @Suppress("UNCHECKED_CAST")
    fun populate(context: Context, list: ArrayList<LabeledValue>) = updateSearchResults(context, list as ArrayList<LabeledValue?>)

    fun updateSearchResults(context: Context, listOfSearchEmp: ArrayList<LabeledValue?>) {
        this.searchResults = listOfSearchEmp
        notifyDataSetChanged()
    }

    class SearchViewHolder(val binding: SingleTextBinding) : RecyclerView.ViewHolder(binding.root)
}
