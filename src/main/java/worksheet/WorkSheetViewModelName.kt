package worksheet

/** The worksheet screen's view model, under the name its activity and factory import. */
typealias WorkSheetRequestViewModel = app.comments.dialog.TimeSheetViewModel
