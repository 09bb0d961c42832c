package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.activityfeed.ActivityFeedAdapter;

import activityfeed.model.ActivityFeedItem;

import kotlin.jvm.internal.Intrinsics;

/** A feed post's like count: likes the post through ActivityFeedAdapter.sListener.onFeedItemLongClick. */
public final class FeedLikeClickListener implements View.OnClickListener {
    public final int position;
    public final RecyclerView.ViewHolder viewHolder;

    public FeedLikeClickListener(RecyclerView.ViewHolder viewHolder, int position) {
      this.viewHolder = viewHolder;
      this.position = position;
    }

    @Override
    public final void onClick(View view) {
          ActivityFeedAdapter.ActivityFeedViewHolder activityFeedViewHolder = (ActivityFeedAdapter.ActivityFeedViewHolder) this.viewHolder;
          Intrinsics.checkNotNullParameter(activityFeedViewHolder, "$activityFeedItemViewHolder");
          // A plain click reaches onFeedItemLongClick of the holder's adapter's feed listener, with
          // the position captured at creation; null listener or item skips it.
          ActivityFeedAdapter.ActivityFeedListener activityFeedListener = ((ActivityFeedAdapter) activityFeedViewHolder.getBindingAdapter()).sListener;
          if (activityFeedListener != null) {
            ActivityFeedItem activityFeedItem = activityFeedViewHolder.feedItem;
            if (activityFeedItem != null) {
              activityFeedListener.onFeedItemLongClick(activityFeedItem, this.position);
              return;
            }
            return;
          }
          return;
    }
}
