package app.payslip

import androidx.databinding.BaseObservable

class PayslipUiState : BaseObservable() {

    var message: String? = null

    var allowed: Boolean? = null

    var loading: Boolean? = null

    var within: Boolean? = null

    /**
     * The flag goes into allowed, and then notifyPropertyChanged(220) runs.
     */
    fun setError(it: Boolean?) {
        allowed = it
        notifyPropertyChanged(220)
    }

}
