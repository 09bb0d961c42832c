package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.activityfeed.ReachListAdapter;

import activityfeed.model.ActivityFeedBirthdayItem;

import kotlin.jvm.internal.Intrinsics;

/** ReachListAdapter's request count badge (kind 1): holder is a ReachViewHolder. */
public final class RecordClickListener implements View.OnClickListener {
    public final int position;
    public final RecyclerView.ViewHolder viewHolder;
    public final int kind;

    public RecordClickListener(RecyclerView.ViewHolder viewHolder, int position, int kind) {
      this.kind = kind;
      this.viewHolder = viewHolder;
      this.position = position;
    }

    @Override
    public final void onClick(View view) {
      // position is the value captured at construction, not re-read at click time.
          ReachListAdapter.ReachViewHolder reachViewHolder = (ReachListAdapter.ReachViewHolder) this.viewHolder;
          Intrinsics.checkNotNullParameter(reachViewHolder, "$activityFeedBirthdayItemViewHolder");
          // Any kind other than 0 lands here; again both listener and item must be present.
          ReachListAdapter.ReachListener reachListener = ReachListAdapter.listener;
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
