/*
 * Reacts to authentication results for the dashboard. Sign-out logs the session out. Failure shows
 * an error flag through the listener. Success refreshes the listener and then loads the app list
 * on the main dispatcher. The load asks the repository for the list, parses it as a JSON array
 * into AppItem objects, clears and refills the view model's apps, hands them to the adapter and
 * tells the listener which call finished.
 */
package app.dashboard2

import app.R
import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import com.obladex.hcmv3.common.data.network.responses.DefultArrayResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException

class DashboardCallback(
    private val viewModel: AppDashboardViewModel
) : StateCallback {

    override fun onStateSignout() {
        viewModel.authSettings.logout()
    }

    override fun onStateSuccess() {
        viewModel.listener?.refresh()
        // Each success launches its own fetch in a new main-thread scope.
        CoroutineScope(Dispatchers.Main).launch {
            fetchAppDashboardItems(viewModel)
        }
    }

    override fun onStateFailure() {
        viewModel.listener?.run {
            // Auth failure passes its message string with true, while fetch errors pass an empty
            // message with false.
            setFlag(viewModel.context.getString(R.string.errorStateAuthFailed),
                true)
        }
    }

    private suspend fun fetchAppDashboardItems(viewModel: AppDashboardViewModel) {
        try {
            val response: DefultArrayResponse =
                viewModel.repository.getAppDashboardList()
            // The data is turned into text and parsed again, so a payload that is not an array
            // throws JSONException, which is handled below.
            val d = response.data.toString()
            val jsonResponse = JSONArray(d)

            // If the third of five items lacks a key, getString throws after two items are added,
            // and the JSONException handler clears that partial list.
            viewModel.apps.clear()

            for (i in 0 until jsonResponse.length()) {
                val appObject = jsonResponse.getJSONObject(i)
                val appName = appObject.getString("appName")
                val androidId = appObject.getString("androidId")
                val huaweiId = appObject.getString("huaweiId")
                // A missing or non-numeric externalAppCode also stops the load with JSONException.
                val externalAppCode = appObject.getInt("externalAppCode")
                val appIcon = appObject.getString("appIcon")

                viewModel.apps.add(AppItem(appName, androidId, huaweiId, appIcon))
            }
            viewModel.appStorage.setItems(viewModel.context, viewModel.apps)

            viewModel.listener?.run {
                val data = linkedMapOf<String, String>().apply {
                    put("api", "fetchAppDashboardItems")
                }
                updateItems(data)
            }
        }catch (readException: DataReadException) {
            // Read and write failures empty the list and the adapter without notifying the
            // listener. Response and content failures leave both as they were and only reset the
            // flag.
            viewModel.apps.clear()
            viewModel.appStorage.setItems(viewModel.context, viewModel.apps)
        }catch (responseException: ResponseException) {
            viewModel.listener?.setFlag("", false)
        }catch (contentException: ContentException) {
            viewModel.listener?.setFlag("", false)
        }catch (writeException: DataWriteException) {
            viewModel.apps.clear()
            viewModel.appStorage.setItems(viewModel.context, viewModel.apps)
        }catch (jsonException: JSONException) {
            viewModel.apps.clear()
            viewModel.appStorage.setItems(viewModel.context, viewModel.apps)
            viewModel.listener?.setFlag("", false)
        }
    }
}
