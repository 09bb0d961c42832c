package work.constraints.controllers

import androidx.work.impl.constraints.trackers.BatteryChargingTracker
import androidx.work.impl.model.WorkSpec

/**
 * Controls work that requires the device to be charging.
 */
class BatteryChargingController(tracker: BatteryChargingTracker) :
    ConstraintController<Boolean>(tracker) {
    val controllerId = 5

    override fun getId(): Int {
        return controllerId
    }

    override fun hasConstraint(workSpec: WorkSpec): Boolean {
        return workSpec.constraints.requiresCharging()
    }

    /**
     * A false tracked value blocks the work and true lets it run, as in the battery-not-low check.
     */
    override fun isConstrained(value: Boolean): Boolean {
        return !value
    }
}
