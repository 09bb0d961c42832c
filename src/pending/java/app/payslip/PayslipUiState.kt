package app.payslip

class PayslipUiState : F0.a_2() {

    var message: String? = null

    var allowed: Boolean? = null

    var loading: Boolean? = null

    var within: Boolean? = null

    /**
     * The flag goes into allowed, and then e(220) runs.
     */
    fun setError(it: Boolean?) {
        allowed = it
        e(220)
    }

}
