package app.ui.adapter;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.activityfeed.ActivityFeedAdapter;
import activityfeed.model.ActivityFeedItem;

/** An activity feed item's image: the item, position and row's delete button go to the feed listener. */
public final class FeedImageClickListener implements View.OnClickListener {
    public final RecyclerView.ViewHolder holder;
    public final int position;

    public FeedImageClickListener(RecyclerView.ViewHolder viewHolder, int i) {
        this.holder = viewHolder;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i2 = this.position;
        RecyclerView.ViewHolder viewHolder = this.holder;
                ActivityFeedAdapter.ActivityFeedViewHolder activityFeedViewHolder = (ActivityFeedAdapter.ActivityFeedViewHolder) viewHolder;
                Intrinsics.checkNotNullParameter(activityFeedViewHolder, "$activityFeedItemViewHolder");
                ActivityFeedAdapter.ActivityFeedListener activityFeedListener = ActivityFeedAdapter.sListener;
                if (activityFeedListener != null) {
                    ActivityFeedItem activityFeedItem = activityFeedViewHolder.feedItem;
                    if (activityFeedItem != null) {
                        // This row's delete button is passed along with the item and position.
                        ImageView imageView = activityFeedViewHolder.getBinding().deleteBtn;
                        Intrinsics.checkNotNullExpressionValue(imageView, "deleteBtn");
                        activityFeedListener.onFeedImageClick(activityFeedItem, i2, imageView);
                    }
                }
    }
}
