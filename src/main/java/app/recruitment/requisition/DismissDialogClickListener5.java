/*
 * On any click, calls dismiss() on the dialog fixed at construction; the clicked view plays no
 * part, and a null dialog surfaces as NullPointerException on the first click.
 */
package app.recruitment.requisition;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DismissDialogClickListener5 implements View.OnClickListener {
    public final Dialog dialog;

    public DismissDialogClickListener5(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "$d");
        dialog.dismiss();
    }
}
