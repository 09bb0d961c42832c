/*
 * Loads the list of time-change reasons once a state check succeeds and fills the view model's
 * reason lists and adapter. It then chains a token refresh whose callback loads the time details
 * for the record's date. Results and errors reach the screen through the view model's action
 * callback. The chained detail load runs after a successful load and after read or write failures,
 * but not after response or content failures.
 */
package app.overtime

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

class TimeChangeReasonCallback(
    private val viewModel: TimeChangeViewModel ) : StateCallback {

    override fun onStateSuccess() {
        viewModel.actionCallback?.refresh()
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val repoResponse = viewModel.repository.getTimeChangeReasonList()
                val response = repoResponse as DefultArrayResponse
                val jsonArray = JSONArray(response.data.toString())
                // Both lists are cleared first so that a repeated load does not append duplicates.
                // They are filled in the same order, so name index i in the adapter matches reason
                // i.
                viewModel.reasonsArray.clear()
                viewModel.reasonsNameArray.clear()
                repeat(jsonArray.length()) {
                    val item = jsonArray.getJSONObject(it)
                    val itemId = item.getInt("timeChangeReasonId")
                    val itemTitle = item.getString("reason")
                    // The reason id and text are stored in the shiftCode and shiftName fields of
                    // the summary type.
                    val reason = ShiftSummary2().apply {
                        this.shiftCode = itemId
                        this.shiftName = itemTitle }
                    viewModel.reasonsArray.add(reason)
                    viewModel.reasonsNameArray.add(itemTitle) }
                // The first reason, if any, becomes the default selection.
                if (viewModel.reasonsArray.isNotEmpty())
                    viewModel.selectedReason = viewModel.reasonsArray[0]
                viewModel.reasonAdapter.updateItems(viewModel.context, viewModel.reasonsNameArray)
                viewModel.authSettings.refreshAccessToken(
                    TimeDetailCallback(viewModel,
                        DateHelper.isoToMonthDayYear(viewModel.timeRecord!!.date)!!))
                val formItems = linkedMapOf<String, String>()
                formItems["api"] = "getTimeChangeReasonType"
                viewModel.actionCallback?.updateItems(formItems)
            } catch (e: DataReadException) {
                // A read failure still starts the detail load, then raises the flag with no text.
                viewModel.authSettings.refreshAccessToken(
                    TimeDetailCallback(viewModel,
                        DateHelper.isoToMonthDayYear(viewModel.timeRecord!!.date)!!))
                viewModel.actionCallback?.setFlag("", false)  }
            catch (e: ResponseException){ viewModel.actionCallback?.setFlag("", false) }
            catch (e: ContentException){ viewModel.actionCallback?.setFlag("", false) }
            catch (e: DataWriteException) {
                viewModel.authSettings.refreshAccessToken(
                    TimeDetailCallback(viewModel,
                        DateHelper.isoToMonthDayYear(viewModel.timeRecord!!.date)!!))
                viewModel.actionCallback?.setFlag("", false) } } }

    override fun onStateFailure() {
        viewModel.actionCallback?.setFlag(viewModel.context.getString(R.string.something_wrong_text), true)  }

    /**
     * Logs out first, then throws NullPointerException to the caller.
     */
    override fun onStateSignout() { viewModel.authSettings.logout()
        throw NullPointerException() }
}
