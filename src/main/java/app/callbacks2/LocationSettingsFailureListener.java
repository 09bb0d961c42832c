/*
 * Handles a failed location-settings check on the time-log map screen. A failure the user can
 * resolve has its pending intent launched from the activity, so the system shows its settings
 * prompt and the outcome comes back through the activity's result handling. Other failures end
 * here with nothing shown.
 */
package app.callbacks2;

import android.app.PendingIntent;
import android.content.IntentSender;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.OnFailureListener;
import com.obladex.hcmv3.common.ui.activity.BaseActivity;
import com.obladex.hcmv3.time.ui.activity.TimeLogMapActivity;

import kotlin.jvm.internal.Intrinsics;

/** The location settings check's failure listener of TimeLogMapActivity. */
public final class LocationSettingsFailureListener implements OnFailureListener {

    /**
     * Typed as BaseActivity but cast to TimeLogMapActivity in onFailure, so it must be that screen
     * or the cast throws.
     */
    public final BaseActivity activity;

    public LocationSettingsFailureListener(BaseActivity activity) {
        this.activity = activity;
    }

    // Resolvable failure: starts its resolution (request code 2).
    @Override
    public void onFailure(Exception e) {
        TimeLogMapActivity timeLogMapActivity =
                (TimeLogMapActivity) this.activity;
        Intrinsics.checkNotNullParameter(timeLogMapActivity, "this$0");
        if (e instanceof ResolvableApiException) {
            try {
                PendingIntent resolution = ((ResolvableApiException) e).getResolution();
                // A resolvable exception can carry no resolution, and then nothing is launched.
                if (resolution != null) {
                    Preconditions.checkNotNull(resolution);
                    timeLogMapActivity.startIntentSenderForResult(
                            resolution.getIntentSender(),
                            2, null, 0, 0, 0);
                }
            } catch (IntentSender.SendIntentException unused) {
            }
        }
    }
}
