/*
 * Serializable leave entry keyed by leave and leave-type ids and a date string, with half-day and
 * hourly flags.
 */
package app.leave.viewmodel

import java.io.Serializable

class LeaveRequestInfo(val leaveId: Int, val leaveTypeId: Int, val leaveDate: String, var isFirstHalf: Boolean, var isHourly: Boolean) : Serializable {
    /** The name the cancel-leave screens give [isFirstHalf]. */
    var firstHalf: Boolean
        /**
         * The custom JVM names keep firstHalf's accessors from clashing with setFirstHalf, which
         * Kotlin already generates for isFirstHalf.
         */
        @JvmName("firstHalfOf") get() = isFirstHalf
        @JvmName("firstHalfTo") set(value) { isFirstHalf = value }

}
