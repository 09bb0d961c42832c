package work.constraints.controllers

import androidx.work.NetworkType
import androidx.work.impl.constraints.NetworkState
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.model.WorkSpec
import android.os.Build

/**
 * Schedules work when the device is connected to any network
 */
class NetworkConnectedController(tracker: ConstraintTracker<NetworkState>) :
    ConstraintController<NetworkState>(tracker) {
    /**
     * Id 7 is shared by every network controller, so a constrained state reported by any of them
     * carries the same id.
     */
    val controllerId = 7

    override fun getId(): Int {
        return controllerId
    }

    override fun hasConstraint(workSpec: WorkSpec): Boolean {
        return workSpec.constraints.requiredNetworkType == NetworkType.CONNECTED
    }

    override fun isConstrained(value: NetworkState): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // from API 26 the second network flag is required as well
            !value.isConnected || !value.isValidated
        } else {
            !value.isConnected
        }
    }
}
