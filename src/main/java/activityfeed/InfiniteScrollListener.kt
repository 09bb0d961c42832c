/*
 * Asks for the next feed page once the last loaded item is fully visible. firstLoad acts as a
 * guard: after a NextPageLoader is passed to refreshAccessToken, it is set to true, so later
 * scrolls send nothing while it stays true.
 */
package activityfeed

import activityfeed.model.NextPageLoader
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obladex.hcmv3.activityfeed.ui.activity.ActivityFeedActivity

class InfiniteScrollListener(val activity: ActivityFeedActivity, val layoutManager: LinearLayoutManager) :
    RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        with(activity.viewModel) {
            if (!firstLoad) {
                // Position of the last completely visible item, or -1
                val childPostion = layoutManager.findLastCompletelyVisibleItemPosition()
                // With 20 items, this matches only when position 19 is completely visible; with an
                // empty list both sides are -1, so it matches.
                if (childPostion == (feedItems.size - 1)) {
                    // A null token requests nothing and leaves firstLoad unchanged.
                    token?.let {
                        val listFilter = NextPageLoader(this, it, false)
                        authSettings.refreshAccessToken(listFilter)
                        firstLoad = true
                    }
                }
            }
        }
    }
}
