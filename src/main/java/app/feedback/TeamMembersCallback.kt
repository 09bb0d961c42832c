/*
 * Fetches the team members for the view model's current appraiserId once a state check succeeds,
 * and rebuilds teamMembers as ImageInfo entries from the JSON response. The list goes to the
 * EmployeeListAdapter before a member is selected by selectedIndex, falling back to the first
 * member. The chosen member's name becomes selectedEmployeeId, and a token refresh is then chained
 * with a TeamGoalSummaryCallback, so the goal summary loads for that member. The listener is told
 * through updateItems with an api key of fetchTeamMembers.
 */
package app.feedback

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

/**
 * Handles callbacks related to fetching team members.
 */
@Suppress("DEPRECATION")
class TeamMembersCallback(private val viewModel: TeamGoalSummaryViewModel) : StateCallback {

    override fun onStateSignout() {
        viewModel.authSettings!!.logout()
        throw NullPointerException()
    }

    override fun onStateFailure() {
        viewModel.listener?.setFlag(viewModel.context.getString(R.string.connectionFailed), true)
    }

    override fun onStateSuccess() {
        // Refresh is signalled before the fetch starts, so the listener hears of it even when the
        // request later fails.
        viewModel.listener?.refresh()
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val result = viewModel.repository.getTeamMembers(viewModel.appraiserId)
                val jsonArray = JSONArray((result as DefultArrayResponse).data.toString())
                viewModel.teamMembers.clear()
                for (i in 0 until jsonArray.length()) {
                    val jsonObj = jsonArray.getJSONObject(i)
                    // Values that are read and discarded must still be present with the right
                    // type, because a missing key throws a JSONException, which is caught below.
                    jsonObj.getInt("employeeCode")
                    val employeeId = jsonObj.getString("employeeId")
                    val displayName = jsonObj.getString("displayName")
                    val displayName2 = jsonObj.getString("displayName2")
                    // The image URL is built as provider + imagePath + "/" + schema code +
                    // "?zf=3x"; for example, an imagePath of "img/42" gives
                    // "<provider>img/42/<schema>?zf=3x".
                    val imagePath = viewModel.authDataHandler.getContentProvider() + jsonObj.getString("imagePath") + "/" + viewModel.authDataHandler.getDBSchemaCode() + "?zf=3x"
                    jsonObj.getInt("appraiserId")
                    val templateCode = jsonObj.getString("templateCode")
                    viewModel.teamMembers.add(ImageInfo(employeeId, displayName, displayName2, imagePath, templateCode))
                }
                // The adapter receives the list and the raw selectedIndex, including -1, before
                // the fallback selection below is applied.
                viewModel.goalRepository.setEmployees(viewModel.teamMembers, viewModel.context, viewModel.selectedIndex)

                if (viewModel.teamMembers.size > 0) {
                    // A selectedIndex of 0 or below, including the default -1, or past the end of
                    // the list picks the first member.
                    val imageInfo = if (viewModel.selectedIndex > 0 && viewModel.selectedIndex < viewModel.teamMembers.size) viewModel.teamMembers[viewModel.selectedIndex] else viewModel.teamMembers[0]
                    viewModel.selectedEmployeeId = imageInfo.name.toString()
                    // Selecting a member chains into the goal-summary step by requesting a token
                    // refresh with a TeamGoalSummaryCallback built on the same view model.
                    viewModel.authSettings.refreshAccessToken(TeamGoalSummaryCallback(viewModel))
                }
                // The listener is told that the fetch finished without waiting for the chained
                // goal-summary request.
                val params = linkedMapOf<String, Any>()
                params["api"] = "fetchTeamMembers"
                viewModel.listener?.updateItems(params)
            } catch (e: DataReadException) {
                viewModel.listener?.setFlag("",false)
            } catch (e: ResponseException) {
                // Only response and write errors empty the list; read, content and JSON errors
                // leave the members that were added before the throw.
                viewModel.teamMembers.clear()
                viewModel.listener?.setFlag("",false)
            } catch (e: ContentException) {
                viewModel.listener?.setFlag("",false)
            } catch (e: JSONException) {
                viewModel.listener?.setFlag("",false)
            } catch (e: DataWriteException) {
                viewModel.listener?.setFlag("",false)
                viewModel.teamMembers.clear()
            }
        }
    }
}
