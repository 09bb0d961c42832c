/*
 * Acts on the result of a session check before a changed hourly leave time is saved. Sign-out logs
 * out and failure reports a network error. Success posts the request array, stores the server's
 * result and meal-break minutes on the view model, and then passes the server's message to the
 * listener.
 */
package app.leave.viewmodel

import com.google.gson.JsonArray
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.network.responses.DefultObjectResponse
import app.adapter2.MessageHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import app.state.StateCallback as SessionStateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException

class ModifyLeaveTimeCallback (private val viewModel: ModifyLeaveTimeViewModel, private val request: JsonArray):SessionStateCallback {

    override fun onStateSignout() {
        viewModel.authSettings.logout()

        throw NullPointerException()
    }

    override fun onStateFailure() {
        viewModel.listener?.let {
            val ct        = viewModel.context
            it.setFlag(ct.getString(R.string.internet_error),true)
         }

    }

    override fun onStateSuccess() {
        CoroutineScope(Dispatchers.Main).launch {
            try{
                val response =viewModel.repository.saveAHourlyLeaveTimeChange(request) as DefultObjectResponse
                val jsonObj = JSONObject(response.data.toString())
                // result and mealBreakMinutes are written before the listener is told, so the
                // listener can read the new values when updateItems runs.
                viewModel.apply{

                    result = jsonObj.getInt("result")
                    mealBreakMinutes = jsonObj.getDouble("mealBreakMinutes")

                    var map =   mutableMapOf<String,String>()
                    map["api"] =  "saveAusHourlyLeaveTimeChange"
                    map["message"] = jsonObj.getString("message")

                    viewModel.listener?.updateItems(map)
                }
            }catch (e: DataReadException) {

                // Read failures are passed whole to MessageHelper rather than shown as a fixed
                // text.
                viewModel.listener?.let { MessageHelper.showErrorMessage(e,it,true)}
            }catch (e: ResponseException) {

                viewModel.listener?.let { it.setFlag("",false)}
            }catch (e: ContentException) {

                viewModel.listener?.let { it.setFlag("",false)}
            }catch (e: DataWriteException) {
                // A null exception message is shown as the text "null" because of toString.
                viewModel.listener?.let { it.setFlag(e.message.toString(),true)}
            }
        }
    }

}
