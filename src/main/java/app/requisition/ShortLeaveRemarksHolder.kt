package app.requisition

import androidx.databinding.BaseObservable

/**
 * The short-leave approval form (ShortLeaveDetailViewModel.remarksHolder): the fields the detail screen fills
 * and the approver's remarks. FormBinding binds its fields under its own names (name, email, phone, address,
 * company, visible), which stand for the ones the screen sets.
 */
class ShortLeaveRemarksHolder : BaseObservable() {
    @JvmField var name: String? = null
    @JvmField var email: String? = null
    @JvmField var phone: String? = null
    @JvmField var address: String? = null
    @JvmField var company: String? = null
    @JvmField var namePrefix: String? = null
    @JvmField var remarks: String? = null
    @JvmField var visible: Boolean? = null
    fun getRemarks(): String? = remarks

    var employeeName: String? get() = name; set(value) { name = value }
    var date: String? get() = email; set(value) { email = value }
    var fromTime: String? get() = phone; set(value) { phone = value }
    var toTime: String? get() = address; set(value) { address = value }
    var hour: String? get() = company; set(value) { company = value }
    var hasApprovers: Boolean get() = visible == true; set(value) { visible = value }
}
