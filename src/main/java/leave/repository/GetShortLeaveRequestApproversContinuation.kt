/*
 * Suspending extension that forwards its three arguments, in order, to
 * doGetShortLeaveRequestApprovers and returns that result.
 */
package leave.repository

import com.obladex.hcmv3.leave.data.network.LeaveAPIInterface

suspend fun LeaveAPIInterface.getShortLeaveRequestApprovers(queryParams: Map<String, String>,tenantId: Int,approverLevel:Int) =
    doGetShortLeaveRequestApprovers(queryParams,tenantId,approverLevel)
