/*
 * Wraps each AppAPIInterface endpoint the dashboard needs in a suspending call run through the
 * inherited apiRequest, so every response gets the same SafeApiRequest handling; the class holds
 * only the api reference.
 */
package app.dashboard

import com.google.gson.JsonObject
import com.obladex.hcmv3.data.network.AppAPIInterface
import app.network.SafeApiRequest

class DashboardRepository(private val api: AppAPIInterface) : SafeApiRequest(){

    suspend fun getProfile() = apiRequest { api.doGetProfile() }

    suspend fun saveTimeInOut(timeInOutPushing: JsonObject) = apiRequest { api.doSaveTimeInOut(timeInOutPushing) }

    suspend fun getInitialDetails(initialRequest : JsonObject) = apiRequest { api.doGetInitialDetails(initialRequest) }

    suspend fun saveRegistrationToken(initialRequest : JsonObject) = apiRequest { api.doSaveRegistrationToken(initialRequest) }

    suspend fun getShift(shiftId : String) = apiRequest { api.doGetShift(shiftId) }

    suspend fun getPerformanceStatus() = apiRequest { api.doGetPerformanceStatus() }

    suspend fun getLeaveAllocationTypes(employeeId: Int) = apiRequest { api.doGetLeaveAllocationTypes(employeeId) }

    /**
     * The deviceId is a fixed comma-separated list built inside the request block rather than
     * taken from the caller, so every call sends the same value.
     */
    suspend fun getNotificationsCount() = apiRequest {
        val deviceId =
            "20,21,22,24,25,44,45,46,106,107,192,147,202,687"
        api.doGetNotificationsCount(
            deviceId
        )

    }
    suspend fun getTimeLine(requestInfoId: Int) = apiRequest { api.doGetTimeline(requestInfoId) }

    suspend fun pushDeRegister(requestInfoId: JsonObject) = apiRequest { api.doPushDeRegister(requestInfoId) }

    /**
     * The platform argument is fixed to "android"; only the device value comes from the caller.
     */
    suspend fun getAppUpdateStatus(device: String) = apiRequest { api.doGetAppUpdateStatus("android", device) }

    /**
     * The second argument is always false here, so callers cannot change it.
     */
    suspend fun getWhoElseLeaves(managerId: String)= apiRequest { api.doGetWhoElseLeaves(managerId, false) }

}
