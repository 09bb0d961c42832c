/*
 * When a dialog is dismissed, re-enables the option picker on the owner's approval form and
 * notifies observers of property 131.
 */
package app.requisition;

import android.content.DialogInterface;

/**
 * Sets the flag before notifying, so anything notified by notifyPropertyChanged(131) already reads
 * optionPickerEnabled as true.
 */
public final class DismissFlagListener implements DialogInterface.OnDismissListener {
   public final RecruitmentRequisitionViewModel owner;

   public DismissFlagListener(RecruitmentRequisitionViewModel owner) {
      this.owner = owner;
   }

   /**
    * kind is accepted and dropped, so both constructors build the same listener.
    */
   public DismissFlagListener(RecruitmentRequisitionViewModel owner, int kind) {
      this(owner);
   }

   @Override
   public final void onDismiss(DialogInterface dialogInterface) {
      RecruitmentRequisitionViewModel viewModel = this.owner;
      RequisitionApprovalForm form = viewModel.getApprovalForm();
      form.setOptionPickerEnabled(true);
      form.notifyPropertyChanged(131);
   }
}
