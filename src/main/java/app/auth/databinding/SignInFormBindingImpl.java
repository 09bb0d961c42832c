/*
 * Concrete sign-in binding that resolves the form views from the inflated layout and keeps them in
 * step with an AuthUiState and an AuthViewModel. Setters and onFieldChange only record what
 * changed as bits in dirtyFlags and ask for a rebind. executeBindings later takes and clears those
 * bits under the object lock and pushes just the affected values into the views. Three click
 * listeners are created lazily, reused and pointed at the current view model; they send clicks to
 * navigation, a send-code coroutine or the reset-password screen, while email edits flow back
 * through EmailTextCallback into viewModel.email.
 */
package app.auth.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlinx.coroutines.CoroutineStart;
import app.callbacks.PairCallback;
import app.callbacks.ProfileActionCallback;
import app.callbacks.ValueCallback;

import auth.viewmodel.AuthUiState;
import auth.viewmodel.AuthViewModel;
import auth.viewmodel.SendCodeTask;

import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obladex.hcmv3.auth.ui.activity.ResetPasswordActivity;

public final class SignInFormBindingImpl extends SignInFormBindingBase {
    /**
     * Installed as the email text watcher only when bit 128 is set in executeBindings, that is on
     * the first binding and after invalidateAll.
     */
    public final EmailTextCallback emailTextCallback = new EmailTextCallback();
    public ForgotPasswordClickListener forgotPasswordListener;
    /**
     * Starts with every bit set, and the constructor replaces it with 128. Every mask in
     * executeBindings includes 128, so that first pass applies every binding.
     */
    public long dirtyFlags = -1;
    public SendCodeListener sendCodeListener;
    public SignInClickListener signInListener;
    /**
     * Maps the resource ids of views found by id to slots 6 to 11 of the bindings array; slots 0
     * to 5 hold the views whose tags the constructor clears.
     */
    public static final SparseIntArray idIndexMap = new SparseIntArray();

    public class EmailTextCallback implements InverseBindingListener {
        public EmailTextCallback() {
        }

        /**
         * Runs when the email text changes. It reads the current text and stores it in
         * viewModel.email, dropping it when no view model is set. It sets no dirty bit, so no
         * rebind follows.
         */
        @Override
        public final void onChange() {
            SignInFormBindingBase signInFormBindingBase = SignInFormBindingImpl.this;
            String text = TextViewBindingAdapter.getTextString(signInFormBindingBase.emailInput);
            AuthViewModel authViewModel = signInFormBindingBase.viewModel;
            if (authViewModel != null) {
                authViewModel.email = text;
            }
        }
    }

    public static final class ForgotPasswordClickListener implements View.OnClickListener {
        public AuthViewModel viewModel;

        @Override
        public void onClick(View view) {
            // getClass() throws NullPointerException when no view model is attached. Beyond that
            // check the view model is not used, and the reset-password screen is started from the
            // clicked view's context.
            this.viewModel.getClass();
            Intrinsics.checkNotNullParameter(view, "view");
            Intent intent = new Intent(view.getContext(), ResetPasswordActivity.class);
            view.getContext().startActivity(intent);
        }
    }

    public static final class SendCodeListener implements View.OnClickListener {
        public AuthViewModel viewModel;

        @Override
        public void onClick(View view) {
            AuthViewModel authViewModel = this.viewModel;
            // Without a view model this throws NullPointerException before anything else happens.
            authViewModel.getClass();
            Intrinsics.checkNotNullParameter(view, "view");
            // Send code is switched off through uiState before the email is checked; only the
            // empty-email branch below switches it back on here.
            Boolean bool = Boolean.FALSE;
            AuthUiState authUiState = authViewModel.uiState;
            authUiState.setSendCodeEnabled(bool);
            String email = authViewModel.email;
            // Only a non-empty email starts the request, and whitespace-only text counts as
            // non-empty.
            if (email != null && email.length() != 0) {
                ProfileActionCallback profileActionCallback = authViewModel.actionCallback;
                if (profileActionCallback != null) {
                    profileActionCallback.refresh();
                }
                SendCodeTask sendCodeTask = new SendCodeTask(authViewModel, null);
                CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                // Each click builds a new scope on the main dispatcher, and nothing in this class
                // keeps or cancels it, so the SendCodeTask job runs independently of this binding.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, sendCodeTask);
            } else {
                PairCallback pairCallback = authViewModel.messageCallback;
                if (pairCallback != null) {
                    // The message text comes from a string resource through the view model's
                    // context; the call is skipped when no messageCallback is set.
                    pairCallback.onPair("w", authViewModel.context.getString(2131886691));
                }
                authUiState.setSendCodeEnabled(Boolean.TRUE);
            }
        }
    }

    public static final class SignInClickListener implements View.OnClickListener {
        public AuthViewModel viewModel;

        @Override
        public void onClick(View view) {
            AuthViewModel authViewModel = this.viewModel;
            authViewModel.getClass();
            Intrinsics.checkNotNullParameter(view, "view");
            ValueCallback valueCallback = authViewModel.navigationCallback;
            // Throws when navigationCallback is null, so the view model must have it set before
            // sign-in is tapped.
            Intrinsics.checkNotNull(valueCallback);
            valueCallback.onResult("signin");
        }
    }

    static {
        idIndexMap.put(2131362650, 6);
        idIndexMap.put(2131364132, 7);
        idIndexMap.put(2131362023, 8);
        idIndexMap.put(2131362718, 9);
        idIndexMap.put(2131364310, 10);
        idIndexMap.put(2131363859, 11);
    }

    public SignInFormBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(null, view, 12, null, idIndexMap));
    }

    private SignInFormBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot order must match the super constructor's parameters: slot 4 is the sign-in button,
        // 3 is send code, 5 is forgot password, 11 is the subtitle, 2 is the email input, 1 is the
        // email layout and 10 is the error text.
        super(dataBindingComponent, view, (Button) bindings[4], (Button) bindings[3], (TextView) bindings[5], (TextView) bindings[11], (TextInputEditText) bindings[2], (TextInputLayout) bindings[1], (TextView) bindings[10]);
        this.signInButton.setTag(null);
        this.sendCodeButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.forgotPasswordView.setTag(null);
        this.emailInput.setTag(null);
        this.emailLayout.setTag(null);
        setRootTag(view);
        // Marks the first binding and schedules it, so every binding runs on the next rebind.
        synchronized (this) {
            this.dirtyFlags = 128L;
        }
        requestRebind();
    }

    // Dirty bits: 1 = uiState, 2 = viewModel, 4..64 = single uiState properties, 128 = first binding
    @Override
    public final void executeBindings() {
        long dirty;
        // Takes and clears the bits atomically. A change arriving while the views are being
        // updated sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AuthUiState authUiState = this.uiState;
        AuthViewModel authViewModel = this.viewModel;
        int sendCodeVisibility = View.VISIBLE;
        boolean sendCodeEnabled;
        int forgotPasswordVisibility;
        int signInVisibility;
        boolean signInEnabled;
        // Worked example: setting sendCodeEnabled raises field 137, so dirty is 8. Both 8 & 253
        // and 8 & 137 are non-zero, so only sendCodeEnabled is read. 8 & 193, 8 & 161, 8 & 145 and
        // 8 & 133 are all zero, which leaves the other values unread and unapplied. A
        // viewModel-only change (bit 2) skips this whole block.
        if ((dirty & 253) != 0) {
            if ((dirty & 137) != 0) {
                // safeUnbox turns a null Boolean, or a null uiState, into false.
                sendCodeEnabled = ViewDataBinding.safeUnbox(authUiState != null ? authUiState.sendCodeEnabled : null);
            } else {
                sendCodeEnabled = false;
            }
            long forgotPasswordDirty = dirty & 193;
            if (forgotPasswordDirty != 0) {
                boolean forgotPasswordVisible = ViewDataBinding.safeUnbox(authUiState != null ? authUiState.forgotPasswordVisible : null);
                if (forgotPasswordDirty != 0) {
                    if (forgotPasswordVisible) {
                        dirty |= 2048;
                    } else {
                        dirty |= 1024;
                    }
                }
                // A hidden view also takes no layout
                // space.
                forgotPasswordVisibility = forgotPasswordVisible ? View.VISIBLE : View.GONE;
            } else {
                // This zero equals View.VISIBLE but is never applied, because the guard that sets
                // the view uses the same mask that was just found clear.
                forgotPasswordVisibility = 0;
            }
            long signInVisibleDirty = dirty & 161;
            if (signInVisibleDirty != 0) {
                boolean signInVisible = ViewDataBinding.safeUnbox(authUiState != null ? authUiState.signInVisible : null);
                if (signInVisibleDirty != 0) {
                    if (signInVisible) {
                        dirty |= 512;
                    } else {
                        dirty |= 256;
                    }
                }
                signInVisibility = signInVisible ? View.VISIBLE : View.GONE;
            } else {
                signInVisibility = 0;
            }
            if ((dirty & 145) != 0) {
                signInEnabled = ViewDataBinding.safeUnbox(authUiState != null ? authUiState.signInEnabled : null);
            } else {
                signInEnabled = false;
            }
            long sendCodeVisibleDirty = dirty & 133;
            if (sendCodeVisibleDirty != 0) {
                boolean sendCodeVisible = ViewDataBinding.safeUnbox(authUiState != null ? authUiState.sendCodeVisible : null);
                if (sendCodeVisibleDirty != 0) {
                    if (sendCodeVisible) {
                        dirty |= 8192;
                    } else {
                        dirty |= 4096;
                    }
                }
                // sendCodeVisibility starts at VISIBLE and becomes GONE only when the unboxed value is
                // false.
                if (!sendCodeVisible) {
                    sendCodeVisibility = View.GONE;
                }
            }
        } else {
            // Reached when neither a uiState bit nor the first-binding bit is set. Every view
            // guard below then fails too, so these defaults are not applied.
            sendCodeVisibility = 0;
            sendCodeEnabled = false;
            forgotPasswordVisibility = 0;
            signInVisibility = 0;
            signInEnabled = false;
        }
        // Bit 2 or the first-binding bit; listeners and the email text are rebuilt only then.
        long viewModelDirty = dirty & 130;
        String email;
        SendCodeListener sendCodeListener;
        SignInClickListener signInClickListener;
        ForgotPasswordClickListener forgotPasswordClickListener;
        // Listeners are created once and kept, and only their viewModel field is swapped. With a
        // null view model all three click listeners are removed and the email field is given null
        // text.
        if (viewModelDirty != 0 && authViewModel != null) {
            // The email is read once per view-model change. Later writes to viewModel.email do not
            // dirty this binding, since the view model is not registered for change notifications.
            email = authViewModel.email;
            sendCodeListener = this.sendCodeListener;
            if (sendCodeListener == null) {
                sendCodeListener = new SendCodeListener();
                this.sendCodeListener = sendCodeListener;
            }
            sendCodeListener.viewModel = authViewModel;
            signInClickListener = this.signInListener;
            if (signInClickListener == null) {
                signInClickListener = new SignInClickListener();
                this.signInListener = signInClickListener;
            }
            signInClickListener.viewModel = authViewModel;
            forgotPasswordClickListener = this.forgotPasswordListener;
            if (forgotPasswordClickListener == null) {
                forgotPasswordClickListener = new ForgotPasswordClickListener();
                this.forgotPasswordListener = forgotPasswordClickListener;
            }
            forgotPasswordClickListener.viewModel = authViewModel;
        } else {
            signInClickListener = null;
            forgotPasswordClickListener = null;
            email = null;
            sendCodeListener = null;
        }
        if ((dirty & 145) != 0) {
            this.signInButton.setEnabled(signInEnabled);
        }
        if (viewModelDirty != 0) {
            this.signInButton.setOnClickListener(signInClickListener);
            this.sendCodeButton.setOnClickListener(sendCodeListener);
            this.forgotPasswordView.setOnClickListener(forgotPasswordClickListener);
            TextViewBindingAdapter.setText(this.emailInput, email);
        }
        if ((dirty & 161) != 0) {
            this.signInButton.setVisibility(signInVisibility);
        }
        if ((dirty & 137) != 0) {
            this.sendCodeButton.setEnabled(sendCodeEnabled);
        }
        if ((dirty & 133) != 0) {
            this.sendCodeButton.setVisibility(sendCodeVisibility);
            // The email layout shares the send-code visibility, so hiding send code also hides the
            // email field.
            this.emailLayout.setVisibility(sendCodeVisibility);
        }
        if ((dirty & 193) != 0) {
            this.forgotPasswordView.setVisibility(forgotPasswordVisibility);
        }
        if ((dirty & 128) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, this.emailTextCallback);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the pending bits rather than adding to them; 128 alone still makes every
            // mask match.
            this.dirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 228 identifies uiState and 561 identifies viewModel. Other ids return false, and a value
        // of the wrong type throws ClassCastException.
        if (variableId == 228) {
            setUiState((AuthUiState) variable);
        } else if (variableId == 561) {
            setViewModel((AuthViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the uiState registered in setUiState. Field 0 marks the whole state dirty (bit
        // 1), while fields 373, 137, 223, 368 and 372 map to bits 4, 8, 16, 32 and 64. These match
        // sendCodeVisible, sendCodeEnabled, signInEnabled, signInVisible and forgotPasswordVisible
        // in executeBindings. Returning true asks for a rebind; unknown fields return false.
        if (localFieldId != 0) {
            return false;
        }
        AuthUiState authUiState = (AuthUiState) object;
        if (fieldId != 0) {
            if (fieldId != 373) {
                if (fieldId != 137) {
                    if (fieldId != 223) {
                        if (fieldId != 368) {
                            if (fieldId != 372) {
                                return false;
                            }
                            synchronized (this) {
                                this.dirtyFlags |= 64;
                            }
                            return true;
                        }
                        synchronized (this) {
                            this.dirtyFlags |= 32;
                        }
                        return true;
                    }
                    synchronized (this) {
                        this.dirtyFlags |= 16;
                    }
                    return true;
                }
                synchronized (this) {
                    this.dirtyFlags |= 8;
                }
                return true;
            }
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void setUiState(AuthUiState authUiState) {
        // Moves observation in slot 0 from the previous state to this one, so its property changes
        // reach onFieldChange; a null state just stops observing.
        updateRegistration(0, authUiState);
        this.uiState = authUiState;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(228);
        requestRebind();
    }

    @Override
    public final void setViewModel(AuthViewModel authViewModel) {
        // The view model is stored without registration, so only replacing it, not changes inside
        // it, triggers a rebind.
        this.viewModel = authViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(561);
        requestRebind();
    }
}
