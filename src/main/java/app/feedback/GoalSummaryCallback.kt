/*
 * Turns state outcomes for the goal summary screen into updates on the shared
 * GoalSummaryViewModel. On success it fetches the goal history, parses each goal into a
 * GoalTarget, fills the goal list and summary figures, then hands the list to the adapter and
 * notifies the listener. Parse and data errors clear the list and mark the summary empty; the
 * listener may be null, so its calls are then skipped.
 */
package app.feedback

import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import com.obladex.hcmv3.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

class GoalSummaryCallback (private val viewModel: GoalSummaryViewModel): StateCallback {
    override fun onStateSignout() {
        viewModel.authSettings.logout()
        throw NullPointerException()
    }

    /**
     * Shows the loading-failed text through the listener; the goal list and summary state are not
     * touched.
     */
    override fun onStateFailure() {
        viewModel.listener?.setFlag(
            viewModel.context.getString(R.string.loading_failed_txt),
            true
        )
    }

    override fun onStateSuccess() {
        viewModel.listener?.refresh()
        // Runs on the main dispatcher so the goal list, adapter and bound state are changed on the
        // main thread.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val response = viewModel.repository.getMyGoalHistory("null")
                val data = response.data.toString()
                val dataObject = JSONObject(data)
                // Cleared before parsing so a repeated success does not append duplicates; if
                // parsing later throws, the catch branches clear it again.
                viewModel.goals.clear()
                if (!dataObject.isNull("goals")) {
                    val goalList = dataObject.getJSONArray("goals")
                    for (i in 0 until goalList.length()) {
                        val goalObj = goalList.getJSONObject(i)
                        if (!goalObj.isNull("goalScoreSummary")) {
                            val jSummary = goalObj.getJSONArray("goalScoreSummary")
                            for (m in 0 until jSummary.length()) {
                                val jSummary1 = jSummary.getJSONObject(m)
                                if (!jSummary1.isNull("goalSignOff")) {
                                    val assessorType =
                                        jSummary1.getJSONObject("goalSignOff")
                                    if (assessorType.getString("assesorType") == "APP") {
                                        assessorType.getBoolean("isSignedOff")
                                    } else assessorType.getBoolean("isSignedOff")
                                }
                            }
                        }
                        // Defaults to false when the goal has no goalSignOff or it is JSON null,
                        // since isNull is true for both.
                        var isSignedOff=false
                        if(!goalObj.isNull("goalSignOff")){
                            isSignedOff=goalObj.getJSONObject("goalSignOff").getBoolean("isSignedOff")
                        }

                        // Values read without being kept still have to be present in the response
                        val goalId = goalObj.getInt("goalId")
                        goalObj.getInt("templateCode")
                        goalObj.getInt("employeeCode")
                        goalObj.getInt("appraiserCode")
                        val goalName = goalObj.getString("goalName")
                        val goalDescription = goalObj.getString("goalDescription")
                        val targetDate = goalObj.getString("targetDate")
                        val goalStatus = goalObj.getString("goalStatus")
                        val importanceName = goalObj.getString("importanceName")
                        val visibilityName = goalObj.getString("visibilityName")
                        val score = goalObj.getDouble("score")
                        val employeeScore = goalObj.getDouble("employeeScore")
                        val currentStatus = goalObj.getString("goalStatus")
                        val contributorType = goalObj.getString("contributorType")
                        val goalWeight = goalObj.getDouble("goalWeight")
                        val notifyStatus = goalObj.getString("notifyStatus")
                        // These three come from the top-level object, so every GoalTarget of one
                        // response carries the same goalScoreType and goalWeightEnable.
                        val goalScoreType = dataObject.getString("goalScoreType")
                        dataObject.getBoolean("goalAcceptance")
                        val goalWeightEnable = dataObject.getBoolean("goalWeightEnable")
                        goalObj.getInt("ratingCode")
                        val comment = goalObj.getString("comment")
                        goalObj.getInt("contributorCode")
                        goalObj.getBoolean("createdByMe")
                        goalObj.getBoolean("isCompleted")

                        // Arguments are positional, so their order here must follow the GoalTarget
                        // constructor.
                        val gt = GoalTarget(
                            goalId,
                            goalName,
                            goalDescription,
                            targetDate,
                            goalStatus,
                            importanceName,
                            visibilityName,
                            score,
                            employeeScore,
                            currentStatus,
                            contributorType,
                            goalWeight,
                            notifyStatus,
                            goalScoreType,
                            goalWeightEnable,
                            comment,
                            isSignedOff
                        )
                        viewModel.goals.add(gt)
                    }

                    // Only reached when a goals array exists; an array that is present but empty
                    // still gives isEmpty true, while three goals give false.
                    viewModel.summaryState.isEmpty = viewModel.goals.size <= 0
                }
                else{
                    viewModel.summaryState.isEmpty =true
                }
                // Read after the goal loop, so a missing goalRatingSummary throws JSONException
                // and the catch wipes the goals already parsed.
                val goalRatingSummary = dataObject.getJSONObject("goalRatingSummary")
                // The integer score truncates the average, e.g. 72.6 becomes 72, while
                // averagePercent below keeps the Double text, giving 72.6% or 80.0% for a whole
                // 80.
                viewModel.summaryState.averageScore = goalRatingSummary.getDouble("averageGoalScore").toInt()
                viewModel.summaryState.completedCount= dataObject.getInt("completedGoalsCount").toString()
                // Total is the sum of the five status counts, e.g. 2 completed, 3 in progress, 1
                // pending, 0 pending acceptance and 1 pending submit acceptance gives 7.
                viewModel.summaryState.totalCount=(dataObject.getInt("completedGoalsCount")+ dataObject.getInt("inprogressGoalsCount")+ dataObject.getInt("pendingGoalsCount")+ dataObject.getInt("pendingAcceptanceGoalsCount")+ dataObject.getInt("pendingSubmitAcceptanceGoalsCount")).toString()

                viewModel.summaryState.averagePercent=goalRatingSummary.getDouble("averageGoalScore").toString()+"%"
                // Needed because only averageScore notifies on its own; notifyChange refreshes
                // every binding of the state, including the count and percent fields set just
                // above.
                viewModel.summaryState.notifyChange()
                viewModel.goalAdapter.setGoalSummaries(
                    viewModel.context,
                    viewModel.goals
                )

                // Passes the listener a one-entry map whose api key is fetchMyGoalSummary, after
                // the state and adapter have been updated.
                val mapReq: LinkedHashMap<String, String> =
                    linkedMapOf()
                mapReq["api"] = "fetchMyGoalSummary"
                viewModel.listener?.updateItems(mapReq)
            } catch (e: DataReadException) {
                viewModel.listener?.setFlag("", false)
                viewModel.goals.clear()
                viewModel.goalAdapter.setGoalSummaries(viewModel.context, viewModel.goals)
                viewModel.summaryState.isEmpty = true
            } catch (e: ResponseException) {
                viewModel.listener?.setFlag("",false)
            } catch (e: ContentException) {
                viewModel.listener?.setFlag("",false)
            } catch (e: DataWriteException) {
                viewModel.goals.clear()
                viewModel.goalAdapter.setGoalSummaries(viewModel.context, viewModel.goals)
                viewModel.summaryState.isEmpty = true
                viewModel.listener?.setFlag("",false)
            } catch (e: JSONException) {
                viewModel.goals.clear()
                viewModel.goalAdapter.setGoalSummaries(viewModel.context, viewModel.goals)
                viewModel.summaryState.isEmpty = true
                viewModel.listener?.setFlag("",false)
            }

        }
    }
}
