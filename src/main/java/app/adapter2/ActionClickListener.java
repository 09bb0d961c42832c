package app.adapter2;

import android.app.Dialog;

import claim.viewmodel.ReimbursementSummaryViewModel;

import kotlin.jvm.internal.Intrinsics;

/** The reimbursement summary dialog's button ($r8$classId 1): refetches the items and closes the dialog. */
public final class ActionClickListener implements android.view.View.OnClickListener {
    public final int $r8$classId;
    public final Object f$0;
    public final Object f$1;

    @Override // android.view.View.OnClickListener
    public final void onClick(android.view.View view) {
                // Starts a new fetch of the reimbursement items, then closes the dialog.
                ReimbursementSummaryViewModel reimbursementSummaryViewModel = (ReimbursementSummaryViewModel) this.f$0;
                Intrinsics.checkNotNullParameter(reimbursementSummaryViewModel, "this$0");
                Dialog dialog = (Dialog) this.f$1;
                Intrinsics.checkNotNullParameter(dialog, "$d");
                reimbursementSummaryViewModel.fetchReimbursementItems();
                dialog.dismiss();
                return;
    }

    /** f$0 and f$1 hold a view model and a dialog. */
    public ActionClickListener(Object viewModel, int classId, Object dialog) {
        this.$r8$classId = classId;
        this.f$0 = viewModel;
        this.f$1 = dialog;
    }
}
