/*
 * Serializable filter holding an integer type, zero by default, and an optional value.
 */
package app.leave.viewmodel

import java.io.Serializable

class LeaveFilter() : Serializable{
        var filterType:Int = 0
        var filterValue:String? = null
}
