/*
 * Loads the dashboard's startup data: init starts four requests, and each one is gated by
 * authSettings.checkAuthorizationService, which answers through onStateSuccess, onStateFailure or
 * onStateSignout. On success, each request runs a repository call inside Coroutines.main. The menu
 * result goes back to apiResultListener as a map. App settings, face auth id and face recognition
 * rights are written into authDataHandler instead of being returned. Failures reach
 * apiResultListener.onFailure, with true as the first argument only when the token refresh fails.
 * Every listener call is null-safe, so the listener has to be set before init for the UI to hear
 * anything.
 */
package com.obladex.hcmv3.ui.model

import android.content.Context
import androidx.lifecycle.ViewModel
import com.obladex.hcmv3.R
import com.obladex.hcmv3.auth.appauth.AuthSettings
import com.obladex.hcmv3.auth.ui.listener.AuthStateResultListener
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.common.data.network.responses.DefultArrayResponse
import com.obladex.hcmv3.common.data.network.responses.DefultObjectResponse
import com.obladex.hcmv3.common.ui.ApiResultListener
import com.obladex.hcmv3.common.utils.ApiException
import com.obladex.hcmv3.common.utils.ApiNocontentException
import com.obladex.hcmv3.common.utils.Coroutines
import com.obladex.hcmv3.common.utils.HTTPRequestException
import com.obladex.hcmv3.common.utils.NoInternetException
import com.obladex.hcmv3.data.repositories.DashboardRepository
import org.json.JSONArray
import org.json.JSONObject

/**
 * Holds the repository, the authorization checker, a Context used only for string resources, and
 * authDataHandler, which receives the fetched flags.
 */
class DashboardViewModel (
internal val repository: DashboardRepository,
    internal val authSettings: AuthSettings,
    private val context: Context,
    private val authDataHandler: AuthDataHandler,
) : ViewModel() {
    /**
     * Nullable and always called with ?., so any result that arrives while this is unset is
     * dropped without notice.
     */
    var apiResultListener: ApiResultListener? = null
    /**
     * Only this request fires onStarted and delivers data through onSuccess; the other three
     * requests only update stored values or report failures.
     */
    private fun getDashboardMenu() {
        authDataHandler.getServiceProvider()
        authSettings.checkAuthorizationService(object : AuthStateResultListener {
            override fun onStateSuccess() {
                apiResultListener?.onStarted()
                Coroutines.main {
                    try {
                        val dashboardMenuResponse = repository.getMenuItems()
                        // Holds a single "data" entry with the menu response data turned into a
                        // string, so the listener has to parse it itself.
                        val map: MutableMap<String, String> = LinkedHashMap()
                        map["data"] = dashboardMenuResponse.data.toString()

                        apiResultListener?.onSuccess(map)

                    } catch (e: ApiException) {
                        // All four caught exception types give onFailure(false, ""): no message,
                        // and false keeps them apart from the token failure case.
                        apiResultListener?.onFailure(false, "")

                    } catch (e: NoInternetException) {
                        apiResultListener?.onFailure(false, "")

                    } catch (e: HTTPRequestException) {
                        apiResultListener?.onFailure(false, "")

                    } catch (e: ApiNocontentException) {
                        apiResultListener?.onFailure(false, "")
                    }

                }
            }

            override fun onStateFailure() {
                // The true flag plus a localized message marks an authorization failure rather
                // than a request error.
                apiResultListener?.onFailure(true, context.resources.getString(R.string.token_refresh_failed))
            }

            override fun onStateSignout() {
                // On sign-out the auth cache is cleared and the listener is not told.
                authSettings.cashClear()
            }

        })
    }
    /**
     * Fetches seven named company settings and saves each one into authDataHandler; keys that come
     * back but are not handled below are ignored.
     */
    private fun getAppSetting() {
        authSettings.checkAuthorizationService(object : AuthStateResultListener {
            override fun onStateSuccess() {
                Coroutines.main {
                    try {
                        // The cast assumes the repository returns an array response for this call.
                        val response = (repository.getAppSettings("EnableHourlyLeave", "EnableLeavePeriod",
                            "GeoFenceRadius", "EnableLocationCapture", "EnableMultipleLocationCapture",
                            "EnableFaceCheckin", "FakeGPSCheck")) as DefultArrayResponse
                        // The response data is turned into a string and parsed again as a JSON
                        // array; each element is read for "keyName" and "value".
                        val logListObject = JSONArray(response.data.toString())
                        val count: Int = logListObject.length()
                        for (i in 0 until count step 1) {
                            // This shadows the outer array name; from here on it refers to one
                            // element.
                            val logListObject = logListObject.getJSONObject(i)
                            var value: Int;
                            // A JSON null value becomes 0, so a setting with no value reads as
                            // disabled, or as radius "0".
                            if (logListObject.isNull("value")) {
                                value = 0
                            } else {
                                value = logListObject.getInt("value")
                            }

                            // Only exactly 1 turns on a boolean flag; for example, a value of 2 or
                            // -1 stores false.
                            if (logListObject.getString("keyName") == "EnableHourlyLeave") {
                                if (value == 1) {
                                    authDataHandler.setHourlyLeaveEnable(true)
                                } else {
                                    authDataHandler.setHourlyLeaveEnable(false)
                                }
                            } else if ((logListObject.getString("keyName") == "EnableLeavePeriod")) {
                                if (value == 1) {
                                    authDataHandler.setDefaultLeavePeriodEnable(true)
                                } else {
                                    authDataHandler.setDefaultLeavePeriodEnable(false)
                                }
                            } else if ((logListObject.getString("keyName") == "GeoFenceRadius")) {
                                // The radius is saved as the string form of the integer, for
                                // example 150 becomes "150".
                                authDataHandler.setGeoFenceRadius(value.toString())
                            } else if ((logListObject.getString("keyName") == "EnableLocationCapture")) {
                                if (value == 1) {
                                    authDataHandler.setLocationCaptureEnabled(true)
                                } else {
                                    authDataHandler.setLocationCaptureEnabled(false)
                                }
                            } else if ((logListObject.getString("keyName") == "EnableMultipleLocationCapture")) {
                                if (value == 1) {
                                    authDataHandler.setMultipleLocationCaptureEnabled(true)
                                } else {
                                    authDataHandler.setMultipleLocationCaptureEnabled(false)
                                }
                            } else if ((logListObject.getString("keyName") == "EnableFaceCheckin")) {
                                if (value == 1) {
                                    authDataHandler.setEmpFaceAuthEnabledCompany(true)
                                } else {
                                    authDataHandler.setEmpFaceAuthEnabledCompany(false)
                                }

                            } else if ((logListObject.getString("keyName") == "FakeGPSCheck")) {
                                if (value == 1) {
                                    authDataHandler.setFakeGpsCheckEnabled(true)
                                } else {
                                    authDataHandler.setFakeGpsCheckEnabled(false)
                                }

                            }
                        }
                    } catch (e: ApiException) {
                        // An API error resets all seven settings to their off defaults, so no
                        // earlier stored value remains.
                        authDataHandler.setHourlyLeaveEnable(false)
                        authDataHandler.setDefaultLeavePeriodEnable(false)
                        authDataHandler.setGeoFenceRadius("0")
                        authDataHandler.setLocationCaptureEnabled(false)
                        authDataHandler.setMultipleLocationCaptureEnabled(false)
                        authDataHandler.setEmpFaceAuthEnabledCompany(false)
                        authDataHandler.setFakeGpsCheckEnabled(false)

                        apiResultListener?.onFailure(false, "")
                    } catch (e: NoInternetException) {
                        // With no connection the failure is reported but the stored settings stay
                        // as they were; the HTTP and no-content errors below change nothing and
                        // report nothing.
                        apiResultListener?.onFailure(false, "")
                    } catch (e: HTTPRequestException) {
                    } catch (e: ApiNocontentException) {
                    }
                }
            }

            override fun onStateFailure() {
                apiResultListener?.onFailure(true, context.resources.getString(R.string.token_refresh_failed))
            }

            override fun onStateSignout() {
                authSettings.cashClear()
            }
        })
    }

    /**
     * Fetches the employee's face auth person id and registration state and stores both.
     */
    private fun getFaceAuthId() {
        authSettings.checkAuthorizationService(object : AuthStateResultListener {
            override fun onStateSuccess() {
                Coroutines.main {
                    try {
                        val response = (repository.getFaceAuthId()) as DefultObjectResponse
                        val logListObject = JSONObject(response.data.toString())
                        // org.json getString turns a JSON null into the text "null", which is why
                        // the check below rejects both "" and "null" and stores "" in either case.
                        var faceAuthID: String =  logListObject.getString("personId")
                        var faceAuthEnable: Boolean =  logListObject.getBoolean("hasRegistered")
                        if(faceAuthID != "" && faceAuthID != "null") {
                            authDataHandler.setEmployeeFaceAuthId(faceAuthID.toString())
                        } else {
                            authDataHandler.setEmployeeFaceAuthId("")
                        }
                        // hasRegistered is read with getBoolean, so the field has to be present
                        // and boolean for the values to be stored.
                        if (faceAuthEnable) {
                            authDataHandler.setEmpFaceAuthRegistered(true)
                        }  else {
                            authDataHandler.setEmpFaceAuthRegistered(false)
                        }
                    } catch (e: ApiException) {
                        // An API error clears the id and the registration flag without telling the
                        // listener.
                        authDataHandler.setEmployeeFaceAuthId("")
                        authDataHandler.setEmpFaceAuthRegistered(false)
                    } catch (e: NoInternetException) {
                        // Connection and HTTP errors are reported, and the stored id and
                        // registration are left unchanged.
                        apiResultListener?.onFailure(false, "")
                    } catch (e: HTTPRequestException) {
                        apiResultListener?.onFailure(false, "")
                    } catch (e: ApiNocontentException) {
                        apiResultListener?.onFailure(false, "")
                    }
                }
            }
            override fun onStateFailure() {
                apiResultListener?.onFailure(true, context.resources.getString(R.string.token_refresh_failed))
            }

            override fun onStateSignout() {
                authSettings.cashClear()
            }
        })
    }

    /**
     * Stores the per-user face recognition right; the company-wide face check-in flag is set
     * separately from EnableFaceCheckin in getAppSetting.
     */
    private fun getMobileFaceRecognitionRights() {
        authSettings.checkAuthorizationService(object : AuthStateResultListener {
            override fun onStateSuccess() {
                Coroutines.main {
                    try {
                        val response = (repository.getMobileFaceRecognitionRights()) as DefultObjectResponse
                        val logListObject = JSONObject(response.data.toString())
                         // isFaceIDEnableForUser is read directly as a boolean and decides the
                         // per-user flag.
                         if (logListObject.getBoolean("isFaceIDEnableForUser")) {
                             authDataHandler.setEmpFaceAuthEnabled(true)
                         }  else {
                             authDataHandler.setEmpFaceAuthEnabled(false)
                         }
                    } catch (e: ApiException) {
                        // An API error stores the per-user right as disabled.
                        authDataHandler.setEmpFaceAuthEnabled(false)
                    } catch (e: NoInternetException) {
                        // The other failures are reported, and the stored right keeps its earlier
                        // value.
                        apiResultListener?.onFailure(false, "")
                    } catch (e: HTTPRequestException) {
                        apiResultListener?.onFailure(false, "")
                    } catch (e: ApiNocontentException) {
                        apiResultListener?.onFailure(false, "")
                    }
                }
            }
            // The token refresh failure is reported the same way as in the other three requests.
            override fun onStateFailure() {
                apiResultListener?.onFailure(true, context.resources.getString(R.string.token_refresh_failed))
            }

            override fun onStateSignout() {
                authSettings.cashClear()
            }
        })
    }

    /**
     * Starts the four requests one after another without waiting on their results; each one writes
     * its own authDataHandler values, so none depends on another.
     */
    fun init(){
        getDashboardMenu()
        getAppSetting()
        getFaceAuthId()
        getMobileFaceRecognitionRights()
    }
}
