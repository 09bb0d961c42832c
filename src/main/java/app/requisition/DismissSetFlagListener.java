package app.requisition;

import android.content.DialogInterface;

/**
 * searchPickerEnabled is set before notifyPropertyChanged(283), so observers notified by that call already see true.
 */
public final class DismissSetFlagListener implements DialogInterface.OnDismissListener {
   public final RecruitmentRequisitionViewModel owner;

   public DismissSetFlagListener(RecruitmentRequisitionViewModel owner) {
      this.owner = owner;
   }

   @Override
   public final void onDismiss(DialogInterface dialogInterface) {
      RecruitmentRequisitionViewModel viewModel = this.owner;
      RequisitionApprovalForm form = viewModel.getApprovalForm();
      form.setSearchPickerEnabled(true);
      form.notifyPropertyChanged(283);
   }
}
