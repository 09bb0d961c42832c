/*
 * Finishes the authorization-code exchange for LoginActivity. The token response or error is
 * merged into the AuthState kept by activity.authServiceHolder and written back. On success the
 * access token is stored in preferences and a coroutine is launched that calls the service
 * provider's /account/sysusers endpoint with that token. On failure, or when neither a discovery
 * document nor a discovery URI exists, it shows an error toast and dismisses the progress dialog.
 * authServiceHolder, authRequest, viewModel and progressDialog are activity fields read, and in
 * one case cleared, here.
 */
package app.handlers;

import app.auth2.AuthConfig;
import app.auth2.AuthPrefs;
import com.obladex.hcmv3.R;
import com.obladex.hcmv3.common.data.AuthDataHandler;
import app.util.ShapeDrawablesKt;

import auth.viewmodel.AuthViewModel;
import auth.viewmodel.SysUsersRequest;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.net.Uri;

import com.obladex.hcmv3.auth.ui.activity.LoginActivity;
import com.obladex.hcmv3.common.ui.activity.BaseActivity;

import java.util.LinkedHashMap;
import java.util.Map;

/** The token callback of LoginActivity; any other activity fails with ClassCastException. */
public final class LoginCallbacks implements net.openid.appauth.AuthorizationService.TokenResponseCallback {

    public final BaseActivity activity;

    public LoginCallbacks(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTokenRequestCompleted(net.openid.appauth.TokenResponse response, net.openid.appauth.AuthorizationException ex) {
        LoginActivity activity = (LoginActivity) this.activity;
        LoginActivity.Companion companion = LoginActivity.Companion;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        AuthPrefs holder = activity.authServiceHolder;
        Intrinsics.checkNotNull(holder);
        net.openid.appauth.AuthState authState = holder.getCurrent();
        Intrinsics.checkNotNull(authState);
        // AuthState.update records the token response or the exception, so the authorization check
        // below reflects this exchange.
        authState.update(response, ex);
        // The updated state must be handed back to the holder before it is read again.
        holder.replace(authState);
        // The holder is read again so the check uses the state the holder now returns, not the
        // local copy.
        AuthPrefs holder2 = activity.authServiceHolder;
        Intrinsics.checkNotNull(holder2);
        net.openid.appauth.AuthState currentAuthState = holder2.getCurrent();
        Intrinsics.checkNotNull(currentAuthState);
        // The exchange counts as successful only when there is no authorization exception and an
        // access or id token is present. Everything else takes the failure branch.
        if (currentAuthState.isAuthorized()) {
            AuthPrefs holder3 = activity.authServiceHolder;
            Intrinsics.checkNotNull(holder3);
            net.openid.appauth.AuthState authState2 = holder3.getCurrent();
            Intrinsics.checkNotNull(authState2);
            AuthDataHandler prefs = activity.getAuthDataHandler();
            String value = String.valueOf(authState2.getAccessToken());
            prefs.getClass();
            // String.valueOf stores the text "null" if the access token is null.
            String key = prefs.context.getString(R.string.sso_access_token_key);
            // The token is written under sso_access_token_key, and the same key is read back when
            // the Authorization header is built.
            prefs.preferenceHelper.putString(key, value);
            net.openid.appauth.AuthorizationServiceConfiguration serviceConfig = authState2.getAuthorizationServiceConfiguration();
            Intrinsics.checkNotNull(serviceConfig);
            net.openid.appauth.AuthorizationServiceDiscovery discovery = serviceConfig.discoveryDoc;
            // Without an endpoint from discovery and without a discovery URI in the config, the
            // flow ends here after a toast. The progress dialog is dismissed if shown.
            if (discovery == null || discovery.getJwksUri() == null) {
                AuthConfig authConfig = activity.authRequest;
                Intrinsics.checkNotNull(authConfig);
                // When authRequest still has a discovery URI, the missing discovery document is
                // tolerated and the sysusers request proceeds.
                if (authConfig.getDiscoveryUri() == null) {
                    ShapeDrawablesKt.showStatusToast(activity, "discoveryDoc null",
                            "e", androidx.core.content.ContextCompat.getColor(activity, R.color.color_error));
                    if (!activity.isFinishing()) {
                        Dialog dialog = activity.progressDialog;
                        if (dialog != null && dialog.isShowing()) {
                            Dialog dialog2 = activity.progressDialog;
                            Intrinsics.checkNotNull(dialog2);
                            dialog2.dismiss();
                            // Clearing the field stops later code from dismissing the same dialog
                            // twice.
                            activity.progressDialog = null;
                            return;
                        }
                    }
                    return;
                }
            }
            AuthViewModel viewModel = activity.viewModel;
            if (viewModel != null) {
                // LinkedHashMap keeps the headers in insertion order: Authorization, then OS.
                Map headerList = new LinkedHashMap();
                String authScheme = viewModel.context.getResources().getString(R.string.auth_join_key);
                AuthDataHandler appPrefs = viewModel.prefs;
                // The header value is the scheme string resource, one space, then the access
                // token stored above.
                headerList.put("Authorization", authScheme + " " + appPrefs.preferenceHelper.readString(key));
                headerList.put("OS", "Android");
                // The path is appended straight to the stored provider value, so that value must
                // not already end in a slash.
                String url = appPrefs.getServiceProvider().concat("/account/sysusers");
                SysUsersRequest request = new SysUsersRequest(viewModel, url, headerList, null);
                kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                // SysUsersRequest is the coroutine body, launched on a Main-dispatcher scope with
                // default start.
                kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, request);
            } else {
                // A null viewModel means the late-initialised property was never set, and the
                // callback throws.
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        } else {
            // The cause text is appended with no separator, and an exception without a cause
            // appends the text "null".
            ShapeDrawablesKt.showStatusToast(activity,
                    "Authorization Code exchange failed" + (ex != null ? String.valueOf(ex.getCause()) : ""),
                    "e", androidx.core.content.ContextCompat.getColor(activity, R.color.color_error));
            if (!activity.isFinishing()) {
                Dialog dialog = activity.progressDialog;
                if (dialog != null && dialog.isShowing()) {
                    Dialog dialog2 = activity.progressDialog;
                    Intrinsics.checkNotNull(dialog2);
                    dialog2.dismiss();
                    activity.progressDialog = null;
                }
            }
        }
    }
}
