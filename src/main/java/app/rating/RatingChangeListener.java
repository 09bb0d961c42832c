/*
 * Copies the rating bar's value into the owning view model's ratingValue, which the submit click
 * checks before sending a rating.
 */
package app.rating;

import android.widget.RatingBar;

import kotlin.jvm.internal.Intrinsics;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
  public final SyveTecResponseViewModel owner;

  public RatingChangeListener(SyveTecResponseViewModel syveTecResponseViewModel) {
    this.owner = syveTecResponseViewModel;
  }

  @Override
  public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
    SyveTecResponseViewModel syveTecResponseViewModel = this.owner;
    Intrinsics.checkNotNullParameter(syveTecResponseViewModel, "this$0");
    // Only ratings set by the user are kept.
    if (fromUser) {
      // The float widens to double exactly, so 3.5 is stored as 3.5.
      syveTecResponseViewModel.ratingValue = (double) rating;
    }
  }
}
