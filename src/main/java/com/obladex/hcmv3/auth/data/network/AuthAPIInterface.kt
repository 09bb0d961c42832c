/*
 * Retrofit suspend calls for account endpoints. The first two use paths relative to the Retrofit
 * base URL. The other four take a full @Url and a header map at call time, so the caller must
 * resolve the target address and headers first. Each call returns a Retrofit Response, leaving the
 * status and body checks to the caller.
 */
package com.obladex.hcmv3.auth.data.network

import com.obladex.hcmv3.common.data.network.responses.DataNullResponse
import com.obladex.hcmv3.common.data.network.responses.DefultObjectResponse
import com.obladex.hcmv3.common.data.network.responses.DefultObjectResponseString
import com.obladex.hcmv3.common.data.network.responses.GlobalResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Url
import com.google.gson.JsonObject

interface AuthAPIInterface {

    /**
     * With encoded = true, Retrofit puts companyCode into the query string without URL-encoding it
     * again; a null argument drops that parameter.
     */
    @GET("account/getbycompanycode")
    suspend fun doGetAPIURL(
        @Query(
            "companyCode",
            encoded = true
        ) company_code: String?,
        @Query("api-version") apiVersion: String?
    ): Response<GlobalResponse>

    @POST("createuser")
    @FormUrlEncoded
    suspend fun createUser(
        @Field("email") email: String?,
        @Field("name") userName: String?,
        @Field("password") password: String?,
        @Field("school") company_name: String?
    ): Response<GlobalResponse>

    @PUT
    suspend fun doSendVerifyCode(
        @Url url: String,
        @Body user_name: JsonObject,
        @HeaderMap headerMap: Map<String, String>
    ): Response<DataNullResponse>

    @GET
    suspend fun doGetMobileNumber(
        @Url url: String,
        @Query("username") username: String,
        @HeaderMap headerMap: Map<String, String>
    ): Response<DefultObjectResponseString>

    @GET
    suspend fun fetchUserInfo(
        @Url url: String,
        @HeaderMap headerMap: Map<String, String>,
        @Query("osType") osType: String?,
        @Query("ipAddress") ipAddress: String?
    ): Response<DefultObjectResponse>

    /**
     * The body type is Any, so the response is not mapped to a model class.
     */
    @POST
    suspend fun doResetPassword(
        @Url url: String,
        @Body user_name: JsonObject,
        @HeaderMap headerMap: Map<String, String>
    ): Response<Any>

}
