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
    var flagQ: Boolean? = true
        set(value) {
            field = value
            notifyPropertyChanged(BR.flagQ)
        }

    // The travel request form's state as its binding reads it: trip type buttons, labels, per diem.
    @JvmField var detailLayoutBackground: StateListDrawable? = null
    @JvmField var pickerLayoutBackground: StateListDrawable? = null
    @JvmField var statusImageTint: Int? = null
    @JvmField var previewImageTint: Int? = null
    @JvmField var statusTextColor: Int? = null
    @JvmField var previewTextColor: Int? = null
    @JvmField var pickerLayoutEnabled: Boolean? = null
    @JvmField var detailLayoutEnabled: Boolean? = null
    @JvmField var spinnerEnabled: Boolean? = null
    @JvmField var purpose: String? = null
    @JvmField var currencyText: String? = null
    @JvmField var spinnerPosition: Int? = null
    var isFormEnabled: Boolean? = null
    @JvmField var advancePerdiem: String? = null
    /** The currency name and the total per diem, as the currency callback shows them. */
    @JvmField var destination: String? = null

    // The names the form's callbacks set them by.
    var backgroundStart get() = detailLayoutBackground; set(value) { detailLayoutBackground = value }
    var backgroundEnd get() = pickerLayoutBackground; set(value) { pickerLayoutBackground = value }
    var labelColor get() = statusImageTint; set(value) { statusImageTint = value }
    var textColor get() = previewImageTint; set(value) { previewImageTint = value }
    var valueColor get() = statusTextColor; set(value) { statusTextColor = value }
    var hintColor get() = previewTextColor; set(value) { previewTextColor = value }
    var flagA get() = pickerLayoutEnabled; set(value) { pickerLayoutEnabled = value }
    var flagB get() = detailLayoutEnabled; set(value) { detailLayoutEnabled = value }
    var flagC get() = spinnerEnabled; set(value) { spinnerEnabled = value }
    var label get() = purpose; set(value) { purpose = value }
    var currencyName get() = currencyText; set(value) { currencyText = value }
    var selectedIndex get() = spinnerPosition; set(value) { spinnerPosition = value }
    var currencyLabel get() = destination; set(value) { destination = value }
    /** The submit button is enabled again after a rejected validation or a failed save (flagQ). */
    fun setCancelEnabled(enabled: Boolean) { flagQ = enabled }
    /** The travel request screen's name for currencyLabel. */
    var totalLabel: String? get() = currencyLabel; set(value) { currencyLabel = value }
    /** A failed save of the travel request shows like a rejected validation. */
    fun setSaveFailed(failed: Boolean) { flagQ = failed }
}
