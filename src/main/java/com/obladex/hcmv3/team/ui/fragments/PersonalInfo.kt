/*
 * Shows one team member's profile: name, id, designation, department, appointment date, age with
 * birth date, years of service, photo, and a sideways list of the people who report to them. Every
 * value is read from TeamProfileViewModel.currentProfile, so the view model must be set before
 * onCreateView runs. It is set either by the constructor that newInstance calls or by the
 * activity-scoped lookup inside onCreateView. newInstance also stores two strings as arguments,
 * which onCreate copies into param1 and param2.
 */
package com.obladex.hcmv3.team.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obladex.hcmv3.team.R
import com.obladex.hcmv3.team.ui.adapter.ReportingPersonAdapter
import com.obladex.hcmv3.team.ui.model.ReportingPerson
import com.obladex.hcmv3.team.ui.model.TeamProfileViewModel
import com.squareup.picasso.Picasso
import de.hdodenhof.circleimageview.CircleImageView

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * The empty primary constructor lets the system recreate this fragment; the secondary constructor
 * only assigns the view model.
 */
class PersonalInfo() : Fragment() {

    /** ProfileDetailsPageAdapter's page; the system rebuilds it (a turn, a restore) with the no-argument constructor, and it then reads the activity's view model. */
    constructor(viewModel: TeamProfileViewModel) : this() { this.viewModel = viewModel }

    /**
     * Set either by the secondary constructor or at the start of onCreateView, and read by every
     * field binding below.
     */
    lateinit var viewModel: TeamProfileViewModel

    private var param1: String? = null
    private var param2: String? = null
    /**
     * Created again on each onCreateView, so each new view hierarchy gets its own adapter.
     */
    lateinit var reportingPersonAdapter: ReportingPersonAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The isInitialized check keeps a view model passed to the constructor. Otherwise it takes
        // the one owned by the activity, the same instance that other fragments of that activity
        // get.
        if (!::viewModel.isInitialized) viewModel = ViewModelProvider(requireActivity())[TeamProfileViewModel::class.java]

        val view = inflater.inflate(R.layout.personal_info_layout, container, false)
        val textViewRpCount: TextView = view.findViewById(R.id.textview_rp_count)
        // Shows the count of the same reportingPersons list that fills the RecyclerView below, so
        // the number and the list always match.
        textViewRpCount.text = viewModel.currentProfile.reportingPersons.size.toString()
        val teamProfileImg: CircleImageView = view.findViewById(R.id.teamProfileImg)
        // Picasso shows the profile drawable while loading and again if loading fails. fit() waits
        // until the image view has a measured size and then scales the image to it.
        Picasso.get().load(viewModel.currentProfileImageUrl)
            .placeholder(R.drawable.profile)
            .error(R.drawable.profile).fit().into(teamProfileImg);
        // Dates arrive as ISO timestamps; only the date part before "T" is shown
        val dob = viewModel.currentProfile.personalInfo.dateOfBirth.split("T")
        // split keeps everything before the first "T" at index 0, so "2015-03-01T00:00:00" gives
        // "2015-03-01". A value with no "T" is kept whole.
        val doa = viewModel.currentProfile.personalInfo.dateOfAppointment.split("T")
        val desig: TextView = view.findViewById(R.id.team_textview_designation)
        desig.text = viewModel.currentProfile.personalInfo.designation
        val dept: TextView = view.findViewById(R.id.team_textview_department)
        // Only the first org level is shown. An empty list gives null, which leaves the department
        // text empty.
        dept.text = viewModel.currentProfile.personalInfo.orgLevels.firstOrNull()?.orgEntity
        val appoinment: TextView = view.findViewById(R.id.team_textview_appoinment)
        appoinment.text = doa[0]
        val dob1: TextView = view.findViewById(R.id.team_textview_dob)
        // For age 34 and a birth date of "1990-05-12", this shows "34 / 1990-05-12".
        dob1.text = "${viewModel.currentProfile.personalInfo.age} / ${dob[0]}"
        val service: TextView = view.findViewById(R.id.team_textview_service)
        // A serviceYears of 7 shows as "7 Years".
        service.text = "${viewModel.currentProfile.personalInfo.serviceYears} Years"
        val profileNameTV: TextView = view.findViewById(R.id.team_textview_profile_name)
        profileNameTV.text = viewModel.currentProfile.personalInfo.employeeName
        val profileIdTV: TextView = view.findViewById(R.id.team_textview_profile_id)
        profileIdTV.text = viewModel.currentProfile.personalInfo.employeeId
        val rpListd = viewModel.currentProfile.reportingPersons
        val rpRecyclerView: RecyclerView = view.findViewById(R.id.reportingRecyclerView)
        // A horizontal, non-reversed list, so reporting persons scroll left to right.
        rpRecyclerView.layoutManager = LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
        reportingPersonAdapter = ReportingPersonAdapter(view.context)
        reportingPersonAdapter.setReportingPersonList(rpListd as ArrayList<ReportingPerson>, view.context)
        // Tells RecyclerView that adapter changes do not alter its own size, so it can skip a full
        // relayout.
        rpRecyclerView.setHasFixedSize(true)
        rpRecyclerView.adapter = reportingPersonAdapter
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }


    companion object {

        /**
         * The view model goes to the constructor, and the two strings go into the arguments bundle
         * that onCreate reads.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String, viewModel: TeamProfileViewModel) =
            PersonalInfo(viewModel).apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
