/*
 * Exposes time-sheet, post-overtime, time-change-request, time-detail and prior-overtime-request
 * calls as suspend functions. Each method wraps one TimeSheetApiInterface call in apiRequest from
 * SafeApiRequest and passes its arguments through unchanged. The injected api is the only state.
 */
package com.obladex.hcmv3.attendance.data.repositories

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.obladex.hcmv3.attendance.data.network.TimeSheetApiInterface
import app.network.SafeApiRequest
import com.obladex.hcmv3.common.data.network.responses.DataNullResponse
import com.obladex.hcmv3.common.data.network.responses.DefultArrayResponse
import com.obladex.hcmv3.common.data.network.responses.DefultObjectResponse

/**
 * The api dependency comes in through the constructor, so callers choose which
 * TimeSheetApiInterface implementation is used.
 */
class TimeSheetRepository(
    private val api: TimeSheetApiInterface
) : SafeApiRequest() {

    /**
     * Both arguments are Int and are passed by position, so swapping them would compile but query
     * a different period.
     */
    suspend fun getTimeSheetItems(leaveYear: Int,leaveMonth: Int): DefultArrayResponse {
        return apiRequest { api.doGetTimeSheetItems(leaveYear,leaveMonth) }
    }

    suspend fun getPostOts(year: Int,month: Int): DefultArrayResponse {
        return apiRequest { api.doGetPostOTs(year,month) }
    }

    /**
     * The caller-built JsonArray is sent as is; this method does not inspect it.
     */
    suspend fun submitPostOT(formData : JsonArray): DataNullResponse {
        return apiRequest { api.doSubmitPostOt(formData) }
    }

    /**
     * The four Int identifiers share one type, so their order must match the interface declaration
     * exactly.
     */
    suspend fun getTimeChangeRequestFormValidate(headers: Map<String, String>,moduleId: Int,objectId: Int,modelType: Int,actionType: Int): DefultObjectResponse {
        return apiRequest { api.timeChangeRequestFormValidate(headers,moduleId,objectId,modelType,actionType) }
    }

    // Workflow API
    suspend fun getTimeChangeRequestWorkflows(headers: Map<String, String>,moduleId: Int,objectId: Int,modelType: Int,allowOverrideWorkflows: Boolean): DefultArrayResponse {
        return apiRequest { api.doGetTimeChangeRequestWorkflows(headers,moduleId,objectId,modelType,allowOverrideWorkflows) }
    }

    suspend fun getTimeChangeRequestApprovers(headers: Map<String, String>,workflowId: Int, levelId: Int): DefultArrayResponse {
        return apiRequest { api.doGetTimeChangeRequestApprovers(headers,workflowId,levelId) }
    }

    /**
     * The declared return type is Any, so callers must inspect or cast the result themselves.
     */
    suspend fun saveTimeChangeRequestWorkflowRequest(jsonData : JsonObject): Any {
        return apiRequest { api.doSaveTimeChangeRequestWorkflowRequest(jsonData) }
    }

    // ---------------------------------------------Time Detail------------------------------
    suspend fun getTimeDetailData(fromDate: String): DefultObjectResponse {
        // fromDate is passed as a raw String without parsing, so its format is whatever the
        // interface expects.
        return apiRequest { api.doGetTimeDetailData(fromDate) }
    }

    //--------------------------------- Prior Over Time Request -----------------------------------
    // FormValidate API
    suspend fun getPriorOverTimeRequestFormValidate(headers: Map<String, String>,moduleId: Int,objectId: Int,modelType: Int,actionType: Int): DefultObjectResponse {
        // Same parameter shape as the time-change form-validate call, routed to the prior-overtime
        // endpoint.
        return apiRequest { api.priorOverTimeRequestFormValidate(headers,moduleId,objectId,modelType,actionType) }
    }

    // Workflow API
    suspend fun getPriorOverTimeRequestWorkflows(headers: Map<String, String>,moduleId: Int,objectId: Int,modelType: Int,allowOverrideWorkflows: Boolean): DefultArrayResponse {
        return apiRequest { api.doGetPriorOverTimeRequestWorkflows(headers,moduleId,objectId,modelType,allowOverrideWorkflows) }
    }

    suspend fun getPriorOverTimeRequestApprovers(headers: Map<String, String>,workflowId: Int, levelId: Int): DefultArrayResponse {
        return apiRequest { api.doGetPriorOverTimeRequestApprovers(headers,workflowId,levelId) }
    }

    suspend fun savePriorOverTimeRequestWorkflowRequest(jsonData : JsonObject): Any {
        // As with the time-change save, the result is typed Any.
        return apiRequest { api.doSavePriorOverTimeRequestWorkflowRequest(jsonData) }
    }

}
