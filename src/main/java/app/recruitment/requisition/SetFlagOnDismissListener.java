/*
 * On dialog dismissal, passes TRUE to the form model's setChecked; unlike the other dismiss
 * listeners here it issues no notifyPropertyChanged itself, so any change signal is left to that
 * setter.
 */
package app.recruitment.requisition;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class SetFlagOnDismissListener implements DialogInterface.OnDismissListener {
    public final RecruitmentRequisitionViewModel owner;

    public SetFlagOnDismissListener(RecruitmentRequisitionViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        RecruitmentRequisitionViewModel viewModel = owner;
        // A null owner throws NullPointerException at this point.
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        AccountState accountState = viewModel.formModel;
        Boolean bool = Boolean.TRUE;
        accountState.setChecked(bool);
    }
}
