/*
 * Wraps each call on the leave API interface in apiRequest, which comes from SafeApiRequest, so
 * callers get whatever that helper returns instead of the raw API response. The injected interface
 * is the only state, and no method needs another to run first. Most methods pass their arguments
 * straight through. A few add literal arguments, swap arguments or drop them, as noted at each
 * method.
 */
package leave.repository

import app.network.SafeApiRequest
import com.obladex.hcmv3.leave.data.network.LeaveAPIInterface
import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * Every method is a suspend function, so it can only be called from a coroutine or from another
 * suspend function.
 */
class ApplyLeaveRepository(
    private val api: LeaveAPIInterface
) : SafeApiRequest() {

    /**
     * Always sends the string "39", and the caller cannot choose another value.
     */
    suspend fun getLeaveSettings() = apiRequest { api.doGetMobileRoleRights("39") }
    suspend fun getLeaveRecords(year: Int, month: Int, viewMyLeave: Boolean, orgLevels: String) = apiRequest { api.getLeaveRecords(year, month, viewMyLeave, orgLevels) }
    suspend fun getDefaultYear()= apiRequest { api.doGetDefaultYear() }
    suspend fun getLeaveTypes(year: Int) = apiRequest { api.doGetLeaveTypes(year) }
    suspend fun getLieuLeaveDays(year: Int) = apiRequest { api.doGetLieuLeaveDays(year) }
    /**
     * Calls the day-off endpoint with only the year, despite the short-leave name.
     */
    suspend fun getShortLeaveDays(year: Int) = apiRequest { api.doGetDayOffLeaveDays(year) }
    suspend fun getClinicalLeaveTypes(year: Int) = apiRequest { api.doGetClinicalTypes(year) }
    suspend fun getLeaveReasonType(year: Int) = apiRequest { api.doGetLeaveReasonTypes(year) }
    suspend fun getCancelLeaveTypes(year: Int) = apiRequest { api.doGetCancelLeaveTypes(year) }
    suspend fun getLeaveAllocationTypes(year: Int) = apiRequest { api.doGetLeaveAllocationTypes(year) }

    // The API receives the two values in reverse order.
    suspend fun getTeamLeaveAllocationTypes(year: Int,month: Int)= apiRequest { api.doGetTeamLeaveAllocationTypes(month,year) }
    /**
     * Unlike getTeamLeaveAllocationTypes just above, year and month reach the API in the order
     * they are received.
     */
    suspend fun getTeamLeaveHistory(year: Int,month: Int,employeeId: Int)= apiRequest { api.doGetTeamLeaveHistory(year,month,employeeId) }
    suspend fun getWhoElseLeaves(leaveStartDate: String, leaveEndDate: String) = apiRequest { api.doGetWhoElseLeaves(leaveStartDate, leaveEndDate) }
    suspend fun getLeaveHistory(year: Int, leaveId: Int) = apiRequest { api.doGetLeaveHistory(year, leaveId) }
    /** The team's leave in one month: the interface declares only the year and the month, so isAllMonth and employeeCode are not sent. */
    suspend fun getTeamLeaveSummary(leaveYearId: Int, monthId: Int, isAllMonth: Boolean, employeeCode: String) = apiRequest { api.doGetTeamLeaveSummary(leaveYearId, monthId) }
    /**
     * These three save and upload methods forward the caller's JsonObject unchanged, and nothing
     * here checks its fields.
     */
    suspend fun saveLeave(leaveRequestModel: JsonObject) = apiRequest { api.doSaveLeaveRequest(leaveRequestModel) }
    suspend fun saveWorkflowRequest(workflowApprovalRequest: JsonObject) = apiRequest { api.doSaveWorkflowRequest(workflowApprovalRequest) }
    suspend fun fileUpload(fileRequest: JsonObject) = apiRequest { api.doFileUpload(fileRequest) }

    /**
     * These three queries differ only in endpoint. Each sends the filter map and page number with
     * a fixed third argument of 1 that callers cannot change.
     */
    suspend fun getFilteredLeaves(filters: Map<String, String>, pageNumber: Int) = apiRequest { api.doGetApprovers(filters, pageNumber, 1) }
    suspend fun getFilteredRequests(filters: Map<String, String>, pageNumber: Int) = apiRequest { api.doGetCancelLeaveApprovers(filters, pageNumber, 1) }
    suspend fun getFilteredTeamLeaves(filters: Map<String, String>, pageNumber: Int) = apiRequest { api.doGetShortLeaveRequestApprovers(filters, pageNumber, 1) }
    /**
     * These six methods form pairs. Each summary method calls a form-validate endpoint ending in
     * 1, and its list partner sends the same leading numbers ending in false. The second number
     * tells the pairs apart: 22 for cancelled leave, 20 for leave and 21 for pending short leave.
     */
    suspend fun getCancelLeaveSummary(filters: Map<String, String>) = apiRequest { api.doGetCancelLeaveFormValidate(filters, 2, 22, 0, 1) }
    suspend fun getCancelledLeaves(filters: Map<String, String>) = apiRequest { api.doGetCancelLeaveWorkflows(filters, 2, 22, 0, false) }
    suspend fun getLeaveSummary(filters: Map<String, String>) = apiRequest { api.doGetFormValidate(filters, 2, 20, 0, 1) }
    suspend fun getWorkflowLeaves(filters: Map<String, String>) = apiRequest { api.doGetWorkflows(filters, 2, 20, 0, false) }
    suspend fun getPendingLeaveSummary(filters: Map<String, String>) = apiRequest { api.ShortLeaveRequestFormValidate(filters, 2, 21, 0, 1) }
    suspend fun getPendingLeaves(filters: Map<String, String>) = apiRequest { api.doGetShortLeaveRequestWorkflows(filters, 2, 21, 0, false) }

    /**
     * attendanceCategory defaults to null, so callers may omit it, and the null is then passed on
     * to the interface.
     */
    suspend fun getLeaveListRecords(
        year: Int,
        month: Int,
        applyForExternal: Boolean,
        attendanceCategory: String? = null
    )= apiRequest { api.doGetLeaveListRecords(year,month,applyForExternal,attendanceCategory) }

    suspend fun saveShortLeaveRequestWorkflowRequest(updateFormBasedOnWfRoute: JsonObject)
    = apiRequest { api.doSaveShortLeaveRequestWorkflowRequest(updateFormBasedOnWfRoute) }

    /**
     * All seven values go to the interface in their declared order. The half-day flags and
     * isShortLeave reach the API unchanged.
     */
    suspend fun calculateLeaveDays(
        applicantEmployeeId: Int,
        attendanceCategoryId: Int,
        startDate: String,
        endDate: String,
        isStartHalfDay: Boolean,
        isEndHalfDay: Boolean,
        isShortLeave: Boolean
    ) = apiRequest {
        api.doCalculateLeaveDays(
            applicantEmployeeId,
            attendanceCategoryId,
            startDate,
            endDate,
            isStartHalfDay,
            isEndHalfDay,
            isShortLeave
        )
    }

    /**
     * Takes a JsonArray, unlike the other save methods, and forwards it unchanged.
     */
    suspend fun saveAHourlyLeaveTimeChange(saveAHourlyLeaveTimeChange: JsonArray) = apiRequest { api.doSaveAHourlyLeaveTimeChange(saveAHourlyLeaveTimeChange) }

    /**
     * Unlike calculateLeaveDays, every argument here is a String, including the category id.
     */
    suspend fun calculateLeaveHours(leaveStartDate: String,
                                    leaveEndDate: String,
                                    leaveStartHour: String,
                                    leaveEndHour: String,
                                    attendanceCategoryId: String
    )= apiRequest { api.doCalculateLeaveHours(leaveStartDate,leaveEndDate,leaveStartHour,leaveEndHour,attendanceCategoryId) }

    /**
     * Unlike the filtered queries above, the caller chooses both the page number and the page size
     * here.
     */
    suspend fun getCancelLeaveRecords(pageNumber: Int,pageSize: Int,takenLeave: String)= apiRequest {
        api.doGetCancelLeaveRecords(
            pageNumber,
            pageSize,
            takenLeave)
    }

    suspend fun validateRequest(formValidateRequest: JsonObject) = apiRequest { api.doValidateRequest(formValidateRequest) }


    /**
     * Always searches the "DisplayName" field, and only the search text varies.
     */
    suspend fun searchByDisplayName(displayName: String) = apiRequest { api.doGetCoveringPersons("DisplayName", displayName) }

    suspend fun saveCancelLeaveWorkflowRequest(
        workflowApprovalRequest: JsonObject
    ) = apiRequest { api.doSaveCancelLeaveWorkflowRequest(workflowApprovalRequest) }

    /**
     * Sends the record id, employee id and comment as separate values, not as a JsonObject like
     * the save methods.
     */
    suspend fun cancelLeaveRecords(recordId: Int, employeeId: Int, comment: String) = apiRequest { api.doCancelLeaveRecordsRequest(recordId, employeeId, comment) }

}
