/*
 * Fetches dashboard data: menu items, app settings, a face authentication id and mobile face
 * recognition rights. Each suspend method hands one AppAPIInterface call to apiRequest, inherited
 * from SafeApiRequest, and returns its result; no state is kept between calls.
 */
package com.obladex.hcmv3.data.repositories

import app.network.SafeApiRequest
import com.obladex.hcmv3.common.data.network.responses.DefultArrayResponse
import com.obladex.hcmv3.common.data.network.responses.DefultObjectResponse
import com.obladex.hcmv3.data.network.AppAPIInterface

class DashboardRepository(private val api: AppAPIInterface) : SafeApiRequest() {

    suspend fun getMenuItems(): DefultArrayResponse {
        return apiRequest {
            api.doGetAppMenuItems()
        }
    }

    suspend fun getAppSettings(
        key1: String,
        key2: String,
        key3: String,
        key4: String,
        key5: String,
        key6: String,
        key7: String
    ): DefultArrayResponse {
        return apiRequest {
            // The seven keys are forwarded to doGetAppSetting in the order they arrive.
            api.doGetAppSetting(key1, key2, key3, key4, key5, key6, key7)
        }
    }

    suspend fun getFaceAuthId() : DefultObjectResponse {
        return apiRequest {
            api.doGetFaceAuthId()
        }
    }

    suspend fun getMobileFaceRecognitionRights(): DefultObjectResponse{
        return apiRequest {
            api.doGetMobileFaceRecognitionRights()
        }
    }
}
