/*
 * Serializable named entry of leave hours, with selection and edited flags.
 */
package app.leave.viewmodel

import java.io.Serializable

class LeaveTimeEntry  (val name:String,@JvmField val hours:Double ,@JvmField var selected:Boolean): Serializable {

    @JvmField
    var edited = false
}
