/*
 * Loads one employee's team profile once the authorization check passes, and reports the outcome
 * through the two optional listeners. fetchTeamProfile hands a callback to authSettings. On
 * success, it signals onStarted, fetches the profile inside Coroutines.main, parses the response
 * data with Gson into IndividualInfo, stores it in currentProfile, and then calls onSuccess. Known
 * API and network exceptions become onFailure calls, some with a toast. A failed authorization
 * check reports an error, and a sign-out state clears the cache.
 */
package com.obladex.hcmv3.team.ui.model

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.obladex.hcmv3.auth.appauth.AuthSettings
import com.obladex.hcmv3.auth.ui.listener.AuthStateResultListener
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.common.data.network.responses.DefultObjectResponse
import com.obladex.hcmv3.common.ui.ApiResultListener
import com.obladex.hcmv3.common.ui.CustomToastListener
import com.obladex.hcmv3.common.utils.ApiException
import com.obladex.hcmv3.common.utils.ApiNocontentException
import com.obladex.hcmv3.common.utils.Coroutines
import com.obladex.hcmv3.common.utils.HTTPRequestException
import com.obladex.hcmv3.common.utils.NoInternetException
import com.obladex.hcmv3.team.R
import com.obladex.hcmv3.team.data.repositories.TeamRepository
import org.json.JSONObject

class TeamProfileViewModel(
    private val repository: TeamRepository,
    private val authSettings: AuthSettings,
    private val context: Context,
    private val authDataHandler: AuthDataHandler
) : ViewModel() {
    lateinit var currentProfileImageUrl: String
    /**
     * Assigned just before onSuccess fires, so reading it before the first successful fetch throws
     * UninitializedPropertyAccessException.
     */
    lateinit var currentProfile: IndividualInfo
    /**
     * Both listeners are called through ?., so while one is null its events are silently dropped.
     */
    var apiResultListener: ApiResultListener? = null
    var customToastListener: CustomToastListener? = null

    val profileStatus: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }


    fun fetchTeamProfile(
        employeeId: String
    ) {
        // Nothing is fetched until this callback runs, and its three outcomes lead to the three
        // overrides below.
        authSettings.checkAuthorizationService(object : AuthStateResultListener {
            override fun onStateSuccess() {
                apiResultListener?.onStarted()

                Coroutines.main {
                    try {
                        val response = repository.getTeamProfile(employeeId)

                        // The repository result must be a DefultObjectResponse, because any other
                        // type makes this cast throw.
                        val result = response as DefultObjectResponse
                        // The payload's toString text must be a JSON object, or JSONObject throws
                        // JSONException, which none of the catch clauses below handle.
                        val jObjModule = JSONObject(result.data.toString())

                        println(employeeId)

                        val profileJson: String = jObjModule.toString()

                        var gson = Gson()
                        // Gson copies matching JSON fields onto an IndividualInfo, and any field
                        // missing from the JSON keeps its default.
                        val individualInfo: IndividualInfo =
                            gson.fromJson(jObjModule.toString(), IndividualInfo::class.java)

                        currentProfile = individualInfo
                        // onSuccess always gets an empty map, so listeners must read the parsed
                        // profile from currentProfile.
                        val data: MutableMap<String, String> = mutableMapOf()
                        apiResultListener?.onSuccess(data)

                    } catch (e: ApiException) {
                        customToastListener?.onDisplayMessage("E", "Error Occured.")
                        apiResultListener?.onFailure(false, "")
                    } catch (e: NoInternetException) {
                        println("NoInternetException")
                        apiResultListener?.onFailure(false, "")
                    } catch (_: HTTPRequestException) {
                        apiResultListener?.onFailure(false, "")
                    } catch (_: ApiNocontentException) {
                        apiResultListener?.onFailure(false, "")
                        customToastListener?.onDisplayMessage("E", "No contents found.")
                    }

                }
            }

            override fun onStateFailure() {
                // The message comes from a string resource, resolved through the Context passed to
                // the constructor.
                apiResultListener?.onFailure(true, context.resources.getString(R.string.token_refresh_failed))
            }

            override fun onStateSignout() {
                // Sign-out only clears the cache and notifies no listener.
                authSettings.cashClear()
            }
        })

    }

}
