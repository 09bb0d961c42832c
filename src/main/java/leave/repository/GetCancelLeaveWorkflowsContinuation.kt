/*
 * Suspending LeaveAPIInterface extension that passes its five arguments, including the
 * commitChange flag, straight to doGetCancelLeaveWorkflows and returns its result.
 */
package leave.repository

import com.obladex.hcmv3.leave.data.network.LeaveAPIInterface

suspend fun LeaveAPIInterface.getCancelLeaveWorkflows(
    queryParams: Map<String, String>,
    tenantId: Int,
    empHrsId: Int,
    accessType: Int,
    commitChange: Boolean
) = doGetCancelLeaveWorkflows(queryParams, tenantId, empHrsId, accessType, commitChange)
