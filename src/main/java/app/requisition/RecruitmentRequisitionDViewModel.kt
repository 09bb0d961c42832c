/*
 * Gives the requisition approval's view model and row types the alias names its callers use, and
 * exposes view model properties through get and set functions so code written against Java-style
 * accessors can reach them. Each function reads or assigns one property and does nothing else.
 */
package app.requisition

import com.obladex.hcmv3.common.data.network.responses.DefultObjectResponse
import org.json.JSONObject

/** The requisition approval's view model and rows under the names its screen and callbacks use. */
typealias RecruitmentRequisitionDViewModel = RecruitmentRequisitionViewModel
typealias ReplacementEmployee = LabeledValue
typealias RequisitionDocument = RequestRef

// Accessor calls as the requisition approval's state handler writes them.
fun RecruitmentRequisitionViewModel.getAuthSettings() = authSettings
fun RecruitmentRequisitionViewModel.getRepository() = repository
fun RecruitmentRequisitionViewModel.getRequestData() = requestData
/**
 * The payload is stored in approvalRecord; no property named payload exists.
 */
fun RecruitmentRequisitionViewModel.setPayload(data: JSONObject) { approvalRecord = data }
fun RecruitmentRequisitionViewModel.getApprovalForm() = approvalForm
fun RecruitmentRequisitionViewModel.getCurrentRequest() = currentRequest
fun RecruitmentRequisitionViewModel.getCalendar() = calendar
/**
 * reportingPersonCode (Int) and reportingCode (String) are separate properties, and setting one
 * leaves the other unchanged.
 */
fun RecruitmentRequisitionViewModel.setReportingPersonCode(code: Int) { reportingPersonCode = code }
fun RecruitmentRequisitionViewModel.setReportingCode(code: String) { reportingCode = code }
fun RecruitmentRequisitionViewModel.getPageView() = pageView
fun RecruitmentRequisitionViewModel.getPendingItems() = pendingItems
fun RecruitmentRequisitionViewModel.getApproverSelector() = approverSelector
fun RecruitmentRequisitionViewModel.getWhoElseLeaveList() = whoElseLeaveList
fun RecruitmentRequisitionViewModel.getApproverDialog() = approverDialog
fun ShiftExchangeDetail.getPosition() = position
fun DefultObjectResponse.getData() = data
typealias ApproverItem = SelectedIndex
