/*
 * Serializable value pairing a request id with employee name, status and remarks.
 */
package app.requisition

import java.io.Serializable

data class RequestSummary(
    val employeeName: String,
    val status: String,
    val requestId: Int,
    val remarks: String
): Serializable
