/*
 * Stores a tapped filter entry's filterType in viewModel.cursor; a null entry changes nothing.
 */
package activityfeed

import app.activityfeed.FeedFilterAdapter
import activityfeed.model.ActivityFilterEntry
import com.obladex.hcmv3.activityfeed.ui.activity.ActivityFeedActivity

class ActivityFeedFilterListener(val activity: ActivityFeedActivity) :
    FeedFilterAdapter.OnItemClickListener {
    override fun onItemClick(entry: ActivityFilterEntry?) {
        entry?.let {
            activity.viewModel.cursor =  entry.filterType
        }
    }
}
