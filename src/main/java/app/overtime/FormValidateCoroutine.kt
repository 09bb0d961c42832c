/*
 * Sends the shift exchange form for validation and reports the result through the view model's
 * callback. On success it passes a formValidate map holding the current shift JSON to updateItems.
 * On a rejection it flags the message of each failed action status, or clears the flag when no
 * statuses are given. Read errors go to MessageHelper.showErrorMessage, while response, content
 * and write errors only clear the flag.
 */
package app.overtime

import app.adapter2.MessageHelper
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import org.json.JSONObject

internal suspend fun formValidateCoroutine(
    viewModel: ShiftExchangeViewModel,
    formParams: Map<String, String>
) {
    try {
        val response = viewModel.repository.formValidate(formParams)

        val json = JSONObject(response.data.toString())

        val success = json.getBoolean("success")
        if (success) {
            val actionMap = linkedMapOf<String, String>()
            actionMap["api"] = "formValidate"
            // currentShiftJson enters the map through a string template, so a null value becomes
            // the text "null".
            actionMap["formData"] = "${viewModel.currentShiftJson}"
            viewModel.callback?.updateItems(actionMap)
        } else {
            val actionStatusesArray = json.getJSONArray("actionStatuses")
            if (actionStatusesArray.length() > 0) {
                for (i in 0 until actionStatusesArray.length()) {
                    val statusObject = actionStatusesArray.getJSONObject(i)
                    // This local success shadows the outer one and refers only to the current
                    // status.
                    val success = statusObject.getBoolean("success")
                    if (!success) {
                        val cb = viewModel.callback
                        if (cb != null) {
                            cb.setFlag(statusObject.getString("message"), true)
                        }
                    }
                }
            } else {
                viewModel.callback?.setFlag("", false)
            }
        }
    } catch (e: DataReadException) {
        // Every failure sets the request state to true, so that submit can be tapped again.
        viewModel.requestState.submitEnabled = true
        viewModel.callback?.let { MessageHelper.showErrorMessage(e, it, true) }
    } catch (e: ResponseException) {
        viewModel.requestState.submitEnabled = true
        viewModel.callback?.setFlag("", false)
    } catch (e: ContentException) {
        viewModel.requestState.submitEnabled = true
        viewModel.callback?.setFlag("", false)
    } catch (e: DataWriteException) {
        viewModel.requestState.submitEnabled = true
        viewModel.callback?.setFlag("", false)
    }
}
