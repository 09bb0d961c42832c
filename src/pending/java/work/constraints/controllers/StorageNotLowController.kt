package work.constraints.controllers

import M1.g_2
import O1.t_2

/**
 * Controls work that requires storage space not to be low.
 */
class StorageNotLowController(tracker: g_2<Boolean>) :
    ConstraintController<Boolean>(tracker) {
    val controllerId = 9

    override fun getId(): Int {
        return controllerId
    }

    override fun hasConstraint(workSpec: t_2): Boolean {
        return workSpec.j.e
    }

    /**
     * A false value means storage is low, which blocks the work. True lets it run.
     */
    override fun isConstrained(value: Boolean): Boolean {
        return !value
    }
}
