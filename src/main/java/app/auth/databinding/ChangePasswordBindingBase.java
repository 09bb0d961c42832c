/*
 * Declares an abstract binding base that keeps the views of a password form, each text input
 * paired with its TextInputLayout, together with a ResetPasswordViewModel and a
 * ChangePasswordUiState. The constructor stores the views it is handed in final fields, and a
 * concrete subclass supplies those views and implements the two abstract setters that fill
 * viewModel and uiState.
 */
package app.auth.databinding;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import auth.viewmodel.ChangePasswordUiState;
import auth.viewmodel.ResetPasswordViewModel;

/**
 * Views of the reset-password form: user name, mobile number, code, new and confirmed password inputs, each with its layout,
 * plus buttons and text views. viewModel and uiState are meant to be assigned through the abstract
 * setters.
 */
public abstract class ChangePasswordBindingBase extends ViewDataBinding {
    /**
     * Every view field is final and set once by the constructor, so a binding cannot swap views
     * after it is created.
     */
    public final TextInputEditText confirmPasswordInput;
    public final TextInputLayout confirmPasswordLayout;
    public final TextInputEditText currentPasswordInput;
    public final TextInputLayout currentPasswordLayout;
    public final TextView errorView;
    public final TextInputEditText extraInput;
    public final TextInputLayout extraLayout;
    public final TextView subtitleView;
    public final Button primaryButton;
    public final Button secondaryButton;
    /**
     * tertiaryButton is a Button while titleView is a TextView. Casts in subclasses must
     * match these declared types.
     */
    public final Button tertiaryButton;
    public final TextView titleView;
    public final TextView statusView;
    public final TextInputEditText newPasswordConfirmInput;
    public final TextInputLayout newPasswordConfirmLayout;
    public final TextInputEditText newPasswordInput;
    public final TextInputLayout newPasswordLayout;
    /**
     * Neither variable is set by the constructor, so both stay null until a setter runs.
     */
    public ResetPasswordViewModel viewModel;
    public ChangePasswordUiState uiState;

    /**
     * Parameters come in a different order from the field declarations: the three buttons, then
     * title and subtitle, then the input/layout pairs for current, new-confirm, new, confirm and
     * extra, then errorView and statusView. A subclass must pass its views in exactly this order.
     */
    public ChangePasswordBindingBase(Object obj, View view, Button primaryButton, Button secondaryButton, Button tertiaryButton, TextView titleView, TextView subtitleView, TextInputEditText currentPasswordInput, TextInputLayout currentPasswordLayout, TextInputEditText newPasswordConfirmInput, TextInputLayout newPasswordConfirmLayout, TextInputEditText newPasswordInput, TextInputLayout newPasswordLayout, TextInputEditText confirmPasswordInput, TextInputLayout confirmPasswordLayout, TextInputEditText extraInput, TextInputLayout extraLayout, TextView errorView, TextView statusView) {
        // The third argument gives ViewDataBinding one observable local field slot for a subclass
        // to register.
        super(obj, view, 1);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.currentPasswordInput = currentPasswordInput;
        this.currentPasswordLayout = currentPasswordLayout;
        this.newPasswordConfirmInput = newPasswordConfirmInput;
        this.newPasswordConfirmLayout = newPasswordConfirmLayout;
        this.newPasswordInput = newPasswordInput;
        this.newPasswordLayout = newPasswordLayout;
        this.confirmPasswordInput = confirmPasswordInput;
        this.confirmPasswordLayout = confirmPasswordLayout;
        this.extraInput = extraInput;
        this.extraLayout = extraLayout;
        this.errorView = errorView;
        this.statusView = statusView;
    }

    /**
     * Implemented by a subclass; the base itself never reads uiState or viewModel.
     */
    public abstract void setUiState(ChangePasswordUiState changePasswordUiState);

    public abstract void setViewModel(ResetPasswordViewModel resetPasswordViewModel);
}
