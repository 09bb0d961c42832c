/*
 * Suspending extension that forwards both date strings to doGetCoveringPersons and returns its
 * result.
 */
package leave.repository

import com.obladex.hcmv3.leave.data.network.LeaveAPIInterface

suspend fun LeaveAPIInterface.getCoveringPersons(leaveFrom: String, leaveTill:String) =
    doGetCoveringPersons(leaveFrom,leaveTill)
