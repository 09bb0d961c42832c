/*
 * When a workflow is picked in the dialog, stores its id and name on the view model and clears the
 * approver fields. It then rebuilds approverPath and closes the dialog. Each notifyChange call
 * after a group of assignments tells bound views to refresh those properties.
 */
package claim.viewmodel

import android.app.Dialog
import app.adapter3.WorkflowListAdapter.WorkflowClickListener

/**
 * Workflow selection listener: applies the chosen workflow and resets the approver fields
 */
class ScanResultListener(private val viewModel: ReimbursementRequestWorkFlowViewModel,private val dialog : Dialog): WorkflowClickListener {


    override fun onWorkflowSelected(item: WorkflowItem) {
        item ?: return

        viewModel.apply {
            workflowId = item.workflowId
            formState.apply {
                workflowName = item.workflowName

                // data-binding property ids
                notifyChange(567)
                // Setting approverId to -1 and the name and code to empty strings drops any
                // approver set before.
                approverId=-1
               approverName=""
                notifyChange(11)
                approverCode =""
                notifyChange(12)

                // The path is the prefix and suffix joined by a slash; for example, prefix "a" and
                // suffix "b" give "a/b".
                approverPath =authDataHandler.pathPrefix+"/"+authDataHandler.pathSuffix

                notifyChange(184)
            }
            dialog.dismiss()
        }

    }

}
