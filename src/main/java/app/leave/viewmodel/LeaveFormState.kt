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

    // The tab bar's look the calendar screen sets (its elevation, background, text and button colours).
    @get:Bindable
    var elevation: Int = 0
    @get:Bindable
    var pillOutlined: android.graphics.drawable.Drawable? = null
    @get:Bindable
    var textColor: Int = 0
    @get:Bindable
    var buttonColor: Int = 0
}
