/*
 * On dialog dismissal, updates the form model according to a type code fixed at construction: "R"
 * calls setFilled(TRUE), "J" sets enabledFlag to TRUE and signals id 411, and any other code does
 * nothing. The constructor takes the owner first, then the type.
 */
package app.recruitment.requisition;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class TypeDismissListener implements DialogInterface.OnDismissListener {
    public final String type;
    public final RecruitmentRequisitionViewModel owner;

    public TypeDismissListener(RecruitmentRequisitionViewModel owner, String type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        String type = this.type;
        Intrinsics.checkNotNullParameter(type, "$type");
        RecruitmentRequisitionViewModel viewModel = owner;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        // areEqual is null-safe and case-sensitive, so "r" or "j" fall through with no effect.
        if (Intrinsics.areEqual(type, "R")) {
            AccountState accountState = viewModel.formModel;
            Boolean bool = Boolean.TRUE;
            // This branch raises no change signal itself, unlike the "J" branch below.
            accountState.setFilled(bool);
        } else if (Intrinsics.areEqual(type, "J")) {
            AccountState accountState2 = viewModel.formModel;
            Boolean bool2 = Boolean.TRUE;
            accountState2.enabledFlag = bool2;
            accountState2.notifyPropertyChanged(411);
        }
    }
}
