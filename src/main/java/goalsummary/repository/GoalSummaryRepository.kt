/*
 * Gives goal-summary screens suspend functions that each forward their arguments unchanged to one
 * PerformanceAPIInterface call, wrapped in apiRequest from SafeApiRequest. Each function must run
 * inside a coroutine and returns what apiRequest yields for its call. The first five declare their
 * response types; the last two leave the type to be inferred.
 */
package goalsummary.repository

import com.google.gson.JsonObject
import app.network.SafeApiRequest
import com.obladex.hcmv3.common.data.network.responses.DataNullResponse
import com.obladex.hcmv3.common.data.network.responses.DefultArrayResponse
import com.obladex.hcmv3.performance.data.network.PerformanceAPIInterface

class GoalSummaryRepository(private val api: PerformanceAPIInterface) : SafeApiRequest() {

    suspend fun getAppraisalGroups(): DefultArrayResponse {
        return apiRequest { api.doGetAppraisalGroups() }
    }

    suspend fun getFeedbacksComments(userId: Int, transId: Int): DefultArrayResponse {
        return apiRequest { api.doGetFeedbacksComments(userId, transId) }
    }

    suspend fun getGetFeedbacks(transId: Int): DefultArrayResponse {
        return apiRequest { api.doGetFeedbacks(transId) }
    }

    suspend fun getTeamMembers(transId: Int): DefultArrayResponse {
        return apiRequest { api.doGetTeamMembers(transId) }
    }

    /**
     * Sends the progress JSON object as given and returns a DataNullResponse.
     */
    suspend fun updateProgress(progress: JsonObject): DataNullResponse {
        return apiRequest { api.doUpdateProgress(progress) }
    }

    /**
     * The goal-history request takes its body as a String, whereas saveFeedback takes a
     * JsonObject.
     */
    suspend fun getMyGoalHistory(json: String) = apiRequest { api.doGetMyGoalHistory(json) }

    suspend fun saveFeedback(json: JsonObject) = apiRequest { api.doSaveFeedback(json) }


}
