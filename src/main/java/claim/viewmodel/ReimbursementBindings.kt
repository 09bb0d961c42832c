package claim.viewmodel

import android.graphics.drawable.StateListDrawable
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.BR

/**
 * P and Q properties come in pairs that drive two parallel views. Only flagP and flagQ notify on
 * set. Assigning the others does not refresh bound views without a separate notification.
 */
class ReimbursementBindings : BaseObservable() {

    @Bindable
    var selectorP: StateListDrawable? = null

    @Bindable
    var selectorQ: StateListDrawable? = null

    @Bindable
    var colorP: Int? = null

    @Bindable
    var colorQ: Int? = null

    @Bindable
    var textColorP: Int? = null

    @Bindable
    var textColorQ: Int? = null

    @Bindable
    var visibleP: Boolean? = null

    @Bindable
    var visibleQ: Boolean? = null

    @Bindable
    var enabled: Boolean? = null

    @Bindable
    var gravity: Int? = null

    @Bindable
    var labelP: String? = null

    @Bindable
    var labelQ: String? = null

    @Bindable
    var hintP: String? = null

    @Bindable
    var hintQ: String? = null

    @Bindable
    var flagP: Boolean? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.flagP)
        }

    @Bindable
    var flagQ: Boolean? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.flagQ)
        }

    // The travel request form's state as its callbacks set it: trip type buttons, labels, per diem.
    var backgroundStart: StateListDrawable? = null
    var backgroundEnd: StateListDrawable? = null
    var labelColor: Int? = null
    var textColor: Int? = null
    var valueColor: Int? = null
    var hintColor: Int? = null
    var flagA: Boolean? = null
    var flagB: Boolean? = null
    var flagC: Boolean? = null
    var label: String? = null
    var currencyName: String? = null
    var selectedIndex: Int? = null
    var isFormEnabled: Boolean? = null
    var advancePerdiem: String? = null
    /** The currency name and the total per diem, as the currency callback shows them. */
    var currencyLabel: String? = null
    /** The travel request screen's name for currencyLabel. */
    var totalLabel: String? get() = currencyLabel; set(value) { currencyLabel = value }
    /** A failed save of the travel request shows like a rejected validation. */
    fun setSaveFailed(failed: Boolean) { flagQ = failed }
}
