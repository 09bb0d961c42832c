/*
 * Opens the time change request screen for a tapped time sheet entry, passing the entry along with
 * the intent.
 */
package app.attendance.listeners

import android.content.Intent
import app.adapter2.TimeSheetAdapter
import app.overtime.TimeSheetEntry
import com.obladex.hcmv3.attendance.ui.activity.TimeChangeRequestActivity
import com.obladex.hcmv3.attendance.ui.activity.TimeSheetActivity

class TimeSheetRequestListener(
    private val activity: TimeSheetActivity
) : TimeSheetAdapter.OnItemClickListener {

    override fun onItemClick(item: TimeSheetEntry) {
        // ITEM CLICK LISTENER (OPEN TIME CHANGE REQUEST)
        if (item != null) {
            val intent = Intent(activity, TimeChangeRequestActivity::class.java)
            // The receiving activity must read the entry under this exact key, "TimeSheetObject".
            // Passing the entry as an extra requires TimeSheetEntry to be Serializable or
            // Parcelable.
            intent.putExtra("TimeSheetObject", item)
            activity.startActivity(intent)
        }
    }
}
