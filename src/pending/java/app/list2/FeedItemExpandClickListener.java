package app.list2;

import android.view.View;

import app.activityfeed.ActivityFeedAdapter;

// A tap on an ActivityFeedAdapter row: expands it or toggles its comments.
public final class FeedItemExpandClickListener implements View.OnClickListener {
    public final Object owner;
    public final int position;

    public FeedItemExpandClickListener(Object adapter, int itemPosition) {
        super();
        this.owner = adapter;
        this.position = itemPosition;
    }

    @Override
    public final void onClick(View view) {
                ActivityFeedAdapter activityFeedAdapter = (ActivityFeedAdapter) owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activityFeedAdapter, "this$0");
                // Tapping the expanded row again toggles its comments. Tapping another row makes
                // it the expanded one with comments collapsed.
                if (activityFeedAdapter.expandedPosition == position) {
                    activityFeedAdapter.commentsExpanded = !activityFeedAdapter.commentsExpanded;
                } else {
                    activityFeedAdapter.commentsExpanded = false;
                }
                activityFeedAdapter.expandedPosition = position;
                activityFeedAdapter.notifyDataSetChanged();
                return;
    }
}
