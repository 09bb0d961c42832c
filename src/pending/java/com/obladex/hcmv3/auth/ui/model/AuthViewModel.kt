/*
 * Runs the company-code step of sign-in and a follow-up user lookup, and reports results to
 * listeners that the view sets. onLoginButtonClick checks companyCode and then requests the API
 * URL at version "3.0". sysUser calls /account/sysusers under the stored service provider, using
 * the stored access token. Each call runs in Coroutines.main and returns a map whose "api" key
 * tells the two results apart. An ApiException is reported with the flag true, and the other
 * caught exceptions with false and an empty message.
 */
package com.obladex.hcmv3.auth.ui.model

import android.content.Context
import android.view.View
import androidx.lifecycle.ViewModel
import com.obladex.hcmv3.auth.R
import com.obladex.hcmv3.auth.data.repositories.AuthRepository
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.common.ui.ApiResultListener
import com.obladex.hcmv3.common.ui.CustomToastListener
import com.obladex.hcmv3.common.utils.ApiException
import com.obladex.hcmv3.common.utils.ApiNocontentException
import com.obladex.hcmv3.common.utils.Coroutines
import com.obladex.hcmv3.common.utils.HTTPRequestException
import com.obladex.hcmv3.common.utils.NoInternetException
import com.obladex.hcmv3.common.utils.getIPAddress

class AuthViewModel(
    private val repository: AuthRepository,
    private  val context: Context,
    private val authDataHandler: AuthDataHandler,
): ViewModel() {
    /**
     * When null, onStarted, onSuccess and onFailure are silently skipped.
     */
    var apiResultListener: ApiResultListener? = null
    var customToastListener: CustomToastListener? = null
    /**
     * Must be non-null and non-empty before onLoginButtonClick, or only a warning toast follows.
     */
    var companyCode: String? = null


    fun onLoginButtonClick(view: View){

        // onStarted fires before validation, so an empty code ends with onStarted and a toast but
        // no onSuccess or onFailure.
        apiResultListener?.onStarted()

        if(companyCode == null || companyCode!!.isEmpty()) {
            customToastListener?.onDisplayMessage("w",context.resources.getString(R.string.login_com_code_empty_error))
            return
        }
        Coroutines.main {
            try {
                val apiURLResponse = repository.getAPIURL(companyCode!!, "3.0")

                // When data is null, neither onSuccess nor onFailure is called.
                apiURLResponse.data?.let {
                    val map: MutableMap<String, String> = LinkedHashMap()
                    map["api"] = "globle"
                    map["data"] = it.toString()
                    apiResultListener?.onSuccess(map)
                }
            }catch (e: ApiException) {
                // Only this case sends a user-facing message; the other failures pass an empty
                // string.
                apiResultListener?.onFailure(true, this.context.resources.getString(R.string.login_com_code_invalid_error))
            }catch (e: NoInternetException) {
                apiResultListener?.onFailure(false, "")
            }catch (e: HTTPRequestException){
                apiResultListener?.onFailure(false, "")
            }catch (e: ApiNocontentException) {
                apiResultListener?.onFailure(false, "")
            }
        }


    }

    fun sysUser(){

        val headers: MutableMap<String, String> = LinkedHashMap()
        // The header value is the auth_join_key string, then a space, then the stored access
        // token.
        headers.put("Authorization", context.resources.getString(com.obladex.hcmv3.common.R.string.auth_join_key)+" "+ authDataHandler.accessToken)
        val url = authDataHandler.serviceProvider + "/account/sysusers"

        Coroutines.main {
            try {
                val ipAddr = getIPAddress(true)!!
                val userInfoResponse = repository.getUserInfo(url,headers,"android", ipAddr  )

                val map: MutableMap<String, String> = LinkedHashMap()
                map["api"] = "sysuser"
                map["data"] = userInfoResponse.data.toString()
                apiResultListener?.onSuccess(map)

            } catch (e: ApiException) {
                // Unlike login, the message is the literal text "ApiException", not a string
                // resource.
                apiResultListener?.onFailure(true,"ApiException")
            } catch (e: NoInternetException) {
                apiResultListener?.onFailure(false, "")
            }catch (e: HTTPRequestException){
                apiResultListener?.onFailure(false, "")
            }catch (e: ApiNocontentException) {
                apiResultListener?.onFailure(false, "")
            }
        }
    }


}
