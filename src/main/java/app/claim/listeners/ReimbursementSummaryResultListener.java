/*
 * Routes a child screen's result for ReimbursementRequestSummaryActivity to the activity's view
 * model. It reads a "result" string extra from a RESULT_OK intent. One code sets the
 * advance-required flag in the UI state, one tells the navigator to finish, and one reloads the
 * reimbursement items. Unknown or missing codes change nothing.
 */
package app.claim.listeners;

import android.app.Activity;
import android.content.Intent;

import app.callbacks.ValueCallback;
import claim.viewmodel.ReimbursementSummaryViewModel;

import com.obladex.hcmv3.claim.ui.activity.ReimbursementRequestSummaryActivity;

import java.util.Objects;

public final class ReimbursementSummaryResultListener implements androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult> {
    public final ReimbursementRequestSummaryActivity activity;

    public ReimbursementSummaryResultListener(ReimbursementRequestSummaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(androidx.activity.result.ActivityResult result) {
        androidx.activity.result.ActivityResult activityResult = result;
        // Only RESULT_OK is handled; any other result code is ignored.
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            ReimbursementSummaryViewModel viewModel = this.activity.viewModel;
            Intent data = activityResult.getData();
            // data must be non-null here, or this throws.
            Objects.requireNonNull(data);
            // A missing extra gives null, which skips the switch entirely.
            String resultValue = data.getStringExtra("result");
            if (resultValue != null) {
                // The switch selects by the string's hash code; each case's equals check then
                // confirms the exact code, so another string with the same hash does nothing.
                switch (resultValue.hashCode()) {
                    case 50643:
                        if (resultValue.equals("333")) {
                            Boolean show = Boolean.TRUE;
                            viewModel.getUiState().setAdvanceRequired(show); // submit may be tapped again
                        }
                        break;
                    case 1507425:
                        if (resultValue.equals("1002")) {
                            ValueCallback navigator = viewModel.getNavigator();
                            // A null navigator throws here, so the view model must have one set
                            // before code "1002" arrives.
                            Objects.requireNonNull(navigator);
                            navigator.onResult("finish");
                        }
                        break;
                    case 1509347:
                        if (resultValue.equals("1202")) {
                            // As the last case, "1202" needs no break; it refreshes the item list.
                            viewModel.fetchReimbursementItems();
                        }
                }
            }
        }

    }
}
