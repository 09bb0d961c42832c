/*
 * Forwards a tap on a feed row's birthday selection to the feed listener. The item at the captured
 * position is read from the adapter at click time. When it holds a birthday selection and the
 * adapter has a listener, onBirthdayItemClick gets that birthday item plus the parent and child
 * positions stored on it.
 */
package app.activityfeed;

import activityfeed.model.ActivityFeedBirthdayItem;
import activityfeed.model.ActivityFeedItem;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ReactionClickListener implements View.OnClickListener {
  public final ActivityFeedAdapter adapter;
  public final int position;

  public ReactionClickListener(ActivityFeedAdapter activityFeedAdapter, int i) {
    this.adapter = activityFeedAdapter;
    this.position = i;
  }

  @Override
  public final void onClick(View view) {
    ActivityFeedAdapter activityFeedAdapter = this.adapter;
    Intrinsics.checkNotNullParameter(activityFeedAdapter, "this$0");
    ArrayList<ActivityFeedItem> arrayList = activityFeedAdapter.items;
    int i = this.position;
    // The item is read before the listener check, so a stale position throws, and a null entry
    // fails the check even when no listener is set.
    ActivityFeedItem activityFeedItem = arrayList.get(i);
    Intrinsics.checkNotNull(activityFeedItem);
    if (activityFeedItem.getBirthdaySelected() != null && activityFeedAdapter.sListener != null) {
      // Each later get(i) re-reads the same slot; the birthday item and both positions are all
      // taken from it.
      ActivityFeedItem activityFeedItem2 = activityFeedAdapter.items.get(i);
      Intrinsics.checkNotNull(activityFeedItem2);
      ActivityFeedAdapter.ActivityFeedListener activityFeedListener = activityFeedAdapter.sListener;
      Intrinsics.checkNotNull(activityFeedListener);
      ActivityFeedItem selectedItem = activityFeedAdapter.items.get(i);
      Intrinsics.checkNotNull(selectedItem);
      ActivityFeedItem activityFeedItem3 = activityFeedAdapter.items.get(i);
      Intrinsics.checkNotNull(activityFeedItem3);
      ActivityFeedBirthdayItem activityFeedBirthdayItem = activityFeedItem3.getBirthdaySelected();
      ActivityFeedItem activityFeedItem4 = activityFeedAdapter.items.get(i);
      Intrinsics.checkNotNull(activityFeedItem4);
      int parentPosition = activityFeedItem4.getBirthdaySelected().getParentPosition();
      ActivityFeedItem activityFeedItem5 = activityFeedAdapter.items.get(i);
      Intrinsics.checkNotNull(activityFeedItem5);
      activityFeedListener.onBirthdayItemClick(activityFeedBirthdayItem, parentPosition, activityFeedItem5.getBirthdaySelected().getChildPosition());
    }
  }
}
