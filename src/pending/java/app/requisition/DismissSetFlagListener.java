package app.requisition;

import android.content.DialogInterface;

/**
 * hiddenFlag is set before dispatch(565), so observers notified by that call already see true.
 */
public final class DismissSetFlagListener implements DialogInterface.OnDismissListener {
   public final ApprovalFormViewModel owner;

   public DismissSetFlagListener(ApprovalFormViewModel owner) {
      this.owner = owner;
   }

   @Override
   public final void onDismiss(DialogInterface dialogInterface) {
      ApprovalFormViewModel viewModel = this.owner;
      BaseTypeSelectedEvent form = viewModel.approvalForm;
      form.hiddenFlag = true;
      form.dispatch(565);
   }
}
