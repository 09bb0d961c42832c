/*
 * Loads the current year's leave allocations for the dashboard once state reports success, and
 * turns signout and failure signals into a logout or a system-error flag on the view. On success
 * the view is refreshed, then a main-thread coroutine fetches the array, parses it and rebuilds
 * model.bannerItems from scratch, one LocationRecord per kept row. The view then gets updateItems
 * with a map tagged getallocation; most failures instead empty the list and call setItems with the
 * same tag.
 */
package dashboard

import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.DateHelper
import app.util.ResponseException
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.network.responses.DefultArrayResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException

class LeaveTypesCallback(private val model: DashboardViewModel) : StateCallback {
        override fun onStateSignout()  {
            model.authSettings.logout()
        }

        override fun onStateFailure()    {

            val view = model.view
            view?.let {

                // The localized system_error text goes with true here, while error paths inside
                // onStateSuccess call setFlag with an empty string and false.
                it.setFlag(model.context.getString(R.string.system_error), true)

            }
        }

        override fun onStateSuccess() {

            val view = model.view
            view?.refresh()

            // Runs on Dispatchers.Main so bannerItems and view calls happen on the main thread;
            // the scope is created per call and not stored, so nothing here cancels it.
            CoroutineScope(Dispatchers.Main).launch {
                try {

                    val batch = DateHelper.getCurrentYear()

                    val packet =
                        model.repository.getLeaveAllocationTypes(batch)

                    val de = packet as DefultArrayResponse
                    val raw = de.data.toString()

                    // data is turned back into text and reparsed, so a payload that is not a JSON
                    // array fails here with JSONException.
                    val result = JSONArray(raw)

                    // Cleared before the loop so a repeated success replaces the rows instead of
                    // appending duplicates.
                    model.bannerItems.clear()

                    for (i in 0 until result.length()) {

                        val a = result.getJSONObject(i)

                        val statusCode = a.getString("systemLeaveTypeCode")

                        statusCode.lowercase()

                        val mainCode = a.getDouble("allocated")
                        // Read as a double, so an allocation of 0.5 counts as positive. Rows
                        // without an allocation are kept only if the leave type is unlimited.
                        if (mainCode > 0) {

                            val b = a.getDouble("used")
                            val d = a.getDouble("pending")
                            val type = a.getBoolean("leaveTypeUnlimited")
                            val typeCode = a.getString("systemLeaveTypeCode")
                            val typeName = a.getString("leaveTypeName")
                            val shortTypeName = a.getString("shortLeaveTypeName")
                            val held = a.getDouble("pending")
                            val used = a.getDouble("used")
                            val allocated = a.getDouble("allocated")
                            val index = a.getInt("leaveTypeCode")
                            // held comes from the pending field; a missing or mistyped key in any
                            // getter throws JSONException and ends the whole loop.
                            val tempItem = LocationRecord(type, typeCode, typeName, shortTypeName, held, used, allocated)
                            model.bannerItems.add(tempItem)
                        } else {

                            //Check for only Unlimited type
                            val isUnlimited = a.getBoolean("leaveTypeUnlimited")

                            // An allocated value of zero or below lands here, so a row with
                            // allocated -1 and leaveTypeUnlimited true is still added, while the
                            // same row with false is dropped.
                            if (isUnlimited) {

                                val b = a.getDouble("used")
                                val d = a.getDouble("pending")

                                val type = a.getBoolean("leaveTypeUnlimited")
                                val typeCode = a.getString("systemLeaveTypeCode")
                                val typeName = a.getString("leaveTypeName")
                                val shortTypeName = a.getString("shortLeaveTypeName")
                                val held = a.getDouble("pending")
                                val used = a.getDouble("used")
                                val allocated = a.getDouble("allocated")
                                val index = a.getInt("leaveTypeCode")
                                val tempItem = LocationRecord(type, typeCode, typeName, shortTypeName, held, used, allocated)
                                model.bannerItems.add(tempItem)

                            }
                        }
                    }

                    val dataMap = linkedMapOf<String, String>()
                    dataMap["api"] = "getallocation"
                    // updateItems is sent only after every row is processed, so the view reads a
                    // complete bannerItems.
                    model.view?.updateItems(dataMap)

                } catch (error: DataReadException) {
                    // Emptying the list drops any rows added before the error, so setItems sees an
                    // empty list rather than a partial one.
                    model.bannerItems.clear()
                    val dataMap = linkedMapOf<String, String>()
                    dataMap["api"] = "getallocation"
                    model.view?.setItems(dataMap)

                } catch (error: ResponseException) {

                    // This branch leaves bannerItems as it was; the ContentException branch below
                    // makes no view call at all.
                    model.view?.setFlag("", false)

                } catch (error: ContentException) {

                } catch (error: DataWriteException) {
                    model.bannerItems.clear()
                    val dataMap = linkedMapOf<String, String>()
                    dataMap["api"] = "getallocation"
                    model.view?.setItems(dataMap)
                } catch (error: JSONException) {
                    model.bannerItems.clear()
                    val dataMap = linkedMapOf<String, String>()
                    dataMap["api"] = "getallocation"
                    model.view?.setItems(dataMap)
                }
            }
        }
    }
