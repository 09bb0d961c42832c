package activityfeed

import androidx.recyclerview.widget.RecyclerView

/**
 * Overrides nothing, so it behaves exactly like the base decoration.
 */
class ActivityFeedItemDecoration : RecyclerView.ItemDecoration()
