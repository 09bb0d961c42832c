package auth.viewmodel

import androidx.databinding.BaseObservable

/**
 * The reset-password form's state; the property ids are those ResetPasswordBindingImpl observes. Step 1 (primary):
 * user name; step 2 (tertiary): mobile number; step 3 (secondary): verification code and the new password.
 */
class ChangePasswordUiState : BaseObservable() {
    @JvmField var title: String? = null               // 261
    @JvmField var errorMessage: String? = null        // 559
    @JvmField var primaryVisible: Boolean? = null     // 322
    @JvmField var primaryEnabled: Boolean? = null     // 268
    @JvmField var tertiaryVisible: Boolean? = null    // 330
    @JvmField var tertiaryEnabled: Boolean? = null    // 270
    @JvmField var secondaryVisible: Boolean? = null   // 320
    @JvmField var secondaryEnabled: Boolean? = null   // 262

    fun setPrimaryBusy(enabled: Boolean?) { primaryEnabled = enabled; notifyPropertyChanged(268) }
    fun setTertiaryBusy(enabled: Boolean?) { tertiaryEnabled = enabled; notifyPropertyChanged(270) }
    fun setSecondaryBusy(enabled: Boolean?) { secondaryEnabled = enabled; notifyPropertyChanged(262) }
}
