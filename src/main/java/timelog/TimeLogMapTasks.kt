package timelog

import android.location.Location
import app.callbacks2.ViewUpdateRunnable
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.tasks.OnSuccessListener
import com.obladex.hcmv3.time.ui.activity.TimeLogMapActivity
import com.obladex.hcmv3.time.ui.activity.currentLocation
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope

/** Sets the clock text once when the screen starts (the same update ClockTickTask repeats). */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ClockSyncTask(activity: TimeLogMapActivity, unused: Any?): suspend CoroutineScope.() -> Unit = {
    activity.runOnUiThread(ViewUpdateRunnable(0, activity))
}

/** The clock's once-a-second tick: the clock text is updated on the UI thread. */
class ClockTickTask(private val activity: TimeLogMapActivity) : TimerTask() {
    override fun run() = activity.runOnUiThread(ViewUpdateRunnable(0, activity))
}

/** The last known fix, when there is one, is the view model's location until updates arrive. */
class LastLocationHandler(private val activity: TimeLogMapActivity) : OnSuccessListener<Location?> {
    override fun onSuccess(location: Location?) {
        if (location != null) activity.viewModel.currentLocation = location
    }
}

/** The location settings satisfy the request: the updates the screen asks for can run. */
class LocationSettingsHandler(private val activity: TimeLogMapActivity) : OnSuccessListener<LocationSettingsResponse> {
    override fun onSuccess(response: LocationSettingsResponse) {}
}
