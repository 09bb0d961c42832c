/*
 * Suspending LeaveAPIInterface extension that hands its five arguments, in the same order, to
 * doGetCancelLeaveFormValidate and returns that result.
 */
package leave.repository

import com.obladex.hcmv3.leave.data.network.LeaveAPIInterface

suspend fun LeaveAPIInterface.getCancelLeaveFormValidate(
    queryParams: Map<String, String>,
    tenantId: Int,
    empHrsId: Int,
    targetLeaveId: Int,
    accessType: Int
) = doGetCancelLeaveFormValidate(
    queryParams,
    tenantId,
    empHrsId,
    targetLeaveId,
    accessType
)
