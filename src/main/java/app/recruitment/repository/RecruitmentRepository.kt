/*
 * Exposes recruitment server calls as suspend functions, so callers must invoke them from a
 * coroutine. Each method wraps its call in apiRequest, inherited from SafeApiRequest. Inside that
 * call, it either forwards its arguments to the injected RecruitmentAPIInterface or builds a
 * helper object with this instance. The class keeps no state of its own beyond api, so the calls
 * do not depend on one another or on call order.
 */
package app.recruitment.repository

import com.google.gson.JsonObject
import app.network.SafeApiRequest
import com.obladex.hcmv3.common.data.network.responses.DataIntResponse
import com.obladex.hcmv3.common.data.network.responses.DefultArrayResponse
import com.obladex.hcmv3.common.data.network.responses.DefultObjectResponse
import com.obladex.hcmv3.recruitment.data.network.RecruitmentAPIInterface

/**
 * Each method returns whatever apiRequest produces for its block; some declare the response type
 * and the rest leave it inferred.
 */
class RecruitmentRepository(val api: RecruitmentAPIInterface) : SafeApiRequest() {

    suspend fun getDesignations(searchName: String): DefultArrayResponse = apiRequest { api.doGetDesignation(searchName) }
    suspend fun getJobDescription(searchName: String): DefultArrayResponse = apiRequest { api.doGetJobDescription(searchName) }

    /**
     * Unlike the plain lookups, this builds a RecruitmentPositionsCoroutine with active fixed to
     * false, so the caller controls only the search text.
     */
    suspend fun getRecruitmentDetails(searchText: String) = apiRequest { RecruitmentPositionsCoroutine(this, active = false, searchText = searchText) }
    suspend fun getPositionsValidate(requisitionId: String) = apiRequest { api.doGetPositionsValidate(requisitionId) }
    /**
     * Takes the requisition ID as an Int, whereas getPositionsValidate takes it as a String.
     */
    suspend fun getReplaceEmp(requisitionId: Int): DefultArrayResponse = apiRequest { api.doGetReplaceEmp(requisitionId) }

    suspend fun searchRequisitions(searchText: String,
                               isOpenApprovalOnly: Boolean,
                               filterFrom: String,
                               filterTo: String) = apiRequest {
    // The flag and both filter bounds are forwarded from the caller, while the fourth argument is
    // always an empty string.
    SearchReplaceEmpCoroutine(
        this,
        searchText!!,
        isOpenApprovalOnly!!,
        filterFrom!!,
        "",
        filterTo!!) }

    /**
     * The caller's process ID goes in alongside the form data, and the final argument is always 1.
     */
    suspend fun updateRecruitment(data: Map<String, String>,processID: Int) = apiRequest { RequisitionApproversCoroutine(this,data, processID, 1) }
    /**
     * Takes the same Map<String, String> form data as updateRecruitment but passes fixed numeric
     * and boolean arguments instead of a caller-supplied process ID.
     */
    suspend fun createRecruitment(data: Map<String, String>) = apiRequest { RequisitionWorkflowsCoroutine(this,data, 11, 147, 0, false) }

    suspend fun getReportDes(requisitionPositionId: Int): DefultObjectResponse = apiRequest { api.doGetReportDes(requisitionPositionId) }
    suspend fun getRequisitionData(requisitionPositionId: Int): DefultObjectResponse = apiRequest { api.doGetRequisitionData(requisitionPositionId) }



    suspend fun getOrgLevel(branchID:Int, id:Int): DefultArrayResponse = apiRequest { api.doGetOrgLevel(branchID,id) }
    suspend fun getTags(searchName:String) = apiRequest { api.doGetTags(searchName) }
    suspend fun getEmployeesList(searchName: String) = apiRequest { api.doGetEmployeesList(searchName) }
    suspend fun getRequisitionList(branchID: Int, searchName:String): DefultArrayResponse = apiRequest { api.doGetRequisitionList(branchID,searchName) }
    suspend fun getPositionsValidateData(requisitionID: Int): DefultObjectResponse = apiRequest { api.doGetPositionsValidateData(requisitionID) }
    suspend fun deleteRecruitmentRequisitionRequest(token: Int) = apiRequest { api.doDeleteRecruitmentRequisitionRequest( token) }

    /**
     * From here on, callers build the Gson JsonObject body themselves. Only saveRequisitionRequest
     * declares DataIntResponse; the others declare DefultObjectResponse or leave the type
     * inferred.
     */
    suspend fun saveRecruitmentRequisitionRequestWorkflowRequest(paramsData : JsonObject) = apiRequest { api.doSaveRecruitmentRequisitionRequestWorkflowRequest(paramsData) }
    suspend fun getManPower(paramsData :JsonObject) : DefultObjectResponse = apiRequest { api.doGetManPower(paramsData) }
    suspend fun fileUpload(paramsData :JsonObject) : DefultObjectResponse = apiRequest { api.doFileUpload(paramsData) }
    suspend fun saveRequisitionRequest(paramsData :JsonObject) : DataIntResponse = apiRequest { api.doSaveRequisitionRequest(paramsData) }
}
