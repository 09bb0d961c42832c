/*
 * A click listener that makes an activity feed adapter redraw: onClick casts the stored target to
 * ActivityFeedAdapter and calls notifyDataSetChanged, ignoring the clicked view.
 */
package app.contact;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.activityfeed.ActivityFeedAdapter;

/** A birthday row's list: redraws the feed. */
public final class FeedRefreshClickListener implements View.OnClickListener {
    public final Object target;

    public FeedRefreshClickListener(Object target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
                {
                    // The cast throws ClassCastException unless target is an ActivityFeedAdapter.
                    RecyclerView.Adapter<?> adapter = (ActivityFeedAdapter) this.target;
                    adapter.notifyDataSetChanged();
                    return;
                }
    }
}
