/*
 * Handles one button click: it sends "locationsetting" to the view model's navigation listener and
 * then dismisses the dialog it was built with. Both target and extra are cast unconditionally, so
 * they must be a FaceCheckInViewModel and a Dialog, or the click throws ClassCastException.
 */
package app.timelog;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.view.View;

import app.callbacks.ValueCallback;

/** The face check-in success dialog's button; kind is 0, target the view model, extra the dialog. */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    public ActionClickListener(Object target, int kind, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View v) {
                FaceCheckInViewModel owner = (FaceCheckInViewModel) this.target;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Dialog dialog = (Dialog) this.extra;
                Intrinsics.checkNotNullParameter(dialog, "$lSuccessDialog");
                // navigationListener must already be set; otherwise checkNotNull throws
                // NullPointerException before the dialog is dismissed.
                ValueCallback navListener = owner.navigationListener;
                Intrinsics.checkNotNull(navListener);
                navListener.onResult("locationsetting");
                dialog.dismiss();
                return;
    }
}
