package app.requisition

import androidx.databinding.BaseObservable

/**
 * The leave cancellation approval form (CancelLeaveRequestViewModel.leaveForm). ProfileDetailsBinding binds its
 * fields under the names of the views that show them; the approver's remarks are the inputText field.
 */
class LeaveRequestFields : BaseObservable() {
    @JvmField var titleText: String? = null
    @JvmField var statusText: String? = null
    @JvmField var countText: String? = null
    @JvmField var emailText: String? = null
    @JvmField var mobileText: String? = null
    @JvmField var addressText: String? = null
    @JvmField var cityText: String? = null
    @JvmField var inputText: String? = null
    @JvmField var showDetails: Boolean? = null
    @JvmField var showList: Boolean? = null

    var remarks: String? get() = inputText; set(value) { inputText = value }
}
