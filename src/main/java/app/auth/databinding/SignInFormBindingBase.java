/*
 * Abstract binding base for a sign-in form: an email input with its layout, sign-in and send-code
 * buttons, a forgot-password text, a subtitle and an error text, plus an AuthUiState and an
 * AuthViewModel that SignInFormBindingImpl assigns through the two setters.
 */
package app.auth.databinding;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import auth.viewmodel.AuthUiState;
import auth.viewmodel.AuthViewModel;

public abstract class SignInFormBindingBase extends ViewDataBinding {
    public final TextInputEditText emailInput;
    public final TextInputLayout emailLayout;
    public final TextView errorView;
    public final TextView forgotPasswordView;
    public final Button sendCodeButton;
    public final Button signInButton;
    public final TextView subtitleView;
    public AuthUiState uiState;
    public AuthViewModel viewModel;

    /**
     * Arguments arrive buttons first, then forgotPasswordView, subtitleView, the email input and
     * its layout, and errorView last; callers must keep this order.
     */
    public SignInFormBindingBase(Object obj, View view, Button signInButton, Button sendCodeButton, TextView forgotPasswordView, TextView subtitleView, TextInputEditText emailInput, TextInputLayout emailLayout, TextView errorView) {
        // Reserves one observable slot, which the subclass uses for uiState.
        super(obj, view, 1);
        this.signInButton = signInButton;
        this.sendCodeButton = sendCodeButton;
        this.forgotPasswordView = forgotPasswordView;
        this.subtitleView = subtitleView;
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.errorView = errorView;
    }

    public abstract void setUiState(AuthUiState authUiState);

    public abstract void setViewModel(AuthViewModel authViewModel);
}
