package claim.viewmodel

import com.obladex.hcmv3.BR
import com.obladex.hcmv3.common.data.AuthDataHandler

/*
 * The names the reimbursement workflow's pick listeners give the page model FormState (paired by
 * the field ids RequestDetailBinding watches: 10 title, 11 email, 12 subtitle, 184 avatarUrl,
 * 567 name, 137 requiredField), the approver options and the preferences' url parts.
 */
var FormState.workflowName get() = name; set(v) { name = v }
var FormState.approverName get() = email; set(v) { email = v }
var FormState.approverDisplayName get() = title; set(v) { title = v }
var FormState.approverCode get() = subtitle; set(v) { subtitle = v }
var FormState.approverPath get() = avatarUrl; set(v) { avatarUrl = v }
var FormState.approverUrl get() = avatarUrl; set(v) { avatarUrl = v }
fun FormState.notifyChange(fieldId: Int) = notifyPropertyChanged(fieldId)

/** requiredField enables the submit button. */
fun FormState.submitSuccess(enabled: Boolean) {
    requiredField = enabled
    notifyPropertyChanged(BR.requiredField)
}

typealias ApproverItem = SelectOption
val SelectOption.approverId get() = optionId
val SelectOption.approverName get() = optionName
val SelectOption.approverCode get() = optionValue

val AuthDataHandler.pathPrefix get() = getContentProvider()
val AuthDataHandler.pathSuffix get() = getDBSchemaCode()

/** The travel currency the region lookup returns. */
typealias CurrencyItem = NamedId

/** advanceRequired re-enables the summary's submit button after a rejected validation. */
var TravelRequestBindings.isSwipeRefreshing get() = advanceRequired; set(v) { advanceRequired = v }
