/*
 * Serves three callback roles, and arity and the type of target decide how each one behaves.
 * attachCompleter queues a runnable holding the completer on the target's executor. b handles a
 * login result: it parses the authorization response and exception from the intent and updates the
 * shared auth state store. If an authorization code is present, it builds a code-exchange token
 * request and sends it through AuthHolder.authService with a TokenCallback. Otherwise it shows an
 * error toast. a forwards to the T_2.b_2 target.
 */
package app.camera.control;

import app.auth.AuthHolder;

import app.authstore.AuthStateStore;

import app.login.LoginViewModel;

import app.token.TokenCallback;

import com.obladex.hcmv3.common.utils.CustomToast;

import com.obladex.hcmv3.auth.ui.activity.LoginActivity;

import K3.V_2;

import Q0.T_2;

import Y9.o_2;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import v.k_2;
import v.r_2;

/** Callback shared by several owners; {@code arity} selects which one runs. */
public final class CallbackDispatcher implements androidx.concurrent.futures.CallbackToFutureAdapter.Resolver, f.b_2, q0.c_2.a_2 {
    /**
     * Selects the branch. c() takes 0 as a camera control and any other value as a session; the
     * camera classes pass 4, which reaches the session branch. b() takes a login result.
     */
    public final int arity;
    /**
     * Its runtime type must match the branch that arity selects, because each method casts it
     * without checking.
     */
    public final Object target;

    public CallbackDispatcher(int a, Object sink) {
        arity = a;
        target = sink;
    }

    @Override
    public Object attachCompleter(androidx.concurrent.futures.CallbackToFutureAdapter.Completer deferredCompleter) {
        // Neither branch completes the completer here. The queued runnable owns it, and completion
        // happens later on the executor.
        switch (arity) {
            case 0:
                Camera2Control control = (Camera2Control) target;
                CameraOptionsUpdater sink1 = new CameraOptionsUpdater(control, deferredCompleter);
                control.executor.execute(sink1);
                // CallbackToFutureAdapter uses the returned object as the debug label of the
                // resulting future.
                return "addCaptureRequestOptions";
            default:
                r_2 session = (r_2) target;
                k_2 sink2 = new k_2(session, deferredCompleter);
                session.c.execute(sink2);
                return "updateSessionConfigAsync";
        }
    }

    @Override
    public void b(Object obj) {
        Object target;
        target = this.target;
        // This switch has only a default branch, so b treats every arity as a login result and
        // target must be a LoginActivity.
        switch (arity) {
            default:
                {
                    f.a_2 result = (f.a_2) obj;
                    LoginActivity activity = (LoginActivity) target;
                    LoginViewModel viewModel = activity.viewModel;
                    Boolean b = Boolean.TRUE;
                    // TRUE is passed to loading before p is checked, so it happens even for a
                    // result whose p is 0, which ends the method with no other effect.
                    viewModel.loading.f(b);
                    if (result.p != 0) {
                        Intent data = result.q;
                        if (data != null) {
                            activity.runOnUiThread(new L0.i_2(2, activity));
                            Y9.e_2 response;
                            // A missing extra leaves the response null. Malformed JSON throws
                            // IllegalArgumentException out of the callback instead of being
                            // reported to the user.
                            if (!data.hasExtra("net.openid.appauth.AuthorizationResponse")) {
                                response = null;
                            } else {
                                try {
                                    String stringExtra = data.getStringExtra("net.openid.appauth.AuthorizationResponse");
                                    response = Y9.e_2.G(new JSONObject(stringExtra));
                                } catch (JSONException e1) {
                                    throw new IllegalArgumentException("Intent contains malformed auth response", e1);
                                }
                            }
                            activity.authResponse = response;
                            net.openid.appauth.c_2 error;
                            if (!data.hasExtra("net.openid.appauth.AuthorizationException")) {
                                error = null;
                            } else {
                                try {
                                    String stringExtra = data.getStringExtra("net.openid.appauth.AuthorizationException");
                                    V_2.c(stringExtra, "jsonStr cannot be null or empty");
                                    error = net.openid.appauth.c_2.e(new JSONObject(stringExtra));
                                } catch (JSONException e1) {
                                    throw new IllegalArgumentException("Intent contains malformed exception data", e1);
                                }
                            }
                            // The store is taken from AuthHolder.stateStore the first time it is
                            // needed and kept on the activity.
                            if (activity.authStateStore == null) {
                                activity.authStateStore = AuthHolder.stateStore;
                            }
                            // The store is updated when a response, an error or both are present.
                            if (activity.authResponse != null || error != null) {
                                AuthStateStore store = activity.authStateStore;
                                store.update(activity.authResponse, error);
                            }
                            Y9.e_2 current = activity.authResponse;
                            // The exchange path needs a response carrying the code t. A response
                            // without it falls through to the error or no-state branches.
                            if (current != null && current.t != null) {
                                AuthStateStore store = activity.authStateStore;
                                store.update(activity.authResponse, error);
                                Y9.e_2 authResponse = activity.authResponse;
                                // Builds the token request that exchanges the returned code.
                                Map<String, String> map = Collections.emptyMap();
                                V_2.d(map, "additionalExchangeParameters cannot be null");
                                String code = authResponse.t;
                                if (code == null) {
                                    throw new IllegalStateException("authorizationCode not available for exchange request");
                                }
                                Y9.d_2 request = authResponse.q;
                                net.openid.appauth.e_2 config = request.a;
                                String clientId = request.b;
                                V_2.c(clientId, "clientId cannot be null or empty");
                                new LinkedHashMap<>();
                                V_2.c("authorization_code", "grantType cannot be null or empty");
                                Uri redirectUri = request.h;
                                if (redirectUri != null) {
                                    V_2.d(redirectUri.getScheme(), "redirectUri must have a scheme");
                                }
                                String validatedValue = request.l;
                                if (validatedValue != null) {
                                    Y9.h_2.a(validatedValue);
                                }
                                V_2.e(code, "authorization code must not be empty");
                                // The request parameters are built from the empty extra-parameter
                                // map and o_2.k.
                                Map<String, String> parameters = Y9.a_2.b(map, o_2.k);
                                String rawValue = request.k;
                                // An empty value becomes null. For example, "" is passed as null,
                                // while "abc" is passed unchanged.
                                String optionalValue = TextUtils.isEmpty(rawValue) ? null : rawValue;
                                // A token request cannot be built without a redirect URI. This
                                // check comes after the scheme check, which runs only for a
                                // non-null URI.
                                if (redirectUri == null) {
                                    throw new IllegalStateException("no redirect URI specified on token request for code exchange");
                                }
                                o_2 tokenRequest = new o_2(config, clientId, optionalValue, "authorization_code", redirectUri,
                                        null, code, null, validatedValue, Collections.unmodifiableMap(parameters));
                                TokenCallback callback = new TokenCallback(activity);
                                net.openid.appauth.g_2 clientAuth;
                                try {
                                    if (false) {
                                        throw (net.openid.appauth.g_2.a_2) null;
                                    }
                                    AuthStateStore stateStore = activity.authStateStore;
                                    net.openid.appauth.b_2 state = stateStore.current();
                                    // Client authentication comes from the store's current state.
                                    clientAuth = state.c();
                                } catch (net.openid.appauth.g_2.a_2 authError) {
                                    Log.d("LoginActivity",
                                            "Token request cannot be made, client authentication for the token endpoint could not be constructed (%s)",
                                            authError);
                                    // When client authentication cannot be built, the failure is
                                    // logged and no request is sent. Neither a toast is shown nor
                                    // the loading dialog dismissed.
                                    return;
                                }
                                net.openid.appauth.d_2 service = AuthHolder.authService;
                                // The token response is delivered to TokenCallback, which holds
                                // the activity.
                                service.c(tokenRequest, clientAuth, callback);
                            } else if (error != null) {
                                // The dialog is dismissed only if the activity is not finishing
                                // and the dialog is showing. The field is then set to null so that
                                // a later result does not dismiss it again.
                                CustomToast.Companion.makeCustomToast(activity, "Authorization flow failed: " + error.getMessage(), "e",
                                        androidx.core.content.ContextCompat.getColor(activity, 2131099737));
                                if (!activity.isFinishing()) {
                                    Dialog dialog = activity.loadingDialog;
                                    if (dialog != null && dialog.isShowing()) {
                                        Dialog shown = activity.loadingDialog;
                                        shown.dismiss();
                                        activity.loadingDialog = null;
                                    }
                                }
                            } else {
                                // Reached when there is neither a code-bearing response nor an
                                // error. Only a toast is shown, and the loading dialog is left as
                                // it is.
                                CustomToast.Companion.makeCustomToast(activity, "No authorization state retained - reauthorization required", "e",
                                        androidx.core.content.ContextCompat.getColor(activity, 2131099737));
                            }
                        }
                    }
                    return;
                }
        }
    }

    @Override
    public void a() {
        Object target = this.target;
        T_2.b_2 outer = (T_2.b_2) target;
        // a requires target to be a T_2.b_2 and does nothing besides calling its a.
        outer.a();
    }
}
