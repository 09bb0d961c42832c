/*
 * Suspending LeaveAPIInterface extension that forwards its three arguments, in order, to
 * doGetCancelLeaveApprovers and returns whatever that call gives back.
 */
package leave.repository

import com.obladex.hcmv3.leave.data.network.LeaveAPIInterface

suspend fun LeaveAPIInterface.getCancelLeaveApprovers(
    queryParams: Map<String, String>,
    tenantId: Int,
    includeAddApprover: Int,
) = doGetCancelLeaveApprovers(queryParams, tenantId, includeAddApprover)
