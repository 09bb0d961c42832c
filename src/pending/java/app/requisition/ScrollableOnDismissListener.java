/*
 * Marks the requisition form scrollable whenever the attached dialog is dismissed, by setting the
 * flag on the view model's AccountState and dispatching id 77.
 */
package app.requisition;

import android.content.DialogInterface;

import app.recruitment.requisition.AccountState;
import app.recruitment.requisition.RecruitmentRequisitionViewModel;

/** Marks a RecruitmentRequisitionViewModel's form scrollable on dismiss. */
public final class ScrollableOnDismissListener implements DialogInterface.OnDismissListener {
   public final androidx.lifecycle.ViewModel owner;

   public ScrollableOnDismissListener(androidx.lifecycle.ViewModel owner) {
      this.owner = owner;
   }

   @Override
   public final void onDismiss(DialogInterface dialogInterface) {
         // The owner must be a RecruitmentRequisitionViewModel; any other ViewModel fails here
         // with ClassCastException.
         RecruitmentRequisitionViewModel viewModel = (RecruitmentRequisitionViewModel)this.owner;
         Boolean flag = true;
         AccountState state = viewModel.formModel;
         state.scrollable = flag;
         state.dispatch(77);
   }
}
