/*
 * Click handler for a dialog on the splash screen. The flag given at construction picks whether
 * the activity finishes or moves on through navigateNext.
 */
package app.handlers2;

import android.app.Dialog;
import android.view.View;

import com.obladex.hcmv3.ui.activity.SplashActivity;

public final class ExitDialogClickListener implements View.OnClickListener {
    public final boolean finishActivity;
    public final SplashActivity activity;
    public final Dialog dialog;

    public ExitDialogClickListener(boolean finishActivity, SplashActivity activity, Dialog dialog) {
        this.finishActivity = finishActivity;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        SplashActivity activity = this.activity;

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        Dialog dialog = this.dialog;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$d");
        if (finishActivity) {
            activity.finish();
        } else {
            activity.navigateNext();
        }
        // The dialog is dismissed in both branches, after the activity call.
        dialog.dismiss();
    }
}
