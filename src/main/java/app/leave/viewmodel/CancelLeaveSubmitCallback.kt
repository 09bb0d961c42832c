/*
 * Acts on the result of a session check before leave is cancelled. On sign-out it logs out, and on
 * failure it reports a network error. On success it sends the cancel request and passes the
 * server's answer to the view model's listener, setting the view model's error state when the
 * server refuses.
 */
package app.leave.viewmodel

import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.network.responses.DefultObjectResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import app.state.StateCallback as SessionStateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException

class CancelLeaveSubmitCallback (private val viewModel: CancelLeaveDetailViewModel
                              , private val params: Map<String,String>
): SessionStateCallback {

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
        // The listener is refreshed before the request starts, so this happens even if the call
        // later fails.
        viewModel.listener?.refresh()
        // Runs on the main dispatcher, so every listener call below happens on the main thread.
        CoroutineScope(Dispatchers.Main).launch {
            try{
                val response =viewModel.repository.getCancelLeaveSummary(params) as DefultObjectResponse

                val jsonObj = JSONObject(response.data.toString())
                val success = jsonObj.getBoolean("success")

                if(success) {

                    val map: MutableMap<String,String> = mutableMapOf()
                    map.put("api","cancelLeave")
                    map.put("formData",viewModel.formData.toString())
                    // Both view-model values are passed as strings, so a finalCount of 3 becomes
                    // "3".
                    map.put("finalCount", viewModel.finalCount.toString())

                    viewModel.listener?.updateItems(map)
                }else{
                    viewModel.errorState.value = true

                    // Each entry whose own "success" is false has its message reported. With two
                    // failed entries the listener gets setFlag twice, in array order.
                    val json_array = jsonObj.getJSONArray("actionStatuses")
                    if(json_array.length()>0){

                        val count = json_array.length()
                        for( i in 0 until count){

                            val jobj = json_array.getJSONObject(i)
                            val succ = jobj.getBoolean("success")
                            if(!succ){
                                viewModel.listener?.let { it.setFlag(jobj.getString("message"),true)}
                            }
                        }

                    }else{
                        // An empty actionStatuses array gives no message, so an empty text with
                        // the flag off is reported.
                        viewModel.listener?.let { it.setFlag("",false)}
                    }

                }
            }catch (e: DataReadException) {

                // Only a read failure also marks the error state. The other exception types just
                // report an empty text with the flag off.
                viewModel.errorState.value = true
                viewModel.listener?.let { it.setFlag("",false)}
            }catch (e: ResponseException) {

                viewModel.listener?.let { it.setFlag("",false)}
            }catch (e: ContentException) {

                viewModel.listener?.let { it.setFlag("",false)}
            }catch (e: DataWriteException) {

                viewModel.listener?.let { it.setFlag("",false)}
            }

        }

    }

}
