/*
 * Validates a rating dialog's comment and star value, then submits them. An already submitted
 * request just closes the dialog. An empty comment or a rating not above zero sends an "e" pair
 * with a message to the state listener and leaves the dialog open. Valid input passes a
 * SubmitRatingCallback holding the request id, rating and comment to refreshAccessToken, then
 * closes the dialog.
 */
package app.rating;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.obladex.hcmv3.R;
import kotlin.jvm.internal.Intrinsics;
import app.callbacks.PairCallback;

public final class RatingSubmitClickListener implements View.OnClickListener {
  public final EditText commentInput;
  public final Dialog dialog;
  public final SyveTecResponseViewModel owner;

  public RatingSubmitClickListener(SyveTecResponseViewModel syveTecResponseViewModel, Dialog dialog2, EditText editText) {
    this.owner = syveTecResponseViewModel;
    this.dialog = dialog2;
    this.commentInput = editText;
  }

  @Override
  public final void onClick(View view) {
    SyveTecResponseViewModel syveTecResponseViewModel = this.owner;
    Intrinsics.checkNotNullParameter(syveTecResponseViewModel, "this$0");
    Dialog dialog = this.dialog;
    Intrinsics.checkNotNullParameter(dialog, "$d");
    EditText editText = this.commentInput;
    Intrinsics.checkNotNullParameter(editText, "$comment");
    RequestListModel requestListModel = syveTecResponseViewModel.request;
    // The request must be set before the dialog is used; a null request fails this check.
    Intrinsics.checkNotNull(requestListModel);
    if (requestListModel.submitted) {
      dialog.dismiss();
      return;
    }
    // The length comes from the untrimmed text, so a comment of only spaces passes this check.
    int length = editText.getText().toString().length();
    Context context = syveTecResponseViewModel.context;
    PairCallback pairCallback;
    if (length <= 0) {
      pairCallback = syveTecResponseViewModel.stateListener;
      pairCallback.onPair("e", context.getString(R.string.rating_enter_comment));
    } else if (!(syveTecResponseViewModel.ratingValue > 0.0d)) {
      pairCallback = syveTecResponseViewModel.stateListener;
      pairCallback.onPair("e", context.getString(R.string.rating_select_rating));
    } else {
      String comment = editText.getText().toString();
      RequestListModel requestListModel2 = syveTecResponseViewModel.request;
      Intrinsics.checkNotNull(requestListModel2);
      syveTecResponseViewModel.authSettings.refreshAccessToken(new SubmitRatingCallback(syveTecResponseViewModel, requestListModel2.id, syveTecResponseViewModel.ratingValue, comment));
      dialog.dismiss();
    }
  }
}
