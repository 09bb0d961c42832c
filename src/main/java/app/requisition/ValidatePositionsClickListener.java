/*
 * On a click, joins the selected positions of the target RecruitmentRequisitionViewModel into one
 * comma-separated string and their names into another. If the joined names come out empty, as with
 * no selection, it sends the select-positions message to the pair callback under "e". Otherwise it
 * calls the listener's refresh, if a listener is set, and gives both strings to a
 * PositionsValidateLoader, which the view model's auth settings run.
 */
package app.requisition;

import android.view.View;

import java.util.ArrayList;

import app.callbacks.ProfileActionCallback;
import app.recruitment.requisition.PositionInfo;
import app.recruitment.requisition.PositionsValidateLoader;
import app.recruitment.requisition.RecruitmentRequisitionViewModel;

/** Validates the selected positions of a RecruitmentRequisitionViewModel. */
public final class ValidatePositionsClickListener implements View.OnClickListener {
   public final Object target;

   public ValidatePositionsClickListener(Object target) {
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      Object target = this.target;
      // The target must be a RecruitmentRequisitionViewModel; any other object makes this cast
      // throw.
      RecruitmentRequisitionViewModel viewModel = (RecruitmentRequisitionViewModel)target;
      ArrayList<PositionInfo> selected = viewModel.getSelectedPositions();
      int size = selected.size();
      String positions = "";
      String positionNames = "";

      // Builds comma-separated lists of the selected positions and their names
      for(int i = 0; i < size; ++i) {
         PositionInfo nameItem = selected.get(i);
         positionNames = new StringBuilder().append(positionNames).append(nameItem.getPositionName()).append(",").toString();
         PositionInfo positionItem = selected.get(i);
         positions = new StringBuilder().append(positions).append(positionItem.getPosition()).append(",").toString();
      }

      // Each pass adds a comma after its item, so items P and Q give "P,Q,", which is cut here to
      // "P,Q". An empty selection leaves "" as it is.
      if (positions.endsWith(",")) {
         positions = positions.substring(0, positions.length() - 1);
      }

      if (positionNames.endsWith(",")) {
         positionNames = positionNames.substring(0, positionNames.length() - 1);
      }

      // Only the joined names decide the error path; the positions string is not checked.
      if (positionNames.equals("")) {
         viewModel.getPairCallback().onPair("e", viewModel.getContext().getString(R.string.recruitment_select_positions));
      } else {
         ProfileActionCallback refreshCallback = viewModel.getListener();
         // The listener may be null, and then no refresh happens before validation.
         if (refreshCallback != null) {
            refreshCallback.refresh();
         }

         // The loader gets the view model and both trimmed strings, in the same order as the
         // selection.
         PositionsValidateLoader loader = new PositionsValidateLoader(viewModel, positions, positionNames);
         viewModel.getAuthSettings().execute(loader);
      }
   }
}
