package app.activityfeed;

import activityfeed.model.ActivityFeedBirthdayItem;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class BirthdayClickListener implements View.OnClickListener {
  public final ReachListAdapter.ViewHolder holder;

  public BirthdayClickListener(ReachListAdapter.ViewHolder reachViewHolder, int i) {
    this.holder = reachViewHolder;
  }

  @Override
  public final void onClick(View view) {
    ReachListAdapter.ViewHolder reachViewHolder = this.holder;
    Intrinsics.checkNotNullParameter(reachViewHolder, "$activityFeedBirthdayItemViewHolder");
    // The listener is a static field shared by every holder; the click is dropped when none is set
    // or the holder has no bound item.
    ReachListAdapter.ReachListener reachListener = ReachListAdapter.listener;
    if (reachListener != null) {
      ActivityFeedBirthdayItem activityFeedBirthdayItem = reachViewHolder.item;
      if (activityFeedBirthdayItem != null) {
        reachListener.onRequestSelected(activityFeedBirthdayItem);
      }
    }
  }
}
