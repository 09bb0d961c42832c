package app.requisition

import androidx.databinding.BaseObservable

/**
 * The approver's reimbursement item detail as its screen shows it (GET of the item's details):
 * amounts and currency, tax, internal order, cost centre, vendor, credit card, comment, attachments.
 * Callers notify each change themselves.
 */
class DetailModel : BaseObservable() {
    var reimbursementName: String? = null
    var receiptDate: String? = null
    var totalAmount: String? = null
    var receiptNo: String? = null
    var amount: String? = null
    var exchangeRate: String? = null
    var currencySymbol: String? = null
    var taxLabel: String? = null
    var taxRate: String? = null
    var taxNo: String? = null
    var taxAmount: String? = null
    var taxVisible = false
    var internalOrderName: String? = null
    var internalOrderEnabled = false
    var costCenterName: String? = null
    var costCenterEnabled = false
    var vendorName: String? = null
    var vendorEnabled = false
    var creditCardNumber: String? = null
    var creditCardEnabled = false
    var comment: String? = null
    var attachmentsHidden = false
    var editable = false
    var isEmpty = false
    var claimId: String? = null
    var claimAmount: String? = null

    fun notifyChange(fieldId: Int) = notifyPropertyChanged(fieldId)
}
