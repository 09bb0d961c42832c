/*
 * Shows TransferGroup rows, each with a title and a nested AttachmentAdapter2 listing that group's
 * items. Binding builds a fresh nested adapter and layout manager for the row and hands it the
 * group's list. A tap in any nested list is relayed to this adapter's listener as a pair of group
 * and item. setItems, or refreshData with its arguments in the other order, replaces the list and
 * rebinds all rows.
 */
package app.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.prefs.AppPreferences
import app.requisition.ApprovalRecord as DocumentItem
import app.requisition.TransferGroup
import app.ui.binding4.AbstractRecyclerTextBinding
import java.util.ArrayList
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class AttachmentGroupAdapter(private var context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {
    private var items: ArrayList<TransferGroup> = ArrayList()
    /**
     * Holds only the nested adapter from the most recent bind; each row's RecyclerView keeps its
     * own instance as its adapter.
     */
    private var attachmentAdapter: AttachmentAdapter2? = null
    override val di: org.kodein.di.DI by closestDI(context)
    private val authDataHandler: AppPreferences by instance()


    /** Held per adapter instance, as the screens set it on their adapter. */
    var listener: OnAttachmentGroupClickListener? = null


    override fun getItemCount(): Int {
        return items.size
    }


    /**
     * Every position returns -1, the same value as RecyclerView.NO_ID, so rows carry no stable
     * ids.
     */
    override fun getItemId(position: Int): Long {
        return -1
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val binding =
            AbstractRecyclerTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return AttachmentGroupViewHolder(binding)
    }
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        // Marking the holder not recyclable keeps it out of the shared pool while this flag is
        // set, so a group row's nested list is not handed to another position.
        holder.setIsRecyclable(false)
        val item: TransferGroup? = items[i]

        when (holder) {
            is AttachmentGroupViewHolder -> with(holder) {

                binding.titleText.text = item?.title
                holder.item = items[i]

                attachmentAdapter = AttachmentAdapter2(context)
                binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
                binding.recyclerView.adapter = attachmentAdapter
                binding.recyclerView.isEnabled=false
                // The !! throws NullPointerException when a group's items list is null, so every
                // bound group needs a non-null list.
                attachmentAdapter!!.setItems(context,items[i].items!!)
                // This row's AttachmentAdapter2 gets its own listener. A
                // click therefore reports the group whose list holds the clicked item.
                attachmentAdapter!!.listener = object : AttachmentAdapter2.OnAttachmentClickListener {
                    override fun onAttachmentClick(item: DocumentItem?, position: Int) {
                        if (item != null) {
                            // Nothing is reported unless this adapter's listener is set and the
                            // holder has an item.
                            listener?.let { holdView ->
                                holder.item?.let { currentItem ->
                                    val group = items.firstOrNull { g -> g.items?.any { it === item } == true } ?: items[i]
                                    holdView.onAttachmentGroupClick(group, item)
                                }
                            }
                        }
                    }

                }

            }
        }
    }

    fun refreshData(list: ArrayList<TransferGroup>, context: Context) = setItems(context, list)

    /**
     * Keeps the caller's list object rather than a copy; the full rebind builds a new nested
     * adapter for every visible row.
     */
    fun setItems(context: Context,listOfItems: ArrayList<TransferGroup>) {
        this.items = listOfItems
        this.context=context
        notifyDataSetChanged()
    }


    class AttachmentGroupViewHolder(val binding: AbstractRecyclerTextBinding) : RecyclerView.ViewHolder(
        binding.root
    ) {
        var item: TransferGroup? = null
    }

    interface OnAttachmentGroupClickListener {
        /**
         * item is the group and item2 the tapped DocumentItem; both are non-null when this adapter
         * calls it.
         */
        fun onAttachmentGroupClick(item: TransferGroup, item2: DocumentItem)
    }


}
