package work.constraints.controllers

import M1.g_2
import O1.t_2

/**
 * Controls work that requires the battery not to be low.
 */
class BatteryNotLowController(tracker: g_2<Boolean>) :
    ConstraintController<Boolean>(tracker) {
    val controllerId = 6

    override fun getId(): Int {
        return controllerId
    }

    override fun hasConstraint(workSpec: t_2): Boolean {
        return workSpec.j.b
    }

    /**
     * Constrained exactly when the tracked value is false, so the work runs only while it is true.
     */
    override fun isConstrained(value: Boolean): Boolean {
        // low battery is defined as not value.
        return !value
    }
}
