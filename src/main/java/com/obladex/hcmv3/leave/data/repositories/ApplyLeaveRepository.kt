/*
 * Wraps each leave-related call of LeaveAPIInterface in a suspend function that forwards its
 * arguments and hands the call, as a lambda, to the inherited apiRequest, returning whatever that
 * yields. No state is kept between calls and nothing is validated or converted here, so date
 * strings, codes and header maps reach the interface exactly as callers build them. The
 * cancel-leave methods repeat the validate, workflow, approver and save sequence of the apply side
 * through separate interface methods.
 */
package com.obladex.hcmv3.leave.data.repositories

import com.google.gson.JsonObject
import app.network.SafeApiRequest
import com.obladex.hcmv3.common.data.network.responses.DataNullResponse
import com.obladex.hcmv3.common.data.network.responses.DefultArrayResponse
import com.obladex.hcmv3.common.data.network.responses.DefultObjectResponse
import com.obladex.hcmv3.leave.data.network.LeaveAPIInterface

/**
 * The injected api is the only dependency, so replacing it changes the result of every method
 * below.
 */
class ApplyLeaveRepository(
    private val api: LeaveAPIInterface
) : SafeApiRequest() {
    suspend fun getLeaveTypes(year: Int): DefultArrayResponse {
        return apiRequest { api.doGetLeaveTypes(year) }
    }

    suspend fun getLeaveReasonTypes(leaveType: Int): DefultArrayResponse {
        return apiRequest { api.doGetLeaveReasonTypes(leaveType) }
    }

    /**
     * The three Boolean flags are forwarded positionally as starting-half, ending-half,
     * starting-second-half, so reordering them here alone would mix them up without any type
     * error.
     */
    suspend fun calculateLeaveDays(
        selectedLeaveTypeCode: Int,
        selectedLeaveReasonTypeCode: Int,
        startDate: String,
        endDate: String,
        isStartingHalf: Boolean,
        isEndingHalf: Boolean,
        isStartingSecondHalf: Boolean
    ): DefultObjectResponse {
        return apiRequest {
            api.doCalculateLeaveDays(
                selectedLeaveTypeCode,
                selectedLeaveReasonTypeCode,
                startDate,
                endDate,
                isStartingHalf,
                isEndingHalf,
                isStartingSecondHalf
            )
        }
    }

    /**
     * Strings are passed unparsed, with the start split into fromDate and fromTime and the end
     * into toDate and toTime, alongside a separate leaveDate.
     */
    suspend fun calculateLeaveHours(
        leaveDate: String,
        fromDate: String,
        fromTime: String,
        toDate: String,
        toTime: String
    ): DefultObjectResponse {
        return apiRequest { api.doCalculateLeaveHours(leaveDate, fromDate, fromTime, toDate, toTime) }
    }

    suspend fun getCoveringPersons(searchFields: String, searchText: String): DefultArrayResponse {
        return apiRequest { api.doGetCoveringPersons(searchFields, searchText) }
    }

    suspend fun validateRequest(formData: JsonObject): DataNullResponse {
        return apiRequest { api.doValidateRequest(formData) }
    }

    /**
     * Caller-built headers go through untouched with the four integer arguments;
     * getCancelLeaveFormValidate takes the same arguments but calls a different interface method.
     */
    suspend fun getFormValidate(
        headers: Map<String, String>,
        moduleId: Int,
        objectId: Int,
        modelType: Int,
        actionType: Int
    ): DefultObjectResponse {
        return apiRequest {
            api.doGetFormValidate(headers,
                moduleId,
                objectId,
                modelType,
                actionType)
        }
    }

    /**
     * The result is typed Any, so callers must inspect or cast it themselves, as with
     * saveWorkflowRequest, saveCancelLeaveWorkflowRequest and cancelLeaveRecords.
     */
    suspend fun saveLeave(saveObject: JsonObject): Any {
        return apiRequest { api.doSaveLeaveRequest(saveObject) }
    }

    /**
     * The allowOverrideWorkflows flag is forwarded unchanged; getApprovers takes its own
     * workflowId and levelId, and nothing in this class links it to this call's result.
     */
    suspend fun getWorkflows(
        headers: Map<String, String>,
        moduleId: Int,
        objectId: Int,
        modelType: Int,
        allowOverrideWorkflows: Boolean
    ): DefultArrayResponse {
        return apiRequest {
            api.doGetWorkflows(
                headers,
                moduleId,
                objectId,
                modelType,
                allowOverrideWorkflows
            )
        }
    }

    suspend fun getApprovers(headers: Map<String, String>, workflowId: Int, levelId: Int): DefultArrayResponse {
        return apiRequest {
            api.doGetApprovers(
                headers,
                workflowId,
                levelId
            )
        }
    }

    suspend fun saveWorkflowRequest(jsonData: JsonObject): Any {
        return apiRequest { api.doSaveWorkflowRequest(jsonData) }
    }

    suspend fun fileUpload(jsonData: JsonObject): DefultObjectResponse {
        return apiRequest { api.doFileUpload(jsonData) }
    }

    suspend fun getWhoElseLeaves(startDate: String, endDate: String): DefultObjectResponse {
        return apiRequest {
            api.doGetWhoElseLeaves(
                startDate,
                endDate
            )
        }
    }

    /**
     * Both viewType and orgLevels are forwarded as is alongside year and month.
     */
    suspend fun getLeaveRecords(year: Int,month:Int,viewType:Boolean,orgLevels:String): DefultArrayResponse {
        return apiRequest { api.doGetLeaveRecords(year,month,viewType,orgLevels) }
    }

    suspend fun getLeaveAllocationTypes(year: Int): DefultArrayResponse {
        return apiRequest { api.doGetLeaveAllocationTypes(year) }
    }

    suspend fun getLeaveHistory(year: Int, leaveType: Int): DefultObjectResponse {
        return apiRequest { api.doGetLeaveHistory(year, leaveType) }
    }

    suspend fun getTeamLeaveSummary(year: Int, month: Int): DefultArrayResponse {
        return apiRequest { api.doGetTeamLeaveSummary(year, month) }
    }

    /**
     * Arguments reach the interface as empID then year, the reverse of this method's parameter
     * order, so positional callers here pass year first.
     */
    suspend fun getTeamLeaveAllocationTypes(year: Int, empID: Int): DefultArrayResponse {
        return apiRequest { api.doGetTeamLeaveAllocationTypes(empID, year) }
    }

    /**
     * Unlike getTeamLeaveAllocationTypes, empID comes first in both this signature and the
     * interface call.
     */
    suspend fun getTeamLeaveHistory(empID: Int, year: Int, leaveType: Int): DefultObjectResponse {
        return apiRequest { api.doGetTeamLeaveHistory(empID, year, leaveType) }
    }

    suspend fun getCancelLeaveTypes(year: Int): DefultArrayResponse {
        return apiRequest { api.doGetCancelLeaveTypes(year) }
    }

    suspend fun getCancelLeaveRecords(year: Int, leaveTypeCode: Int, type: String): DefultArrayResponse {
        return apiRequest { api.doGetCancelLeaveRecords(year, leaveTypeCode, type) }
    }

    suspend fun getCancelLeaveFormValidate(
        headers: Map<String, String>,
        moduleId: Int,
        objectId: Int,
        modelType: Int,
        actionType: Int
    ): DefultObjectResponse {
        return apiRequest {
            api.doGetCancelLeaveFormValidate(headers,
                moduleId,
                objectId,
                modelType,
                actionType)
        }
    }

    /**
     * Takes the same arguments as getWorkflows but calls the cancel-leave workflow method of the
     * interface.
     */
    suspend fun getCancelLeaveWorkflows(
        headers: Map<String, String>,
        moduleId: Int,
        objectId: Int,
        modelType: Int,
        allowOverrideWorkflows: Boolean
    ): DefultArrayResponse {
        return apiRequest {
            api.doGetCancelLeaveWorkflows(
                headers,
                moduleId,
                objectId,
                modelType,
                allowOverrideWorkflows
            )
        }
    }

    suspend fun getCancelLeaveApprovers(
        headers: Map<String, String>,
        workflowId: Int,
        levelId: Int
    ): DefultArrayResponse {
        return apiRequest {
            api.doGetCancelLeaveApprovers(
                headers,
                workflowId,
                levelId
            )
        }
    }

    suspend fun saveCancelLeaveWorkflowRequest(jsonData: JsonObject): Any {
        return apiRequest { api.doSaveCancelLeaveWorkflowRequest(jsonData) }
    }

    /**
     * Omitting the optional arguments sends leaveEntryCode 0 and baseType null, so
     * cancelLeaveRecords(42) forwards (42, 0, null).
     */
    suspend fun cancelLeaveRecords(requestID: Int, leaveEntryCode: Int = 0, baseType: String? = null): Any {
        return apiRequest { api.doCancelLeaveRecordsRequest(requestID, leaveEntryCode, baseType) }
    }

}
