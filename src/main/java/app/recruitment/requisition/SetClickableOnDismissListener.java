package app.recruitment.requisition;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class SetClickableOnDismissListener implements DialogInterface.OnDismissListener {
    public final RecruitmentRequisitionViewModel owner;

    public SetClickableOnDismissListener(RecruitmentRequisitionViewModel owner) {
        this.owner = owner;
    }

    /**
     * However the dialog closes, the form's clickable flag goes back to true and observers are
     * notified of that one property.
     */
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        RecruitmentRequisitionViewModel this$0 = owner;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Boolean bool = Boolean.TRUE;
        AccountState formModel = this$0.formModel;
        formModel.clickable = bool;
        formModel.notifyPropertyChanged(206);
    }
}
