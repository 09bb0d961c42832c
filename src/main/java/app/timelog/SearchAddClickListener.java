package app.timelog;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.view.View;

import app.callbacks.ValueCallback;

/** The face check-in success dialog's finish button (kind 0); target is the view model, extra the dialog. */
public final class SearchAddClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    public SearchAddClickListener(Object target, int kind, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View v) {
                // Kind 0: the same success exit as elsewhere, "finish" first, then dismiss.
                FaceCheckInViewModel owner = (FaceCheckInViewModel) this.target;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Dialog dialog = (Dialog) this.extra;
                Intrinsics.checkNotNullParameter(dialog, "$successDialog");
                ValueCallback navListener = owner.navigationListener;
                Intrinsics.checkNotNull(navListener);
                navListener.onResult("finish");
                dialog.dismiss();
                return;
    }
}
