package com.obladex.hcmv3.team.ui.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.team.R
import com.obladex.hcmv3.team.ui.activity.TeamProfileActivity
import com.obladex.hcmv3.team.ui.model.TeamContactModel
import com.squareup.picasso.Picasso

import de.hdodenhof.circleimageview.CircleImageView

import java.util.ArrayList

import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class TeamProfileAdapter(private var context: Context) : RecyclerView.Adapter<TeamProfileAdapter.TeamProfileViewHolder>(), DIAware {
    /**
     * The context argument is captured at construction, so contexts passed to setTeamProfileList
     * later do not affect which DI container supplies AuthDataHandler.
     */
    override val di by closestDI(context)

    private val authDataHandler: AuthDataHandler by instance()

    /**
     * Starts empty, so nothing is bound until setTeamProfileList is called.
     */
    private var listTeamProfileModel = arrayListOf<TeamContactModel>()
    /**
     * Looks up the seven views once per inflated row, so rebinding a recycled row does not search
     * the layout again.
     */
    inner class TeamProfileViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var employeeName: TextView = itemView.findViewById(R.id.textview_profile_name)
        var employeeNo: TextView = itemView.findViewById(R.id.textview_profile_id)
        var designation: TextView = itemView.findViewById(R.id.textview_designation)
        var department: TextView = itemView.findViewById(R.id.textview_department)
        var report: TextView = itemView.findViewById(R.id.textview_reporting)
        var profile: CircleImageView = itemView.findViewById(R.id.profileImg)
        var btnViewProfile: Button = itemView.findViewById(R.id.button_view_profile)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeamProfileViewHolder {

        val itemHolder = LayoutInflater.from(parent.context).inflate(R.layout.team_profile_item, parent, false)

        return TeamProfileViewHolder(itemHolder)
    }

    override fun onBindViewHolder(holder: TeamProfileViewHolder, position: Int) {
        val teamProfile = listTeamProfileModel[position]
        holder.employeeName.text = teamProfile.employeeName
        // Only the name uses customColor2 and the other four texts use customColor1. The colours
        // are parsed again on every bind. Color.parseColor throws IllegalArgumentException for a
        // string it does not recognise, such as an empty one, and that exception aborts the bind.
        holder.employeeName.setTextColor(Color.parseColor(authDataHandler.customColor2))
        holder.employeeNo.text = teamProfile.employeeNumber
        holder.employeeNo.setTextColor(Color.parseColor(authDataHandler.customColor1))
        holder.designation.text = teamProfile.designation
        holder.designation.setTextColor(Color.parseColor(authDataHandler.customColor1))
        // The department shown is the first organisation level only.
        holder.department.text = teamProfile.orgLevels.level1
        holder.department.setTextColor(Color.parseColor(authDataHandler.customColor1))
        holder.report.text = teamProfile.reportingPerson
        holder.report.setTextColor(Color.parseColor(authDataHandler.customColor1))
        // Uses the same URL scheme as the reporting-person rows: contentProvider, then imageUrl,
        // then "/" and dbSchemaCode. The profile drawable shows while loading and on failure.
        Picasso.get()
                .load(authDataHandler.contentProvider + teamProfile.imageUrl + "/" + authDataHandler.dbSchemaCode)
                .placeholder(R.drawable.profile)
                .error(R.drawable.profile)
                .fit()
                .into(holder.profile)

        // The listener is replaced on every bind and captures this bind's teamProfile, so a
        // recycled button opens the employee now shown rather than an earlier one.
        holder.btnViewProfile.setOnClickListener(View.OnClickListener {
            // The intent is started from the application context, which is not an Activity.
            // FLAG_ACTIVITY_NEW_TASK is needed for that, otherwise startActivity throws.
            context.apply {
                val intent = Intent(applicationContext, TeamProfileActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // TeamProfileActivity must read the id under this same "employeeId" key.
                intent.putExtra("employeeId", teamProfile.employeeId)
                applicationContext.startActivity(intent)
            }

        })
    }


    fun setTeamProfileList(listOfAttachments: ArrayList<TeamContactModel>, context: Context) {
        // The caller's list is stored by reference. Later edits to it appear only after another
        // notify call.
        this.listTeamProfileModel = listOfAttachments
        this.context = context
        notifyDataSetChanged()
    }

    override fun getItemCount() = listTeamProfileModel.size
}
