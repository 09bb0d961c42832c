package app.contact;

import app.activityfeed.ActivityFeedAdapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/* Refreshes the ActivityFeedAdapter it is given. */
public final class FeedRefreshClickListener implements View.OnClickListener {
    public final Object target;

    public FeedRefreshClickListener(Object target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
                {
                    RecyclerView.Adapter<?> adapter = (ActivityFeedAdapter) this.target;
                    adapter.notifyDataSetChanged();
                    return;
                }
    }
}
