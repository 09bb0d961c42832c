package app.requisition;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import java.util.ArrayList;

/** Kind 0: repopulates a ThingsToDoCommonViewModel's list and dismisses the dialog. */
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
         ThingsToDoCommonViewModel viewModel = (ThingsToDoCommonViewModel)this.owner;
         Dialog dialog = this.type;
         ArrayList groups = viewModel.groups;
         Context context = viewModel.context;
         viewModel.listAdapter.populate(context, groups);
         dialog.dismiss();
   }
}
