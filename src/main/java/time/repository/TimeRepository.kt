/*
 * Groups the time-tracking calls over two interfaces. api handles shifts, capture types, location
 * settings, location logs and time-in/out records, while apiCommon handles the face calls that
 * need an apiKey and form fields. Every method is a suspend function that passes one interface
 * call to the inherited apiRequest and returns its result unchanged, so success and failure
 * handling happens there. The repository keeps no state between calls, and any order among them is
 * left to callers.
 */
package time.repository

import app.network.SafeApiRequest
import okhttp3.RequestBody
import com.obladex.hcmv3.common.data.network.responses.DefultArrayResponse
import com.obladex.hcmv3.common.data.network.responses.DefultObjectResponse
import com.obladex.hcmv3.time.data.network.TimeAPIInterface
import com.obladex.hcmv3.time.data.network.TimeCommonAPIInterface
import com.obladex.hcmv3.time.data.network.responses.AddFaceResponse
import com.obladex.hcmv3.time.data.network.responses.AddFaceToPersonResponse
import com.obladex.hcmv3.time.data.network.responses.CreatePersonResponse
import com.obladex.hcmv3.time.data.network.responses.VerifyFaceResponse
import com.google.gson.JsonObject

class TimeRepository(
    private val api: TimeAPIInterface,
    private val apiCommon: TimeCommonAPIInterface
) : SafeApiRequest() {

    /**
     * This is the only method here that returns a List rather than a single object, so callers
     * must handle an empty list.
     */
    suspend fun addPhoto(apiKey: String, formData: Map<String, String>, imageParts: RequestBody): List<AddFaceResponse> {
        return apiRequest { apiCommon.doAddFace(apiKey, formData, imageParts) }
    }

    suspend fun createPersonAccount(apiKey: String, formData: Map<String, String>, body: JsonObject): CreatePersonResponse {
        return apiRequest { apiCommon.doCreatePersonAccount(apiKey, formData, body) }
    }

    suspend fun getShift(shiftId: String): DefultObjectResponse {
        return apiRequest { api.doGetShift(shiftId) }
    }

    suspend fun getUserCaptureTypes(): DefultArrayResponse {
        return apiRequest { api.doGetUserCaptureTypes() }
    }


    /**
     * The employee id is an Int here, unlike the String ids the payslip calls use.
     */
    suspend fun getUserEnableLocation(empID: Int): DefultObjectResponse {
        return apiRequest { api.doGetUserEnableLocation(empID) }
    }


    suspend fun saveTimeInOut(body: JsonObject): DefultObjectResponse {
        return apiRequest { api.doSaveTimeInOut(body) }
    }

    suspend fun verifyPersonFace(apiKey: String, formData: Map<String, String>, body: JsonObject): VerifyFaceResponse {
        return apiRequest { apiCommon.doVerifyPersonFace(apiKey, formData, body) }
    }

    /**
     * The image goes as a raw RequestBody next to the form fields, and the result is one
     * AddFaceToPersonResponse rather than a list.
     */
    suspend fun addPhotoToPerson(apiKey: String, formData: Map<String, String>, imageParts: RequestBody): AddFaceToPersonResponse {
        return apiRequest { apiCommon.doAddFaceToPerson(apiKey, formData, imageParts) }
    }


    /**
     * This call goes to api rather than apiCommon, so it takes no apiKey, and the id travels
     * inside the JSON body.
     */
    suspend fun saveEmpFaceAuthId(body: JsonObject): DefultObjectResponse {
        return apiRequest { api.doSaveFaceAuthId(body) }
    }

    suspend fun saveLocationLogCapture(body: JsonObject): DefultObjectResponse {
        return apiRequest { api.doSaveLocationcapturelog(body) }
    }

    /**
     * Both trailing flags are always passed as true, so callers cannot vary them through this
     * method.
     */
    suspend fun fetchTimeEntries(empId: Int, inOutDate: String): DefultObjectResponse {
        return apiRequest { api.doGetTimeLogStatusData(empId, inOutDate, true, true) }
    }
}
