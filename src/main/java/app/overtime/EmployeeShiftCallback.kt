/*
 * Loads the employee's shift for the date held on a ShiftExchangeViewModel and fills its request
 * form when the state check succeeds. onStateSuccess reads empId and date from the view model and
 * fetches the shift for them. It copies fields from the JSON reply into requestState, sending a
 * change notification after each one, and stores currShiftCode and imagePath on the view model. It
 * then hands a ShiftEligibilityCallback2 to refreshAccessToken, which starts the eligibility
 * check. Sign-out logs the user out, and a failed state check shows the internet error message.
 */
package app.overtime

import com.obladex.hcmv3.BR
import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import com.obladex.hcmv3.common.data.network.responses.DefultObjectResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

class EmployeeShiftCallback(
    private val viewModel: ShiftExchangeViewModel,
    private val showLoading: Boolean
) : StateCallback {

    override fun onStateSignout() {
        viewModel.authSettings.logout()
    }

    override fun onStateFailure() {
        viewModel.callback?.let {
            it.setFlag(viewModel.context.getString(R.string.internet_error_message), true)
        }
    }

    override fun onStateSuccess() {
        // showLoading only controls this refresh call; the fetch below runs either way.
        if (showLoading) viewModel.callback?.refresh()

        CoroutineScope(Dispatchers.Main).launch {
            try {
                val shiftResponse = viewModel.repository.getEmpShiftByDate(
                    viewModel.empId,
                    viewModel.date
                ) as DefultObjectResponse

                // data goes through toString before parsing. Any missing key makes getInt or
                // getString throw JSONException, which the last catch handles, and fields already
                // set before that key keep their new values.
                val shiftJson = JSONObject(shiftResponse.data.toString())
                viewModel.currShiftCode = shiftJson.getInt("currentShiftCode")

                viewModel.requestState.apply {
                    infoVisible = true
                    notifyPropertyChanged(315)

                    employeeName = shiftJson.getString("displayName2")
                    notifyPropertyChanged(134)

                    newShiftCode = shiftJson.getString("companyId")
                    notifyPropertyChanged(133)

                    // When currentShiftName reads as the text "null", newShiftName and
                    // employeeImage both get the availablealways string. Otherwise both get the
                    // shift name.
                    if (shiftJson.getString("currentShiftName") == "null") {
                        newShiftName = viewModel.context.resources.getString(R.string.availablealways)
                        notifyPropertyChanged(132)

                        employeeImage = viewModel.context.resources.getString(R.string.availablealways)
                        notifyPropertyChanged(294)
                    } else {
                        newShiftName = shiftJson.getString("currentShiftName")
                        notifyPropertyChanged(132)

                        employeeImage = shiftJson.getString("currentShiftName")
                        notifyPropertyChanged(294)
                    }

                    // Example: provider "P", imagePath "/x" and schema code "S" give
                    // "P/x/S?zf=3x".
                    logoUrl = viewModel.authDataHandler.getContentProvider() +
                            shiftJson.getString("imagePath") + "/" +
                            viewModel.authDataHandler.getDBSchemaCode() + "?zf=3x"
                    notifyPropertyChanged(265)

                    // The raw imagePath is kept on the view model as well, without the provider
                    // and schema parts.
                    viewModel.imagePath = shiftJson.getString("imagePath")

                    subtitleSelected = true
                    notifyPropertyChanged(310)
                }

                // Reached only when every key above parsed, so the eligibility check starts after
                // the shift details are on the form.
                viewModel.authSettings.refreshAccessToken(ShiftEligibilityCallback2(viewModel))

            } catch (e: DataReadException) {
                // Each caught failure clears the flag with an empty message and false. Form fields
                // set before the failure are not reset.
                viewModel.callback?.setFlag("", false)
            } catch (e: ResponseException) {
                viewModel.callback?.setFlag("", false)
            } catch (e: ContentException) {
                viewModel.callback?.setFlag("", false)
            } catch (e: DataWriteException) {
                viewModel.callback?.setFlag("", false)
            } catch (e: JSONException) {
                viewModel.callback?.setFlag("", false)
            }
        }
    }
}
