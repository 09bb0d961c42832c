/*
 * Wires an empty adapter: its list has no elements, so the item count is always zero. RecyclerView
 * then has no position to bind. A holder, if created, would wrap the root of an
 * ActivityMpinBinding.
 */
package app.ui.adapter2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ActivityMpinBinding
import com.obladex.hcmv3.common.data.AuthDataHandler
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class StubListAdapter(context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {

    override val di: DI by closestDI(context)
    /**
     * Typed as Nothing, so the list can never hold an element.
     */
    private val items = emptyList<Nothing>()
    private val authDataHandler: AuthDataHandler by instance()

    /**
     * Always 0, because items is empty and cannot change.
     */
    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as StubViewHolder
        // The list is always empty, so this lookup never returns
        items[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView attaches the view itself.
        val binding = ActivityMpinBinding.inflate(inflater, parent, false)

        return StubViewHolder(binding.root)
    }

    class StubViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
