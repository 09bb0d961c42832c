package work.constraints.controllers

import F1.n_2
import K1.c_2
import M1.g_2
import O1.t_2
import android.os.Build

/**
 * Schedules work when the device is connected to any network
 */
class NetworkConnectedController(tracker: g_2<c_2>) :
    ConstraintController<c_2>(tracker) {
    /**
     * Id 7 is shared by every network controller, so a constrained state reported by any of them
     * carries the same id.
     */
    val controllerId = 7

    override fun getId(): Int {
        return controllerId
    }

    override fun hasConstraint(workSpec: t_2): Boolean {
        return workSpec.j.a == n_2.CONNECTED
    }

    override fun isConstrained(value: c_2): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // from API 26 the second network flag is required as well
            !value.a || !value.b
        } else {
            !value.a
        }
    }
}
