/*
 * Fetches appraisal groups once a state check succeeds, and rebuilds the view model's
 * appraisalGroups list from the JSON array in the response. Each array element becomes a
 * FeedbackGroup titled by its appraiserType's appraiserTypeId, and the group holds one
 * FeedbackItem per appraiser that carries only that appraiser's appraiserId. The first item of the
 * first group seeds the view model's appraiserId and appraiserType, and the team-member fetch
 * later reads appraiserId. The listener is then told which fetch finished through an api key of
 * getUserAppraisalGroups.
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

/**
 * Handles callbacks related to fetching appraisal groups.
 */
@Suppress("DEPRECATION")
class AppraisalGroupsCallback(private val viewModel: TeamGoalSummaryViewModel) : StateCallback {

    override fun onStateSignout() {
        viewModel.authSettings.logout()
        throw NullPointerException()
    }

    /**
     * A connection failure shows the localized connection-failed text with a true flag, while the
     * parse and response errors below pass an empty message and false.
     */
    override fun onStateFailure() {
        viewModel.listener?.setFlag(viewModel.context.getString(R.string.connectionFailed), true)
    }

    override fun onStateSuccess() {
        // The work runs in a new main-dispatcher scope that is not tied to the view model, so the
        // repository call suspends here and the list is changed on the main thread.
        CoroutineScope(Dispatchers.Main).launch {
            try {

                val result = viewModel.repository.getAppraisalGroups()
                val jsonArray = JSONArray((result as DefultArrayResponse).data.toString())
                // Clearing before the loop makes a reload replace the groups instead of appending
                // to them; if parsing stops partway, the list keeps only the groups built so far.
                viewModel.appraisalGroups.clear()
                for (i in 0 until jsonArray.length()) {
                    val jsonObj = jsonArray.getJSONObject(i)
                    val appraiserType = jsonObj.getJSONObject("appraiserType")
                    val appraisers = jsonObj.getJSONArray("appraisers")
                    val items = ArrayList<FeedbackItem>()
                    for (j in 0 until appraisers.length()) {
                        val appraiser = appraisers.getJSONObject(j)
                        val appraiserId = appraiser.getInt("appraiserId")
                        appraiser.getInt("refAppraiserId")
                        appraiser.getInt("templateCode")
                        appraiser.getString("appraisalGroupName")
                        appraiser.getInt("appraiserEmployeeCode")
                        appraiser.getBoolean("isMainAppraiser")
                        appraiser.getBoolean("goalAssessment")
                        val item = FeedbackItem().apply {
                            id = appraiserId
                        }
                        items.add(item)
                    }
                    val appraiserTypeId = appraiserType.getString("appraiserTypeId")
                    appraiserType.getString("appraiserTypeName")
                    val group = FeedbackGroup().apply {
                        title = appraiserTypeId

                        this.items = items
                    }
                    viewModel.appraisalGroups.add(group)
                }
                // Both checks are needed, since an empty response or a first group without
                // appraisers leaves appraiserId and appraiserType at their earlier values, which
                // start as 0 and "APP".
                if (viewModel.appraisalGroups.size > 0 && viewModel.appraisalGroups[0].items.size > 0) {
                    viewModel.appraiserId = viewModel.appraisalGroups[0].items[0].id
                    viewModel.appraiserType = viewModel.appraisalGroups[0].title
                }
                // The api key tells the shared listener which fetch finished, because the
                // team-member callback reports through the same updateItems call with
                // fetchTeamMembers.
                val params = linkedMapOf<String, Any>()
                params["api"] = "getUserAppraisalGroups"
                viewModel.listener?.updateItems(params)
            } catch (e: DataReadException) {
                viewModel.listener?.setFlag("",false)
            } catch (e: ResponseException) {
                // Response and write errors also empty the groups, while read and content errors
                // keep whatever the list held when they were thrown.
                viewModel.listener?.setFlag("",false)
                viewModel.appraisalGroups.clear()
            } catch (e: ContentException) {
                viewModel.listener?.setFlag("",false)
            } catch (e: DataWriteException) {
                viewModel.listener?.setFlag("",false)
                viewModel.appraisalGroups.clear()
            }
        }
    }
}
