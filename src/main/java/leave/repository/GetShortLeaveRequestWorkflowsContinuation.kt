/*
 * Suspending LeaveAPIInterface extension that forwards its five arguments, including the
 * includeApprovers flag, in order to doGetShortLeaveRequestWorkflows and returns its result.
 */
package leave.repository

import com.obladex.hcmv3.leave.data.network.LeaveAPIInterface

suspend fun LeaveAPIInterface.getShortLeaveRequestWorkflows(
    queryParams: Map<String, String>,
    tenantId: Int,
    empHrsId: Int,
    leaveCategoryId: Int,
    includeApprovers: Boolean
) = doGetShortLeaveRequestWorkflows(
    queryParams,
    tenantId,
    empHrsId,
    leaveCategoryId,
    includeApprovers
)
