package app.timelog;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.view.View;

import app.callbacks.ValueCallback;

/** The face check-in success dialog's finish button (kind 0); target is the view model, extra the dialog. */
public final class SearchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    public SearchClickListener(Object target, int kind, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View v) {
                // Kind 0 ends the success flow: "finish" goes to the navigation listener, then the
                // dialog closes.
                FaceCheckInViewModel owner = (FaceCheckInViewModel) this.target;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Dialog dialog = (Dialog) this.extra;
                Intrinsics.checkNotNullParameter(dialog, "$lSuccessDialog");
                ValueCallback navListener = owner.navigationListener;
                Intrinsics.checkNotNull(navListener);
                navListener.onResult("finish");
                dialog.dismiss();
                return;
    }
}
