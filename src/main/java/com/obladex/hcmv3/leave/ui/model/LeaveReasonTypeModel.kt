/*
 * Mutable, Serializable pairing of a leave reason's name with its integer code.
 */
package com.obladex.hcmv3.leave.ui.model

import java.io.Serializable

class LeaveReasonTypeModel(var leaveReasonTypeName : String, var leaveReasonCode : Int): Serializable
