package com.obladex.hcmv3.time.data.repositories

import com.google.gson.JsonObject
import app.network.SafeApiRequest
import com.obladex.hcmv3.common.data.network.responses.DefultArrayResponse
import com.obladex.hcmv3.common.data.network.responses.DefultObjectResponse
import com.obladex.hcmv3.time.data.network.TimeAPIInterface
import com.obladex.hcmv3.time.data.network.TimeCommonAPIInterface
import com.obladex.hcmv3.time.data.network.responses.AddFaceResponse
import com.obladex.hcmv3.time.data.network.responses.AddFaceToPersonResponse
import com.obladex.hcmv3.time.data.network.responses.CreatePersonResponse
import com.obladex.hcmv3.time.data.network.responses.VerifyFaceResponse
import okhttp3.RequestBody

/**
 * Time endpoints go through api, while the face calls below go through apiCommon with a full url
 * and headers supplied by the caller. Every call is wrapped in apiRequest from SafeApiRequest.
 */
class TimeRepository (
       private val api: TimeAPIInterface,
       private val apiCommon: TimeCommonAPIInterface
) : SafeApiRequest() {

  suspend fun getShift(date:String): DefultObjectResponse {
        return apiRequest {
             api.doGetShift (date)
       }
   }

    suspend fun getUserCaptureTypesList(): DefultArrayResponse {
        return apiRequest {
             api.doGetUserCaptureTypes ()
        }
   }

    suspend fun getUserEnableLocation(empCode:Int): DefultObjectResponse {
        return apiRequest {
             api.doGetUserEnableLocation (empCode)
        }
    }


    /**
     * Both flags and the date string are forwarded unchanged, so their meaning and format are set
     * by doGetTimeLogStatusData.
     */
    suspend fun getTimeLogStatusData(empCode:Int,date:String,timeLogOnly:Boolean,checkInOut:Boolean): DefultObjectResponse {
        return apiRequest {
             api.doGetTimeLogStatusData (empCode,date,timeLogOnly,checkInOut)
        }
    }



    suspend fun saveEmpFaceAuthId(jsonData: JsonObject): DefultObjectResponse {
        return apiRequest { api.doSaveFaceAuthId(jsonData)}
    }




    suspend fun saveTimeInOut(jsonData: JsonObject): DefultObjectResponse {
        return apiRequest { api.doSaveTimeInOut (jsonData)}
    }


    suspend fun saveLocationcapturelog(jsonData: JsonObject): DefultObjectResponse {
        return apiRequest { api.doSaveLocationcapturelog(jsonData)}
    }


    /*face API calls against the given url*/

    suspend fun createPersonAccount(url:String,headers: Map<String, String>,jsonData: JsonObject): CreatePersonResponse {
        // The url and headers are chosen for each call, so one apiCommon can reach different face
        // endpoints.
        return apiRequest { apiCommon.doCreatePersonAccount(url,headers,jsonData)}
    }

    suspend fun addPhotoToPerson(url:String,headers: Map<String, String>,photo:RequestBody): AddFaceToPersonResponse {
        return apiRequest { apiCommon.doAddFaceToPerson(url,headers,photo) }
    }

    /**
     * Unlike addPhotoToPerson, this call's response is a list of AddFaceResponse.
     */
    suspend fun addPhoto(url:String,headers: Map<String, String>,photo:RequestBody): List<AddFaceResponse> {
        return apiRequest { apiCommon.doAddFace(url,headers,photo) }
    }

    suspend fun verifyPersonFace(url:String,headers: Map<String, String>,jsonData: JsonObject): VerifyFaceResponse {
        return apiRequest { apiCommon.doVerifyPersonFace(url,headers,jsonData) }

    }

}
