/*
 * Binds ReviewItem rows with four labels and two text inputs, tints the first label with a color
 * string from AppPreferences, and wires an icon to an RRFCategoryRemoveListener. Each holder keeps
 * the two watchers it was last given, so a rebind can detach them before loading the new row's
 * text and then attach fresh ones. Text typed into either input is stored by the holder's current
 * adapter position and then reported through onValueChanged or onRemarkChanged.
 */
package app.adapter

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.approval.ui.DualInputBinding
import app.prefs.AppPreferences
import app.recruitment.requisition.ReviewItem
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

/**
 * Shows one ReviewItem per row and writes edits from both inputs straight back into the list given
 * to updateItems, then reports them to the adapter's listener.
 */
class RrfCategoryAdapter(
    var context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {
    /**
     * The DI container comes from the context given at construction, and AppPreferences is
     * resolved through it.
     */
    override val di by closestDI(context)
    private val authDataHandler: AppPreferences by instance()


    class RrfCategoryViewHolder(
        val binding: DualInputBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        @JvmField var item: ReviewItem? = null
        // Watchers are stored so the next bind can remove them. Without this, each rebind would
        // stack another watcher on the same EditText, and old watchers would keep firing for a row
        // the holder no longer shows.
        var firstWatcher: TextWatcher? = null
        var secondWatcher: TextWatcher? = null
    }

    @JvmField var items: ArrayList<ReviewItem> = ArrayList()

    /**
     * Held per adapter instance, so setting it on one adapter does not affect any other.
     */
    @JvmField var listener: RrfCategoryListener? = null

    interface RrfCategoryListener {
        fun onItemSelected(item: ReviewItem)
        fun onValueChanged(item: ReviewItem)
        fun onRemarkChanged(item: ReviewItem)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val current = items[position]
        val viewHolder = holder as RrfCategoryViewHolder
        with(viewHolder) {
            binding.labelOne.text = current.category
            binding.labelTwo.text = current.code
            binding.labelThree.text = current.kind
            binding.labelFour.text = current.source
            // Watchers must be detached before setText, because setText fires afterTextChanged. If
            // they stayed attached, loading a row's saved text would be written back and reported
            // to the listener as an edit.
            firstWatcher?.let { binding.firstInput.removeTextChangedListener(it) }
            secondWatcher?.let { binding.secondInput.removeTextChangedListener(it) }
            binding.firstInput.setText(current.comment)
            binding.secondInput.setText(current.exposition)

            this.item = items[position]

            // Rank 1 entries have no fourth label and no second input
            if (items[position].rank == 1) {
                binding.labelFour.visibility = View.GONE
                binding.secondInput.visibility = View.GONE
            } else {
                // This else branch is needed because holders are recycled: a holder that last
                // showed a rank-1 row would otherwise keep both views hidden.
                binding.labelFour.visibility = View.VISIBLE
                binding.secondInput.visibility = View.VISIBLE
            }

            // Color.parseColor throws IllegalArgumentException for a string it cannot read, which
            // would fail the bind.
            binding.labelOne.setTextColor(Color.parseColor(authDataHandler.getCustomColor2()))

            binding.inputIcon.setOnClickListener(
                RRFCategoryRemoveListener(
                    this@RrfCategoryAdapter,
                    position,
                    viewHolder
                )
            )
            binding.secondInput.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {
                    // adapterPosition is read at edit time rather than using the captured
                    // position, so the write lands on the row the holder shows now, even after
                    // items have moved.
                    items[viewHolder.adapterPosition].exposition = s.toString()
                    // item is the object bound to this holder. While positions are unchanged it is
                    // the same entry just written, so the listener receives the new text.
                    viewHolder.item?.let { listener?.onValueChanged(it) }
                }

                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }
            }.also { viewHolder.secondWatcher = it })

            binding.firstInput.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {
                    items[viewHolder.adapterPosition].comment = s.toString()
                    viewHolder.item?.let { listener?.onRemarkChanged(it) }
                }

                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }
            }.also { viewHolder.firstWatcher = it })

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = DataBindingUtil.inflate<DualInputBinding>(
            LayoutInflater.from(parent.context),
            R.layout.dual_input,
            parent,
            false
        )
        return RrfCategoryViewHolder(view)
    }

    /**
     * Stores the caller's list itself and the new context, then redraws all rows, which
     * re-attaches fresh watchers through onBindViewHolder.
     */
    fun updateItems(context: Context, listOfRRFCategory: ArrayList<ReviewItem>) {
        items = listOfRRFCategory
        this.context = context
        notifyDataSetChanged()
    }

}
