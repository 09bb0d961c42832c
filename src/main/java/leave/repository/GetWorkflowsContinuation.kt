/*
 * Suspending LeaveAPIInterface extension that forwards its five arguments, commitForApi included,
 * to doGetWorkflows and returns that result.
 */
package leave.repository

import com.obladex.hcmv3.leave.data.network.LeaveAPIInterface

suspend fun LeaveAPIInterface.getWorkflows(
    queryParams: Map<String, String>,
    tenantId: Int,
    empHrsId: Int,
    accessType: Int,
    commitForApi: Boolean
) = doGetWorkflows(queryParams, tenantId, empHrsId, accessType, commitForApi)
