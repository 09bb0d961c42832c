/*
 * Serializable record holding a row id, position, label and description.
 */
package app.requisition

import java.io.Serializable

class TravelRecord
(
    val rowId: Int,
    val position:Int,
    val label : String,
    val description: String
    ) : Serializable
