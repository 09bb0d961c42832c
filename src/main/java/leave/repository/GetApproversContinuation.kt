/*
 * Suspending LeaveAPIInterface extension that passes its three arguments unchanged to
 * doGetApprovers and returns that result.
 */
package leave.repository

import com.obladex.hcmv3.leave.data.network.LeaveAPIInterface

suspend fun LeaveAPIInterface.getApprovers(queryParams: Map<String, String>, tenantId: Int, approverLevel: Int) =
    doGetApprovers(queryParams, tenantId, approverLevel)
