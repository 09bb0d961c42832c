/*
 * Serializable travel request record; approval status and revision number may change, other fields
 * are fixed.
 */
package claim.viewmodel

import java.io.Serializable

class TravelRequestDetails(
    var approvalStatus: Int,
    var revisionNumber: Int,
    val travelTypeId: Int,
    val employeeId: Int,
    val fromDate: String?,
    val toDate: String?,
    val requestedDocument: String
) :
    Serializable
