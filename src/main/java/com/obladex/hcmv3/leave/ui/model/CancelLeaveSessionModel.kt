/*
 * Pairs one leave date with a detail ID and a Boolean state for each of its fh and sh parts, all
 * mutable and Java-serializable.
 */
package com.obladex.hcmv3.leave.ui.model

import java.io.Serializable

class CancelLeaveSessionModel(
    fhDetailId: Int,
    shDetailId: Int,
    leaveDate: String,
    fhState: Boolean,
    shState: Boolean
) : Serializable {
    var fhDetailId: Int = fhDetailId
    var shDetailId: Int = shDetailId
    var leaveDate: String = leaveDate
    var fhState: Boolean = fhState
    var shState: Boolean = shState
}
