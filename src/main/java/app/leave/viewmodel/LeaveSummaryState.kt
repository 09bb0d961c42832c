/*
 * Bindable empty flag for the summary screen, null until a fetch sets it.
 */
package app.leave.viewmodel

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

class LeaveSummaryState : BaseObservable() {
    @Bindable
    var empty: Boolean? = null
}
