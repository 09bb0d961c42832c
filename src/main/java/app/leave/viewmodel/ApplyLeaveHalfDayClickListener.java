/*
 * Dialog button handler on the leave dashboard that opens ApplyLeaveActivity with "ausDay" set to
 * false and then closes the dialog. It differs from ApplyLeaveDayClickListener only in that flag,
 * and it likewise passes ApproverViewModel.ready as "editable".
 */
package app.leave.viewmodel;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import com.obladex.hcmv3.leave.ui.activity.ApplyLeaveActivity;
import com.obladex.hcmv3.leave.ui.activity.LeaveDashboardActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ApplyLeaveHalfDayClickListener implements android.view.View.OnClickListener {
    public final Context f$0;
    public final Dialog f$1;
    public final ApproverViewModel f$2;

    @Override // android.view.View.OnClickListener
    public final void onClick(android.view.View view) {
        Context context = this.f$0;
        Intrinsics.checkNotNullParameter(context, "$context");
        Dialog dialog = this.f$1;
        Intrinsics.checkNotNullParameter(dialog, "$d");
        ApproverViewModel approverViewModel = this.f$2;
        Intrinsics.checkNotNullParameter(approverViewModel, "this$0");
        Intent intent = new Intent(context, ApplyLeaveActivity.class);
        // ready is read at the moment of the tap, so a change made after the dialog opened is
        // still passed on.
        intent.putExtra("editable", approverViewModel.ready);
        intent.putExtra("ausDay", false);
        context.startActivity(intent);
        // If startActivity throws, dismiss is never reached and the dialog stays open.
        dialog.dismiss();
    }

    public ApplyLeaveHalfDayClickListener(LeaveDashboardActivity leaveDashboardActivity, Dialog dialog, ApproverViewModel approverViewModel) {
        this.f$0 = leaveDashboardActivity;
        this.f$1 = dialog;
        this.f$2 = approverViewModel;
    }
}
