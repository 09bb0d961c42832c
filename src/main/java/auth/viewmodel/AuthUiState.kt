/*
 * Holds the sign-in form's visibility and enabled flags for data binding.
 */
package auth.viewmodel

import androidx.databinding.BaseObservable

/** The sign-in form's state; the property ids are those SignInFormBindingImpl observes. */
class AuthUiState : BaseObservable() {
    @JvmField var sendCodeVisible: Boolean? = null   // 373
    @JvmField var sendCodeEnabled: Boolean? = null   // 137
    @JvmField var signInEnabled: Boolean? = null     // 223
    @JvmField var signInVisible: Boolean? = null     // 368
    @JvmField var forgotPasswordVisible: Boolean? = null // 372

    /**
     * This is the only setter here that notifies; the other fields change without telling the
     * binding.
     */
    fun setSendCodeEnabled(enabled: Boolean?) {
        sendCodeEnabled = enabled
        notifyPropertyChanged(137)
    }
}
