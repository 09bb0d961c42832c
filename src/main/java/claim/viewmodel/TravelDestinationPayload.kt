package claim.viewmodel

import app.util.DateHelper
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlin.jvm.internal.Ref.ObjectRef
import org.json.JSONObject

/**
 * Saves the destination on the travel destination screen (POST /reimbursement/travel/destination through
 * TravelDestinationSaveAction), in the shape the screen reads a saved one back (TravelChangeStateListener: the
 * departure's day session goes to arrivalPeriod there, so it comes from it here).
 */
fun TravelRequestChangeViewModel.saveDestination() {
    val form = formState
    val j = JSONObject()
    if (mode == "edit") j.put("ticketInfoId", selectedRequest!!.id)
    j.put("travelRequestId", selectedIndex).put("travelFrom", form.startText).put("travelTo", form.label)
    j.put("departure", JSONObject().put("date", DateHelper.isoFormat.format(fromCalendar.time)).put("daySession", arrivalPeriod()))
    j.put("arrival", JSONObject().put("date", DateHelper.isoFormat.format(toCalendar.time)).put("daySession", departurePeriod()))
    j.put("selectedTravelMethod", JSONObject().put("id", selectedTabId)).put("selectedVehicleMode", travelerType)
    j.put("selectedtravelClass", JSONObject().put("id", selectedTravelClass?.id ?: 0))
    j.put("selectedtravelPurpose", JSONObject().put("id", selectedTravelPurpose?.id ?: 0))
    if (costType == "perdiem") j.put("perdiem", JSONObject().put("amount", form.perDiemRate?.toDoubleOrNull() ?: 0.0))
    j.put("totalAmount", JSONObject().put("amount", form.totalAmount?.toDoubleOrNull() ?: 0.0))
    j.put("comment", form.tag ?: "").put("attachedDocuments", TravelRequestChangeViewModel.buildDocumentsJson(attachments))
    val body = ObjectRef<JsonObject?>()
    body.element = JsonParser.parseString(j.toString()).asJsonObject
    authSettings.refreshAccessToken(TravelDestinationSaveAction(this, body))
}
