package work.constraints.controllers

import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.model.WorkSpec

/**
 * A common ancestor for all Controllers.
 */
abstract class ConstraintController<T>(val tracker: ConstraintTracker<T>) {
    /**
     * @return the id of the controller.
     */
    abstract fun getId(): Int

    /** @return `true` if the [WorkSpec] is affected by this Controller. */
    abstract fun hasConstraint(workSpec: WorkSpec): Boolean

    /** @return `true` if the tracked value constrains the work. */
    abstract fun isConstrained(value: T): Boolean
}
