package app.requisition;

import android.content.DialogInterface;

import app.recruitment.requisition.AccountState;
import app.recruitment.requisition.RecruitmentRequisitionViewModel;

/**
 * A nonzero kind requires a RecruitmentRequisitionViewModel owner and kind 0 an
 * ApprovalFormViewModel. Otherwise the cast throws on dismiss.
 */
public final class ConditionalDismissListener implements DialogInterface.OnDismissListener {
   public final int kind;
   public final androidx.lifecycle.ViewModel owner;

   public ConditionalDismissListener(androidx.lifecycle.ViewModel owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void onDismiss(DialogInterface dialogInterface) {
      if (this.kind != 0) {
         RecruitmentRequisitionViewModel viewModel = (RecruitmentRequisitionViewModel)this.owner;
         Boolean flag = true;
         AccountState state = viewModel.formModel;
         // Each flag is stored before its dispatch, so notified observers read the new value.
         state.scrollable = flag;
         state.dispatch(77);
      } else {
         ApprovalFormViewModel viewModel = (ApprovalFormViewModel)this.owner;
         Boolean flag = true;
         BaseTypeSelectedEvent form = viewModel.approvalForm;
         form.closedFlag = flag;
         form.dispatch(131);
      }
   }
}
