/*
 * Gives callers one suspend method per time sheet backend call, and each method hands a lambda to
 * the inherited apiRequest and returns its result under the declared response type. Plain reads
 * and the JsonObject save methods go straight to an api endpoint. The helper-backed methods cover
 * five request kinds: post overtime, prior overtime, shift change, shift exchange and time change.
 * Each kind has an approvers method, a form validate method and a workflows method, built from the
 * request map and fixed numbers. The repository keeps no state besides api, so its methods impose
 * no call order of their own.
 */
package attendance.timesheet.requests

import com.google.gson.JsonObject
import app.network.SafeApiRequest
import com.google.gson.JsonArray
import com.obladex.hcmv3.attendance.data.network.TimeSheetApiInterface
import com.obladex.hcmv3.common.data.network.responses.DataNullResponse
import com.obladex.hcmv3.common.data.network.responses.DefultArrayResponse
import com.obladex.hcmv3.common.data.network.responses.DefultObjectResponse

/**
 * Wraps the time sheet endpoints of [TimeSheetApiInterface] in [SafeApiRequest.apiRequest].
 */
class TimeSheetRepository(
    val api: TimeSheetApiInterface
) : SafeApiRequest() {

    suspend fun getTimeDetailData(employeeId: String): DefultObjectResponse {
        return apiRequest { api.doGetTimeDetailData(employeeId) }
    }

    /**
     * pageIndex and pageSize reach the endpoint unchanged, with no range check here, so zero or
     * negative values go to the server as given.
     */
    suspend fun getTimeSheetItems(pageIndex: Int, pageSize: Int): DefultArrayResponse {
        return apiRequest { api.doGetTimeSheetItems(pageIndex, pageSize) }
    }

    /**
     * Each of the five workflow save methods passes the caller's JsonObject through untouched and
     * returns Any, so callers must cast the result themselves.
     */
    suspend fun savePostOverTimeRequestWorkflowRequest(apiResponse: JsonObject): Any {
        return apiRequest { api.doSavePostOverTimeRequestWorkflowRequest(apiResponse) }
    }

    suspend fun savePriorOverTimeRequestWorkflowRequest(apiResponse: JsonObject): Any {
        return apiRequest { api.doSavePriorOverTimeRequestWorkflowRequest(apiResponse) }
    }

    suspend fun saveShiftChangeRequestWorkflowRequest(apiResponse: JsonObject): Any {
        return apiRequest { api.doSaveShiftChangeRequestWorkflowRequest(apiResponse) }
    }

    suspend fun saveShiftExchangeRequestWorkflowRequest(apiResponse: JsonObject): Any {
        return apiRequest { api.doSaveShiftExchangeRequestWorkflowRequest(apiResponse) }
    }

    suspend fun saveTimeChangeRequestWorkflowRequest(apiResponse: JsonObject): Any {
        return apiRequest { api.doSaveTimeChangeRequestWorkflowRequest(apiResponse) }
    }

    /**
     * Unlike the save methods above, this sends a JsonArray and returns DataNullResponse.
     */
    suspend fun submitPostOT(apiResponse: JsonArray): DataNullResponse {
        return apiRequest { api.doSubmitPostOt(apiResponse) }
    }

    /**
     * Calls doGetCurrentShiftByDate, while getCurrentShift below, despite the near-identical name,
     * calls doGetCurrentUserShiftByDate.
     */
    suspend fun getCurrentShiftBDate(date: String): DefultObjectResponse {
        return apiRequest { api.doGetCurrentShiftByDate(date) }
    }

    suspend fun getCurrentShift(date: String): DefultObjectResponse {
        return apiRequest { api.doGetCurrentUserShiftByDate(date) }
    }

    /**
     * Takes an explicit employeeId, unlike the two date-only shift lookups above.
     */
    suspend fun getEmpShiftByDate(employeeId: String, date: String): DefultObjectResponse {
        return apiRequest { api.doGetEmpShiftByDate(employeeId, date) }
    }

    suspend fun fetchExchangePersonList(date: String): DefultArrayResponse {
        return apiRequest { api.doGetExchangePersonList(date) }
    }

    suspend fun getWorkflowTypes(): Any {
        // The comma-separated string goes as written to MobileRoleRightsCoroutine along with this,
        // and the result is typed only as Any.
        return apiRequest { MobileRoleRightsCoroutine(this, "12,13,15,24,25") }
    }

    suspend fun getPermittedShiftList(employeeId: String): DefultArrayResponse {
        return apiRequest { api.doGetPermittedShiftList(employeeId) }
    }

    suspend fun getPostOts(pageIndex: Int, pageSize: Int): DefultArrayResponse {
        return apiRequest { api.doGetPostOTs(pageIndex, pageSize) }
    }

    /**
     * Post overtime approvers: map and employeeId go to PostOverTimeApproversCoroutine with a
     * trailing 1. The prior overtime, shift change, shift exchange and time change approver
     * methods below repeat this shape.
     */
    suspend fun saveMapWithCode(map: Map<String, String>, employeeId: Int): DefultArrayResponse {
        return apiRequest {
            PostOverTimeApproversCoroutine(
                this,
                map,
                employeeId,
                1
            )
        }
    }

    /**
     * Post overtime form validation passes 2, 46, 0, 1, and returns an object response where the
     * matching workflows method returns an array.
     */
    suspend fun saveMapWithOt(map: Map<String, String>): DefultObjectResponse {
        return apiRequest {
            PostOverTimeFormValidateCoroutine(
                this,
                map,
                2,
                46,
                0,
                1
            )
        }
    }

    /**
     * Post overtime workflows use the same 2, 46, 0 as saveMapWithOt, but end with false instead
     * of 1.
     */
    suspend fun saveMapFlagged(map: Map<String, String>): DefultArrayResponse {
        return apiRequest {
            PostOverTimeWorkflowsCoroutine(
                this,
                map,
                2,
                46,
                0,
                false
            )
        }
    }

    /**
     * Prior overtime approvers, with the same argument shape as saveMapWithCode.
     */
    suspend fun saveMapWithType(map: Map<String, String>, employeeId: Int): DefultArrayResponse {
        return apiRequest {
            PriorOverTimeApproversCoroutine(
                this,
                map,
                employeeId,
                1
            )
        }
    }

    /**
     * Prior overtime form validation uses 45 where the post overtime pair uses 46.
     */
    suspend fun saveMapPlain(map: Map<String, String>): DefultObjectResponse {
        return apiRequest {
            PriorOverTimeFormValidateCoroutine(
                this,
                map,
                2,
                45,
                0,
                1
            )
        }
    }

    /**
     * Prior overtime workflows pass 2, 45, 0 and false, and return an array response.
     */
    suspend fun saveMapNoCache(map: Map<String, String>): DefultArrayResponse {
        return apiRequest {
            PriorOverTimeWorkflowsCoroutine(
                this,
                map,
                2,
                45,
                0,
                false
            )
        }
    }

    /**
     * Shift change approvers, following the same map, employeeId and 1 pattern.
     */
    suspend fun saveMapWithTypeAlt(map: Map<String, String>, employeeId: Int): DefultArrayResponse {
        return apiRequest {
            ShiftChangeApproversCoroutine(
                this,
                map,
                employeeId,
                1
            )
        }
    }

    /**
     * Shift change form validation uses 24 as the second number.
     */
    suspend fun saveMapWithOtAlt(map: Map<String, String>): DefultObjectResponse {
        return apiRequest {
            ShiftChangeFormValidateCoroutine(
                this,
                map,
                2,
                24,
                0,
                1
            )
        }
    }

    /**
     * From here on the helpers are Call classes. The built object is invoked with () inside the
     * lambda, and apiRequest receives that invocation's result, whereas the Coroutine helpers
     * above are handed over as constructed.
     */
    suspend fun saveMapFlaggedAlt(map: Map<String, String>): DefultArrayResponse {
        return apiRequest {
            ShiftChangeWorkflowsCall(
                this,
                map,
                2,
                24,
                0,
                false
            )()
        }
    }


    /**
     * userId is an Int here but a String in getShiftExchangeEligibility. Both methods forward
     * their three arguments in the order received.
     */
    suspend fun getShiftEligibility(
        userId: Int,
        reason: String,
        shiftCode: String
    ): DefultObjectResponse {
        return apiRequest { api.doGetShiftEligibility(userId, reason, shiftCode) }
    }

    suspend fun getShiftExchangeEligibility(
        userId: String,
        shiftDate: String,
        shiftCode: String
    ): DefultObjectResponse {
        return apiRequest {
            api.doGetShiftExchangeEligibility(
                userId,
                shiftDate,
                shiftCode
            )
        }
    }

    /**
     * Shift exchange approvers, invoked with () like the other Call helpers.
     */
    suspend fun saveMapWithCodeAlt(map: Map<String, String>, employeeId: Int): DefultArrayResponse {
        return apiRequest {
            ShiftExchangeApproversCall(
                this,
                map,
                employeeId,
                1
            )()
        }
    }

    suspend fun saveMapPlainAlt(map: Map<String, String>): DefultArrayResponse {
        // The shift exchange calls pass 2, 25, 0 both here and in formValidate. Here the last
        // argument is false; there it is 1.
        return apiRequest {
            ShiftExchangeWorkflowsCall(
                this,
                map,
                2,
                25,
                0,
                false
            )()
        }
    }

    /**
     * Shift exchange form validation returns an object response, while its workflows counterpart
     * saveMapPlainAlt returns an array.
     */
    suspend fun formValidate(map: Map<String, String>): DefultObjectResponse {
        return apiRequest {
            ShiftExchangeFormValidateCall(
                this,
                map,
                2,
                25,
                0,
                1
            )()
        }
    }


    /**
     * Takes no arguments, and the reason list comes straight from the endpoint.
     */
    suspend fun getTimeChangeReasonList(): DefultArrayResponse {
        return apiRequest { api.doGetTimeChangeReasonList() }
    }

    /**
     * Time change approvers, with the same map, employeeId and 1 shape as the other approver
     * methods.
     */
    suspend fun saveMapWithTypeB(map: Map<String, String>, employeeId: Int): DefultArrayResponse {
        return apiRequest {
            TimeChangeApproversCall(
                this,
                map,
                employeeId,
                1
            )()
        }
    }

    /**
     * Time change form validation uses 44 as the second number.
     */
    suspend fun saveMapWithOtB(map: Map<String, String>): DefultObjectResponse {
        return apiRequest {
            TimeChangeFormValidateCall(
                this,
                map,
                2,
                44,
                0,
                1
            )()
        }
    }

    /**
     * Time change workflows use the same 2, 44, 0 as saveMapWithOtB, end with false instead of 1,
     * and return an array response.
     */
    suspend fun saveMapFlaggedB(map: Map<String, String>): DefultArrayResponse {
        return apiRequest {
            TimeChangeWorkflowsCall(
                this,
                map,
                2,
                44,
                0,
                false
            )()
        }
    }
}
