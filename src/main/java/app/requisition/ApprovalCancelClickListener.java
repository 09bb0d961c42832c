/*
 * Cancels the approval dialog by putting the view model's groups back into its list adapter and
 * then dismissing the dialog.
 */
package app.requisition;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import java.util.ArrayList;

/**
 * The approval dialog's cancel button: the list is rebound as it was and the dialog dismissed.
 */
public final class ApprovalCancelClickListener implements View.OnClickListener {
   /**
    * Held as a plain ViewModel but cast to ThingsToDoApprovalViewModel on click, so any other type
    * throws ClassCastException there.
    */
   public final androidx.lifecycle.ViewModel owner;
   public final Dialog type;

   public ApprovalCancelClickListener(androidx.lifecycle.ViewModel owner, Dialog type) {
      this.owner = owner;
      this.type = type;
   }

   @Override
   public final void onClick(View view) {
         ThingsToDoApprovalViewModel viewModel = (ThingsToDoApprovalViewModel)this.owner;
         Dialog dialog = this.type;
         ArrayList groups = viewModel.groups;
         Context context = viewModel.context;
         // The adapter is refilled from the same groups list before the dialog closes.
         viewModel.listAdapter.populate(context, groups);
         dialog.dismiss();
   }
}
