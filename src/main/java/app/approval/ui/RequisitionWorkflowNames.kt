package app.approval.ui

import app.recruitment.requisition.RecruitmentWorkflowViewModel

/*
 * The names the requisition workflow binding (ApprovalDetailBinding) gives the recruitment
 * workflow view model: the chosen approver, the level type, the dialog's progress view and the
 * message callback.
 */
val RecruitmentWorkflowViewModel.approverCode get() = employeeCode
val RecruitmentWorkflowViewModel.approvalType get() = levelType
var RecruitmentWorkflowViewModel._emptyView get() = emptyView; set(v) { emptyView = v }
val RecruitmentWorkflowViewModel.messageCallback get() = dialogView
