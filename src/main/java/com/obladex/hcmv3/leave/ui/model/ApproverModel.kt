/*
 * Holds one approver's code, display name and image URL as a serializable record.
 */
package com.obladex.hcmv3.leave.ui.model

import java.io.Serializable

class ApproverModel(var employeeCode : Int,var displayName : String, var imageUrl : String) : Serializable {
}
