/*
 * Starts the held intent for a result through the held ActivityHost with the literal request code
 * 2, the same code IntentActivityLauncher uses. A null intent is ignored.
 */
package app.shared;

import android.content.Intent;

import host.ActivityHost;

public final class IntentFragmentLauncher extends Launcher {
    public final ActivityHost fragment;
    public final Intent intent;

    public IntentFragmentLauncher(Intent intent, ActivityHost fragment) {
        this.intent = intent;
        this.fragment = fragment;
    }

    public final void execute() {
        Intent intent = this.intent;
        if (intent != null) {
            this.fragment.startActivityForResult(intent, 2);
        }
    }
}
