/*
 * Supplies the four tabs of a profile-details pager, building a new fragment for each position
 * requested. The personal and educational pages share the view model passed in, while the
 * living/emergency and timeline pages are created without it.
 */
package com.obladex.hcmv3.team.ui.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.team.ui.fragments.EducationalInfo
import com.obladex.hcmv3.team.ui.fragments.LivingAndEmergencyInfo
import com.obladex.hcmv3.team.ui.fragments.PersonalInfo
import com.obladex.hcmv3.team.ui.fragments.Timeline
import com.obladex.hcmv3.team.ui.model.TeamProfileViewModel
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class ProfileDetailsPageAdapter(
    var fragmentManager: FragmentManager,
    var context: Context,
    var viewModel: TeamProfileViewModel
) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT), DIAware {

    override val di by closestDI(context)
    private val authDataHandler: AuthDataHandler by instance()

    override fun getCount(): Int {
        return 4
    }

    override fun getItem(position: Int): Fragment {
        // Positions past 3 reuse the personal-info page; every call constructs a fresh fragment
        // rather than returning a cached one.
        return when (position) {
            0 -> PersonalInfo(viewModel)
            1 -> EducationalInfo(viewModel)
            2 -> LivingAndEmergencyInfo()
            3 -> Timeline()
            else -> PersonalInfo(viewModel)
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // Each of the four positions gets an empty title; any other position defers to the
        // superclass.
        return when (position) {
            0 -> ""
            1 -> ""
            2 -> ""
            3 -> ""
            else -> super.getPageTitle(position)
        }
    }

}
