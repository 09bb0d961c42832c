/*
 * Wraps each team call on TeamAPIInterface in the apiRequest inherited from SafeApiRequest, so
 * coroutine callers get the default array or object response for team members, profiles,
 * attendance and role rights.
 */
package com.obladex.hcmv3.team.data.repositories

import app.network.SafeApiRequest
import com.obladex.hcmv3.common.data.network.responses.DefultArrayResponse
import com.obladex.hcmv3.common.data.network.responses.DefultObjectResponse
import com.obladex.hcmv3.team.data.network.TeamAPIInterface

class TeamRepository(
    private val api: TeamAPIInterface
): SafeApiRequest(){

    suspend fun getTeamMembers(): DefultArrayResponse {
        return apiRequest { api.doGetTeamMembers() }
    }
    suspend fun getTeamProfile(employeeId: String): DefultObjectResponse{
        return apiRequest { api.doGetTeamProfile(employeeId) }
    }
    suspend fun fetchProfileById(employeeCode: Int): DefultObjectResponse {
        return apiRequest { api.doGetThingsToDoProfile(employeeCode) }
    }
    suspend fun fetchAttendance(date: String): DefultArrayResponse {
        return apiRequest { api.doGetTeamAttendanceItemsList(date) }
    }
    suspend fun getMobileRoleRights(): DefultArrayResponse {
        // The role-rights request always sends the same fixed argument; callers cannot choose it.
        return apiRequest { api.doGetMobileRoleRights("26") }
    }
}
