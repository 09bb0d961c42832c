/*
 * Lets ApprovalDetailBinding reach RecruitmentWorkflowViewModel under its own names; every alias
 * forwards to the named member.
 */
package app.recruitment.requisition

// Names ApprovalDetailBinding uses for RecruitmentWorkflowViewModel and its members.
typealias RequisitionWorkflowViewModel = RecruitmentWorkflowViewModel
val RecruitmentWorkflowViewModel.approverCode get() = employeeCode
val RecruitmentWorkflowViewModel.approvalType get() = levelType
val RecruitmentWorkflowViewModel.messageCallback get() = dialogView
/**
 * Both reads and writes go to emptyView.
 */
var RecruitmentWorkflowViewModel._emptyView
    get() = emptyView
    set(v) { emptyView = v }
