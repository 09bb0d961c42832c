/*
 * Holds one travel request's fields in a Serializable data class. typeCode and limit are fixed
 * values declared in the body, so equals, hashCode, copy and toString ignore them.
 */
package app.requisition

import java.io.Serializable

data class TravelRequestItem (
        val requestNumber: Int,
        val statusCode: Int,
        val travelerCount: Int,
        val level: Int,
        val fromCity: String,
        val toCity: String,
        val travelDate: String,
        val purpose: String,
        val remarks: String,
        val approved: Boolean
):Serializable {
    val typeCode: Int = 2
    val limit: Int = 46
}
