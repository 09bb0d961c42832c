/*
 * Updates the transfer request detail screen when one of its two tabs is picked. Selecting a tab
 * recolours both tab labels and tab backgrounds from the activity's themeConfig. It reloads
 * viewModel.historyAdapter with either steps or stepsCopy and rewrites six remarksHolder fields
 * from one half of the matching requestJson strings. All of this is state owned by the activity
 * and its viewModel, so firstTabView and secondTabView must already be set before the first
 * selection.
 */
package app.handlers

import android.graphics.Color
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout
import app.requisition.setItems
import com.obladex.hcmv3.thingstodo.ui.activity.TransferRequestDetailActivity

class TransferTabListener(
        private val activity: TransferRequestDetailActivity
) : TabLayout.OnTabSelectedListener {

    /**
     * Only positions 0 and 1 are handled; any other position leaves the screen unchanged.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        when (tab.position) {
            0 -> onCurrentTabSelected()
            1 -> onCopyTabSelected()
        }
    }

    /**
     * Text and background colours are swapped between the two tabs: the first tab gets primary
     * text on a secondary background and the second tab gets secondary text on a primary
     * background, while onCopyTabSelected applies the mirror image.
     */
    private fun onCurrentTabSelected() {
        activity.apply {
            firstTabView!!.setTextColor(Color.parseColor(themeConfig.primaryColor()))
            secondTabView!!.setTextColor(Color.parseColor(themeConfig.secondaryColor()))
            // The first child of the TabLayout is the strip that holds one view per tab, so its
            // children 0 and 1 are the two tab views; Color.parseColor throws if a theme colour is
            // not a parseable colour string.
            val tabStrip = binding.tabs.getChildAt(0) as ViewGroup
            val tabView0 = tabStrip.getChildAt(0)
            val tabView1 = tabStrip.getChildAt(1)
            tabView0.setBackgroundColor(Color.parseColor(themeConfig.secondaryColor()))
            tabView1.setBackgroundColor(Color.parseColor(themeConfig.primaryColor()))

            viewModel.historyAdapter.setItems(activity, viewModel.steps)

            // Each value is stored as "first##second"; this tab shows the first part.
            // The numbers are the binding ids of the changed fields.
            viewModel.remarksHolder.apply {
                // For a stored value such as "Pune##Mumbai", index 0 gives "Pune", and a value
                // without "##" comes back whole.
                location = viewModel.orDash(viewModel.requestJson.getString("LocationName").split("##")[0])
                notifyChange(553)
                designation = viewModel.orDash(viewModel.requestJson.getString("DesignationName").split("##")[0])
                notifyChange(549)
                reportingPerson = viewModel.orDash(viewModel.requestJson.getString("ReportingPersonName").split("##")[0])
                notifyChange(555)
                costCenter = viewModel.orDash(viewModel.requestJson.getString("CostCenterName").split("##")[0])
                notifyChange(548)
                reportingDesignation = viewModel.orDash(viewModel.requestJson.getString("ReportingDesignationName").split("##")[0])
                notifyChange(554)
                jobDescription = viewModel.orDash(viewModel.requestJson.getString("JobDescriptionName").split("##")[0])
                notifyChange(551)
            }
        }
    }

    private fun onCopyTabSelected() {
        activity.apply {
            firstTabView!!.setTextColor(Color.parseColor(themeConfig.secondaryColor()))
            secondTabView!!.setTextColor(Color.parseColor(themeConfig.primaryColor()))
            val tabStrip = binding.tabs.getChildAt(0) as ViewGroup
            val tabView0 = tabStrip.getChildAt(0)
            val tabView1 = tabStrip.getChildAt(1)
            tabView1.setBackgroundColor(Color.parseColor(themeConfig.secondaryColor()))
            tabView0.setBackgroundColor(Color.parseColor(themeConfig.primaryColor()))

            // The copy tab lists viewModel.stepsCopy where the current tab lists viewModel.steps.
            viewModel.historyAdapter.setItems(activity, viewModel.stepsCopy)

            // This tab shows the second part of each "first##second" value.
            viewModel.remarksHolder.apply {
                // Index 1 is read, so each of these six strings must contain "##"; for
                // "Pune##Mumbai" this tab shows "Mumbai".
                location = viewModel.orDash(viewModel.requestJson.getString("LocationName").split("##")[1])
                notifyChange(553)
                designation = viewModel.orDash(viewModel.requestJson.getString("DesignationName").split("##")[1])
                notifyChange(549)
                reportingPerson = viewModel.orDash(viewModel.requestJson.getString("ReportingPersonName").split("##")[1])
                notifyChange(555)
                costCenter = viewModel.orDash(viewModel.requestJson.getString("CostCenterName").split("##")[1])
                notifyChange(548)
                reportingDesignation = viewModel.orDash(viewModel.requestJson.getString("ReportingDesignationName").split("##")[1])
                notifyChange(554)
                jobDescription = viewModel.orDash(viewModel.requestJson.getString("JobDescriptionName").split("##")[1])
                notifyChange(551)
            }
        }
    }

    /**
     * Left empty, so only onTabSelected changes the display.
     */
    override fun onTabReselected(tab: TabLayout.Tab) {}
    /**
     * Nothing needs undoing when a tab loses selection, because selecting the other tab repaints
     * both tabs.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {}
}
