/*
 * Wraps each AuthAPIInterface call in SafeApiRequest's apiRequest, so every method here suspends
 * and returns what apiRequest yields for that call. getAPIURL sends only a company code and
 * version. The rest take a full URL and headers from the caller. getUserInfo adds an OS type and
 * IP address, and the reset-password steps forward either a username or a JSON body.
 */
package com.obladex.hcmv3.auth.data.repositories

import com.obladex.hcmv3.auth.data.network.AuthAPIInterface
import app.network.SafeApiRequest
import com.google.gson.JsonObject
import com.obladex.hcmv3.common.data.network.responses.DefultObjectResponse
import com.obladex.hcmv3.common.data.network.responses.GlobalResponse

class AuthRepository(private  val api : AuthAPIInterface): SafeApiRequest() {

    suspend fun  getAPIURL(code: String, apiversion: String):GlobalResponse {

        return apiRequest { api.doGetAPIURL(code, apiversion) }
    }

    suspend fun  getUserInfo(url: String, headers: Map<String, String>, osType: String, ipAddress: String): DefultObjectResponse {

        return apiRequest { api.fetchUserInfo(url, headers, osType, ipAddress) }
    }

    /** The three reset-password steps; the caller builds each URL from the service provider. */
    suspend fun getMobileNumber(url: String, username: String, headers: Map<String, String>) = apiRequest { api.doGetMobileNumber(url, username, headers) }

    /**
     * The API method takes the body before the headers, the reverse of this method's parameter
     * order; resetPassword below does the same.
     */
    suspend fun sendVerificationCode(url: String, headers: Map<String, String>, body: JsonObject) = apiRequest { api.doSendVerifyCode(url, body, headers) }

    suspend fun resetPassword(url: String, headers: Map<String, String>, body: JsonObject) = apiRequest { api.doResetPassword(url, body, headers) }


}
