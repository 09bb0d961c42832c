package work.constraints.controllers

import F1.m_2
import F1.n_2
import K1.c_2
import M1.g_2
import O1.t_2

/**
 * Schedules work when the device is on a non-roaming network.
 */
class NetworkNotRoamingController(tracker: g_2<c_2>) : ConstraintController<c_2>(tracker) {
    val controllerId = 7

    override fun getId(): Int {
        return controllerId
    }

    override fun hasConstraint(workSpec: t_2): Boolean {
        return workSpec.j.a == n_2.NOT_ROAMING
    }

    /**
     * Constrained unless both a and d are set. There is no API level check here, unlike the
     * connected and metered controllers.
     */
    override fun isConstrained(value: c_2): Boolean {
        return !value.a || !value.d
    }

    companion object {
        private val TAG = m_2.f("NetworkNotRoamingCtrlr")
    }
}
