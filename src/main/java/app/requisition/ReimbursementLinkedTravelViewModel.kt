package app.requisition

/** The linked-travel screen's view model as its callbacks name it. */
typealias ReimbursementLinkedTravelViewModel = OtRequestViewModel
