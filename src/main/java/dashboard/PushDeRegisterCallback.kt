/*
 * Handles state-check outcomes for a push deregistration driven by DashboardViewModel. Sign-out
 * logs out, failure shows the connection error, and success sends the request held in state. On
 * success, a coroutine on the main thread calls pushDeRegister and reports to the view under the
 * key api. It uses updateItems when the response parses and setItems after read, content or write
 * errors.
 */
package dashboard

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
import com.google.gson.JsonObject
import kotlin.jvm.internal.Ref.ObjectRef

/**
 * state must hold a non-null JsonObject by the time onStateSuccess runs, or the !! throws.
 */
class PushDeRegisterCallback(private val viewModel: DashboardViewModel, private val state: ObjectRef<JsonObject>) : StateCallback{

    override fun onStateSignout() {
        viewModel.authSettings.logout()
    }
    override fun onStateFailure() {
        viewModel.view?.setFlag(viewModel.context.getString(R.string.connection_error), true)
    }

    override fun onStateSuccess() {

        CoroutineScope(Dispatchers.Main).launch {
            val map: LinkedHashMap<String, String> = linkedMapOf()
            try {
                val defaultObjectResponse: DefultObjectResponse = viewModel.repository.pushDeRegister(state.element!!) as DefultObjectResponse
                // Parsed only to make sure the payload is valid JSON
                JSONObject(defaultObjectResponse.data.toString())
                map["api"] = "pushDeRegister"
                viewModel.view?.updateItems(map)
            } catch (e: DataReadException) {
                map["api"] = "pushDeRegister"
                viewModel.view?.setItems(map)
            } catch (e: ResponseException) {
                // Only a ResponseException raises a flag instead of reporting the api key.
                viewModel.view?.setFlag("", false)
            } catch (e: ContentException) {
                map["api"] = "pushDeRegister"
                viewModel.view?.setItems(map)
            } catch (e: DataWriteException) {
                map["api"] = "pushDeRegister"
                viewModel.view?.setItems(map)
            }
        }
    }
}
