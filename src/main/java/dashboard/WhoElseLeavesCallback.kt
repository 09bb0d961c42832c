/*
 * Fetches who else is on leave today and fills the dialog list and adapter with their names and
 * image paths after state reports success. Signout and failure behave as in the other dashboard
 * callbacks. On success the view is refreshed and a main-thread coroutine rebuilds
 * model.dialogItems, hands it to dialogAdapter, then calls updateItems tagged fetchWhoElseLeaves.
 */
package dashboard

import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.DateHelper
import app.util.ResponseException
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.network.responses.DefultArrayResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException

class WhoElseLeavesCallback(private val model: DashboardViewModel) : StateCallback {
    override fun onStateSignout() {
        model.authSettings.logout()

    }

    override fun onStateFailure(){
        val view = model.view
        view?.let {

            it.setFlag(model.context.getString(R.string.system_error), true)

        }
    }

    override fun onStateSuccess() {

        val view = model.view
        view?.refresh()

        CoroutineScope(Dispatchers.Main).launch {
            try {

                val targetDate = DateHelper.getTodayMonthDayYear()!!
                val packet = model.repository.getWhoElseLeaves(targetDate)

                val de = packet as DefultArrayResponse
                val raw = de.data.toString()
                val arrayResult = JSONArray(raw)


                // Cleared first so each success shows only this response, not rows from an earlier
                // call.
                model.dialogItems.clear()

                for (i in 0 until arrayResult.length()) {

                    val a = arrayResult.getJSONObject(i)

                    val name = a.getString("displayName2")
                    val profile = a.getString("imagePath")

                    // title takes displayName2 and detail takes imagePath.
                    val tempProfile = ProfileEntry()
                    tempProfile.title = name
                    tempProfile.detail = profile
                    model.dialogItems.add(tempProfile)

                }

                // The adapter gets the list only after the loop finishes, so on success it never
                // sees a half-built list.
                model.dialogAdapter.setLeaveWhoElse(model.context, model.dialogItems)

                val dataMap = linkedMapOf<String, String>()
                dataMap["api"] = "fetchWhoElseLeaves"
                model.view?.updateItems(dataMap)

            } catch (error: DataReadException) {

                // These branches only call setFlag with an empty message and false, leaving
                // dialogItems and the adapter as the failure found them.
                model.view?.setFlag("", false)

            } catch (error: ResponseException) {
                model.view?.setFlag("", false)

            } catch (error: ContentException) {
                model.view?.setFlag("", false)

            } catch (error: DataWriteException) {

                // Only this branch empties the list and pushes the empty list to the adapter
                // before setItems.
                model.dialogItems.clear()
                model.dialogAdapter.setLeaveWhoElse(model.context, model.dialogItems)
                val dataMap = linkedMapOf<String, String>()
                dataMap["api"] = "fetchWhoElseLeaves"
                model.view?.setItems(dataMap)
            } catch (error: JSONException) {
                model.view?.setFlag("", false)
            }
        }
    }
}
