/*
 * Click handler that closes whatever picker dialog the view model holds at the moment of the
 * click, rather than a dialog fixed when the listener was built.
 */
package app.recruitment.requisition;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DismissOwnerDialogClickListener implements View.OnClickListener {
    public final RecruitmentRequisitionViewModel owner;

    public DismissOwnerDialogClickListener(RecruitmentRequisitionViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        RecruitmentRequisitionViewModel viewModel = owner;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Dialog dialog = viewModel.getPickerDialog();
        // Fails with NullPointerException if the view model has no picker dialog set when the
        // click arrives.
        Intrinsics.checkNotNull(dialog);
        dialog.dismiss();
    }
}
