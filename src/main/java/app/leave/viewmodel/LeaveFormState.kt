package app.leave.viewmodel

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

/**
 * Bindable holder for the chosen employee's code and name.
 */
class LeaveFormState : BaseObservable() {
    @get:Bindable
    var employeeCode: String? = null

    @get:Bindable
    var employeeName: String? = null
}
