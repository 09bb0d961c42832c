/*
 * Holds the travel request screen's flags and texts for data binding. Only destination and
 * advanceRequired notify observers when set; the other fields change silently, so bound views see
 * them only when the binding is re-evaluated.
 */
package claim.viewmodel

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.BR

class TravelRequestBindings : BaseObservable() {

    @Bindable
    @JvmField
    var claimType: Boolean? = null

    @Bindable
    @JvmField
    var currency: Boolean? = null

    @Bindable
    @JvmField
    var purpose: String? = null

    @Bindable
    var destination: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.destination)
        }

    @Bindable
    @JvmField
    var estimated: Boolean? = null

    @Bindable
    @JvmField
    var purposeRequired: Boolean? = null

    @Bindable
    var advanceRequired: Boolean? = null
        set(value) {
            field = value
            // Notifies under BR.advancedRequired, so layouts must bind that id to see changes.
            notifyPropertyChanged(BR.advancedRequired)
        }

    @Bindable
    @JvmField
    var approved: Boolean? = null

    @Bindable
    @JvmField
    var submitted: Boolean? = null

    @Bindable
    @JvmField
    var editable: Boolean? = null

    @Bindable
    @JvmField
    var reviewed: Boolean? = null

    @Bindable
    @JvmField
    var remarks: String? = null

    /**
     * urgent is a Kotlin property with accessors but, without a custom setter, sends no change
     * notification.
     */
    @Bindable
    var urgent: Boolean? = null

    @Bindable
    @JvmField
    var statusCode: Int? = null

    // The claim summary's list state.
    var isEmpty: Boolean? = null
    var isListVisible: Boolean? = null

    // The claim summary's remarks field and rate row.
    @JvmField
    var remarksEditable: Boolean? = null
    @JvmField
    var rateVisible: Boolean? = null
}
