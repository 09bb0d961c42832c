/*
 * Holds the bindable workflow and approver text. The plain setters raise no events, so callers
 * must call notifyPropertyChanged after each change.
 */
package app.recruitment.requisition

import androidx.databinding.BaseObservable

class WorkflowFormState : BaseObservable() {

    // 🔹 Workflow state
    var workflowName: String? = null

    // 🔹 Approver state
    var approverName: String? = null
    var approverTitle: String? = null
    var imageUrl: String? = null

    // 🔹 Other fields
    var extraText: String? = null
}
