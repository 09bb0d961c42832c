package work.constraints.controllers

import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.model.WorkSpec

/**
 * Controls work that requires the battery not to be low.
 */
class BatteryNotLowController(tracker: ConstraintTracker<Boolean>) :
    ConstraintController<Boolean>(tracker) {
    val controllerId = 6

    override fun getId(): Int {
        return controllerId
    }

    override fun hasConstraint(workSpec: WorkSpec): Boolean {
        return workSpec.constraints.requiresBatteryNotLow()
    }

    /**
     * Constrained exactly when the tracked value is false, so the work runs only while it is true.
     */
    override fun isConstrained(value: Boolean): Boolean {
        // low battery is defined as not value.
        return !value
    }
}
