package app.requisition;

import android.app.Dialog;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import app.callbacks.ProfileActionCallback;
import app.recruitment.requisition.PositionInfo;
import app.recruitment.requisition.PositionsValidateLoader;
import app.recruitment.requisition.RecruitmentRequisitionViewModel;
import app.textfield.PasswordToggleDelegate;

/**
 * Kind 0 dismisses a Dialog, kind 1 validates the selected positions of a
 * RecruitmentRequisitionViewModel, and any other kind toggles password visibility. The target must
 * match the kind or the cast fails.
 */
public final class DialogActionClickListener implements View.OnClickListener {
   public final int kind;
   public final Object target;

   public DialogActionClickListener(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      Object target = this.target;
      switch (this.kind) {
         case 0:
            ((Dialog)target).dismiss();
            return;
         case 1:
            break;
         default:
            PasswordToggleDelegate delegate = (PasswordToggleDelegate)target;
            TextView editText = delegate.editText;
            if (editText == null) {
               return;
            }

            // Saved first because swapping the transformation method can move the cursor. A value
            // of -1 means there is no selection, so nothing is restored then.
            int selectionEnd = editText.getSelectionEnd();
            if (delegate.editText != null && delegate.editText.getTransformationMethod() instanceof PasswordTransformationMethod) {
               delegate.editText.setTransformationMethod(null);
            } else {
               delegate.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }

            if (selectionEnd >= 0) {
               delegate.editText.setSelection(selectionEnd);
            }

            delegate.refreshState();
            return;
      }

      RecruitmentRequisitionViewModel viewModel = (RecruitmentRequisitionViewModel)target;
      ArrayList<PositionInfo> selected = viewModel.selectedPositions;
      int size = selected.size();
      String positions = "";
      String positionNames = "";

      // Builds comma-separated lists of the selected positions and their names
      for(int i = 0; i < size; ++i) {
         PositionInfo nameItem = selected.get(i);
         positionNames = new StringBuilder().append(positionNames).append(nameItem.positionName).append(",").toString();
         PositionInfo positionItem = selected.get(i);
         positions = new StringBuilder().append(positions).append(positionItem.position).append(",").toString();
      }

      // Each trim removes exactly one final character, and only when the check on that string
      // passes.
      if (positions.endsWith(",")) {
         positions = positions.substring(0, positions.length() - 1);
      }

      if (positionNames.endsWith(",")) {
         positionNames = positionNames.substring(0, positionNames.length() - 1);
      }

      // With no selected positions the names stay empty, so a message is shown and no validation
      // request starts.
      if (positionNames.equals("")) {
         viewModel.pairCallback.onPair("e", viewModel.context.getString(2131887104));
      } else {
         // Refresh runs before the loader is queued. A null callback is skipped.
         ProfileActionCallback refreshCallback = viewModel.refreshCallback;
         if (refreshCallback != null) {
            refreshCallback.refresh();
         }

         PositionsValidateLoader loader = new PositionsValidateLoader(viewModel, positions, positionNames);
         viewModel.authSettings.execute(loader);
      }
   }
}
