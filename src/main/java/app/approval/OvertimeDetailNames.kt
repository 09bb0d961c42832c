package app.approval

import app.callbacks.PairCallback
import app.overtime.ApprovalModel
import app.overtime.PriorOverTimeRequestViewModel
import app.util.DateHelper
import org.json.JSONObject

/*
 * The names the prior-overtime workflow binding (ApprovalDetailBinding2) gives the workflow view
 * model and the request it shows: the chosen workflow and approver, the form, the level type, the
 * token-refreshing executor and the message callback; the request's picture.
 */
val PriorOverTimeRequestViewModel.workflowId get() = selectedWorkflowId
val PriorOverTimeRequestViewModel.approverCode get() = selectedEmployeeCode
val PriorOverTimeRequestViewModel.formData get() = requestForm
val PriorOverTimeRequestViewModel.approvalType get() = levelType
val PriorOverTimeRequestViewModel.requestExecutor get() = authSettings
val PriorOverTimeRequestViewModel.messages get() = pairCallback
fun PriorOverTimeRequestViewModel.fetchApprovers(load: Boolean) = getApprovers(load)
fun PriorOverTimeRequestViewModel.fetchWorkflows(load: Boolean) = getWorkflows(load)

// the binding's name for the picture field its writers notify under id 184
var ApprovalModel.imageUrl get() = profileImageUrl; set(v) { profileImageUrl = v }

/** Request JSON helpers of the workflow bindings. */
object JsonHelper {
    /** Puts the value under key, and the device's IP address under ipKey. */
    fun putWithIpAddress(json: JSONObject, key: String, value: Any?, ipKey: String) {
        json.put(key, value)
        json.put(ipKey, DateHelper.getLocalIpAddress())
    }
}

/** Messages of the workflow bindings. */
object MessageHelper {
    /** Shows the string resId through the callback with the given type ("w", "e", "s"). */
    @Suppress("UNUSED_PARAMETER")
    fun showString(resId: Int, callback: PairCallback?, context: android.content.Context, label: String, type: String) {
        callback?.onPair(type, context.getString(resId))
    }
}
