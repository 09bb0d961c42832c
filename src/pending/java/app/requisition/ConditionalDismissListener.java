/*
 * When the dialog is dismissed, sets the owner's approval form closed flag to true, then calls
 * dispatch(131) on that form.
 */
package app.requisition;

import android.content.DialogInterface;

/** Kind 0: marks an ApprovalFormViewModel's form closed on dismiss. */
public final class ConditionalDismissListener implements DialogInterface.OnDismissListener {
   public final int kind;
   public final androidx.lifecycle.ViewModel owner;

   public ConditionalDismissListener(androidx.lifecycle.ViewModel owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void onDismiss(DialogInterface dialogInterface) {
         // The cast throws ClassCastException if owner is any other ViewModel type.
         ApprovalFormViewModel viewModel = (ApprovalFormViewModel)this.owner;
         Boolean flag = true;
         BaseTypeSelectedEvent form = viewModel.approvalForm;
         // Set before dispatch(131), so the flag already reads true when that call runs.
         form.closedFlag = flag;
         form.dispatch(131);
   }
}
