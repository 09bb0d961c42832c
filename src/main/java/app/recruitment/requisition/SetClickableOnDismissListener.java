/*
 * On dialog dismissal, marks the owner's form model clickable by writing TRUE straight to its
 * field, then signals property id 206, since a plain field write notifies no observer by itself.
 */
package app.recruitment.requisition;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class SetClickableOnDismissListener implements DialogInterface.OnDismissListener {
    public final RecruitmentRequisitionViewModel owner;

    public SetClickableOnDismissListener(RecruitmentRequisitionViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        RecruitmentRequisitionViewModel viewModel = owner;
        // A null owner throws NullPointerException here, before the form model is touched.
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Boolean bool = Boolean.TRUE;
        AccountState formModel = viewModel.formModel;
        formModel.clickable = bool;
        formModel.notifyPropertyChanged(206);
    }
}
