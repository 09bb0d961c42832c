/*
 * Serializable approver entry with a level defaulting to 0 and an optional name.
 */
package app.requisition

import java.io.Serializable

class Approver(var level:Int = 0
               , var name : String? = null
):Serializable{
}
