package app.requeststatus

import binding.ObservableModel

/**
 * Only remarks and approved notify observers when set; the date fields do not.
 */
class DateFormState : ObservableModel() {
    var fromDate: String? = null

    var toDate: String? = null

    var remarks: String? = null
        set(value) {
            field = value
            notifyChanged(536)
        }

    var approved: Boolean? = null
        set(value) {
            field = value
            notifyChanged(315)
        }
}
