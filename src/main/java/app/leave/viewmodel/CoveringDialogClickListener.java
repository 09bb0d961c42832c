/*
 * Dialog button handler that clears the covering person on a leave request: it empties the form's
 * comments, resets the view model's covering person code and name, and closes the dialog.
 */
package app.leave.viewmodel;

import android.app.Dialog;

import kotlin.jvm.internal.Intrinsics;

public final class CoveringDialogClickListener implements android.view.View.OnClickListener {
    public final LeaveRequestViewModel f$0;
    public final Dialog f$1;

    @Override // android.view.View.OnClickListener
    public final void onClick(android.view.View view) {
        LeaveRequestViewModel leaveRequestViewModel = this.f$0;
        Intrinsics.checkNotNullParameter(leaveRequestViewModel, "this$0");
        Dialog dialog = this.f$1;
        Intrinsics.checkNotNullParameter(dialog, "$coveringDialog");
        LeaveFormBinding leaveFormBinding = leaveRequestViewModel.formState;
        leaveFormBinding.setComments("");
        // notifyPropertyChanged with id 93 is called after the setter, so views bound to that
        // property are told of the change.
        leaveFormBinding.notifyPropertyChanged(93);
        // Code and name are reset together, so after this click they never disagree.
        leaveRequestViewModel.coveringPersonCode = 0;
        leaveRequestViewModel.coveringPersonName = "";
        dialog.dismiss();
    }

    public CoveringDialogClickListener(LeaveRequestViewModel leaveRequestViewModel, Dialog dialog) {
        this.f$0 = leaveRequestViewModel;
        this.f$1 = dialog;
    }
}
