/*
 * Binds payslip lines to the platform two-line list item. text1 shows the line's template
 * transaction name, and text2 its transaction amount formatted with
 * NumberHelper.groupedCurrencyFormat.
 */
package app.transactions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.NumberHelper
import com.obladex.hcmv3.payslip.ui.model.Payslip

/** A payslip's income or deduction lines (PayslipViewModel.incomeAdapter/deductionAdapter): each line's name and amount. */
class TransactionAdapter : RecyclerView.Adapter<TransactionAdapter.LineHolder>() {
    private var lines = listOf<Payslip>()

    /**
     * Replaces the whole list and rebinds every row; an empty list shows no rows.
     */
    fun setItems(list: List<Payslip>) { lines = list; notifyDataSetChanged() }

    class LineHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(android.R.id.text1)
        val amount: TextView = view.findViewById(android.R.id.text2)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        LineHolder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false))

    override fun getItemCount() = lines.size

    override fun onBindViewHolder(holder: LineHolder, position: Int) {
        holder.name.text = lines[position].template.transName
        // The amount is formatted here on each bind, so each line keeps its raw transaction value.
        holder.amount.text = NumberHelper.groupedCurrencyFormat.format(lines[position].transaction.amount)
    }
}
