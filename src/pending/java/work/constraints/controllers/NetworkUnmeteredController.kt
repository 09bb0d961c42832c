package work.constraints.controllers

import F1.n_2
import K1.c_2
import M1.g_2
import O1.t_2
import android.os.Build

/**
 * Schedules work when the device is on an unmetered network
 */
class NetworkUnmeteredController(tracker: g_2<c_2>) : ConstraintController<c_2>(tracker) {
    val controllerId = 7

    override fun getId(): Int {
        return controllerId
    }

    override fun hasConstraint(workSpec: t_2): Boolean {
        // TEMPORARILY_UNMETERED counts only from API 30 (R). On older devices, work requesting it
        // is not matched here.
        val requestedNetworkType = workSpec.j.a
        val supportsTempUnmetered = (
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                && requestedNetworkType == n_2.TEMPORARILY_UNMETERED
            )
        return requestedNetworkType == n_2.UNMETERED ||
            supportsTempUnmetered
    }

    /**
     * A set c blocks the work.
     */
    override fun isConstrained(value: c_2): Boolean {
        return !value.a || value.c
    }
}
