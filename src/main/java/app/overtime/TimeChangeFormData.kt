/*
 * A bindable holder of the time-change form's text fields and its error flag.
 */
package app.overtime

import androidx.databinding.BaseObservable

class TimeChangeFormData : BaseObservable() {
    var startDate: String? = null
    var endDate: String? = null
    var startTime: String? = null
    var endTime: String? = null
    var extraDate: String? = null
    var extraTime: String? = null

    /**
     * Only this property notifies bound views on assignment, so the string fields need an explicit
     * notice.
     */
    var hasError: Boolean? = null
        set(value) {
            field = value
            notifyPropertyChanged(137)
        }
}
