package app.requisition

import androidx.databinding.BaseObservable

/**
 * The travel request detail's approval form as its binding reads and writes it; the remarks are
 * the text of the name field, and the approver spinner shows when there are approvers.
 */
class RemarksState : BaseObservable() {
    @JvmField var title: String? = null
    @JvmField var name: String? = null
    @JvmField var status: String? = null
    @JvmField var note: String? = null
    @JvmField var value: String? = null
    @JvmField var amount: String? = null
    @JvmField var date: String? = null
    @JvmField var category: String? = null
    @JvmField var dateIcon: Int? = null
    @JvmField var spinnerVisible: Boolean? = null
    @JvmField var titleVisible: Boolean? = null
    var remarks: String? by this::name
    var hasApprovers: Boolean
        get() = spinnerVisible == true
        set(v) { spinnerVisible = v }
    // The request's figures under the names the screen fills them by (paired by the views that show them).
    var requestStatus: String? by this::status
    var totalAmount: String? by this::amount
    var costTypeLabel: String? by this::category
    var travelTypeLabel: String? by this::title
    var travelTypeIcon: Int? by this::dateIcon
    var regionName: String? by this::value
    var advanceCurrency: String? by this::note
    var advanceAmount: String? by this::date
    var isPerDiem: Boolean
        get() = titleVisible == true
        set(v) { titleVisible = v }
}
