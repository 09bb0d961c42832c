/*
 * Loads team member profiles after an authorization check and hands them to a list adapter.
 * getTeamMembersProfiles asks authSettings to check authorization. On success it notifies
 * apiResultListener, fetches from the repository inside Coroutines.main, parses each element of
 * the response data into a TeamContactModel with Gson, collects them in listTeamMembers and passes
 * that list to teamProfileAdapter. The caught exceptions become onFailure(false, ""), a failed
 * token check becomes onFailure(true, message), and sign-out calls authSettings.cashClear.
 * apiResultListener should be set before calling, because every notification is skipped while it
 * is null.
 */
package com.obladex.hcmv3.team.ui.model

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.obladex.hcmv3.auth.appauth.AuthSettings
import com.obladex.hcmv3.auth.ui.listener.AuthStateResultListener
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.common.data.network.responses.DefultArrayResponse
import com.obladex.hcmv3.common.ui.ApiResultListener
import com.obladex.hcmv3.common.ui.CustomToastListener
import com.obladex.hcmv3.common.utils.ApiException
import com.obladex.hcmv3.common.utils.ApiNocontentException
import com.obladex.hcmv3.common.utils.Coroutines
import com.obladex.hcmv3.common.utils.HTTPRequestException
import com.obladex.hcmv3.common.utils.NoInternetException
import com.obladex.hcmv3.team.R
import com.obladex.hcmv3.team.data.repositories.TeamRepository
import com.obladex.hcmv3.team.ui.adapter.TeamProfileAdapter
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class TeamContactViewModel(
    private val repository: TeamRepository,
    private val authSettings: AuthSettings,
    private val context: Context,
    private val authDataHandler: AuthDataHandler
): ViewModel() {

    var apiResultListener: ApiResultListener?=null
    var customToastListener: CustomToastListener?=null
    /**
     * The same list is reused on every call and is cleared only after a response arrives, so a
     * failed request leaves the earlier members in place.
     */
    val listTeamMembers = arrayListOf<TeamContactModel>()
    val teamProfileAdapter= TeamProfileAdapter(context)


     val membersStatus: MutableLiveData<Boolean> by lazy {
         MutableLiveData<Boolean>()
     }

    fun getTeamMembersProfiles() {

        authDataHandler.getServiceProvider()

        authSettings.checkAuthorizationService(object : AuthStateResultListener {
            override fun onStateSuccess() {
                apiResultListener?.onStarted()
                Coroutines.main{
                    try {
                        val response = repository.getTeamMembers()
                        val resObj = response as DefultArrayResponse


                        // This map is passed to onSuccess with no entries added to it here.
                        val data: MutableMap<String, String> = LinkedHashMap()


                        listTeamMembers.clear()

                        // The data is turned into a string so that org.json can index its
                        // elements; a string that is not a JSON array throws JSONException, which
                        // is caught below.
                        val jArray = JSONArray(resObj.data.toString())
                        for (i in 0 until jArray.length()) {
                            val jObject: JSONObject = jArray.getJSONObject(i)

                            val gson = Gson()
                            val teamProfile = gson.fromJson(
                                jObject.toString(),
                                TeamContactModel::class.java
                            )
                            listTeamMembers.add(teamProfile)

                        }
                        teamProfileAdapter.setTeamProfileList(listTeamMembers, context)
                        apiResultListener?.onSuccess(data)

                    }catch (ex: ApiException) {
                        // Each of these caught failures reports false with an empty message,
                        // unlike the token failure below, which reports true.
                        apiResultListener?.onFailure(false, "")

                    } catch (e: NoInternetException) {
                        apiResultListener?.onFailure(false, "")
                    } catch (e: HTTPRequestException) {
                        apiResultListener?.onFailure(false, "")
                    }catch (e: ApiNocontentException) {
                        apiResultListener?.onFailure(false, "")
                    } catch (e: JSONException) {
                        apiResultListener?.onFailure(false, "")
                    }
                }
            }

            override fun onStateFailure() {
                apiResultListener?.let {
                    // The message is looked up only when a listener is present to receive it.
                    val errorMessage: String = context.resources.getString(R.string.token_refresh_failed)
                    it.onFailure(true, errorMessage)
                }
            }

            override fun onStateSignout() {
                authSettings.cashClear()
            }
        })

    }






}
