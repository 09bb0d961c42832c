/*
 * Handles a tap on a birthday entry in ReachListAdapter. At tap time it finds the holder's
 * adapter, and when that adapter has a listener and the holder has an item, it passes the item and
 * the stored position to onRequestClick.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.activityfeed.ReachListAdapter;

import activityfeed.model.ActivityFeedBirthdayItem;

import kotlin.jvm.internal.Intrinsics;

/** One birthday's like count in a birthday row: tells ReachListAdapter.listener.onRequestClick. */
public final class BirthdayLikeClickListener implements View.OnClickListener {
    /**
     * Fixed when the listener is created, so if rows move before the tap this value stays as it
     * was.
     */
    public final int position;
    public final RecyclerView.ViewHolder viewHolder;

    public BirthdayLikeClickListener(RecyclerView.ViewHolder viewHolder, int position) {
      this.viewHolder = viewHolder;
      this.position = position;
    }

    @Override
    public final void onClick(View view) {
          ReachListAdapter.ViewHolder reachViewHolder = (ReachListAdapter.ViewHolder) this.viewHolder;
          Intrinsics.checkNotNullParameter(reachViewHolder, "$activityFeedBirthdayItemViewHolder");
          // Any kind other than 0 lands here; again both listener and item must be present.
          ReachListAdapter.ReachListener reachListener = ((ReachListAdapter) reachViewHolder.getBindingAdapter()).listener;
          if (reachListener != null) {
            ActivityFeedBirthdayItem activityFeedBirthdayItem = reachViewHolder.item;
            if (activityFeedBirthdayItem != null) {
              reachListener.onRequestClick(activityFeedBirthdayItem, this.position);
              return;
            }
            return;
          }
          return;
    }
}
