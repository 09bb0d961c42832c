/*
 * Serializable record of an approver's employee code, display name and image URL.
 */
package com.obladex.hcmv3.attendance.ui.model

import java.io.Serializable

class ApproverModel (
    var employeeCode: Int,
    var displayName: String,
    var imageUrl: String
) : Serializable
