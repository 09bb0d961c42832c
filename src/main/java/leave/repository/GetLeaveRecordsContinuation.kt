/*
 * Suspending extension that passes its four arguments, in the same order, to doGetLeaveRecords and
 * returns its result.
 */
package leave.repository

import com.obladex.hcmv3.leave.data.network.LeaveAPIInterface

suspend fun LeaveAPIInterface.getLeaveRecords(tenantId:Int,empHrsId:Int,includeAdjustments: Boolean, fiscalYearIds: String) =
    doGetLeaveRecords(tenantId,empHrsId,includeAdjustments,fiscalYearIds)
