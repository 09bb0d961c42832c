/*
 * Ends the face check-in screen from a dialog button: it turns recognition off, closes the camera,
 * stops the background thread, sends "finish" to the navigation listener and dismisses the dialog.
 */
package app.timelog;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.view.View;

import app.callbacks.ValueCallback;

public final class RetryClickListener implements View.OnClickListener {
    public final FaceCheckInViewModel owner;
    public final Dialog dialog;

    public RetryClickListener(FaceCheckInViewModel owner, Dialog d) {
        this.owner = owner;
        this.dialog = d;
    }

    @Override
    public final void onClick(View v) {
        FaceCheckInViewModel owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Dialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "$d");
        // Recognition is switched off before the camera and background thread are shut down, and
        // navigation happens only after both.
        owner.isRecognitionEnabled = false;
        owner.closeCamera();
        owner.stopBackgroundThread();
        ValueCallback listener = owner.navigationListener;
        Intrinsics.checkNotNull(listener);
        listener.onResult("finish");
        dialog.dismiss();
    }
}
