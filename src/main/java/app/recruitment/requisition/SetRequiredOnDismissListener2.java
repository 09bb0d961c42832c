package app.recruitment.requisition;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class SetRequiredOnDismissListener2 implements DialogInterface.OnDismissListener {
    public final RecruitmentRequisitionViewModel owner;

    public SetRequiredOnDismissListener2(RecruitmentRequisitionViewModel owner) {
        this.owner = owner;
    }

    /**
     * However the dialog closes, the form's required flag goes back to true and observers are
     * notified of that one property.
     */
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        RecruitmentRequisitionViewModel this$0 = owner;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Boolean bool = Boolean.TRUE;
        AccountState formModel = this$0.formModel;
        formModel.setRequired(bool);
        formModel.notifyPropertyChanged(393);
    }
}
