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
    // The listener of the holder's own adapter; the click is dropped when none is set or the
    // holder has no bound item.
    ReachListAdapter.ReachListener reachListener = ((ReachListAdapter) reachViewHolder.getBindingAdapter()).listener;
    if (reachListener != null) {
      ActivityFeedBirthdayItem activityFeedBirthdayItem = reachViewHolder.item;
      if (activityFeedBirthdayItem != null) {
        reachListener.onRequestSelected(activityFeedBirthdayItem);
      }
    }
  }
}
