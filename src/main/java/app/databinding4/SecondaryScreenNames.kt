package app.databinding4

import app.adapter3.ApproverAdapter
import app.adapter3.WorkflowListAdapter
import claim.viewmodel.ApprovalRequestModel
import com.obladex.hcmv3.BR
import claim.viewmodel.TravelRequestWorkFlowViewModel

/*
 * The names the travel-request workflow binding (RequestDetailBinding2) gives its variables, the
 * fields of ApprovalRequestModel (paired by the field ids the binding notifies), the view model's
 * approver loading and the adapters' pick callbacks.
 */
var SecondaryScreenBinding.secondaryState: ApprovalRequestModel?
    get() = mSecondaryState; set(v) { mSecondaryState = v }
var SecondaryScreenBinding.secondaryViewModel: TravelRequestWorkFlowViewModel?
    get() = mSecondaryViewModel; set(v) { mSecondaryViewModel = v }

val ApprovalRequestModel.imageUrl get() = profilePicUrl
val ApprovalRequestModel.editEnabled get() = value
fun ApprovalRequestModel.setSubmitEnabled(enabled: Boolean) {
    value = enabled
    notifyPropertyChanged(BR.value)
}

fun TravelRequestWorkFlowViewModel.submitForm(submit: Boolean) = getApprovers(submit)

var ApproverAdapter.selectionCallback
    get() = listener; set(v) { listener = v }
var WorkflowListAdapter.selectionCallback
    get() = listener; set(v) { listener = v }

/** A null picture url loads nothing, like an empty one. */
fun app.view.ViewUtils.loadCircleImage(imageView: de.hdodenhof.circleimageview.CircleImageView, url: String?) =
    loadCircleImage(imageView, url ?: "")
