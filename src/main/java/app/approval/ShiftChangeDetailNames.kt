/*
 * Renames members of the shift-change binding, its workflow view model, the session manager and
 * two list adapters through Kotlin extension properties and functions. Each is a one-line delegate
 * with no state of its own. The three objects at the end forward unchanged to JsonHelper,
 * DialogInflater and ViewUtils, so their effects and their order are those of the callee.
 */
package app.approval

import android.app.Dialog
import android.view.View
import android.view.Window
import android.widget.TextView
import app.adapter2.ApproverListAdapter
import app.adapter2.CoveringPersonAdapter
import app.auth2.AuthSessionManager
import app.callbacks.PairCallback
import app.overtime.ShiftChangeWorkflowViewModel
import app.state.StateCallback

/*
 * The names the shift-change workflow binding (ApprovalDetailBinding3) gives the views of
 * ShiftRequestBindingBase (paired by the order of the layout's bound views), the workflow view
 * model and the helpers the prior-overtime binding shares.
 */
val ShiftRequestBindingBase.approverCode: TextView get() = titleText
/**
 * Change a pairing only together with the layout: each alias returns a differently named field,
 * for example title reads dateButton and approverCode reads titleText.
 */
val ShiftRequestBindingBase.approveButton get() = finishButton
val ShiftRequestBindingBase.status: TextView get() = nameText
val ShiftRequestBindingBase.remarks: TextView get() = footerText
val ShiftRequestBindingBase.mode: TextView get() = codeText
val ShiftRequestBindingBase.type: TextView get() = statusText
val ShiftRequestBindingBase.profileImage get() = avatarImage
val ShiftRequestBindingBase.address: TextView get() = dateText
val ShiftRequestBindingBase.approverLayout get() = currentShiftText
val ShiftRequestBindingBase.workflowLayout get() = newShiftText
val ShiftRequestBindingBase.title: TextView get() = dateButton

val ShiftChangeWorkflowViewModel.approverCode get() = selectedApproverId
val ShiftChangeWorkflowViewModel.requestForm get() = formDataHolder
val ShiftChangeWorkflowViewModel.approvalType get() = levelType
val ShiftChangeWorkflowViewModel.launcher get() = authSettings
/**
 * A new callback object is made on each read. It looks up workflowListener only when onPair fires,
 * so a listener set later is still reached and a null one drops the message.
 */
val ShiftChangeWorkflowViewModel.messenger: PairCallback
    get() = object : PairCallback { override fun onPair(a: String, b: String) { workflowListener?.onPair(a, b) } }
fun ShiftChangeWorkflowViewModel.setVisible(load: Boolean) = submitRequest(load)
fun ShiftChangeWorkflowViewModel.setWorkflowVisible(load: Boolean) = submitWorkflowRequest(load)
fun AuthSessionManager.launch(stateCallback: StateCallback) = execute(stateCallback)

/**
 * Both properties read and write the adapter's own listener field, so setting selectionListener
 * replaces any listener set directly.
 */
var ApproverListAdapter.selectionListener
    get() = approverListener; set(v) { approverListener = v }
var CoveringPersonAdapter.selectionListener
    get() = listener; set(v) { listener = v }

object ApprovalRequestJson {
    fun putApproverCode(json: org.json.JSONObject, key: String, value: Any?, ipKey: String) =
        JsonHelper.putWithIpAddress(json, key, value, ipKey)
}

object DialogHelper {
    /**
     * Sets the window background, inflates layoutId into dialog and returns its viewId view. The
     * window must be non-null, because DialogInflater dereferences it with !!.
     */
    fun prepare(window: Window?, backgroundColor: Int, dialog: Dialog, layoutId: Int, viewId: Int) =
        DialogInflater.inflateAndFind(window, backgroundColor, dialog, layoutId, viewId)
}

object DialogHeaderHelper {
    fun setHeader(target: TextView?, visibility: Int, view: View, id: Int, title: TextView) =
        ViewUtils.setVisibilityAndText(target, visibility, view, id, title)
}

/** A null picture url loads nothing, like an empty one. */
fun app.view.ViewUtils.loadCircleImage(imageView: de.hdodenhof.circleimageview.CircleImageView, url: String?) =
    loadCircleImage(imageView, url ?: "")
