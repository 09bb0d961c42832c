package app.requeststatus

import androidx.databinding.BaseObservable

/**
 * Observable model, but customerId (the request's comments) has no setter hook, so assigning it notifies nobody.
 */
class ReimbursementFilter : BaseObservable() {
    @JvmField var customerId: String? = null
}
