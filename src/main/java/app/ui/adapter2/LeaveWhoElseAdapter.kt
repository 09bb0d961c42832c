/*
 * Lists people, each row showing a title and a photo that Picasso loads into binding.nameText.
 * setLeaveWhoElse replaces the list and the stored context, then redraws every row. The photo URL
 * is built from the AuthDataHandler found through Kodein.
 */
package app.ui.adapter2

import com.squareup.picasso.Picasso
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemLeaveWhoElseBinding
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.AuthDataHandler
import dashboard.ProfileEntry
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class LeaveWhoElseAdapter(context: Context): RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {
    override val di by closestDI(context)
    private var context: Context = context

    private var people = ArrayList<ProfileEntry?>()
    private val authDataHandler: AuthDataHandler by instance()

    override fun getItemCount(): Int {
        return people.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        val binding = ItemLeaveWhoElseBinding.inflate(inflater, parent, false)
        return LeaveViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as LeaveViewHolder

        // item may be null, so the title uses a safe call, but the URL below uses !! and needs a
        // non-null entry.
        val item = people[position]

        with(holder) {
            binding.labelText.text = item?.title
            // The URL is the content provider, then the entry's detail, a slash, the schema code
            // and "?zf=3x". The placeholder drawable shows while the image loads and again if
            // loading fails.
            val request = Picasso.get().load(
                authDataHandler.getContentProvider() + people[position]!!.detail + "/" +
                    authDataHandler.getDBSchemaCode() + "?zf=3x"
            ).placeholder(R.drawable.placeholder).error(R.drawable.placeholder)
            // The image appears at once, with no fade-in.
            request.noFade()
            request.into(binding.nameText)
        }
    }

    /**
     * Stores the list reference itself, without copying it, and then rebinds all rows.
     */
    fun setLeaveWhoElse(context: Context, listOfLeaveWhoElse: ArrayList<ProfileEntry?>){
        this.context = context
        this.people = listOfLeaveWhoElse
        notifyDataSetChanged()
    }

    class LeaveViewHolder(val binding: ItemLeaveWhoElseBinding): RecyclerView.ViewHolder(binding.root) {

    }
}
