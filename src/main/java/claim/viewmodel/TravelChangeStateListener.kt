/*
 * Fills the travel request change form from the server's saved data for the selected request once
 * the screen reports a successful state. onStateSuccess launches a coroutine on the main
 * dispatcher, fetches the destination item info for viewModel.selectedRequest, and parses the
 * response's data as a JSON object. It then writes each field into viewModel.formState and the
 * view model's selection fields, calling notifyPropertyChanged so bound views refresh. Last, it
 * tells the view which call finished. Failure shows a message, and signout clears the session.
 */
package claim.viewmodel

import androidx.core.graphics.toColorInt
import app.BR
import app.R
import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.DateHelper
import app.util.ResponseException
import app.util.pillOutlined
import app.util.roundedButtonStates
import com.obladex.hcmv3.common.data.network.responses.DefultObjectResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.text.ParseException
import java.util.Date

/**
 * State callback for the travel request change form.
 * On success it loads the destination item info of the selected request
 * and fills the form state from it.
 */
class TravelChangeStateListener(private val viewModel: TravelRequestChangeViewModel) :
    StateCallback {

    /**
     * Requires viewModel.selectedRequest to be set, because the !! throws NullPointerException
     * otherwise and no catch clause below handles that type. The response must also be a
     * DefultObjectResponse, or the cast throws ClassCastException, which is not caught either. Any
     * of the six caught exceptions stops the mapping partway, and formState writes made before the
     * throw stay applied.
     */
    override fun onStateSuccess() {
        // Running on Dispatchers.Main keeps every formState write and binding notification on the
        // main thread.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val response = viewModel.repository.getDestinationItemInfo(viewModel.selectedRequest!!.id)

                val res = (response as DefultObjectResponse)
                // The data is turned to text and reparsed, so each later getJSONObject, getString
                // or getInt on a missing or mistyped key throws JSONException and ends in the
                // catch below.
                val data = JSONObject(res.data.toString())

                // Map travel class and transport mode from server response
                val transportClass = data.getJSONObject("selectedtravelClass")
                // This linear search matches the server's class id against the loaded
                // travelClasses. With ids [5, 7, 9] and a server id of 7, total becomes 1. If
                // nothing matches, total and selectedTravelClass keep their earlier values, and if
                // ids repeat, the last match wins.
                viewModel.travelClasses.forEachIndexed { index, tc ->
                    if (tc.id == transportClass.getInt("id")) {
                        viewModel.formState.total = index
                        viewModel.formState.notifyPropertyChanged(BR.total)
                        viewModel.selectedTravelClass = viewModel.travelClasses[index]
                    }
                }
                val transport  = data.getJSONObject("selectedTravelMethod")
                // Ids 1 to 4 each pick one of the four transport buttons. The chosen one gets a
                // roundedButtonStates drawable and the secondary color, while the other three get
                // a null drawable and the primary color. For example, id 3 highlights
                // destinationIcon and sets selectedTabId to 3. Any other id leaves all icons and
                // selectedTabId unchanged.
                when (transport.getInt("id")) {
                    1 -> {
                        // In this branch the assignments are not followed by notifyPropertyChanged
                        // calls, unlike the vehicle and date sections below.
                        viewModel.formState.fromIcon =  roundedButtonStates(viewModel.authDataHandler.primaryColor().toColorInt())
                        viewModel.formState.toIcon = null
                        viewModel.formState.destinationIcon = null
                        viewModel.formState.originIcon = null

                        viewModel.formState.fromIconId = viewModel.authDataHandler.secondaryColor().toColorInt()
                        viewModel.formState.toIconId = viewModel.authDataHandler.primaryColor().toColorInt()
                        viewModel.formState.destinationIconId = viewModel.authDataHandler.primaryColor().toColorInt()
                        viewModel.formState.originIconId = viewModel.authDataHandler.primaryColor().toColorInt()
                        viewModel.selectedTabId = 1
                    }
                    2 -> {
                        viewModel.formState.toIcon = roundedButtonStates(viewModel.authDataHandler.primaryColor().toColorInt())
                        viewModel.formState.fromIcon = null
                        viewModel.formState.destinationIcon = null
                        viewModel.formState.originIcon = null

                        viewModel.formState.toIconId = viewModel.authDataHandler.secondaryColor().toColorInt()
                        viewModel.formState.fromIconId = viewModel.authDataHandler.primaryColor().toColorInt()
                        viewModel.formState.destinationIconId = viewModel.authDataHandler.primaryColor().toColorInt()
                        viewModel.formState.originIconId = viewModel.authDataHandler.primaryColor().toColorInt()
                        viewModel.selectedTabId = 2
                    }
                    3 -> {
                        viewModel.formState.destinationIcon = roundedButtonStates(viewModel.authDataHandler.primaryColor().toColorInt())
                        viewModel.formState.toIcon = null
                        viewModel.formState.fromIcon = null
                        viewModel.formState.originIcon = null

                        viewModel.formState.destinationIconId = viewModel.authDataHandler.secondaryColor().toColorInt()
                        viewModel.formState.toIconId = viewModel.authDataHandler.primaryColor().toColorInt()
                        viewModel.formState.fromIconId = viewModel.authDataHandler.primaryColor().toColorInt()
                        viewModel.formState.originIconId = viewModel.authDataHandler.primaryColor().toColorInt()
                        viewModel.selectedTabId = 3
                    }
                    4 -> {
                        viewModel.formState.originIcon = roundedButtonStates(viewModel.authDataHandler.primaryColor().toColorInt())
                        viewModel.formState.toIcon = null
                        viewModel.formState.destinationIcon = null
                        viewModel.formState.fromIcon = null

                        viewModel.formState.originIconId = viewModel.authDataHandler.secondaryColor().toColorInt()
                        viewModel.formState.toIconId = viewModel.authDataHandler.primaryColor().toColorInt()
                        viewModel.formState.destinationIconId = viewModel.authDataHandler.primaryColor().toColorInt()
                        viewModel.formState.fromIconId = viewModel.authDataHandler.primaryColor().toColorInt()
                        viewModel.selectedTabId = 4
                    }
                }

                // Apply traveler mode icons
                if (data.getString("selectedVehicleMode") == "company") {
                    // Company vehicle selected - highlight start icon, dim end icon
                    viewModel.formState.startIcon = pillOutlined(viewModel.authDataHandler.primaryColor().toColorInt(), viewModel.authDataHandler.primaryColor().toColorInt())
                    viewModel.formState.notifyPropertyChanged(app.BR.startIcon)
                    viewModel.formState.endIcon = null
                    viewModel.formState.notifyPropertyChanged(app.BR.endIcon)

                    // The selected pill takes the accent color and the other pill takes the
                    // primary color, and the private branch mirrors this.
                    viewModel.formState.startIconId = viewModel.authDataHandler.accentColor().toColorInt()
                    viewModel.formState.notifyPropertyChanged(app.BR.startIconId)
                    viewModel.formState.endIconId = viewModel.authDataHandler.primaryColor().toColorInt()
                    viewModel.formState.notifyPropertyChanged(app.BR.endIconId)

                    viewModel.travelerType = "company"
                }else if(data.getString("selectedVehicleMode") == "private"){
                    // Private vehicle selected - highlight end icon, dim start icon
                    viewModel.formState.endIcon = pillOutlined(viewModel.authDataHandler.primaryColor().toColorInt(), viewModel.authDataHandler.primaryColor().toColorInt())
                    viewModel.formState.notifyPropertyChanged(app.BR.endIcon)
                    viewModel.formState.startIcon = null
                    viewModel.formState.notifyPropertyChanged(app.BR.startIcon)

                    viewModel.formState.endIconId = viewModel.authDataHandler.accentColor().toColorInt()
                    viewModel.formState.notifyPropertyChanged(app.BR.endIconId)
                    viewModel.formState.startIconId = viewModel.authDataHandler.primaryColor().toColorInt()
                    viewModel.formState.notifyPropertyChanged(app.BR.startIconId)

                    viewModel.travelerType = "private"
                }

                // The origin text goes into startText and the destination text into label, and
                // label is the same field later recolored through labelId in the departure session
                // styling.
                viewModel.formState.startText = data.getString("travelFrom")
                viewModel.formState.notifyPropertyChanged(app.BR.startText)

                viewModel.formState.label = data.getString("travelTo")
                viewModel.formState.notifyPropertyChanged(app.BR.label)

                // Map departure date
                var df = viewModel.dateFormatAdapter
                val leave = data.getJSONObject("departure")
                // The departure date is written to endDate and fromCalendar, and its session is
                // passed to setArrivalPeriod. The arrival block below writes startDate, toCalendar
                // and setDeparturePeriod in the same way.
                viewModel.formState.endDate = df.dateFormatter.format(leave.getString("date"))
                // Parsing with DateHelper.isoFormat throws ParseException on text it cannot read,
                // which is caught below.
                val leaveDate = DateHelper.isoFormat.parse(leave.getString("date")) as Date
                viewModel.fromCalendar.time = leaveDate

                // setArrivalPeriod receives the raw session string before any check, so values
                // other than "morning" or "evening" still reach it, but they skip the icon styling
                // below.
                viewModel.setArrivalPeriod(leave.getString("daySession"))
                // A morning session shows the tertiary pill on dateIcon and clears hintIcon. In
                // its color ids, the morning side gets accent and the evening side gets tertiary,
                // and evening swaps every pair.
                if(leave.getString("daySession") == "morning"){
                    viewModel.formState.dateIcon = pillOutlined(viewModel.authDataHandler.tertiaryColor().toColorInt(), viewModel.authDataHandler.tertiaryColor().toColorInt())
                    viewModel.formState.notifyPropertyChanged(app.BR.dateIcon)
                    viewModel.formState.hintIcon = null
                    viewModel.formState.notifyPropertyChanged(app.BR.hintIcon)

                    viewModel.formState.dateIconAltId = viewModel.authDataHandler.accentColor().toColorInt()
                    viewModel.formState.notifyPropertyChanged(app.BR.dateIconAltId)
                    viewModel.formState.labelId = viewModel.authDataHandler.tertiaryColor().toColorInt()
                    viewModel.formState.notifyPropertyChanged(app.BR.labelId)

                    viewModel.formState.dateIconId = viewModel.authDataHandler.accentColor().toColorInt()
                    viewModel.formState.notifyPropertyChanged(app.BR.dateIconId)
                    viewModel.formState.hintIconId = viewModel.authDataHandler.tertiaryColor().toColorInt()
                    viewModel.formState.notifyPropertyChanged(app.BR.hintIconId)

                }else if(leave.getString("daySession") == "evening"){
                    viewModel.formState.hintIcon = pillOutlined(viewModel.authDataHandler.tertiaryColor().toColorInt(), viewModel.authDataHandler.tertiaryColor().toColorInt())
                    viewModel.formState.notifyPropertyChanged(app.BR.hintIcon)
                    viewModel.formState.dateIcon = null
                    viewModel.formState.notifyPropertyChanged(app.BR.dateIcon)

                    viewModel.formState.dateIconAltId = viewModel.authDataHandler.tertiaryColor().toColorInt()
                    viewModel.formState.notifyPropertyChanged(app.BR.dateIconAltId)
                    viewModel.formState.labelId = viewModel.authDataHandler.accentColor().toColorInt()
                    viewModel.formState.notifyPropertyChanged(app.BR.labelId)

                    viewModel.formState.dateIconId = viewModel.authDataHandler.tertiaryColor().toColorInt()
                    viewModel.formState.notifyPropertyChanged(app.BR.dateIconId)
                    viewModel.formState.hintIconId = viewModel.authDataHandler.accentColor().toColorInt()
                    viewModel.formState.notifyPropertyChanged(app.BR.hintIconId)
                }

                // Map return date
                val retour = data.getJSONObject("arrival")
                viewModel.formState.startDate = df.dateFormatter.format(retour.getString("date"))
                val arrivalDate = DateHelper.isoFormat.parse(retour.getString("date")) as Date
                viewModel.toCalendar.time = arrivalDate

                viewModel.setDeparturePeriod(retour.getString("daySession"))
                // A morning session shows the pill on extraIcon and gives extraId and extraIconId
                // the accent color, with the pressed/hover pair on primary. Evening reverses every
                // pair.
                if(retour.getString("daySession") == "morning"){
                    viewModel.formState.extraIcon =pillOutlined(viewModel.authDataHandler.primaryColor().toColorInt(), viewModel.authDataHandler.primaryColor().toColorInt())
                    viewModel.formState.notifyPropertyChanged(app.BR.extraIcon)
                    viewModel.formState.pressedIcon = null
                    viewModel.formState.notifyPropertyChanged(app.BR.pressedIcon)

                    viewModel.formState.extraId = viewModel.authDataHandler.accentColor().toColorInt()
                    viewModel.formState.notifyPropertyChanged(app.BR.extraId)
                    viewModel.formState.hoverId = viewModel.authDataHandler.primaryColor().toColorInt()
                    viewModel.formState.notifyPropertyChanged(app.BR.hoverId)

                    viewModel.formState.extraIconId = viewModel.authDataHandler.accentColor().toColorInt()
                    viewModel.formState.notifyPropertyChanged(app.BR.extraIconId)
                    viewModel.formState.pressedId = viewModel.authDataHandler.primaryColor().toColorInt()
                    viewModel.formState.notifyPropertyChanged(app.BR.pressedId)
                }else if(retour.getString("daySession") == "evening"){
                    viewModel.formState.pressedIcon = pillOutlined(viewModel.authDataHandler.primaryColor().toColorInt(), viewModel.authDataHandler.primaryColor().toColorInt())
                    viewModel.formState.notifyPropertyChanged(app.BR.pressedIcon)
                    viewModel.formState.extraIcon = null
                    viewModel.formState.notifyPropertyChanged(app.BR.extraIcon)

                    viewModel.formState.extraId = viewModel.authDataHandler.primaryColor().toColorInt()
                    viewModel.formState.notifyPropertyChanged(app.BR.extraId)
                    viewModel.formState.hoverId = viewModel.authDataHandler.accentColor().toColorInt()
                    viewModel.formState.notifyPropertyChanged(app.BR.hoverId)

                    viewModel.formState.extraIconId = viewModel.authDataHandler.primaryColor().toColorInt()
                    viewModel.formState.notifyPropertyChanged(app.BR.extraIconId)
                    viewModel.formState.pressedId = viewModel.authDataHandler.accentColor().toColorInt()
                    viewModel.formState.notifyPropertyChanged(app.BR.pressedId)
                }

                // Map travel purpose
                val purpose = data.getJSONObject("selectedtravelPurpose")

                // This uses the same search as the travel class loop. purposeIndex becomes the
                // position of the matching id, it is unchanged when nothing matches, and the last
                // match wins when ids repeat.
                viewModel.travelPurposes.forEachIndexed { index, tp ->
                    if (tp.id == purpose.getInt("id")) {
                        viewModel.formState.purposeIndex = index
                        viewModel.formState.notifyPropertyChanged(BR.purposeIndex)
                        viewModel.selectedTravelPurpose = viewModel.travelPurposes[index]
                    }
                }

                // Set cost/perdiem fields based on cost type
                if(viewModel.costType =="perdiem"){
                    val pd = data.getJSONObject("perdiem")
                    val total= data.getJSONObject("totalAmount")

                    // Amounts pass through Double.toString, so an amount of 150 appears as "150.0"
                    // in the form.
                    viewModel.formState.perDiemRate = pd.getDouble("amount").toString()
                    viewModel.formState.notifyPropertyChanged(BR.perDiemRate)
                    // totalAmount is assigned here without a matching notifyPropertyChanged.
                    viewModel.formState.totalAmount = total.getDouble("amount").toString()
                    viewModel.formState.checked = true
                    viewModel.formState.notifyPropertyChanged(BR.checked)
                }else if(viewModel.costType == "cost"){
                    val total= data.getJSONObject("totalAmount")

                    // The "cost" type reads only totalAmount, since no per diem object is
                    // expected, and it unchecks the per diem toggle.
                    viewModel.formState.totalAmount = total.getDouble("amount").toString()
                    viewModel.formState.checked = false
                    viewModel.formState.notifyPropertyChanged(BR.checked)
                }

                // getString throws JSONException if "comment" is absent, which skips the
                // attachment and completion steps below.
                viewModel.formState.tag = data.getString("comment")
                viewModel.formState.notifyPropertyChanged(BR.tag)

                // Map attached documents JSON array to attachment adapter
                if(!data.isNull("attachedDocuments") && data.getString("attachedDocuments")!= "" && data.getString("attachedDocuments")!= "null") {
                    val jsonArrayDocuments = JSONArray(data.getString("attachedDocuments"))
                    val arraySize = jsonArrayDocuments.length()
                    // Each element must have DocumentId, DocumentName and DocumentType, or
                    // JSONException stops the loop. Elements already added by then stay in the
                    // list.
                    for (i in 0 until arraySize) {
                        val documentJson = jsonArrayDocuments.getJSONObject(i)
                        val id = documentJson.getInt("DocumentId")
                        val name = documentJson.getString("DocumentName")
                        val format = documentJson.getString("DocumentType")
                        // Items are appended to viewModel.attachments without clearing it first,
                        // so they add to whatever the list already holds.
                        viewModel.attachments.add(Attachment2(id, name, format))
                    }
                    // The adapter is handed the full list only once, after the loop, rather than
                    // after each item.
                    viewModel.attachmentAdapter.setData(viewModel.attachments, viewModel.context)
                }

                // Tell the view which API call has finished loading
                val map = linkedMapOf<String,String>()
                map["api"] = "getDestinationItemInfomation"
                viewModel.view?.updateItems(map)

            } catch (e: DataReadException) {
                viewModel.view?.setFlag("", false)
            } catch (e: ResponseException) {
                viewModel.view?.setFlag("", false)
            } catch (e: ContentException) {
                viewModel.view?.setFlag("", false)
            } catch (e: DataWriteException) {
                viewModel.view?.setFlag("", false)
            } catch (e: JSONException) {
                viewModel.view?.setFlag("", false)
            } catch (e: ParseException) {
                viewModel.view?.setFlag("", false)
            }
        }
    }

    /**
     * Shows the R.string.tomsg text to the user with the flag set to true, instead of the false
     * used by the parse-error path.
     */
    override fun onStateFailure() {
        viewModel.view?.setFlag(viewModel.context.getString(R.string.tomsg), true)
    }

    override fun onStateSignout() {
        // The logout runs first, so the session is already cleared when the exception on the next
        // line leaves this method.
        viewModel.authSettings.logout()
        throw NullPointerException()
    }

}
