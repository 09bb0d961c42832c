/*
 * Shows StringPair entries as ItemFooterBinding rows, with the key in the first text and the value
 * in the second. updateTransferStatuses swaps both the list and the context and asks for a full
 * rebind. Each bind colours the first text with the custom colour from AppPreferences and makes
 * the row's holder its own click listener.
 */
package app.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.prefs.AppPreferences
import app.requisition.StringPair
import app.ui.binding4.ItemFooterBinding
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class TransferStatusAdapter(private var context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {

    private var transferStatuses = arrayListOf<StringPair?>()
    override val di: DI by closestDI(context)
    private val authDataHandler: AppPreferences by instance()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: ItemFooterBinding = ItemFooterBinding.inflate(inflater, parent, false)
        return StatusViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return transferStatuses.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val statusViewHolder = holder as StatusViewHolder
        val transferStatus = transferStatuses[position]
        val binding = statusViewHolder.binding

        // A null entry gives both texts null rather than failing.
        binding.mFirstText.text = transferStatus?.key
        val formatted = transferStatus?.value
        binding.mSecondText.text = formatted
        // Setting a listener also makes the root clickable, even though the holder's onClick does
        // nothing.
        binding.root.setOnClickListener(statusViewHolder)
        val transferStatus1 = transferStatuses[position]
        binding.mFirstText.setTextColor(Color.parseColor(authDataHandler.getCustomColor1()))
    }

    /**
     * Every position reports -1, the value RecyclerView uses as NO_ID, so no row carries an id of
     * its own.
     */
    override fun getItemId(position: Int): Long {
        return -1L
    }

    fun updateTransferStatuses(
        context: Context,
        listOfTransferStatus: ArrayList<StringPair?>
    ) {
        this.transferStatuses = listOfTransferStatus
        this.context = context
        notifyDataSetChanged()
    }

    class StatusViewHolder(val binding: ItemFooterBinding) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        override fun onClick(v: View?) {
            // Rows have no click action
        }
    }
}
