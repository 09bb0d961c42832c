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
}
