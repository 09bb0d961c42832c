/*
 * StateCallback for a single recruitment-requisition approval whose JSON body, row position and
 * action code are fixed at construction. A signout logs the user out through the owner's
 * authSettings, and a failure shows a no-network flag on loadingView. On success it refreshes
 * loadingView and then posts the body on the main dispatcher. It reports a shift-exchange approved
 * or rejected text through dialogView and hands loadingView a row-update map marked success true
 * or false. Everything it reads or changes lives on the owner view model.
 */
package app.requisition

import com.google.gson.JsonObject
import app.state.StateCallback
import app.util.DataReadException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.LinkedHashMap
import java.io.IOException

class RecruitmentApproveCallback(
    private val owner: RecruitmentRequisitionDViewModel,
    private val approvalRequest: JsonObject,
    private val recordRequest: ShiftExchangeDetail,
    private val position: Int,
    private val positionChild: Int,
    private val actionCode: Int
) :
    StateCallback {
    override fun onStateSignout() {
        owner.authSettings.logout()
    }

    override fun onStateFailure() {
        if (owner.loadingView != null) {
            owner.loadingView!!.setFlag(
                owner.context.getString(R.string.no_network_connection), true
            )
        }
    }

    /**
     * The refresh runs first, and the post then goes out in a new main-dispatcher scope that is
     * not tied to any lifecycle. dialogView must already be set on the owner because it is
     * dereferenced with !!.
     */
    override fun onStateSuccess() {
        if (owner.loadingView != null) owner.loadingView!!.refresh()
        CoroutineScope(Dispatchers.Main).launch {
            postApproval()
        }
    }

    private suspend fun postApproval() {
        try {
            owner.repository.postAction(approvalRequest)
            // actionCode 4 approves the request, 8 rejects it
            when (actionCode) {
                4 -> owner.dialogView!!.onPair(
                    "s",
                    owner.context.resources.getString(R.string.shift_exchange_approved)
                )
                8 -> owner.dialogView!!.onPair(
                    "s",
                    owner.context.resources.getString(R.string.shift_exchange_rejected)
                )
            }

            // Holds the same keys the leave view model sends, with objectId and moduleId taken
            // from recordRequest.
            val attributes = LinkedHashMap<String, String?>()
            attributes["api"] = "approve"
            attributes["objectId"] = recordRequest.objectId.toString()
            attributes["moduleId"] = recordRequest.moduleId.toString()
            attributes["position"] = position.toString()
            attributes["positionChild"] = positionChild.toString()
            attributes["success"] = "true"

            owner.loadingView?.updateItems(attributes)
        } catch (e: IOException) {
            owner.loadingView?.setFlag("", false)
            owner.dialogView!!.onPair("e", e.message!!)
            val attributes = LinkedHashMap<String, String?>()
            attributes["api"] = "approve"
            attributes["objectId"] = recordRequest.objectId.toString()
            attributes["moduleId"] = recordRequest.moduleId.toString()
            attributes["position"] = position.toString()
            attributes["positionChild"] = positionChild.toString()
            attributes["success"] = "false"

            owner.loadingView?.updateItems(attributes)
        }
    }
}
