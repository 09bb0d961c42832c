/*
 * Shows reporting people with their name, their designation and a round photo. reportingPersons is
 * public, and this adapter only reads it in getItemCount and onBindViewHolder. Each row's views
 * are looked up once, when its holder is created, and the photo request is built through
 * SdkVersionProvider.
 */
package app.ui.adapter2

import app.support.SdkVersionProvider
import com.squareup.picasso.Picasso
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.ui.model.ReportingPerson
import de.hdodenhof.circleimageview.CircleImageView
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class ReportingPersonAdapter(context: Context): RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    DIAware {

    override val di by closestDI(context)
    private val authDataHandler: AuthDataHandler by instance()
    /**
     * Changes to this list reach the screen only when RecyclerView is told of them.
     */
    var reportingPersons = ArrayList<ReportingPerson>()

    override fun getItemCount(): Int {
        return reportingPersons.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.reporting_person_item, parent, false)

        val viewHolder = ReportingPersonViewHolder(v)
        // Looking up the views once per holder keeps findViewById out of onBindViewHolder.
        viewHolder.nameView = v.findViewById(R.id.reporting_person_name_tv)
        viewHolder.designationView = v.findViewById(R.id.reporting_person_designation_tv)
        viewHolder.imageView = v.findViewById(R.id.reporting_image_for_person)

        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ReportingPersonViewHolder
        val person = reportingPersons[position]
        holder.nameView.text = person.employeeName
        holder.designationView.text = person.designation
        // Builds the same URL shape as the other photo rows: content provider, imageUrl, a slash,
        // the schema code and "?zf=3x". The placeholder is passed for both of the drawable
        // arguments.
        val request = SdkVersionProvider.buildRequest(
            Picasso.get(),
            authDataHandler.getContentProvider() + person.imageUrl + "/" + authDataHandler.getDBSchemaCode() + "?zf=3x",
            R.drawable.placeholder,
            R.drawable.placeholder
        )
        request.noFade()
        request.into(holder.imageView)
    }

    /**
     * An inner class, so each holder keeps a reference to its adapter. Its lateinit views are set
     * in onCreateViewHolder right after it is built.
     */
    inner class ReportingPersonViewHolder : RecyclerView.ViewHolder {
        lateinit var nameView : TextView
        lateinit var designationView : TextView
        lateinit var imageView: CircleImageView
        constructor(view : View) : super(view)
    }
}
