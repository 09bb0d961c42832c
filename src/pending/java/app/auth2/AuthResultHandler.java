package app.auth2;

import kotlin.jvm.internal.Intrinsics;
import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationException;


import app.auth.AuthManager;
import app.prefs.AppPreferences;
import app.state.StateCallback;

/**
 * Completion callback that turns an error or a returned string into one of the owner's callback
 * calls: signout, failure or success.
 */
public final class AuthResultHandler implements AuthState.AuthStateAction {
    public final AuthSessionManager owner;

    public AuthResultHandler(AuthSessionManager authSessionManager) {
        this.owner = authSessionManager;
    }

    @Override
    public final void execute(String str, String idToken, AuthorizationException error) {
        AuthSessionManager authSessionManager = this.owner;
        Intrinsics.checkNotNullParameter(authSessionManager, "this$0");
        // Any non-null error ends here. Error code 2002 reports signout and every other code
        // reports failure. A null callback drops the result.
        if (error != null) {
            if (error.code == 2002) {
                StateCallback stateCallback = authSessionManager.callback;
                if (stateCallback != null) {
                    stateCallback.onStateSignout();
                    return;
                }
                return;
            }
            StateCallback stateCallback2 = authSessionManager.callback;
            if (stateCallback2 != null) {
                stateCallback2.onStateFailure();
                return;
            }
            return;
        }
        AppPreferences preferenceHelper = authSessionManager.authDataHandler;
        // String.valueOf turns a null str into "null", so a null result only counts as unchanged
        // if the stored text is that literal.
        if (!Intrinsics.areEqual(preferenceHelper.getSecureTextd(), String.valueOf(str))) {
            // Both checkNotNull calls throw if AuthManager.prefs or its request is null.
            ActivityFeedViewModel activityFeedViewModel = AuthManager.prefs;
            Intrinsics.checkNotNull(activityFeedViewModel);
            ActivityFeedViewModel activityFeedViewModel2 = AuthManager.prefs;
            Intrinsics.checkNotNull(activityFeedViewModel2);
            AuthState request = activityFeedViewModel2.getRequest();
            Intrinsics.checkNotNull(request);
            activityFeedViewModel.setRequest(request);
            if (str != null) {
                String string = preferenceHelper.context.getString(2131887518);
                preferenceHelper.preferenceHelper.showMessage(string, str);
            }
        }
        // Reached on every error-free call, whether or not the stored text differed.
        StateCallback stateCallback3 = authSessionManager.callback;
        if (stateCallback3 != null) {
            stateCallback3.onStateSuccess();
        }
    }
}
