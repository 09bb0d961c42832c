/*
 * Handles a tap on a feed post's delete control. At tap time it gets the holder's
 * ActivityFeedAdapter, and when that adapter's sListener and the holder's feedItem are both set,
 * it calls onFeedImageClick with the item, the stored position and the row's reviewView. If either
 * is missing, the tap does nothing.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.activityfeed.ActivityFeedAdapter;

import activityfeed.model.ActivityFeedItem;

import kotlin.jvm.internal.Intrinsics;

import android.widget.ImageView;

/** A feed post's delete button: asks ActivityFeedAdapter.sListener.onFeedImageClick to confirm the delete. */
public final class FeedDeleteClickListener implements View.OnClickListener {
    public final RecyclerView.ViewHolder holder;
    /**
     * Captured at construction and passed unchanged, so it is the bind-time position rather than
     * the holder's current one.
     */
    public final int position;

    public FeedDeleteClickListener(RecyclerView.ViewHolder viewHolder, int position) {
        this.holder = viewHolder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int position = this.position;
        RecyclerView.ViewHolder viewHolder = this.holder;
                ActivityFeedAdapter.ActivityFeedViewHolder activityFeedViewHolder = (ActivityFeedAdapter.ActivityFeedViewHolder) viewHolder;
                Intrinsics.checkNotNullParameter(activityFeedViewHolder, "$activityFeedItemViewHolder");
                // getBindingAdapter is read on each tap, and the cast assumes the holder belongs
                // to an ActivityFeedAdapter.
                ActivityFeedAdapter.ActivityFeedListener activityFeedListener = ((ActivityFeedAdapter) activityFeedViewHolder.getBindingAdapter()).sListener;
                if (activityFeedListener != null) {
                    ActivityFeedItem activityFeedItem = activityFeedViewHolder.feedItem;
                    if (activityFeedItem != null) {
                        // This row's delete button is passed along with the item and position.
                        ImageView imageView = activityFeedViewHolder.getItemBinding().reviewView;
                        // Throws if the row binding has no reviewView.
                        Intrinsics.checkNotNullExpressionValue(imageView, "deleteBtn");
                        activityFeedListener.onFeedImageClick(activityFeedItem, position, imageView);
                    }
                }
                return;
    }
}
