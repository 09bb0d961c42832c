/*
 * Observable holder for an approval form's text fields and skip flag; each field stays null until
 * assigned.
 */
package app.requisition

import androidx.databinding.BaseObservable

class ApprovalForm : BaseObservable() {
    var requestType :String? = null
    var status: String? = null
    var employeeName: String? = null
    var startDate: String? = null
    var endDate: String? = null
    var remarks: String? = null
    var skipped:Boolean? = null
}
