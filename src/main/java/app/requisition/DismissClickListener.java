/*
 * Closes the dialog it was built with whenever the watched view is clicked, after checking that
 * the dialog reference is not null.
 */
package app.requisition;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DismissClickListener implements View.OnClickListener {
    public final Dialog editDialog;

    public DismissClickListener(Dialog dialog) {
        this.editDialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(this.editDialog, "$editDialog");
        this.editDialog.dismiss();
    }
}
