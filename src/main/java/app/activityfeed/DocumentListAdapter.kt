/*
 * Shows a list of ActivityFilter entries as rows, each with the filter value and type from
 * DocumentItemBinding. The value text takes the primary color read from the AuthDataHandler that
 * Kodein resolves from the context. Every row uses one view type and reports the same id. The
 * divider is hidden on the last row, and a CommentClickListener is attached per bind. Callers fill
 * items directly; nothing here calls a notify method.
 */
package app.activityfeed

import activityfeed.model.ActivityFilter
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.databinding.DocumentItemBinding
import app.prefs.AuthDataHandler
import app.util.ColorVariant.Companion.scaleAlpha
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class DocumentListAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    DIAware {
    /**
     * Kodein looks up the nearest DI container from the constructor's context, and authDataHandler
     * is resolved lazily on first access, which happens at the first bind.
     */
    override val di: DI by closestDI(context)
    private val authDataHandler: AuthDataHandler by instance()

    /**
     * The element type allows null, but onBindViewHolder dereferences each entry with !!, so every
     * entry must be non-null by the time its row is bound.
     */
    var items: ArrayList<ActivityFilter?> = ArrayList()
    /** The feed adapter whose rows hold this comment list; its sListener hears comment likes. */
    @JvmField var feedAdapter: ActivityFeedAdapter? = null
    var context: Context

    init {
        this.context = context
    }

    /**
     * -1 equals RecyclerView.NO_ID, so no row carries an id of its own.
     */
    override fun getItemId(position: Int): Long {
        return -1
    }

    /**
     * With a single view type, onCreateViewHolder can ignore its viewType argument.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds only because onCreateViewHolder below creates DocumentViewHolder
        // instances.
        val viewHolder = holder as DocumentViewHolder
        val source: ActivityFilter? = items[position]

        viewHolder.binding.apply {

            valueTxt.text = source!!.filterValue
            typeTxt.text = source.filterType

            // Only the last row hides its divider; for example, with 3 items only position 2 is
            // hidden. INVISIBLE keeps the divider's space, so rows stay the same height.
            if (position == items.size - 1) {
                mDevider.visibility = View.INVISIBLE
            } else {
                mDevider.visibility = View.VISIBLE
            }

            val prefs = authDataHandler
            // parseColor throws IllegalArgumentException unless primaryColor is a color string it
            // accepts, such as "#RRGGBB".
            val fontColor: Int = Color.parseColor(prefs.primaryColor)
            valueTxt.setTextColor(fontColor)

            // The computed color is not applied to any view
            ContextCompat.getColor(context, R.color.white_hal).scaleAlpha(1f)


            // The listener captures this bind's position, so it stays accurate only until the list
            // changes and the row is bound again.
            val listener = CommentClickListener(viewHolder, position)
            row.setOnClickListener(listener)


        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            DocumentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return DocumentViewHolder(binding)
    }

    class DocumentViewHolder(binding: DocumentItemBinding) : RecyclerView.ViewHolder(binding.root) {
        val binding: DocumentItemBinding

        init {
            this.binding = binding
        }
    }
}
