package app.requisition

// The requisition's reporting-person search dialog: the pick callback and the search the dialog starts.
typealias SearchSelectionCallback = ReportingSelectionCallback
internal typealias SearchTask = ReportingPersonCallback
