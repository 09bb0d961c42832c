/*
 * onTabSelected passes the tab index to show. show recolours the tab titles and strip, swaps the
 * level list and rewrites the detail fields from viewModel.requestJson. The index also picks the
 * part of each split value, so tab order matters. requestJson and both title views must be set
 * before a tab is selected.
 */
package app.handlers

import android.graphics.Color
import android.view.ViewGroup
import app.requisition.ApprovalSummary
import com.google.android.material.tabs.TabLayout
import com.obladex.hcmv3.thingstodo.ui.activity.PromotionRequestDetailActivity

/**
 * The promotion request's current/proposed tabs, as TransferTabListener for transfers: each
 * "current##proposed" field shows its part for the chosen tab, and the organisation levels list
 * shows the old (approverList) or new (skippedApprovers) levels.
 */
class PromotionTabListener(
    private val activity: PromotionRequestDetailActivity
) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        // Any other position leaves the screen unchanged.
        if (tab.position == 0 || tab.position == 1) show(tab.position)
    }

    private fun show(part: Int) = activity.apply {
        val primary = Color.parseColor(authDataHandler.getPrimaryColor())
        val text = Color.parseColor(authDataHandler.getTextColor())
        firstTabView!!.setTextColor(if (part == 0) primary else text)
        secondTabView!!.setTextColor(if (part == 0) text else primary)
        val tabStrip = binding.tabLayout.getChildAt(0) as ViewGroup
        // The backgrounds are the reverse of the title colours: with part 0, tab 0 gets the text
        // colour and tab 1 the primary colour.
        tabStrip.getChildAt(0).setBackgroundColor(if (part == 0) text else primary)
        tabStrip.getChildAt(1).setBackgroundColor(if (part == 0) primary else text)
        val levels = if (part == 0) viewModel.approverList else viewModel.skippedApprovers
        viewModel.imageAdapter.updatePromotionStatuses(activity, ArrayList<ApprovalSummary?>(levels))
        val json = viewModel.requestJson!!
        // For "A##B", part 1 formats "B". A value with no "##" has no part 1, so selecting tab 1
        // throws.
        fun field(key: String) = viewModel.formatValue(json.getString(key).split("##")[part])
        viewModel.details.apply {
            // Each number is the binding id of the field just set, notified so that its view
            // redraws.
            gradeName = field("GradeName"); notifyPropertyChanged(550)
            categoryName = field("CategoryName"); notifyPropertyChanged(552)
            locationName = field("LocationName"); notifyPropertyChanged(553)
            designationName = field("DesignationName"); notifyPropertyChanged(549)
            reportingPersonName = field("ReportingPersonName"); notifyPropertyChanged(555)
            // A null or absent CostCenterName keeps whatever value the previous tab set.
            if (!json.isNull("CostCenterName")) setCostCenterName(field("CostCenterName"))
            reportingDesignationName = field("ReportingDesignationName"); notifyPropertyChanged(554)
            jobDescriptionName = field("JobDescriptionName"); notifyPropertyChanged(551)
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab) {}
    override fun onTabUnselected(tab: TabLayout.Tab?) {}
}
