package app.requisition;

import android.app.Dialog;
import android.view.View;

import app.callbacks.ValueCallback;
import app.timelog.FaceCheckInViewModel;

/** A face check-in dialog's save button: sends "finish" and dismisses the dialog. */
public final class CheckInFinishClickListener implements View.OnClickListener {
   public final androidx.lifecycle.ViewModel owner;
   public final Dialog type;

   public CheckInFinishClickListener(androidx.lifecycle.ViewModel owner, Dialog type) {
      this.owner = owner;
      this.type = type;
   }

   @Override
   public final void onClick(View view) {
         FaceCheckInViewModel viewModel = (FaceCheckInViewModel)this.owner;
         Dialog dialog = this.type;
         ValueCallback listener = viewModel.navigationListener;
         // navigationListener must be set, or this throws before the dialog is dismissed.
         listener.onResult("finish");
         dialog.dismiss();
   }
}
