/*
 * Wraps three meal-request calls of MealAPIInterface in apiRequest, inherited from SafeApiRequest.
 * The moduleName maps and request bodies pass through unchanged, and the approver and workflow
 * lookups also get fixed trailing arguments.
 */
package app.meal.repository

import app.network.SafeApiRequest
import com.obladex.hcmv3.meal.data.network.MealAPIInterface
import com.google.gson.JsonObject

class MealRepository(
    val api: MealAPIInterface
) : SafeApiRequest() {

    suspend fun getMealRequestApprovers(
        moduleName: Map<String, String>,
        msRequestId: Int
    ) = apiRequest { api.doGetMealRequestApprovers(moduleName, msRequestId, 1) }

    suspend fun getMealRequestWorkflows(
        moduleName: Map<String, String>
    ) = apiRequest { api.doGetMealRequestWorkflows(moduleName, 2, 46, 0, false) }

    suspend fun saveMealRequestWorkflowRequest(request: JsonObject) =
        apiRequest { api.doSaveMealRequestWorkflowRequest(request) }
}
