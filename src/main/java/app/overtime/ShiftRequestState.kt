/*
 * A bindable state object for a shift request: employee name, submitted and approved flags, an
 * enabled flag and a date.
 */
package app.overtime

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.util.DateHelper

class ShiftRequestState : BaseObservable() {
    @Bindable
    @JvmField var employeeName: String? = null

    @Bindable
    @JvmField var submitted: Boolean? = null

    @Bindable
    @JvmField var approved: Boolean? = null

    @Bindable
    var enabled: Boolean? = null
        set(enabled) {
            // Only enabled notifies its own change. The @JvmField fields need the writer to call
            // notifyPropertyChanged.
            field = enabled
            notifyPropertyChanged(BR.enabled)
        }

    @Bindable
    @JvmField var date: String = DateHelper.getCurrentYear().toString()
}
