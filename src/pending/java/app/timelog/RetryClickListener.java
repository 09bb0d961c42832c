package app.timelog;

import E9.i_2;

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
        i_2.e(owner, "this$0");
        Dialog dialog = this.dialog;
        i_2.e(dialog, "$d");
        // Recognition is switched off before the camera and its background thread stop; then
        // "finish" is sent and the dialog closed.
        owner.isRecognitionEnabled = false;
        owner.closeCamera();
        owner.stopBackgroundThread();
        ValueCallback listener = owner.navigationListener;
        i_2.b(listener);
        listener.onResult("finish");
        dialog.dismiss();
    }
}
