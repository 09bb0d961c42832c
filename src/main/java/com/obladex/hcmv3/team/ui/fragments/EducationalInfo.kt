package com.obladex.hcmv3.team.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.obladex.hcmv3.team.R
import com.obladex.hcmv3.team.ui.model.Qualification
import com.obladex.hcmv3.team.ui.model.Skill
import com.obladex.hcmv3.team.ui.model.TeamProfileViewModel

// TODO: Rename parameter arguments, choose names that match
// the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [EducationalInfo.newInstance] factory method to
 * create an instance of this fragment.
 */
class EducationalInfo() : Fragment() {

    /** ProfileDetailsPageAdapter's page; the system rebuilds it (a turn, a restore) with the no-argument constructor, and it then reads the activity's view model. */
    constructor(viewModel: TeamProfileViewModel) : this() { this.viewModel = viewModel }

    lateinit var viewModel: TeamProfileViewModel

    // TODO: Rename and change types of parameters
    private var param1: String? = null
    private var param2: String? = null

    /**
     * Index of the qualification currently shown. It starts at the first entry and is never
     * written to any Bundle.
     */
    private var qPosition = 0
    /**
     * Index of the skill currently shown, with the same rules as qPosition.
     */
    private var sPosition = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // arguments is null when the fragment was built without newInstance, and then both params
        // stay null.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (!::viewModel.isInitialized) viewModel = ViewModelProvider(requireActivity())[TeamProfileViewModel::class.java]
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.eduational_info_layout, container, false)
        // Step to the next qualification, wrapping back to the first one
        view.findViewById<Button>(R.id.qualification_move_btn).setOnClickListener {
            // Advance first, then range-check. With three qualifications, clicks show indices 1
            // and 2, then the last branch wraps back to 0.
            qPosition++
            if (qPosition < viewModel.currentProfile.qualifications.size && qPosition > 0) {
                updateQualification(view, qPosition)
            } else if (qPosition < 0) {
                qPosition = viewModel.currentProfile.qualifications.size - 1
                updateQualification(view, qPosition)
            } else {
                qPosition = 0
                if (viewModel.currentProfile.qualifications.isNotEmpty()) updateQualification(view, qPosition)
            }
        }
        // Step to the next skill, wrapping back to the first one
        view.findViewById<Button>(R.id.skills_move_btn).setOnClickListener {
            // Same stepping as for qualifications, over the skills list.
            sPosition++
            if (sPosition < viewModel.currentProfile.skills.size && sPosition > 0) {
                updateSkills(view, sPosition)
            } else if (sPosition < 0) {
                sPosition = viewModel.currentProfile.skills.size - 1
                updateSkills(view, sPosition)
            } else {
                sPosition = 0
                if (viewModel.currentProfile.skills.isNotEmpty()) updateSkills(view, sPosition)
            }
        }
        // Counts are written first. An empty list then has its count replaced with "Empty" below.
        view.findViewById<TextView>(R.id.textview_qualification_count)
            .setText(viewModel.currentProfile.qualifications.size.toString())
        view.findViewById<TextView>(R.id.textview_skill_count)
            .setText(viewModel.currentProfile.skills.size.toString())

        // Fields are blanked instead of calling updateQualification, because that indexes the list
        // and would throw on an empty one.
        if (viewModel.currentProfile.qualifications.isEmpty()) {
            view.findViewById<TextView>(R.id.textview_qualification_count).setText("Empty")
            view.findViewById<TextView>(R.id.textview_qualification_type).setText("")
            view.findViewById<TextView>(R.id.textview_school).setText("")
            view.findViewById<TextView>(R.id.textview_qualification).setText("")
            view.findViewById<TextView>(R.id.textview_from)
                .setText("")
            view.findViewById<TextView>(R.id.textview_to)
                .setText("")
        } else {
            // Shows the entry at qPosition, which is 0 when the fragment is first created.
            updateQualification(view, qPosition)
        }


        if (viewModel.currentProfile.skills.isEmpty()) {
            view.findViewById<TextView>(R.id.textview_skill_count).setText("Empty")
            view.findViewById<TextView>(R.id.textview_skill).setText("")
            view.findViewById<TextView>(R.id.textview_skill_Category).setText("")
            view.findViewById<TextView>(R.id.textview_skill_dscription)
                .setText("")
        } else {
            updateSkills(view, sPosition)
        }
        return view
    }

    /**
     * Copies the skill at position into its three text views. position must lie in 0 until
     * skills.size.
     */
    private fun updateSkills(view: View, position: Int) {
        view.findViewById<TextView>(R.id.textview_skill)
            .text = viewModel.currentProfile.skills[position].skill
        view.findViewById<TextView>(R.id.textview_skill_Category)
            .text = viewModel.currentProfile.skills[position].category
        view.findViewById<TextView>(R.id.textview_skill_dscription)
            .text = viewModel.currentProfile.skills[position].description
    }

    /**
     * Copies the qualification at position into its five text views. position must lie in 0 until
     * qualifications.size.
     */
    private fun updateQualification(view: View, position: Int) {
        view.findViewById<TextView>(R.id.textview_qualification_type)
            .text = viewModel.currentProfile.qualifications[position].type
        view.findViewById<TextView>(R.id.textview_school)
            .text = viewModel.currentProfile.qualifications[position].institute
        view.findViewById<TextView>(R.id.textview_qualification)
            .text = viewModel.currentProfile.qualifications[position].qualification
        view.findViewById<TextView>(R.id.textview_from)
            .text = viewModel.currentProfile.qualifications[position].from
        view.findViewById<TextView>(R.id.textview_to)
            .text = viewModel.currentProfile.qualifications[position].to
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment EducationalInfo.
         */
        // TODO: Rename and change types and number of parameters
        @JvmStatic
        fun newInstance(param1: String, param2: String, viewModel: TeamProfileViewModel) =
            EducationalInfo(viewModel).apply {
                // Arguments go in a Bundle so they survive the fragment being recreated, and
                // onCreate reads them back.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
