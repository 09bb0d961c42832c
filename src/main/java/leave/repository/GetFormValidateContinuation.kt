/*
 * Suspending LeaveAPIInterface extension that forwards its five arguments unchanged to
 * doGetFormValidate and returns that call's result.
 */
package leave.repository

import com.obladex.hcmv3.leave.data.network.LeaveAPIInterface

suspend fun LeaveAPIInterface.getFormValidate(
    queryParams: Map<String, String>,
    tenantId: Int,
    empHrsId: Int,
    targetLeaveId: Int,
    accessType: Int
) = doGetFormValidate(queryParams, tenantId, empHrsId, targetLeaveId, accessType)
