package app.requeststatus

import java.io.Serializable

/**
 * One row of /workflow/requeststatus: typeId is the object id (192 reimbursement, 202 travel),
 * categoryId the module id, details the request's form JSON, requestNo and refNumber the
 * requestedBy and requestedFor texts.
 */
class ReimbursementItem(
    val requestId: Int,
    val typeId: Int,
    val categoryId: Int,
    val levelId: Int,
    val requestDate: String,
    val status: String,
    val details: String,
    val empCode: Int,
    val objectName: String,
    val requestNo: String,
    val refNumber: String
) : Serializable
