package claim.viewmodel

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.BR

/**
 * Observable state for the travel request form. Only destination and advanceRequired notify on
 * set. Assigning any other property does not refresh bound views by itself.
 */
class TravelRequestBindings : BaseObservable() {

    @Bindable
    var claimType: Boolean? = null

    @Bindable
    var currency: Boolean? = null

    @Bindable
    var purpose: String? = null

    @Bindable
    var destination: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.destination)
        }

    @Bindable
    var estimated: Boolean? = null

    @Bindable
    var purposeRequired: Boolean? = null

    @Bindable
    var advanceRequired: Boolean? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.advancedRequired)
        }

    @Bindable
    var approved: Boolean? = null

    @Bindable
    var submitted: Boolean? = null

    @Bindable
    var editable: Boolean? = null

    @Bindable
    var reviewed: Boolean? = null

    @Bindable
    var remarks: String? = null

    @Bindable
    var urgent: Boolean? = null

    @Bindable
    var statusCode: Int? = null

    // The claim summary's list state.
    var isEmpty: Boolean? = null
    var isListVisible: Boolean? = null
}
