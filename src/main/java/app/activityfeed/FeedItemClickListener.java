package app.activityfeed;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class FeedItemClickListener implements View.OnClickListener {
  public final ActivityFeedAdapter.ActivityFeedViewHolder holder;
  public final int position;

  public FeedItemClickListener(ActivityFeedAdapter.ActivityFeedViewHolder activityFeedViewHolder, int i) {
    this.holder = activityFeedViewHolder;
    // The position is fixed when the listener is made and is passed to onCommentAdded unchanged.
    this.position = i;
  }

  @Override
  public final void onClick(View view) {
    ActivityFeedAdapter.ActivityFeedViewHolder activityFeedViewHolder = this.holder;
    Intrinsics.checkNotNullParameter(activityFeedViewHolder, "$activityFeedItemViewHolder");
    // Nothing is sent unless the holder's adapter has a listener and the holder has a feed item.
    ActivityFeedAdapter.ActivityFeedListener activityFeedListener = ((ActivityFeedAdapter) activityFeedViewHolder.getBindingAdapter()).sListener;
    if (!(activityFeedListener == null || activityFeedViewHolder.feedItem == null)) {
      // A null editable is sent as an empty string; otherwise the text goes through trim first.
      String comment = activityFeedViewHolder.getItemBinding().commentInput.getText() != null ? kotlin.text.StringsKt.trim(activityFeedViewHolder.getItemBinding().commentInput.getText().toString()).toString() : "";
      Intrinsics.checkNotNull(activityFeedListener);
      activityFeedListener.onCommentAdded(activityFeedViewHolder.feedItem, this.position, comment);
    }
  }
}
