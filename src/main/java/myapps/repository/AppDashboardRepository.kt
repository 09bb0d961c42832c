/*
 * Exposes the dashboard list request of AppDashboardAPIInterface, run through the apiRequest
 * helper inherited from SafeApiRequest.
 */
package myapps.repository

import app.network.SafeApiRequest
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import com.obladex.hcmv3.common.data.network.responses.DefultArrayResponse
import com.obladex.hcmv3.myapps.data.network.AppDashboardAPIInterface

class AppDashboardRepository(private val api: AppDashboardAPIInterface): SafeApiRequest() {

    @Throws(DataReadException::class, DataWriteException::class, ContentException::class)
    suspend fun getAppDashboardList(): DefultArrayResponse {
        return apiRequest { api.doGetAppDashboardList() }
    }
}
