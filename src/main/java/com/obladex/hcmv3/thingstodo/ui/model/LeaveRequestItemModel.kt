/*
 * Serializable record of one leave request: its request IDs, the requester's name, code and image,
 * module and object IDs, next approvers and skip state.
 */
package com.obladex.hcmv3.thingstodo.ui.model

import java.io.Serializable

class LeaveRequestItemModel (
    var requestId: Int,
    var requestQDetailId: Int,
    var requestedDate: String,
    var displayName: String,
    var employeeCode: Int,
    var requestForm: String,
    var moduleId: Int,
    var ObjectId: Int,
    var nextLevelApprovers: String,
    var skipped: Boolean,
    var levelAfterSkipped: Int,
    var imageUrl: String
    ) : Serializable
