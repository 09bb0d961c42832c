/*
 * Serializable value holding a request's id, type and detail reference.
 */
package app.requisition

import java.io.Serializable

data class RequestRef(
    val detailRef: Int,
    val requestId: String,
    val requestType: String
): Serializable
