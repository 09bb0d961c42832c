package app.recruitment.requisition

/** The recruitment workflow view model under the name the requisition workflow binding gives it. */
typealias RequisitionWorkflowViewModel = RecruitmentWorkflowViewModel
