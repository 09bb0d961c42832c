/*
 * Carries one reimbursement request as mutable properties, each initialized from the same-named
 * constructor parameter. As every property is an Int, String or Boolean, default Java
 * serialization handles the whole object without custom hooks.
 */
package com.obladex.hcmv3.thingstodo.ui.model

import java.io.Serializable

class ReimbursementRequestItemModel(
    requestId: Int,
    requestQDetailId: Int,
    requestedDate: String,
    displayName: String,
    employeeCode: Int,
    requestForm: String,
    moduleId: Int,
    ObjectId: Int,
    nextLevelApprovers: String,
    skipped: Boolean,
    levelAfterSkipped: Int,
    imageUrl: String
) : Serializable {
    var requestId = requestId
    var requestQDetailId = requestQDetailId
    var requestedDate = requestedDate
    var displayName = displayName
    var employeeCode = employeeCode
    var requestForm = requestForm
    var moduleId = moduleId
    var ObjectId = ObjectId
    var nextLevelApprovers = nextLevelApprovers
    var skipped = skipped
    var levelAfterSkipped = levelAfterSkipped
    var imageUrl = imageUrl

}
