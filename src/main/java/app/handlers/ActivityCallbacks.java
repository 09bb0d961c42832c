/*
 * Handles the result of fetching an OpenID discovery document for a LoginActivity. On failure it
 * only logs. On success it stores a new AuthState built from the document, enables sign-in through
 * the view model's UI state and restyles the sign-in button. It then fills the activity's client
 * id reference and calls buildAuthRequest. The activity's authServiceHolder, viewModel and binding
 * must already be set, or the callback throws; the fallback branch also needs the holder's current
 * AuthState to carry a registration response.
 */
package app.handlers;

import app.auth.databinding.SignInFormBindingBase;
import app.auth2.AuthConfig;
import app.auth2.AuthPrefs;
import app.util.ShapeDrawablesKt;
import auth.viewmodel.AuthUiState;
import auth.viewmodel.AuthViewModel;

import android.graphics.drawable.StateListDrawable;
import android.util.Log;

import com.obladex.hcmv3.R;
import com.obladex.hcmv3.auth.ui.activity.LoginActivity;

import java.util.concurrent.atomic.AtomicReference;

// Sign-in callback: takes the discovery document fetched for LoginActivity
public final class ActivityCallbacks implements net.openid.appauth.AuthorizationServiceConfiguration.RetrieveConfigurationCallback {
    /** Must be a LoginActivity; any other owner fails with ClassCastException. */
    public final Object owner;

    public ActivityCallbacks(Object activity) {
        this.owner = activity;
    }

    /**
     * The branch depends only on whether the document is null; the exception is used for nothing
     * but the failure log.
     */
    @Override
    public void onFetchConfigurationCompleted(
            net.openid.appauth.AuthorizationServiceConfiguration discoveryDocument,
            net.openid.appauth.AuthorizationException ex) {
        LoginActivity tag = (LoginActivity) this.owner;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tag, "this$0");

        // A null document ends the callback after logging, leaving sign-in disabled and the button
        // unchanged.
        if (discoveryDocument == null) {
            Log.i("LoginActivity", "Failed to retrieve discovery document", ex);
            return;
        } else {
            Log.i("LoginActivity", "Discovery document retrieved");
            AuthPrefs authHolder = tag.authServiceHolder;
            kotlin.jvm.internal.Intrinsics.checkNotNull(authHolder);
            // The new AuthState is built from the retrieved configuration alone; the fallback
            // branch below later reads getCurrent from this same holder, after this replace.
            authHolder.replace(new net.openid.appauth.AuthState(discoveryDocument));
            AuthViewModel authViewModel = tag.viewModel;
            if (authViewModel == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            } else {
                AuthUiState uiState = authViewModel.uiState;
                // Setting the field alone does not refresh bound views; notifyPropertyChanged
                // tells observers of the UI state to re-read it.
                uiState.signInEnabled = Boolean.TRUE;
                uiState.notifyPropertyChanged(223);

                SignInFormBindingBase bindingBase = tag.binding;
                StateListDrawable stateListDrawable = null;
                if (bindingBase == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    // The accent color is resolved from the activity's resources and turned into a
                    // state-list pill background for the sign-in button.
                    int color = androidx.core.content.ContextCompat.getColor(tag, R.color.colorAccent);
                    stateListDrawable = ShapeDrawablesKt.pillButtonStates(color);
                    bindingBase.signInButton.setBackground(stateListDrawable);
                    AuthConfig authConfig = tag.authRequest;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(authConfig);
                    String clientId = authConfig.clientId;

                    // The client id comes from the auth request when it has one, otherwise from
                    // the last registration response. buildAuthRequest runs only after the
                    // reference is set, in both branches.
                    AtomicReference<String> atomicReference = tag.clientId;
                    // A client id on the auth request takes priority; it is read again from
                    // tag.authRequest rather than from the local clientId, which holds the same
                    // value.
                    if (clientId != null) {
                        AuthConfig authConfig2 = tag.authRequest;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(authConfig2);
                        atomicReference.set(authConfig2.clientId);
                        tag.buildAuthRequest();
                        return;
                    } else {
                        // With no client id on the request, the id must come from the last
                        // registration response; a null holder, state or response throws
                        // NullPointerException before buildAuthRequest is reached.
                        AuthPrefs authHolder2 = tag.authServiceHolder;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(authHolder2);
                        net.openid.appauth.AuthState serviceConfiguration = authHolder2.getCurrent();
                        kotlin.jvm.internal.Intrinsics.checkNotNull(serviceConfiguration);
                        net.openid.appauth.RegistrationResponse registrationResponse = serviceConfiguration.getLastRegistrationResponse();
                        kotlin.jvm.internal.Intrinsics.checkNotNull(registrationResponse);
                        atomicReference.set(registrationResponse.clientId);
                        tag.buildAuthRequest();
                    }
                }
            }
        }
    }
}
