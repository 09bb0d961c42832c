/*
 * Handles session-state outcomes for a ShiftChangeViewModel: sign-out logs out, failure flags a
 * service error, and success checks shift eligibility, setting state.submitEnabled, showing any
 * server message, then notifying the view.
 */
package app.overtime

import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.network.responses.DefultObjectResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class ShiftEligibilityCallback (
    val showLoader:Boolean,
    val viewModel: ShiftChangeViewModel
) : StateCallback {
    override fun onStateSignout() {
        viewModel.authSettings.logout()
    }

    override fun onStateFailure() {
        viewModel.view?.setFlag(viewModel.context.getString(R.string.str_message_service_error),true)
    }

    /**
     * The refresh runs before the fetch, and only when showLoader is set.
     */
    override fun onStateSuccess() { if(showLoader) viewModel.view?.refresh()
        // The main dispatcher keeps the view and state writes on the UI thread.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val result = viewModel.repository.getShiftEligibility(viewModel.shiftCode,viewModel.userId,viewModel.userId)
                val response = result as DefultObjectResponse
                // The parsed JSON must carry "success"; "message" is read only when it is false.
                val jObj = JSONObject(response.data.toString())
                if (jObj.getBoolean("success")) {
                    viewModel.state.submitEnabled = true
                } else {
                    viewModel.state.submitEnabled = false
                    viewModel.view?.setFlag(jObj.getString("message"),true)
                }
                // This is sent for both outcomes so the view can tell this update came from the
                // eligibility call.
                val itemNList = linkedMapOf<String,String>()
                itemNList["api"] = "shiftEligibility"
                viewModel.view?.updateItems(itemNList)
            } catch (exception : DataReadException) {
                viewModel.state.submitEnabled = false
                viewModel.view?.setFlag("",false)
            } catch (exception : ResponseException) {
                viewModel.view?.setFlag("",false)
            } catch (exception : ContentException) {
                viewModel.view?.setFlag("",false)
            } catch (exception : DataWriteException) {
                viewModel.state.submitEnabled = false
                viewModel.view?.setFlag("",false)
            }
        }
    }
}
