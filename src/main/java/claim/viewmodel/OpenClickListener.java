package claim.viewmodel;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.view.View;

/**
 * Click handler that builds a ReimbursementDeleteAction from the summary view model and the
 * details entry, hands it to the owner's refreshAccessToken, and then dismisses the dialog once
 * that call returns. The owner and the dialog are checked for null first; the listener is not.
 */
public final class OpenClickListener implements View.OnClickListener {
    public final ReimbursementSummaryViewModel owner;
    public final ReimbursementDetails listener;
    public final Dialog dialog;

    public OpenClickListener(ReimbursementSummaryViewModel owner, ReimbursementDetails listener, Dialog dialog) {
        this.owner = owner;
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ReimbursementSummaryViewModel owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        ReimbursementDetails listener = this.listener;
        Dialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "$d");

        ReimbursementDeleteAction callback = new ReimbursementDeleteAction(owner, listener);
        owner.getAuthSettings().refreshAccessToken(callback);
        dialog.dismiss();
    }
}
