/*
 * Makes a tapped filter entry the selected one and reports it. The adapter's selectedPosition is
 * set to the captured position and its items are refreshed. Then the click listener, if any,
 * receives the holder's bound entry.
 */
package app.activityfeed;

import activityfeed.model.ActivityFilterEntry;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class FeedTypeClickListener implements View.OnClickListener {
  public final FeedFilterAdapter adapter;
  public final int position;
  public final FeedFilterAdapter.ItemViewHolder holder;

  public FeedTypeClickListener(FeedFilterAdapter requestListAdapter, int i, FeedFilterAdapter.ItemViewHolder itemViewHolder) {
    this.adapter = requestListAdapter;
    this.position = i;
    this.holder = itemViewHolder;
  }

  @Override
  public final void onClick(View view) {
    FeedFilterAdapter requestListAdapter = this.adapter;
    Intrinsics.checkNotNullParameter(requestListAdapter, "this$0");
    FeedFilterAdapter.ItemViewHolder itemViewHolder = this.holder;
    Intrinsics.checkNotNullParameter(itemViewHolder, "$activityFeedTypesViewHolder");
    // The selection changes even when no click listener is set or the holder has no entry.
    requestListAdapter.selectedPosition = this.position;
    requestListAdapter.refreshItems();
    FeedFilterAdapter.OnItemClickListener itemClickListener = requestListAdapter.clickListener;
    if (itemClickListener != null) {
      ActivityFilterEntry activityFilterEntry = itemViewHolder.item;
      if (activityFilterEntry != null) {
        itemClickListener.onItemClick(activityFilterEntry);
      }
    }
  }
}
