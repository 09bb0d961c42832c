package work.constraints.controllers

import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.model.WorkSpec

/**
 * Controls work that requires storage space not to be low.
 */
class StorageNotLowController(tracker: ConstraintTracker<Boolean>) :
    ConstraintController<Boolean>(tracker) {
    val controllerId = 9

    override fun getId(): Int {
        return controllerId
    }

    override fun hasConstraint(workSpec: WorkSpec): Boolean {
        return workSpec.constraints.requiresStorageNotLow()
    }

    /**
     * A false value means storage is low, which blocks the work. True lets it run.
     */
    override fun isConstrained(value: Boolean): Boolean {
        return !value
    }
}
