package app.ui.adapter;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import activityfeed.model.ActivityFeedItem;
import app.activityfeed.ActivityFeedAdapter;

/** Clears the selected flag of an ActivityFeedAdapter's item at position and rebinds the rows. */
public final class FeedItemDeselectClickListener implements View.OnClickListener {
    public final Object target;
    public final int position;

    public FeedItemDeselectClickListener(int i, Object obj) {
        this.target = obj;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object obj = this.target;
        int i = this.position;
                ActivityFeedAdapter activityFeedAdapter = (ActivityFeedAdapter) obj;
                Intrinsics.checkNotNullParameter(activityFeedAdapter, "this$0");
                // position must still be a valid index into items. Only the selected flag is
                // cleared, and then every row is rebound.
                Object item = activityFeedAdapter.items.get(i);
                Intrinsics.checkNotNull(item);
                ((ActivityFeedItem) item).selected = false;
                activityFeedAdapter.notifyDataSetChanged();
    }
}
