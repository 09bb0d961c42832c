/*
 * Starts the held intent for a result from the held activity, using request code 2 set in the
 * constructor. execute does nothing when the intent is null.
 */
package app.shared;

import android.app.Activity;
import android.content.Intent;

public final class IntentActivityLauncher extends Launcher {
    public final Activity activity;
    public final Intent intent;
    public final int requestCode;

    public IntentActivityLauncher(Intent intent, Activity activity) {
        this.intent = intent;
        this.activity = activity;
        this.requestCode = 2;
    }

    public final void execute() {
        Intent intent = this.intent;
        if (intent != null) {
            this.activity.startActivityForResult(intent, this.requestCode);
        }
    }
}
