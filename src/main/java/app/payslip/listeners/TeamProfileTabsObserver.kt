/*
 * Rebuilds a team member's profile screen each time it is notified: it closes the loading dialog,
 * builds the profile photo URL, loads two tab fragments into the activity's pager adapter, styles
 * both custom tab headers in the team's colours, and fills in the name, number and photo. It reads
 * everything from the activity, its viewModel and authDataHandler, and ignores the value it is
 * given. The adapter is kept on the activity and reused across calls, so it is emptied before the
 * fragments are added again.
 */
package app.payslip.listeners

import com.squareup.picasso.Picasso
import androidx.lifecycle.Observer
import app.contact.ui.IndividualInfoFragment
import app.contact.ui.ProfileDetailFragment
import app.pager.TabPagerAdapter
import androidx.core.content.ContextCompat
import app.util.topHalfRoundedOutlined
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.ui.activity.BaseActivity
import com.obladex.hcmv3.team.ui.activity.TeamProfileActivity

/** TeamProfileActivity's profile observer: fills the personal and educational info tabs of the profile shown. */
class TeamProfileTabsObserver(val activity: TeamProfileActivity) : Observer<Any> {

    override fun onChanged(value: Any) {
                val activity =  activity as TeamProfileActivity
                // Skips the dismiss when the dialog was never created or the activity is
                // finishing.
                if (activity.loadingDialog != null) {
                    if (!activity.isFinishing) {
                        activity.loadingDialog!!.dismiss()
                    }
                }

                val viewModel = activity.viewModel
                val team = activity.authDataHandler
                // Joined as provider + image path + "/" + schema code + "?zf=3x"; for example
                // provider "A", path "/p" and schema "S" give "A/p/S?zf=3x".
                viewModel.currentProfileImageUrl = "${team.getContentProvider()}${viewModel.currentProfile.personalInfo.imageUrl}/${team.getDBSchemaCode()}?zf=3x"
                val binding = activity.binding

                // The first call creates the adapter; later calls empty it so the two tabs are not
                // added twice.
                if(activity.pageAdapter == null){
                    activity.pageAdapter = TabPagerAdapter(activity.supportFragmentManager)
                } else {
                    activity.pageAdapter!!.clearFragments()
                }

                val fragmentOne = ProfileDetailFragment()
                val bundle1 = Bundle()
                // Both fragments get the same profile under "profileObj"; only the personal tab
                // also gets the reporting persons.
                bundle1.putSerializable("profileObj", viewModel.currentProfile)
                bundle1.putSerializable("rpList", viewModel.reportingPersons)
                fragmentOne.arguments = bundle1

                // Page order (0 personal, 1 educational) matches the tab indices styled below.
                activity.pageAdapter!!.addFragment(fragmentOne, "PersonalInfo")

                val fragmentTwo = IndividualInfoFragment()
                val bundle2 = Bundle()
                bundle2.putSerializable("profileObj", viewModel.currentProfile)
                fragmentTwo.arguments = bundle2

                activity.pageAdapter!!.addFragment(fragmentTwo, "EducationalInfo")

                // With two pages and a limit of one, the page next to the shown tab stays created.
                binding.viewPager!!.offscreenPageLimit = 1
                binding.viewPager!!.adapter = activity.pageAdapter

                activity.pageAdapter!!.notifyDataSetChanged()

                (binding.tabLayout).setupWithViewPager(binding.viewPager)

                // Each tab gets a freshly inflated custom view kept on the activity; the tab
                // strip's first child holds the tab views, indexed 0 and 1 in the lookups below.
                activity.headerLayout = LayoutInflater.from(activity).inflate(R.layout.custom_tab_layout, null) as RelativeLayout
                binding.tabLayout.getTabAt(0)!!.setCustomView(activity.headerLayout)

                ((binding.tabLayout.getChildAt(0) as ViewGroup).getChildAt(0).findViewById<View>(
                    R.id.headerText) as TextView).text = activity.tabName[0]

                ((binding.tabLayout.getChildAt(0) as ViewGroup).getChildAt(0).findViewById<View>(
                    R.id.headerText) as TextView)
                    .setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_profile, 0, 0, 0)

                ((binding.tabLayout.getChildAt(0) as ViewGroup).getChildAt(0).findViewById<View>(
                    R.id.headerText) as TextView).setTextColor(ContextCompat.getColor(
                    activity,
                    R.color.white
                ))

                // The first tab starts selected: its content and indicator use the primary colour
                // and the indicator is visible.
                val indicatorOne: View = (binding.tabLayout.getChildAt(0) as ViewGroup).getChildAt(0).findViewById(
                    R.id.selected_tab_item)
                ((binding.tabLayout.getChildAt(0) as ViewGroup).getChildAt(0).findViewById<View>(
                    R.id.contentView) as RelativeLayout)
                    .setBackgroundColor(Color.parseColor(team.primaryColor()))

                indicatorOne.background = topHalfRoundedOutlined(
                        Color.parseColor(team.primaryColor()),
                        Color.parseColor(team.primaryColor())
                    )
                indicatorOne.visibility = View.VISIBLE

                activity.footerLayout = LayoutInflater.from(activity).inflate(R.layout.custom_tab_layout, null) as RelativeLayout
                // The second header is built the same way as the first, with the job icon and its
                // own label from tabName.
                binding.tabLayout.getTabAt(1)!!.setCustomView(activity.footerLayout)

                ((binding.tabLayout.getChildAt(0) as ViewGroup).getChildAt(1).findViewById<View>(
                    R.id.headerText) as TextView).text = activity.tabName[1]

                ((binding.tabLayout.getChildAt(0) as ViewGroup).getChildAt(1).findViewById<View>(
                    R.id.headerText) as TextView)
                    .setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_job, 0, 0, 0)

                ((binding.tabLayout.getChildAt(0) as ViewGroup).getChildAt(1).findViewById<View>(
                    R.id.headerText) as TextView).setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.white
                    )
                )
                // The second tab uses the secondary colour and its indicator starts invisible,
                // leaving tab 0 as the selected one.
                val indicatorTwo: View = (binding.tabLayout.getChildAt(0) as ViewGroup).getChildAt(1).findViewById(
                    R.id.selected_tab_item)
                ((binding.tabLayout.getChildAt(0) as ViewGroup).getChildAt(1).findViewById<View>(
                    R.id.contentView) as RelativeLayout)
                    .setBackgroundColor(Color.parseColor(team.secondaryColor()))
                indicatorTwo.background = topHalfRoundedOutlined(
                        Color.parseColor(team.secondaryColor()),
                        Color.parseColor(team.secondaryColor())
                    )
                indicatorTwo.visibility = View.INVISIBLE

                binding.employeeNameText.text = viewModel.currentProfile.personalInfo.employeeName
                binding.employeeNumberText.text = viewModel.currentProfile.personalInfo.number

                // The name is shown in the primary colour and the number in the secondary colour;
                // parseColor throws if a team colour is not a valid colour string.
                binding.employeeNameText.setTextColor(Color.parseColor(team.primaryColor()))
                binding.employeeNumberText.setTextColor(Color.parseColor(team.secondaryColor()))

                // default_male is used both while loading and on failure, and the loaded image
                // fades in (Picasso's default).
                Picasso.get().load(viewModel.currentProfileImageUrl)
                    .placeholder(R.drawable.default_male).error(R.drawable.default_male)
                    .into(binding.profileImage)
    }
}
