/*
 * The click handler keeps its target typed as OnCreateContextMenuListener, which Dialog
 * implements, and casts it back to Dialog when clicked.
 */
package app.leave.viewmodel;

import android.app.Dialog;

import kotlin.jvm.internal.Intrinsics;

/** Only dismisses the dialog it is given. */
public final class DialogDismissClickListener implements android.view.View.OnClickListener {
    public final android.view.View.OnCreateContextMenuListener f$0;

    @Override // android.view.View.OnClickListener
    public final void onClick(android.view.View view) {
                // A target that is not a Dialog throws ClassCastException here, and a null one
                // fails the check below.
                Dialog dialog = (Dialog) this.f$0;
                Intrinsics.checkNotNullParameter(dialog, "$d");
                dialog.dismiss();
                return;
    }

    public DialogDismissClickListener(android.view.View.OnCreateContextMenuListener onCreateContextMenuListener) {
        this.f$0 = onCreateContextMenuListener;
    }
}
