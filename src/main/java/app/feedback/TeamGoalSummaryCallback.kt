/*
 * Turns the outcome of a state check into updates for a team goal summary screen: signout logs the
 * user out, failure shows a "no items" flag, and success refreshes the listener and then fetches
 * goal history. The fetch parses the JSON response into ReplyGoalTarget entries in the view
 * model's pendingItems list. It fills goalSummary with counts and an average score, saves the list
 * through storage, and sends the listener a map tagged with the API name. The view model carries
 * all the shared state: repository, pendingItems, goalSummary, storage and listener. Each app.util
 * exception type is mapped to clearing the listener flag, and read and write failures also empty
 * and re-save the list.
 */
package app.feedback

import app.state.StateCallback
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ContentException
import app.util.ResponseException
import com.obladex.hcmv3.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

class TeamGoalSummaryCallback(val viewModel: TeamGoalSummaryViewModel) : StateCallback {
    override fun onStateSignout() {
        // Signout
        viewModel.authSettings.logout()
    }

    override fun onStateFailure() {
        // Failure
        viewModel.listener?.setFlag(viewModel.context.getString(R.string.no_items), true)
    }

    override fun onStateSuccess() {
        // Success
        viewModel.listener?.refresh()
        // The scope is created here on the main dispatcher and is not tied to any lifecycle, so
        // nothing cancels the fetch if the screen goes away.
        CoroutineScope(Dispatchers.Main).launch {
            fetchTeamGoalSummary(viewModel)
        }
    }

    private suspend fun fetchTeamGoalSummary(model : TeamGoalSummaryViewModel){
        try {
            var map : LinkedHashMap<String,String> = linkedMapOf()
            val response = model.repository.getMyGoalHistory(model.selectedEmployeeId)
            val responseObject = JSONObject(response.data.toString())
            // The list is cleared before parsing so that a reload replaces the earlier goals
            // instead of appending to them.
            model.pendingItems.clear()
            if (!responseObject.isNull("goals")){
                val ratingItemsObject = responseObject.getJSONArray("goals")
                for (i in 0 until ratingItemsObject.length()){
                    val ratingItem = ratingItemsObject.getJSONObject(i)
                    var employeeScoreSignoff = false
                    var isGoalScoreSignedOff = false
                    var isGoalScoreSignedOffBySelf = false
                    if (!ratingItem.isNull("goalScoreSummary")) {
                        val responseArray: JSONArray = ratingItem.getJSONArray("goalScoreSummary")
                        // This inner loop shadows both i and responseObject, but only inside its
                        // own braces, so the later reads of goalScoreType, goalAcceptance and
                        // goalWeightEnable still use the top-level response and give the same
                        // value for every goal.
                        for (i in 0 until responseArray.length()) {
                            val responseObject: JSONObject = responseArray.getJSONObject(i)
                            if (!responseObject.isNull("goalSignOff")) {
                                val employeeScoreObject = responseObject.getJSONObject("goalSignOff")
                                // An assessor type of "APP", in any letter case, sets the
                                // appraiser flag, and any other type sets the self flag. A later
                                // entry of the same kind overwrites an earlier one, while
                                // employeeScoreSignoff can only become true. For example, entries
                                // [APP signed true, other signed false with appraiserId 7] and
                                // model.appraiserId 7 give true, false and true.
                                if (employeeScoreObject.getString("assesorType").equals("APP", true)) {
                                    isGoalScoreSignedOff = employeeScoreObject.getBoolean("isSignedOff")
                                } else {
                                    isGoalScoreSignedOffBySelf =
                                        employeeScoreObject.getBoolean("isSignedOff")
                                    if (model.appraiserId == employeeScoreObject.getInt("appraiserId")) {
                                        employeeScoreSignoff = true
                                    }
                                }
                            }
                        }
                    }

                    var isGoalSignedOff = false
                    if (!ratingItem.isNull("goalSignOff")) {
                        isGoalSignedOff = ratingItem.getJSONObject("goalSignOff").
                        getBoolean("isSignedOff")
                    }
                    val goalId = ratingItem.getInt("goalId")
                    val templateCode = ratingItem.getInt("templateCode")
                    val appraiseeCode = ratingItem.getInt("employeeCode")
                    val appraiserCode = ratingItem.getInt("appraiserCode")
                    val goalName = ratingItem.getString("goalName")
                    val goalDescription = ratingItem.getString("goalDescription")
                    val goalTargetDate = ratingItem.getString("targetDate")
                    val goalStatus = ratingItem.getString("goalStatus")
                    val importanceName = ratingItem.getString("importanceName")
                    val visibilityName = ratingItem.getString("visibilityName")
                    val score = ratingItem.getDouble("score")
                    val employeeScore = ratingItem.getDouble("employeeScore")
                    val statusName = ratingItem.getString("goalStatus")
                    val contributorType = ratingItem.getString("contributorType")
                    val myGoalScore = ratingItem.getDouble("goalWeight")
                    val isSignedoffByEmployee = ratingItem.getBoolean("isSignedoffByEmployee")
                    val isNotify = ratingItem.getString("notifyStatus")
                    var myGoalUnitValue = ratingItem.getString("goalSignOff")
                    val goalScoreType = responseObject.getString("goalScoreType")
                    val goalAcceptance = responseObject.getBoolean("goalAcceptance")
                    val goalWeightEnable = responseObject.getBoolean("goalWeightEnable")
                    val ratingCode = ratingItem.getInt("ratingCode")
                    val comment = ratingItem.getString("comment")
                    val contributorCode = ratingItem.getInt("contributorCode")
                    val createdByME = ratingItem.getBoolean("createdByMe")
                    val isCompleted = ratingItem.getBoolean("isCompleted")

                    val rES = ReplyGoalTarget(
                        goalId,
                        goalName,
                        goalDescription,
                        goalTargetDate,
                        goalStatus,
                        importanceName,
                        visibilityName,
                        score,
                        employeeScore,
                        statusName,
                        contributorType,
                        myGoalScore,
                        isNotify,
                        myGoalUnitValue,
                        goalScoreType,
                        goalWeightEnable,
                        comment,
                        isGoalScoreSignedOff,
                        isGoalScoreSignedOffBySelf,
                        employeeScoreSignoff
                    )

                    model.pendingItems.add(rES)
                }
                // This is true only when the goals array was present but had no elements.
                model.goalSummary.isEmpty = model.pendingItems.size <= 0
            } else {
                model.goalSummary.isEmpty = true
            }

//Summary
            val goalRatingSummary = responseObject.getJSONObject("goalRatingSummary")
            val averageGoalScore = goalRatingSummary.getDouble("averageGoalScore")
            model.goalSummary.setAverage(averageGoalScore.toInt())
            model.goalSummary.completed = responseObject.getInt("completedGoalsCount").toString()

            // The total is the sum of five status counts, for example 3 completed, 2 in progress,
            // 1 pending, 0 pending acceptance and 1 pending submit acceptance, giving 7.
            val totalGoals = responseObject.getInt("completedGoalsCount") +
                    responseObject.getInt("inprogressGoalsCount") +
                    responseObject.getInt("pendingGoalsCount") +
                    responseObject.getInt("pendingAcceptanceGoalsCount") +
                    responseObject.getInt("pendingSubmitAcceptanceGoalsCount")

            model.goalSummary.total = totalGoals.toString()
            // toInt truncates toward zero, so an average of 72.8 is shown as "72%", which matches
            // the value passed to setAverage.
            model.goalSummary.percentageTotal = (averageGoalScore.toInt().toString() + "%")
            // Observers are notified only after every summary field has been set, so they never
            // see a half-updated summary.
            model.goalSummary.notifyChange()
            model.storage.saveItems(model.context,model.pendingItems)
            // The map tells the listener which API produced this update.
            map["api"] = "fetchMyGoalSummary"
            model.listener?.updateItems(map)
        } catch (dre: DataReadException) {
            // On a read failure the empty list is saved too, so stale goals are not loaded from
            // storage later.
            model.listener?.setFlag("", false)
            // Clean items
            model.pendingItems.clear()
            model.storage.saveItems(model.context,model.pendingItems)
            model.goalSummary.isEmpty = true
        } catch (re: ResponseException) {
            model.listener?.setFlag("", false)
        } catch (ce: ContentException) {
            model.listener?.setFlag("", false)
        } catch (dwe: DataWriteException) {
            // Clean items
            model.pendingItems.clear()
            model.storage.saveItems(model.context,model.pendingItems)
            model.goalSummary.isEmpty = true
            model.listener?.setFlag("", false)
        }
    }
}
