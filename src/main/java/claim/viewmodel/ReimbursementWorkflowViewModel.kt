package claim.viewmodel

/** The claim workflow screen's view model under the name its binding and callbacks use. */
typealias ReimbursementWorkflowViewModel = ReimbursementRequestWorkFlowViewModel
