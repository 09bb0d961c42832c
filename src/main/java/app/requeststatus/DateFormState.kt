/*
 * Observable date form state in which remarks and approved notify observers on every assignment.
 * fromDate and toDate are bare fields, so whoever writes them must call notifyPropertyChanged
 * itself.
 */
package app.requeststatus

import androidx.databinding.BaseObservable

class DateFormState : BaseObservable() {
    @JvmField var fromDate: String? = null

    @JvmField var toDate: String? = null

    var remarks: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(536)
        }

    var approved: Boolean? = null
        set(value) {
            field = value
            notifyPropertyChanged(315)
        }
}
