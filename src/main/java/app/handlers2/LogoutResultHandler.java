/*
 * Acts as an activity-result callback for the dashboard. A RESULT_OK result resets the AppAuth
 * state in AuthManager.prefs, keeping only the old service configuration and the last registration
 * response. It then blanks the access-token and token preference entries, clears the secure flag,
 * and relaunches the app's launch activity in a new task before ending the process. Any other
 * result code does nothing.
 */
package app.handlers2;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import app.auth.AuthManager;
import app.auth2.AuthSessionManager;
import app.auth2.AuthPrefs;
import com.obladex.hcmv3.R;
import com.obladex.hcmv3.common.data.AuthDataHandler;
import app.prefs.EncryptedPreferenceHelper;

import com.obladex.hcmv3.ui.activity.DashBoardActivity;

/**
 * On a successful result, replaces the stored auth state with a fresh one built from the current
 * state, clears two saved values and restarts the app.
 */
public final class LogoutResultHandler implements androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult> {
    /**
     * Typed Object but cast to DashBoardActivity on each result, so any other type fails with
     * ClassCastException.
     */
    public final Object activity;

    public LogoutResultHandler(Object activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(androidx.activity.result.ActivityResult activityResult) {
        DashBoardActivity activity = (DashBoardActivity) this.activity;

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activityResult, "result");

        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            AuthSessionManager authSession =
                    activity.getAuthSettings();

            // Acts as a null check: getClass throws NullPointerException if getAuthSettings
            // returned null.
            authSession.getClass();

            AuthPrefs holder = AuthManager.prefs;
            kotlin.jvm.internal.Intrinsics.checkNotNull(holder);
            net.openid.appauth.AuthState authState = holder.getCurrent();
            kotlin.jvm.internal.Intrinsics.checkNotNull(authState);
            net.openid.appauth.AuthorizationServiceConfiguration response = authState.getAuthorizationServiceConfiguration();
            kotlin.jvm.internal.Intrinsics.checkNotNull(response);
            // Only the service configuration is carried over; the old state's tokens and
            // authorization response are dropped.
            net.openid.appauth.AuthState newState = new net.openid.appauth.AuthState(response);
            net.openid.appauth.RegistrationResponse extra = authState.getLastRegistrationResponse();
            // Only when the old state has a registration response is it copied over. Otherwise the
            // new state keeps what its constructor set.
            if (extra != null) {
                newState.update(extra);
            }
            AuthPrefs holder2 = AuthManager.prefs;
            kotlin.jvm.internal.Intrinsics.checkNotNull(holder2);
            holder2.replace(newState);

            AuthDataHandler preferences = authSession.authDataHandler;
            EncryptedPreferenceHelper helper = preferences.preferenceHelper;
            String message = preferences.context.getString(R.string.tag_access_token);
            // Both keys come from string resources and are overwritten with empty strings rather
            // than removed.
            helper.writeString(message, "");
            String label = preferences.context.getResources().getString(R.string.token);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
            helper.writeString(label, "");
            preferences.setSecureFlag(false);

            PackageManager pm = activity.getPackageManager();
            String packageName = activity.getPackageName();
            Intent launchIntent = pm.getLaunchIntentForPackage(packageName);
            // Throws if the package has no launch activity.
            kotlin.jvm.internal.Intrinsics.checkNotNull(launchIntent);
            // makeRestartActivityTask clears the existing task and starts the launch component as
            // its root.
            activity.startActivity(Intent.makeRestartActivityTask(launchIntent.getComponent()));
            // Ends the process at once; the restart intent has to be sent before this call or
            // nothing would relaunch.
            Runtime.getRuntime().exit(0);
        }
    }
}
