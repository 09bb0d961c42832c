/*
 * Opens the detail screen for a tapped team leave summary entry, passing the entry as the
 * "itemModel" extra and starting the screen from the given fragment. A null entry is ignored.
 */
package app.leave.summary

import android.content.Intent
import adapters.TeamLeaveSummaryAdapter
import com.obladex.hcmv3.leave.ui.activity.TeamLeaveSummaryListDetailActivity
import app.leave.viewmodel.TeamLeaveSummaryCalenderModel

class LeaveSummaryItemClickListener(private val fragment: TeamLeaveSummaryListFragment): TeamLeaveSummaryAdapter.OnItemClickListener{
    override fun onItemClick(itemModel: TeamLeaveSummaryCalenderModel?) {
        if (itemModel != null) {
            val intent = Intent(fragment.context, TeamLeaveSummaryListDetailActivity::class.java)
            intent.putExtra("itemModel", itemModel)
            fragment.startActivity(intent)
        }
    }
}
