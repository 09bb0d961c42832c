package claim.viewmodel

/** The claim summary's view model under the name its loaders (ReimbursementFormCallback3, ReimbursementDocumentState) use. */
typealias ReimbursementRequestSummaryViewModel = ReimbursementSummaryViewModel
