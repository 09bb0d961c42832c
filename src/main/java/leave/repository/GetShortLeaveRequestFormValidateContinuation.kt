/*
 * Suspending LeaveAPIInterface extension that passes its five arguments, in order, to
 * ShortLeaveRequestFormValidate rather than a do-prefixed call, and returns the result.
 */
package leave.repository

import com.obladex.hcmv3.leave.data.network.LeaveAPIInterface

suspend fun LeaveAPIInterface.getShortLeaveRequestFormValidate(
    queryParams: Map<String, String>,
    tenantId: Int,
    empHrsId: Int,
    leaveCategoryId: Int,
    approver1Id: Int
) = ShortLeaveRequestFormValidate(
    queryParams,
    tenantId,
    empHrsId,
    leaveCategoryId,
    approver1Id
)
