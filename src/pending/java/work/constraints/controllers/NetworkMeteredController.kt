package work.constraints.controllers

import F1.m_2
import F1.n_2
import K1.c_2
import M1.g_2
import O1.t_2
import android.os.Build

/**
 * Schedules work when the device is on a metered network
 */
class NetworkMeteredController(tracker: g_2<c_2>) : ConstraintController<c_2>(tracker) {
    val controllerId = 7

    override fun getId(): Int {
        return controllerId
    }

    override fun hasConstraint(workSpec: t_2): Boolean {
        return workSpec.j.a == n_2.METERED
    }

    /**
     * Below API 26 this logs on every call and checks only flag a. From 26 both a and c must be
     * set for the work to run.
     */
    override fun isConstrained(value: c_2): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            m_2.d().a(TAG, "Metered network constraint is not supported before API 26, only checking for connected state.")
            return !value.a
        }
        return !value.a || !value.c
    }

    companion object {
        private val TAG = m_2.f("NetworkMeteredCtrlr")
    }
}
