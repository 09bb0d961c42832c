/*
 * On dialog dismissal, sets the form model's locked state to TRUE through setLocked and then
 * explicitly signals property id 415 after the setter returns.
 */
package app.recruitment.requisition;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class SetLockedOnDismissListener implements DialogInterface.OnDismissListener {
    public final RecruitmentRequisitionViewModel owner;

    public SetLockedOnDismissListener(RecruitmentRequisitionViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        RecruitmentRequisitionViewModel viewModel = owner;
        // A null owner throws NullPointerException here, so neither the setter nor the
        // notification runs.
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Boolean bool = Boolean.TRUE;
        AccountState formModel = viewModel.formModel;
        formModel.setLocked(bool);
        formModel.notifyPropertyChanged(415);
    }
}
