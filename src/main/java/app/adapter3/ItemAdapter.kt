/*
 * Shows claim documents, each row holding the document name and a nested vertical RecyclerView of
 * its attachments. A fresh AttachmentAdapter renders that nested list on every bind. A click on an
 * attachment goes from the nested adapter, through an ItemAttachmentClickListener, to this
 * adapter's own listener as onItemClick with the clicked TravelRequestDetails. The list is
 * replaced through updateItems, which also swaps the Context handed to new nested adapters.
 */
package app.adapter3

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.prefs.AuthDataHandler
import app.databinding4.ListBinding
import claim.viewmodel.ClaimDocument
import claim.viewmodel.TravelRequestDetails
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class ItemAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {
    var context: Context
    var items: java.util.ArrayList<ClaimDocument?>
    override val di by closestDI(context)
    private val authDataHandler: AuthDataHandler by instance()
    var attachmentAdapter: AttachmentAdapter? = null

    /** Held per adapter instance, so setting it on one adapter does not affect any other. */
    var listener: ItemClickListener? = null

    interface ItemClickListener {
        fun onItemClick(item: TravelRequestDetails)
    }

    class ItemViewHolder(val binding: ListBinding) : RecyclerView.ViewHolder(binding.getRoot()) {
        var item: ClaimDocument? = null
    }

    init {
        this.items = ArrayList<ClaimDocument?>()
        this.context = context
    }

    override fun getItemId(position: Int): Long {
        return -1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Keeps this holder out of the recycled pool, so the nested list and listener built below
        // are not handed to another position.
        holder.setIsRecyclable(false);
        val viewHolder = holder as ItemViewHolder
        val item = this.items.get(position)

        val binding = viewHolder.binding

        binding.emptyText.setText(item?.documentName)

        viewHolder.item = this.items.get(position)

        // Overwritten on each bind, so this field refers only to the nested adapter of the row
        // bound most recently.
        attachmentAdapter = AttachmentAdapter(context)

        val attView: RecyclerView = binding.listView
        val layoutManager = LinearLayoutManager(attView.context, LinearLayoutManager.VERTICAL, false)

        attView.setLayoutManager(layoutManager)
        attView.adapter = attachmentAdapter
        attView.setEnabled(false)

        // Precondition: the document at this position must be non-null. The nested adapter holds
        // the document's own attachments list by reference, not a copy.
        attachmentAdapter!!.attachments = this.items.get(position)!!.attachments
        attachmentAdapter!!.context = this.context
        attachmentAdapter!!.notifyDataSetChanged()

        // Set on this row's own nested adapter, so its clicks go through this row's listener.
        attachmentAdapter!!.listener = ItemAttachmentClickListener(viewHolder, this, position)
    }

    class ItemAttachmentClickListener(
        private val holder: ItemViewHolder,
        private val adapter: ItemAdapter,
        private val position: Int
    ) : AttachmentAdapter.AttachmentClickListener {
        override fun onAttachmentClick(attachment: TravelRequestDetails?, position: Int) {
            // Null attachments are dropped. The forwarded call carries only the attachment,
            // without either position.
            if (attachment == null) return
            adapter.listener?.let {
                val position = this.position
                // Forwards only after the holder has been bound to a document.
                if (this.holder.item != null) {
                    val item = this.adapter.items[position]
                    it.onItemClick(attachment)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: ListBinding = androidx.databinding.DataBindingUtil.inflate(
            inflater, com.obladex.hcmv3.R.layout.list_item_claim_r_c_attachment,
            parent,
            false
        )
        val viewHolder = ItemViewHolder(binding)

        return viewHolder
    }

    override fun getItemCount(): Int {
        return this.items.size
    }
    fun updateItems(context: Context, listReimCAttachmentItem: ArrayList<ClaimDocument?>) {
        // Keeps the caller's list by reference, so later changes the caller makes to it appear
        // only after another notify call.
        this.items = listReimCAttachmentItem;
        this.context = context;
        notifyDataSetChanged();
    }

}
