/*
 * On each change of the observed value, rebuilds ProfileActivity's header and tabs from the view
 * model's profile. The loading dialog is dismissed first and the image URL is built. The pager is
 * then filled with a personal-info page and a detail page that carry the profile in their
 * arguments, and the tab layout is linked to it. Finally two custom tab views are styled with
 * theme colors, only the first is marked as selected, and the name, number and avatar are set.
 */
package app.ui.profile

import app.support.SdkVersionProvider
import com.squareup.picasso.Picasso
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.obladex.hcmv3.R
import com.obladex.hcmv3.ui.activity.ProfileActivity

import app.pager.TabPagerAdapter
import app.ui.profile2.PersonalInfoFragment
import app.ui.profile2.ProfileDetailFragment
import app.util.topHalfRoundedOutlined

/** ProfileActivity's profile observer; target must be the activity. */
class ProfileSetupAction(val kind: Int, val target: Any) : Observer<Boolean> {

    override fun onChanged(t: Boolean) {
        // Throws ClassCastException unless target is a ProfileActivity. Inside the block, calls
        // resolve against the activity.
        with(target as ProfileActivity) {
            // The dismiss is skipped while the activity is finishing, when its window may already
            // be going away.
            if (loadingDialog != null && !isFinishing) {
                loadingDialog!!.dismiss()
            }
            // Only one slash is inserted, between imageUrl and the suffix. Any other separator has
            // to come from the themed values themselves.
            viewModel().profileImageUrl = themeConfig().baseUrl()+viewModel().profile.personalInfo.imageUrl+"/"+themeConfig().imageSuffix()+"?zf=3x"
        // Reusing the adapter after clearing it stops a repeated onChanged from appending a second
        // pair of pages.
        binding().apply {
            // Initialize adapter if needed
            if (pagerAdapter == null) {
                // Use supportFragmentManager from FragmentActivity
                pagerAdapter = TabPagerAdapter(supportFragmentManager)
            } else {
                // Otherwise clear the fragments it already holds
                pagerAdapter!!.clearFragments()
            }
            // Add fragments with data
            val personalInfoFragment = PersonalInfoFragment().apply {
                arguments = Bundle().apply {
                    // Both objects are stored as Serializable under these keys, so their types
                    // must implement Serializable.
                    putSerializable("profileObj", viewModel().profile)
                    putSerializable("rpList", viewModel().reportingPersons)
                }
            }
            pagerAdapter!!.addFragment(personalInfoFragment, "PersonalInfo")

            val personalDetailInfoFragment = ProfileDetailFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("profileObj", viewModel().profile)
                }
            }
            // Page order sets tab order: index 0 is personal info and index 1 is detail, which
            // matches tabName[0] and tabName[1] below.
            pagerAdapter!!.addFragment(personalDetailInfoFragment, "EducationalInfo")

            // Set up ViewPager
            viewPager.offscreenPageLimit = 1
            viewPager.adapter = pagerAdapter
            // Needed when the adapter is reused, so the pager recounts its pages after the clear
            // and re-add.
            pagerAdapter!!.notifyDataSetChanged()
            // Connect TabLayout with ViewPager
            tabLayout.setupWithViewPager(viewPager)
            // Inflated with a null parent, so the layout parameters on the layout's root are not
            // applied.
            firstTabView = LayoutInflater.from(this@with).inflate(R.layout.layout_custom_tab, null) as RelativeLayout
            // Tabs exist only after setupWithViewPager above. If the two calls were swapped,
            // getTabAt(0) would be null and !! would throw.
            tabLayout.getTabAt(0)!!.setCustomView(firstTabView)
            // The TabLayout's first child is its tab strip, and child i of the strip is tab i's
            // view, which now holds the custom layout's tabTitle.
            val firstTabTextView = (tabLayout.getChildAt(0) as ViewGroup).getChildAt(0).findViewById<TextView>(R.id.tabTitle)
            firstTabTextView.text = tabName[0]
            // Style the first tab as selected initially
                (tabLayout.getChildAt(0) as ViewGroup).getChildAt(0).findViewById<TextView>(R.id.tabTitle).setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_dashboard,
                0, // Top
                0, // Right
                0 // Bottom
            )
            (tabLayout.getChildAt(0) as ViewGroup).getChildAt(0).findViewById<TextView>(R.id.tabTitle).setTextColor(ContextCompat.getColor(this@with,
                R.color.tab_text_selected))

            // This is the selection marker: it is made visible here for tab 0 and left invisible
            // for tab 1, so the first tab starts out shown as selected.
            val view = (tabLayout.getChildAt(0) as ViewGroup).getChildAt(0).findViewById<View>(R.id.selected_tab_item)

            (tabLayout.getChildAt(0) as ViewGroup).getChildAt(0).findViewById<RelativeLayout>(
            R.id.rootTabView).setBackgroundColor(Color.parseColor(themeConfig().primaryColor()))

             // parseColor throws IllegalArgumentException if a theme color string is not a valid
             // color.
             view.background = topHalfRoundedOutlined(
            Color.parseColor(themeConfig().primaryColor()),
            Color.parseColor(themeConfig().primaryColor()))
            view.visibility = View.VISIBLE

            secondTabView = LayoutInflater.from(this@with).inflate(R.layout.layout_custom_tab, null) as RelativeLayout
            tabLayout.getTabAt(1)!!.setCustomView(secondTabView)
            val secondTabTextView = (tabLayout.getChildAt(0) as ViewGroup).getChildAt(1).findViewById<TextView>(R.id.tabTitle)
            secondTabTextView.text = tabName[1]
            // Style the second tab
            (tabLayout.getChildAt(0) as ViewGroup).getChildAt(1).findViewById<TextView>(R.id.tabTitle).setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_attendance,
                0, // Top
                0, // Right
                0 // Bottom
            )
            (tabLayout.getChildAt(0) as ViewGroup).getChildAt(1).findViewById<TextView>(R.id.tabTitle).setTextColor(ContextCompat.getColor(this@with,
                R.color.tab_text_selected))

            val viewSec = (tabLayout.getChildAt(0) as ViewGroup).getChildAt(1).findViewById<View>(R.id.selected_tab_item)

            (tabLayout.getChildAt(0) as ViewGroup).getChildAt(1).findViewById<RelativeLayout>(
                R.id.rootTabView).setBackgroundColor(Color.parseColor(themeConfig().secondaryColor()))

            viewSec.background = topHalfRoundedOutlined(
                Color.parseColor(themeConfig().secondaryColor()),
                Color.parseColor(themeConfig().secondaryColor()))
            viewSec.visibility = View.INVISIBLE

            subtitleView.text = viewModel().profile.personalInfo.employeeName
            titleView.text = viewModel().profile.personalInfo.number
            val color = Color.parseColor(themeConfig().nameColor()) // your custom color
            subtitleView.setTextColor(color)
            val colorId = Color.parseColor(themeConfig().numberColor()) // your custom color
            titleView.setTextColor(colorId)
            // profile_male is passed for both drawable arguments. The image then loads into
            // avatarImage with fading turned off.
            val request = SdkVersionProvider.buildRequest(Picasso.get(), viewModel().profileImageUrl, R.drawable.profile_male, R.drawable.profile_male)
            request.noFade()
            request.into(avatarImage)
        }
        }
    }




}
