/*
 * Reacts to a state check for InfoViewModel. Sign-out ends the session, failure shows the
 * connection error, and success loads the timeline for day. On success, a coroutine on the main
 * thread rebuilds the view model's events from the response's JSON array and stores them through
 * timelineRepo. It then clears the loading flag and asks the view to update.
 */
package dashboard

import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import com.google.gson.Gson
import com.obladex.hcmv3.BR
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.network.responses.DefultArrayResponse
import com.obladex.hcmv3.ui.model.EventItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException

class InfoCallback(private val viewModel: InfoViewModel, private val day: Int) : StateCallback{

    override fun onStateSignout() {
        viewModel.authSettings.logout()
    }
    override fun onStateFailure() {
        viewModel.viewCallback?.setFlag(viewModel.context.getString(R.string.connection_error), true)
    }

    override fun onStateSuccess() {
        viewModel.viewCallback?.refresh()
        CoroutineScope(Dispatchers.Main).launch {
            val map: LinkedHashMap<String, String> = linkedMapOf()
            try {
                val defaultArrayResponse: DefultArrayResponse = viewModel.repository.getTimeLine(day) as DefultArrayResponse
                // events is cleared only after getTimeLine returns, so a response or content error
                // leaves the previous list untouched.
                viewModel.events.clear()

                // data is converted back to a string with toString and parsed as an array, so a
                // payload that is not an array throws JSONException.
                val ary = JSONArray(defaultArrayResponse.data.toString())
                for(x in 0 until ary.length()) {
                    val resp = ary.getJSONObject(x)
                    // Every array entry must be a JSON object, or getJSONObject throws a
                    // JSONException.
                    viewModel.events.add(Gson().fromJson(resp.toString(), EventItem::class.java) as EventItem)
                }
                viewModel.timelineRepo.setEvents(viewModel.context, viewModel.events)

                viewModel.loadingState.loading = false
                viewModel.loadingState.notifyPropertyChanged(BR.loading)
                // map is never filled, so updateItems always receives an empty map.
                viewModel.viewCallback?.updateItems(map)
            } catch (e: DataReadException) {
                // Read and write errors empty both the list and the adapter's stored copy, then
                // set loading to true, the reverse of the success path.
                viewModel.events.clear()
                viewModel.timelineRepo.setEvents(viewModel.context, viewModel.events)

                viewModel.loadingState.loading = true
                viewModel.loadingState.notifyPropertyChanged(BR.loading)
                viewModel.viewCallback?.setFlag("", false)
            } catch (e: ResponseException) {
                // Response and content errors leave events as they were and only call setFlag with
                // an empty message and false.
                viewModel.viewCallback?.setFlag("", false)
            } catch (e: ContentException) {
                viewModel.viewCallback?.setFlag("", false)
            } catch (e: DataWriteException) {
                viewModel.events.clear()
                viewModel.timelineRepo.setEvents(viewModel.context, viewModel.events)

                viewModel.loadingState.loading = true
                viewModel.loadingState.notifyPropertyChanged(BR.loading)
                viewModel.viewCallback?.setFlag("", false)
            } catch (e: JSONException) {
                viewModel.viewCallback?.setFlag("", false)
            }
        }
    }
}
