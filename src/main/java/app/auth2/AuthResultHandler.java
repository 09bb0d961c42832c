package app.auth2;

import com.obladex.hcmv3.R;
import kotlin.jvm.internal.Intrinsics;
import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationException;

import app.auth.AuthManager;
import com.obladex.hcmv3.common.data.AuthDataHandler;
import app.state.StateCallback;

/**
 * Completion callback that turns an error or a returned string into one of the calls of the callback
 * the owner held when this handler was made: signout, failure or success.
 */
public final class AuthResultHandler implements net.openid.appauth.AuthState.AuthStateAction {
    public final AuthSessionManager owner;
    private final StateCallback callback;

    public AuthResultHandler(AuthSessionManager authSessionManager) {
        this.owner = authSessionManager;
        this.callback = authSessionManager.callback;
    }

    @Override // net.openid.appauth.AuthState.AuthStateAction
    public final void execute(String accessToken, String idToken, net.openid.appauth.AuthorizationException error) {
        AuthSessionManager authSessionManager = this.owner;
        Intrinsics.checkNotNullParameter(authSessionManager, "this$0");
        // Any non-null error ends here. Error code 2002 reports signout and every other code
        // reports failure. A null callback drops the result.
        if (error != null) {
            if (error.code == 2002) {
                StateCallback stateCallback = this.callback;
                if (stateCallback != null) {
                    stateCallback.onStateSignout();
                    return;
                }
                return;
            }
            StateCallback stateCallback2 = this.callback;
            if (stateCallback2 != null) {
                stateCallback2.onStateFailure();
                return;
            }
            return;
        }
        AuthDataHandler preferenceHelper = authSessionManager.authDataHandler;
        // String.valueOf turns a null accessToken into "null", so a null result only counts as unchanged
        // if the stored text is that literal.
        String tokenKey = preferenceHelper.context.getString(R.string.sso_access_token_key);
        if (!Intrinsics.areEqual(preferenceHelper.preferenceHelper.readString(tokenKey), String.valueOf(accessToken))) {
            // The checkNotNull call throws if AuthManager.prefs is null.
            AuthPrefs authPrefs = AuthManager.prefs;
            Intrinsics.checkNotNull(authPrefs);
            authPrefs.replace(authPrefs.getCurrent());
            if (accessToken != null) {
                preferenceHelper.preferenceHelper.writeString(tokenKey, accessToken);
            }
        }
        // Reached on every error-free call, whether or not the stored text differed.
        StateCallback stateCallback3 = this.callback;
        if (stateCallback3 != null) {
            stateCallback3.onStateSuccess();
        }
    }
}
