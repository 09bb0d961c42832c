/*
 * Answers the StateCallback outcomes for the travel request screen. On success it loads the travel
 * request form and copies its fields into the view model. It then styles the two trip-type buttons
 * and their text through formState, calls reloadForm and hands the listener the destinations of
 * any previous request. Failure shows a connection error, and each handled exception calls
 * setFlag("", false). The listener is nullable, so its calls are skipped when it is null.
 */
package claim.viewmodel

import android.graphics.Color
import androidx.core.content.ContextCompat
import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.MainCoroutine
import app.util.ResponseException
import app.util.roundedButtonStates
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.network.responses.DefultObjectResponse
import org.json.JSONArray
import org.json.JSONObject

class TravelRequestFormState(val viewModel: TravelRequestViewModel) : StateCallback {
    override fun onStateSignout() {
        viewModel.authSettings.logout()
    }
    override fun onStateFailure() {
        viewModel.listener?.let {
            it.setFlag(viewModel.context.getString(R.string.internet_access_error), value = true)
        }
    }
    override fun onStateSuccess() {
        // The selection list is requested before the form fetch and apart from it, so this request
        // is made even if the fetch later fails.
        viewModel.listener?.getSelectionList()
        MainCoroutine.main {
            try {
                val travelRequestForm: DefultObjectResponse = viewModel.repository.getTravelRequestForm()
                // The response data is re-parsed from its string form. Each get call below throws
                // JSONException if its key is missing or its value can't be coerced, e.g. getInt
                // on "12" gives 12 but on "abc" throws.
                val form = JSONObject(travelRequestForm.data.toString())
                // submitting records whether a previous request exists. It decides both whether
                // previousRequests is read and which button style is applied.
                viewModel.submitting = form.getBoolean("isPreviousRequestsAvailable")
                // value unused; getBoolean still throws if the key is missing
                form.getBoolean("isTravelMethodEnable")
                viewModel.totalAmountRegionEnabled = form.getBoolean("isTotalAmountRegionEnabled")
                viewModel.travelRequestId = form.getInt("travelRequestId")
                viewModel.expenseCategory = form.getString("costType")
                val currency = form.getJSONObject("currency")
                viewModel.currency = NamedId(currency.getInt("currencyCode"), currency.getString("currency"))
                // This array stays empty when there is no previous request, so the listener then
                // receives "[]" as data.
                var requestTypeArray = JSONArray()
                if (viewModel.submitting) {
                    val previousRequest = form.getJSONObject("previousRequests")
                    viewModel.requestStatus = previousRequest.getInt("selectedRegionId")
                    viewModel.tripType = previousRequest.getString("selectedTravelRequestType")
                    requestTypeArray = previousRequest.getJSONArray("destinations")
                }
                viewModel.formState.flagP = viewModel.totalAmountRegionEnabled

                val context = viewModel.context
                // There are three styles. A previous "dom" request fills the start button with
                // colorPrimary, and any other previous type fills the end button and swaps the
                // selected and unselected text colors. With no previous request, the start button
                // is filled with the backgroundColor setting and flags A, B and C are turned on
                // instead of off. Each branch nulls the other background, so only one button is
                // filled.
                if (viewModel.submitting) {
                    if (viewModel.tripType == "dom") {
                        viewModel.formState.backgroundStart = roundedButtonStates(ContextCompat.getColor(context, R.color.colorPrimary))
                        viewModel.formState.backgroundEnd = null
                        // Color.parseColor throws IllegalArgumentException for a color string it
                        // cannot parse.
                        viewModel.formState.labelColor = Color.parseColor(viewModel.authDataHandler.selectedTextColor())
                        viewModel.formState.textColor = Color.parseColor(viewModel.authDataHandler.unselectedTextColor())
                        viewModel.formState.valueColor = Color.parseColor(viewModel.authDataHandler.selectedTextColor())
                        viewModel.formState.hintColor = Color.parseColor(viewModel.authDataHandler.unselectedTextColor())
                        viewModel.formState.flagA = false
                        viewModel.formState.flagB = false
                        viewModel.formState.flagC = false
                    } else {
                        viewModel.formState.backgroundEnd = roundedButtonStates(ContextCompat.getColor(context, R.color.colorPrimary))
                        viewModel.formState.backgroundStart = null
                        viewModel.formState.labelColor = Color.parseColor(viewModel.authDataHandler.unselectedTextColor())
                        viewModel.formState.textColor = Color.parseColor(viewModel.authDataHandler.selectedTextColor())
                        viewModel.formState.valueColor = Color.parseColor(viewModel.authDataHandler.unselectedTextColor())
                        viewModel.formState.hintColor = Color.parseColor(viewModel.authDataHandler.selectedTextColor())
                        viewModel.formState.flagA = false
                        viewModel.formState.flagB = false
                        viewModel.formState.flagC = false
                    }
                } else {
                    viewModel.formState.backgroundStart = roundedButtonStates(Color.parseColor(viewModel.authDataHandler.backgroundColor()))
                    viewModel.formState.backgroundEnd = null
                    viewModel.formState.labelColor = Color.parseColor(viewModel.authDataHandler.selectedTextColor())
                    viewModel.formState.textColor = Color.parseColor(viewModel.authDataHandler.unselectedTextColor())
                    viewModel.formState.valueColor = Color.parseColor(viewModel.authDataHandler.selectedTextColor())
                    viewModel.formState.hintColor = Color.parseColor(viewModel.authDataHandler.unselectedTextColor())
                    viewModel.formState.flagA = true
                    viewModel.formState.flagB = true
                    viewModel.formState.flagC = true
                }

                // Only "cost" and "perdiem" set the label; any other costType leaves
                // formState.label unchanged.
                if (viewModel.expenseCategory.equals("cost")) {
                    viewModel.formState.label = context.resources.getString(R.string.cost_request)
                } else {
                    if (viewModel.expenseCategory.equals("perdiem")) {
                        viewModel.formState.label = context.resources.getString(R.string.per_diem_request)
                    }
                }
                // currency was assigned from the form above, so the !! cannot fail once this line
                // is reached.
                viewModel.formState.currencyName = viewModel.currency!!.name

                // reloadForm runs only after every formState field above is set, and before the
                // listener is notified.
                viewModel.reloadForm()
                val map = mutableMapOf<String, String?>()
                map["api"] = "getTravelRequestsForm"
                map["data"] = requestTypeArray.toString()
                viewModel.listener?.updateItems(map)
            } catch (ignored: DataReadException) {
                viewModel.listener?.setFlag("", false)
            } catch (ignored: ResponseException) {
                viewModel.listener?.setFlag("", false)
            } catch (ignored: ContentException) {
                viewModel.listener?.setFlag("", false)
            }  catch (ignored: DataWriteException) {
                viewModel.listener?.setFlag("", false)
            }
        }
    }
}
