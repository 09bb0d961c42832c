/*
 * Fills RecyclerView rows with a reporting person's name, designation and round profile photo. The
 * list starts empty and is swapped whole by setReportingPersonList, which triggers a full rebind.
 * Each bind reads the row at its position and has Picasso load the photo from a URL built from
 * injected AuthDataHandler values.
 */
package com.obladex.hcmv3.team.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.team.R
import com.obladex.hcmv3.team.ui.model.ReportingPerson
import com.squareup.picasso.Picasso

import de.hdodenhof.circleimageview.CircleImageView

import java.util.ArrayList

import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class ReportingPersonAdapter(private var context: Context) : RecyclerView.Adapter<ReportingPersonAdapter.ReportingPersonViewHolder>(), DIAware {
    /**
     * The context argument is evaluated when the adapter is constructed, so a context later passed
     * to setReportingPersonList does not change which DI container is used.
     */
    override val di by closestDI(context)

    /**
     * Resolved lazily, so the first lookup happens on the first bind rather than at construction.
     */
    private val authDataHandler: AuthDataHandler by instance()
    /**
     * Empty until the setter runs, so getItemCount reports 0 and no rows are created before then.
     */
    private var listReportingPerson = arrayListOf<ReportingPerson>()
    inner class ReportingPersonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var name: TextView = itemView.findViewById(R.id.rp_textview_profile_name)
        var designation: TextView = itemView.findViewById(R.id.rp_textview_designation)
        var image: CircleImageView = itemView.findViewById(R.id.rpprofileImg)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportingPersonViewHolder {

        // attachToRoot is false because RecyclerView attaches the row view itself.
        val itemHolder = LayoutInflater.from(parent.context).inflate(R.layout.reporting_contact_item, parent, false)

        return ReportingPersonViewHolder(itemHolder)
    }

    override fun onBindViewHolder(holder: ReportingPersonViewHolder, position: Int) {
        val reportingPerson = listReportingPerson[position]
        holder.name.text = reportingPerson.employeeName
        holder.designation.text = reportingPerson.designation
        // The URL is contentProvider + imageUrl + "/" + dbSchemaCode, e.g. "P", "42" and "S" give
        // "P42/S". Picasso cancels any earlier request on a recycled image view, so a reused row
        // never shows a stale photo.
        Picasso.get()
                .load(authDataHandler.contentProvider + reportingPerson.imageUrl + "/" + authDataHandler.dbSchemaCode)
                .placeholder(R.drawable.profile)
                .error(R.drawable.profile)
                .fit()
                .into(holder.image)
    }

    override fun getItemCount() = listReportingPerson.size

    fun setReportingPersonList(listOfAttachments: ArrayList<ReportingPerson>, context: Context) {
        // The caller's list is kept by reference, not copied.
        this.listReportingPerson = listOfAttachments
        this.context = context
        notifyDataSetChanged()
    }
}
