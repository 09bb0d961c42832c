package app.requisition;

import android.app.Dialog;
import android.view.View;

import app.callbacks.ValueCallback;
import app.timelog.FaceCheckInViewModel;

/**
 * A nonzero kind needs a FaceCheckInViewModel owner; it reports "finish" and dismisses the dialog.
 * (The approval list's cancel button is ApprovalCancelClickListener.)
 */
public final class ListLoadOrFinishClickListener implements View.OnClickListener {
   public final int kind;
   public final androidx.lifecycle.ViewModel owner;
   public final Dialog type;

   public ListLoadOrFinishClickListener(androidx.lifecycle.ViewModel owner, Dialog type, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.type = type;
   }

   @Override
   public final void onClick(View view) {
      if (this.kind != 0) {
         FaceCheckInViewModel viewModel = (FaceCheckInViewModel)this.owner;
         Dialog dialog = this.type;
         ValueCallback listener = viewModel.navigationListener;
         // navigationListener must be set, or this throws before the dialog is dismissed.
         listener.onResult("finish");
         dialog.dismiss();
      }
   }
}
