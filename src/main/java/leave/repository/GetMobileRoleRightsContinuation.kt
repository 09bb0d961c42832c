/*
 * Suspending extension that hands roleName to doGetMobileRoleRights and returns what that call
 * produces.
 */
package leave.repository

import com.obladex.hcmv3.leave.data.network.LeaveAPIInterface

suspend fun LeaveAPIInterface.getMobileRoleRights(roleName: String) =
    doGetMobileRoleRights(roleName)
