package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.activityfeed.ActivityFeedAdapter;

import activityfeed.model.ActivityFeedItem;

import kotlin.jvm.internal.Intrinsics;

/** The feed post image: opens it through ActivityFeedAdapter.sListener.onFeedItemClick. */
public final class FeedImageClickListener implements View.OnClickListener {
    public final RecyclerView.ViewHolder holder;

    public FeedImageClickListener(ActivityFeedAdapter.ActivityFeedViewHolder activityFeedViewHolder, int position) {
      this.holder = activityFeedViewHolder;
    }

    @Override
    public final void onClick(View view) {
                ActivityFeedAdapter.ActivityFeedViewHolder activityFeedViewHolder = (ActivityFeedAdapter.ActivityFeedViewHolder) this.holder;
                Intrinsics.checkNotNullParameter(activityFeedViewHolder, "$activityFeedItemViewHolder");
                // Feed item: uses the holder's ActivityFeedAdapter's sListener and sends the item
                // alone, with no position; a null listener or item skips the call.
                ActivityFeedAdapter.ActivityFeedListener activityFeedListener = ((ActivityFeedAdapter) activityFeedViewHolder.getBindingAdapter()).sListener;
                if (activityFeedListener != null) {
                    ActivityFeedItem activityFeedItem = activityFeedViewHolder.feedItem;
                    if (activityFeedItem != null) {
                        activityFeedListener.onFeedItemClick(activityFeedItem);
                        return;
                    }
                    return;
                }
                return;
    }
}
