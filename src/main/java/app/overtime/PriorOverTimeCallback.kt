/*
 * Handles the outcome of a state check before a prior-overtime request is saved. On success it
 * refreshes the view, then saves the params on the main dispatcher and reads the reply's data as
 * JSON. A true "success" sends the view a map with the API name and the current form data. A false
 * one marks the form as failed and reports the failed action statuses. Failure shows a generic
 * message, and sign-out logs out.
 */
package app.overtime

import app.adapter2.MessageHelper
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

class PriorOverTimeCallback(
    private val viewModel: AttendanceRequestViewModel,
    private val params: Map<String, String> ) : StateCallback {

    override fun onStateSuccess() {
        viewModel.view?.refresh()
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val repoResponse = viewModel.repository.saveMapPlain(params)
                val response = repoResponse as DefultObjectResponse
                val data = JSONObject(response.data.toString())
                if(data.getBoolean("success")){
                    val formItems = linkedMapOf<String, String>()
                    formItems["api"] = "priorOverTimeRequest"
                    // A null formData becomes the text "null" through Kotlin's nullable toString.
                    formItems["formData"] = viewModel.formData.toString()
                    viewModel.view?.updateItems(formItems) }
                else {
                    viewModel.bindingState.hasError = true
                        val statusArray = data.getJSONArray("actionStatuses")
                        // Each status whose own success is false raises the view flag with its
                        // message, so several messages can be shown in turn. An empty status list
                        // raises the flag with no text and false.
                        if(statusArray.length() > 0) {
                            val length = statusArray.length()
                            var i = 0
                            while (i < length) {
                                val item = statusArray.getJSONObject(i)
                                if (!item.getBoolean("success")) {
                                    viewModel.view?.setFlag(item.getString("message"), true)
                                }
                                i++
                            }
                        }else viewModel.view?.setFlag("", false)
                }
            }  catch (e: DataReadException) {
                viewModel.bindingState.hasError = true
                // The error is shown only when a view is attached, but hasError is set either way.
                viewModel.view?.let { MessageHelper.showErrorMessage(e, it, true) } }
        catch (e: ResponseException){ viewModel.view?.setFlag("", false) }
        catch (e: ContentException){ viewModel.view?.setFlag("", false) }
        catch (e: DataWriteException){ viewModel.view?.setFlag("", false) } } }

    override fun onStateFailure() {
        viewModel.view?.setFlag(viewModel.context.getString(R.string.something_wrong_text), true)  }

    override fun onStateSignout() { viewModel.authSettings.logout()
        // Logs out first, then throws NullPointerException to whoever invoked the callback.
        throw NullPointerException() }
}
