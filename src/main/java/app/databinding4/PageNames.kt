package app.databinding4

import android.widget.TextView
import claim.viewmodel.FormState
import claim.viewmodel.submitSuccess

/*
 * The names the reimbursement workflow binding (RequestDetailBinding) gives PageBinding's views
 * (the text views its footer and address watchers read) and the submit state of its page model.
 */
val PageBinding.typeDay: TextView get() = footerText
val PageBinding.titleTabText: TextView get() = addressText

/** requiredField enables the submit button. */
fun FormState.setSubmitting(enabled: Boolean) = submitSuccess(enabled)
