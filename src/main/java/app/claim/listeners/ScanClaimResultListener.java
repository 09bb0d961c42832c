/*
 * Passes one child result back through ScanClaimActivity. When the child returns RESULT_OK with
 * the "result" extra "1202", the activity returns that same code to its own caller and finishes;
 * every other result leaves it open.
 */
package app.claim.listeners;

import android.app.Activity;
import android.content.Intent;

import com.obladex.hcmv3.claim.ui.activity.ScanClaimActivity;

import java.util.Objects;

public final class ScanClaimResultListener implements androidx.activity.result.ActivityResultCallback {
    public final ScanClaimActivity activity;

    public ScanClaimResultListener(ScanClaimActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object result) {
        androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) result;
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            Intent data = activityResult.getData();
            // A RESULT_OK with no intent throws NullPointerException.
            Objects.requireNonNull(data);
            String resultValue = data.getStringExtra("result");
            // Objects.equals lets a missing extra (null) simply fail the match instead of
            // throwing.
            if (Objects.equals(resultValue, "1202")) {
                ScanClaimActivity activity = this.activity;
                Intent resultIntent = new Intent();
                resultIntent.putExtra("result", "1202");
                // The result must be set before finish() so the caller receives the forwarded
                // code.
                activity.setResult(Activity.RESULT_OK, resultIntent);
                this.activity.finish();
            }
        }

    }
}
