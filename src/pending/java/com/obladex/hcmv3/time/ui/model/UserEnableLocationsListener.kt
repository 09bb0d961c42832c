/*
 * Loads the employee's geofence settings after an auth state check succeeds and stores them on the
 * shared view model. onStateSuccess fetches the settings by employee code, copies three flags,
 * then appends every check-in and check-out location to the view model's two lists. API and
 * network errors go to the view model's result listener with false and an empty message. A failed
 * state check passes true and a localized token-refresh message, and sign-out clears the cached
 * auth settings.
 */
package com.obladex.hcmv3.time.ui.model

import com.obladex.hcmv3.auth.ui.listener.AuthStateResultListener
import com.obladex.hcmv3.common.data.network.responses.DefultObjectResponse
import com.obladex.hcmv3.common.utils.ApiException
import com.obladex.hcmv3.common.utils.ApiNocontentException
import com.obladex.hcmv3.common.utils.Coroutines
import com.obladex.hcmv3.common.utils.HTTPRequestException
import com.obladex.hcmv3.common.utils.NoInternetException
import com.obladex.hcmv3.time.R
import org.json.JSONObject

class UserEnableLocationsListener(private val viewModel: TimeLogMapViewModel) : AuthStateResultListener {

    override fun onStateSuccess() {
        Coroutines.main {
            try {

                val empCode = viewModel.authDataHandler.getEmployeeCode()
                val response = viewModel.repository.getUserEnableLocation(empCode) as DefultObjectResponse

                val resObj = JSONObject(response.data.toString())

                // getBoolean throws a JSONException if any of these keys is missing, so all three
                // must be present in the response.
                viewModel.enableGeoFence = resObj.getBoolean("enableGeoFence")
                viewModel.checkInAnyLocation = resObj.getBoolean("checkInAnyLocation")
                viewModel.checkOutAnyLocation = resObj.getBoolean("checkOutAnyLocation")

                // isNull is true for an absent key or an explicit JSON null, so either case skips
                // the array and leaves the list unchanged.
                if (!resObj.isNull("checkInLocations")) {
                    val arrayCheckInLocations = resObj.getJSONArray("checkInLocations")

                    val len = arrayCheckInLocations.length()
                    for (i in 0 until len) {
                        val jObj = arrayCheckInLocations.getJSONObject(i)
                        val locationCode = jObj.getInt("locationCode")
                        val geolocationCode = jObj.getInt("geolocationCode")
                        val locationName = jObj.getString("locationName")
                        val address = jObj.getString("address")
                        val latitude = jObj.getString("latitude")
                        val longitude = jObj.getString("longitude")

                        val location = CheckInLocations(
                            locationCode,
                            geolocationCode,
                            locationName,
                            address,
                            latitude,
                            longitude
                        )

                        // Entries are appended without clearing the list first, so a second
                        // successful call adds the same locations again.
                        viewModel.checkInLocation.add(location)
                    }
                }

                if (!resObj.isNull("checkOutLocations")) {
                    val arrayCheckOutLocations = resObj.getJSONArray("checkOutLocations")
                    val len = arrayCheckOutLocations.length()
                    for (i in 0 until len) {
                        val jObj = arrayCheckOutLocations.getJSONObject(i)
                        val locationCode = jObj.getInt("locationCode")
                        val geolocationCode = jObj.getInt("geolocationCode")
                        val locationName = jObj.getString("locationName")
                        val address = jObj.getString("address")
                        val latitude = jObj.getString("latitude")
                        val longitude = jObj.getString("longitude")

                        // Check-out entries are built with the same CheckInLocations type and
                        // fields as check-in entries, and latitude and longitude stay strings as
                        // read.
                        val location = CheckInLocations(
                            locationCode,
                            geolocationCode,
                            locationName,
                            address,
                            latitude,
                            longitude
                        )

                        viewModel.checkOutLocation.add(location)
                    }
                }

            } catch (e: ApiException) {
                // Each request failure is reported with false and an empty message, unlike
                // onStateFailure, which passes true with text.
                viewModel.apiResultListener?.onFailure(false, "")
            } catch (e: NoInternetException) {
                viewModel.apiResultListener?.onFailure(false, "")

            } catch (e: HTTPRequestException) {
                viewModel.apiResultListener?.onFailure(false, "")

            } catch (e: ApiNocontentException) {
                viewModel.apiResultListener?.onFailure(false, "")
            }
        }
    }

    override fun onStateFailure() {
        // The true flag and the token_refresh_failed text mark an auth state failure rather than a
        // failed location request.
        viewModel.apiResultListener?.onFailure(true, viewModel.context.resources.getString(R.string.token_refresh_failed))
    }

    override fun onStateSignout() {
        viewModel.authSettings.cashClear()
    }
}
