/*
 * Forwards claim-scanning and reimbursement calls to two API interfaces and returns their results.
 * Each suspend method wraps exactly one interface call inside a request helper inherited from
 * SafeApiRequest, so callers get the helper's output rather than a raw response. The
 * form-recognition calls go to apiCommon with caller-supplied url and headers, while the
 * reimbursement calls go to api. The class holds no state beyond the two interfaces, so it imposes
 * no call order.
 */
package com.obladex.hcmv3.claim.data.repositories

import com.google.gson.JsonObject
import com.obladex.hcmv3.claim.data.network.ScanAPIInterface
import com.obladex.hcmv3.claim.data.network.ScanCommonAPIInterface
import com.obladex.hcmv3.claim.data.network.responses.FormRecognizeAnalyzerResponse
import app.network.SafeApiRequest
import com.obladex.hcmv3.common.data.network.responses.DefultArrayResponse
import com.obladex.hcmv3.common.data.network.responses.DefultObjectResponse
import okhttp3.RequestBody

class ScanRepository(private val api: ScanAPIInterface, private val apiCommon: ScanCommonAPIInterface) : SafeApiRequest() {

    /**
     *  requests section
     */
    suspend fun scanFormRecognizer(
        url: String,
        headers: Map<String, String?>,
        include: Boolean,
        photo: RequestBody
    ): String {
        // Unlike the other methods, this goes through apiHeadderRequest and returns a String
        // rather than a response object. The cast only changes the map's static type, so entries
        // are passed on as they are.
        return apiHeadderRequest { apiCommon.doFormRecognizer(url, headers as Map<String, String>, include, photo) }
    }

    suspend fun scanFormRecognizeAnalyzer(
        url: String,
        headers: Map<String, String?>
    ): FormRecognizeAnalyzerResponse {
        // Like scanFormRecognizer, this takes its endpoint and headers from the caller rather than
        // relying on fixed routes in the interface.
        return apiRequest { apiCommon.doFormRecognizeAnalyzer(url, headers as Map<String, String>) }
    }

    suspend fun getReimbursementPeriods(): DefultArrayResponse =
        apiRequest { api.doGetReimbursementPeriods() }
    suspend fun getReimbursementsTypes(): DefultArrayResponse =
        apiRequest { api.doGetReimbursementsTypes("O") }
    suspend fun getCurrencies(): DefultArrayResponse =
        apiRequest { api.doGetCurrencies() }
    suspend fun fileUpload(saveObject: JsonObject): DefultObjectResponse =
        apiRequest { api.doFileUploadRequest(saveObject) }
    suspend fun fetchReimbursementItems(reimbursementId: Int, multiple: Boolean): DefultArrayResponse =
        apiRequest { api.doGetReimbursementItems(reimbursementId,multiple) }
    /**
     * The return type is inferred from apiRequest and the interface method, not declared here.
     */
    suspend fun saveOtherItem(saveObject: JsonObject) =
        apiRequest { api.doSaveOtherItemRequest(saveObject) }
    suspend fun deleteClaimItems(reimburshmentOtherId: Int) =
        apiRequest { api.doDeleteClaimItemsRequest(reimburshmentOtherId) }
    suspend fun getReimbursementRequestFormValidate(
            headers: Map<String, String?>,
            moduleId: Int,
            objectId: Int,
            modelType: Int,
            actionType: Int
    ): DefultObjectResponse =
            apiRequest { api.doGetReimbursementRequestFormValidate(headers as Map<String, String>,moduleId, objectId,modelType,actionType) }

    suspend fun getReimbursementRequestWorkflows(
            headers: Map<String, String?>,
            moduleId: Int,
            objectId: Int,
            modelType: Int,
            allowOverrideWorkflows: Boolean
    ): DefultArrayResponse =
            apiRequest { api.doGetReimbursementRequestWorkflows(headers as Map<String, String>, moduleId, objectId, modelType, allowOverrideWorkflows) }

    suspend fun getReimbursementRequestApprovers(
            headers: Map<String, String?>,
            workflowId: Int,
            levelId: Int
    ): DefultArrayResponse =
            apiRequest { api.doGetReimbursementRequestApprovers(headers as Map<String, String>, workflowId, levelId) }

    suspend fun saveReimbursementRequestWorkflowRequest(jsonData:JsonObject) =
            apiRequest { api.doSaveReimbursementRequestWorkflowRequest(jsonData) }

}
