/*
 * Shows reporting persons in a RecyclerView, one item_reporting_person row each.
 * onCreateViewHolder inflates the row and stores its views in the holder's lateinit fields once,
 * then onBindViewHolder reads the ReportingPerson at the position to set name, designation and
 * avatar. Text colour and avatar URL parts come from AppPreferences, which Kodein injects through
 * the constructor's Context. Callers assign reportingPersons directly, and nothing here calls a
 * notify method, so the caller must do so after any change.
 */
package app.team

import app.support.SdkVersionProvider
import com.squareup.picasso.Picasso
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obladex.hcmv3.R
import com.obladex.hcmv3.team.ui.model.ReportingPerson
import de.hdodenhof.circleimageview.CircleImageView
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.DIContext
import org.kodein.di.DITrigger
import app.prefs.AppPreferences

class ReportingPersonAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {
    override val di: DI by closestDI(context)
    override val diTrigger: DITrigger?
        get() = null
    val authDataHandler: AppPreferences by instance()
    var reportingPersons = ArrayList<ReportingPerson>()
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val v =
            LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reporting_person, parent, false)
        // The lateinit fields are filled right after the holder is built, before any bind reads
        // them; reading one earlier would throw UninitializedPropertyAccessException.
        return ReportingPersonHolder(v).apply {
            this.nameView = v.findViewById<TextView>(R.id.reportingPersonName)
            this.designationView = v.findViewById<TextView>(R.id.reportingPersonDesignation)
            this.avatarView = v.findViewById<CircleImageView>(R.id.reportingPersonImage)
        }
    }

    override fun getItemCount(): kotlin.Int {
        return this.reportingPersons!!.size
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: kotlin.Int
    ) {
        (holder as ReportingPersonHolder).apply {
            reportingPersons!!.get(position).let {
                nameView.text = it.employeeName
                nameView.setTextColor(Color.parseColor(authDataHandler.getTextColor()))
                designationView.text = it.designation


                // The avatar URL is the content provider, then the item's imageUrl, "/", the
                // schema code and a fixed query string; R.drawable.avatar is passed for both
                // trailing arguments.
                val request = SdkVersionProvider.buildRequest(Picasso.get(), authDataHandler.getContentProvider() + it.imageUrl + "/" + authDataHandler.getDBSchemaCode() + "?zf=3x", R.drawable.avatar, R.drawable.avatar)
                request.noFade()
                request.into(holder.avatarView)

            }
        }
    }

    inner class ReportingPersonHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var nameView: TextView
        lateinit var designationView: TextView
        lateinit var avatarView: CircleImageView
    }
}
