package activityfeed

import androidx.recyclerview.widget.RecyclerView

/**
 * Overrides nothing, so it behaves exactly like the base observer.
 */
class ActivityFeedItemDecoration : RecyclerView.AdapterDataObserver()
