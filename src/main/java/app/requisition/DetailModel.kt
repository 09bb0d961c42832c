package app.requisition

import androidx.databinding.BaseObservable

/**
 * The approver's reimbursement item detail as its screen shows it (GET of the item's details):
 * amounts and currency, tax, internal order, cost centre, vendor, credit card, comment, attachments.
 * Callers notify each change themselves.
 */
class DetailModel : BaseObservable() {
    // The values under the names the detail screen's binding (app.ui.binding4.DetailBinding3) reads
    // and its text watchers write; the names below are views of the same values.
    @JvmField var titleLabelText: String? = null
    @JvmField var subtitleText: String? = null
    @JvmField var labelTwoText: String? = null
    @JvmField var labelFourText: String? = null
    @JvmField var footerNoteText: String? = null
    @JvmField var footerLabelText: String? = null
    @JvmField var labelSixText: String? = null
    @JvmField var labelOneText: String? = null
    @JvmField var rightPanelText: String? = null
    @JvmField var labelThreeText: String? = null
    @JvmField var titleText: String? = null
    @JvmField var footerText: String? = null
    @JvmField var audioImageText: String? = null
    @JvmField var bottomText: String? = null
    @JvmField var bottomLabelText: String? = null
    @JvmField var bottomTitleText: String? = null
    @JvmField var labelSevenText: String? = null
    @JvmField var valueText: String? = null
    @JvmField var footerText2Visible = false
    @JvmField var descriptionLabelVisible = false
    @JvmField var labelRowVisible = false
    @JvmField var panelRowVisible = false
    @JvmField var descriptionTextVisible = false
    @JvmField var captionTwoVisible = false
    @JvmField var captionOne2Visible = false

    var reimbursementName by ::bottomLabelText
    var receiptDate by ::audioImageText
    var totalAmount by ::labelSevenText
    var receiptNo by ::bottomText
    var amount by ::titleLabelText
    var exchangeRate by ::labelSixText
    var currencySymbol by ::footerLabelText
    var taxLabel by ::labelThreeText
    var taxRate by ::footerText
    var taxNo by ::titleText
    var taxAmount by ::subtitleText
    var taxVisible by ::descriptionTextVisible
    var internalOrderName by ::rightPanelText
    var internalOrderEnabled by ::panelRowVisible
    var costCenterName by ::labelTwoText
    var costCenterEnabled by ::descriptionLabelVisible
    var vendorName by ::valueText
    var vendorEnabled by ::captionTwoVisible
    var creditCardNumber by ::labelFourText
    var creditCardEnabled by ::labelRowVisible
    var comment by ::bottomTitleText
    var attachmentsHidden = false
    var editable by ::captionOne2Visible
    var isEmpty by ::footerText2Visible
    var claimId by ::footerNoteText
    var claimAmount by ::labelOneText

    fun notifyChange(fieldId: Int) = notifyPropertyChanged(fieldId)
}
