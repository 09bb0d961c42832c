/*
 * Fills the destination view model's attachments holder with the details of one pending
 * destination item once a state check succeeds. A main-thread coroutine looks up the item by
 * pendingItem's rowId and parses the response data as JSON. It copies travel class, method icon,
 * vehicle mode, route, dates, sessions, purpose, amounts, remarks and attached documents into
 * attachments, and takes two enable flags from detailsJson. Attached documents are appended to
 * customFields and saved through fileStore, and the coroutine ends with updateItems tagged api =
 * getDestinationItemInfomation. The four app data exceptions instead set the flag with an empty
 * text and false.
 */
package app.requisition

import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import com.obladex.hcmv3.common.data.network.responses.DefultObjectResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

class DestinationInfoCallback(
        private val viewModel: TravelRequestDestinationViewModel
): StateCallback {
    override fun onStateSignout() {
        viewModel.authSettings.logout()
        // logout() is not expected to return
        throw NullPointerException()
    }

    override fun onStateFailure() {
        viewModel.callback?.setFlag(viewModel.context.getString(R.string.otRequestInformation), true)
    }

    override fun onStateSuccess() {
        CoroutineScope(Dispatchers.Main).launch {
            try {
                // pendingItem here, and detailsJson below, must already be set when onStateSuccess
                // runs, because the !! operators throw NullPointerException otherwise and the
                // catch clauses do not cover it.
                val rowId = viewModel.pendingItem!!.rowId
                val response = viewModel.repository.getDestinationItemInfo(rowId) as DefultObjectResponse

                val jsonObject = JSONObject(response.data.toString())

                val departure: JSONObject
                val arrival: JSONObject

                val selectedtravelClass: JSONObject = jsonObject.getJSONObject("selectedtravelClass")
                viewModel.attachments.travelClass = selectedtravelClass.getString("value")

                val selectedTravelMethod = jsonObject.getJSONObject("selectedTravelMethod")
                val travelMethodId = selectedTravelMethod.getInt("id")

                // Method ids 1 to 4 pick the car, bus, plane and boat icons. Any other id leaves
                // travelMethodIcon at the value it already held.
                when (travelMethodId) {
                    1 -> {
                        viewModel.attachments.travelMethodIcon = R.drawable.red_car_icon
                    }
                    2 -> {
                        viewModel.attachments.travelMethodIcon = R.drawable.red_bus_icon
                    }
                    3 -> {
                        viewModel.attachments.travelMethodIcon = R.drawable.red_plane_icon
                    }
                    4 -> {
                        viewModel.attachments.travelMethodIcon = R.drawable.red_boat_icon
                    }
                }

                // status and, further down, deleted come from detailsJson rather than from this
                // response.
                viewModel.attachments.status = viewModel.detailsJson!!.getBoolean("IsTravelMethodEnable")

                val vehicleMode = jsonObject.getString("selectedVehicleMode")
                viewModel.attachments.vehicleMode = vehicleMode
                viewModel.attachments.deleted = viewModel.detailsJson!!.getBoolean("IsVehicleModeEnable")

                val travelFrom = jsonObject.getString("travelFrom")
                viewModel.attachments.travelFrom = travelFrom
                val travelTo = jsonObject.getString("travelTo")
                viewModel.attachments.travelTo = travelTo

                departure = jsonObject.getJSONObject("departure")

                viewModel.attachments.departureDate = viewModel.dateFormatAdapter.dateFormatter.formatIsoToUk(departure.getString("date"))

                // Only the exact strings morning and evening set the session text and its sun or
                // moon icon. Any other value, including a different letter case, leaves both
                // earlier values untouched.
                if (departure.getString("daySession") == "morning") {
                    viewModel.attachments.departureSessionIcon = R.drawable.sun_icon
                    viewModel.attachments.departureSession = departure.getString("daySession")
                }else if (departure.getString("daySession") == "evening") {
                    viewModel.attachments.departureSessionIcon = R.drawable.moon_icon
                    viewModel.attachments.departureSession = departure.getString("daySession")
                }

                arrival = jsonObject.getJSONObject("arrival")
                viewModel.attachments.arrivalDate = viewModel.dateFormatAdapter.dateFormatter.formatIsoToUk(arrival.getString("date"))

                if (arrival.getString("daySession") == "morning") {
                    viewModel.attachments.arrivalSessionIcon = R.drawable.sun_icon
                    viewModel.attachments.arrivalSession = arrival.getString("daySession")
                }else if (arrival.getString("daySession") == "evening") {
                    viewModel.attachments.arrivalSessionIcon = R.drawable.moon_icon
                    viewModel.attachments.arrivalSession = arrival.getString("daySession")
                }

                // purpose falls back to - when the key is JSON null, when value is JSON null, or
                // when value is empty or the literal text null, so {"value":"null"} shows -.
                if (jsonObject.isNull("selectedtravelPurpose")) {
                    viewModel.attachments.purpose = "-"
                }else {
                    val selectedtravelPurpose = jsonObject.getJSONObject("selectedtravelPurpose")

                    if (selectedtravelPurpose.isNull("value")) {
                        viewModel.attachments.purpose = "-"
                    } else if (selectedtravelPurpose.getString("value") == "" || selectedtravelPurpose.getString("value") == "null") {
                        viewModel.attachments.purpose = "-"
                    } else {
                        viewModel.attachments.purpose = selectedtravelPurpose.getString("value")
                    }
                }

                // perdiem fills both per-diem and total as currency, a space and the amount as a
                // Double, so 120 in EUR becomes EUR 120.0. cost fills only the total and sets
                // showAmount false. Any other costType leaves all three fields unchanged.
                when (viewModel.costType) {
                    "perdiem" -> {
                        val perdiem = jsonObject.getJSONObject("perdiem")
                        val totalAmount = jsonObject.getJSONObject("totalAmount")
                        viewModel.attachments.perDiem = perdiem.getString("currency") + " " + perdiem.getDouble("amount")
                        viewModel.attachments.totalAmount = totalAmount.getString("currency") + " " + totalAmount.getDouble("amount")
                        viewModel.attachments.showAmount = true
                    }
                    "cost" -> {
                        val totalAmount = jsonObject.getJSONObject("totalAmount")
                        viewModel.attachments.totalAmount = totalAmount.getString("currency") + " " + totalAmount.getDouble("amount")
                        viewModel.attachments.showAmount = false

                    }
                }

                // remarks follows the same fallback rule as purpose: JSON null, empty or the
                // literal text null all become -.
                if(jsonObject.isNull("comment")){
                    viewModel.attachments.remarks = "-"
                }else if (jsonObject.getString("comment") == "" || jsonObject.getString("comment") == "null") {
                    viewModel.attachments.remarks = "-"
                }else {
                    viewModel.attachments.remarks = jsonObject.getString("comment")
                }

                // The block is skipped when attachedDocuments is JSON null, empty or the literal
                // text null. Otherwise the value is taken as text and parsed into a JSONArray.
                if(!jsonObject.isNull("attachedDocuments") && jsonObject.getString("attachedDocuments") != "" && jsonObject.getString("attachedDocuments") != "null"){
                    val dataString = jsonObject.getString("attachedDocuments")
                    val jsonArray = JSONArray(dataString)

                    for (i in 0 until jsonArray.length()) {
                        // This jsonObject shadows the response object, but only inside the loop
                        // body.
                        val jsonObject = jsonArray.getJSONObject(i)
                        val documentId = jsonObject.getInt("DocumentId")
                        val documentName = jsonObject.getString("DocumentName")
                        val documentType = jsonObject.getString("DocumentType")

                        // Entries are appended to whatever customFields already holds, and nothing
                        // here clears the list first.
                        viewModel.customFields.add(ErrorDetail(documentId, documentName, documentType))
                    }

                    // The whole customFields list is saved, not just the entries added now. This
                    // happens only when attachedDocuments held data.
                    viewModel.fileStore.save(viewModel.context, viewModel.customFields)
                }

                when {
                    // present is true only when customFields is empty, so documents left from
                    // earlier calls also count.
                    viewModel.customFields.size > 0 -> {
                        viewModel.attachments.present = false
                    }
                    else -> {
                        viewModel.attachments.present = true
                    }
                }

                // The map carries only the api tag, and the filled data stays in
                // viewModel.attachments.
                val items: MutableMap<String, String> = mutableMapOf()
                items["api"] = "getDestinationItemInfomation"
                viewModel.callback?.updateItems(items)
            }catch (e: DataReadException){
                viewModel.callback?.setFlag("",false)
            }catch (e: ResponseException){
                viewModel.callback?.setFlag("",false)
            }catch (e: ContentException){
                viewModel.callback?.setFlag("",false)
            }catch (e: DataWriteException){
                viewModel.callback?.setFlag("",false)
            }
        }
    }
}
