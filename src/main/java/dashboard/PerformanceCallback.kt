/*
 * Fetches whether self and team assessments apply and passes both flags to the dashboard view once
 * state reports success. Signout logs the user out and failure sets the system_error flag, as the
 * other dashboard callbacks do. On success a main-thread coroutine reads an object response, turns
 * the two booleans into strings and sends them tagged performance; each caught exception sends
 * only the tag through setItems.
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

class PerformanceCallback(private val model: DashboardViewModel) : StateCallback {


    override fun onStateSignout() {
        model.authSettings.logout()

    }

    override fun onStateFailure() {
        val view = model.view
        view?.let {

            it.setFlag(model.context.getString(R.string.system_error), true)

        }
    }

    override fun onStateSuccess() {
        CoroutineScope(Dispatchers.Main).launch {
            try {

                // Unlike the leave callbacks, no view.refresh() runs before this request.
                val packet = model.repository.getPerformanceStatus()

                val de = packet as DefultObjectResponse
                val raw = de.data.toString()
                val res = JSONObject(raw)

                val a = res.getBoolean("selfAssessment")
                val b = res.getBoolean("teamAssessment")

                // For selfAssessment true and teamAssessment false the map is api=performance,
                // selfAssessment=true, teamAssessment=false, in that insertion order.
                val dataMap = linkedMapOf<String, String>()
                dataMap["api"] = "performance"
                dataMap["selfAssessment"] = a.toString()
                dataMap["teamAssessment"] = b.toString()

                model.view?.updateItems(dataMap)

            } catch (error: DataReadException) {

                // The four catch branches are identical, so the view cannot tell which error
                // occurred.
                val dataMap = linkedMapOf<String, String>()
                dataMap["api"] = "performance"
                model.view?.setItems(dataMap)

            } catch (error: ResponseException) {

                val dataMap = linkedMapOf<String, String>()
                dataMap["api"] = "performance"
                model.view?.setItems(dataMap)

            } catch (error: ContentException) {

                val dataMap = linkedMapOf<String, String>()
                dataMap["api"] = "performance"
                model.view?.setItems(dataMap)

            } catch (error: DataWriteException) {

                val dataMap = linkedMapOf<String, String>()
                dataMap["api"] = "performance"
                model.view?.setItems(dataMap)
            }
        }
    }
}
