/*
 * Decides, from the tracked NetworkState, whether work that needs an unmetered network may run,
 * and reports itself with id 7.
 */
package work.constraints.controllers

import androidx.work.NetworkType
import androidx.work.impl.constraints.NetworkState
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.model.WorkSpec
import android.os.Build

/**
 * Schedules work when the device is on an unmetered network
 */
class NetworkUnmeteredController(tracker: ConstraintTracker<NetworkState>) : ConstraintController<NetworkState>(tracker) {
    val controllerId = 7

    override fun getId(): Int {
        return controllerId
    }

    override fun hasConstraint(workSpec: WorkSpec): Boolean {
        val requestedNetworkType = workSpec.constraints.requiredNetworkType
        // TEMPORARILY_UNMETERED counts only on API 30 (R) and up; below that, such work is not
        // matched here.
        val supportsTempUnmetered = (
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                && requestedNetworkType == NetworkType.TEMPORARILY_UNMETERED
            )
        return requestedNetworkType == NetworkType.UNMETERED ||
            supportsTempUnmetered
    }

    /**
     * A set isMetered blocks the work.
     */
    override fun isConstrained(value: NetworkState): Boolean {
        // Blocked when disconnected or when metered; for example, connected and metered gives
        // true.
        return !value.isConnected || value.isMetered
    }
}
