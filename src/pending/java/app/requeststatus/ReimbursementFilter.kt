package app.requeststatus

import binding.ObservableModel

/**
 * Observable model, but itemRequest has no setter hook, so assigning it notifies nobody.
 */
class ReimbursementFilter : ObservableModel() {
    var itemRequest: String? = null
}
