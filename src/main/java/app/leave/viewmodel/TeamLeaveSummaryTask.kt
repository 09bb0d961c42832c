/*
 * Fetches the team leave summary for one year and month once the shared state check succeeds, then
 * hands the result to the LeaveYearViewModel listener as an ordered map. Sign-out ends the
 * session, failure shows an error message, and success refreshes the listener before launching a
 * main-dispatcher coroutine for the request. Each map puts the key api, set to
 * getteamLeaveSummary, before the key data, which holds JSON array text.
 */
package app.leave.viewmodel

import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import com.obladex.hcmv3.common.data.network.responses.DefultArrayResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.LinkedHashMap

class TeamLeaveSummaryTask(
    val viewModel: LeaveYearViewModel,
    val leaveYearId: Int,
  val monthId: Int,
) : StateCallback {
  override fun onStateSignout() {
    viewModel.authSettings.logout()
throw NullPointerException()  }

  override fun onStateFailure() {
    viewModel.listener?.let {
      it.setFlag(viewModel.context.getString(R.string.unexpected_error_occurred), true)
    }
  }
  override fun onStateSuccess() {
    viewModel.listener?.refresh()
    CoroutineScope(Dispatchers.Main).launch {
      try {
        val response = viewModel.repository.getTeamLeaveSummary(leaveYearId = leaveYearId, monthId = monthId, isAllMonth = false,employeeCode="")
        val arrayResponse = response as DefultArrayResponse
        val res = LinkedHashMap<String, String>()

        res.put("api", "getteamLeaveSummary")
        res.put("data", arrayResponse.data.toString())

        // Fetched data goes to updateItems, while read or write errors send an empty array to
        // setItems instead.
        viewModel.listener?.updateItems(res)
      } catch (e: DataReadException) {
        val res = LinkedHashMap<String, String>()
        res.put("api", "getteamLeaveSummary")
        res.put("data","[]")
        viewModel.listener?.setItems(res)
      } catch (e: ResponseException) {
        // Response and content errors only clear the flag and send no items to the listener.
        viewModel.listener?.setFlag("",false)
      } catch (e: ContentException) {
        viewModel.listener?.setFlag("",false)
      }catch (e: DataWriteException) {
        val res = LinkedHashMap<String, String>()
        res.put("api", "getteamLeaveSummary")
        res.put("data","[]")
        viewModel.listener?.setItems(res)
      }
    }
  }
}
