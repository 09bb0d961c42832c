package work.constraints.controllers

import M1.g_2
import O1.t_2

/**
 * A common ancestor for all Controllers.
 */
abstract class ConstraintController<T>(val tracker: g_2<T>) {
    /**
     * @return the id of the controller.
     */
    abstract fun getId(): Int

    /** @return `true` if the [t_2] is affected by this Controller. */
    abstract fun hasConstraint(workSpec: t_2): Boolean

    /** @return `true` if the tracked value constrains the work. */
    abstract fun isConstrained(value: T): Boolean
}
