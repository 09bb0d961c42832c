package app.requisition

/** The travel destination screen's view model under the name its callbacks give it. */
typealias TravelRequestDestinationViewModel = ReimbursementOtherItemFormViewModel
