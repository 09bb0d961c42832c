/*
 * Sends a birthday wish typed into a feed row when its submit view is tapped. At click time it
 * reads the feed item at the captured position. Only when the adapter has a listener and that item
 * carries a birthday selection does it pass the selection and the trimmed birthday comment text to
 * onBirthdayWish.
 */
package app.activityfeed;

import activityfeed.model.ActivityFeedItem;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class CommentSubmitClickListener implements View.OnClickListener {
  public final ActivityFeedAdapter adapter;
  public final ActivityFeedAdapter.ActivityFeedViewHolder holder;
  public final int position;

  public CommentSubmitClickListener(ActivityFeedAdapter activityFeedAdapter, int position, ActivityFeedAdapter.ActivityFeedViewHolder activityFeedViewHolder) {
    this.adapter = activityFeedAdapter;
    this.position = position;
    this.holder = activityFeedViewHolder;
  }

  @Override
  public final void onClick(View view) {
    ActivityFeedAdapter activityFeedAdapter = this.adapter;
    Intrinsics.checkNotNullParameter(activityFeedAdapter, "this$0");
    ActivityFeedAdapter.ActivityFeedViewHolder activityFeedViewHolder = this.holder;
    Intrinsics.checkNotNullParameter(activityFeedViewHolder, "$activityFeedItemViewHolder");
    if (activityFeedAdapter.sListener != null) {
      ArrayList<ActivityFeedItem> arrayList = activityFeedAdapter.items;
      int i = this.position;
      // The captured position must still index items. An out-of-range position throws, and a null
      // entry fails the check below.
      ActivityFeedItem activityFeedItem = arrayList.get(i);
      Intrinsics.checkNotNull(activityFeedItem);
      if (activityFeedItem.getBirthdaySelected() != null) {
        // A null editable gives an empty wish; otherwise the text is trimmed, so "  hi " is sent
        // as "hi".
        String wish = activityFeedViewHolder.getBirthdayBinding().birthdayCommentInput.getText() != null ? kotlin.text.StringsKt.trim(activityFeedViewHolder.getBirthdayBinding().birthdayCommentInput.getText().toString()).toString() : "";
        ActivityFeedAdapter.ActivityFeedListener activityFeedListener = activityFeedAdapter.sListener;
        Intrinsics.checkNotNull(activityFeedListener);
        ActivityFeedItem activityFeedItem2 = activityFeedAdapter.items.get(i);
        Intrinsics.checkNotNull(activityFeedItem2);
        activityFeedListener.onBirthdayWish(activityFeedItem2.getBirthdaySelected(), wish);
      }
    }
  }
}
