package app.requisition;

import android.content.DialogInterface;

/**
 * Sets the flag before dispatching, so anything notified by dispatch(283) already reads
 * dismissedFlag as true.
 */
public final class DismissFlagListener implements DialogInterface.OnDismissListener {
   public final ApprovalFormViewModel owner;

   public DismissFlagListener(ApprovalFormViewModel owner) {
      this.owner = owner;
   }

   @Override
   public final void onDismiss(DialogInterface dialogInterface) {
      ApprovalFormViewModel viewModel = this.owner;
      BaseTypeSelectedEvent form = viewModel.approvalForm;
      form.dismissedFlag = true;
      form.dispatch(283);
   }
}
