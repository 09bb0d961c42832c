/*
 * Handles a tap on a reporting-person search result. It copies the candidate into the view model,
 * notifies the page and closes the dialog.
 */
package app.requisition

import app.ui.adapter.SearchResultAdapter

class ReportingSelectionCallback(private val viewModel: RecruitmentRequisitionViewModel,
                                 private val dialog: android.app.Dialog
): SearchResultAdapter.SearchListener {
    override fun onItemClick(item: ReportingPersonCandidate?) {
        item?.let {
            // reporting person
            viewModel.approvalForm.displayText = StringBuilder("${it.name}\n[").append(it.department).append("]").toString()
                viewModel.reportingPersonCode = it.personId
                viewModel.reportingCode = it.code
                // pageView must be set, since !! throws otherwise. It receives the key
                // "reporting".
                viewModel.pageView!!.onResult("reporting")

                dialog.dismiss()
            }
        }
    }
