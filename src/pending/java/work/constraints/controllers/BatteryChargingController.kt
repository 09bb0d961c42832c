package work.constraints.controllers

import M1.c_2
import O1.t_2

/**
 * Controls work that requires the device to be charging.
 */
class BatteryChargingController(tracker: c_2) :
    ConstraintController<Boolean>(tracker) {
    val controllerId = 5

    override fun getId(): Int {
        return controllerId
    }

    override fun hasConstraint(workSpec: t_2): Boolean {
        return workSpec.j.d
    }

    /**
     * A false tracked value blocks the work and true lets it run, as in the battery-not-low check.
     */
    override fun isConstrained(value: Boolean): Boolean {
        return !value
    }
}
