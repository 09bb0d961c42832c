package claim.viewmodel

/** The travel request form's view model under the name its callbacks use. */
typealias TravelRequestViewModel = ReimbursementFormViewModel
