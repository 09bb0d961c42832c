/*
 * On a click, clears the birthday-reaction flag of the feed item at the stored position in the
 * target ActivityFeedAdapter, then redraws the list.
 */
package app.ui.adapter;

import android.view.View;

import app.activityfeed.ActivityFeedAdapter;

import activityfeed.model.ActivityFeedItem;

import kotlin.jvm.internal.Intrinsics;

/** A birthday row's close button: hides the wish panel of the row at position. */
public final class BirthdayCloseClickListener implements View.OnClickListener {
    public final Object target;
    public final int position;

    public BirthdayCloseClickListener(int position, Object target) {
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        int i = this.position;
                ActivityFeedAdapter activityFeedAdapter = (ActivityFeedAdapter) target;
                Intrinsics.checkNotNullParameter(activityFeedAdapter, "this$0");
                // Uses the position given at construction, not the holder's current one. A null
                // entry at that position throws at checkNotNull.
                Object item = activityFeedAdapter.items.get(i);
                Intrinsics.checkNotNull(item);
                ((ActivityFeedItem) item).setShowBirthdayReaction(false);
                // Redraws every row, not just this one, so the wish panel hides.
                activityFeedAdapter.notifyDataSetChanged();
                return;
    }
}
