/*
 * Toggles a feed post's comments in the ActivityFeedAdapter it holds. A second tap on the already
 * expanded post flips commentsExpanded, while a tap on another post makes it the expanded position
 * with comments collapsed. The whole list is then rebound, so the old and new rows both redraw.
 */
package app.list2;

import android.view.View;

import app.activityfeed.ActivityFeedAdapter;

/** A feed post's comment count: opens or closes the comments of the post at position. */
public final class FeedCommentsClickListener implements View.OnClickListener {
    public final Object owner;
    public final int position;

    public FeedCommentsClickListener(Object adapter, int itemPosition) {
        this.owner = adapter;
        this.position = itemPosition;
    }

    @Override
    public final void onClick(View view) {
                ActivityFeedAdapter activityFeedAdapter = (ActivityFeedAdapter) owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activityFeedAdapter, "this$0");
                // With expandedPosition 3, tapping post 3 again flips the flag; tapping post 5
                // sets it false and moves expandedPosition to 5.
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
