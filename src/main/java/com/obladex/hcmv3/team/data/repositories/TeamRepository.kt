package com.obladex.hcmv3.team.data.repositories

import app.network.SafeApiRequest
import com.obladex.hcmv3.common.data.network.responses.DefultArrayResponse
import com.obladex.hcmv3.common.data.network.responses.DefultObjectResponse
import com.obladex.hcmv3.team.data.network.TeamAPIInterface

/**
 * Wraps the team endpoints of TeamAPIInterface.
 */
class TeamRepository(
    private val api: TeamAPIInterface
): SafeApiRequest(){

    /**
     * Each call suspends, so it must run inside a coroutine.
     */
    suspend fun getTeamMembers(): DefultArrayResponse {
        return apiRequest { api.doGetTeamMembers() }
    }
    suspend fun getTeamProfile(employeeId: String): DefultObjectResponse{
        return apiRequest { api.doGetTeamProfile(employeeId) }
    }
    suspend fun fetchProfileById(employeeCode: Int) = apiRequest { api.doGetThingsToDoProfile(employeeCode) }
    suspend fun fetchAttendance(date: String) = apiRequest { api.doGetTeamAttendanceItemsList(date) }
    /** The role rights of the team module (object 26), as the team screen reads them. */
    suspend fun getMobileRoleRights() = apiRequest { api.doGetMobileRoleRights("26") }
}
