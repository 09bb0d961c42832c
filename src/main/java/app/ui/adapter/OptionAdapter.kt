/*
 * Lists ErrorDetail messages as tappable rows inflated from AbstractTextRowBinding. Each row gets
 * a top-corner outlined background in the colorOption colour and label text in the stored primary
 * colour. The backing list is private and is reached through the documents property. The listener
 * is also reachable under the alias optionClickListener. Setting documents replaces the list
 * without calling notifyDataSetChanged, so whoever sets it must trigger the refresh.
 */
package app.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.prefs.AuthDataHandler
import app.requisition.ErrorDetail
import app.ui.binding4.AbstractTextRowBinding
import app.util.topCornersThickOutlined
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class OptionAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {

    override val di: DI by closestDI(context)
    private val authDataHandler: AuthDataHandler by instance()

    /**
     * The documents property reads and writes this same list through unchecked casts. Generics are
     * erased at runtime, so no copy or element check happens and a null element passes through
     * unnoticed.
     */
    private var options = ArrayList<ErrorDetail?>()

    /**
     * Only the constructor sets this context. It is used to resolve the colour resources at bind
     * time.
     */
    var context: Context = context

    /** The options under the name ExpenseAdapter gives them (a row's documents). */
    @Suppress("UNCHECKED_CAST")
    var documents: ArrayList<ErrorDetail>
        get() = options as ArrayList<ErrorDetail>
        set(value) { options = value as ArrayList<ErrorDetail?> }

    override fun getItemCount(): Int {
        return this.options.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val item =
            this.options[position]
        val vt = holder as OptionViewHolder
        val binding = vt.binding

        // A null entry produces a null message, which leaves the label empty instead of throwing.
        binding.labelText.text = item?.message
        vt.item = options[position]

        // A new background drawable is built on every bind, using the same resolved colour for
        // both arguments.
        binding.container.background = topCornersThickOutlined(
            ContextCompat.getColor(context, R.color.colorOption),
            ContextCompat.getColor(context, R.color.colorOption)
        )


        // The listener receives the holder rather than a position, so it reaches the row's item
        // through vt.item.
        val itemClickListener = OptionItemClickListener(vt)
        binding.root.setOnClickListener(itemClickListener)
        // Throws IllegalArgumentException if the stored primary colour string cannot be parsed.
        binding.labelText.setTextColor(Color.parseColor(authDataHandler.getPrimaryColor()))

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflate = LayoutInflater.from(parent.context)
        return OptionViewHolder(
            AbstractTextRowBinding.inflate(
                layoutInflate,
                parent,
                false
            )
        )
    }

    class OptionViewHolder(val binding: AbstractTextRowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @JvmField var item: ErrorDetail? = null
    }

    interface OptionListener {
        fun onOptionClick(option: ErrorDetail)
    }

    /**
     * Held per adapter instance, so setting it on one adapter does not affect any other.
     */
    @JvmField var listener: OptionListener? = null

    /** ExpenseAdapter's name for this adapter's listener. */
    var optionClickListener: OptionListener?
        get() = listener
        set(value) { listener = value }

}
